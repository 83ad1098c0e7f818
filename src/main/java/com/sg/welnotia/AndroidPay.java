/*
 * Adapts the game's PayInterface calls to Android. Purchases and the about box go as messages to
 * MainActivity.handler, exit and more games go to EgamePay, and spending events go to
 * MobclickAgent. Name entry and screenshot refresh are passed to MainActivity's static members,
 * which must be set by MainActivity.onCreate before these methods run.
 */
package com.sg.welnotia;

import android.content.Context;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.util.PayInterface;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机平台支付实现类
 */
public class AndroidPay implements PayInterface {

	public Context context;

	public AndroidPay(Context context) {
		this.context = context;
	}

	@Override
	public boolean canSendAgain() {
		return false;
	}

	@Override
	public void send(int id) {
		// The id is boxed as the message object, and message 0 makes the handler call
		// sdkInterface.sendMessage with it.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0,
				id));
	}

	@Override
	public void exit() {
		// The exit dialog is shown on the UI thread. Choosing exit finishes the activity, stops
		// the libGDX app and ends the process, while cancel leaves the game running.
		MainActivity.me.runOnUiThread(new Runnable() {
			public void run() {
					EgamePay.exit(MainActivity.me, new EgameExitListener() {
						@Override
						public void exit() { // 用户选择退出
							MainActivity.me.finish();
							Gdx.app.exit();
							System.exit(0);
						}
						@Override
						public void cancel() {
						}
					});
			}
		});
	}

	@Override
	public void about() {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));
	}

	@Override
	public void moreGame() {
		EgamePay.moreGame(MainActivity.me);
	}

	@Override
	public void getName() {
		MainActivity.sdkInterface.setName();
	}

	@Override
	public void loading360() {
	}

	@Override
	public void updateScore() {
	}

	@Override
	public void FriendsRank() {
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void updateSpend(String str) {
		MobclickAgent.onEvent(context, str);
	}

	@Override
	public void pause() {
	}

	@Override
	public void TencentSDK(int value) {
	}

	@Override
	public void goToForum(int value) {
	}

	@Override
	public void WDJAdvertisement(int value) {
	}

	@Override
	public void refreshPNG(String name){
		MainActivity.refreshPNG(name);
	}
}
