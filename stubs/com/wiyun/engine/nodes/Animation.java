/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. An animation keeps its frames' textures in order. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	private float duration;
	private final List<Texture2D> frames = new ArrayList<Texture2D>();

	public Animation(int id, float delay) {
	}

	public void addFrame(float duration, Texture2D frame) {
		this.duration += duration;
		frames.add(frame);
	}

	public float getDuration() {
		return duration;
	}

	public String toString() {
		return frames.toString();
	}
}
