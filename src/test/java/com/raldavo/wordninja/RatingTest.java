/*
 * Robolectric tests for the rating prompt. The prompt must appear after the fifth finished game
 * only while the stored rated flag is 0, and its buttons decide whether the flag becomes 1 and
 * whether the store is opened. answer plays the five games and clicks one button; each test then
 * checks the flag in GameDatabase and the next started activity.
 */
package com.raldavo.wordninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	@Test
	public void yesRatesAndOpensTheStore() {
		GameDriver g = GameDriver.startToMainMenu();
		// Clear the flag first so this run is allowed to prompt.
		new GameDatabase(g.activity).setRated(0);
		answer(g, AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, new GameDatabase(g.activity).getRated());
		// Yes must start a VIEW intent on the market URI of this package.
		Intent i = shadowOf(g.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.raldavo.wordninja", i.getDataString());
		// With checkActivities on, starting an intent that no installed activity handles throws
		// ActivityNotFoundException, so the market link now has no handler; running the dialog
		// again and pressing yes must then start nothing and must not fail the test.
		shadowOf(g.activity.getApplication()).checkActivities(true);
		new RateAppDialog(g.activity).run();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.run(.05f);
		assertNull(shadowOf(g.activity).getNextStartedActivity());
	}

	@Test
	public void laterAsksAgainNextRunAndNoStopsAsking() {
		GameDriver g = GameDriver.startToMainMenu();
		new GameDatabase(g.activity).setRated(0);
		// Later keeps the flag at 0 and starts nothing, so a fresh start to the menu prompts again
		// after five more games, where No sets the flag to 1 without opening the store.
		answer(g, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, new GameDatabase(g.activity).getRated());
		assertNull(shadowOf(g.activity).getNextStartedActivity());
		g.controller.pause();
		g = GameDriver.startToMainMenu();
		answer(g, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, new GameDatabase(g.activity).getRated());
		assertNull(shadowOf(g.activity).getNextStartedActivity());
	}

	@Test
	public void promptNeedsFiveGamesAndRatedZero() {
		GameDriver g = PlayTest.game(GameMode.ARCADE);
		GameDatabase db = new GameDatabase(g.activity);
		// Seven games in one driver: games 1 to 4 are below five, game 5 has the flag set to 1, so
		// game 6 is the only one expected to prompt, and game 7 must not prompt again.
		for (int i = 1; i <= 7; i++) {
			GameScene s = (GameScene) g.scene();
			db.setRated(i == 5 ? 1 : 0);
			// Reset so each round sees only a dialog from its own game.
			ShadowAlertDialog.reset();
			for (int k = 0; k < 3; k++) {
				PlayTest.shot(g, s, false, .5f);
			}
			assertEquals(i == 6, ShadowAlertDialog.getLatestAlertDialog() != null);
			// The next game is started by pushing the scene directly, not through the menus.
			g.activity.pushScene(SceneType.GAME_PLAY);
			g.waitFor(GameScene.class);
		}
	}

	/** Five games as a user plays them (arcade from the menus, then Restart on the game-over panel); the prompt comes after the fifth. */
	static void answer(GameDriver g, int button) {
		// Reset so an older dialog cannot satisfy the null checks below.
		ShadowAlertDialog.reset();
		GameScene s = PlayTest.play(g, GameMode.ARCADE, 0);
		// Games one to four must end with no prompt and are restarted through the retry button of
		// the game-over panel.
		for (int i = 1; i < 5; i++) {
			PlayTest.run(g, s, null, 60);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			g.tap(PlayTest.over(s).retryButton);
			s = g.waitFor(GameScene.class);
		}
		// The fifth game must leave a showing dialog with this title; the chosen button is clicked
		// and the driver runs briefly so the click takes effect before the caller checks the flag.
		PlayTest.run(g, s, null, 60);
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(a.isShowing());
		assertEquals("Thank you for playing", shadowOf(a).getTitle());
		a.getButton(button).performClick();
		g.run(.05f);
	}
}
