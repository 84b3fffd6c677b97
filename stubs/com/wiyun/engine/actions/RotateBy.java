/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Turns a node by an angle over its duration. */
package com.wiyun.engine.actions;

public class RotateBy extends FiniteTimeAction {
	private final float angle;

	private RotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}
}
