/*
 * Builds the mode-select menu and turns a slice through one of its buttons into a navigation
 * choice. onLoad creates two fonts, the background and four labeled buttons added to cutTargets,
 * each passed b(false). onReady starts a title modifier whose ShowButtonsListener calls
 * showButtons, passing b(true) to them. canSplit records the chosen button in levelIndex, and in
 * GameSession.mode for play modes, before splitting it. onLevelComplete then starts a second title
 * modifier whose HideMenuListener calls navigateBack, which reads levelIndex to pick the next
 * scene.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class ModeSelectScene2 extends SliceScene {
	/**
	 * Position of the arcade button; VER_OFF is also the levels button's y, while time trial and
	 * back use literal coordinates.
	 */
	static final float HOR_OFF = 26.0f;
	static final float VER_OFF = 174.0f;
	org.andengine.c.d.d arcadeButton;
	org.andengine.c.d.d levelsButton;
	org.andengine.c.d.d timeTrialButton;
	org.andengine.c.d.d backButton;
	org.andengine.c.d.d titleSprite;
	a_2 buttonFont;
	a_2 backFont;

	public ModeSelectScene2() {
		super();
	}

	@Override
	public void onLoad() {
		super.onLoad();

		org.andengine.opengl.a.b.a("font/");
		org.andengine.opengl.c.a.a.a_2 buttonFontTexture =
				new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
		buttonFont = org.andengine.opengl.a.b.a(
				activity.getFontManager(), buttonFontTexture, activity.getAssets(), "CFSamuraiBob.ttf",
				80f, true, org.andengine.f.d.a.B);
		buttonFont.d();
		// Uses the same file, size and texture dimensions as buttonFont; only the final argument
		// differs, C instead of B.
		org.andengine.opengl.c.a.a.a_2 backFontTexture =
				new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
		backFont = org.andengine.opengl.a.b.a( activity.getFontManager(), backFontTexture,
				activity.getAssets(), "CFSamuraiBob.ttf",  80, true, org.andengine.f.d.a.C);
		backFont.d();

		org.andengine.c.d.d background;
		background = activity.createSprite(0, 0, "gfx/bg_mainmenu.png");
		backLayer.b(background);

		arcadeButton = activity.createSprite(HOR_OFF, VER_OFF, "gfx/mainmenu_button_bg_blue.png");
		// canSplit matches the buttons by reference, so these fields must keep the same instances
		// that are added to cutTargets.
		cutTargets.add(arcadeButton);
		b_2 arcadeLabel = new b_2(
				arcadeButton.d()/2.0f, arcadeButton.e()/2.0f,
				buttonFont, "ARCADE",
				activity.getVertexBufferObjectManager());
		// The label starts at half the button's d() and e(). It is then moved back by half its own
		// d() and by 0.6 of its own e(), and all four labels use this placement.
		arcadeLabel.d( arcadeLabel.u()-arcadeLabel.d()/2.0f,
				arcadeLabel.v()-(arcadeLabel.e()*0.6f));
		arcadeButton.b( arcadeLabel );

		pieceLayer.b(arcadeButton);

		levelsButton = activity.createSprite(417.0f, VER_OFF, "gfx/mainmenu_button_bg_green.png");
		cutTargets.add(levelsButton);
		b_2 levelsLabel = new b_2(
				levelsButton.d()/2.0f, levelsButton.e()/2.0f,
				buttonFont, "LEVELS",
				activity.getVertexBufferObjectManager());
		levelsLabel.d( levelsLabel.u()-levelsLabel.d()/2.0f,
				levelsLabel.v()-levelsLabel.e()*0.6f);
		levelsButton.b(levelsLabel);

		pieceLayer.b(levelsButton);

		timeTrialButton = activity.createSprite(
				220.0f, 311.0f, "gfx/mainmenu_button_bg_yellow.png");
		cutTargets.add(timeTrialButton);
		b_2 timeTrialLabel = new b_2(
				timeTrialButton.d()/2.0f, timeTrialButton.e()/2.0f,
				buttonFont, "TIME TRIAL", activity.getVertexBufferObjectManager());
		timeTrialLabel.d( timeTrialLabel.u()-timeTrialLabel.d()/2.0f,
				timeTrialLabel.v()-timeTrialLabel.e()*0.6f);
		timeTrialButton.b(timeTrialLabel);

		pieceLayer.b(timeTrialButton);

		float B_HOR_OFF = 508.0f;
		float B_VER_OFF = 26.0f;
		backButton = activity.createSprite(B_HOR_OFF, B_VER_OFF, "gfx/mainmenu_button_bg.png");
		cutTargets.add(backButton);
		b_2 backLabel = new b_2(
				backButton.d()/2.0f, backButton.e()/2.0f,
				backFont, "BACK",
				activity.getVertexBufferObjectManager());
		backLabel.d( backLabel.u()-backLabel.d()/2.0f,
				backLabel.v()-(backLabel.e()*0.6f));
		backButton.b(backLabel);

		// The clip sits at (15, 12) inside the back button, sized to 88.25% of the button's f()
		// and 72.9% of its g(), truncated to int.
		MovingLight movingLight = new MovingLight(
				15.0f, 12.0f,
				0.0f, 0.0f,
				(int)(backButton.f()*0.8825f),
				(int)(backButton.g()*0.729f) );
		backButton.b(movingLight);


		pieceLayer.b(backButton);

		// All four buttons stay at b(false) until the listener of onReady's title modifier calls
		// showButtons.
		arcadeButton.b(false);
		levelsButton.b(false);
		timeTrialButton.b(false);
		backButton.b(false);

		titleSprite = activity.createSprite(12f, 26f, "gfx/mode_select_title.png");
		// The title starts at the negative of its own d(). onLevelComplete's modifier uses that
		// same value as its third argument, while onReady's uses 12.
		titleSprite.f(-titleSprite.d());
		topLayer.b(titleSprite);
	}

	@Override
	public boolean canSplit(final org.andengine.c.d.d pSprite, final SliceTrail pTrail, final float pX, final float pY) {
		// Every button sends the same 0.425 label box value and false flag to splitSprite.
		float labelBoxY = 0.425f;
		if(pSprite == arcadeButton) {
			org.andengine.f.e.a.b("ARCADE!!");
			// levelIndex doubles as the menu choice that navigateBack reads: each play mode sets
			// 0, and back sets 1.
			levelIndex = 0;
			GameSession.mode = GameMode.ARCADE;
			this.splitSprite(pSprite, "ARCADE", buttonFont,
					pTrail, pX, pY, false, labelBoxY);
		} else if(pSprite == levelsButton) {
			org.andengine.f.e.a.b("LEVELS!!");
			levelIndex = 0;
			GameSession.mode = GameMode.LEVELS;
			this.splitSprite(pSprite, "LEVELS", buttonFont,
					pTrail, pX, pY, false, labelBoxY);
		} else if(pSprite == timeTrialButton) {
			org.andengine.f.e.a.b("2 MINUTEs!!");
			levelIndex = 0;
			GameSession.mode = GameMode.TIME_TRIAL;
			this.splitSprite(pSprite, "TIME TRIAL", buttonFont,
					pTrail, pX, pY, false, labelBoxY);
		} else if(pSprite == backButton) {
			org.andengine.f.e.a.b("BACK!!");
			levelIndex = 1;
			this.splitSprite(pSprite, "BACK", backFont,
					pTrail, pX, pY, false, labelBoxY);
		} else {
			// Any sprite other than the four buttons is refused, and levelIndex keeps its old
			// value.
			return false;
		}


		return true;
	}

	@Override
	void onReady() {
		super.onReady();
		titleSprite.a(new org.andengine.c.a.k(0.25f, titleSprite.u(), 12.0f, new ShowButtonsListener(this)));
	}

	void showButtons() {
		arcadeButton.b(true);
		levelsButton.b(true);
		timeTrialButton.b(true);
		backButton.b(true);
	}

	@Override
	void onLevelComplete() {
		super.onLevelComplete();
		// navigateBack waits until this modifier calls HideMenuListener's a callback, so the scene
		// change follows the title's modifier.
		titleSprite.a(new org.andengine.c.a.k(0.25f,
				titleSprite.u(), -titleSprite.d(),
				new HideMenuListener(this)));
	}

	void navigateBack() {
		//0 opens the difficulty selection, 1 goes back to the main menu
		if(levelIndex == 0) {
			activity.pushScene(SceneType.DIFFICULTY_SELECT_MENU);
		} else if(levelIndex == 1) {
			activity.pushScene(SceneType.MAIN_MENU);
		}
	}
}
