/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. An action only keeps what it was made with. */
package com.wiyun.engine.actions;

public abstract class Action {
	public Action autoRelease() {
		return this;
	}

	public String toString() {
		return getClass().getSimpleName();
	}
}
