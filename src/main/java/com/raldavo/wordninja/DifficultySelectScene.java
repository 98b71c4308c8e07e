/*
 * Runs the difficulty menu. onLoad builds four sliceable gem buttons, a BACK button and a title
 * chosen from GameSession.mode. onReady attaches a modifier to the title whose
 * ButtonsShownListener calls showButtons. Slicing a button in canSplit stores a GameStage in
 * GameSession.stage and a route code in levelIndex, then splits the sprite. onLevelComplete
 * attaches a second modifier whose ModeChosenListener calls navigateAfterSelection, and that
 * method reads the route code, so the slice must come before it.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class DifficultySelectScene extends SliceScene{

	a_2 gemFont;
	a_2 buttonFont;
	a_2 subFont;
	
	org.andengine.c.d.d sapphireButton;
	org.andengine.c.d.d emeraldButton;
	org.andengine.c.d.d amberButton;
	org.andengine.c.d.d rubyButton;
	org.andengine.c.d.d backButton;
	org.andengine.c.d.d titleSprite;
	
	public DifficultySelectScene(){
		
	}

	
	@Override
	public void onLoad() {
		super.onLoad();
		
		org.andengine.opengl.a.b.a("font/");
		// Each of the three fonts gets its own fontTexture with the same 256 by 256 arguments;
		// only the size and the last constant differ between them.
		org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256, org.andengine.opengl.c.f.b);
		this.gemFont = org.andengine.opengl.a.b.a(activity.N(), fontTexture, activity.getAssets(), "CFSamuraiBob.ttf", 80, true, org.andengine.f.d.a.B);
		this.gemFont.d();

		org.andengine.opengl.c.a.a.a_2 fontTexture2 = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256, org.andengine.opengl.c.f.b);
		this.subFont = org.andengine.opengl.a.b.a(activity.N(), fontTexture2, activity.getAssets(), "CFSamuraiBob.ttf", 52, true, org.andengine.f.d.a.B);
		this.subFont.d();
		
		org.andengine.opengl.c.a.a.a_2 fontTexture3 = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256, org.andengine.opengl.c.f.b);
		this.buttonFont = org.andengine.opengl.a.b.a(activity.N(), fontTexture3, activity.getAssets(), "CFSamuraiBob.ttf", 80, true, org.andengine.f.d.a.C);
		this.buttonFont.d();
		
		org.andengine.c.d.d background = activity.createSprite(0,0,"gfx/bg_mainmenu.png");
		backLayer.b(background);
		
		sapphireButton = activity.createSprite(25, 182, "gfx/mainmenu_button_bg_blue.png");
		cutTargets.add(sapphireButton);
		// Each label starts at the button's d()/2, e()/2 and is then moved left by half its own
		// d() and up by 0.6 of its e(); for a button d() of 200 and a label d() of 120, x goes
		// from 100 to 40.
		b_2 label = new b_2(sapphireButton.d()/2, sapphireButton.e()/2, gemFont, "SAPPHIRE", activity.L());
		label.d(label.u() - label.d()/2, label.v() - label.e()*0.6f);
		sapphireButton.b(label);
		this.pieceLayer.b(sapphireButton);

		emeraldButton = activity.createSprite(416, 182, "gfx/mainmenu_button_bg_green.png");
		cutTargets.add(emeraldButton);
		b_2 label2 = new b_2(emeraldButton.d()/2, emeraldButton.e()/2, gemFont, "EMERALD", activity.L());
		label2.d(label2.u() - label2.d()/2, label2.v() - label2.e()*0.6f);
		emeraldButton.b(label2);
		this.pieceLayer.b(emeraldButton);

		amberButton = activity.createSprite(25, 322, "gfx/mainmenu_button_bg_yellow.png");
		cutTargets.add(amberButton);
		b_2 label3 = new b_2(amberButton.d()/2, amberButton.e()/2, gemFont, "AMBER", activity.L());
		label3.d(label3.u() - label3.d()/2, label3.v() - label3.e()*0.6f);
		amberButton.b(label3);
		this.pieceLayer.b(amberButton);

		rubyButton = activity.createSprite(416, 322, "gfx/mainmenu_button_bg_red.png");
		cutTargets.add(rubyButton);
		b_2 label4 = new b_2(rubyButton.d()/2, rubyButton.e()/2, gemFont, "RUBY", activity.L());
		label4.d(label4.u() - label4.d()/2, label4.v() - label4.e()*0.6f);
		rubyButton.b(label4);
		this.pieceLayer.b(rubyButton);

		backButton = activity.createSprite(507, 23, "gfx/mainmenu_button_bg.png");
		cutTargets.add(backButton);
		b_2 label5 = new b_2(backButton.d()/2, backButton.e()/2, buttonFont, "BACK", activity.L());
		label5.d(label5.u() - label5.d()/2, label5.v() - label5.e()*0.6f);
		backButton.b(label5);
		// The MovingLight bounds are fractions of the button's f() and g(): an f() of 200 gives
		// (int)(176.5), which is 176.
		MovingLight light = new MovingLight(15,12,0,0,(int) (backButton.f()*0.8825f),(int)(backButton.g()*0.729f));
		backButton.b(light);
		this.pieceLayer.b(backButton);
		
		// buttons stay hidden until the title has slid in
		sapphireButton.b(false);
		emeraldButton.b(false);
		amberButton.b(false);
		rubyButton.b(false);
		backButton.b(false);
		
		// GameSession.mode must be one of these three values; any other mode leaves titleSprite
		// null, and the g call below then throws NullPointerException.
		if (GameSession.mode == GameMode.ARCADE)
			titleSprite = activity.createSprite(18, -14, "gfx/difficulty_select_title_arcade.png");
		else if (GameSession.mode == GameMode.LEVELS)
			titleSprite = activity.createSprite(18, -14, "gfx/difficulty_select_title_levels.png");
		else if (GameSession.mode == GameMode.TIME_TRIAL)
			titleSprite = activity.createSprite(18, -14, "gfx/difficulty_select_title_two_minutes.png");
		
		// The starting value, minus the title's own e(), is the same value onLevelComplete later
		// uses as its target.
		titleSprite.g(-titleSprite.e());
		topLayer.b(titleSprite);
	}

	@Override
	public boolean canSplit(org.andengine.c.d.d sprite, SliceTrail splitTrail, float sliceX, float sliceY) {
		// Every gem button sends LEVELS mode to levelIndex 1 and any other mode to 0, and records
		// its own GameStage; BACK sets 2 whatever the mode. A sprite that is not one of the five
		// buttons returns false and leaves both levelIndex and the stage unchanged.
		boolean result = false;
		if (sprite == sapphireButton){
			String word = "SAPPHIRE";
			if (GameSession.mode == GameMode.LEVELS)
				levelIndex = 1;
			else 
				levelIndex = 0;
			
			GameSession.stage = GameStage.SURVIVAL;
			splitSprite(sprite, word, gemFont, splitTrail, sliceX, sliceY, false, 0.425f);
			result = true;
		}else if (sprite == emeraldButton){
			org.andengine.f.e.a.b("WAYSTAGE!!");
			String word = "EMERALD";
			if (GameSession.mode == GameMode.LEVELS)
				levelIndex = 1;
			else 
				levelIndex = 0;
			
			GameSession.stage = GameStage.WAYSTAGE;
			splitSprite(sprite, word, gemFont, splitTrail, sliceX, sliceY, false, 0.425f);
			result = true;
		}else if (sprite == amberButton){
			org.andengine.f.e.a.b("UPPER WAYSTAGE!!");
			String word = "AMBER";
			if (GameSession.mode == GameMode.LEVELS)
				levelIndex = 1;
			else 
				levelIndex = 0;
			
			GameSession.stage = GameStage.UPPER_WAYSTAGE;
			splitSprite(sprite, word, gemFont, splitTrail, sliceX, sliceY, false, 0.425f);
			result = true;
		}else if (sprite == rubyButton){
			org.andengine.f.e.a.b("THRESHOLD!!");
			String word = "RUBY";
			if (GameSession.mode == GameMode.LEVELS)
				levelIndex = 1;
			else 
				levelIndex = 0;
			
			GameSession.stage = GameStage.THRESHOLD;
			splitSprite(sprite, word, gemFont, splitTrail, sliceX, sliceY, false, 0.425f);
			result = true;
		}else if (sprite == backButton){
				levelIndex = 2;
				splitSprite(sprite, "BACK", buttonFont, splitTrail, sliceX, sliceY, false, 0.425f);
				result = true;
		}
		return result;
	}

	@Override
	void onReady(){
		super.onReady();
		// Modifier built from 0.25f, the title's current v() and -14; its ButtonsShownListener
		// calls showButtons from the a callback.
		titleSprite.a(new org.andengine.c.a.l(0.25f, titleSprite.v(), -14, new ButtonsShownListener(this)));
	}

	/**
	 * Passes true to b on all five buttons, undoing the false calls made during onLoad.
	 */
	void showButtons(){
		sapphireButton.b(true);
		emeraldButton.b(true);
		amberButton.b(true);
		rubyButton.b(true);
		backButton.b(true);

	}
	
	@Override
	void onLevelComplete() {
		super.onLevelComplete();
		// Same modifier form as onReady, but it targets minus the title's e(), the starting value
		// set in onLoad; ModeChosenListener then calls navigateAfterSelection.
		titleSprite.a(new org.andengine.c.a.l(0.25f, titleSprite.v(), -titleSprite.e(), new ModeChosenListener(this)));
	}
	
	/**
	 * Route code 0 queues GAME_PLAY with gfx/loading_0.png, 1 pushes LEVEL_SELECT_MENU and 2
	 * pushes MODE_SELECT_MENU; any other value does nothing.
	 */
	void navigateAfterSelection(){
		if (levelIndex == 0){
			activity.queueScene(SceneType.GAME_PLAY, "gfx/loading_" + 0 + ".png", null);		
		}else if (levelIndex == 1){
			activity.pushScene(SceneType.LEVEL_SELECT_MENU);
		}else if (levelIndex == 2){
			activity.pushScene(SceneType.MODE_SELECT_MENU);
		}
	}
	
}
