/*
 * Draws one board cell whose int piece value encodes both a picture and an item type. The picture
 * index is piece mod colorcount, with exact multiples mapped to colorcount, and getDj picks the
 * item type from which band of colorcount the piece falls in. setPiece records whether the value
 * changed and whether the cell is empty; setSelect then either adds a highlight and pulse or, on
 * deselect or change, clears actions and children, resets the texture and calls addDaoju to redraw
 * the item decoration. colorcount is static, so every Sprit shares the value the last GameManager
 * constructor set.
 */
package com.game.syzy;

import com.game.syzy.GameManager.Daoju;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprit extends Sprite {

	/**
	 * Built lazily the first time this sprite shows a samecolor item, then reused.
	 */
	Animation aMagic;
	private int background;
	private int row;
	private int col;
	private int id;
	private boolean isSelect;
	private boolean isdie;
	private boolean isRefresh;
	/**
	 * Zero marks an empty cell; isDie reports it as dead.
	 */
	private int piece; // 标识是哪个图像
	static int colorcount = 10;// 图像分组个数

	GameManager gameManager;

	/**
	 * Cell size; children are centred at boxlength/2, so setBox must come before addDaoju or
	 * setSelect(true).
	 */
	float boxlength;


	private int selectIndex;

	protected Sprit(int color) {
		super(color);
		autoRelease(true);
	}
	/**
	 * The other constructors leave gameManager null, so only sprites built here can call
	 * randomBorthPic.
	 */
	protected Sprit(int color,Texture2D image,GameManager pgm) {
		// The super call must run first, so the picture is picked with the game's colorcount before
		// the next line updates the shared one.
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(color, pgm.colorcount)]));
		colorcount=pgm.colorcount;
		gameManager=pgm;	
		autoRelease(true);
	}

	protected Sprit(Texture2D image) {
		super(image);
		autoRelease(true);
	}
	/**
	 * 通过模时计算中的颜色ID计算出实际模式里的图片ID
	 * @param color
	 * @return
	 */
	 private static int getPicBaseId(int color, int colorcount){
		 // Same mapping as getPicBaseId(), for a given value and colorcount. With colorcount 10: 35
		 // gives 5, 30 gives 10.
		 int c=color%colorcount;
		 if(!(color==0)&&c==0){
			 c=colorcount;
		 }
		 return c;
	 }

	protected Sprit(Texture2D image, WYRect wyrect) {
		super(image, wyrect);
		autoRelease(true);
	}

	/**
	 * 显示道具
	 */
	public void addDaoju() {
		// Clears the previous decoration first so item overlays never stack.
		removeAllChildren(true);
		switch (getDj()) {
		case addtime:
			Sprite pdaoju1 = Sprite.make(PubTexture2D.make("pic_time"));
			pdaoju1.setPosition(boxlength / 2, boxlength / 2);
			pdaoju1.setScale(0.5f);
			pdaoju1.autoRelease();
			addChild(pdaoju1);
			break;
		case ice:
			Sprite pdaoju2 = Sprite.make(PubTexture2D.make(PubTextureManager.bingdong));
			pdaoju2.setContentSize(boxlength, boxlength);
			pdaoju2.setPosition(boxlength / 2, boxlength / 2);
			pdaoju2.setAutoFit(true);
			pdaoju2.autoRelease();
			addChild(pdaoju2);
			break;
		case samecolor:
			if (aMagic == null) {
				aMagic = new Animation(0, 0.08f);
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_1"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_2"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_3"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_4"));
			}
			// Unlike the other items, samecolor changes this sprite's own texture and animates the
			// sprite itself instead of adding an overlay.
			setTexture(PubTexture2D.make(PubTextureManager.pic_magic));
			runAction((RepeatForever) RepeatForever.make((Animate) Animate.make(aMagic).autoRelease())
					.autoRelease());
			break;
		case heng:
			Sprite pdaoju5 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			pdaoju5.setPosition(boxlength / 2, boxlength / 2);
			pdaoju5.setContentSize(boxlength, boxlength);
			pdaoju5.setAutoFit(true);
			pdaoju5.autoRelease();
			// Z order -1 places the rotating overlay behind the cell picture.
			addChild(pdaoju5, -1);
			pdaoju5.runAction((RepeatForever) RepeatForever.make((RotateBy) RotateBy
					.make(1f, 180.0f).autoRelease()).autoRelease());
			setTexture(PubTexture2D.make(PubTextureManager.heng_pictures[getPicBaseId()]));
			break;
		case shi:
			Sprite pdaoju6 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			pdaoju6.setPosition(boxlength / 2, boxlength / 2);
			pdaoju6.setContentSize(boxlength, boxlength);
			pdaoju6.setAutoFit(true);
			pdaoju6.autoRelease();
			addChild(pdaoju6, -1);
			// One second scaling by 1.2 and then back, repeated, gives a steady pulse.
			ScaleBy scaleBy = (ScaleBy) ScaleBy.make(1, 1.2f).autoRelease();
			Sequence scale = (Sequence) Sequence.make(scaleBy,
					(ScaleBy) scaleBy.reverse().autoRelease())
					.autoRelease();
			pdaoju6.runAction((RepeatForever) RepeatForever.make(scale).autoRelease());
			setTexture(PubTexture2D.make(PubTextureManager.shi_pictures[getPicBaseId()]));
			break;
		case su:
			Sprite pdaoju7 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			pdaoju7.setPosition(boxlength / 2, boxlength / 2);
			pdaoju7.setContentSize(boxlength, boxlength);
			pdaoju7.setAutoFit(true);
			pdaoju7.autoRelease();
			addChild(pdaoju7, -1);
			pdaoju7.runAction((RepeatForever) RepeatForever.make((RotateBy) RotateBy
					.make(1f, 180.0f).autoRelease()).autoRelease());
			setTexture(PubTexture2D.make(PubTextureManager.su_pictures[getPicBaseId()]));
			break;
		// normal adds nothing, so after the clear the cell shows only its texture.
		default:
			break;
		}
	}

	public int getCol() {
		return col;
	}

	public int getId() {
		return id;
	}

	int getIndex() {
		return selectIndex;
	}

	public int getPiece() {
		return piece;
	}
	
	public int getRow() {
		return row;
	}

	public boolean isDie() {
		// Dead when flagged or empty; setPiece keeps the two in step.
		return (isdie || piece == 0);
	}

	public boolean isMagic() {
		return getDj() == Daoju.samecolor;
	}
	public boolean isSelect() {
		return isSelect;
	}

	public void randomBorthPic() {
		setPiece(gameManager.prucdureElement());
	}
	/**
	 * 重置选中顺序
	 */
	void resetIndex() {
		selectIndex = 0;
	}

	public void setBackground(int bg) {
		this.background = bg;
	}
	
	public void setBox(float boxlength) {
		this.boxlength = boxlength;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public void setId(int id) {
		this.id = id;
	}

	
	public void setPiece(int piece) {
		// isRefresh is set only on a real change (12 to 12 leaves it false) and is consumed by the
		// next setSelect(false).
		if (this.piece != piece) {
			isRefresh = true;
		} else {
			isRefresh = false;
		}
		this.piece = piece;
		if (piece != 0) {
			isdie = false;
		} else {
			isdie = true;
		}
	}
	
	public void setRow(int row) {
		this.row = row;
	}

	/**
	 * 设置被选中状态
	 * 
	 * @param isSelect
	 */
	public void setSelect(boolean isSelect) {
		if (isSelect) {
			// The shared counter goes up before updateIndex, so this cell records the count
			// including itself, which orders the selections.
			GameManager.selectCount += 1;
			updateIndex();
			Sprite selectSprite = Sprite.make(PubTexture2D
					.make(PubTextureManager.selectPic));
			selectSprite.setPosition(boxlength / 2, boxlength / 2);
			selectSprite.setContentSize(boxlength, boxlength);
			selectSprite.setAutoFit(true);
			selectSprite.autoRelease();
			addChild(selectSprite, 1);

			// Half a second scaling from 1.0 to 1.1 and back, repeated on the cell itself.
			ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.5f, 1.0f, 1.1f).autoRelease();
			Sequence scale11 = (Sequence) Sequence.make(scaleTo,
					(ScaleTo) scaleTo.reverse().autoRelease())
					.autoRelease();
			runAction((RepeatForever) RepeatForever.make(scale11).autoRelease());
		} else if (isRefresh) {
			cleanup();
			removeAllChildren(true);
			setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
			addDaoju();
			isRefresh = false;
		} else if (this.isSelect != isSelect) {
			cleanup();
			removeAllChildren(true);
			setTexture(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId()]));
            addDaoju();
		}
		this.isSelect = isSelect;

	}
    /**
     * 获取图片的资源id
     * @return
     */

 public int getPicBaseId(){
	 int color=piece%colorcount;
	 int baseid=color;
		 if(!(piece==0)&&color==0){
			 baseid=colorcount;
		 }
		 return baseid;
	 }
	/**
	 * Column comes first: col 2, row 5 gives "2,5".
	 */
	public String toXy() {
		return col + "," + row;
	}
	/**
	 * 选中状态递增，最终被选中的图片会有顺序
	 */
	void updateIndex() {
		this.selectIndex = GameManager.selectCount;
	}
	public Daoju getDj(){
		// Bands of width colorcount; with 10, pieces 1 to 10 are normal, 11 to 20 heng, 21 to 30
		// su, 31 to 40 ice, 41 to 50 shi, 51 to 60 samecolor and above 60 addtime. Piece 23 is su
		// and uses picture 3.
		if(getPiece()>colorcount*6){
			return Daoju.addtime;
		}
		else if(getPiece()>colorcount*5){
			return Daoju.samecolor;
		}
		else if(getPiece()>colorcount*4){
			return Daoju.shi;
		}
		else if(getPiece()>colorcount*3){
			return Daoju.ice;
		}
		else if(getPiece()>colorcount*2){
			return Daoju.su;
		}
		else if(getPiece()>colorcount*1){
			return Daoju.heng;
		}
		else{
			return Daoju.normal;
		}
	}
	
}
