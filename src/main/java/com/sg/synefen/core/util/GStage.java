/*
 * Keeps one static Stage with a StretchViewport of the given world size, and routes input to it.
 * The stage gets one Group per GLayer, added in enum order, so later layers draw over earlier
 * ones. init must run before any other method here, because each of them uses stage or layers.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The game's one stage: a group per GLayer, drawn in the enum's order.
 */
public class GStage {
	private static Stage stage;
	private static Group[] layers;

	public static void init(float width, float height) {
		stage = new Stage(new StretchViewport(width, height));
		layers = new Group[GLayer.values().length];
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new Group();
			stage.addActor(layers[layer.ordinal()]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static void resize(int width, int height) {
		// StretchViewport keeps the world size given to init, whatever the window size. true
		// recentres the camera on that world.
		stage.getViewport().update(width, height, true);
	}

	public static void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		layers[layer.ordinal()].removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		layers[layer.ordinal()].clearChildren();
	}
}
