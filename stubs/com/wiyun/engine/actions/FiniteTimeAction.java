/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. An action that lasts a given time. */
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
	protected final float duration;

	protected FiniteTimeAction(float duration) {
		this.duration = duration;
	}
}
