/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Takes a node's scale from one value to another over its duration. */
package com.wiyun.engine.actions;

public class ScaleTo extends FiniteTimeAction {
	private final float from, to;

	private ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
