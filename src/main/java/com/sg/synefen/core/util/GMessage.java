/*
 * Maps numbered in-game purchases to display text, prices and request codes, forwards a purchase
 * to the platform payment bridge, and applies the result when the bridge reports back. Each PP_
 * constant is a position in the parallel arrays BUY_NAME, BUY_INFO and BUY_PRICE, and the switch
 * statements use the same values. send stores the index in payIndex, and the three result methods
 * read it back. sendSuccess grants the goods and refreshes the screen that sold them,
 * sendFailBuchang grants the goods with fewer screen updates, and sendFail only notifies the rank
 * screen. All state is static and shared with MyData.gameData, MyMainMenu, MyRank and MySwitch, so
 * a result method must run after its send and before the next send.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

/**
 * Every member is static, so all callers share one payIndex, one gate flag and one order id.
 */
public class GMessage {
	/**
	 * Holds the callback given to setMessage; each call replaces the previous one.
	 */
	private static AndroidMessage message;
	private static int cost;
	
	public static boolean isShowPayCg = true;
	public static boolean isShowPay = false;
	
	/**
	 * Each PP_ value is the array slot and switch case for that purchase, and declaration order
	 * does not matter. For example, PP_GIFTSoneRANK is 9, so BUY_NAME[9] names it, even though it
	 * is declared after PP_GIFTSoneGG (11).
	 */
	public static final byte PP_TYGIFTS = 0;
	public static final byte PP_TYGIFTSGG = 28;
	public static final byte PP_TYGIFTSRank = 29;
	public static final byte pp_TYLBCompensation = 27;
	
	public static final byte PP_DIAMOND1 = 1;
	public static final byte PP_DIAMOND2 = 2;
	public static final byte PP_DIAMOND3 = 3;
	public static final byte PP_DIAMOND4 = 4;
	public static final byte PP_DIAMOND5 = 5;
	public static final byte PP_DIAMOND6 = 6;
	public static final byte PP_GIFTSone = 7;
	public static final byte PP_GIFTSoneGG = 11;
	public static final byte PP_GIFTSoneRANK = 9;
	public static final byte PP_GIFTStwo = 8;
	public static final byte PP_GIFTStwoGG = 12;
	public static final byte PP_GIFTStwoRank = 10;
	/**
	 * The compensation indexes 23 to 26 grant the same diamonds and spendRMB as PP_DIAMOND1 to
	 * PP_DIAMOND4, but sendSuccess does not rebuild the menu bar for them.
	 */
	public static final byte PP_DiamondCompensation1 = 23;
	public static final byte PP_DiamondCompensation2 = 24;
	public static final byte PP_DiamondCompensation3 = 25;
	public static final byte PP_DiamondCompensation4 = 26;
	
	public static final byte PP_ROLEMAXmbys = 13;
	public static final byte PP_ROLEMAXbly = 15;
	public static final byte PP_ROLEMAXsl = 14;
	public static final byte PP_ZUOJIMAXytds = 16;
	public static final byte PP_ZUOJIMAXlosw = 18;
	public static final byte PP_ZUOJIMAXgttq = 17;
	public static final byte PP_ROLEMAXRANK = 19;
	
	public static final byte PP_TeHuiLibao = 20;
	public static final byte PP_TeHuiLibaoGG = 22;
	public static final byte PP_TeHuiLibaoRANK = 21;
	
	public static final byte PP_GGHuoDongLiBao = 31;
	public static final byte PP_GGVIP = 32;
	public static final byte PP_GGRoles = 33;
	public static final byte PP_GGMounts = 34;
	
	public static final byte PP_WeiXinLiBao = 30;
	
	public static final byte PP_FIVETEEN = 35;
	
	public static final byte PP_FIVETEEN_RANK = 36;
	
	
	/**
	 * Index of the purchase last passed to send. All three result methods act on this value, so it
	 * must still hold the pending purchase when they run.
	 */
	public static int payIndex;
	/**
	 * Display names by purchase index, also passed to updateSpend and UMGameAgent.pay. The
	 * MySwitch.isYYLB choices are made once, when the class initialises, so changing that switch
	 * later does not change these entries.
	 */
	public static final String[] BUY_NAME = {
			MySwitch.isYYLB?"一元礼包":"体验礼包",//0
			"钻石x20","钻石x65","钻石x180","钻石x255","钻石x900","钻石x2480",//1,2,3,4,5,6
			"超值礼包","豪华礼包",//7,8
			"超值礼包","豪华礼包","超值礼包","豪华礼包",//9,10,11,12
			"强力升级","强力升级","强力升级","强力升级","强力升级","强力升级","强力升级","特惠礼包","特惠礼包","特惠礼包",//13,14,15,16,17,18,19,20,21,22
			"钻石x20","钻石x60","钻石x180","钻石x255",//23,24,25,26
			MySwitch.isYYLB?"一元礼包":"体验礼包",MySwitch.isYYLB?"一元礼包":"体验礼包",MySwitch.isYYLB?"一元礼包":"体验礼包",//27,28,29
			"微信礼包","超值礼包",//30,31
			"VIP特权","奥特曼大礼包","坐骑大礼包",//32,33,34
			"畅爽礼包","畅爽礼包"};//35,36
	
