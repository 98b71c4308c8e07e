/*
 * Plays arcade and time-trial games and checks scoring, lives, penalties, the high-score table and
 * name entry. The touch helpers (hit, word, run and cut) wait for a word tile clear of the others
 * and slice it with real strokes, recording the change in score and lives in the static gain and
 * lost. The direct helpers (shot, fall and spawn) spawn a word, force it right or wrong, and call
 * the scene's hit and removal methods with a chosen accuracy. Mode, stage, score and missed words
 * are read from GameSession's static fields, which the game shares.
 */
package com.raldavo.wordninja;

import static com.raldavo.wordninja.GameDriver.children;
import static com.raldavo.wordninja.GameDriver.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

import org.andengine.c.d.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * The change in score and in lives caused by the last word() cut; hit returns gain.
	 */
	static int gain, lost;

	@Test
	public void arcade() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = play(g, GameMode.ARCADE, 0);
		List<Integer> gains = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			gains.add(hit(g, s, true));
		}
		// Centre cuts give 11 to 15 in turn, which fits a combo of 1 to 5 plus a 10-point critical
		// bonus.
		assertEquals(Arrays.asList(11, 12, 13, 14, 15), gains);
		run(g, s, true, 5);
		assertEquals(3, n(s, "lives"));
		// In arcade, a wrong word gives no points, costs a life, resets combo to 1 and becomes the
		// newest entry in missedWords.
		WordEntry w = word(g, s, false).getWordData();
		assertEquals(0, gain);
		assertEquals(-1, lost);
		assertEquals(1, n(s, "combo"));
		assertEquals(w, GameSession.missedWords.get(GameSession.missedWords.size() - 1));
		// Sixty seconds with no cuts uses up all three lives and brings up GameOverScene2.
		run(g, s, null, 60);
		assertEquals(0, n(s, "lives"));
		assertNotNull(over(s));
	}

	@Test
	public void timeTrial() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = play(g, GameMode.TIME_TRIAL, 3);
		assertTrue(s.timeText.q());
		float t = (Float) get(s, "timeLeft");
		// The clock starts just under 90 and falls with simulated time, reaching within 0.1 of t −
		// 5 after 5 s.
		assertTrue(t > 89 && t < 90);
		g.run(5);
		assertEquals(t - 5, (Float) get(s, "timeLeft"), .1f);
		while (n(s, "score") < 60) {
			hit(g, s, true);
		}
		// In time trial, a wrong word costs 50 points and no life. Each later miss takes 50 more,
		// never below 0; a score of 62 drops to 12, then to 0.
		assertEquals(-50, hit(g, s, false));
		assertEquals(0, lost);
		int score = n(s, "score"), missed = GameSession.missedWords.size(), n = 0;
		for (int i = 0; i < 600 && n < 2; i++) {
			g.run(.05f);
			n = GameSession.missedWords.size() - missed;
			assertEquals(Math.max(0, score - 50 * n), n(s, "score"));
		}
		assertEquals(2, n);
		run(g, s, null, 100);
		t = (Float) get(s, "timeLeft");
		// The game has ended with between 0.9 and 1 on the clock and all three lives, since this
		// mode takes points rather than lives.
		assertTrue(t > .9f && t < 1);
		assertEquals(3, n(s, "lives"));
		assertNotNull(over(s));
	}

	@Test
	public void gameOverRanksTheScore() {
		GameDriver g = GameDriver.startToMainMenu();
		GameDatabase db = new GameDatabase(g.activity);
		// Seeds the table for mode 1, gem 1 so any score above 3 enters third, pushes the last
		// entry out and takes the default name PlayerName.
		db.saveHighScores(1, 1, new Vector<>(Arrays.asList(50000, 40000, 3, 2, 1)), new Vector<>(Arrays.asList("a", "b", "c", "d", "e")));
		GameScene s = play(g, GameMode.TIME_TRIAL, 1);
		List<Object> misses = null;
		for (int i = 0; i < 4; i++) {
			word(g, s, false);
		}
		for (int i = 0; i < 2000 && get(s, "state") != GameState.END; i++) {
			misses = new ArrayList<>(GameSession.missedWords);
			run(g, s, true, .05f);
		}
		int score = n(s, "score");
		assertTrue(score > 3);
		// missedWords at the end equals the last three entries of the list as it was one frame
		// earlier, so only the three newest remain.
		assertEquals(misses.subList(misses.size() - 3, misses.size()), GameSession.missedWords);
		assertEquals(Arrays.asList(50000, 40000, score, 3, 2), db.getHighScores(1, 1));
		assertEquals(Arrays.asList("a", "b", "PlayerName", "c", "d"), db.getHighScoreNames(1, 1));
		assertTrue(over(s).isNewHighScore());
		g.tap(over(s).nameInput);
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(a).getView()).setText("Bo");
		a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.run(.05f);
		assertEquals(Arrays.asList("a", "b", "Bo", "c", "d"), db.getHighScoreNames(1, 1));
	}

	@Test
	public void nameEntry() {
		GameDriver g = GameDriver.startToMainMenu();
		GameScene s = play(g, GameMode.ARCADE, 2);
		hit(g, s, true);
		run(g, s, null, 60);
		GameOverScene2 over = over(s);
		GameDatabase db = new GameDatabase(g.activity);
		assertTrue(over.isNewHighScore());
		assertEquals(11, (int) db.getHighScores(0, 2).get(0));
		// Cancel leaves PlayerName, "Ann" is stored as given and an empty entry becomes Player1.
		String[] typed = { null, "Ann", "" };
		String[] stored = { "PlayerName", "Ann", "Player1" };
		for (int i = 0; i < 3; i++) {
			g.tap(over.nameInput);
			AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(a.isShowing());
			assertEquals("Name", shadowOf(a).getTitle());
			if (typed[i] == null) {
				a.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			} else {
				((EditText) shadowOf(a).getView()).setText(typed[i]);
				a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			g.run(.05f);
			assertEquals(stored[i], db.getHighScoreNames(0, 2).get(0));
		}
	}

	@Test
	public void restartAndMainMenu() {
		GameDriver g = GameDriver.startToMainMenu();
		// The sound manager's live list must be back to its menu size after a game, a retry and
		// the return to the menu.
		List<?> sounds = (List<?>) get(g.activity.O(), "live");
		int menuSounds = sounds.size();
		GameScene s = play(g, GameMode.ARCADE, 0);
		run(g, s, null, 60);
		g.tap(over(s).retryButton);
		g.run(.05f);
		assertTrue(g.scene() instanceof GameScene && g.scene() != s);
		s = g.waitFor(GameScene.class);
		assertEquals(3, n(s, "lives"));
		assertEquals(GameState.READY, get(s, "state"));
		run(g, s, null, 60);
		g.tap(over(s).mainMenuButton);
		g.waitFor(MainMenuScene.class);
		assertEquals(menuSounds, sounds.size());
	}

	@Test
	public void comboAndCriticalScoring() {
		GameDriver g = game(GameMode.ARCADE);
		GameScene s = (GameScene) g.scene();
		List<Integer> gains = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			gains.add(shot(g, s, true, .8f));
		}
		// At accuracy 0.8 the first five hits give 1 to 5 and later ones give 10. At 0.52 a hit
		// adds 10 and shows criticalText, but at 0.56 it does not. A wrong word resets the combo,
		// so 0.5 then gives 1 + 10 = 11 and a hit at 0.7 gives 2.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 10, 10), gains);
		org.andengine.c.a_2 critical = (org.andengine.c.a_2) get(s, "criticalText");
		assertEquals(10, shot(g, s, true, .56f));
		assertFalse(critical.q());
		assertEquals(20, shot(g, s, true, .52f));
		assertTrue(critical.q());
		assertEquals(0, shot(g, s, false, .5f));
		assertFalse(critical.q());
		assertEquals(11, shot(g, s, true, .5f));
		assertEquals(2, shot(g, s, true, .7f));
	}

	@Test
	public void extraLifeOnEveryTenthPerfectHit() {
		GameDriver g = game(GameMode.ARCADE);
		GameScene s = (GameScene) g.scene();
		// Two wrong words bring lives from 3 down to 1.
		shot(g, s, false, .5f);
		shot(g, s, false, .5f);
		int[] want = { 1, 2, 3, 3 };
		for (int k = 0; k < 4; k++) {
			for (int i = 0; i < 10; i++) {
				// In the first round the tenth hit is at 0.3 and no life is added. Each later run
				// of ten at 0.55 adds one, up to three lives, after which none is added.
				shot(g, s, true, k == 0 && i == 9 ? .3f : .55f);
			}
			assertEquals(want[k], n(s, "lives"));
		}
	}

	@Test
	public void penaltiesByMode() {
		GameDriver g = game(GameMode.ARCADE);
		GameScene s = (GameScene) g.scene();
		shot(g, s, true, .3f);
		shot(g, s, true, .3f);
		// In arcade, a wrong hit gives 0, costs a life and resets combo to 1. A wrong word falling
		// costs nothing, while a right one falling costs a life, leaving two missed words.
		assertEquals(0, shot(g, s, false, .3f));
		assertEquals(2, n(s, "lives"));
		assertEquals(1, n(s, "combo"));
		fall(s, false);
		assertEquals(2, n(s, "lives"));
		fall(s, true);
		assertEquals(1, n(s, "lives"));
		assertEquals(2, GameSession.missedWords.size());
		// The first activity is paused before a second game is built on a new driver.
		g.controller.pause();
		g = game(GameMode.TIME_TRIAL);
		s = (GameScene) g.scene();
		for (int i = 0; i < 5; i++) {
			shot(g, s, true, .5f);
		}
		// Five hits at 0.5 give 11 + 12 + 13 + 14 + 15 = 65. A wrong word then costs 50, leaving
		// 15, and the next wrong can take only 15.
		assertEquals(-50, shot(g, s, false, .3f));
		assertEquals(-15, shot(g, s, false, .3f));
		shot(g, s, true, .3f);
		fall(s, true);
		fall(s, false);
		// A right word falling takes the score to 0 and a wrong one costs nothing. Lives stay at
		// 3, and three missed words are recorded.
		assertEquals(0, n(s, "score"));
		assertEquals(3, n(s, "lives"));
		assertEquals(3, GameSession.missedWords.size());
	}

	@Test
	public void highScoreInsertion() {
		GameDriver g = game(GameMode.ARCADE);
		GameScene s = (GameScene) g.scene();
		GameDatabase db = new GameDatabase(g.activity);
		db.saveHighScores(0, 0, new Vector<>(Arrays.asList(50, 40, 30, 20, 0)), new Vector<>(Arrays.asList("a", "b", "c", "d", "e")));
		GameSession.missedWords.addAll(Arrays.asList(new WordEntry("w1", null, GameStage.SURVIVAL), new WordEntry("w2", null, GameStage.SURVIVAL),
				new WordEntry("w3", null, GameStage.SURVIVAL), new WordEntry("w4", null, GameStage.SURVIVAL)));
		// Each case gives a score, then the table and names after a GameOverScene2 is built with
		// it. A score of 0 or 4 does not enter. An equal score goes above the one already there:
		// 30 lands before c's 30 and 20 before d's 20, pushing d out.
		String[][] cases = { { "0", "[50, 40, 30, 20, 0]", "[a, b, c, d, e]" }, { "5", "[50, 40, 30, 20, 5]", "[a, b, c, d, PlayerName]" },
				{ "4", "[50, 40, 30, 20, 5]", "[a, b, c, d, PlayerName]" }, { "30", "[50, 40, 30, 30, 20]", "[a, b, PlayerName, c, d]" }, { "20", "[50, 40, 30, 30, 20]", "[a, b, PlayerName, c, PlayerName]" },
				{ "60", "[60, 50, 40, 30, 30]", "[PlayerName, a, b, PlayerName, c]" } };
		for (String[] c : cases) {
			GameSession.score = Integer.parseInt(c[0]);
			GameOverScene2 over = new GameOverScene2(s);
			assertEquals(c[1], db.getHighScores(0, 0).toString());
			assertEquals(c[2], db.getHighScoreNames(0, 0).toString());
			boolean entered = !c[0].equals("0") && !c[0].equals("4");
			assertEquals(entered, over.isNewHighScore());
			assertEquals(entered, over.nameInput != null);
		}
		// Only the mode 0 table changes. Building the scenes leaves three missed words with w1
		// dropped, so w2 is first.
		assertEquals(Arrays.asList(0, 0, 0, 0, 0), db.getHighScores(1, 0));
		assertEquals(3, GameSession.missedWords.size());
		assertEquals("w2", ((WordEntry) GameSession.missedWords.get(0)).getWord());
	}

	/** From the main menu: PLAY, the mode, the gem (0-3), the loading image, the game. */
	static GameScene play(GameDriver g, GameMode mode, int gem) {
		ModeSelectScene2 m = g.sliceTo(((MainMenuScene) g.scene()).playButtonBg, ModeSelectScene2.class);
		DifficultySelectScene d = g.sliceTo(mode == GameMode.ARCADE ? m.arcadeButton : m.timeTrialButton, DifficultySelectScene.class);
		g.sliceTo(new d[] { d.sapphireButton, d.emeraldButton, d.amberButton, d.rubyButton }[gem], SceneLoader.class);
		GameScene s = g.waitFor(GameScene.class);
		assertEquals(mode, GameSession.mode);
		assertEquals(GameStage.values()[gem], GameSession.stage);
		String file = "levels/" + GameStage.values()[gem].name().toLowerCase() + "_01.xml";
		try (Scanner in = new Scanner(g.activity.getAssets().open(file))) {
			// substring(7) drops the seven-character "<right>" tag and keeps the first right word,
			// which must be the scene's first word pair.
			assertEquals(in.findWithinHorizon("<right>([^<]*)", 0).substring(7), ((WordEntry) s.wordPairs.get(0)).getWord());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		return s;
	}

	/** A game of the mode on Sapphire, started as the game's own restart does. */
	static GameDriver game(GameMode mode) {
		GameDriver g = GameDriver.startToMainMenu();
		// Sets the session statics and pushes the game scene directly, skipping the menus and the
		// loading scene.
		GameSession.mode = mode;
		GameSession.stage = GameStage.SURVIVAL;
		g.activity.pushScene(SceneType.GAME_PLAY);
		g.waitFor(GameScene.class);
		return g;
	}

	/** Runs the game up to secs or its end (then lets the panel slide in), slicing every right (or wrong) word; null slices none. */
	static void run(GameDriver g, GameScene s, Boolean right, float secs) {
		// The limit secs × 20 counts 50 ms frames; the loop stops early when the game ends, and a
		// further half second lets the panel appear.
		for (int i = 0; i < secs * 20 && get(s, "state") != GameState.END; i++) {
			WordTile t = right == null ? null : find(s, right);
			if (t != null) {
				cut(g, t, .5f);
			}
			g.run(.05f);
		}
		if (get(s, "state") == GameState.END) {
			g.run(.5f);
		}
	}

	/** Waits for a right (or wrong) word, slices it through its middle and returns the points it gave. */
	static int hit(GameDriver g, GameScene s, boolean right) {
		word(g, s, right);
		return gain;
	}

	static WordTile word(GameDriver g, GameScene s, boolean right) {
		for (int i = 0; i < 600; i++) {
			WordTile t = find(s, right);
			if (t != null) {
				int score = n(s, "score"), lives = n(s, "lives");
				cut(g, t, .5f);
				assertFalse(s.cutTargets.contains(t.getBackground()));
				gain = n(s, "score") - score;
				lost = n(s, "lives") - lives;
				return t;
			}
			// While waiting for a wrong word, right words are cut so they do not fall and cost
			// lives.
			if (!right && (t = find(s, true)) != null) {
				cut(g, t, .5f);
			}
			g.run(.05f);
		}
		throw new AssertionError("no word came");
	}

	static WordTile find(GameScene s, boolean right) {
		for (Object o : s.cutTargets) {
			float[] c = GameDriver.sceneCentre((d) o);
			// A tile qualifies only if its centre lies between y 40 and 400 and every other target
			// is more than 90 units away across or more than 30 units away down.
			boolean alone = c[1] > 40 && c[1] < 400;
			for (Object p : s.cutTargets) {
				float[] e = GameDriver.sceneCentre((d) p);
				alone &= p == o || Math.abs(e[0] - c[0]) > 90 || Math.abs(e[1] - c[1]) > 30;
			}
			if (alone && ((WordTile) ((d) o).s()).showsRightWord() == right) {
				return (WordTile) ((d) o).s();
			}
		}
		return null;
	}

	/** One quick stroke through the word, ending at the height ratio given (0.5: a critical hit). */
	static void cut(GameDriver g, WordTile t, float ratio) {
		float[] c = GameDriver.sceneCentre(t.getBackground());
		// k shifts the stroke from the middle by (ratio − 0.5) of e(); at 0.8 it is 0.3 × e(). The
		// stroke runs 40 units either side of the centre, moving left when the word is on the
		// right half.
		float k = (ratio - .5f) * t.getBackground().e(), x = c[0] > 400 ? -40 : 40;
		g.touch(MotionEvent.ACTION_DOWN, c[0] + x, c[1] - k);
		g.touch(MotionEvent.ACTION_MOVE, c[0] - x, c[1] + k);
		g.touch(MotionEvent.ACTION_UP, c[0] - x, c[1] + k);
	}

	/** A new word showing its right (or wrong) form, hit at the accuracy given; returns the points it gave. */
	static int shot(GameDriver g, GameScene s, boolean right, float acc) {
		WordTile t = spawn(s, right);
		int score = n(s, "score");
		// Bypasses touch input entirely, so the test removes the piece and the target itself, as a
		// real cut would.
		s.onWordHit(t, acc);
		s.removeFallingPiece(t);
		s.cutTargets.remove(t.getBackground());
		g.run(.02f);
		return n(s, "score") - score;
	}

	static void fall(GameScene s, boolean right) {
		WordTile t = spawn(s, right);
		s.onPieceRemoved(t);
		s.removeFallingPiece(t);
	}

	static WordTile spawn(GameScene s, boolean right) {
		s.spawnWord(.5, .5);
		// The last element of cutTargets belongs to the word just spawned. setWord then forces it
		// to show its right or wrong form.
		WordTile t = (WordTile) ((d) s.cutTargets.lastElement()).s();
		t.setWord(new WordEntry("right", "rihgt", t.getStage()), right);
		return t;
	}

	static GameOverScene2 over(GameScene s) {
		for (Object c : children(s.topLayer)) {
			if (c instanceof GameOverScene2) {
				return (GameOverScene2) c;
			}
		}
		return null;
	}

	static int n(GameScene s, String name) {
		return (Integer) get(s, name);
	}
}
