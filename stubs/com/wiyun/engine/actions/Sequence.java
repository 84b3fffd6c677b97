/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Runs its actions one after another. */
package com.wiyun.engine.actions;

import java.util.Arrays;
import java.util.List;

public class Sequence extends FiniteTimeAction {
	private final List<FiniteTimeAction> actions;

	private Sequence(float duration, List<FiniteTimeAction> actions) {
		super(duration);
		this.actions = actions;
	}

	public static Sequence make(FiniteTimeAction... actions) {
		float duration = 0;
		for (FiniteTimeAction a : actions) {
			duration += a.duration;
		}
		return new Sequence(duration, Arrays.asList(actions));
	}

	public String toString() {
		return "Sequence" + actions;
	}
}
