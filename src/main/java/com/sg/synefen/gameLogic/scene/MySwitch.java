/*
 * Static channel flags and device strings, set and read by other code; there is no logic here.
 * Only isStatistics starts true. The other flags start false, channel starts at 0, and the strings
 * stay null until assigned.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 渠道开关
 */
public class MySwitch {
	public static boolean isStatistics = true;
	public static boolean isNetwork;
	public static byte channel;
	public static String tmDevice;
	public static String tmSerial;
	public static String aboutString;

	public static boolean isOppo;
	public static boolean is360;
	public static boolean isAdvertisement;
	public static boolean isBuyTiYanLiBao;
	public static boolean isCompanyLOGO;
	public static boolean isOperatorsLOGO;
	public static boolean isMoreGame;
	public static boolean isExitGame;
	public static boolean isDX;
	public static boolean isDXSDK;
	public static boolean isYYLB;
	public static boolean isYDUser;
	public static boolean isAddTenLibao;
	public static boolean isNotice2;
}
