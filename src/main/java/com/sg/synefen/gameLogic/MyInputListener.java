package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/** 按钮的触摸监听，由调用者重写 touchDown 与 touchUp */
public class MyInputListener extends InputListener {
}
