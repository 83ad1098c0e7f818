/*
 * Builds MyMapBackground for a map id and checks the mix of pooled images, sprites and particle
 * groups among its children. It then moves the background one step, frees it, and checks that the
 * fluency setting leaves particles out. loadData runs before init. The background is put on the ui
 * layer so freeMapbg can be seen to detach it from a parent.
 */
package com.sg.synefen.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Json;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.welnotia.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapBackgroundTest {
	private final MyMapBackground bg = new MyMapBackground();

	@Before
	public void start() {
		Start.startGame();
	}

	/**
	 * Counts exact class matches only, so a subclass of the type is not counted.
	 */
	private int count(Class<?> type) {
		int n = 0;
		for (Actor actor : bg.getChildren()) {
			n += actor.getClass() == type ? 1 : 0;
		}
		return n;
	}

	@Test
	public void buildsMovesAndFreesABackground() {
		bg.loadData();
		bg.init(1);
		GStage.addToLayer(GLayer.ui, bg);
		assertEquals(1, bg.getId());
		assertEquals(4, count(MyPoolImage.class));
		assertEquals(2, count(MyPoolSprite.class));
		assertEquals(1, count(GEffectGroup.class));
		MyPoolImage second = (MyPoolImage) bg.getChildren().get(1);
		// The second image is the far layer and starts at x = -848.
		assertEquals(-848, second.getX(), 0);
		TextureRegion far = ((TextureRegionDrawable) second.getDrawable()).getRegion();
		assertEquals("far", ((AtlasRegion) far).name);
		GEffectGroup particles = (GEffectGroup) bg.getChildren().peek();
		assertTrue(particles.getChildren().first() instanceof GParticleSprite);
		bg.act(3);
		// act(3) moves it by 848 * 3 / 30 = 84.8, so it goes from -848 to -763.2.
		assertEquals(-848 + 848 * 3 / 30f, second.getX(), 0.01);

		// freeMapbg runs with tempBgIndex set to 1, the same id that was just built.
		MyRank.tempBgIndex = 1;
		bg.freeMapbg();
		assertNull(bg.getParent());
		assertEquals(0, bg.getChildren().size);
		assertNull(particles.getParent());
		assertEquals(0, particles.getChildren().size);
		assertNull(second.getParent());
		// A texture object handle of 0 shows that the far region's texture was disposed.
		assertEquals(0, far.getTexture().getTextureObjectHandle());
	}

	@Test
	public void fluencyLeavesParticlesOut() {
		// Replaces the whole save with one whose fluency is true; every other field keeps its
		// default.
		MyData.gameData = new Json().fromJson(MyData.GameData.class, "{fluency:true}");
		bg.loadData();
		bg.init(5);
		assertEquals(0, count(GEffectGroup.class));
		// Map 5 has five images and no particle group.
		assertEquals(5, count(MyPoolImage.class));
	}
}
