/*
 * On each start command this service posts one notification, then stops itself and asks not to be
 * restarted. On Android 8 (API 26) and later it first creates the notification channel that the
 * builder needs. Creating an existing channel again is allowed.
 */
package com.sg.welnotia.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * 推送消息：启动时发出一条通知
 */
public class BgService extends Service {
	private static final String CHANNEL_ID = "sg_push";
	/**
	 * Posting under this fixed id again replaces the earlier notification instead of adding a
	 * second one.
	 */
	public static final int NOTIFICATION_ID = 1;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentText("体力已恢复，快来跑酷吧！");
		manager.notify(NOTIFICATION_ID, builder.build());
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