	/**
	 * Reward text by index. Both grant methods show BUY_INFO[payIndex] in the purchase hint with
	 * any unlock suffix appended. It has 37 entries (0 to 36), matching BUY_NAME and BUY_PRICE.
	 */
	public static final String[] BUY_INFO = {
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",//0
			"获得20钻石","获得65钻石","获得180钻石","获得255钻石","获得900钻石","获得2480钻石",//1,2,3,4,5,6
			"200钻,8888金,10能量10终极冲刺10护盾5生命接力","钻石x400",//7,8
			"200钻,8888金,10能量10终极冲刺10护盾5生命接力","钻石x400",//9,10
			"200钻,8888金,10能量10终极冲刺10护盾5生命接力","钻石x400",//11,12
			"升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！",//13,14,15,16,17,18,19
			"100钻,3000金币,能量x5","100钻,3000金币,能量x5","100钻,3000金币,能量x5",//20,21,22
			"获得20钻石","获得65钻石","获得180钻石","获得255钻石",//23,24,25,26
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2","25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2","25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",//27,28,29
			"100钻,3000金币,5能量",//30
			"200钻,8888金,10能量10终极冲刺10护盾5生命接力",//31
			"开通VIP特权!",//32
			"获得奥特曼大礼包！",//33
			"获得坐骑大礼包！"//34
			,"150钻,5000金,5能量5终极冲刺5护盾2生命接力"//35
			,"150钻,5000金,5能量5终极冲刺5护盾2生命接力"//36
			};
	
	/**
	 * Price per index, added to the daily pay total and sent to analytics on every grant; for
	 * example, index 5 adds 68. spendRMB is raised separately by literal amounts inside each
	 * switch case, so editing a price here leaves spendRMB unchanged.
	 */
	public static final int[] BUY_PRICE = {6,2,6,15,20,68,168,25,30,25,30,25,30,30,30,30,30,30,30,30,10,10,10,2,6,15,20,6,6,6,6,25,8,20,15,15,15};
	public static final int[] BUY_PRICE_UUC = {100,200,600,1500,2000,6800,16800,2500,3000,2500,3000,2500,3000,3000,3000,3000,3000,3000,3000,3000,1000,1000,1000,200,600,1500,2000,100,100,100,600,2500,600,2000,1500};
	
	//支付成功后 发放的物品
	public static final String[] BUY_INFO2 = {
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",
			"获得20钻石。","获得65钻石。","获得180钻石。","获得255钻石。","获得900钻石。","获得2480钻石。",
			"获得钻石x200,金币x8888,能量x10,终极冲刺x10,护盾x10,生命接力x5。","获得钻石x400。",
			"获得钻石x200,金币x8888,能量x10,终极冲刺x10,护盾x10,生命接力x5。","获得钻石x400。",
			"获得钻石x200,金币x8888,能量x10,终极冲刺x10,护盾x10,生命接力x5。","获得钻石x400。",
			"升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！","升20级！获得3000金币！",
			"获得钻石x100,金币x3000,能量x5。","获得钻石x100,金币x3000,能量x5。","获得钻石x100,金币x3000,能量x5。",
			"获得20钻石。","获得65钻石。","获得180钻石。","获得255钻石。",
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。","获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。","获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",
			"获得钻石x100,金币x3000,能量x5。",
			"获得钻石x200,金币x8888,能量x10,终极冲刺x10,护盾x10,生命接力x5。",
			"开通VIP特权!",//32
			"获得奥特曼大礼包！",//33
			"获得坐骑大礼包！"};//34
			
