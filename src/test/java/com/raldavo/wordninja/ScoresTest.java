/*
 * Checks both high-score views against tables written straight into GameDatabase. One view is the
 * in-game leaderboard reached from SCORES, and the other is the expandable list of the
 * ScoreListLauncher activity. record inserts a score into a mode-and-stage table in rank order,
 * and the tests compare the texts each view shows.
 */
package com.raldavo.wordninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Test
	public void leaderboardShowsTheFirstPlacesOfTheChosenMode() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		// ann goes to mode 0 stage 0 and bob to mode 1 stage 3, so the arcade board must show ann
		// under SAPPHIRE and the time-trial board bob under RUBY.
		record(game, 0, 0, 12345, "ann");
		record(game, 1, 3, 77, "bob");
		ModeSelectScene modes = game.sliceTo(((MainMenuScene) game.scene()).scoresButtonBg, ModeSelectScene.class);
		LeaderboardScene board = game.sliceTo(modes.arcadeButtonBg, LeaderboardScene.class);
		String shown = String.join(" ", GameDriver.texts(board));
		// Each gem shows the first place of its stage; a table with nothing recorded shows player1
		// and 0, and 12345 is shown grouped as 12,345.
		assertTrue(shown, shown.contains("SAPPHIRE ann 12,345 EMERALD player1 0 AMBER player1 0 RUBY player1 0"));
		assertFalse(shown, shown.contains("bob"));
		// Back returns to mode selection, from which the time-trial board is opened.
		modes = game.sliceTo(board.backButton, ModeSelectScene.class);
		board = game.sliceTo(modes.timeTrialButtonBg, LeaderboardScene.class);
		shown = String.join(" ", GameDriver.texts(board));
		assertTrue(shown, shown.contains("SAPPHIRE player1 0 EMERALD player1 0 AMBER player1 0 RUBY bob 77"));
		modes = game.sliceTo(board.backButton, ModeSelectScene.class);
		game.sliceTo(modes.backButtonBg, MainMenuScene.class);
	}

	@Test
	public void scoreListShowsFiveScoresForEachModeAndStage() {
		GameDriver game = GameDriver.startToMainMenu();
		record(game, 0, 2, 200, "ann");
		record(game, 0, 2, 300, "bob");
		record(game, 1, 0, 50, "cy");
		ScoreListLauncher a = Robolectric.buildActivity(ScoreListLauncher.class).setup().get();
		ExpandableListAdapter ad = a.getExpandableListAdapter();
		String[] modes = { "Arcade", "2 Minutes" }, stages = { "Survival", "Waystage", "Upper Waystage", "Threshold" };
		// There are 2 modes times 4 stages; group g is mode g / 4 and stage g % 4, so group 6 is 2
		// Minutes Upper Waystage.
		assertEquals(8, ad.getGroupCount());
		for (int g = 0; g < 8; g++) {
			assertEquals(modes[g / 4] + " " + stages[g % 4], label(ad.getGroupView(g, false, null, null)));
			StringBuilder rows = new StringBuilder();
			for (int i = 0; i < ad.getChildrenCount(g); i++) rows.append(label(ad.getChildView(g, i, false, null, null))).append(' ');
			// Group 2 is mode 0 stage 2, holding 300 above 200; group 4 is mode 1 stage 0, holding
			// 50; every other list shows five zeros.
			assertEquals(g == 2 ? "300 200 0 0 0 " : g == 4 ? "50 0 0 0 0 " : "0 0 0 0 0 ", rows.toString());
		}
	}

	/** Puts a score into the table of a mode and stage in rank order, as a game over does. */
	private static void record(GameDriver game, int mode, int stage, int score, String name) {
		GameDatabase db = new GameDatabase(game.activity);
		Vector<Integer> scores = db.getHighScores(mode, stage);
		Vector<String> names = db.getHighScoreNames(mode, stage);
		int at = 0;
		while (scores.get(at) >= score) at++;
		scores.add(at, score);
		// Names are inserted at the same index so they stay paired with their scores.
		names.add(at, name);
		db.saveHighScores(mode, stage, scores, names);
	}

	/**
	 * The group and child views of this adapter are read as TextViews.
	 */
	private static String label(Object view) {
		return ((TextView) view).getText().toString();
	}
}
