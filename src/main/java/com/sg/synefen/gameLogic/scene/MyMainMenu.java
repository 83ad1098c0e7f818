/*
 * Builds the main menu onto the static GStage layers when constructed. It adds a menu bar with
 * gold, diamond and power; a head panel with name, role and mount; and a purchase group with a
 * hidden bought label and a hidden notice. A sale panel is added only when saleID is not 0. Static
 * fields hold the latest instance, the shared atlas and font, and groups other code reaches.
 * GStage.init and MyData.gameData must be in place before construction, and dialog too when the
 * record has no name.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;

/**
 * 主菜单
 */
public class MyMainMenu {
	public static MyMainMenu me;
	/** 登陆取名窗口 */
	public static GDialog dialog;
	/** 弹窗遮罩的颜色 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.6f);
	public static TextureAtlas publicAtlas;
	public static boolean isCaseB;
	public static boolean isJiDi;
	public static GGroupEx menuBar;
	public static int paySource;
	public static BitmapFont buyFont;
	/** 0: no sale */
	public static int saleID;
	public static GGroupEx vipEx;
	public static GGroupEx roleOrMountgift;

	public GGroupEx libaoTop;
	public MyImgButton yes_WeiXinButton;
	public Label buyLabel;
	public MyImage goNotice;
	private GGroupEx choiceHead;
	private Label roleLabel;
	private Label mountLabel;
	private MyImage salePanel;

	/**
	 * The constructor sets publicAtlas and buyFont first, because the init methods and label()
	 * read them.
	 */
	public MyMainMenu() {
		me = this;
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		buyFont = new BitmapFont();
		initMenuBar();
		initChoiceHead();
		GGroupEx weiXin = new GGroupEx();
		yes_WeiXinButton = buyButton(GMessage.PP_WeiXinLiBao, 720, 20);
		buyLabel = label("bought", 720, 80);
		buyLabel.setVisible(false);
		goNotice = new MyImage(publicAtlas.findRegion("notice"), 640, 20, 0);
		goNotice.setVisible(false);
		weiXin.addActor(yes_WeiXinButton);
		weiXin.addActor(buyLabel);
		weiXin.addActor(goNotice);
		GStage.addToLayer(GLayer.ui, weiXin);
		if (saleID != 0) {
			salePanel = new MyImage(publicAtlas.findRegion("sale"), 720, 200, 0);
			GStage.addToLayer(GLayer.ui, salePanel);
		}
		// dialog must be set before this point. Otherwise a record without a name throws
		// NullPointerException here.
		if (MyData.gameData.getPlayerName() == null) {
			dialog.setName();
		}
	}

	/**
	 * Uses the static buyFont, so a MyMainMenu must have been constructed before this or initVIP
	 * is called.
	 */
	private static Label label(String text, float x, float y) {
		Label label = new Label(text, new Label.LabelStyle(buyFont, Color.WHITE));
		label.setPosition(x, y);
		// The name is the first word of the text, so "gold 120" is named "gold" and "VIP on" is
		// named "VIP".
		label.setName(text.split(" ")[0]);
		return label;
	}

	private MyImgButton buyButton(final int id, float x, float y) {
		MyImgButton button = new MyImgButton(publicAtlas.findRegion("buy"), publicAtlas.findRegion("buy_down"), x, y,
				"buy", 0);
		// Each listener keeps the id its button was built with. On every click the sound plays
		// first, then the message is sent.
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("u_buttom.ogg");
				GMessage.send(id);
			}
		});
		return button;
	}

	public void initMenuBar() {
		menuBar = new GGroupEx();
		menuBar.addActor(new MyImage(publicAtlas.findRegion("bar"), 0, 440, 0));
		menuBar.addActor(label("gold " + MyData.gameData.getGold(), 20, 450));
		menuBar.addActor(label("diamond " + MyData.gameData.getDiamond(), 300, 450));
		menuBar.addActor(label("power " + MyData.gameData.getPower(), 580, 450));
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/** 头像面板：玩家名、所选角色与坐骑 */
	public void initChoiceHead() {
		// The old panel is removed first, so rebuilding after a name or selection change leaves
		// one panel on the ui layer, not two.
		if (choiceHead != null) {
			choiceHead.remove();
		}
		choiceHead = new GGroupEx();
		choiceHead.addActor(new MyImage(publicAtlas.findRegion("head"), 20, 300, 0));
		String name = MyData.gameData.getPlayerName();
		choiceHead.addActor(label("name " + (name == null ? "" : name), 30, 390));
		roleLabel = label("role " + MyData.gameData.getRoleSelectId(), 30, 360);
		// While takeMount is false the label reads "mount " with no id.
		mountLabel = label("mount " + (MyData.gameData.isTakeMount() ? MyData.gameData.getMountSelectId() : ""), 30, 330);
		choiceHead.addActor(roleLabel);
		choiceHead.addActor(mountLabel);
		GStage.addToLayer(GLayer.ui, choiceHead);
	}

	public void buyRoleSuccess(MyRole role) {
		// roleLabel and mountLabel exist only once initChoiceHead has run, as the constructor
		// does.
		roleLabel.setText("role " + role.id);
	}

	public void buyMount(MyMount mount) {
		mountLabel.setText("mount " + mount.id);
	}

	/** 超值礼包 */
	public void initLibao1(boolean show) {
		initLibao(show, GMessage.PP_GIFTSoneGG);
	}

	/** 豪华礼包 */
	public void initLibao2(boolean show) {
		initLibao(show, GMessage.PP_GIFTStwoGG);
	}

	/**
	 * Any open gift panel is removed before a new one is shown, so one instance keeps at most one
	 * on the top layer. Passing show as false only closes the panel.
	 */
	private void initLibao(boolean show, int id) {
		if (libaoTop != null) {
			GStage.removeActor(GLayer.top, libaoTop);
			libaoTop = null;
		}
		if (show) {
			libaoTop = new GGroupEx();
			libaoTop.addActor(new MyImage(publicAtlas.findRegion("libao"), 274, 140, 0));
			libaoTop.addActor(buyButton(id, 384, 160));
			GStage.addToLayer(GLayer.top, libaoTop);
		}
	}

	public void clearSale() {
		// saleID 0 means no sale, so menus built after this call add no sale panel.
		saleID = 0;
		if (salePanel != null) {
			salePanel.remove();
			salePanel = null;
		}
	}

	/**
	 * This reads the VIP flag at call time. vipEx refers to the group made by the latest call.
	 */
	public static void initVIP() {
		vipEx = new GGroupEx();
		vipEx.addActor(label(MyData.gameData.isVIP() ? "VIP on" : "VIP off", 380, 240));
		GStage.addToLayer(GLayer.top, vipEx);
	}

	public static void saveMedalData(int medal, int value) {
		// This changes only the record in memory. Saving goes through GRecord.writeRecord.
		MyData.gameData.setMedalData(medal, value);
	}

	/** Shows the text above everything for time frames (60 a second). */
	public static void hint(String text, BitmapFont font, Color color, int time) {
		Label label = new Label(text, new Label.LabelStyle(font, color));
		// The label is centred from its preferred width, with its bottom at mid-height. A text 100
		// wide lands at x = (848 - 100) / 2 = 374, y = 240.
		label.setPosition((GMain.GAME_WIDTH - label.getPrefWidth()) / 2, GMain.GAME_HEIGHT / 2);
		// For example, time 90 waits 90 / 60 = 1.5 s, after which the label removes itself from
		// the stage.
		label.addAction(Actions.sequence(Actions.delay(time / 60f), Actions.removeActor()));
		GStage.addToLayer(GLayer.most, label);
	}
}