	/**
	 * Per-index request strings aligned with the purchase indexes, as the trailing comments mark.
	 * Some positions hold a code and others a display name. Unlike the tables above, this array is
	 * not final and can be reassigned from outside.
	 */
	public static String[] payString = 
		{"TOOL9"//体验礼包
		,"TOOL3","TOOL4","TOOL5","TOOL6","钻石x900","钻石x2480"//1-6
		,"TOOL2","TOOL1","TOOL2","TOOL1","TOOL2","TOOL1"//7-12
		,"强力升级","强力升级","强力升级","强力升级","强力升级","强力升级","强力升级"//13-19
		,"特惠礼包","特惠礼包","特惠礼包","TOOL3","TOOL4","TOOL5","TOOL6"//20-26
		,"TOOL9","TOOL9","TOOL9","微信礼包","TOOL2","TOOL10","奥特曼大礼包","坐骑大礼包","TOOL11","TOOL11"//27-36
		};
	
	public static String[] payCodeLT = 
		{"009"//体验礼包
		,"002","003","005","006","钻石x900","钻石x2480"//1-6
		,"007","008","007","008","007","008"//7-12
		,"强力升级","强力升级","强力升级","强力升级","强力升级","强力升级","强力升级"//13-19
		,"特惠礼包","特惠礼包","特惠礼包","002","003","005","006"//20-26
		,"009","009","009","微信礼包","007","010","奥特曼大礼包","坐骑大礼包","011","011"//27-36
		};
	
	/**
	 * Another per-index code table with 37 entries; several positions hold empty strings.
	 */
	public static String[] payCode = 
		{"009"//体验礼包
		,"003","004","005","006","","","002"//1-7
		,"001","002","001","002","001","","","","","","","","","","","004","005","006","009","009","009","007"//8-29
		,"","002","010","","","011","011"//30-36
		};
	/**
	 * Stores one shared callback for the whole program, replacing any earlier one.
	 */
	public static void setMessage(final AndroidMessage message) {
		GMessage.message = message;
	}

	public static int getCost() {
		return cost;
	}
	
	/**
	 * Gate for send: while it is false, send still records payIndex but does not call the payment
	 * bridge. sendSuccess and sendFail set it back to true.
	 */
	public static boolean isCanSend = true;

	/**
	 * Starts a purchase. It always records the index, and only when the gate is open does it call
	 * GMain.payInter and build a new orderId. The result methods below therefore report on the
	 * most recent call made here.
	 */
	public static void send(int index) {
		// This is set before the gate check, so a blocked call still changes which purchase a
		// later result method acts on.
		payIndex = index;
		
		if (isCanSend) {
			// The bridge is called before orderId is rebuilt, so anything that reads orderId
			// during this call still sees the previous id.
			GMain.payInter.send(index);
			
			// Joins the player name, year, month (+1 because Calendar.MONTH starts at zero), day,
			// hour, minute and second without padding, then appends the text of a Math.random()
			// double. Without padding, different times can print alike: hour 1 minute 12 and hour
			// 11 minute 2 both give 112, and only the random suffix tells such ids apart. Each
			// field comes from its own Calendar.getInstance() call.
			orderId = MyData.gameData.getPlayerName() + Calendar.getInstance().get(Calendar.YEAR) + (Calendar.getInstance().get(Calendar.MONTH)+1) + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + Calendar.getInstance().get(Calendar.MINUTE) + Calendar.getInstance().get(Calendar.SECOND) + Math.random();
		}
	}
	
