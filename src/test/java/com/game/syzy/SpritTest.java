/*
 * Unit tests for Sprit, whose piece value encodes a type block of ten plus a colour, checked
 * through texture names, child sprites and running actions. Sprit.colorcount and
 * GameManager.selectCount are static and shared, so each test restores them afterwards.
 */
package com.game.syzy;

import static org.junit.Assert.*;

import com.game.syzy.GameManager.Daoju;
import com.wiyun.engine.nodes.Sprite;

import org.junit.After;
import org.junit.Test;

public class SpritTest {
	private GameManager gm = new GameManager();

	@After
	public void reset() {
		Sprit.colorcount = 10;
		GameManager.selectCount = 0;
	}

	private Sprit piece(int piece) {
		Sprit s = new Sprit(piece, null, gm);
		s.setBox(40);
		s.setPiece(piece);
		s.addDaoju();
		return s;
	}

	private static String texture(Sprite s) {
		return s.getTexture().toString();
	}

	@Test
	public void newPieceShowsItsColourThenTakesTheGamesColorcount() {
		// With five colours, piece 7 shows pic_2, and the constructor copies the game's colorcount
		// into the static Sprit.colorcount.
		gm.colorcount = 5;
		Sprit s = new Sprit(7, null, gm);
		assertSame(PubTexture2D.make("pic_2"), s.getTexture());
		assertEquals(5, Sprit.colorcount);
	}

	@Test
	public void typeBlocksAndPictureIds() {
		Sprit s = new Sprit(1, null, gm);
		// Each block of ten maps to one Daoju in enum order: 1..10 normal, 11..20 heng, up to
		// 61..70 addtime. The picture id is the colour 1..10, so 41 gives shi with id 1, and 0
		// appears only for piece 0.
		int[] pieces = { 0, 10, 11, 20, 21, 30, 31, 40, 41, 50, 51, 60, 61, 70 };
		Daoju[] types = { Daoju.normal, Daoju.normal, Daoju.heng, Daoju.heng, Daoju.su, Daoju.su, Daoju.ice,
				Daoju.ice, Daoju.shi, Daoju.shi, Daoju.samecolor, Daoju.samecolor, Daoju.addtime, Daoju.addtime };
		int[] ids = { 0, 10, 1, 10, 1, 10, 1, 10, 1, 10, 1, 10, 1, 10 };
		for (int i = 0; i < pieces.length; i++) {
			s.setPiece(pieces[i]);
			assertEquals("piece " + pieces[i], types[i], s.getDj());
			assertEquals("piece " + pieces[i], ids[i], s.getPicBaseId());
			assertEquals(types[i] == Daoju.samecolor, s.isMagic());
		}
	}

	@Test
	public void eachTypeShowsItsItem() {
		assertTrue(piece(3).getChildren().isEmpty());
		Sprit heng = piece(13);
		assertEquals("heng_3", texture(heng));
		// A sprite prints its texture, then z order if not 0, scale if not 1, its actions, then
		// its children.
		assertEquals("[pic_action z-1 [RepeatForever(RotateBy)]]", heng.getChildren().toString());
		assertEquals("su_5 [pic_action z-1 [RepeatForever(RotateBy)]]", piece(25).toString());
		assertEquals("pic_7 [bingdong]", piece(37).toString());
		assertEquals("shi_2 [pic_action z-1 [RepeatForever(Sequence[ScaleBy, ScaleBy])]]", piece(42).toString());
		Sprit magic = piece(55);
		assertEquals("pic_magic [RepeatForever(Animate[pic_magic, pic_magic_1, pic_magic_2, pic_magic_3, pic_magic_4])]",
				magic.toString());
		assertEquals("pic_1 [pic_time x0.5]", piece(61).toString());
		// Calling addDaoju again still leaves one child, so a repeat call does not stack items.
		heng.addDaoju();
		assertEquals(1, heng.getChildren().size());
	}

	@Test
	public void selectNumbersAndHighlightsDeselectRedraws() {
		Sprit a = piece(13);
		Sprit b = piece(4);
		a.setSelect(true);
		b.setSelect(true);
		// Indices follow the order of selection, counted from the shared GameManager.selectCount:
		// the first piece selected gets 1.
		assertEquals(1, a.getIndex());
		assertEquals(2, b.getIndex());
		assertTrue(b.isSelect());
		// A selected piece gets a pulsing ScaleTo action and the selection image at z 1, above the
		// item image at z -1.
		assertEquals("pic_4 [RepeatForever(Sequence[ScaleTo, ScaleTo])] [pic_select z1]", b.toString());
		assertEquals("pic_select z1", a.getChildren().get(1).toString());
		a.setSelect(false);
		assertEquals("heng_3 [pic_action z-1 [RepeatForever(RotateBy)]]", a.toString());
		a.resetIndex();
		assertEquals(0, a.getIndex());
		// Deselecting redraws from the current piece value, so changing it to 26 first makes the
		// redraw show su_6.
		b.setPiece(26);
		b.setSelect(false);
		assertEquals("su_6 [pic_action z-1 [RepeatForever(RotateBy)]]", b.toString());
		assertFalse(b.isSelect());
	}

	@Test
	public void rebirthGivesANormalPieceAndZeroIsDeath() {
		Sprit s = piece(0);
		// Piece 0 counts as dead. randomBorthPic always yields a normal colour from 1 to 10, and
		// the fifty draws sample that range.
		assertTrue(s.isDie());
		for (int i = 0; i < 50; i++) {
			s.randomBorthPic();
			assertFalse(s.isDie());
			assertTrue(s.getPiece() >= 1 && s.getPiece() <= 10);
		}
		s.setPiece(0);
		assertTrue(s.isDie());
	}
}
