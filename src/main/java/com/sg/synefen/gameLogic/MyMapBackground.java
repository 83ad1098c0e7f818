/*
 * Builds a scrolling, layered map background from the MyData.bgData entry for a background id.
 * loadData must run before init, because init picks its atlas from the fields that loadData fills.
 * For each element, init makes loopNum copies (images, animation sprites or particle emitters),
 * each one loopLength further left, and gives them a repeating move one loopLength right followed
 * by a snap back. freeMapbg returns the children, frees particles, unloads the animation pack and
 * the atlas chosen by MyRank.tempBgIndex, and then nulls every atlas field.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.scene.MyRank;

public class MyMapBackground extends GGroupEx {
	/**
	 * These are the type codes read from each bgElement, and they select the branch in init.
	 */
	private static final byte BG_IMAGE = 0;
	private static final byte BG_ANIMATION = 1;
	private static final byte BG_PARTICLE = 2;

	private TextureAtlas bgAtlas;
	private int id;
	private GEffectGroup particleGroup;
	private String bgAnimationPack;
	private TextureAtlas bgAtlas1;
	private TextureAtlas bgAtlas2;
	private TextureAtlas bgAtlas3;
	private TextureAtlas bgAtlas4;
	private TextureAtlas bgAtlasSky;
	/**
	 * Counts of the children freed by kind in freeMapbg.
	 */
	int imgNum;
	int spriteNum;
	int groupNum;

	public void loadData() {
		
		bgAtlas1 = GAssetsManager.getTextureAtlas("bg1.pack");
		bgAtlas2 = GAssetsManager.getTextureAtlas("bg2.pack");
		bgAtlas3 = GAssetsManager.getTextureAtlas("bg3.pack");
		bgAtlas4 = GAssetsManager.getTextureAtlas("bg4.pack");
		bgAtlasSky = GAssetsManager.getTextureAtlas("bgsky.pack");
	}

	// 初始化背景数据
	public void init(int bgID) {	

		id = bgID;
		// bgID is 1-based, so id 1 reads element 0.
		MyData.BGData bg = MyData.bgData.get(bgID - 1);
		particleGroup = new GEffectGroup();
		// An id outside 1..5 leaves bgAtlas with whatever value it had before.
		switch (id) {
		case 1:
			bgAtlas = bgAtlas1;
			break;
		case 2:
			bgAtlas = bgAtlas2;
			break;
		case 3:
			bgAtlas = bgAtlas3;
			break;
		case 4:
			bgAtlas = bgAtlas4;
			break;
		case 5:
			bgAtlas = bgAtlasSky;
			break;
		default:
			break;
		}

		for (int i = 0; i < bg.bgElement.length; i++) {
			int type = bg.bgElement[i].type;
			// 循环长度
			int loopLength = bg.bgElement[i].loopLength;
			// 循环次数
			int loopNum = bg.bgElement[i].loopNum;
			// 循环一次所用的时间
			float loopTime = bg.bgElement[i].loopTime;
			float x = bg.bgElement[i].x;
			float y = bg.bgElement[i].y;
			String imageName = bg.bgElement[i].imageName;
			switch (type) {
			case BG_IMAGE:
				for (int j = 0; j < loopNum; j++) {
					TextureAtlas.AtlasRegion aRegion = bgAtlas
							.findRegion(imageName);
					// Worked case with x=0, loopLength=800, loopNum=2: copy j=0 sits at 0 and
					// moves to 800, and copy j=1 sits at -800 and moves to 0. Each then snaps
					// back, so the two tiles cover the view as they scroll.
					MyPoolImage img = MyPoolImage.getInstance(aRegion, x - j
							* loopLength, y, 0, null, 0);
					Action action = getLoopAction(x - j * loopLength
							+ loopLength, x - j * loopLength, y, loopTime);
					img.addAction(action);
					addActor(img);
				}
				break;
			case BG_ANIMATION:
				bgAnimationPack = bg.animationPack;
				GAnimationManager
						.load(bgAnimationPack);
				for (int j = 0; j < loopNum; j++) {
					 MyPoolSprite sprite = MyPoolSprite.getInstance(bg.animationPack,imageName, x
			                 - j * loopLength, y, null,-1);
					Action action = getLoopAction(x - j * loopLength
							+ loopLength, x - j * loopLength, y, loopTime);
					sprite.addAction(action);
					addActor(sprite);
				}
				break;
			case BG_PARTICLE:

				// Particles are skipped entirely in fluency mode, and particleGroup is then never
				// added as a child.
				if (!MyData.gameData.isFluency()) {

					// Here the whole group slides from 0 to loopLength and carries every emitter
					// with it; a zero length leaves the group still.
					if (loopLength != 0) {
						particleGroup.addAction(getLoopAction(loopLength, 0, 0,
								loopTime));
					}
					for (int j = 0; j < loopNum; j++) {
						GParticleSystem particle = new GParticleSystem(
								imageName + ".p", "particle.pack", 5, 20);
						particle.setToAdditiveGroup(true);
						particle.setLoop(true);							
						particle
								.create(x - j * loopLength, y, particleGroup);
					}
					addActor(particleGroup);
				}
				break;
			default:
				break;
			}
		}

	}

	public int getId() {
		return id;
	}

	public void run() {

	}

	/**
	 * A repeat count of -1 is libGDX's FOREVER, and the zero-duration moveTo snaps the actor back
	 * to resetX at once.
	 */
	private Action getLoopAction(float toX, float resetX, float y, float time) {
		Action move = Actions.moveTo(toX, y, time);
		Action reset = Actions.moveTo(resetX, y, 0);
		return Actions.repeat(-1, Actions.sequence(move, reset));
	}

	@Override
	public void free() {
		clearChildren();
		// Nulling the pack name stops a later free or freeMapbg from unloading it a second time.
		if (null != bgAnimationPack) {
			GAnimationManager
					.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
	}
	
	public void freeMapbg() {

		imgNum = 0;
		spriteNum = 0;
		Actor actor = null;
		int i = 0;
		SnapshotArray<Actor> children = getChildren();
		// Each matched branch steps i back, because the child that was taken out lets the next
		// child move into slot i; unmatched children stay and are skipped over.
		for (i = 0; i < children.size; i++) {
			actor = children.get(i); // 取背景的子元素
			// The test compares exact classes, so subclasses of these types do not match.
			if (actor.getClass() == MyPoolImage.class) {
				((MyPoolImage) actor).free();
				i--;
				imgNum++;
			} else if (actor.getClass() == MyPoolSprite.class) {
				((MyPoolSprite) actor).free();
				i--;
				spriteNum++;
			} else if (actor.getClass() == GGroupEx.class) {
				GGroupEx g = (GGroupEx) actor;
				g.clear();
				g.remove();
				i--;
				groupNum++;
			}
		}
		// Particles are freed in place and are only detached by the clear that follows.
		for(i=0;i<particleGroup.getChildren().size;i++){
			( (GParticleSprite)particleGroup.getChildren().get(i) ).free();
		}
		particleGroup.clear();
		particleGroup.remove();
		
		// The order is: stop the scroll actions, drop the children, then detach this group from
		// its parent.
		clearActions();
		clear();
		remove();
		clearChildren();
		if (null != bgAnimationPack) {
			GAnimationManager
					.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
		unloadTextureAtlas();
	}

	/**
	 * The atlas to unload is chosen by MyRank.tempBgIndex rather than by this background's id. All
	 * five fields are nulled afterwards, so loadData must run again before the next init.
	 */
	public void unloadTextureAtlas() {
		switch (MyRank.tempBgIndex) {
			
			case 1:
				GAssetsManager.unloadTextureAtlas("bg1.pack");
				break;
			case 2:
				GAssetsManager.unloadTextureAtlas("bg2.pack");
				break;
			case 3:
				GAssetsManager.unloadTextureAtlas("bg3.pack");
				break;
			case 4:
				GAssetsManager.unloadTextureAtlas("bg4.pack");
				break;
			case 6:
				GAssetsManager.unloadTextureAtlas("bgsky.pack");
				break;
			default:
				break;
		}
		bgAtlas1 = null;
		bgAtlas2 = null;
		bgAtlas3 = null;
		bgAtlas4 = null;
		bgAtlasSky = null;
	}

}
