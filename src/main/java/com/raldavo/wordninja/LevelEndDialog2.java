/*
 * Builds the end-of-level dialog: a background and a next-stage button chosen by
 * GameSession.stage, plus retry and main-menu buttons. Each button is attached to this entity with
 * b and also passed to host.a. Each button's listener holds this dialog so it can reach activity.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import org.andengine.c.a_2;

public class LevelEndDialog2 extends a_2 
{
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	GameScene host;
	private org.andengine.opengl.a.a_2 font;
	
	public LevelEndDialog2(GameScene host)
	{
		this.host = host;
		
        font = org.andengine.opengl.a.b.a(activity.getFontManager(), 
				activity.getTextureManager(),
				256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				24, org.andengine.f.d.a.e.g());
        font.d();
		
		MenuButton playNextLevelButton;	
		// x, y and btnTexture start as the SURVIVAL values. THRESHOLD, or any stage not matched
		// below, keeps them and gets no background sprite.
		float x = 24;
		float y = 275;
		String btnTexture = "gfx/play_waystage_button.png";
		
		if (GameSession.stage == GameStage.SURVIVAL)
		{
			b(activity.createSprite(0, 0, "gfx/end_survival_dialog_bg.png"));
			x = 24;
			btnTexture = "gfx/play_waystage_button.png";
		}
		else if (GameSession.stage == GameStage.WAYSTAGE)
		{
			b(activity.createSprite(0, 0, "gfx/end_waystage_dialog_bg.png"));
			y = 272;
			x = 21;
			btnTexture = "gfx/play_upper_waystage_button.png";
		}
		else if (GameSession.stage == GameStage.UPPER_WAYSTAGE)
		{
			b(activity.createSprite(0, 0, "gfx/end_upper_waystage_dialog_bg.png"));
			y = 272;
			x = 21;
			btnTexture = "gfx/play_threshold_button.png";
		}
		
		playNextLevelButton = new MenuButton(x, y, 
				activity.getCachedTexture(btnTexture), 
				activity.getVertexBufferObjectManager(), 
				new NextStageClickListener(this));
		b(playNextLevelButton);
		host.a(playNextLevelButton);
		
		// The light gets the same fixed 328 and 53 whichever button texture was picked above.
		MovingLight light = new MovingLight(13, 12, 0, 0, 328, 53);
		playNextLevelButton.b(light);
		
		MenuButton retryButton = new MenuButton(387, 282, 
				activity.getCachedTexture("gfx/retry_button.png"), 
				activity.getVertexBufferObjectManager(), 
				new RetryClickListener(this));
		b(retryButton);
		host.a(retryButton);
		
		MenuButton mainMenuButton = new MenuButton(465, 282, 
				activity.getCachedTexture("gfx/mainmenu_button.png"),
				activity.getVertexBufferObjectManager(), 
				new MainMenuClickListener(this));
		b(mainMenuButton);
		host.a(mainMenuButton);
	}
}
