// The start: MainActivity under Robolectric, the host here. No GL surface is made there, so this
// does the renderer's part (the GL stand-in from stubs/, create(), resize(), render()) and prints
// what the game then has on its stage. Tests start the game through startGame().
package com.sg.welnotia;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.GL20Stub;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public static MainActivity startGame() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Gdx.gl = Gdx.gl20 = GL20Stub.create();
		ApplicationListener game = activity.getApplicationListener();
		game.create();
		game.resize(848, 480);
		game.render();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	static void print(Actor actor, String indent) {
		System.out.println(indent + actor.getClass().getSimpleName() + (actor.getName() == null ? "" : " " + actor.getName())
				+ (actor instanceof Label ? " \"" + ((Label) actor).getText() + "\"" : "") + " at " + actor.getX() + ","
				+ actor.getY() + (actor.isVisible() ? "" : " (hidden)"));
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				print(child, indent + "  ");
			}
		}
	}

	@Test
	public void start() {
		startGame();
		System.out.println("channel " + MySwitch.channel + ", network " + MySwitch.isNetwork + ", device "
				+ MySwitch.tmDevice + ", model " + MySwitch.tmSerial);
		print(MyMainMenu.menuBar.getStage().getRoot(), "");
	}
}
