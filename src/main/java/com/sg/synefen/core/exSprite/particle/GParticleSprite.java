package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One pooled particle effect, updated and drawn at the actor's place.
 */
public class GParticleSprite extends Actor {
	private PooledEffect effect;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect != null) {
			effect.setPosition(getX(), getY());
			effect.update(delta);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect != null) {
			effect.draw(batch);
		}
	}

	/** Gives the effect back to its pool; the actor stays where it is. */
	public void free() {
		if (effect != null) {
			effect.free();
			effect = null;
		}
	}
}
