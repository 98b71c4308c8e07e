/*
 * Tests Facebook sign-in and sign-out from the main menu, and sharing to Facebook and Twitter from
 * the time-trial game-over panel and from the result screen. The active session is static in bn
 * and outlives a test, so signOff runs before and after each one. logIn, timeTrialOver and
 * showResult bring the game to the state a test needs. Twitter is made present by giving POST a
 * send filter in the shadow package manager, and assertTweet and assertAlert check what a share
 * attempt produced.
 */
package com.raldavo.wordninja;

import static com.raldavo.wordninja.GameDriver.find;
import static com.raldavo.wordninja.GameDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import com.facebook.bn;
import com.facebook.cg;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
	/**
	 * assertTweet requires the share intent to resolve to this component once installTwitter has
	 * registered it.
	 */
	static final ComponentName POST = new ComponentName("com.twitter.android", "com.twitter.android.PostActivity");

	@Before
	@After
	public void signOff() {
		// h() also drops the cached session, so the next start cannot sign in silently; then the
		// active session is cleared.
		if (bn.i() != null) bn.i().h();
		bn.a((bn) null);
	}

	@Test
	public void signIn() {
		GameDriver game = GameDriver.startToMainMenu();
		MainMenuScene menu = (MainMenuScene) game.scene();
		assertTrue(menu.facebookOffButton.q());
		// press does not advance the clock, so the connecting dialog can be checked before
		// run(0.5f) lets sign-in finish.
		press(game, menu.facebookOffButton);
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("Connecting...", shadowOf(wait).getMessage());
		assertFalse(shadowOf(wait).isCancelable());
		// A press on the music button while connecting must leave it as it was; after sign-in, a
		// tap on the same button must switch music off.
		press(game, menu.musicOnButton);
		assertTrue(menu.musicOnButton.q());
		game.run(0.5f);
		assertFalse(wait.isShowing());
		// Opening with the login UI grants no permissions in bn, so OPENED_TOKEN_UPDATED with
		// publish_actions means a publish-permission request followed the open.
		assertEquals(cg.OPENED_TOKEN_UPDATED, bn.i().b());
		assertTrue(bn.i().f().contains("publish_actions"));
		assertTrue(menu.facebookOnButton.q());
		assertFalse(menu.facebookOffButton.q());
		game.tap(menu.musicOnButton);
		assertTrue(menu.musicOffButton.q());
	}

	@Test
	public void signOut() {
		GameDriver game = GameDriver.startToMainMenu();
		MainMenuScene menu = (MainMenuScene) game.scene();
		bn session = logIn(game);
		// Tapping the on button must close the session, empty its permissions and clear the active
		// one.
		game.tap(menu.facebookOnButton);
		assertNull(bn.i());
		assertEquals(cg.CLOSED, session.b());
		assertTrue(session.f().isEmpty());
		assertTrue(menu.facebookOffButton.q());
		assertFalse(menu.facebookOnButton.q());
	}

	@Test
	public void returningPlayerIsSignedInSilently() {
		logIn(GameDriver.startToMainMenu());
		// Only the active session is cleared; the cached one stays, so the next start's silent
		// open finds it and restores its permissions.
		bn.a((bn) null);
		GameDriver game = GameDriver.startToMainMenu();
		MainMenuScene menu = (MainMenuScene) game.scene();
		assertNotNull(bn.i());
		assertTrue(menu.facebookOnButton.q());
		assertFalse(menu.facebookOffButton.q());
	}

	@Test
	public void shareFeedFromGameOver() {
		GameDriver game = GameDriver.startToMainMenu();
		logIn(game);
		GameOverScene2 over = timeTrialOver(game);
		game.tap(over.facebookButton);
		// The feed dialog closes itself once its posted task runs, and that has already happened
		// when tap returns; its message is caption, newline, description, so the caption ends in
		// mode. and the description starts with the score.
		AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
		String post = shadowOf(feed).getMessage().toString();
		assertTrue(post, post.contains("I've just played Word Ninja in Emerald Time Trial mode.\nMy score was " + GameSession.score + "."));
		assertTrue(shadowOf(feed).hasBeenDismissed());
		// After signing off, the same button must raise an alert instead of a feed dialog.
		signOff();
		game.tap(over.facebookButton);
		assertAlert(game, "Need Facebook account.");
	}

	@Test
	public void shareTwitterFromGameOver() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		GameOverScene2 over = timeTrialOver(game);
		// With no activity for the send intent, an alert must appear and nothing may be started.
		game.tap(over.twitterButton);
		assertAlert(game, "Twitter application not found.");
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		installTwitter(game);
		game.tap(over.twitterButton);
		// The tweet text differs from the feed text: it omits mode and is a single line.
		assertTweet(game, "I've just played Word Ninja in Emerald Time Trial. My score was " + GameSession.score + ".");
	}

	@Test
	public void resultScreen() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		GameSession.mode = GameMode.ARCADE;
		GameSession.stage = GameStage.WAYSTAGE;
		GameSession.score = 2500;
		GameSession.missedWords.clear();
		// Four missed words are set, but the screen must list only the first three.
		for (String w : new String[] { "accept", "believe", "calendar", "definite" }) {
			GameSession.missedWords.add(new WordEntry(w, null, GameStage.WAYSTAGE));
		}
		ResultScene result = showResult(game);
		String shown = "|" + String.join("|", texts(result)) + "|";
		// ARCADE with WAYSTAGE is shown as Arcade Emerald.
		assertTrue(shown, shown.contains("|Result|") && shown.contains("|Arcade Emerald|"));
		assertTrue(shown, shown.contains("|accept|believe|calendar|") && !shown.contains("definite"));
		// The first result, 2500, shows no Score line, while the later 1250 shows Score: 1,250.
		assertFalse(shown, shown.contains("Score"));
		GameDatabase db = new GameDatabase(game.activity);
		// Showing the result saves the score under PlayerName into mode 0 stage 1, the arcade
		// Waystage table.
		assertEquals(Arrays.asList(2500, 0, 0, 0, 0), db.getHighScores(0, 1));
		assertEquals("PlayerName", db.getHighScoreNames(0, 1).get(0));
		game.tap(result.mainMenuButton);
		game.waitFor(MainMenuScene.class);
		GameSession.score = 1250;
		result = showResult(game);
		assertTrue(texts(result).contains("Score: 1,250"));
		// 1250 ranks below 2500 and takes the second slot.
		assertEquals(Arrays.asList(2500, 1250, 0, 0, 0), db.getHighScores(0, 1));
		assertEquals("PlayerName", db.getHighScoreNames(0, 1).get(1));
		game.tap(result.retryButton);
		game.waitFor(GameScene.class);
	}

	@Test
	public void shareFromResultScreen() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		GameSession.mode = GameMode.TIME_TRIAL;
		GameSession.stage = GameStage.THRESHOLD;
		GameSession.score = 30;
		logIn(game);
		ResultScene result = showResult(game);
		game.tap(result.facebookButton);
		AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
		// THRESHOLD is shown as Ruby.
		assertTrue(shadowOf(feed).getMessage().toString().startsWith("I've just played Word Ninja in Ruby Time Trial mode.\nMy score was 30."));
		assertTrue(shadowOf(feed).hasBeenDismissed());
		signOff();
		game.tap(result.facebookButton);
		assertAlert(game, "Need Facebook account.");
		game.tap(result.twitterButton);
		assertAlert(game, "Twitter application not found.");
		installTwitter(game);
		game.tap(result.twitterButton);
		assertTweet(game, "I've just played Word Ninja in Ruby Time Trial. My score was 30.");
	}

	static bn logIn(GameDriver game) {
		// The tap starts sign-in, and running the driver for 0.5 lets the posted callbacks and the
		// permission request finish; the active session is returned.
		game.tap(((MainMenuScene) game.scene()).facebookOffButton);
		game.run(0.5f);
		assertTrue(bn.i().f().contains("publish_actions"));
		return bn.i();
	}

	/** PLAY → TIME TRIAL → Emerald, then the 90 s clock runs out. */
	static GameOverScene2 timeTrialOver(GameDriver game) {
		ModeSelectScene2 modes = game.sliceTo(((MainMenuScene) game.scene()).playButtonBg, ModeSelectScene2.class);
		DifficultySelectScene gems = game.sliceTo(modes.timeTrialButton, DifficultySelectScene.class);
		GameScene play = game.sliceTo(gems.emeraldButton, GameScene.class);
		// 92 runs just past the 90 s clock so the game-over panel is present.
		game.run(92);
		GameOverScene2 over = find(play, GameOverScene2.class).get(0);
		assertEquals(59, over.v(), 0.01);
		return over;
	}

	static ResultScene showResult(GameDriver game) {
		// The result screen is pushed directly and reads the GameSession fields the test set, with
		// no game played.
		game.activity.pushScene(SceneType.TOTAL_SCORE);
		return game.waitFor(ResultScene.class);
	}

	static void installTwitter(GameDriver game) throws Exception {
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		// An activity must declare the default category to receive an implicit intent through
		// startActivity, and the type must match the text/plain share.
		send.addCategory(Intent.CATEGORY_DEFAULT);
		send.addDataType("text/plain");
		// The activity has to be registered before a filter can be added to it.
		shadowOf(game.activity.getPackageManager()).addActivityIfNotPresent(POST);
		shadowOf(game.activity.getPackageManager()).addIntentFilterForActivity(POST, send);
	}

	static void assertTweet(GameDriver game, String text) {
		Intent sent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(POST, sent.getComponent());
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	static void assertAlert(GameDriver game, String message) {
		// The driver runs briefly so the alert is showing; after OK it runs again so the dismissal
		// takes effect.
		game.run(0.1f);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(message, shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.run(0.05f);
		assertFalse(alert.isShowing());
	}

	/** A touch down and up that leaves the clock where it is. */
	static void press(GameDriver game, org.andengine.c.d.d sprite) {
		float[] at = GameDriver.sceneCentre(sprite);
		game.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		game.touch(MotionEvent.ACTION_UP, at[0], at[1]);
	}
}
