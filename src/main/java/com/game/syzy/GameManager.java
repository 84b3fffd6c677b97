/*
 * Keeps the shared selection counter, the number of normal colours and a random source.
 * prucdureElement draws a new colour from 1 to colorcount.
 */
package com.game.syzy;

import java.util.Random;

public class GameManager {
	/**
	 * 道具类型，顺序与 Sprit.getDj() 的分组一致
	 */
	public enum Daoju {
		normal, heng, su, ice, shi, samecolor, addtime
	}

	/**
	 * 选中计数，Sprit 以它记录选中顺序
	 */
	static int selectCount = 0;
	int colorcount = 10;// 图像分组个数
	private Random random = new Random();

	/**
	 * 产生一个新的普通图像 1..colorcount
	 */
	public int prucdureElement() {
		return random.nextInt(colorcount) + 1;
	}
}
