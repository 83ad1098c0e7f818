package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GRes {
	/** A file in the game's assets. */
	public static FileHandle openFileHandle(String name) {
		return Gdx.files.internal(name);
	}
}
