/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Multiplies a node's scale by a factor over its duration. */
package com.wiyun.engine.actions;

public class ScaleBy extends FiniteTimeAction {
	private final float scale;

	private ScaleBy(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
