/*
 * Builds an end dialog over end_threshold_dialog_bg.png with four menu buttons in two rows, at y
 * 176 and y 274. The left pair queues GAME_PLAY again and the right pair pushes MAIN_MENU; there
 * is no next pair as in LevelEndDialog. Its font is set up the same way as LevelEndDialog's.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import org.andengine.c.a_2;

public class ThresholdEndDialog extends a_2 {
	WordNinjaActivity activity = WordNinjaActivity.getInstance();
	GameScene game;
	private org.andengine.opengl.a.a_2 font;

	public ThresholdEndDialog(GameScene parent) {
		game = parent;
		font = org.andengine.opengl.a.b.a(activity.N(), activity.M(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, org.andengine.f.d.a.e.g());
		font.d();
		b(activity.createSprite(0, 0, "gfx/end_threshold_dialog_bg.png"));

		// No button here touches GameSession.level. Each goes through both b(...) and
		// game.a(...).
		MenuButton replayLessonButton = new MenuButton(118, 176,
				activity.getCachedTexture("gfx/end_lesson_dialog_replay.png"), activity.L(),
				new ThresholdReplayListener(this));
		b(replayLessonButton);
		game.a(replayLessonButton);
		// Each caption button is offset from its image partner: x 89 against 118 and y 274 against
		// 176, then x 294 against 324.
		MenuButton replayLevelButton = new MenuButton(89, 274,
				activity.getCachedTexture("gfx/btn_caption_replay.png"), activity.L(),
				new ThresholdReplayButtonListener(this));
		b(replayLevelButton);
		game.a(replayLevelButton);
		MenuButton mainMenuLessonButton = new MenuButton(324, 176,
				activity.getCachedTexture("gfx/end_lesson_dialog_main_menu.png"),
				activity.L(), new ThresholdMainMenuListener(this));
		b(mainMenuLessonButton);
		game.a(mainMenuLessonButton);
		MenuButton mainMenuLevelButton = new MenuButton(294, 274,
				activity.getCachedTexture("gfx/btn_caption_mainmenu.png"), activity.L(),
				new ThresholdMainMenuButtonListener(this));
		b(mainMenuLevelButton);
		game.a(mainMenuLevelButton);
	}

}
