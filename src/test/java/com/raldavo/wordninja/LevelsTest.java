/*
 * Plays the levels mode end to end through GameDriver. It picks a gem and a lesson from the level
 * grid, waits past the loading scene, then passes or fails lessons and checks which end panel
 * appears, where its buttons lead and what star ratio the database keeps. The game and the tests
 * share GameSession's static fields, so stage, level, score and missed words are read from there.
 * A lesson counts as loaded when the scene's word pairs match, in order, the right words in that
 * lesson's XML asset.
 */
package com.raldavo.wordninja;

import static com.raldavo.wordninja.GameDriver.children;
import static com.raldavo.wordninja.GameDriver.find;
import static com.raldavo.wordninja.GameDriver.get;
import static com.raldavo.wordninja.GameDriver.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	@Test
	public void choosesALevelAndPlaysItsLesson() {
		GameDriver g = GameDriver.startToMainMenu();
		// Seeds a 0.5 ratio for gem 1, lesson 4 before the grid is built, so only the fourth
		// button should show a half-filled star bar.
		new GameDatabase(g.activity).updateStarRatio(1, 4, 0.5f);
		LevelSelectScene ls = levels(g, 1);
		assertEquals(12, ls.levelButtons.size());
		for (int i = 0; i < 12; i++) {
			LevelButton b = (LevelButton) ls.levelButtons.get(i);
			assertEquals(i + 1, b.getLevel());
			assertEquals(i == 3 ? 0.5f : 0f, stars(b), 1e-6);
		}
		// Goes back to the gem menu and returns through emerald, which is gem index 1, before
		// tapping the fourth lesson.
		DifficultySelectScene d = g.sliceTo(ls.backButton, DifficultySelectScene.class);
		ls = g.sliceTo(d.emeraldButton, LevelSelectScene.class);
		g.tap((LevelButton) ls.levelButtons.get(3));
		GameScene s = loads(g);
		assertEquals(GameMode.LEVELS, GameSession.mode);
		assertLesson(g, s, GameStage.WAYSTAGE, 4);
		assertTrue(((org.andengine.c.a_2) get(s, "progressBar")).q());
	}

	@Test
	public void passedLessonOffersNextReplayAndMainMenu() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = start(g, 0, 5);
		// Indexed by the dialog child that is tapped, starting from lesson 5. Child 1 leads to 6,
		// child 2 then leads to 7, and children 3 and 4 replay 7. Index 0 is never read.
		int[] lesson = { 0, 6, 7, 7, 7 };
		for (int b = 1; b <= 4; b++) {
			LevelEndDialog d = pass(g, s, LevelEndDialog.class);
			if (b == 1) {
				// A first pass fills the progress bar fully and stores ratio 1 for gem 0, lesson
				// 5.
				assertEquals(1f, stars(get(s, "progressBar")), 0);
				assertEquals(1f, new GameDatabase(g.activity).getStarRatio(0, 5), 0);
			}
			g.tap(kid(d, b));
			GameScene next = loads(g);
			assertNotSame(s, next);
			assertLesson(g, s = next, GameStage.SURVIVAL, lesson[b]);
		}
		g.tap(kid(pass(g, s, LevelEndDialog.class), 5));
		g.waitFor(MainMenuScene.class);
		// Child 5 was checked above; child 6 is checked on a fresh start of lesson 2 because both
		// main-menu choices end the game.
		g.tap(kid(pass(g, start(g, 0, 2), LevelEndDialog.class), 6));
		g.waitFor(MainMenuScene.class);
	}

	@Test
	public void passedStageFinaleOffersNextStageRetryAndMainMenu() {
		GameDriver g = GameDriver.startToMainMenu();
		// Lesson 12 ends a stage with LevelEndDialog2. Child 2 replays lesson 12 and child 3 goes
		// to the main menu. On amber, gem 2, child 1 moves on to THRESHOLD lesson 1.
		GameScene s = start(g, 0, 12);
		g.tap(kid(pass(g, s, LevelEndDialog2.class), 2));
		assertLesson(g, s = loads(g), GameStage.SURVIVAL, 12);
		g.tap(kid(pass(g, s, LevelEndDialog2.class), 3));
		g.waitFor(MainMenuScene.class);
		g.tap(kid(pass(g, start(g, 2, 12), LevelEndDialog2.class), 1));
		assertLesson(g, loads(g), GameStage.THRESHOLD, 1);
	}

	@Test
	public void passedLastStageOffersReplayAndMainMenu() {
		GameDriver g = GameDriver.startToMainMenu();
		// Gem 3 lesson 12 ends with ThresholdEndDialog. Children 1 and 2 replay the lesson, and
		// children 3 and 4 return to the main menu.
		GameScene s = start(g, 3, 12);
		for (int b = 1; b <= 2; b++) {
			g.tap(kid(pass(g, s, ThresholdEndDialog.class), b));
			assertLesson(g, s = loads(g), GameStage.THRESHOLD, 12);
		}
		g.tap(kid(pass(g, s, ThresholdEndDialog.class), 3));
		g.waitFor(MainMenuScene.class);
		g.tap(kid(pass(g, start(g, 3, 12), ThresholdEndDialog.class), 4));
		g.waitFor(MainMenuScene.class);
	}

	@Test
	public void losingAllLivesShowsTheGameOverPanel() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = start(g, 0, 1);
		GameOverScene d = fail(g, s);
		assertEquals(0, get(s, "lives"));
		List<String> shown = new ArrayList<>(), missed = new ArrayList<>();
		for (Object o : GameSession.missedWords) missed.add(((WordEntry) o).getWord());
		for (Object c : children(d)) if (c instanceof org.andengine.c.e.b_2) shown.add(get(c, "text").toString());
		// The Text children shown on the panel must match GameSession.missedWords in order, and
		// this run leaves three of them.
		assertEquals(missed, shown);
		assertEquals(3, shown.size());
		FrameAnimation head = find(d, FrameAnimation.class).get(0);
		// The head's frameIndex must change within 0.3 s, which shows the animation is running.
		int frame = (int) get(head, "frameIndex");
		g.run(0.3f);
		assertTrue((int) get(head, "frameIndex") != frame);
		// Children 1 and 2 retry the same lesson; children 3 and 4 lead back to the menu.
		for (int b = 1; b <= 2; b++) {
			g.tap(kid(d, b));
			assertLesson(g, s = loads(g), GameStage.SURVIVAL, 1);
			d = fail(g, s);
		}
		g.tap(kid(d, 3));
		g.waitFor(MainMenuScene.class);
		g.tap(kid(fail(g, start(g, 0, 1)), 4));
		g.waitFor(MainMenuScene.class);
	}

	@Test
	public void endRatioIsStoredAndShownOnTheLevelButton() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = start(g, 0, 3);
		// Cuts right words until score reaches 100, with a cap of 2000 frames, then stops cutting
		// and only waits for the game to end.
		for (int i = 0; i < 2000 && (int) get(s, "score") < 100; i++) {
			cut(g, s);
			g.run(0.05f);
		}
		g.tap(kid(fail(g, s), 3));
		// Integer division rounds the score down to a multiple of 50 before dividing by 300; a
		// score of 137 gives 100 / 300, about 0.333.
		float want = GameSession.score / 50 * 50 / 300f;
		assertTrue(want > 0 && want < 1);
		assertEquals(want, new GameDatabase(g.activity).getStarRatio(0, 3), 1e-6);
		g.waitFor(MainMenuScene.class);
		LevelSelectScene ls = levels(g, 0);
		assertEquals(want, stars(ls.levelButtons.get(2)), 1e-6);
		// The next lesson's button has no stored ratio, so it stays at 0.
		assertEquals(0f, stars(ls.levelButtons.get(3)), 0);
	}

	@Test
	public void ratioRoundsDownToFiftiesAndOnlyRises() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = start(g, 0, 9);
		// Scores 99, 40, 250 and 299 leave 50, 50, 250 and 250 stored. A score of 40 rounds to 0
		// but cannot lower the stored 50, and 299 rounds to 250.
		int[] score = { 99, 40, 250, 299 };
		float[] want = { 50, 50, 250, 250 };
		for (int i = 0; i < score.length; i++) {
			set(s, "score", score[i]);
			set(s, "lives", 1);
			// fail only waits, so the game ends by itself once the single life set above is gone.
			GameOverScene d = fail(g, s);
			assertEquals(want[i] / 300f, new GameDatabase(g.activity).getStarRatio(0, 9), 1e-6);
			g.tap(kid(d, 1));
			s = loads(g);
		}
	}

	@Test
	public void panelDependsOnPassLessonAndStage() {
		GameDriver g = GameDriver.startToMainMenu();
		// One cut from 289 must land on exactly 300. That ends lesson 11 as a pass with
		// LevelEndDialog even on the last stage, and child 1 leads to lesson 12, where a failure
		// must not show ThresholdEndDialog.
		GameScene s = start(g, 3, 11);
		set(s, "score", 289);
		cutOne(g, s);
		assertEquals(300, get(s, "score"));
		g.tap(kid(ended(g, s, LevelEndDialog.class), 1));
		assertLesson(g, s = loads(g), GameStage.THRESHOLD, 12);
		set(s, "lives", 1);
		fail(g, s);
		assertTrue(find(s.topLayer, ThresholdEndDialog.class).isEmpty());
	}

	static LevelSelectScene levels(GameDriver g, int gem) {
		// Lets the menu settle after returning before the play button is sliced.
		g.run(1);
		ModeSelectScene2 m = g.sliceTo(((MainMenuScene) g.scene()).playButtonBg, ModeSelectScene2.class);
		DifficultySelectScene d = g.sliceTo(m.levelsButton, DifficultySelectScene.class);
		org.andengine.c.d.d[] gems = { d.sapphireButton, d.emeraldButton, d.amberButton, d.rubyButton };
		return g.sliceTo(gems[gem], LevelSelectScene.class);
	}

	static GameScene start(GameDriver g, int gem, int lesson) {
		g.tap((LevelButton) levels(g, gem).levelButtons.get(lesson - 1));
		return loads(g);
	}

	static GameScene loads(GameDriver g) {
		// The loading scene with its first image must be up before the game scene replaces it.
		assertEquals("gfx/loading_0.png", ((SceneLoader) g.scene()).imagePath);
		return g.waitFor(GameScene.class);
	}

	static <T> T pass(GameDriver g, GameScene s, Class<T> panel) {
		// At most 4000 frames of 50 ms, which is 200 simulated seconds, are spent cutting before
		// the panel is checked.
		for (int i = 0; i < 4000 && get(s, "state") != GameState.END; i++) {
			cut(g, s);
			g.run(0.05f);
		}
		return ended(g, s, panel);
	}

	static GameOverScene fail(GameDriver g, GameScene s) {
		return ended(g, s, GameOverScene.class);
	}

	static <T> T ended(GameDriver g, GameScene s, Class<T> panel) {
		for (int i = 0; i < 4000 && get(s, "state") != GameState.END; i++) g.run(0.05f);
		// The half second lets the panel slide in. The panel must be a direct child of topLayer,
		// not only nested somewhere below it.
		g.run(0.5f);
		List<T> d = find(s.topLayer, panel);
		assertTrue(panel.getSimpleName() + " expected, lives " + get(s, "lives"), !d.isEmpty() && children(s.topLayer).contains(d.get(0)));
		return d.get(0);
	}

	/** Slices a right word in its middle, if one is on screen clear of wrong ones and of the pause button. */
	static boolean cut(GameDriver g, GameScene s) {
		// Iterates over a copy, so changes to cutTargets made while touching do not disturb the
		// loop.
		for (Object o : s.cutTargets.toArray()) {
			float[] c = GameDriver.sceneCentre((org.andengine.c.d.d) o);
			// A centre y between 20 and 460 keeps the touch inside the 480-unit camera. Points on
			// a wrong word, or where the pause button's a(x, y) is true, are skipped.
			if (right(o) && c[1] > 20 && c[1] < 460 && !onWrong(s, c) && !((MenuButton) get(s, "pauseButton")).a(c[0], c[1])) {
				// A down and an up at one point, with no move between them.
				g.touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
				g.touch(MotionEvent.ACTION_UP, c[0], c[1]);
				return true;
			}
		}
		return false;
	}

	static void cutOne(GameDriver g, GameScene s) {
		for (int i = 0; i < 400 && !cut(g, s); i++) g.run(0.05f);
	}

	static boolean right(Object bg) {
		// Reads showsRightWord from the WordTile returned by s() on the background.
		return ((WordTile) ((org.andengine.c.d.d) bg).s()).showsRightWord();
	}

	static boolean onWrong(GameScene s, float[] p) {
		for (Object o : s.cutTargets) {
			org.andengine.c.d.d bg = (org.andengine.c.d.d) o;
			float[] c = GameDriver.sceneCentre(bg);
			// The point is blocked when it lies within half of max(d(), f()) across and half of
			// max(e(), g()) down from a wrong word's centre; a point 10 units across from a centre
			// whose larger width is 30 is blocked, since 20 ≤ 30.
			if (!right(bg) && Math.abs(p[0] - c[0]) * 2 <= Math.max(bg.d(), bg.f())
					&& Math.abs(p[1] - c[1]) * 2 <= Math.max(bg.e(), bg.g()))
				return true;
		}
		return false;
	}

	static void assertLesson(GameDriver g, GameScene s, GameStage stage, int lesson) {
		assertEquals(stage, GameSession.stage);
		assertEquals(lesson, GameSession.level);
		List<String> want = new ArrayList<>(), got = new ArrayList<>();
		// WAYSTAGE lesson 4 names levels/waystage_04.xml.
		String name = String.format("levels/%s_%02d.xml", stage.name().toLowerCase(), lesson);
		try (InputStream in = g.activity.getAssets().open(name)) {
			// The non-greedy group takes each right word separately, in file order.
			Matcher m = Pattern.compile("<right>(.*?)</right>").matcher(new String(in.readAllBytes(), "UTF-8"));
			while (m.find()) want.add(m.group(1));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		for (Object e : s.wordPairs) got.add(((WordEntry) e).getWord());
		assertEquals(want, got);
	}

	static float stars(Object starsOrButton) {
		// Accepts either a LevelButton, whose ratioStar is read, or a star bar. The scale of
		// goldStarBox is the ratio being checked.
		Object bar = starsOrButton instanceof LevelButton ? get(starsOrButton, "ratioStar") : starsOrButton;
		return ((ScaledDimensions) get(bar, "goldStarBox")).scale;
	}

	static org.andengine.c.d.d kid(Object e, int i) {
		return (org.andengine.c.d.d) children(e).get(i);
	}
}
