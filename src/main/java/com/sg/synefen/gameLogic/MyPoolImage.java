package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;

/** A pooled image. */
public class MyPoolImage extends Image {
	private static final Pool<MyPoolImage> pool = new Pool<MyPoolImage>() {
		@Override
		protected MyPoolImage newObject() {
			return new MyPoolImage();
		}
	};

	/** anchor 0: (x, y) is the lower left corner; a parent that is not null gets the image. */
	public static MyPoolImage getInstance(AtlasRegion region, float x, float y, int anchor, Group parent, int layer) {
		MyPoolImage img = pool.obtain();
		img.setDrawable(new TextureRegionDrawable(region));
		img.setSize(img.getPrefWidth(), img.getPrefHeight());
		img.setPosition(x, y);
		if (parent != null) {
			parent.addActor(img);
		}
		return img;
	}

	/** Back to the pool, out of its parent. */
	public void free() {
		remove();
		clearActions();
		pool.free(this);
	}
}
