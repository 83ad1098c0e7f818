/*
 * Implements SDKInterface on top of EgamePay. Construction sets the MySwitch feature flags and
 * about text, then initializes the SDK with MainActivity.me. sendMessage turns an item index into
 * pay parameters from GMessage's tables and reports the outcome through GMessage.sendSuccess or
 * sendFail. setName posts to a handler that shows a nickname dialog, which validates the input,
 * saves it to the game record and refreshes the main menu's head choice.
 */
package com.sg.welnotia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class SDKMessage implements SDKInterface {

	public Context context;
	private String payCode[] = { "TOOL7", "TOOL3", "TOOL4", "TOOL5", "TOOL6",
			"钻石x900", "钻石x2480", "TOOL2", "TOOL1", "TOOL2", "TOOL1", "TOOL2",
			"TOOL1", "强力升级", "强力升级", "强力升级", "强力升级", "强力升级", "强力升级", "强力升级",
			"特惠礼包", "特惠礼包", "特惠礼包", "TOOL3", "TOOL4", "TOOL5", "TOOL6",
			"TOOL7", "TOOL7", "TOOL7", "微信礼包", "TOOL2", "TOOL8", "奥特曼大礼包",
			"坐骑大礼包" };

	public SDKMessage(Context context) {
		this.context = context;
		// initSDK needs MainActivity.me already assigned, which holds when this is built from
		// MainActivity.onCreate.
		changeSwitch();
		initSDK();
	}

	@Override
	public void changeSwitch() {
		MySwitch.isOppo = true;
		MySwitch.is360 = true;
		MySwitch.isAdvertisement = false;
		MySwitch.isBuyTiYanLiBao = true;
		MySwitch.isCompanyLOGO = true;
		MySwitch.isOperatorsLOGO = false;
		MySwitch.isMoreGame = true;
		MySwitch.isExitGame = true;
		MySwitch.aboutString = "游戏名称：中韩梦之队（勇闯首尔）\n游戏类型：跑酷类\n开发公司：样例工作室\n客服电话：4000000000\n客服邮箱：support@mail.example\n客服QQ:10000000\nqq群：10000001\n\n    本游戏版权归样例工作室所有，\n游戏中的文字、图片等内容均为游戏版权所有者的个人态度\n或立场，炫彩互动（中国电信）对此不承担任何法律责任。";
		MySwitch.isDX = true;
	}

	@Override
	public void initSDK() {
		EgamePay.init(MainActivity.me);
	}

	@Override
	public void sendMessage(int id) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		// id indexes GMessage.payString and GMessage.BUY_PRICE in parallel, so it must be valid
		// for both. The price is sent as decimal text.
		payParams.put("toolsAlias", GMessage.payString[id]);
		payParams.put("priority", "sms");
		payParams.put("toolsPrice", GMessage.BUY_PRICE[id] + "");
		Pay(payParams);

	}

	private void Pay(HashMap<String, String> payParams) {
		EgamePay.pay(MainActivity.me, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				GMessage.sendSuccess();
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				GMessage.sendFail();
			}

			// A cancelled payment reports nothing back to the game, unlike success or failure.
			@Override
			public void payCancel(Map<String, String> params) {
			}
		});
	}

	@Override
	public void loaginGUI() {
	}

	/**
	 * The no-argument constructor binds this handler to the looper of the thread building
	 * SDKMessage, which is the UI thread from onCreate, so setName can be called from other
	 * threads.
	 */
	Handler nameHandler = new Handler();

	@Override
	public void setName() {
		nameHandler.post(new Runnable() {
			public void run() {
				setNickname();
			}
		});
	}

	private void setNickname() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.me);
		builder.setTitle("请输入您的游戏昵称：");

		final EditText editText = new EditText(MainActivity.me);
		editText.setText(MyData.gameData.getPlayerName());

		builder.setCancelable(false);
		builder.setView(editText);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Field field = null;
				try {
					// Clearing the dialog's mShowing field makes the dismissal that follows a
					// button click leave the dialog open, so rejected input keeps it on screen. If
					// the field lookup fails, the trace is printed and field stays null.
					field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String name = editText.getText().toString().trim();
				if (name.equals("") || name == null) {
					Toast.makeText(MainActivity.me, "请输入名称", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// 必须为数字或英文字母
				for (int i = 0; i < name.length(); i++) {
					// Only ASCII digits and letters pass, so "ab1" is accepted while "a_b" or any
					// Chinese character is rejected.
					char c = name.charAt(i);
					if (!((c >= '0' && c <= '9')
							|| (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
						Toast.makeText(MainActivity.me, "名称不合法",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Length is checked last, so "abcdefghijkl" (12 characters) passes the character
				// check but is rejected here. At most 11 characters are allowed.
				if (name.length() > 11) {
					Toast.makeText(MainActivity.me, "名称过长。", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// mShowing is restored before dismiss(), otherwise the dialog would stay on
				// screen. If it could not be found, it was never cleared.
				if (field != null) {
					field.setAccessible(true);
					try {
						field.set(dialog, true);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				MyData.gameData.setPlayerName(name);
				// The name is saved to record slot 0 before the dialog closes and the main menu
				// rebuilds its head choice.
				GRecord.writeRecord(0, MyData.gameData);
				dialog.dismiss();
				MyMainMenu.me.initChoiceHead();
			}
		});
		builder.setNegativeButton("随机取名", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// This button also clears mShowing, so the dialog stays open with the generated
				// name filled in for the player to confirm.
				try {
					Field field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				editText.setText(GetName.getName());
			}
		});
		builder.create();
		builder.show();
	}
}