	/**
	 * Last id built by send; it is left unchanged when the gate blocks send.
	 */
	public static String orderId;
	/**
	 * Grants the goods for payIndex after a successful payment. It adds the price to dayPay,
	 * optionally reports to analytics, applies the per-index rewards and screen updates, then
	 * plays the shop sound, shows the hint, saves the record and reopens the gate. An index
	 * outside 0 to 36 throws at the first BUY_PRICE lookup, before anything is granted.
	 */
	public static void sendSuccess() {
		// This runs for every index, including ones whose case adds nothing to spendRMB. For
		// example, payIndex 0 adds BUY_PRICE[0] = 6 to dayPay but leaves spendRMB alone.
		MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
		// Suffix appended to the hint. Cases that unlock a role or mount set it to a comma plus
		// the item name, so the hint reads as one list.
		String paySuccessStr = "";
		// Analytics calls run only when MySwitch.isStatistics is on. The price is passed both as
		// the amount and as the unit price, with quantity 1 and MyMainMenu.paySource as the
		// source.
		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend(BUY_NAME[payIndex]);
			UMGameAgent.pay(BUY_PRICE[payIndex], BUY_NAME[payIndex], 1, BUY_PRICE[payIndex], MyMainMenu.paySource);
		}
		// Each case changes MyData.gameData directly. The spendRMB amounts are literals, not
		// BUY_PRICE reads, so a price change needs matching edits here and in sendFailBuchang.
		switch (payIndex) {
		// Saves the record inside the case and again after the switch. It also clears the top
		// layer and rebuilds the menu bar, so MyMainMenu.me must exist when this index succeeds.
		case PP_TYGIFTS:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			MyData.gameData.setGold(MyData.gameData.getGold()+6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setBuyTiYanLiBao(true);
			GRecord.writeRecord(0, MyData.gameData);
			GStage.clearLayer(GLayer.top);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Same goods as PP_TYGIFTS, but it only clears the top layer; the menu bar is not rebuilt
		// and there is no save inside the case.
		case PP_TYGIFTSGG://体验礼包
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			MyData.gameData.setGold(MyData.gameData.getGold()+6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setBuyTiYanLiBao(true);
			GStage.clearLayer(GLayer.top);
			break;
		// Rank variant with a smaller bundle: 20 diamonds, 5000 gold and one relay instead of two.
		// Mount 0 is flagged owned without calling buyMount, and only for MySwitch.isYDUser
		// players who lack it, so a repeat purchase skips the medal save and the suffix. MyRank.me
		// then updates its own screen.
		case PP_TYGIFTSRank:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			if(MySwitch.isYDUser && !MyData.gameData.isMountPurchased_0()){
				MyMainMenu.saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				paySuccessStr = ",亚特迪斯";
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// Diamond packs 1 to 6 differ only in amounts, and each rebuilds the menu bar after the
		// balance changes. For example, PP_DIAMOND5 adds 68 to spendRMB and 900 diamonds.
		case PP_DIAMOND1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND5:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+68);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+900);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND6:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+168);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2480);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Gives the bundle plus at most one unlock, chosen by MySwitch.isAddTenLibao. With the
		// switch on, the pack unlocks mount 1 if it is not owned. With it off, the pack unlocks
		// role 3 first, then role 1, or nothing. Because the owned flags are checked first, a
		// repeat buyer gets only the bundle.
		case PP_GIFTSone:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			MyMainMenu.saveMedalData(9,0);
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.me.buyMount(new MyMount(1,1));
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_3()){
					MyData.gameData.setRolePurchased_3(true);
					// The granted role also becomes the selected role on the next line.
					MyMainMenu.me.buyRoleSuccess(new MyRole(3,1,0));
					MyData.gameData.setRoleSelectId(3);
					paySuccessStr = ",boss姐姐";
					// libaoTop may be null, so it is removed only when present.
					if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}else if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
					MyMainMenu.saveMedalData(14,0);
					MyData.gameData.setRoleSelectId(1);
					paySuccessStr = ",小包";
					if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					// After role 1 this clears sale id 4; the PP_GIFTStwo branch clears sale id 5
					// after role 2.
					if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
				}
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Unlocks happen only when MySwitch.isAddTenLibao is off: mount 1 first, which is also
		// selected and ridden through setTakeMount, then role 2. With the switch on, this pack
		// gives only the spend and 400 diamonds.
		case PP_GIFTStwo:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
			if(!MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.me.buyMount(new MyMount(1,1));
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
					MyData.gameData.setMountSelectId(1);
					MyData.gameData.setTakeMount(true);
					paySuccessStr = ",冰霜之灵";		
					if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(2,1,0));
					MyData.gameData.setRoleSelectId(2);
					paySuccessStr = ",电眼男神";
					if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					if(MyMainMenu.saleID == 5){
						MyMainMenu.me.clearSale();
					}
				}
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Same goods and unlock order as PP_GIFTSone, but the screen step depends on
		// MySwitch.isDXSDK. When it is off, the code calls initLibao1(false); when it is on, it
		// removes libaoTop if present. There is no menu-bar rebuild, and the medal save comes
		// after the unlock.
		case PP_GIFTSoneGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.me.buyMount(new MyMount(1,1));
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_3()){
					MyData.gameData.setRolePurchased_3(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(3,1,0));
					MyData.gameData.setRoleSelectId(3);
					paySuccessStr = ",boss姐姐";
					if(!MySwitch.isDXSDK){
						MyMainMenu.me.initLibao1(false);
					}else if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}else if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
					MyData.gameData.setRoleSelectId(1);
					paySuccessStr = ",小包";
					if(!MySwitch.isDXSDK){
						MyMainMenu.me.initLibao1(false);
					}else if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
				}
			}
			MyMainMenu.saveMedalData(9,0);
			break;
		// Mirrors PP_GIFTStwo, calling initLibao2(false) when isDXSDK is off instead of removing
		// libaoTop. There is no menu-bar rebuild.
		case PP_GIFTStwoGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
			if(!MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.me.buyMount(new MyMount(1,1));
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
					MyData.gameData.setMountSelectId(1);
					MyData.gameData.setTakeMount(true);
					paySuccessStr = ",冰霜之灵";		
					if(!MySwitch.isDXSDK){
						MyMainMenu.me.initLibao2(false);
					}else if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(2,1,0));
					MyData.gameData.setRoleSelectId(2);
					paySuccessStr = ",电眼男神";
					if(!MySwitch.isDXSDK){
						MyMainMenu.me.initLibao2(false);
					}else if(MyMainMenu.me.libaoTop != null)
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					if(MyMainMenu.saleID == 5){
						MyMainMenu.me.clearSale();
					}
				}
			}
			break;
		// Adds 20 levels to the selected role, with a cap per role: 80 for role 0, 100 for role 1
		// and 120 for role 2. Any other selected id gets no levels but still gets the active
		// value, gold and medals below. For example, role 1 at level 90 becomes min(100, 110) =
		// 100.
		case PP_ROLEMAXRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0()+20));
				break;
			case 1:
				MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1()+20));
				break;
			case 2:
				MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2()+20));
				break;
			default:
				break;
			}
			// giftNum rises only while activeValue is below 600, checked before the increase. At
			// 550 the player gains one gift and activeValue is capped at 600; at 600 there is no
			// gift and the value stays 600.
			if(MyData.gameData.getActiveValue() < 600){
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			}
			MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue()+100, 600));
			MyMainMenu.saveMedalData(13, 0);
			MyMainMenu.saveMedalData(15, 0);
			MyMainMenu.saveMedalData(17, 0);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			break;
		// Marks role 1 owned and calls buyRoleSuccess whether or not it was owned already, then
		// rebuilds the menu bar.
		case PP_TeHuiLibao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Rank variant with the same goods and role flag, but without buyRoleSuccess; MyRank.me
		// updates the screen.
		case PP_TeHuiLibaoRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			MyRank.me.buyLibaoSuccess();
			break;
		// Adds no spendRMB; it grants the goods and marks the pack as taken. When
		// MySwitch.isNotice2 is on, goNotice is shown. Otherwise buyLabel is shown and the hint
		// gains a draw-code suffix chosen by MySwitch.isOppo. The WeiXin button is hidden in both
		// paths.
		case PP_WeiXinLiBao:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setGetWeiXinLiBao(true);
			if(MySwitch.isNotice2)
				MyMainMenu.me.goNotice.setVisible(true);
			else{
				if(MySwitch.isOppo){
					paySuccessStr = ",抽奖码：oppoatm";
				}else{
					paySuccessStr = ",抽奖码：ATMPK";
				}
				MyMainMenu.me.buyLabel.setVisible(true);
			}
			MyMainMenu.me.yes_WeiXinButton.setVisible(false);
			break;
		// No compensation case touches the UI; only the sound, hint and save after the switch
		// follow.
		case PP_DiamondCompensation1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			break;
		case PP_DiamondCompensation2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			break;
		case PP_DiamondCompensation3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			break;
		case PP_DiamondCompensation4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
			break;
		// Unlike PP_TYGIFTSRank, this grants mount 0 regardless of MySwitch.isYDUser. It goes
		// through buyMount, then selects and rides the mount.
		case pp_TYLBCompensation:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
				MyData.gameData.setBuyTiYanLiBao(true);
				if(!MyData.gameData.isMountPurchased_0()){
					MyMainMenu.me.buyMount(new MyMount(0,1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					paySuccessStr = ",亚特迪斯";		
				}
			break;
		// Same goods and role grant as PP_TeHuiLibao, without the menu-bar rebuild.
		case PP_TeHuiLibaoGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			break;
		// Rank variant of PP_GIFTSone: it only sets owned flags. There are no buyMount or
		// buyRoleSuccess calls and no role selection.
		case PP_GIFTSoneRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			MyMainMenu.saveMedalData(9,0);
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_3()){
					MyData.gameData.setRolePurchased_3(true);
					paySuccessStr = ",boss姐姐";
				}else if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					paySuccessStr = ",小包";
					// saleID is shared with MyMainMenu. After role 1 is granted here, it becomes 0
					// if mount 2 is owned and 5 otherwise.
					if(MyData.gameData.isMountPurchased_2()){
						MyMainMenu.saleID = 0;
					}else{
						MyMainMenu.saleID = 5;
					}
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// Rank variant of PP_GIFTStwo: it sets owned flags without buyMount, buyRoleSuccess or
		// selection, then hands off to MyRank.me.
		case PP_GIFTStwoRank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
			if(!MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
					paySuccessStr = ",冰霜之灵";
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					paySuccessStr = ",电眼男神";
					if(MyData.gameData.isRolePurchased_2()){
						MyMainMenu.saleID = 0;
					}else{
						MyMainMenu.saleID = 4;
					}
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// On the first purchase (isBuyGGHDLibao false), this unlocks role 1, or role 2 if role 1
		// is owned, then sets the flag even when both roles were owned. Later purchases can unlock
		// only role 2. Medal 9 is saved on every path.
		case PP_GGHuoDongLiBao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			if(!MyData.gameData.isBuyGGHDLibao()){
				if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
					MyMainMenu.saveMedalData(14,0);
					MyData.gameData.setRoleSelectId(1);
					paySuccessStr = ",赛罗奥特曼";
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16,0);
					MyData.gameData.setRoleSelectId(2);
					paySuccessStr = ",贝利亚奥特曼";
					if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
				}
				MyData.gameData.setisBuyGGHDLibao(true);
			}else if(!MyData.gameData.isRolePurchased_2()){
				MyData.gameData.setRolePurchased_2(true);
				MyMainMenu.saveMedalData(16,0);
				MyData.gameData.setRoleSelectId(2);
				paySuccessStr = ",贝利亚奥特曼";
				if(MyMainMenu.saleID == 4){
					MyMainMenu.me.clearSale();
				}
			}
			MyMainMenu.saveMedalData(9,0);
			break;
		// VIP adds 6 to spendRMB. Only when MyMainMenu.vipEx exists is it removed from the top
		// layer and rebuilt through initVIP.
		case PP_GGVIP:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setVIP(true);
			if(MyMainMenu.vipEx != null){
				GStage.removeActor(GLayer.top, MyMainMenu.vipEx);
				MyMainMenu.initVIP();
			}
			break;
		// Marks roles 1 to 4 owned at once and adds no spendRMB. roleOrMountgift is removed if
		// present, and sale id 4 is cleared.
		case PP_GGRoles:
			MyData.gameData.setRolePurchased_1(true);
			MyData.gameData.setRolePurchased_2(true);
			MyData.gameData.setRolePurchased_3(true);
			MyData.gameData.setRolePurchased_4(true);
			
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(16, 0);
			if(MyMainMenu.roleOrMountgift != null)
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			if(MyMainMenu.saleID == 4){
				MyMainMenu.me.clearSale();
			}
			break;
		// Marks mounts 0 to 3 owned at once, saves three medals, removes roleOrMountgift if
		// present and clears sale id 5.
		case PP_GGMounts:
			MyData.gameData.setMountPurchased_0(true);
			MyData.gameData.setMountPurchased_1(true);
			MyData.gameData.setMountPurchased_2(true);
			MyData.gameData.setMountPurchased_3(true);
			
			MyMainMenu.saveMedalData(18, 0);
			MyMainMenu.saveMedalData(20, 0);
			MyMainMenu.saveMedalData(22, 0);
			if(MyMainMenu.roleOrMountgift != null)
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			if(MyMainMenu.saleID == 5){
				MyMainMenu.me.clearSale();
			}
			break;
		// Indexes 35 and 36 grant identical goods; 35 rebuilds the menu bar and 36 hands off to
		// MyRank.me.
		case PP_FIVETEEN:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+150);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_FIVETEEN_RANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+150);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			MyRank.me.buyLibaoSuccess();
			break;
		// Indexes with no case still get the dayPay increase, analytics, sound, hint, save and
		// gate reset.
		default:
			break;
		}
		GSound.playSound("u_shoping.ogg");

		// The hint is shown with MyMainMenu.buyFont in white, using 60 as the last argument.
		MyMainMenu.hint(BUY_INFO[payIndex]+paySuccessStr, MyMainMenu.buyFont, Color.WHITE, 60);
		// Saved after the switch so every case's changes reach the record; PP_TYGIFTS is saved
		// twice.
		GRecord.writeRecord(0, MyData.gameData);
		// The gate reopens only after the grant and the save.
		isCanSend = true;
	}
	
	// Grants the purchased items without refreshing the menus and without resetting isCanSend
	public static void sendFailBuchang() {
		// Same opening as sendSuccess: dayPay, analytics and the empty suffix. It throws just as
		// early for an index outside 0 to 36.
		MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
		String paySuccessStr = "";
		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend(BUY_NAME[payIndex]);
			UMGameAgent.pay(BUY_PRICE[payIndex], BUY_NAME[payIndex], 1, BUY_PRICE[payIndex], MyMainMenu.paySource);
		}
		switch (payIndex) {
		// Saves inside the case as sendSuccess does, with no layer or menu changes.
		case PP_TYGIFTS:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			MyData.gameData.setGold(MyData.gameData.getGold()+6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setBuyTiYanLiBao(true);
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_TYGIFTSGG:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			MyData.gameData.setGold(MyData.gameData.getGold()+6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setBuyTiYanLiBao(true);
			break;
		// Same goods and isYDUser mount-0 rule as in sendSuccess, without notifying MyRank.
		case PP_TYGIFTSRank:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			if(MySwitch.isYDUser && !MyData.gameData.isMountPurchased_0()){
				MyMainMenu.saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				paySuccessStr = ",亚特迪斯";
			}
			break;
		// Diamond packs with the same amounts as sendSuccess and no menu-bar rebuild.
		case PP_DIAMOND1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			break;
		case PP_DIAMOND2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			break;
		case PP_DIAMOND3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			break;
		case PP_DIAMOND4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
			break;
		case PP_DIAMOND5:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+68);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+900);
			break;
		case PP_DIAMOND6:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+168);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2480);
			break;
		// Unlike sendSuccess, this path gives no mount when MySwitch.isAddTenLibao is on. When it
		// is off, the code flags role 3, then role 1, and selects the granted role without calling
		// buyRoleSuccess.
		case PP_GIFTSone:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			MyMainMenu.saveMedalData(9,0);
			if(!MySwitch.isAddTenLibao){
				if(!MyData.gameData.isRolePurchased_3()){
					MyData.gameData.setRolePurchased_3(true);
					MyData.gameData.setRoleSelectId(3);
					paySuccessStr = ",boss姐姐";
				}else if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.saveMedalData(14,0);
					MyData.gameData.setRoleSelectId(1);
					paySuccessStr = ",小包";
				}
			}
			break;
		// Ignores MySwitch.isAddTenLibao and always tries role 3, then role 1.
		case PP_GIFTSoneGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			if(!MyData.gameData.isRolePurchased_3()){
				MyData.gameData.setRolePurchased_3(true);
				MyData.gameData.setRoleSelectId(3);
				paySuccessStr = ",boss姐姐";
			}else if(!MyData.gameData.isRolePurchased_1()){
				MyData.gameData.setRolePurchased_1(true);
				MyData.gameData.setRoleSelectId(1);
				paySuccessStr = ",小包";
			}
			MyMainMenu.saveMedalData(9,0);
			break;
		// Both indexes share one body that ignores MySwitch.isAddTenLibao: mount 1 first, selected
		// and ridden, then role 2.
		case PP_GIFTStwoGG:
		case PP_GIFTStwo:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
			if(!MyData.gameData.isMountPurchased_1()){
				MyMainMenu.saveMedalData(20,0);
				MyData.gameData.setMountPurchased_1(true);
				MyData.gameData.setMountSelectId(1);
				MyData.gameData.setTakeMount(true);
				paySuccessStr = ",冰霜之灵";
			}else if(!MyData.gameData.isRolePurchased_2()){
				MyData.gameData.setRolePurchased_2(true);
				MyData.gameData.setRoleSelectId(2);
				paySuccessStr = ",电眼男神";
			}
			break;
		// Same level caps and active-value rule as in sendSuccess; for example, role 2 at level
		// 110 becomes min(120, 130) = 120.
		case PP_ROLEMAXRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0()+20));
				break;
			case 1:
				MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1()+20));
				break;
			case 2:
				MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2()+20));
				break;
			default:
				break;
			}
			if(MyData.gameData.getActiveValue() < 600){
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			}
			MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue()+100, 600));
			MyMainMenu.saveMedalData(13, 0);
			MyMainMenu.saveMedalData(15, 0);
			MyMainMenu.saveMedalData(17, 0);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			break;
		// Role 1 flag and medals, without buyRoleSuccess or a menu refresh.
		case PP_TeHuiLibao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			break;
		case PP_TeHuiLibaoRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			break;
		// Grants only the goods and the taken flag; no notice, label or button changes and no
		// suffix.
		case PP_WeiXinLiBao:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setGetWeiXinLiBao(true);
			break;
		case PP_DiamondCompensation1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			break;
		case PP_DiamondCompensation2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			break;
		case PP_DiamondCompensation3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			break;
		case PP_DiamondCompensation4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
			break;
		// Grants mount 0 by flag, selection and riding, without calling buyMount.
		case pp_TYLBCompensation:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			if(!MyData.gameData.isMountPurchased_0()){
				MyMainMenu.saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				paySuccessStr = ",亚特迪斯";
			}
			break;
		case PP_TeHuiLibaoGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			break;
		// Same flag-only logic as the sendSuccess rank case, without the saleID updates or the
		// MyRank call.
		case PP_GIFTSoneRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			MyMainMenu.saveMedalData(9,0);
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_3()){
					MyData.gameData.setRolePurchased_3(true);
					paySuccessStr = ",boss姐姐";
				}else if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					paySuccessStr = ",小包";
				}
			}
			break;
		// Sets flags without the saleID change made in the sendSuccess rank case.
		case PP_GIFTStwoRank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
			if(!MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					MyMainMenu.saveMedalData(20,0);
					MyData.gameData.setMountPurchased_1(true);
					paySuccessStr = ",冰霜之灵";
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					paySuccessStr = ",电眼男神";
				}
			}
			break;
		// Same as sendSuccess, including its buyRoleSuccess and clearSale calls, so this branch
		// still needs MyMainMenu.me.
		case PP_GGHuoDongLiBao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
			MyData.gameData.setGold(MyData.gameData.getGold()+8888);
			MyData.gameData.setPower(MyData.gameData.getPower()+10);
			MyData.gameData.setShield(MyData.gameData.getShield()+10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
			if(!MyData.gameData.isBuyGGHDLibao()){
				if(!MyData.gameData.isRolePurchased_1()){
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
					MyMainMenu.saveMedalData(14,0);
					MyData.gameData.setRoleSelectId(1);
					paySuccessStr = ",赛罗奥特曼";
				}else if(!MyData.gameData.isRolePurchased_2()){
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16,0);
					MyData.gameData.setRoleSelectId(2);
					paySuccessStr = ",贝利亚奥特曼";
					if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
				}
				MyData.gameData.setisBuyGGHDLibao(true);
			}else if(!MyData.gameData.isRolePurchased_2()){
				MyData.gameData.setRolePurchased_2(true);
				MyMainMenu.saveMedalData(16,0);
				MyData.gameData.setRoleSelectId(2);
				paySuccessStr = ",贝利亚奥特曼";
				if(MyMainMenu.saleID == 4){
					MyMainMenu.me.clearSale();
				}
			}
			MyMainMenu.saveMedalData(9,0);
			break;
		// Sets VIP without rebuilding the VIP panel.
		case PP_GGVIP:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setVIP(true);
			break;
		// Sets role flags and medals without touching roleOrMountgift or the sale.
		case PP_GGRoles:
			MyData.gameData.setRolePurchased_1(true);
			MyData.gameData.setRolePurchased_2(true);
			MyData.gameData.setRolePurchased_3(true);
			MyData.gameData.setRolePurchased_4(true);
			
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(16, 0);
			break;
		// Sets mount flags and medals without touching roleOrMountgift or the sale.
		case PP_GGMounts:
			MyData.gameData.setMountPurchased_0(true);
			MyData.gameData.setMountPurchased_1(true);
			MyData.gameData.setMountPurchased_2(true);
			MyData.gameData.setMountPurchased_3(true);
			
			MyMainMenu.saveMedalData(18, 0);
			MyMainMenu.saveMedalData(20, 0);
			MyMainMenu.saveMedalData(22, 0);
			break;
		case PP_FIVETEEN:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+150);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			break;
		case PP_FIVETEEN_RANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+150);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			break;
		default:
			break;
		}
		// Sound, hint and save follow as in sendSuccess.
		GSound.playSound("u_shoping.ogg");

		MyMainMenu.hint(BUY_INFO[payIndex]+paySuccessStr, MyMainMenu.buyFont, Color.WHITE, 60);
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Handles a failed payment. Only the rank indexes 9, 10, 21, 29 and 36 notify
	 * MyRank.me.buyLiBaoFail; PP_ROLEMAXRANK (19) is not among them. Nothing is granted and dayPay
	 * is left as it was.
	 */
	public static void sendFail() {
		switch (payIndex) {
		case PP_TYGIFTSRank:
		case PP_GIFTSoneRANK:
		case PP_TeHuiLibaoRANK:
		case PP_GIFTStwoRank:
		case PP_FIVETEEN_RANK:
			MyRank.me.buyLiBaoFail();
			break;
		default:
			break;
		}
		// Every failure reopens the gate, including indexes that need no screen update.
		isCanSend = true;
	}

	/**
	 * Single-method callback held by setMessage. Its send() takes no arguments, so any context
	 * must come from the static fields of this class.
	 */
	public interface AndroidMessage {
		public void send();
	}
}
