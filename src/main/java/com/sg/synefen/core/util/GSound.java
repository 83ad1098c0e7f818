package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

public class GSound {
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	/** Plays a sound asset by its file name; each file is loaded once. */
	public static void playSound(String name) {
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(GRes.openFileHandle(name));
			sounds.put(name, sound);
		}
		sound.play();
	}
}
