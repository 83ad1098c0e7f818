/*
 * Animated actor reused through a static libgdx Pool. getInstance builds a fresh Animation from a
 * pack region name, sizes the actor to frame 0 and restarts its clock; act advances the clock and
 * draw shows the frame for it. free takes the sprite off its parent and returns it to the pool.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.animation.GAnimationManager;

/** A pooled animated sprite from an animation pack. */
public class MyPoolSprite extends Actor {
	private static final Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>() {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};
	private Animation<AtlasRegion> animation;
	private boolean looping;
	private float stateTime;

	/** loopTimes -1: the animation loops for ever; a parent that is not null gets the sprite. */
	public static MyPoolSprite getInstance(String pack, String name, float x, float y, Group parent, int loopTimes) {
		MyPoolSprite sprite = pool.obtain();
		sprite.animation = GAnimationManager.getAnimation(pack, name);
		// Any other loopTimes plays the frames once and holds the last one. With 10 frames of 0.1
		// s, at 1.25 s a looping sprite shows frame 12 % 10 = 2, while a non-looping one stays on
		// frame 9.
		sprite.looping = loopTimes == -1;
		sprite.stateTime = 0;
		AtlasRegion frame = sprite.animation.getKeyFrame(0);
		// The size comes from frame 0 only. Later frames are drawn at their own region size from
		// the same corner.
		sprite.setBounds(x, y, frame.getRegionWidth(), frame.getRegionHeight());
		if (parent != null) {
			parent.addActor(sprite);
		}
		return sprite;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime, looping), getX(), getY());
	}

	/** Back to the pool, out of its parent. */
	public void free() {
		remove();
		clearActions();
		animation = null;
		pool.free(this);
	}
}
