/*
 * Mount with an id and a level. MyMainMenu.buyMount shows only its id.
 */
package com.sg.synefen.gameLogic;

/** 坐骑 */
public class MyMount {
	public int id;
	public int lev;

	public MyMount(int id, int lev) {
		this.id = id;
		this.lev = lev;
	}
}
