package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GGroupEx extends Group {
	/** Lets go of what the group holds. */
	public void free() {
		clearChildren();
	}
}
