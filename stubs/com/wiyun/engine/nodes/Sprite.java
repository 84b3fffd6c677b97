/*
 * Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing.
 * A sprite keeps its texture, its children in z order, position, scale, content size and the
 * actions it runs.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Sprite {
	private Texture2D texture;
	private final List<Sprite> children = new ArrayList<Sprite>();
	private final List<Action> actions = new ArrayList<Action>();
	private int zOrder;
	private float x, y, width, height, scale = 1;

	protected Sprite(int pointer) {
	}

	protected Sprite(Texture2D tex) {
		texture = tex;
	}

	protected Sprite(Texture2D tex, WYRect rect) {
		texture = tex;
	}

	public static Sprite make(Texture2D tex) {
		return new Sprite(tex);
	}

	public Sprite autoRelease() {
		return this;
	}

	public void autoRelease(boolean autoRelease) {
	}

	public void setTexture(Texture2D tex) {
		texture = tex;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setAutoFit(boolean autoFit) {
	}

	public void addChild(Sprite child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z order; among equal z the later one is on top. */
	public void addChild(Sprite child, int z) {
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
	}

	public List<Sprite> getChildren() {
		return children;
	}

	public void removeAllChildren(boolean cleanup) {
		if (cleanup) {
			for (Sprite child : children) {
				child.cleanup();
			}
		}
		children.clear();
	}

	public void runAction(Action action) {
		actions.add(action);
	}

	/** Stops every action this sprite runs. */
	public void cleanup() {
		actions.clear();
	}

	public String toString() {
		return texture + (zOrder == 0 ? "" : " z" + zOrder) + (scale == 1 ? "" : " x" + scale)
				+ (actions.isEmpty() ? "" : " " + actions) + (children.isEmpty() ? "" : " " + children);
	}
}
