/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. Repeats its action until the node is cleaned up. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final FiniteTimeAction action;

	private RepeatForever(FiniteTimeAction action) {
		this.action = action;
	}

	public static RepeatForever make(FiniteTimeAction action) {
		return new RepeatForever(action);
	}

	public String toString() {
		return "RepeatForever(" + action + ")";
	}
}
