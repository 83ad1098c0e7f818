/*
 * Loads an integer channel id from the "channel" key of config.ini into a static field and exposes
 * it through static getters next to three boolean flags. readConfig must run first, and until then
 * getChannelId returns 0.
 */
package com.sg.welnotia;

import com.badlogic.gdx.utils.StreamUtils;
import com.sg.synefen.core.util.GRes;

import java.io.InputStream;
import java.util.Properties;

public class ReadConfig {

	private static boolean isWDJ;
	private static boolean isAnzhi;
	private static boolean isParent;
	private static int channelId;

	public static void readConfig() {
		InputStream file = GRes.openFileHandle("config.ini").read();
		try {

			Properties prop = new Properties();
			prop.load(file);
			// If the key is missing or not an integer, Integer.valueOf throws, the trace is
			// printed and channelId keeps its earlier value.
			channelId = Integer.valueOf(prop.getProperty("channel"));
			System.out.println("channelId" + channelId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(file);
		}
	}

	public static boolean isAnzhi() {
		return isAnzhi;
	}

	public static boolean isWDJ() {
		return isWDJ;
	}

	public static boolean isParent() {
		return isParent;
	}

	public static int getChannelId() {
		return channelId;
	}

}
