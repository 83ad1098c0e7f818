// Stand-in for the carrier's billing SDK (not served by any registry). No payment is ever taken:
// pay() answers unpaid; nothing here or in the game sets `paid`, only a test's own code may.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	public static final int NOT_PAID = -1;
	private static boolean paid;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？").setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).show();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}
