/*
 * Starts the game once and checks the state the launch leaves behind. The Android pay and SDK
 * bridges are in place, and the switches are read from the channel asset and the device. The
 * background service is started, the SDK init and sign-in are logged, the menu bar shows zero, and
 * with no player name the naming dialog is open.
 */
package com.sg.welnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.welnotia.notification.BgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMainMenuWithTheChannelFromTheAsset() {
		MainActivity activity = Start.startGame().get();
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertTrue(MainActivity.sdkInterface instanceof SDKMessage);
		assertEquals(12, MySwitch.channel);
		assertTrue(MySwitch.isNetwork);
		// The device id reads as the text "null", not as a null reference.
		assertEquals("null", MySwitch.tmDevice);
		assertNotNull(MySwitch.tmSerial);
		assertTrue(MySwitch.isDX);
		assertEquals(BgService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		// Init is the first billing call logged.
		assertEquals("init", ShadowLog.getLogsForTag("EgamePay").get(0).msg);
		// The third UMGameAgent entry is the sign-in; the id after the space is not checked.
		assertEquals("onProfileSignIn", ShadowLog.getLogsForTag("UMGameAgent").get(2).msg.split(" ")[0]);
		assertEquals("gold 0", ((Label) MyMainMenu.menuBar.findActor("gold")).getText().toString());
		assertEquals("diamond 0", ((Label) MyMainMenu.menuBar.findActor("diamond")).getText().toString());
		assertEquals("power 0", ((Label) MyMainMenu.menuBar.findActor("power")).getText().toString());
		// No player name yet: the naming dialog is open.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
