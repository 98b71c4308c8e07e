/*
 * Assembles the game-over screen as one entity: a background sprite, four menu buttons, the last
 * missed words as text rows, and a dizzy-head frame animation, then loads game_over.mp3 and calls
 * d() on it. Each button is attached here and also handed to game.a, and its listener either
 * queues GAME_PLAY or pushes MAIN_MENU. The missed-word step trims GameSession.missedWords in
 * place, so older entries are gone for every later reader of that shared list.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.andengine.c.a_2;
import org.andengine.c.e.b_2;

public class GameOverScene extends a_2 {
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	GameScene game;
	private org.andengine.opengl.a.a_2 font;

	public GameOverScene(GameScene parent) {
		game = parent;
		font = org.andengine.opengl.a.b.a(activity.N(), activity.M(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24,
				org.andengine.f.d.a.b_3.g());
		font.d();
		b(activity.createSprite(0, -40, "gfx/bg_game_over_levels.png"));
		MenuButton retryButton = new MenuButton(76, 196,
				activity.getCachedTexture("gfx/retry_button.png"), activity.L(),
				new GameOverRetryListener(this));
		b(retryButton);
		game.a(retryButton);
		MenuButton replayButton = new MenuButton(22, 271,
				activity.getCachedTexture("gfx/btn_caption_replay.png"), activity.L(),
				new GameOverReplayButtonListener(this));
		b(replayButton);
		game.a(replayButton);
		MenuButton mainMenuButton = new MenuButton(435, 196,
				activity.getCachedTexture("gfx/mainmenu_button.png"), activity.L(),
				new GameOverMainMenuListener(this));
		b(mainMenuButton);
		game.a(mainMenuButton);
		MenuButton mainMenuCaptionButton = new MenuButton(386, 271,
				activity.getCachedTexture("gfx/btn_caption_mainmenu.png"), activity.L(),
				new GameOverMainMenuButtonListener(this));
		b(mainMenuCaptionButton);
		game.a(mainMenuCaptionButton);
		// Keep only the three most recent missed words and show them
		ArrayList words = GameSession.missedWords;
		// Drops entries from the front until three remain; a list of five words loses indices 0
		// and 1 and keeps the newest three.
		while(words.size() > 3)
		{
			words.remove(0);
		}
		for (int i=0;i<words.size();i++) {
			// A non-WordEntry element in the raw list throws ClassCastException here.
			WordEntry entry = (WordEntry)words.get(i);
			// After the trim i stays below 3, so every remaining word gets a row.
			if(i<3)
			{
				// Rows sit at y 230, 265 and 300 for i 0, 1, 2.
				b_2 wordText = new b_2(200, 35*i+230, font, entry.getWord(),
					activity.L());
				b(wordText);
			}
		}
		Vector headFrames = FrameLoader.loadFrames("dizzy_head", 1, 50,
				activity.loadTexture("ingame1.xml").a());
		FrameAnimation dizzyHead = new FrameAnimation(230, 0,
				-1, headFrames, new DizzyHeadListener(this));
		b(dizzyHead);
		dizzyHead.start();
		// The animation's frames were already read from ingame1.xml above, before this release
		// call.
		activity.releaseTexture("ingame1.xml");
		org.andengine.a.c.b.a("mfx/");
		try {
			org.andengine.a.c.b.a(activity.O(), activity,
					"game_over.mp3").d();
		} catch (IOException e) {
			// The exception is only passed to org.andengine.f.e.a.a; all buttons, words and the
			// animation are already in place by this point.
			org.andengine.f.e.a.a(e);
		}
	}

}
