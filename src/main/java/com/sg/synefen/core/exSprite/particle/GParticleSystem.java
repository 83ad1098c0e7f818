/*
 * Loads one particle effect file, taking its images from an atlas cached by GAssetsManager. It
 * hands out pooled copies of the effect as GParticleSprite actors, placed in a group the caller
 * gives.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

/**
 * Pooled particle effects of one effect file, with their images from one atlas.
 */
public class GParticleSystem {
	private final ParticleEffect prototype = new ParticleEffect();
	private final ParticleEffectPool pool;

	/**
	 * initialCapacity presizes the pool's free list, and max caps how many freed effects it keeps
	 * for reuse.
	 */
	public GParticleSystem(String effectFile, String atlasPack, int initialCapacity, int max) {
		prototype.load(GRes.openFileHandle(effectFile), GAssetsManager.getTextureAtlas(atlasPack));
		pool = new ParticleEffectPool(prototype, initialCapacity, max);
	}

	/** Additive blending for the effect's particles. */
	public void setToAdditiveGroup(boolean additive) {
		// Only the prototype changes here. The pool copies the prototype when it makes a new
		// effect, so effects already made, in use or free, keep their old setting.
		for (ParticleEmitter emitter : prototype.getEmitters()) {
			emitter.setAdditive(additive);
		}
	}

	public void setLoop(boolean loop) {
		for (ParticleEmitter emitter : prototype.getEmitters()) {
			emitter.setContinuous(loop);
		}
	}

	public GParticleSprite create(float x, float y, Group parent) {
		// The effect is started at once. The caller's GParticleSprite.free later returns it to
		// this pool.
		ParticleEffectPool.PooledEffect effect = pool.obtain();
		effect.start();
		GParticleSprite sprite = new GParticleSprite(effect);
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
