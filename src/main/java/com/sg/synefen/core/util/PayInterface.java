/*
 * Platform hooks for payment, statistics and platform features, implemented per platform.
 * GMain.payInter holds the instance in use.
 */
package com.sg.synefen.core.util;

/**
 * 平台接口：支付、统计与平台功能，由各平台实现（手机上为 AndroidPay）
 */
public interface PayInterface {
	boolean canSendAgain();

	void send(int id);

	void exit();

	void about();

	void moreGame();

	void getName();

	void loading360();

	void updateScore();

	void FriendsRank();

	void Compensation();

	void updateSpend(String str);

	void pause();

	void TencentSDK(int value);

	void goToForum(int value);

	void WDJAdvertisement(int value);

	void refreshPNG(String name);
}
