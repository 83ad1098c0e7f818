/*
 * Static game data: the player's record and the background list from bgdata.json. GMain.create
 * fills both before the main menu reads them, taking the record from GRecord slot 0 or using a
 * fresh GameData. GameData is private fields behind accessors. GRecord writes and reads it with
 * libgdx Json, which works by reflection field by field, so a field's name is also its key in the
 * saved file.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.sg.synefen.core.util.GRes;

public class MyData {
	/** 玩家存档 */
	public static GameData gameData;
	/** 地图背景数据，bgID 从 1 开始 */
	public static Array<BGData> bgData;

	@SuppressWarnings("unchecked")
	public static void loadBgData() {
		// The element class argument tells Json what type to build for each entry. An Array
		// carries no element type of its own, so without it the entries would not become BGData.
		bgData = new Json().fromJson(Array.class, BGData.class, GRes.openFileHandle("bgdata.json"));
	}

	/**
	 * One background: the animation pack it uses and its elements. The fields are public and
	 * untyped beyond Java, and Json fills them by matching key names in bgdata.json.
	 */
	public static class BGData {
		public String animationPack;
		public BGElement[] bgElement;
	}

	public static class BGElement {
		/** 0 image, 1 animation, 2 particle */
		public int type;
		public int loopLength;
		public int loopNum;
		public float loopTime;
		public float x;
		public float y;
		public String imageName;
	}

	/** The player's record. */
	public static class GameData {
		/**
		 * This is null in a fresh record. MyMainMenu treats null as no name yet: it opens the name
		 * dialog and shows an empty name.
		 */
		private String playerName;
		/**
		 * A fresh record starts every count at 0 and every flag at false. The menu bar shows gold,
		 * diamond and power once, when it is built.
		 */
		private int dayPay, spendRMB, diamond, gold, power, shield, openDeathFly, openRelay;
		private boolean buyTiYanLiBao, getWeiXinLiBao, buyGGHDLibao, VIP, fluency, takeMount;
		private boolean mountPurchased_0, mountPurchased_1, mountPurchased_2, mountPurchased_3;
		private boolean rolePurchased_1, rolePurchased_2, rolePurchased_3, rolePurchased_4;
		/**
		 * The head panel shows roleSelectId, and shows mountSelectId only while takeMount is true.
		 */
		private int roleSelectId, mountSelectId, roleLev_0, roleLev_1, roleLev_2;
		private int activeValue, giftNum;
		/**
		 * The array has 32 slots, and getMedalData and setMedalData index it directly. A medal
		 * outside 0..31 throws ArrayIndexOutOfBoundsException. Reading a saved record replaces
		 * this array with the one that was saved.
		 */
		private int[] medalData = new int[32];

		public String getPlayerName() { return playerName; }
		public void setPlayerName(String playerName) { this.playerName = playerName; }
		public int getDayPay() { return dayPay; }
		public void setDayPay(int dayPay) { this.dayPay = dayPay; }
		public int getSpendRMB() { return spendRMB; }
		public void setSpendRMB(int spendRMB) { this.spendRMB = spendRMB; }
		public int getDiamond() { return diamond; }
		public void setDiamond(int diamond) { this.diamond = diamond; }
		public int getGold() { return gold; }
		public void setGold(int gold) { this.gold = gold; }
		public int getPower() { return power; }
		public void setPower(int power) { this.power = power; }
		public int getShield() { return shield; }
		public void setShield(int shield) { this.shield = shield; }
		public int getOpenDeathFly() { return openDeathFly; }
		public void setOpenDeathFly(int openDeathFly) { this.openDeathFly = openDeathFly; }
		public int getOpenRelay() { return openRelay; }
		public void setOpenRelay(int openRelay) { this.openRelay = openRelay; }
		public void setBuyTiYanLiBao(boolean buyTiYanLiBao) { this.buyTiYanLiBao = buyTiYanLiBao; }
		public void setGetWeiXinLiBao(boolean getWeiXinLiBao) { this.getWeiXinLiBao = getWeiXinLiBao; }
		public boolean isBuyGGHDLibao() { return buyGGHDLibao; }
		public void setisBuyGGHDLibao(boolean buyGGHDLibao) { this.buyGGHDLibao = buyGGHDLibao; }
		public boolean isVIP() { return VIP; }
		public void setVIP(boolean VIP) { this.VIP = VIP; }
		public boolean isFluency() { return fluency; }
		public boolean isTakeMount() { return takeMount; }
		public void setTakeMount(boolean takeMount) { this.takeMount = takeMount; }
		public boolean isMountPurchased_0() { return mountPurchased_0; }
		public void setMountPurchased_0(boolean b) { mountPurchased_0 = b; }
		public boolean isMountPurchased_1() { return mountPurchased_1; }
		public void setMountPurchased_1(boolean b) { mountPurchased_1 = b; }
		public boolean isMountPurchased_2() { return mountPurchased_2; }
		public void setMountPurchased_2(boolean b) { mountPurchased_2 = b; }
		public void setMountPurchased_3(boolean b) { mountPurchased_3 = b; }
		public boolean isRolePurchased_1() { return rolePurchased_1; }
		public void setRolePurchased_1(boolean b) { rolePurchased_1 = b; }
		public boolean isRolePurchased_2() { return rolePurchased_2; }
		public void setRolePurchased_2(boolean b) { rolePurchased_2 = b; }
		public boolean isRolePurchased_3() { return rolePurchased_3; }
		public void setRolePurchased_3(boolean b) { rolePurchased_3 = b; }
		public void setRolePurchased_4(boolean b) { rolePurchased_4 = b; }
		public int getRoleSelectId() { return roleSelectId; }
		public void setRoleSelectId(int roleSelectId) { this.roleSelectId = roleSelectId; }
		public int getMountSelectId() { return mountSelectId; }
		public void setMountSelectId(int mountSelectId) { this.mountSelectId = mountSelectId; }
		public int getRoleLev_0() { return roleLev_0; }
		public void setRoleLev_0(int lev) { roleLev_0 = lev; }
		public int getRoleLev_1() { return roleLev_1; }
		public void setRoleLev_1(int lev) { roleLev_1 = lev; }
		public int getRoleLev_2() { return roleLev_2; }
		public void setRoleLev_2(int lev) { roleLev_2 = lev; }
		public int getActiveValue() { return activeValue; }
		public void setActiveValue(int activeValue) { this.activeValue = activeValue; }
		public int getGiftNum() { return giftNum; }
		public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
		public int getMedalData(int medal) { return medalData[medal]; }
		public void setMedalData(int medal, int value) { medalData[medal] = value; }
	}
}
