/*
 * Checks that a start goes through the splash to the main menu, with q() true on PLAY, SCORES and
 * WORDS and menu music playing.
 */
package com.raldavo.wordninja;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsThroughTheSplashToTheMainMenu() {
		GameDriver game = GameDriver.startToMainMenu();
		MainMenuScene menu = (MainMenuScene) game.scene();
		assertTrue(menu.playButtonBg.q());
		assertTrue(menu.scoresButtonBg.q());
		assertTrue(menu.wordsButtonBg.q());
		assertTrue(game.activity.isMusicPlaying());
		System.out.println("Up: " + menu.getClass().getSimpleName() + ", PLAY, SCORES and WORDS shown, menu music playing");
	}
}
