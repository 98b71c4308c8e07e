/*
 * Drives the main menu with real touches. Slicing its three buttons opens the play, scores and
 * words menus, and each back button returns. It also checks that the toggles flip music and sound,
 * that link buttons show an ad or start a view intent, that the tip comes and goes on a timer, and
 * that the back key asks before exiting. SliceScene.isSliceHit is checked directly against a box,
 * and the test also checks how a cut splits a button into falling pieces whose scales follow where
 * the cut fell.
 */
package com.raldavo.wordninja;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PointF;
import android.view.KeyEvent;

import org.andengine.a.AudioManager;
import org.andengine.c.d.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void slicedButtonsOpenTheirMenusAndBackReturns() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		// A stroke along y 450 and a slice across the logo must cut nothing: the scene stays,
		// three targets remain and no pieces fall.
		g.slice(300, 450, 500, 450);
		g.slice(m.gameLogoSprite);
		g.run(2);
		assertSame(m, g.scene());
		assertEquals(3, m.cutTargets.size());
		assertTrue(m.fallingPieces.isEmpty());
		ModeSelectScene2 play = g.sliceTo(m.playButtonBg, ModeSelectScene2.class);
		shown(play, play.arcadeButton, play.levelsButton, play.timeTrialButton, play.backButton);
		m = g.sliceTo(play.backButton, MainMenuScene.class);
		ModeSelectScene scores = g.sliceTo(m.scoresButtonBg, ModeSelectScene.class);
		shown(scores, scores.arcadeButtonBg, scores.timeTrialButtonBg, scores.backButtonBg);
		m = g.sliceTo(scores.backButtonBg, MainMenuScene.class);
		DifficultySelectScene2 words = g.sliceTo(m.wordsButtonBg, DifficultySelectScene2.class);
		shown(words, words.sapphireButton, words.emeraldButton, words.amberButton, words.rubyButton, words.backButton);
		m = g.sliceTo(words.backButton, MainMenuScene.class);
		shown(m, m.playButtonBg, m.scoresButtonBg, m.wordsButtonBg);
	}

	@Test
	public void togglesSwitchVolumeAndSwapTheirPair() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		AudioManager music = g.activity.P(), sound = g.activity.O();
		// pair asserts the first button's q() is true and the second's is false. Each tap swaps
		// the pair and moves P().a() or O().a() between 1 and 0, leaving the other unchanged.
		pair(m.musicOnButton, m.musicOffButton);
		pair(m.soundOffButton, m.soundOnButton);
		g.tap(m.musicOnButton);
		assertEquals(0, music.a(), 0);
		assertEquals(1, sound.a(), 0);
		pair(m.musicOffButton, m.musicOnButton);
		g.tap(m.musicOffButton);
		assertEquals(1, music.a(), 0);
		pair(m.musicOnButton, m.musicOffButton);
		g.tap(m.soundOffButton);
		assertEquals(0, sound.a(), 0);
		assertEquals(1, music.a(), 0);
		pair(m.soundOnButton, m.soundOffButton);
		g.tap(m.soundOnButton);
		assertEquals(1, sound.a(), 0);
		pair(m.soundOffButton, m.soundOnButton);
	}

	@Test
	public void linkButtonsShowAnAdOrOpenTheirLink() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		com.google.ads.j first = g.activity.adView;
		// The tap replaces adView with a new instance whose shown flag is set.
		g.tap(m.moreGamesButton);
		g.run(0.1f);
		assertNotSame(first, g.activity.adView);
		assertTrue(g.activity.adView.shown);
		ShadowActivity a = shadowOf(g.activity);
		// Clearing first means each read below returns the intent started by the tap just before
		// it.
		a.clearNextStartedActivities();
		g.tap(m.poweredBySprite);
		link(a.getNextStartedActivity(), "http://www.language-courses.example");
		g.tap(m.studyAtWallStreetButton);
		link(a.getNextStartedActivity(), "http://www.english-school.example");
		assertSame(m, g.scene());
	}

	@Test
	public void tipShowsAfterThreeSecondsForEightAndGoesOnASlice() {
		GameDriver g = new GameDriver();
		MainMenuScene m = g.waitFor(MainMenuScene.class);
		// waitFor already ran 0.5 s, so there is no tip at 2.8 s but one at 3.1 s. It is still
		// attached after a further 7.7 s and gone 0.4 s later, then comes back within 2 s.
		g.run(2.3f);
		assertNull(m.tipSprite);
		g.run(0.3f);
		d tip = m.tipSprite;
		assertNotNull(tip);
		assertNotNull(tip.s());
		// The tip is expected at u() 261.
		assertEquals(261, tip.u(), 0);
		g.run(7.7f);
		assertNotNull(tip.s());
		g.run(0.4f);
		assertNull(tip.s());
		assertNull(m.tipSprite);
		g.run(2);
		tip = m.tipSprite;
		assertNotNull(tip.s());
		// Slicing play detaches the tip and clears tipSprite once the next scene is up.
		g.slice(m.playButtonBg);
		for (int i = 0; i < 100 && g.scene() == m; i++) {
			g.run(0.05f);
		}
		assertTrue(g.scene() instanceof ModeSelectScene2);
		assertNull(tip.s());
		assertNull(m.tipSprite);
	}

	@Test
	public void backKeyAsksBeforeExitOnAnyScene() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		// A back press with repeat count 1 shows no dialog; only a first press, with repeat 0,
		// asks.
		back(g, 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		AlertDialog d = back(g, 0);
		assertEquals("Warning!", shadowOf(d).getTitle());
		assertEquals("Are you sure you want to exit?", shadowOf(d).getMessage());
		// The negative button closes the dialog and leaves the activity running; the positive
		// button, from any scene, finishes the activity.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		g.run(0.1f);
		assertFalse(d.isShowing());
		assertFalse(g.activity.isFinishing());
		g.sliceTo(m.playButtonBg, ModeSelectScene2.class);
		d = back(g, 0);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.run(0.1f);
		assertTrue(g.activity.isFinishing());
	}

	@Test
	public void sliceHitNeedsACrossingOrAStrokeInside() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		BoundsRect box = new BoundsRect(m, 100, 100, 200, 50);
		// The cases treat the box as x 100 to 300 and y 100 to 150. Crossing it, starting or
		// ending inside, or touching the corner at 300, 150 counts. Strokes at y 90 or x 90, or
		// ones ending at x 99, miss.
		assertTrue(hit(m, box, 50, 125, 350, 125));
		assertTrue(hit(m, box, 150, 60, 160, 120));
		assertTrue(hit(m, box, 280, 130, 320, 130));
		assertTrue(hit(m, box, 120, 110, 280, 140));
		assertTrue(hit(m, box, 300, 150, 320, 170));
		assertFalse(hit(m, box, 50, 90, 350, 90));
		assertFalse(hit(m, box, 90, 100, 90, 150));
		assertFalse(hit(m, box, 50, 125, 99, 125));
		d p = m.playButtonBg;
		// Strokes 5 units above the button and one ending 2 units short of its left edge cut
		// nothing, so all three targets remain.
		g.slice(p.u() - 60, p.v() - 5, p.u() + p.d() + 60, p.v() - 5);
		g.slice(p.u() - 80, p.v() + 40, p.u() - 2, p.v() + 40);
		g.run(1);
		assertEquals(3, m.cutTargets.size());
		// A short stroke inside the button, from 80% to 95% of its width, is enough to cut it;
		// levelIndex 0 marks the play button.
		g.touch(ACTION_DOWN, p.u() + p.d() * 0.8f, p.v() + p.e() * 0.4f);
		g.touch(ACTION_MOVE, p.u() + p.d() * 0.95f, p.v() + p.e() * 0.6f);
		g.run(0.5f);
		assertTrue(m.cutTargets.isEmpty());
		assertEquals(0, m.levelIndex);
	}

	@Test
	public void splitCutsTheButtonInTwoFallingPieces() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		d p = m.playButtonBg;
		float x = p.u();
		g.touch(ACTION_DOWN, x + p.d() * 0.8f, p.v() + p.e() * 0.4f);
		g.touch(ACTION_MOVE, x + p.d() * 0.95f, p.v() + p.e() * 0.6f);
		assertNull(p.s());
		// The split play button leaves four falling pieces. Pieces 0 and 1 are its halves, with
		// scales 0.75 and 0.25, and piece 2 is scoresButtonBg.
		assertEquals(4, m.fallingPieces.size());
		ScaledDimensions left = (ScaledDimensions) piece(m, 0);
		ClippedSprite right = (ClippedSprite) piece(m, 1);
		assertEquals(0.75f, left.scale, 1e-4);
		assertEquals(0.25f, right.scale, 1e-4);
		assertSame(m.pieceLayer, left.s());
		assertSame(m.scoresButtonBg, piece(m, 2));
		g.run(0.1f);
		// After 0.1 s the left piece has moved left of the old x and the right piece right of it.
		assertTrue(left.u() < x && right.u() > x);
		ModeSelectScene2 play = g.waitFor(ModeSelectScene2.class);
		m = g.sliceTo(play.backButton, MainMenuScene.class);
		p = m.scoresButtonBg;
		// A stroke near the scores button's left edge, at 10% of its height, gives pieces scaled
		// 0.25 and 0.75 of other classes and sets levelIndex 1.
		g.slice(p.u() - 40, p.v() + p.e() * 0.1f, p.u() + 20, p.v() + p.e() * 0.1f);
		assertEquals(0.25f, ((ScaledBox) piece(m, 0)).scale, 1e-4);
		assertEquals(0.75f, ((ClippedSprite2) piece(m, 1)).scale, 1e-4);
		assertEquals(1, m.levelIndex);
	}

	@Test
	public void menuButtonFiresOnlyOnPressAndReleaseInside() {
		GameDriver g = GameDriver.startToMainMenu();
		MainMenuScene m = (MainMenuScene) g.scene();
		AudioManager music = g.activity.P();
		float[] c = GameDriver.sceneCentre(m.musicOnButton);
		// Pressing on the toggle and releasing elsewhere, releasing without a press, or pressing,
		// moving 80 units away and releasing inside must all leave the volume at 1.
		g.touch(ACTION_DOWN, c[0], c[1]);
		g.touch(ACTION_UP, 400, 240);
		assertEquals(1, music.a(), 0);
		g.touch(ACTION_UP, c[0], c[1]);
		assertEquals(1, music.a(), 0);
		g.touch(ACTION_DOWN, c[0], c[1]);
		g.touch(ACTION_MOVE, c[0] + 80, c[1]);
		g.touch(ACTION_UP, c[0], c[1]);
		assertEquals(1, music.a(), 0);
		pair(m.musicOnButton, m.musicOffButton);
		g.slice(m.playButtonBg);
		// Waits until musicOnButton's q() turns false after the play slice; a tap on its old spot
		// must then change nothing while the scene is still up.
		for (int i = 0; i < 200 && m.musicOnButton.q(); i++) {
			g.run(0.02f);
		}
		assertSame(m, g.scene());
		g.tap(c[0], c[1]);
		assertEquals(1, music.a(), 0);
		assertFalse(m.musicOffButton.q());
	}

	private static void shown(SliceScene s, d... buttons) {
		// The target count must equal the buttons given, and each button must be a target with q()
		// true.
		assertEquals(buttons.length, s.cutTargets.size());
		for (d b : buttons) {
			assertTrue(s.cutTargets.contains(b) && b.q());
		}
	}

	private static void pair(MenuButton on, MenuButton off) {
		assertTrue(on.q());
		assertFalse(off.q());
	}

	private static void link(Intent i, String url) {
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	private static AlertDialog back(GameDriver g, int repeat) {
		// The arguments are down time, event time, action, key code and repeat count; only the
		// down carries the repeat count under test.
		g.activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeat));
		g.activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
		g.run(0.1f);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static boolean hit(SliceScene s, BoundsRect box, float x1, float y1, float x2, float y2) {
		return s.isSliceHit(new PointF(x1, y1), new PointF(x2, y2), box);
	}

	private static org.andengine.c.a_2 piece(SliceScene s, int i) {
		return ((Projectile) s.fallingPieces.get(i)).getEntity();
	}
}
