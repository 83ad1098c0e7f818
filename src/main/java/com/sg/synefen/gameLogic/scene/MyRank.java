/*
 * Ranking-screen group holding a gift panel image. Buying or failing to buy both take the image
 * off. The field initialiser reads MyMainMenu.publicAtlas, so a main menu must already be built.
 */
package com.sg.synefen.gameLogic.scene;

import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.MyImage;

/**
 * 排行界面：结算后的礼包推荐
 */
public class MyRank extends GGroupEx {
	public static MyRank me;
	/** The background of the last run. */
	public static int tempBgIndex;
	private final MyImage libao = new MyImage(MyMainMenu.publicAtlas.findRegion("libao"), 274, 140, 0);

	public MyRank() {
		me = this;
		addActor(libao);
	}

	public void buyLibaoSuccess() {
		libao.remove();
	}

	public void buyLiBaoFail() {
		libao.remove();
	}
}
