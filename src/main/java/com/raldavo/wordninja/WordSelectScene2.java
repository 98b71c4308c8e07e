/*
 * Lists the correct words of the current level, six per page, and reads them from an XML asset
 * chosen by GameSession.stage and GameSession.level. onLoad fills words first, then builds six
 * reusable labels and two arrow MenuButtons wired to PageUpListener and PageDownListener. It also
 * builds a sliceable BACK button and syncs the arrows and labels for page 0. Both page listeners
 * change page and then call updateArrows and refreshWordLabels in that order. Slicing BACK sets
 * levelIndex to 1, and openWordSelectMenu, which runs from onLevelComplete, needs that value
 * before it pushes LEVEL_WORD_SELECT_MENU.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WordSelectScene2 extends SliceScene{
	a_2 letterFont;
	a_2 levelFont;
	a_2 levelTitleFont;
	
	org.andengine.c.d.d backButton;
	
	MenuButton downArrow;
	MenuButton upArrow;
	
	/**
	 * Six labels are created once in onLoad and reused on every page; word index i always goes to
	 * slot i % 6.
	 */
	ArrayList optionLabels = new ArrayList();
	
	/**
	 * Holds the right-word strings in document order, and page arithmetic in updateArrows and
	 * refreshWordLabels depends on its size.
	 */
	Vector words = new Vector();
	/**
	 * Zero-based page number; it is changed only by the page listeners, which then resync the
	 * arrows and labels.
	 */
	int page = 0;
	
	public WordSelectScene2() {
	}

	@Override
	public void onLoad() {
		super.onLoad();
		loadWordsFromXml();
		
		// Unlike the other fonts, letterFont uses the bold default Typeface at size 32 rather than
		// CFSamuraiBob.ttf.
		letterFont = org.andengine.opengl.a.b.a(activity.N(), activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32f, org.andengine.f.d.a.B);
		letterFont.d();
		
		org.andengine.opengl.c.a.a.a_2 levelFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256, org.andengine.opengl.c.f.b);
		levelFont = org.andengine.opengl.a.b.a(activity.N(), levelFontTexture, activity.getAssets(), "CFSamuraiBob.ttf", 60, true, org.andengine.f.d.a.C);

		levelFont.d();
		
		org.andengine.opengl.c.a.a.a_2 levelTitleFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256, org.andengine.opengl.c.f.b);
		levelTitleFont = org.andengine.opengl.a.b.a(activity.N(), levelTitleFontTexture, activity.getAssets(), "CFSamuraiBob.ttf", 60, true, org.andengine.f.d.a.B);

		levelTitleFont.d();

		org.andengine.c.d.d background;

		// Only these four stages get a background and level label. UPPER_WAYSTAGE and THRESHOLD
		// use levelTitleFont, and the other two use levelFont; both fonts are CFSamuraiBob.ttf at
		// size 60 and differ only in their last constant.
		if (GameSession.stage == GameStage.SURVIVAL){
			background = activity.createSprite(0, 0, "gfx/bg_words_survival.png");
			backLayer.b(background);
			b_2 levelLabel = new b_2(375, 8, levelFont, "LEVEL " + GameSession.level, activity.L());
			backLayer.b(levelLabel);
		}else if (GameSession.stage == GameStage.WAYSTAGE){
			background = activity.createSprite(0, 0, "gfx/bg_words_waystage.png");
			backLayer.b(background);
			b_2 levelLabel = new b_2(375, 8, levelFont, "LEVEL " + GameSession.level, activity.L());
			backLayer.b(levelLabel);
		}
		else if (GameSession.stage == GameStage.UPPER_WAYSTAGE){
			background = activity.createSprite(0, 0, "gfx/bg_words_upper_waystage.png");
			backLayer.b(background);
			b_2 levelLabel = new b_2(375, 8, levelTitleFont, "LEVEL " + GameSession.level, activity.L());
			backLayer.b(levelLabel);
		}
		else if (GameSession.stage == GameStage.THRESHOLD){
			background = activity.createSprite(0, 0, "gfx/bg_words_threshold.png");
			backLayer.b(background);
			b_2 levelLabel = new b_2(375, 8, levelTitleFont, "LEVEL " + GameSession.level, activity.L());
			backLayer.b(levelLabel);
		}
		
		for (int i=0; i < 6; i++){
			// Rows are 50 apart starting at y 124, so the sixth row sits at y 374; the alphabet
			// placeholder is replaced by refreshWordLabels at the end of onLoad.
			b_2 label = new b_2(70, 124 + i*50, letterFont, "abcdefghijklmnopqrstuvwxyz", activity.L());
			backLayer.b(label);
			optionLabels.add(label);
		}
		
		downArrow = new MenuButton(378, 428, activity.getCachedTexture("gfx/words_arrow_down.png"), activity.L(), new PageDownListener(this));
		backLayer.b(downArrow);
		a(downArrow);
		upArrow = new MenuButton(378, 84, activity.getCachedTexture("gfx/words_arrow_up.png"), activity.L(), new PageUpListener(this));
		backLayer.b(upArrow);
		a(upArrow);
		
		backButton = activity.createSprite(596, 9, "gfx/mainmenu_button_small_bg.png");
		cutTargets.add(backButton);
		b_2 label = new b_2(backButton.d()/2, backButton.e()/2, levelFont, "BACK", activity.L());
		label.d(label.u() - label.d()/2, label.v() - label.e()*0.6f);
		backButton.b(label);
		// Light bounds are 0.97 of f() and 0.92 of g(); an f() of 100 gives 97.
		MovingLight light = new MovingLight(4,3,0,0,(int) (backButton.f()*0.97f),(int)(backButton.g()*0.92f));
		backButton.b(light);
		this.pieceLayer.b(backButton);
		
		// These calls must come last, because they read words, both arrows and optionLabels.
		updateArrows();
		refreshWordLabels();
	}

	@Override
	public void onUnload() {

	}

	/**
	 * Any exception, such as a missing asset or malformed XML, is rethrown as a RuntimeException,
	 * so onLoad fails rather than showing an empty list.
	 */
	void loadWordsFromXml(){
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			
			String folder = "levels/";
			
			GameStage stage = GameSession.stage;
			if (stage == GameStage.SURVIVAL)
				folder = "levels/survival";
			else if (stage == GameStage.WAYSTAGE)
				folder = "levels/waystage";
			else if (stage == GameStage.UPPER_WAYSTAGE)
				folder = "levels/upper_waystage";
			else if (stage == GameStage.THRESHOLD)
				folder = "levels/threshold";
			
			int actualLevel = GameSession.level;
			String fileSuffix = "_";
			if (actualLevel < 10)
				fileSuffix += "0" + actualLevel;
			else 
				fileSuffix += actualLevel;
			
			folder += fileSuffix + ".xml";
			
			final InputStream inputStream = activity.getAssets().open(folder);
			Document doc = dBuilder.parse(inputStream);
			
			doc.getDocumentElement().normalize();
			
			org.andengine.f.e.a.b("Root element :" + doc.getDocumentElement().getNodeName());
				
			NodeList wordList = doc.getDocumentElement().getElementsByTagName("word");
			// rightValue is declared outside the loop and never reset, so a word with no right
			// child adds the previous word's value again, or null if it is the first word.
			String rightValue = null;
			for (int i = 0; i < wordList.getLength(); i++) {
				Node word = wordList.item(i);			
				NodeList propertyList = word.getChildNodes();
				
				// Children named right are matched case-insensitively, and the last one wins; an
				// empty right element has no first child, so getNodeValue throws and that error is
				// rethrown as a RuntimeException.
				for (int j = 0; j < propertyList.getLength(); j++) {			
					Node property = propertyList.item(j);
					if (property.getNodeName().equalsIgnoreCase("right"))
						rightValue = property.getFirstChild().getNodeValue();
				}
				org.andengine.f.e.a.b("Right word: " + rightValue);
				
				words.add(rightValue);
			}
			inputStream.close();
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	void onReady() {
		
	}
	
	/**
	 * Only backButton can split; its levelIndex of 1 is the one value openWordSelectMenu acts on.
	 */
	@Override
	public boolean canSplit(org.andengine.c.d.d sprite, SliceTrail splitTrail, float sliceX, float sliceY) {
		boolean result = false;
		if (sprite == backButton){
			org.andengine.f.e.a.b("BACK!!");
			levelIndex = 1;
			splitSprite(sprite, "BACK", levelFont, splitTrail, sliceX, sliceY, false, 0.425f);
			result = true;
		}
		return result;
	}
	
	@Override
	void onLevelComplete() {
		super.onLevelComplete();
		openWordSelectMenu();
	}
	
	// six words are shown per page
	void updateArrows(){
		if (page == 0)
			upArrow.b(false);
		else 
			upArrow.b(true);
	
		// Down stays on while a later page exists. With 14 words, pages 0 and 1 pass (0 < 8 and 6
		// < 8) and page 2 fails (12 < 8). With 12 words, page 1 already fails (6 < 6). With six
		// words or fewer it is never on.
		if (page*6 < words.size() - 6)
			downArrow.b(true);
		else 
			downArrow.b(false);
	}

	/**
	 * Covers indexes page*6 through page*6+5, and slots past the end of words get the empty
	 * string; page 2 of 14 words shows two words and four blanks.
	 */
	void refreshWordLabels(){
		int start = page * 6;
		int end = start + 6;
		for (int i = start; i < end; i++ ){
			if (i < words.size()){
				((b_2)optionLabels.get(i % 6)).a((String) words.get(i));
			}else{
				((b_2)optionLabels.get(i % 6)).a("");
			}		
		}
	}
	
	/**
	 * Any levelIndex other than 1 leaves the scene in place.
	 */
	void openWordSelectMenu(){
		if (levelIndex == 1){
			activity.pushScene(SceneType.LEVEL_WORD_SELECT_MENU);
		}
	}
	
	@Override
	public void onDestroy() {
		
	}
	

}
