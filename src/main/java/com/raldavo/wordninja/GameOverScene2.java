package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Vector;

import org.andengine.c.a_2;
import org.andengine.c.e.b_2;

/**
 * Game-over dialog. It records the score in the mode and stage table, then shows a name prompt or
 * an animation, up to three recent words, and the navigation and share buttons.
 */
public class GameOverScene2 extends a_2 
{	
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	GameScene host;	
	private org.andengine.opengl.a.a_2 font;
	boolean newHighScore;
	int namePos; // rank of the new entry, whose name the prompt sets
	TextInputButton nameInput;
	org.andengine.c.d.d retryButton;
	org.andengine.c.d.d mainMenuButton;	
	MenuButton studyButton;	
	org.andengine.c.d.d facebookButton;
	org.andengine.c.d.d twitterButton;
	
	public GameOverScene2(GameScene host)
	{
        // Load and format font
		this.host = host;
        font = org.andengine.opengl.a.b.a(activity.getFontManager(), 
				activity.getTextureManager(),
				256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				24, org.andengine.f.d.a.b_3.g());
        font.d();

		// Check if new high score
		GameDatabase database = new GameDatabase(WordNinjaActivity.getInstance());
		newHighScore = false;
		// Both lists are keyed by enum ordinals, so reordering GameMode or GameStage changes which
		// stored table is read.
		Vector highScores = 
				database.getHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal());
		Vector highScoreNames = 
				database.getHighScoreNames(GameSession.mode.ordinal(), GameSession.stage.ordinal());
		
		// A score of 0 never qualifies, but a tie with the lowest entry does. lastElement needs a
		// non-empty stored list (an empty Vector throws NoSuchElementException), and the cast
		// needs Integer elements.
		if (GameSession.score > 0 && GameSession.score >= (Integer)highScores.lastElement())
		{
			boolean foundPos = false;
			// Find high score position and add to high score list
			for (int i = highScores.size() - 1; i >= 0; --i)
			{
				if (GameSession.score < (Integer)highScores.get(i))
				{
					foundPos = true;
					highScores.remove(highScores.size() - 1);
					highScoreNames.remove(highScoreNames.size() - 1);
					highScores.add(i + 1, GameSession.score);
					highScoreNames.add(i + 1, "PlayerName");
					namePos = i + 1;
					newHighScore = true;
					break;
				}
			}
									
			// Add as rank 1 high score
			if (!foundPos)
			{
				highScores.remove(highScores.size() - 1);
				highScores.add(0, GameSession.score);
				highScoreNames.remove(highScoreNames.size() - 1);
				highScoreNames.add(0, "PlayerName");
				newHighScore = true;
			}
			
			// Save new high scores (without the name)
			database.saveHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal(), 
					highScores, highScoreNames);
		}
		
		// If new high score, add prompt for player name
		if (newHighScore)
		{				
			// Add dialog window background
			b(activity.createSprite(0, 0, "gfx/end_game_highscore_dialog_bg.png"));
			
			// Add name + fame sprite			
			org.andengine.opengl.c.d.d nameFameTex = activity.getCachedTexture("gfx/enter_name_fame.png");		
			
			nameInput = new TextInputButton(90, 85, "Name", "Enter name", 
					new org.andengine.opengl.c.d.f(
							nameFameTex.c(), nameFameTex), 
			    		font, 17, 9, 
			    		activity.getVertexBufferObjectManager(), activity, this); 
			nameInput.setText("Enter name");
			
			b(nameInput);
			host.a(nameInput);			
		}
		else
		{			
			// Add dialog window background
			b(activity.createSprite(0, 0, "gfx/end_game_dialog_bg.png"));
			
			// Add dizzy head fame sprite
			Vector frames = FrameLoader.loadFrames("dizzy_head", 1, 50, 
					activity.loadTexture("ingame1.xml").a());
			FrameAnimation animation = new FrameAnimation(233, -5, -1, frames, 
					new DialogCallback(this));
			b(animation);		
			animation.start();
		}
		
		// Add recent scores
		ArrayList<WordEntry> missedWords = GameSession.missedWords;
		
		// Limit to 3 entries
		while (missedWords.size() > 3)
			missedWords.remove(0);		
		
		for (int i = 0; i < missedWords.size() && i < 3; ++i)
		{
			WordEntry entry = missedWords.get(i);
			// Rows are 27 px apart starting at 208: y = 208, 235, 262.
			org.andengine.c.e.b_2 scoreText = 
				new b_2(40, 208 + 27 * i, font, 
						(i + 1) + ". " + entry.getWord(), 
						activity.getVertexBufferObjectManager());
			b(scoreText);
		}
		
		// Add restart button
		retryButton = new RestartButton(this, 313, 164, 
	    		activity.getCachedTexture("gfx/btn_restart_big.png"), 
	    		activity.getVertexBufferObjectManager());
	    b(retryButton);
	    host.a(retryButton);
	    
	    // Add return to main menu button
	    mainMenuButton = new MainMenuButton2(this, 313, 237, 
	    		activity.getCachedTexture("gfx/btn_mainmenu_big.png"), 
	    		activity.getVertexBufferObjectManager());
	    b(mainMenuButton);
	    host.a(mainMenuButton);
	    	    
	    // Add study button
	    studyButton = new MenuButton(290, 314, 
				activity.getCachedTexture("gfx/study_at_wall_street_button.png"), 
				activity.getVertexBufferObjectManager(), 
				new StudyButtonClickListener(this));
		b(studyButton);
		host.a(studyButton);
		
		// Add facebook button
		facebookButton = new ButtonSprite(this, 50, 325, 
	    		activity.getCachedTexture("gfx/btn_share_facebook.png"), 
	    		activity.getVertexBufferObjectManager());	    	    
		b(facebookButton);
		host.a(facebookButton);
		
		// Add twitter button
		twitterButton = new TwitterShareButton(this, 180, 325, 
	    		activity.getCachedTexture("gfx/btn_share_twitter.png"), 
	    		activity.getVertexBufferObjectManager());	    	    
		b(twitterButton);
		host.a(twitterButton);
		    
	}
	
	public boolean isNewHighScore()
	{
		return newHighScore;
	}
	
	/**
	 * Re-reads both lists from the database and replaces the name at namePos. Empty input falls
	 * back to "Player1". nameInput is set only when newHighScore is true, so callers must check
	 * isNewHighScore first.
	 */
	public void saveName()
	{
		// Load the stored high scores
				GameDatabase database = new GameDatabase(WordNinjaActivity.getInstance());
				Vector highScores = 
						database.getHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal());
				Vector highScoreNames = 
						database.getHighScoreNames(GameSession.mode.ordinal(), GameSession.stage.ordinal());
				
		// Save name
		highScoreNames.remove(namePos);
		if (nameInput.getText().length() > 0)
			highScoreNames.add(namePos, nameInput.getText());
		else
			highScoreNames.add(namePos, "Player1");
		database.saveHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal(), 
				highScores, highScoreNames);
	}
}
