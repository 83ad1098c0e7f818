// The start: MainActivity under Robolectric, the host here. No GL surface is made there, so this
// does the renderer's part: it hands the backend the GL stand-in from stubs/ and a surface of the
// stage's size (the backend then calls create() and resize()), and draws one frame (render()). It
// prints what the game then has on its stage. Tests start the game through startGame().
package com.sg.welnotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import javax.microedition.khronos.opengles.GL10;

import stub.GL20Stub;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public static ActivityController<MainActivity> startGame() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Object gl = GL20Stub.create();
		Gdx.gl = Gdx.gl20 = (GL20) gl;
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceChanged((GL10) gl, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		graphics.onDrawFrame((GL10) gl);
		ShadowLooper.idleMainLooper();
		return controller;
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
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("dialog: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle() : "none"));
		print(MyMainMenu.menuBar.getStage().getRoot(), "");
	}
}
