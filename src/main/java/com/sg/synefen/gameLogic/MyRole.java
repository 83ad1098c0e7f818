/*
 * Role with an id, level and experience. MyMainMenu.buyRoleSuccess shows only its id.
 */
package com.sg.synefen.gameLogic;

/** 角色 */
public class MyRole {
	public int id;
	public int lev;
	public int exp;

	public MyRole(int id, int lev, int exp) {
		this.id = id;
		this.lev = lev;
		this.exp = exp;
	}
}
