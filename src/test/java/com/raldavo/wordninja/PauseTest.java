/*
 * Checks the pause menu from inside a levels game. Pausing shows PauseMenuScene over the same
 * GameScene, with bgMusic's j() false and tiles frozen. Children 1 to 3 of the menu resume, retry
 * the lesson from the start or go to the main menu. The last test stops the activity through the
 * controller and checks both volumes, then restarts it and checks that the toggle state comes
 * back.
 */
package com.raldavo.wordninja;

import static com.raldavo.wordninja.GameDriver.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void pauseFreezesTheGameUnderThePauseMenu() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = LevelsTest.start(g, 1, 2);
		PauseMenuScene p = pause(g, s);
		assertSame(s, p.game);
		assertFalse(music(s).j());
		WordTile t = tile(s);
		float y = t.v();
		// A full second while paused must leave the tile's v() unchanged.
		g.run(1);
		assertEquals(y, t.v(), 0);
		assertSame(p, g.scene());
	}

	@Test
	public void resumeGoesOnWithTheSameGame() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = LevelsTest.start(g, 1, 2);
		LevelsTest.cutOne(g, s);
		Object score = get(s, "score");
		assertNotEquals(0, score);
		PauseMenuScene p = pause(g, s);
		WordTile t = tile(s);
		float y = t.v();
		float[] at = GameDriver.sceneCentre(LevelsTest.kid(p, 1));
		// A down and up with no run between them: resume takes effect at once and the tile stays
		// put until 0.2 s later.
		g.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		g.touch(MotionEvent.ACTION_UP, at[0], at[1]);
		assertSame(s, g.scene());
		assertTrue(music(s).j());
		assertEquals(score, get(s, "score"));
		assertEquals(y, t.v(), 0);
		g.run(0.2f);
		assertNotEquals(y, t.v(), 0);
	}

	@Test
	public void retryStartsTheSameLessonAnew() {
		GameDriver g = GameDriver.startToMainMenu();
		// Gem 2 lesson 7 belongs to UPPER_WAYSTAGE, and retrying must keep that stage and lesson.
		GameScene s = LevelsTest.start(g, 2, 7);
		g.tap(LevelsTest.kid(pause(g, s), 2));
		GameScene next = LevelsTest.loads(g);
		assertNotSame(s, next);
		assertEquals(GameMode.LEVELS, GameSession.mode);
		LevelsTest.assertLesson(g, next, GameStage.UPPER_WAYSTAGE, 7);
	}

	@Test
	public void mainMenuLeavesTheGame() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = LevelsTest.start(g, 0, 1);
		g.tap(LevelsTest.kid(pause(g, s), 3));
		g.waitFor(MainMenuScene.class);
		assertTrue(g.activity.isMusicPlaying());
	}

	@Test
	public void leavingSilencesAndReturningRestoresTheToggles() {
		GameDriver g = GameDriver.startToMainMenu();
		g.tap(((MainMenuScene) g.scene()).musicOnButton);
		// The music toggle set on the menu survives the stop, which silences both channels, and
		// the restart, which brings sound back to 1 and music to 0.
		assertEquals(0f, g.activity.P().a(), 0);
		g.controller.pause().stop();
		assertEquals(0f, g.activity.P().a(), 0);
		assertEquals(0f, g.activity.O().a(), 0);
		g.controller.restart().resume();
		assertEquals(0f, g.activity.P().a(), 0);
		assertEquals(1f, g.activity.O().a(), 0);
	}

	static PauseMenuScene pause(GameDriver g, GameScene s) {
		// Waits up to 20 s for a word to appear, so the pause comes during play while bgMusic's
		// j() is true.
		for (int i = 0; i < 400 && s.cutTargets.isEmpty(); i++) g.run(0.05f);
		assertTrue(music(s).j());
		g.tap((MenuButton) get(s, "pauseButton"));
		return (PauseMenuScene) g.scene();
	}

	static WordTile tile(GameScene s) {
		return (WordTile) ((org.andengine.c.d.d) s.cutTargets.get(0)).s();
	}

	static org.andengine.a.b.a_2 music(GameScene s) {
		return (org.andengine.a.b.a_2) get(s, "bgMusic");
	}
}
