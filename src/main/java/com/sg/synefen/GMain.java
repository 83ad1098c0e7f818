/*
 * Entry point of the libgdx game. create() builds the 848x480 layered stage and loads the record
 * from slot 0, or a fresh GameData when none was saved. It then loads the background list and
 * builds the main menu. resize() and render() pass the window size and frame time to GStage, and
 * render() clears the screen to black first.
 */
package com.sg.synefen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/**
 * 游戏入口
 */
public class GMain implements ApplicationListener {
	public static final int GAME_WIDTH = 848;
	public static final int GAME_HEIGHT = 480;
	/** 平台接口 */
	public static PayInterface payInter;

	@Override
	public void create() {
		GStage.init(GAME_WIDTH, GAME_HEIGHT);
		// The record has to be in MyData before MyMainMenu is built, because its constructor reads
		// the name, gold, diamond and power from it.
		MyData.gameData = GRecord.readRecord(0);
		if (MyData.gameData == null) {
			MyData.gameData = new MyData.GameData();
		}
		MyData.loadBgData();
		new MyMainMenu();
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
