package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.sg.synefen.gameLogic.MyData;

/**
 * The player's records, one file per slot in the game's local storage.
 */
public class GRecord {
	private static FileHandle slotFile(int slot) {
		return Gdx.files.local("record" + slot + ".json");
	}

	public static void writeRecord(int slot, MyData.GameData data) {
		slotFile(slot).writeString(new Json().toJson(data), false, "UTF-8");
	}

	/** The record in that slot, or null when none was written. */
	public static MyData.GameData readRecord(int slot) {
		FileHandle file = slotFile(slot);
		return file.exists() ? new Json().fromJson(MyData.GameData.class, file) : null;
	}
}
