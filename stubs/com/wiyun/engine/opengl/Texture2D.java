/* Stand-in for the WiEngine 2D engine, which no registry serves and which is not rebuilt here: it renders nothing. A texture keeps the image name it was made from. */
package com.wiyun.engine.opengl;

public class Texture2D {
	private final String name;

	private Texture2D(String name) {
		this.name = name;
	}

	public static Texture2D make(String name) {
		return new Texture2D(name);
	}

	public String toString() {
		return name;
	}
}
