/*
 * Holds the image names pieces use: four groups of names made from a prefix and an index, plus
 * single image names for overlays and the selection mark.
 */
package com.game.syzy;

/**
 * 图片名，对应 assets 下的 png。各组以 getPicBaseId() 为下标 (0..colorcount)
 */
public class PubTextureManager {
	public static final String[] pictures = names("pic_");
	public static final String[] heng_pictures = names("heng_");
	public static final String[] shi_pictures = names("shi_");
	public static final String[] su_pictures = names("su_");
	public static final String bingdong = "bingdong";
	public static final String pic_magic = "pic_magic";
	public static final String pic_action = "pic_action";
	public static final String selectPic = "pic_select";

	private static String[] names(String prefix) {
		// Eleven entries cover index 0 and colours 1..10, which matches GameManager's default
		// colorcount of 10. For example, names("su_") gives su_0 to su_10.
		String[] names = new String[11];
		for (int i = 0; i < names.length; i++) {
			names[i] = prefix + i;
		}
		return names;
	}
}
