/*
 * Builds the level-end dialog from a background sprite and six menu buttons in two rows, at y 136
 * and y 252. Buttons pair up by column: the next pair raises GameSession.level and queues
 * GAME_PLAY, the replay pair queues GAME_PLAY with level unchanged, and the main-menu pair pushes
 * MAIN_MENU. Each button is attached to this entity and also passed to game.a.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import org.andengine.c.a_2;

public class LevelEndDialog extends a_2 {
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	GameScene game;
	private org.andengine.opengl.a.a_2 font;

	public LevelEndDialog(GameScene parent) {
		game = parent;
		// The font uses the same bold typeface and arguments as GameOverScene's, except
		// org.andengine.f.d.a.e.g() in place of b_3.g().
		font = org.andengine.opengl.a.b.a(activity.N(), activity.M(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, org.andengine.f.d.a.e.g());
		font.d();
		// The background sits at the origin, while GameOverScene shifts its own to y -40.
		b(activity.createSprite(0, 0, "gfx/end_lesson_dialog_bg.png"));
		MenuButton nextButton = new MenuButton(56, 136,
				activity.getCachedTexture("gfx/end_lesson_dialog_next.png"), activity.L(),
				new NextLessonListener(this));
		b(nextButton);
		game.a(nextButton);
		// Only the two next buttons increment GameSession.level.
		MenuButton nextLevelButton = new MenuButton(21, 252,
				activity.getCachedTexture("gfx/btn_caption_next_level.png"), activity.L(),
				new NextLevelListener(this));
		b(nextLevelButton);
		game.a(nextLevelButton);
		MenuButton replayLessonButton = new MenuButton(226, 136,
				activity.getCachedTexture("gfx/end_lesson_dialog_replay.png"), activity.L(),
				new ReplayLessonListener(this));
		b(replayLessonButton);
		game.a(replayLessonButton);
		MenuButton replayLevelButton = new MenuButton(196, 252,
				activity.getCachedTexture("gfx/btn_caption_replay.png"), activity.L(),
				new ReplayButtonListener(this));
		b(replayLevelButton);
		game.a(replayLevelButton);
		MenuButton mainMenuLessonButton = new MenuButton(401, 136,
				activity.getCachedTexture("gfx/end_lesson_dialog_main_menu.png"),
				activity.L(), new MainMenuLessonListener(this));
		b(mainMenuLessonButton);
		game.a(mainMenuLessonButton);
		MenuButton mainMenuLevelButton = new MenuButton(370, 252,
				activity.getCachedTexture("gfx/btn_caption_mainmenu.png"), activity.L(),
				new MainMenuButtonListener(this));
		b(mainMenuLevelButton);
		game.a(mainMenuLevelButton);
	}

}
