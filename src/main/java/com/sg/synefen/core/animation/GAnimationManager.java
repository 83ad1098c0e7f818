package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * Animation packs: atlases whose numbered regions of one name are the frames of that animation.
 */
public class GAnimationManager {
	private static final float FRAME_TIME = 0.1f;

	public static void load(String pack) {
		GAssetsManager.getTextureAtlas(pack);
	}

	public static void unload(String pack) {
		GAssetsManager.unloadTextureAtlas(pack);
	}

	public static Animation<TextureAtlas.AtlasRegion> getAnimation(String pack, String name) {
		return new Animation<TextureAtlas.AtlasRegion>(FRAME_TIME, GAssetsManager.getTextureAtlas(pack).findRegions(name));
	}
}
