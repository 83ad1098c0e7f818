/*
 * Builds a popup with a buy button and a close button, asks a remote channel service to set two
 * menu flags, and reads a channel value from a bundled properties file. specialA puts a full-stage
 * mask on the top layer and a button group on the most layer. Releasing buy sends message id, and
 * releasing close removes the caller's group, the mask and the buttons. initCloud and initCloud1
 * each build a GetChannelRequest from getChannel's result and send it to a different port. Each
 * maps the returned state onto MyMainMenu.isCaseB or isJiDi, and a failure only prints the code,
 * so the flag keeps its value.
 */
package com.sg.dc;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.client.HttpClient;
import com.sg.client.request.GetChannelRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 游戏特殊处理函数
 */
public class GameSpecial {
	/**
	 * Builds a buy/close button pair on the most layer. isPopupWindow is a Boolean and is unboxed,
	 * so null throws. Close removes groupImage and the popup mask from the top layer and this pair
	 * from the most layer.
	 */
	public static void specialA(final int id, TextureAtlas buyAtlas, String buyName, String closeName,
			Boolean isPopupWindow, float buyX, float buyY, float closeX, float closeY, final GGroupEx groupImage) {
		final GGroupEx totalGroup = new GGroupEx();
		final MyImgButton buy = new MyImgButton(buyAtlas.findRegion(buyName), buyAtlas.findRegion(buyName), buyX, buyY,
				"buy", 0);
		final MyImgButton close = new MyImgButton(buyAtlas.findRegion(closeName), buyAtlas.findRegion(closeName), closeX,
				closeY, "buy", 0);

		// The popup mask covers the full stage on the top layer, under the buttons on the most layer.
		final GShapeSprite mengban = new GShapeSprite();
		if (isPopupWindow) {
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);
			totalGroup.addActor(new MyImage(MyMainMenu.publicAtlas.findRegion(""), 300, 200, 0));
		}
		totalGroup.addActor(buy);
		totalGroup.addActor(close);
		// touchDown returns true so that scene2d delivers the matching touchUp; returning false
		// would mean the message is never sent.
		buy.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The message goes out on release rather than on press, and buy itself closes
				// nothing.
				GMessage.send(id);
			}
		});
		GStage.addToLayer(GLayer.most, totalGroup);
		// 关闭事件
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Close tears down all three pieces, including groupImage, which the caller had
				// placed on the top layer.
				GStage.removeActor(GLayer.top, groupImage);
				GStage.removeActor(GLayer.top, mengban);
				GStage.removeActor(GLayer.most, totalGroup);
			}
		});
	}

	public static void initCloud() {
		// 读云端渠道数据
		HttpClient.sendRequest(new GetChannelRequest(GameSpecial.getChannel("songgeChannel.txt", "songgeChannel")) {
			
			@Override
			public void responseHandle(int state) {
				System.out.println("channel=" + state);
				// Any nonzero state selects case B; for example, state 3 sets isCaseB to true.
				if (state == 0) {
					// 现在A
					MyMainMenu.isCaseB = false;
				} else {
					// 现在B
					MyMainMenu.isCaseB = true;
				}				
			}
			
			@Override
			public void failed(int code) {
				System.out.println("读取信号失败！" + code);			
			}
		}, "203.0.113.10:9998", 10000);
	}

	public static void initCloud1() {
		// 读云端渠道数据
		HttpClient.sendRequest(new GetChannelRequest(GameSpecial.getChannel("songgeChannel.txt", "songgeChannel")) {
			
			@Override
			public void responseHandle(int state) {
			System.out.println("channel1=" + state);
				// The mapping is the reverse of initCloud: state 0 sets isJiDi to true and any
				// other state sets it to false.
				if (state == 0) {
					// 现在A
					MyMainMenu.isJiDi = true;
				} else {
					// 现在B
					MyMainMenu.isJiDi = false;
				}				
			}
			
			@Override
			public void failed(int code) {
			System.out.println("读取信号失败！" + code);
			}
		}, "203.0.113.10:9999", 10000);

	}

	public static String getChannel(String filePath, String key) {
		String result = null;
		// The stream is closed in the finally block on both the success path and the failure path.
		InputStream in = GRes.openFileHandle(filePath).read();
		Properties pro = new Properties();
		try {
			pro.load(in);
		} catch (IOException e) {
			// A load failure returns null, the same as a missing key.
			return result;
		} finally {
			StreamUtils.closeQuietly(in);
		}
		// getProperty returns null when the key is absent.
		result = pro.getProperty(key);
		return result;
	}
}
