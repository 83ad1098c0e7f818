/*
 * Hosts the libGDX game and wires its platform hooks. onCreate starts the game, installs
 * AndroidPay and a name-dialog hook, starts BgService and builds SDKMessage. It then fills
 * MySwitch with the device id, model, channel and network state, and starts Umeng statistics when
 * MySwitch.isStatistics is set. The static me, sdkInterface and handler are shared with AndroidPay
 * and SDKMessage, so those classes work only after onCreate has assigned them. refreshPNG makes a
 * saved screenshot visible to the gallery.
 */
package com.sg.welnotia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.welnotia.notification.BgService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AndroidApplication {
	static MainActivity me;
	static SDKInterface sdkInterface;

	/**
	 * Message 0 carries a boxed item id and starts a purchase through sdkInterface. Message 2
	 * shows MySwitch.aboutString.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				sdkInterface.sendMessage((Integer) msg.obj);
			} else if (msg.what == 2) {
				new AlertDialog.Builder(me).setMessage(MySwitch.aboutString).setPositiveButton("确定", null).show();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// me is assigned before anything uses it, because both AndroidPay and the EgamePay.init
		// call in SDKMessage's constructor take MainActivity.me.
		me = this;
		initialize(new GMain(), cfg);
		// 设置支付接口
		GMain.payInter = new AndroidPay(me);

		// 设置登陆取名窗口
		MyMainMenu.dialog = new GDialog() {
			public void setName() {
				sdkInterface.setName();
			}
		};
		pushMessage();
		// Handler message 0 and the name-dialog hook both call through sdkInterface, so they need
		// this assignment done.
		sdkInterface = new SDKMessage(me);

		TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null device id into the string "null" instead of a null
		// reference.
		MySwitch.tmDevice = tm.getDeviceId() + "";

		MySwitch.tmSerial = Build.MODEL + "";

		MySwitch.channel = getChannelByte();
		/**
		 * 判断网络
		 */
		MySwitch.isNetwork = isHaveInternet(me);

		/**
		 * 友盟统计初始化
		 */
		if (MySwitch.isStatistics) {
			UMGameAgent.setDebugMode(true);
			UMGameAgent.init(this);
			MobclickAgent.updateOnlineConfig(this);
			String myPhoneId = Settings.Secure.getString(this
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			UMGameAgent.onProfileSignIn(myPhoneId);

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void goToDesktop(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// FLAG_ACTIVITY_NEW_TASK lets the home intent be started from any Context, not only an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		context.startActivity(intent);
	}

	public static String getChannel() {
		InputStream file = GRes.openFileHandle("songgeChannel.txt").read();
		Properties prop = new Properties();
		try {
			prop.load(file);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(file);
		}
		// If loading fails, the stack trace is printed and the lookup runs on whatever was loaded.
		return prop.getProperty("songgeChannel");
	}

	private byte getChannelByte() {
		String info = getChannel();
		String[] arr = info.split("_");
		// The text after the last underscore is taken as the number, so "ch_12" splits to ["ch",
		// "12"] and gives 12. The int is narrowed to a byte, so "ch_300" gives 44.
		return (byte) Integer.parseInt(arr[arr.length - 1]);
	}

	/**
	 * 判断网络是否打开
	 */
	public static boolean isHaveInternet(Context context) {
		boolean isNet = false; // 标识变量，表示一种状态
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取当前的网络状态
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				if (info.isConnected()) { // 判断当前网络是打开着得
					isNet = true;
				}
			}
		} catch (Exception e) {
		}
		return isNet; // 返回这种状态
	}

	private void pushMessage() {
		startService(new Intent(me, BgService.class));
	}
	public static void refreshPNG(String name) {
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		// The media scanner broadcast adds the file at this path to the media store, so the
		// gallery shows it.
		intent.setData(Uri.fromFile(new File(name)));
		me.sendBroadcast(intent);
		// This is called from the game thread, and a toast must be made on the UI thread.
		me.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
