/*
 * MyMainMenu calls setName when the loaded record has no player name.
 */
package com.sg.synefen.gameLogic;

/** 登陆取名窗口，由平台提供 */
public interface GDialog {
	void setName();
}
