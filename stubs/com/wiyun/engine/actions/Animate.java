/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Plays an animation's frames once. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends FiniteTimeAction {
	private final Animation animation;

	private Animate(Animation animation) {
		super(animation.getDuration());
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	public String toString() {
		return "Animate" + animation;
	}
}
