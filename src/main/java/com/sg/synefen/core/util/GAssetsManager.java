/*
 * Caches texture atlases by pack file name, so each pack is loaded once and shared until
 * unloadTextureAtlas removes and disposes it.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

public class GAssetsManager {
	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

	/** The atlas of that pack file, loaded on its first use. */
	public static TextureAtlas getTextureAtlas(String pack) {
		TextureAtlas atlas = atlases.get(pack);
		if (atlas == null) {
			atlas = new TextureAtlas(GRes.openFileHandle(pack));
			atlases.put(pack, atlas);
		}
		return atlas;
	}

	public static void unloadTextureAtlas(String pack) {
		// Disposing frees the atlas textures, so regions and animations taken from it must be out
		// of use first. A later get loads the pack anew.
		TextureAtlas atlas = atlases.remove(pack);
		if (atlas != null) {
			atlas.dispose();
		}
	}
}
