/*
 * Drives purchases through GMessage.send after setting the billing SDK's static paid flag by
 * reflection. It checks what each purchase grants, what GRecord saves, what the menus show and
 * what analytics logs. EgamePay.pay calls paySuccess or payFailed from that flag. idleMainLooper
 * then runs the work posted to the main looper, so results can be asserted right away. The @After
 * puts paid back to false because the static flag would otherwise carry into the next test.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.dc.GameSpecial;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.welnotia.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private MyData.GameData data;

	@Before
	public void start() {
		Start.startGame();
		data = MyData.gameData;
	}

	@After
	public void unpaid() {
		ReflectionHelpers.setStaticField(EgamePay.class, "paid", false);
	}

	/**
	 * Sets the SDK's answer, asks for the item by id, then drains the main looper so the result is
	 * handled before the caller asserts.
	 */
	private static void buy(int id, boolean paid) {
		ReflectionHelpers.setStaticField(EgamePay.class, "paid", paid);
		GMessage.send(id);
		ShadowLooper.idleMainLooper();
	}

	private static Group layer(GLayer layer) {
		// The stage root holds the layers in GLayer order, so a layer's ordinal is its child
		// index.
		return (Group) MyMainMenu.menuBar.getStage().getRoot().getChild(layer.ordinal());
	}

	private static String label(Group group, String name) {
		return ((Label) group.findActor(name)).getText().toString();
	}

	private static void press(Actor button) {
		Stage stage = button.getStage();
		// Stage touches take screen coordinates with y pointing down, while actor y points up, so
		// y is flipped against GAME_HEIGHT. The 5-pixel offset lands inside the button: a button
		// at (400, 200) is touched at (405, GAME_HEIGHT - 205).
		int x = (int) button.getX() + 5, y = GMain.GAME_HEIGHT - (int) button.getY() - 5;
		stage.touchDown(x, y, 0, 0);
		stage.touchUp(x, y, 0, 0);
	}

	@Test
	public void paidPurchaseGrantsSavesAndShows() {
		buy(GMessage.PP_DIAMOND2, true);
		// From a fresh save with 0 diamonds, PP_DIAMOND2 leaves 65 diamonds, a spend of 6, and a
		// day's pay equal to the item's BUY_PRICE.
		assertEquals(65, data.getDiamond());
		assertEquals(6, data.getSpendRMB());
		assertEquals(GMessage.BUY_PRICE[GMessage.PP_DIAMOND2], data.getDayPay());
		assertEquals("diamond 65", label(MyMainMenu.menuBar, "diamond"));
		assertEquals(65, GRecord.readRecord(0).getDiamond());
		// The purchase hint is the last actor added to the most layer and holds the item's
		// BUY_INFO text.
		Label hint = (Label) layer(GLayer.most).getChildren().peek();
		assertEquals(GMessage.BUY_INFO[GMessage.PP_DIAMOND2], hint.getText().toString());
		// UMGameAgent.pay puts the money first in its log line, so "pay 6.0" shows the amount
		// reported.
		assertTrue(ShadowLog.getLogsForTag("UMGameAgent").stream().anyMatch(l -> l.msg.startsWith("pay 6.0")));
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent 钻石x65")));
		assertTrue(GMessage.isCanSend);
	}

	@Test
	public void unpaidPurchaseChangesNothingAndEndsTheRankOffer() {
		// Built before the purchase so the test can see its children cleared even though payment
		// fails.
		MyRank rank = new MyRank();
		GMessage.isCanSend = true;
		buy(GMessage.PP_TYGIFTSRank, false);
		assertEquals(0, data.getDiamond());
		assertEquals(0, data.getDayPay());
		// Nothing was saved, so slot 0 has no record.
		assertNull(GRecord.readRecord(0));
		assertEquals(0, rank.getChildren().size);
		// isCanSend is true again after a failed purchase, so another request can be sent.
		assertTrue(GMessage.isCanSend);
	}

	@Test
	public void specialAButtonsBuyAndClose() {
		GGroupEx window = new GGroupEx();
		GStage.addToLayer(GLayer.top, window);
		// The four numbers place the buy button at (400, 200) and the close button at (600, 300),
		// as the assertion below reads back.
		GameSpecial.specialA(GMessage.PP_DIAMOND1, MyMainMenu.publicAtlas, "buy", "close", true, 400, 200, 600, 300, window);
		Group pair = (Group) layer(GLayer.most).getChildren().peek();
		// The window plus the mask that specialA adds.
		assertEquals(2, layer(GLayer.top).getChildren().size);
		// The pair group ends with the buy button, then the close button.
		Actor buy = pair.getChildren().get(pair.getChildren().size - 2), close = pair.getChildren().peek();
		assertEquals("400.0,200.0 600.0,300.0", buy.getX() + "," + buy.getY() + " " + close.getX() + "," + close.getY());
		press(buy);
		ShadowLooper.idleMainLooper();
		assertEquals(GMessage.PP_DIAMOND1, GMessage.payIndex);
		// EgamePay logs its params map, which carries the alias chosen for PP_DIAMOND1.
		assertTrue(ShadowLog.getLogsForTag("EgamePay").stream().anyMatch(l -> l.msg.contains("toolsAlias=TOOL3")));
		press(close);
		// The window and the mask are both gone from the top layer.
		assertEquals(0, layer(GLayer.top).getChildren().size);
		assertFalse(layer(GLayer.most).getChildren().contains(pair, true));
	}

	@Test
	public void grantsFollowEachCasesBranches() {
		// A rank id ends the rank screen's offer when paid.
		MyRank rank = new MyRank();
		// A paid rank gift marks role 1 as bought and empties the rank screen.
		buy(GMessage.PP_TeHuiLibaoRANK, true);
		assertTrue(data.isRolePurchased_1());
		assertEquals(0, rank.getChildren().size);

		// A role-or-mount gift: the mount first, the role on the next purchase; the offer closes.
		MyMainMenu.me.initLibao2(true);
		buy(GMessage.PP_GIFTStwoGG, true);
		assertTrue(data.isMountPurchased_1());
		assertFalse(data.isRolePurchased_2());
		assertEquals("mount 1", label(MyMainMenu.menuBar.getParent(), "mount"));
		assertNull(MyMainMenu.me.libaoTop);
		buy(GMessage.PP_GIFTStwoGG, true);
		assertTrue(data.isRolePurchased_2());
		assertEquals(2, data.getRoleSelectId());
		assertEquals("role 2", label(MyMainMenu.menuBar.getParent(), "role"));
		// Three paid gifts so far; the expected diamond total is written as the sum of their
		// grants.
		assertEquals(100 + 400 + 400, data.getDiamond());

		// PP_ROLEMAXRANK raises the chosen role's level by 20, up to its cap.
		data.setRoleSelectId(0);
		data.setRoleLev_0(70);
		buy(GMessage.PP_ROLEMAXRANK, true);
		// 70 plus 20 would be 90, which is past the cap, so the level stops at 80.
		assertEquals(80, data.getRoleLev_0());
		// This purchase counts as one gift.
		assertEquals(1, data.getGiftNum());

		// The WeChat gift hides its button and shows that it was bought.
		assertTrue(MyMainMenu.me.yes_WeiXinButton.isVisible());
		press(MyMainMenu.me.yes_WeiXinButton);
		ShadowLooper.idleMainLooper();
		assertFalse(MyMainMenu.me.yes_WeiXinButton.isVisible());
		assertTrue(MyMainMenu.me.buyLabel.isVisible());

		// The compensation grants the same and saves, without touching the menus.
		GMessage.payIndex = GMessage.PP_DIAMOND1;
		String bar = label(MyMainMenu.menuBar, "diamond");
		GMessage.sendFailBuchang();
		assertEquals(data.getDiamond(), GRecord.readRecord(0).getDiamond());
		// The saved diamonds changed, but the bar's label text is the same as before the call.
		assertEquals(bar, label(MyMainMenu.menuBar, "diamond"));
	}
}
