package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** An image button that shows down while it is pressed. */
public class MyImgButton extends Button {
	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
		setPosition(x, y);
		setName(name);
	}
}
