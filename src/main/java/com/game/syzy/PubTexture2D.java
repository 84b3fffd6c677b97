/*
 * Caches textures by image name in a static map. Repeated make calls for one name return the same
 * Texture2D object instead of making a new one.
 */
package com.game.syzy;

import java.util.HashMap;

import com.wiyun.engine.opengl.Texture2D;

public class PubTexture2D {
	private static HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	/**
	 * 同名图片只生成一次纹理，之后共用 (assets 下的 name.png)
	 */
	public static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = Texture2D.make(name);
			textures.put(name, texture);
		}
		return texture;
	}
}
