package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;

/** The group that holds a background's particle sprites. */
public class GEffectGroup extends Group {
}
