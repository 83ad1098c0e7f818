/*
 * Channel SDK hooks, implemented per channel, with no logic here.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 渠道 SDK 接口
 */
public interface SDKInterface {
	void changeSwitch();

	void initSDK();

	void sendMessage(int id);

	void loaginGUI();

	void setName();
}
