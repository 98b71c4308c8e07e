/*
 * Builds the difficulty selection screen and turns a slice on one of its five buttons into a
 * choice of stage and next scene. onLoad loads three fonts and places a background, four stage
 * buttons and a back button, registering each in cutTargets. It passes false to each button's b
 * and places titleSprite on topLayer. onReady starts a modifier on titleSprite whose listener
 * calls showButtons. canSplit records the choice in GameSession.stage and levelIndex;
 * onLevelComplete starts a second title modifier whose listener calls openNextScreen, which reads
 * levelIndex to pick the scene.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class DifficultySelectScene2 extends SliceScene
{
	/**
	 * canSplit compares sprites to these fields by reference, so each field must keep the same
	 * object that was added to cutTargets and pieceLayer.
	 */
	org.andengine.c.d.d sapphireButton;
	org.andengine.c.d.d emeraldButton;
	org.andengine.c.d.d amberButton;
	org.andengine.c.d.d rubyButton;
	org.andengine.c.d.d backButton;
	org.andengine.c.d.d titleSprite;

	/**
	 * largeFont labels and splits the four stage buttons and backFont does the same for BACK; the
	 * two are loaded alike except for their final argument.
	 */
	a_2 largeFont;
	a_2 backFont;
    a_2 titleFont;
	
	@Override
	public void onLoad()
	{
		// backLayer, pieceLayer, topLayer, cutTargets and activity are inherited rather than
		// declared here, and super.onLoad() runs before any of them is used below.
		super.onLoad();		
		
	    org.andengine.opengl.a.b.a("font/");
		// Each font gets its own 256 by 256 texture from the activity's texture manager, so the
		// three loads do not share one.
		org.andengine.opengl.c.a.a.a_2 fontTexture = 
			new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
		largeFont = org.andengine.opengl.a.b.a(activity.getFontManager(), fontTexture, 
	    		activity.getAssets(), "CFSamuraiBob.ttf", 80.0f, true, org.andengine.f.d.a.B);
	    largeFont.d();
	    
		org.andengine.opengl.c.a.a.a_2 titleFontTexture = 
			new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
		titleFont = org.andengine.opengl.a.b.a(activity.getFontManager(), titleFontTexture, 
	    		activity.getAssets(), "CFSamuraiBob.ttf", 52.0f, true, org.andengine.f.d.a.B);
	    titleFont.d();
	    
	    org.andengine.opengl.c.a.a.a_2 backFontTexture = 
			new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
	    backFont = org.andengine.opengl.a.b.a(activity.getFontManager(), backFontTexture, 
	    		activity.getAssets(), "CFSamuraiBob.ttf", 80.0f, true, org.andengine.f.d.a.C);
	    backFont.d();
	    
	    // Add background
	    org.andengine.c.d.d backgroundSprite = activity.createSprite(0, 0, "gfx/bg_mainmenu.png");
	    backLayer.b(backgroundSprite);
	   
	    // Add buttons
	    //============================================
	    sapphireButton = activity.createSprite(25, 173, "gfx/mainmenu_button_bg_blue.png");	    
	    cutTargets.add(sapphireButton);
	    // The label starts at half of the button's d() and e(); the next call moves it back by
	    // half of the label's own d() and by 0.6 of its own e(). The same arithmetic is repeated
	    // for every button below.
	    b_2 buttonText = new b_2(sapphireButton.d() / 2, sapphireButton.e() / 2, 
	    		largeFont, "SAPPHIRE" ,activity.getVertexBufferObjectManager());
	    buttonText.d(buttonText.u() - buttonText.d()/2, 
	    		buttonText.v() - buttonText.e()*0.6f);
	    sapphireButton.b(buttonText);
	    pieceLayer.b(sapphireButton);
	    
	    //============================================
	    emeraldButton = activity.createSprite(416, 173, "gfx/mainmenu_button_bg_green.png");	    
	    cutTargets.add(emeraldButton);
	    buttonText = new b_2(emeraldButton.d() / 2, emeraldButton.e() / 2, 
	    		largeFont, "EMERALD" ,activity.getVertexBufferObjectManager());
	    buttonText.d(buttonText.u() - buttonText.d()/2, 
	    		buttonText.v() - buttonText.e()*0.6f);
	    emeraldButton.b(buttonText);	
	    pieceLayer.b(emeraldButton);
	    
	    //============================================
	    amberButton = activity.createSprite(25, 313, "gfx/mainmenu_button_bg_yellow.png");	    
	    cutTargets.add(amberButton);
	    buttonText = new b_2(amberButton.d() / 2, amberButton.e() / 2, 
	    		largeFont, "AMBER" ,activity.getVertexBufferObjectManager());
	    buttonText.d(buttonText.u() - buttonText.d()/2, 
	    		buttonText.v() - buttonText.e()*0.6f);
	    amberButton.b(buttonText);
	    pieceLayer.b(amberButton);
	    
	    //============================================
	    rubyButton = activity.createSprite(416, 313, "gfx/mainmenu_button_bg_red.png");	    
	    cutTargets.add(rubyButton);
	    buttonText = new b_2(rubyButton.d() / 2, rubyButton.e() / 2, 
	    		largeFont, "RUBY" ,activity.getVertexBufferObjectManager());
	    buttonText.d(buttonText.u() - buttonText.d()/2, 
	    		buttonText.v() - buttonText.e()*0.6f);
	    rubyButton.b(buttonText);
	    pieceLayer.b(rubyButton);
	    
	    //============================================
	    backButton = activity.createSprite(507, 23, "gfx/mainmenu_button_bg.png");	    
	    cutTargets.add(backButton);
	    buttonText = new b_2(backButton.d() / 2, backButton.e() / 2, 
	    		backFont, "BACK" ,activity.getVertexBufferObjectManager());
	    buttonText.d(buttonText.u() - buttonText.d()/2, 
	    		buttonText.v() - buttonText.e()*0.6f);
	    backButton.b(buttonText);	    
	    // The last two arguments are 0.8825 and 0.729 of backButton's f() and g(), cast to int, so
	    // any fractional part is dropped.
	    MovingLight light = new MovingLight(15, 12, 0, 0, (int)(backButton.f() * 0.8825f), 
	    		(int)(backButton.g() * 0.729f));
	    backButton.b(light);	   
	    pieceLayer.b(backButton);
	    
	    // Hide buttons for now
	    sapphireButton.b(false);
	    emeraldButton.b(false);
	    amberButton.b(false);
	    rubyButton.b(false);
	    backButton.b(false);
	    
	    // Add title sprite
	    //============================================	    
	    titleSprite = activity.createSprite(71, 7, 
	    		"gfx/difficulty_word_select_title.png");
	    // g receives the negative of the title's own e(). onReady later runs a modifier from v()
	    // to 7, and onLevelComplete runs one from v() back to this same negative value.
	    titleSprite.g(-titleSprite.e());
	    topLayer.b(titleSprite);
	}
	
	@Override
	public boolean canSplit(org.andengine.c.d.d sprite,
			SliceTrail trail, float x, float y)
	{
		// Each branch matches sprite by reference against one button and splits it at 0.425 with
		// that button's label and font. A sprite that matches none returns false and changes no
		// state.
		String text = "";
		
	    if (sprite == sapphireButton)
	    {	    	
	    	text = "SAPPHIRE";
	    	// GameSession.stage is static, so the chosen stage is still set when later scenes read
	    	// it; the BACK branch leaves it unchanged.
	    	GameSession.stage = GameStage.SURVIVAL;
	    	levelIndex = 0;
	    	// Cut the sprite into 2 pieces
        	splitSprite(sprite, text, largeFont, trail, x, y, false, 0.425f);
        	return true;
	    }
	    else if (sprite == emeraldButton)
	    {
	    	text = "EMERALD";
	    	GameSession.stage = GameStage.WAYSTAGE;
	    	levelIndex = 0;
	    	// Cut the sprite into 2 pieces
        	splitSprite(sprite, text, largeFont, trail, x, y, false, 0.425f);
        	return true;
	    }
	    else if (sprite == amberButton)
	    {	   	    	
	    	text = "AMBER";
	    	GameSession.stage = GameStage.UPPER_WAYSTAGE;
	    	levelIndex = 0;
	    	// Cut the sprite into 2 pieces
        	splitSprite(sprite, text, largeFont, trail, x, y, false, 0.425f);
        	return true;
	    }
	    else if (sprite == rubyButton)
	    {	    	
	    	text = "RUBY";
	    	GameSession.stage = GameStage.THRESHOLD;
	    	levelIndex = 0;
	    	// Cut the sprite into 2 pieces
        	splitSprite(sprite, text, largeFont, trail, x, y, false, 0.425f);
        	return true;
	    }
	    else if (sprite == backButton)
	    {
	    	text = "BACK";
	    	// openNextScreen maps levelIndex 1 to MAIN_MENU and 0 to LEVEL_WORD_SELECT_MENU.
	    	levelIndex = 1;
	    	// Cut the sprite into 2 pieces
        	splitSprite(sprite, text, backFont, trail, x, y, false, 0.425f);
	    	return true;
	    }
	    
	    return false;
	}

	@Override
	void onReady() 
	{
		super.onReady();
		// The modifier runs for 0.25 from the title's current v() to 7. Its listener's a callback
		// calls showButtons, so until then the buttons keep the false passed in onLoad.
		titleSprite.a(
				new org.andengine.c.a.l(0.25f, 
						titleSprite.v(), 7, 
						new ShowButtonsListener2(this)));
	}
	
	/**
	 * Passes true to b on every button, reversing the false passed in onLoad.
	 */
	void showButtons()
	{
		sapphireButton.b(true);
	    emeraldButton.b(true);
	    amberButton.b(true);
	    rubyButton.b(true);
	    backButton.b(true);
	}

	@Override
	void onLevelComplete() 
	{
		super.onLevelComplete();
		// The scene change waits on NavigateOnHideListener, which calls openNextScreen, rather
		// than being made here directly.
		titleSprite.a(
				new org.andengine.c.a.l(0.25f, 
						titleSprite.v(), -titleSprite.e(), 
						new NavigateOnHideListener(this)));
	}
	
	void openNextScreen()
	{	
		// Any levelIndex other than 0 or 1 pushes no scene.
		if (levelIndex == 0)
		{
			// Open level word selection menu
	    	activity.pushScene(SceneType.LEVEL_WORD_SELECT_MENU);
		}
		else if (levelIndex == 1)
		{			
			activity.pushScene(SceneType.MAIN_MENU);
		}
	}
}
