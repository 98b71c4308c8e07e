/*
 * Tests the word-list screens against the level XML files. The in-game path goes from WORDS
 * through a gem and a lesson number to pages of six words with up and down arrows. The
 * WordListLauncher activity lists one lesson under the stage's colour and name. rights reads the
 * expected words from src/main/assets/levels, so the tests follow the data files.
 */
package com.raldavo.wordninja;

import static com.raldavo.wordninja.GameDriver.find;
import static com.raldavo.wordninja.GameDriver.get;
import static com.raldavo.wordninja.GameDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class WordListsTest {

	@Test
	public void wordScreensShowTheLessonAndGoBackAStepAtATime() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		// Emerald opens waystage lessons, so lesson 3 is waystage_03, and the first page holds its
		// first six right words.
		WordSelectScene2 words = openLesson(game, g -> g.emeraldButton, 3);
		assertTrue(texts(words).contains("LEVEL 3"));
		assertEquals(rights("waystage_03").subList(0, 6), shown(words));
		// Back goes one step at a time: lesson, level grid, gem select, then the main menu.
		WordSelectScene grid = game.sliceTo(words.backButton, WordSelectScene.class);
		DifficultySelectScene2 gems = game.sliceTo(grid.backButton, DifficultySelectScene2.class);
		game.sliceTo(gems.backButton, MainMenuScene.class);
	}

	@Test
	public void arrowsPageSixWordsAndHideAtTheEnds() throws Exception {
		GameDriver game = GameDriver.startToMainMenu();
		WordSelectScene2 s = openLesson(game, g -> g.rubyButton, 12);
		List<String> all = rights("threshold_12");
		// Between 7 and 12 words means exactly two pages.
		assertTrue(all.size() > 6 && all.size() <= 12);
		// The second page pads the last label slots with empty strings; 9 words give 3 words and 3
		// blanks.
		List<String> last = new ArrayList<>(all.subList(6, all.size()));
		while (last.size() < 6) last.add("");
		assertPage(s, all.subList(0, 6), false, true);
		game.tap(s.downArrow);
		assertPage(s, last, true, false);
		// A further down on the last page, or up on the first, leaves the page as it is.
		game.tap(s.downArrow);
		assertPage(s, last, true, false);
		game.tap(s.upArrow);
		assertPage(s, all.subList(0, 6), false, true);
		game.tap(s.upArrow);
		assertPage(s, all.subList(0, 6), false, true);
	}

	@Test
	public void wordListActivityShowsTheLessonInTheStageColour() throws Exception {
		// The activity takes its lesson from GameSession, so stage and level are set before it is
		// built; THRESHOLD level 7 means threshold_07.
		GameSession.stage = GameStage.THRESHOLD;
		GameSession.level = 7;
		WordListLauncher a = Robolectric.buildActivity(WordListLauncher.class).setup().get();
		View bar = a.getActionBar().getCustomView();
		assertEquals(0xFFFF0021, ((ColorDrawable) bar.getBackground()).getColor());
		assertEquals("Ruby", ((TextView) bar.findViewById(R.id.title)).getText().toString());
		ExpandableListView list = a.getExpandableListView();
		ExpandableListAdapter ad = list.getExpandableListAdapter();
		assertEquals(1, ad.getGroupCount());
		assertEquals("Level 7", ((TextView) ad.getGroupView(0, true, null, list)).getText().toString());
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < ad.getChildrenCount(0); i++) {
			rows.add(((TextView) ad.getChildView(0, i, false, null, list)).getText().toString());
		}
		assertEquals(rights("threshold_07"), rows);
		assertTrue(list.isGroupExpanded(0));
		// A click on the group row must not collapse it.
		list.performItemClick(null, 0, 0);
		assertTrue(list.isGroupExpanded(0));
	}

	private static WordSelectScene2 openLesson(GameDriver game, Function<DifficultySelectScene2, org.andengine.c.d.d> gem, int lesson) {
		DifficultySelectScene2 gems = game.sliceTo(((MainMenuScene) game.scene()).wordsButtonBg, DifficultySelectScene2.class);
		WordSelectScene grid = game.sliceTo(gem.apply(gems), WordSelectScene.class);
		// Every level button whose getLevel matches is tapped, then the lesson screen is awaited.
		for (LevelButton b : find(grid, LevelButton.class)) {
			if (b.getLevel() == lesson) game.tap(b);
		}
		return game.waitFor(WordSelectScene2.class);
	}

	private static void assertPage(WordSelectScene2 s, List<String> words, boolean up, boolean down) {
		assertEquals(words, shown(s));
		// The arrows' q() values must match the expected first-page and last-page state.
		assertEquals(up, s.upArrow.q());
		assertEquals(down, s.downArrow.q());
	}

	private static List<String> shown(WordSelectScene2 s) {
		List<String> out = new ArrayList<>();
		// Each label's text value is read through GameDriver.get, in label order.
		for (Object l : s.optionLabels) out.add(get(l, "text").toString());
		return out;
	}

	static List<String> rights(String level) throws Exception {
		// The path is relative to the working directory; every right element's text is returned in
		// document order.
		NodeList n = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/assets/levels/" + level + ".xml")).getElementsByTagName("right");
		List<String> out = new ArrayList<>();
		for (int i = 0; i < n.getLength(); i++) out.add(n.item(i).getTextContent());
		return out;
	}
}
