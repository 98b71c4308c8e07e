/*
 * Main menu driven by slicing: PLAY, SCORES and WORDS are sprites the player cuts, while the
 * top-bar toggles, more games, study and powered-by are MenuButtons. onLoad places the logo pieces
 * away from their resting spots, and onReady slides them in. When powered-by's modifier ends,
 * MainMenuShowListener calls refreshButtons, which sets each toggle from the music, sound and
 * Facebook state. A cut goes through canSplit, which stores levelIndex; onLevelComplete slides the
 * pieces out, and MainMenuExitListener then calls openSelectedMode. The per-frame a runs a login
 * countdown and a tutorial tip timer.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;

public class MainMenuScene extends SliceScene {

	org.andengine.opengl.a.a_2 menuFont;
	org.andengine.c.d.d playButtonBg;
	org.andengine.c.d.d scoresButtonBg;
	org.andengine.c.d.d wordsButtonBg;
	org.andengine.c.d.d theNinjaSprite;
	org.andengine.c.d.d gameLogoSprite;
	org.andengine.c.d.d gameLogoCaption;
	MenuButton poweredBySprite;

	MenuButton soundOnButton;
	MenuButton soundOffButton;
	MenuButton facebookOnButton;
	MenuButton facebookOffButton;
	MenuButton studyAtWallStreetButton;
	MenuButton moreGamesButton;
	MenuButton musicOffButton;
	MenuButton musicOnButton;
	/**
	 * tipSprite is the tip now built; TutorialTipListener moves it to previousTipSprite for
	 * DisposeTipTask, and DisposeTexturesTask clears both.
	 */
	org.andengine.c.d.d tipSprite;
	org.andengine.c.d.d previousTipSprite;
	
	/**
	 * Set by FacebookLoginClickListener and cleared by onLoginCompleted or by the expiring
	 * countdown; while it is true, the touch handler returns false and never calls super.
	 */
	boolean loggingIn = false;
	/**
	 * Seconds left before a pending login is given up; 0 means no countdown is running, and the
	 * update skips it.
	 */
	float loginTimer = 0;
	/**
	 * Seconds until the next tip sprite: the first comes after 3 seconds, later ones every 10, and
	 * onLevelComplete sets 1000 to hold them off.
	 */
	float tipTimer = 3.0f;
	/**
	 * Picks gfx/ninja_tip_N.png and the tip's x, 261 - (tipIndex-1)*30: index 1 gives 261, and
	 * index 2 would give 231.
	 */
	int tipIndex = 1;
	
	@Override
	public void onLoad() {
		super.onLoad();

		a(true);
		d(true);

		org.andengine.opengl.a.b.a("font/");
		org.andengine.opengl.c.a.a.a_2 menuFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		menuFont = org.andengine.opengl.a.b.a(activity.N(), menuFontTexture,
				activity.getAssets(), "CFSamuraiBob.ttf", 80f, true,
				org.andengine.f.d.a.C);
		menuFont.d();

		org.andengine.c.d.d backgroundSprite = activity.createSprite(0, 0,
				"gfx/bg_mainmenu.png");
		backLayer.b(backgroundSprite);

		poweredBySprite = new MenuButton
                (24, 430, activity.getCachedTexture("gfx/powered_by.png"), 
                        activity.L(), new PoweredByClickListener(this)); 
		poweredBySprite.g(0 - poweredBySprite.g());
		backLayer.b(poweredBySprite);
		a(poweredBySprite);

        studyAtWallStreetButton = new MenuButton
                (525, 376, activity.getCachedTexture("gfx/study_at_wall_street_button.png"),
                        activity.L(), new StudyAtWallStreetClickListener(this)); 
        backLayer.b(studyAtWallStreetButton);
        a(studyAtWallStreetButton);
        studyAtWallStreetButton.f(800);

        moreGamesButton = new MenuButton
                (66, 418, activity.getCachedTexture("gfx/more_games_button.png"),
                        activity.L(), new MoreGamesClickListener(this)); 
        backLayer.b(moreGamesButton);
        a(moreGamesButton);
        moreGamesButton.b(false);

		playButtonBg = activity.createSprite(24, 316, "gfx/mainmenu_button_bg.png");
		// cutTargets holds only the sprites that canSplit has branches for; canSplit returns false
		// for any other sprite.
		cutTargets.add(playButtonBg);
		b_2 playText = new b_2(
		        playButtonBg.d()/2,
		        playButtonBg.e()/2, 
				menuFont, "PLAY", activity.L());
		// The label starts at half of the button's d() and e(), then moves back by half its own
		// d() and 0.6 of its own e(); with 200 and 80 for the button and 120 and 60 for the text,
		// (100, 40) becomes (40, 4).
		playText.d(playText.u()-playText.d()/2, playText.v()-playText.e()*0.6f);
		playButtonBg.b(playText);
		
		MovingLight light;
		
		// Only PLAY gets a MovingLight; with a button f() of 400, its fifth argument is
		// (int)(400*0.8825) = 353.
		light = new MovingLight(15, 12, 0, 0, (int) (playButtonBg.f()*0.8825f), (int)(playButtonBg.g()*0.729f));
		playButtonBg.b(light);
		pieceLayer.b(playButtonBg);
				
		scoresButtonBg = activity.createSprite(514, 159, "gfx/mainmenu_button_bg.png");
		cutTargets.add(scoresButtonBg);
		b_2 scoresText = new b_2(
		        scoresButtonBg.d()/2,
		        scoresButtonBg.e()/2, 
				menuFont, "SCORES", activity.L());
		scoresText.d(scoresText.u()-scoresText.d()/2, scoresText.v()-scoresText.e()*0.6f);
		scoresButtonBg.b(scoresText);
		pieceLayer.b(scoresButtonBg);
		
		wordsButtonBg = activity.createSprite(514, 256, "gfx/mainmenu_button_bg.png");
		cutTargets.add(wordsButtonBg);
		b_2 wordsText = new b_2(
		        wordsButtonBg.d()/2,
		        wordsButtonBg.e()/2, 
				menuFont, "WORDS", activity.L());		
		wordsText.d(wordsText.u()-wordsText.d()/2, wordsText.v()-wordsText.e()*0.6f);
		wordsButtonBg.b(wordsText);
		pieceLayer.b(wordsButtonBg);

		// The three cut buttons start with false and get true only in refreshButtons, after the
		// intro slides finish.
		playButtonBg.b(false);
		scoresButtonBg.b(false);
		wordsButtonBg.b(false);
		
		gameLogoSprite = activity.createSprite(28, 70, "gfx/game_logo.png");
		gameLogoSprite.f(-gameLogoSprite.d());
		backLayer.b(gameLogoSprite);
		
		theNinjaSprite = activity.createSprite(220, 10, "gfx/the_ninja.png");
		theNinjaSprite.f(800);
		backLayer.b(theNinjaSprite);

		gameLogoCaption = activity.createSprite(110, 218, "gfx/game_logo_caption.png");
		gameLogoCaption.f(-gameLogoCaption.d());
		backLayer.b(gameLogoCaption);
		
		// Each on/off pair shares one position (music 664,10, sound 732,10, Facebook 597,12);
		// refreshButtons and the toggle listeners give true to exactly one of a pair, and
		// onLevelComplete gives false to both.
		musicOffButton = new MenuButton
                (664, 10, activity.getCachedTexture("gfx/btn_unmusic.png"), 
                        activity.L(), new MusicOffClickListener(this)); 
		musicOffButton.b(false);
		topLayer.b(musicOffButton);
        a(musicOffButton);
		
        musicOnButton = new MenuButton
                (664, 10, activity.getCachedTexture("gfx/btn_music.png"), 
                        activity.L(), new MusicOnClickListener(this)); 
        musicOnButton.b(false);
        topLayer.b(musicOnButton);
        a(musicOnButton);
        
		// The pairing here: soundOnButton carries SoundOffClickListener and soundOffButton carries
		// SoundOnClickListener, and each listener swaps the pair away from the clicked button.
		soundOnButton = new MenuButton
                (732, 10, activity.getCachedTexture("gfx/btn_sound_on.png"), 
                        activity.L(), new SoundOffClickListener(this)); 
		soundOnButton.b(false);
		topLayer.b(soundOnButton);
        a(soundOnButton);
        
        soundOffButton = new MenuButton
                (732, 10, activity.getCachedTexture("gfx/btn_sound_off.png"), 
                        activity.L(), new SoundOnClickListener(this));
		soundOffButton.b(false);
        topLayer.b(soundOffButton);
        a(soundOffButton);

        facebookOnButton = new MenuButton
                (597, 12, activity.getCachedTexture("gfx/btn_facebook_on.png"), 
                		activity.L(), new FacebookLogoutClickListener(this)); 
        topLayer.b(facebookOnButton);
        a(facebookOnButton);
        facebookOnButton.b(false);

        facebookOffButton = new MenuButton(597, 12, activity.getCachedTexture("gfx/btn_facebook_off.png"), 
                        activity.L(), new FacebookLoginClickListener(this));

        topLayer.b(facebookOffButton);
        a(facebookOffButton);
		facebookOffButton.b(false);
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// When the countdown expires, it undoes the pending login: progress closed, error dialog shown,
		// loggingIn cleared.
		if (loginTimer != 0) {
			loginTimer -= pSecondsElapsed;
			// Example: at 0.05 with a 0.1 s frame the timer reaches -0.05 and is reset to 0, so
			// later frames skip this block.
			if (loginTimer <= 0) {
				loginTimer = 0;
				activity.dismissProgress();
				activity.showErrorDialog();
				loggingIn = false;
			}

		}
		
		tipTimer -= pSecondsElapsed;
		// The timer restarts at 10 before the tip is built, so at most one tip is started per 10
		// seconds; the tip's modifier carries a TutorialTipListener.
		if (tipTimer <= 0) {
			tipTimer = 10.0f;
			tipSprite = activity.createSprite(261 - (tipIndex-1)*30, 6, "gfx/ninja_tip_" + tipIndex + ".png");
			backLayer.b(tipSprite);
			tipSprite.a(new org.andengine.c.a.b(8.0f, new TutorialTipListener(this)));
		}
	}
	
	@Override
	public boolean canSplit(org.andengine.c.d.d sprite, SliceTrail trail, float cutX, float cutY) {
		boolean result = false;
		String label = null;
		float labelBoxY = 1.0f;
		// Each branch stores levelIndex for openSelectedMode (0 PLAY, 1 SCORES, 2 WORDS) and
		// passes 0.425 as labelBoxY to splitSprite; any other sprite returns false unsplit.
		if (sprite == playButtonBg) { 
			org.andengine.f.e.a.b("PLAY!!!");
			labelBoxY = 0.425f;
			label = "PLAY";
			levelIndex = 0;
		} else if (sprite == scoresButtonBg) { 
			org.andengine.f.e.a.b("CLASSIC!!");
			labelBoxY = 0.425f;
			label = "SCORES";
			levelIndex = 1;
		} else if (sprite == wordsButtonBg) { 
			org.andengine.f.e.a.b("PRACTICE!!");
			labelBoxY = 0.425f;
			label = "WORDS";
			levelIndex = 2;
		} else {
			return result;
		}
		splitSprite(sprite, label, menuFont, trail, cutX, cutY, false, labelBoxY);
		result = true;
		return result;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (loggingIn) {
			return false;
		} else {
			return super.a(pSceneTouchEvent);
		}
	}

	@Override
	void onReady() {
		super.onReady();
		// The x targets are the constructor positions, reversing the starting offsets set in onLoad.
		// Powered-by drops in from above and rests at y 20, clear of more games at (66,418).
		gameLogoSprite.a(new org.andengine.c.a.k(0.25f, gameLogoSprite.u(), 28));
		theNinjaSprite.a(new org.andengine.c.a.k(0.25f, theNinjaSprite.u(), 220));
		gameLogoCaption.a(new org.andengine.c.a.k(0.25f, gameLogoCaption.u(), 110));
		studyAtWallStreetButton.a(new org.andengine.c.a.k(0.25f, studyAtWallStreetButton.u(), 525));
		poweredBySprite.a(new org.andengine.c.a.l(0.25f, poweredBySprite.v(), 20, new MainMenuShowListener(this)));
	}
	
	/**
	 * Passes true to the cut buttons and more games, then sets each toggle pair from the current
	 * state.
	 */
	void refreshButtons() {
		playButtonBg.b(true);
		scoresButtonBg.b(true);
		wordsButtonBg.b(true);
		moreGamesButton.b(true);
		// A P().a() of 0 gives musicOffButton true, and any other value gives musicOnButton true;
		// the sound pair follows O().a() the same way, with soundOnButton for 0.
		if (activity.P().a() == 0) {
		    musicOffButton.b(true);
            musicOnButton.b(false);
        } else {
		    musicOffButton.b(false);
            musicOnButton.b(true);
        }
		if (activity.O().a() == 0) {
			soundOnButton.b(true);
			soundOffButton.b(false);
		} else {
            soundOnButton.b(false);
            soundOffButton.b(true);
		}
		
        // When not logged in, the off button gets true at once, and com.facebook.bn.a gets a
        // FacebookLoginCallback that sets the pair again from the session it reports.
        if (!activity.isFacebookLoggedIn()) {
        	facebookOnButton.b(false);
        	facebookOffButton.b(true);
    		com.facebook.bn.a(activity, false, new FacebookLoginCallback(this));
        } else {
        	facebookOnButton.b(true);
        	facebookOffButton.b(false);
        }
		// Coming back from a game clears the active flag and loads an ad, once.
		if (activity.isGameActive()) {
			activity.setGameActive(false);
			activity.loadAd();
		}
	}
	
	@Override
	void onLevelComplete() {
		super.onLevelComplete();
		// 1000 seconds keeps the tip timer from firing while the menu leaves.
		tipTimer = 1000;
		activity.a(new DisposeTexturesTask(this));
		soundOffButton.b(false);
		soundOnButton.b(false);
		facebookOnButton.b(false);
		facebookOffButton.b(false);
		musicOnButton.b(false);
		musicOffButton.b(false);
		moreGamesButton.b(false);
		
		// Logo, ninja and caption go back to minus their d(), study goes to 800 and powered-by to
		// minus its g(); only powered-by's modifier carries MainMenuExitListener, so the next
		// scene is pushed once it ends.
		gameLogoSprite.a(new org.andengine.c.a.k(0.25f, gameLogoSprite.u(), -gameLogoSprite.d()));
		theNinjaSprite.a(new org.andengine.c.a.k(0.25f, theNinjaSprite.u(), -theNinjaSprite.d()));
		gameLogoCaption.a(new org.andengine.c.a.k(0.25f, gameLogoCaption.u(), -gameLogoCaption.d()));
		studyAtWallStreetButton.a(new org.andengine.c.a.k(0.25f, studyAtWallStreetButton.u(), 800));
		poweredBySprite.a(new org.andengine.c.a.l(0.25f, poweredBySprite.v(), -poweredBySprite.g(), new MainMenuExitListener(this)));
	}

	/**
	 * levelIndex 0 pushes MODE_SELECT_MENU, 1 MODE_SCORE_SELECT_MENU and 2
	 * DIFFICULTY_WORD_SELECT_MENU; any other value pushes nothing.
	 */
	void openSelectedMode() {
        if (levelIndex == 0) {
        	activity.pushScene(SceneType.MODE_SELECT_MENU);
        } else if (levelIndex == 1) {
        	activity.pushScene(SceneType.MODE_SCORE_SELECT_MENU);
        } else if (levelIndex == 2) {
        	activity.pushScene(SceneType.DIFFICULTY_WORD_SELECT_MENU);
        }
	}
	
	/**
	 * Called by TutorialTipListener after the tip has moved into previousTipSprite, the field
	 * DisposeTipTask reads.
	 */
	void clearTutorialTip() {
		activity.a(new DisposeTipTask(this));
	}
	
	/**
	 * Zeroing loginTimer stops the countdown in a from later showing the error dialog; touches
	 * then pass through again, and facebookOnButton gets true.
	 */
	public void onLoginCompleted() {
		org.andengine.f.e.a.b("loginCompleted");
		loginTimer = 0;
		activity.dismissProgress();
		loggingIn = false;
		facebookOnButton.b(true);
		facebookOffButton.b(false);
	}
}
