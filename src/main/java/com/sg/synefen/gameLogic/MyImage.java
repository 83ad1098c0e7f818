package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyImage extends Image {
	/** anchor 0: (x, y) is the lower left corner. */
	public MyImage(TextureRegion region, float x, float y, int anchor) {
		super(region);
		setPosition(x, y);
	}
}
