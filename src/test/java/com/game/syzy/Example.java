package com.game.syzy;

/**
 * README's example: the scene's part, done by hand. Makes a GameManager and a few pieces, drives
 * them and prints what each piece shows.
 */
public class Example {
	public static void main(String[] args) {
		GameManager gameManager = new GameManager();
		int[] pieces = { 3, 13, 25, 37, 42, 55, 61 };
		Sprit[] sprits = new Sprit[pieces.length];
		for (int i = 0; i < pieces.length; i++) {
			sprits[i] = new Sprit(pieces[i], null, gameManager);
			sprits[i].setBox(40);
			sprits[i].setPiece(pieces[i]);
			sprits[i].addDaoju();
			show("made", sprits[i]);
		}
		sprits[0].setSelect(true);
		sprits[1].setSelect(true);
		show("selected", sprits[0]);
		show("selected", sprits[1]);
		sprits[1].setSelect(false);
		show("deselected", sprits[1]);
		sprits[0].randomBorthPic();
		sprits[0].setSelect(false);
		show("reborn", sprits[0]);
		sprits[2].setPiece(0);
		sprits[2].setSelect(false);
		show("killed", sprits[2]);
	}

	private static void show(String what, Sprit s) {
		System.out.println(what + ": piece " + s.getPiece() + " " + s.getDj() + (s.isDie() ? " dead" : "")
				+ ", selection " + s.getIndex() + ", shows " + s);
	}
}
