/*
 * Checks the Android side of the game: its dialogs and the rules for player names, the calls to
 * the billing and analytics SDKs, screenshot scanning, the notification service, the home intent
 * and network check, and reading the channel config. Each test starts the game through
 * Start.startGame. It keeps the ActivityController for lifecycle steps and the activity for system
 * services and shadows. Work that GMain.payInter posts to the main looper is run with
 * idleMainLooper before results are read.
 */
package com.sg.welnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;
import android.widget.EditText;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.dc.GameSpecial;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.welnotia.notification.BgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private ActivityController<MainActivity> game;
	private MainActivity activity;

	@Before
	public void start() {
		game = Start.startGame();
		activity = game.get();
	}

	private static boolean logged(String tag, String message) {
		// Needs an exact message match, not a prefix.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
	}

	private static AlertDialog openNameDialog() {
		GMain.payInter.getName();
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The name dialog clears its showing flag to stay open, so isShowing() can't tell. */
	private static boolean open(AlertDialog dialog) {
		return dialog.getWindow().getDecorView().isAttachedToWindow();
	}

	private static void press(AlertDialog dialog, int button, String name) {
		// Null leaves the field as it is, which is how the negative button is pressed.
		if (name != null) {
			((EditText) shadowOf(dialog).getView()).setText(name);
		}
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void nicknameRules() {
		MyData.gameData.setPlayerName("Old1");
		AlertDialog dialog = openNameDialog();
		assertEquals("Old1", ((EditText) shadowOf(dialog).getView()).getText().toString());
		// Each pair is a typed name and the toast that refuses it: blank, an underscore, non-Latin
		// letters, and twelve letters.
		String[][] refused = { { "   ", "请输入名称" }, { "ab_1", "名称不合法" }, { "李雷", "名称不合法" }, { "abcdefghijkl", "名称过长。" } };
		for (String[] name : refused) {
			press(dialog, DialogInterface.BUTTON_POSITIVE, name[0]);
			assertEquals(name[1], ShadowToast.getTextOfLatestToast());
			assertTrue(open(dialog));
		}
		// The negative button fills in a random name of 1 to 11 letters or digits and keeps the
		// dialog open.
		press(dialog, DialogInterface.BUTTON_NEGATIVE, null);
		String random = ((EditText) shadowOf(dialog).getView()).getText().toString();
		assertTrue(random, random.matches("[A-Za-z0-9]{1,11}"));
		assertTrue(open(dialog));
		// Eleven characters are accepted, while the twelve-letter name above was refused, so 11 is
		// the longest allowed name.
		press(dialog, DialogInterface.BUTTON_POSITIVE, "abcdefghij1");
		assertFalse(open(dialog));
		assertEquals("abcdefghij1", GRecord.readRecord(0).getPlayerName());
		Label name = MyMainMenu.menuBar.getParent().findActor("name");
		assertEquals("name abcdefghij1", name.getText().toString());
		// The menu's own call opens the same dialog.
		MyMainMenu.dialog.setName();
		ShadowLooper.idleMainLooper();
		AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(next != dialog);
		// Where the showing flag can't be reached, a valid name is still saved and the dialog closed.
		((EditText) shadowOf(next).getView()).setText("Plain2");
		// Reads the positive button's listener out of the dialog's internal mAlert, so it can be
		// called with a plain DialogInterface instead of an AlertDialog.
		Message positive = ReflectionHelpers.getField(ReflectionHelpers.getField(next, "mAlert"), "mButtonPositiveMessage");
		boolean[] dismissed = { false };
		((DialogInterface.OnClickListener) positive.obj).onClick(new DialogInterface() {
			public void cancel() {
			}

			public void dismiss() {
				dismissed[0] = true;
			}
		}, DialogInterface.BUTTON_POSITIVE);
		// The listener closed the dialog through the interface it was given.
		assertTrue(dismissed[0]);
		assertEquals("Plain2", GRecord.readRecord(0).getPlayerName());
	}

	@Test
	public void aboutShowsTheAboutText() {
		GMain.payInter.about();
		ShadowLooper.idleMainLooper();
		assertEquals(MySwitch.aboutString, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void exitCancelKeepsTheGameRunning() {
		GMain.payInter.exit();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏？", shadowOf(dialog).getMessage().toString());
		// The negative button maps to the exit listener's cancel.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesAndStatisticsReachTheStandIns() {
		GMain.payInter.moreGame();
		assertTrue(logged("EgamePay", "moreGame"));
		GMain.payInter.updateSpend("微信礼包");
		assertTrue(logged("MobclickAgent", "onEvent 微信礼包"));
		// Clearing the log leaves only entries written by the pause and resume that follow.
		ShadowLog.clear();
		game.pause().resume();
		assertTrue(logged("UMGameAgent", "onPause"));
		assertTrue(logged("UMGameAgent", "onResume"));
	}

	@Test
	public void refreshPngScansTheFileAndSaysSo() throws InterruptedException {
		// The game saves the screenshot and calls this on its own thread.
		Thread gameThread = new Thread(() -> GMain.payInter.refreshPNG("/sdcard/shot.png"));
		gameThread.start();
		gameThread.join();
		ShadowLooper.idleMainLooper();
		// The first broadcast after the call, with the path turned into a file URI.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file:///sdcard/shot.png", scan.getDataString());
		assertEquals("截图成功，已保存在手机相册中。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bgServicePostsItsNotification() {
		// Creates the service and delivers one start command with flags 0 and start id 1.
		Robolectric.buildService(BgService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
	}

	@Test
	public void goToDesktopAndInternet() {
		activity.goToDesktop(activity);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(MainActivity.isHaveInternet(activity));
		// With no active network, isHaveInternet answers false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(MainActivity.isHaveInternet(activity));
	}

	@Test
	public void readConfigKeepsTheLastGoodChannelAndClosesTheStream() throws Exception {
		// Reads the real asset, which gives channel 12.
		ReadConfig.readConfig();
		assertEquals(12, ReadConfig.getChannelId());
		Files assets = Gdx.files;
		boolean[] closed = { false, false };
		// One config has a channel that is not a number and the other has no channel key; after
		// each, the id stays 12.
		String[] configs = { "channel=abc\n", "other=3\n" };
		for (int i = 0; i < configs.length; i++) {
			int n = i;
			InputStream stream = new ByteArrayInputStream(configs[i].getBytes()) {
				@Override
				public void close() {
					closed[n] = true;
				}
			};
			// Every method on this proxy returns a FileHandle for its first argument, with read()
			// returning the test's stream.
			Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
					(proxy, method, args) -> new FileHandle((String) args[0]) {
						@Override
						public InputStream read() {
							return stream;
						}
					});
			ReadConfig.readConfig();
			assertEquals(12, ReadConfig.getChannelId());
		}
		// Gdx.files is restored for later code before the closing check.
		Gdx.files = assets;
		// Both streams were closed, including the one with the bad value.
		assertTrue(closed[0] && closed[1]);
	}

	@Test
	public void channelValueOrNull() {
		assertEquals("sg_12", MainActivity.getChannel());
		assertEquals("sg_12", GameSpecial.getChannel("songgeChannel.txt", "songgeChannel"));
		// A key that the asset does not contain gives null.
		assertNull(GameSpecial.getChannel("songgeChannel.txt", "channel"));
	}
}
