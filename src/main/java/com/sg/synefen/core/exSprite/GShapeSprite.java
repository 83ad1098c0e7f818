/*
 * Actor that draws its bounds as a rectangle with a ShapeRenderer, filled or outlined, in its
 * colour with alpha scaled by parentAlpha.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle drawn in the actor's colour.
 */
public class GShapeSprite extends Actor {
	/**
	 * One renderer is shared by every instance. It is made on the first draw, not at construction,
	 * so a GL context only has to exist by then.
	 */
	private static ShapeRenderer renderer;
	private boolean filled;

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		this.filled = filled;
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// The batch is ended so its pending sprites flush before the shapes, keeping the draw
		// order. It is begun again afterwards so later actors can draw.
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(filled ? ShapeType.Filled : ShapeType.Line);
		renderer.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		renderer.rect(getX(), getY(), getWidth(), getHeight());
		renderer.end();
		batch.begin();
	}
}
