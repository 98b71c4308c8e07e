/*
 * Mode-selection menu on SliceScene, where the player cuts one of three button sprites. onLoad
 * builds two fonts from one file that differ only in the last constant passed, then the buttons
 * and a displaced title. onReady slides the title to x 12, and when that finishes
 * ModeSelectShowListener calls refreshButtons. canSplit records the choice in levelIndex, and for
 * the game buttons also in GameSession.mode, before splitting the sprite; onLevelComplete slides
 * the title out, and openSelectedMode maps levelIndex to the next scene.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class ModeSelectScene extends SliceScene {

	a_2 arcadeFont;
	a_2 backFont;
	org.andengine.c.d.d arcadeButtonBg;
	org.andengine.c.d.d timeTrialButtonBg;
	org.andengine.c.d.d backButtonBg;
	org.andengine.c.d.d modeTitleSprite;
	
	@Override
	public void onLoad() {
		super.onLoad();

		org.andengine.opengl.a.b.a("font/");
		org.andengine.opengl.c.a.a.a_2 arcadeFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		arcadeFont = org.andengine.opengl.a.b.a(activity.N(), arcadeFontTexture,
				activity.getAssets(), "CFSamuraiBob.ttf", 80f, true,
				org.andengine.f.d.a.B);
		arcadeFont.d();

		org.andengine.opengl.c.a.a.a_2 backFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		backFont = org.andengine.opengl.a.b.a(activity.N(), backFontTexture,
				activity.getAssets(), "CFSamuraiBob.ttf", 80f, true,
				org.andengine.f.d.a.C);
		backFont.d();

		org.andengine.c.d.d backgroundSprite = activity.createSprite(0, 0,
				"gfx/bg_mainmenu.png");
		backLayer.b(backgroundSprite);

		arcadeButtonBg = activity.createSprite(220, 174, "gfx/mainmenu_button_bg_blue.png");
		// Each sprite added to cutTargets has a branch in canSplit, which returns false for any
		// other sprite.
		cutTargets.add(arcadeButtonBg);
		b_2 arcadeText = new b_2(
		        arcadeButtonBg.d()/2,
		        arcadeButtonBg.e()/2, 
				arcadeFont, "ARCADE", activity.L());
		// The same label placement as the other buttons: start at half the button's d() and e(),
		// then move back by half the text's d() and 0.6 of its e().
		arcadeText.d(arcadeText.u()-arcadeText.d()/2, 
				arcadeText.v()-arcadeText.e()*0.6f);
		arcadeButtonBg.b(arcadeText);
		pieceLayer.b(arcadeButtonBg);
				
		timeTrialButtonBg = activity.createSprite(220, 311, "gfx/mainmenu_button_bg_yellow.png");
		cutTargets.add(timeTrialButtonBg);
		b_2 timeTrialText = new b_2(
				timeTrialButtonBg.d()/2,
				timeTrialButtonBg.e()/2, 
				arcadeFont, "TIME TRIAL", activity.L());
		timeTrialText.d(timeTrialText.u()-timeTrialText.d()/2, 
				timeTrialText.v()-timeTrialText.e()*0.6f);
		timeTrialButtonBg.b(timeTrialText);
		pieceLayer.b(timeTrialButtonBg);
		
		backButtonBg = activity.createSprite(508, 26, "gfx/mainmenu_button_bg.png");
		cutTargets.add(backButtonBg);
		b_2 backText = new b_2(
		        backButtonBg.d()/2,
		        backButtonBg.e()/2, 
				backFont, "BACK", activity.L());		
		backText.d(backText.u()-backText.d()/2, 
				backText.v()-backText.e()*0.6f);
		backButtonBg.b(backText);

		MovingLight light;
		
		// Only the back button gets a MovingLight; its last two arguments are 0.8825 and 0.729 of
		// the button's f() and g(), truncated to int.
		light = new MovingLight(15, 12, 0, 0, (int) (backButtonBg.f()*0.8825f), (int)(backButtonBg.g()*0.729f));
		backButtonBg.b(light);
		pieceLayer.b(backButtonBg);

		// refreshButtons passes true to these same three once the title's modifier reports.
		arcadeButtonBg.b(false);
		timeTrialButtonBg.b(false);
		backButtonBg.b(false);
		
		modeTitleSprite = activity.createSprite(12, 26, "gfx/mode_select_title.png");
		// The title's starting value is minus its d(); onReady's modifier runs from u() to 12, the
		// x given here.
		modeTitleSprite.f(-modeTitleSprite.d());
		topLayer.b(modeTitleSprite);
	}
	
	@Override
	public boolean canSplit(org.andengine.c.d.d sprite, SliceTrail trail, float cutX, float cutY) {
		boolean result = false;
		String label = null;
		float labelBoxY = 1.0f;
		// Arcade and time trial both set levelIndex 0, so both lead to the same next scene; only
		// GameSession.mode tells them apart.
		if (sprite == arcadeButtonBg) { 
			org.andengine.f.e.a.b("ARCADE!!");
			labelBoxY = 0.425f;
			label = "ARCADE";
			levelIndex = 0;
			GameSession.mode = GameMode.ARCADE;
		} else if (sprite == timeTrialButtonBg) { 
			org.andengine.f.e.a.b("2 MINUTEs!!");
			labelBoxY = 0.425f;
			label = "TIME TRIAL";
			levelIndex = 0;
			GameSession.mode = GameMode.TIME_TRIAL;
		} else if (sprite == backButtonBg) { 
			org.andengine.f.e.a.b("BACK!!");
			levelIndex = 1;
			labelBoxY = 0.425f;
			label = "BACK";
			splitSprite(sprite, label, backFont, trail, cutX, cutY, false, labelBoxY);
			result = true;
			return result;
		} else {
			return result;
		}
		splitSprite(sprite, label, arcadeFont, trail, cutX, cutY, false, labelBoxY);
		result = true;
		return result;
	}

	@Override
	void onReady() {
		super.onReady();
		modeTitleSprite.a(new org.andengine.c.a.k(
				0.25f, modeTitleSprite.u(), 12, new ModeSelectShowListener(this)));
	}
	
	void refreshButtons() {
		arcadeButtonBg.b(true);
		timeTrialButtonBg.b(true);
		backButtonBg.b(true);
	}
	
	@Override
	void onLevelComplete() {
		super.onLevelComplete();
		modeTitleSprite.a(new org.andengine.c.a.k(0.25f, modeTitleSprite.u(), -modeTitleSprite.d(), new ExitListener(this)));
	}

	/**
	 * levelIndex 0 (either game mode) pushes SCORES_MENU and 1 (back) pushes MAIN_MENU; any other
	 * value pushes nothing.
	 */
	void openSelectedMode() {
        if (levelIndex == 0) {
        	activity.pushScene(SceneType.SCORES_MENU);
        } else if (levelIndex == 1) {
        	activity.pushScene(SceneType.MAIN_MENU);
        }
	}
}
