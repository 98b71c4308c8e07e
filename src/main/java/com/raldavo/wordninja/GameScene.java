/*
 * Runs one round of the word-slicing game on top of SliceScene. onLoad reads right/wrong word
 * pairs from the XML level assets, builds per-stage pools of reusable WordTiles, and loads fonts,
 * sounds, music and the HUD. The update method a(float) drives three things on each call: spawning
 * of word groups, the return of freed tiles to their pools, and the combo and time countdowns.
 * Slices arrive through canSplit and onWordHit, and falling tiles through onPieceRemoved; both
 * adjust score, lives, combo and perfect streak. endLevel closes the round and sets state to END,
 * which halts spawning, scoring and the timer; play only proceeds once onReady has set state to
 * READY.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A WordTile moves in a cycle. It waits in the pool for its stage until spawnWord moves it into
 * activeWords, the falling pieces and the cut targets. A slice or a fall then moves it into
 * removedWords, and sortWords puts it back in its pool. Tiles are only created in buildWordPool,
 * so the pool sizes built there limit how many tiles of each stage can be on screen at once.
 */
public class GameScene extends SliceScene {
	/*
	 * 遊戲內會使用到的資料
	 * Sounds 聲音
	 * Background 背景圖
	 * Background Music 背景音樂
	 * Hud 遊戲內的介面 包含遊戲分數 時間等等
	 * Words 遊戲內的關鮍字等內容
	 * Explosion Stars 切割字串等的特效
	 * Balloons 讚美及過關時的特效
	 */

	private GameState state = GameState.INIT; // Current state within level play scene
	
	/**
	 * Starts as the session stage. The non-LEVELS branch of onLoad walks it down to SURVIVAL while
	 * reading words, and buildWordPool resets it from GameSession.stage and walks it down again.
	 */
	private GameStage difficulty;
	/**
	 * Starts at 3 in resetGame, is floored at 0 and is only regained while below 3; reaching 0
	 * calls endLevel. TIME_TRIAL never changes it.
	 */
	private int lives; // Number of lives left
	private int score; // Current score
	
	private LivesIndicator lifeBar;
	private StarfieldBackground progressBar;
	
	private org.andengine.a.b.a_2 bgMusic;
		
	/**
	 * One pool of free WordTiles per GameStage. spawnWord takes from the end of the matching pool
	 * and sortWords adds back to it, so each tile always returns to the pool of the stage it was
	 * built for.
	 */
	private Vector survivalPool = new Vector();
	private Vector waystagePool = new Vector();
	private Vector upperWaystagePool = new Vector();
	private Vector thresholdPool = new Vector();
	Vector spawnQueue = new Vector();
	
	/**
	 * Created in onLoad and released in onDestroy; plusFont and minusFont draw the floating "+n"
	 * and "-50" labels.
	 */
	private a_2 blueFont; // Blue font
	private a_2 plusFont; // Font for score gains
	private a_2 minusFont; // Font for score losses
	private a_2 scoreFont;
	private a_2 smallFont;
	private a_2 timeFont; 
	private a_2 boldFont; // Word tile font
	private org.andengine.opengl.c.a_2 pauseButtonTexture;
		
	/**
	 * Loaded in onLoad from the "mfx/" folder; if loading throws IOException, the remaining fields
	 * in that try block stay null.
	 */
	private org.andengine.a.c.a_2 wrongSound; // Wrong word was sliced
	private org.andengine.a.c.a_2 comboSound; // Combo x5
	private org.andengine.a.c.a_2 lifeDownSound; // Lose a life
	private org.andengine.a.c.a_2 gameOverSound;
	private org.andengine.a.c.a_2 confettiSound;
	private org.andengine.a.c.a_2 criticalSound;
	private org.andengine.a.c.a_2 perfectSound;
	private org.andengine.a.c.a_2 normalSound;
	private org.andengine.a.c.a_2 addLifeSound;
	private org.andengine.a.b.a_2 endLessonMusic;
	private org.andengine.a.b.a_2 endDifficultyMusic;
		
	/**
	 * Shown value tracks combo and is updated whenever combo changes.
	 */
	private ComboIndicator comboMeter; // Current combo indicator
	
	private b_2 scoreText; // Text label for current score
	b_2 timeText;  // Text label for TIME
	private b_2 criticalText;  // Text label for critical hit
	private b_2 praiseText;  // Text label for praise
	private b_2 comboText; // Text label for perfect combo

	/**
	 * Seconds remaining in TIME_TRIAL, counted down from 90 by updateTimer; timeSeconds holds the
	 * truncated whole seconds shown in timeText.
	 */
	private float timeLeft;
	private int timeSeconds;

	private DecimalFormat scoreFormat;
	
	private MenuButton pauseButton; // Button for pausing game
	
	public GameScene() {
		super();
		// Both flags are inherited from SliceScene and set before onLoad runs.
		continuousSlicing = true;
		soundEnabled = false;
		
		// Groups digits by thousands with at least one digit, e.g. 0 gives "0" and 1234567 gives
		// "1,234,567"; it is used for the score and perfect-combo labels.
		scoreFormat = new DecimalFormat("###,###,###,##0");
	}

	
	/**
	 * Reads lifeBar, progressBar and comboMeter, so it needs onLoad to have created them; here it
	 * is called from onUnload. With score 0 the progress bar scale is 0 / 300 = 0.
	 */
	private void resetGame() {
		// Reset game parameters controlled by this activity
		lives = 3;
		score = 0;
		combo = 1;
		comboTimer = 0;
		timeLeft = 90;
		timeSeconds = (int) timeLeft;

		lifeBar.setLife(lives);
		progressBar.setScale((float) score / (float) levelTarget);
		comboMeter.setCombo(combo);
		
		// Reset the list of missed words
		GameSession.missedWords.clear();

		// Besides resetting state, this counts one more game played, which endLevel later compares
		// against 5 for the rating prompt.
		activity.countGamePlayed();
		activity.setGameActive(true);
	}

	/**
	 * A tile is in this list from spawnWord until it is sliced or falls away; onWordHit ignores
	 * tiles no longer listed here.
	 */
	private Vector activeWords = new Vector(); // Contains all currently displayed WordTiles
	private Vector removedWords = new Vector(); // List of recently removed WordTiles that still need to be sorted

	/**
	 * Runs backwards so remove(i) never shifts an entry not yet visited. It runs after updateIdle
	 * in each update, so a tile freed in this update can only be reused by a later spawn.
	 */
	private void sortWords() {
		for (int i = removedWords.size() - 1; i >= 0; i--) {
			// Pull WordTile object from list of removed words
			WordTile tile = (WordTile) removedWords.get(i);
			removedWords.remove(i);
			
			// Replace WordTile object in corresponding pool
			GameStage tileDifficulty = tile.getStage();
			if (tileDifficulty == GameStage.SURVIVAL) {
				survivalPool.add(tile);
			} else if (tileDifficulty == GameStage.WAYSTAGE) {
				waystagePool.add(tile);
			} else if (tileDifficulty == GameStage.UPPER_WAYSTAGE) {
				upperWaystagePool.add(tile);
			} else if (tileDifficulty == GameStage.THRESHOLD) {
				thresholdPool.add(tile);
			}
		}
	}

	/**
	 * Score that passes a LEVELS round. It is also the divisor for the progress bar scale and the
	 * star ratio, so a ratio reaches 1.0 at 300 points.
	 */
	private int levelTarget = 300; // Score needed to complete the
										// level
	
	private Vector matchSounds = new Vector();
	
	/**
	 * Each call builds a GameDatabase for the rating check: once at least five games have been
	 * counted and getRated returns 0, the rate dialog is requested at every round end.
	 */
	private void endLevel() {
		
		GameSession.score = score;
		pauseButton.b(false);
		GameDatabase database =new GameDatabase(activity);
		if(activity.getGamesPlayed() >= 5){
			if(database.getRated() == 0)
				activity.showRateDialog();
		}
		

		if (GameSession.mode == GameMode.LEVELS) {
			// A passing LEVELS round ends here either through onWordHit, the moment score reaches
			// levelTarget, or through a later call that still finds score at or above it.
			if (score >= levelTarget) {
				// Level passed, show score/replay dialog
				
				if(GameSession.level < 12)
				{				
					LevelEndDialog dialog = new LevelEndDialog(this);
					topLayer.b(dialog);
				    dialog.f(132f);
					dialog.g(480f);
					dialog.a(new org.andengine.c.a.l(.25f, 480, 81));
					endLessonMusic.d();
					
					// Gives 5 to 9 balloons starting at y 480 to 680 and 20 to 39 confetti pieces
					// starting at y -400 to 0, each at a random x across 800.
					int bc = (int) (Math.random() * 5) + 5;
					for (; bc > 0; bc--) {
						spawnBalloonAt(
								(float) (Math.random() * 800),
								(float) (Math.random() * 200) + 480);
					}
	
					int cc = (int) (Math.random() * 20) + 20;
					for (; cc > 0; cc--) {
						spawnConfetti((float) (Math.random() * 800),
								(float) (-(Math.random() * 400)));
					}
				}
				else
				{
					if(GameSession.stage.ordinal() < GameStage.THRESHOLD.ordinal() ){
						LevelEndDialog2 dialog = new LevelEndDialog2(this);
						topLayer.b(dialog);
					    dialog.f(132f);
						dialog.g(480f);
						dialog.a(new org.andengine.c.a.l(.25f, 480, 80));
					}
					else
					{						
						ThresholdEndDialog dialog = new ThresholdEndDialog(this);
						topLayer.b(dialog);
					    dialog.f(132f);
						dialog.g(480f);
						dialog.a(new org.andengine.c.a.l(.25f, 480, 80));						
					}
					int bc = (int) (Math.random() * 5) + 5;
					for (; bc > 0; bc--) {
						spawnBalloonAt(
								(float) (Math.random() * 800),
								(float) (Math.random() * 200) + 480);
					}
	
					int cc = (int) (Math.random() * 20) + 20;
					for (; cc > 0; cc--) {
						spawnConfetti((float) (Math.random() * 800),
								(float) (-(Math.random() * 400)));
					}								
					endDifficultyMusic.d();
				}
				
				// Rounds the score down to a multiple of 50, capped at 300. For example, 173
				// becomes 150, so starRatio = 150 / 300 = 0.5, and 320 becomes 300, giving 1.0. An
				// exact multiple such as 100 reaches the final else and keeps the score itself,
				// and any score under 50 gives 0.
				int showscore = 50;
				if (score < 50){
					showscore = 0;
				}
				else if (score > 50 && score < 100){
					showscore = 50;
				}
				else if (score > 100 && score < 150){
					showscore = 100;
				}
				else if (score > 150 && score < 200){
					showscore = 150;
				}
				else if (score > 200 && score < 250){
					showscore = 200;
				}
				else if (score > 250 && score < 300){
					showscore = 250;
				}
				else if (score > 300){
					showscore = 300;
				}else{
					showscore = score;
				}
				
				GameSession.starRatio = (float)showscore/ (float) levelTarget;
				progressBar.setScale(GameSession.starRatio);
				
				GameSession.score = score;
				GameDatabase db = new GameDatabase(activity);
				// The ratio is saved per stage ordinal and level only when it beats the stored
				// one, so a weaker replay never lowers a saved rating.
				if(db.getStarRatio(GameSession.stage.ordinal(), GameSession.level) < GameSession.starRatio)
					db.updateStarRatio(GameSession.stage.ordinal(), GameSession.level, GameSession.starRatio);
			} else {
								
				GameOverScene dialog = new GameOverScene(this);
			    topLayer.b(dialog);
			    dialog.f(105f);
				dialog.g(480f);
				dialog.a(new org.andengine.c.a.l(.25f, 480, 65));
				
				// Uses the same bucketing as the passing branch; e.g. a failed round with 120
				// points stores 100 / 300, about 0.333, if that is higher than the saved ratio.
				int showscore = 50;
				if (score < 50){
					showscore = 0;
				}
				else if (score > 50 && score < 100){
					showscore = 50;
				}
				else if (score > 100 && score < 150){
					showscore = 100;
				}
				else if (score > 150 && score < 200){
					showscore = 150;
				}
				else if (score > 200 && score < 250){
					showscore = 200;
				}
				else if (score > 250 && score < 300){
					showscore = 250;
				}
				else if (score > 300){
					showscore = 300;
				}else{
					showscore = score;
				}
				
				GameSession.starRatio = (float)showscore/ (float) levelTarget;
				progressBar.setScale(GameSession.starRatio);
				
				GameSession.score = score;
				GameDatabase db = new GameDatabase(activity);
				if(db.getStarRatio(GameSession.stage.ordinal(), GameSession.level) < GameSession.starRatio)
					db.updateStarRatio(GameSession.stage.ordinal(), GameSession.level, GameSession.starRatio);
				
				gameOverSound.d();
			}
		} else {
			// Free play mode is over
			GameOverScene2 dialog = new GameOverScene2(this);
			topLayer.b(dialog);
			
			dialog.f(110f);
			dialog.g(480f);
			dialog.a(new org.andengine.c.a.l(.25f, 480, 59));
			
			if (dialog.isNewHighScore()) {
				// Spawn balloons and confetti
				int bc = (int) (Math.random() * 15) + 15;
				for (; bc > 0; bc--) {
					spawnBalloonAt(
							(float) (Math.random() * 800),
							(float) (Math.random() * 200) + 480);
				}
				
				int cc = (int) (Math.random() * 60) + 60;
				for (; cc > 0; cc--) {
					spawnConfetti((float) (Math.random() * 800),
							(float) (-(Math.random() * 400)));
				}

				endDifficultyMusic.d();
			} else {
				gameOverSound.d();
			}
		}

		// After END, onWordHit, onPieceRemoved and updateTimer no longer reach endLevel, so it
		// runs once per round even if further hits or falls arrive.
		state = GameState.END;
	}	
   
	private int levelNumber;
	List wordPairs = new ArrayList();
	private GameMode gameMode; // Current game mode
	
	/**
	 * Any failure while reading the level XML is rethrown as a RuntimeException. IOExceptions from
	 * sounds, music and the pause button are passed on to org.andengine.f.e.a.a and loading
	 * continues, leaving those fields null.
	 */
	@Override
	public void onLoad() {
		super.onLoad();

		levelNumber = GameSession.level;
		difficulty = GameSession.stage;
		gameMode = GameSession.mode;
		
		blueFont = org.andengine.opengl.a.b.a(
				activity.N(), activity.M(),
				256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				32, (new org.andengine.f.d.a(0.13f, 0.29f, 0.58f)).g());
		blueFont.d();

		// Reserve plus font

		plusFont = org.andengine.opengl.a.b.a(
				activity.N(), activity.M(),
				256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				32, org.andengine.f.d.a.a.e());
		plusFont.d();

		// Reserve minus font

		minusFont = org.andengine.opengl.a.b.a(
				activity.N(), activity.M(),
				256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				32, org.andengine.f.d.a.c.e());
		minusFont.d();

		// Load scoreFont

		org.andengine.opengl.a.b.a("font/");

		org.andengine.opengl.c.a.a.a_2 scoreFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		
		scoreFont = org.andengine.opengl.a.b.a(
				activity.N(), scoreFontTexture, activity.getAssets(),
				"CFSamuraiBob.ttf", 59, true,
				(new org.andengine.f.d.a(0.9764706f, 0.8392157f, 0.2901961f)).g());
		
		scoreFont.d();

		// Reserve smallFont 
		
		org.andengine.opengl.c.a.a.a_2 smallFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		
		smallFont = org.andengine.opengl.a.b.a(
				activity.N(), smallFontTexture, activity.getAssets(),
				"CFSamuraiBob.ttf", 33, true,
				org.andengine.f.d.a.a.e());
		smallFont.d();

		// Reserve TimeText 
		
		org.andengine.opengl.c.a.a.a_2 timeFontTexture = new org.andengine.opengl.c.a.a.a_2(activity.M(), 256, 256,
				org.andengine.opengl.c.f.b);
		
		timeFont = org.andengine.opengl.a.b.a(
				activity.N(), timeFontTexture, activity.getAssets(),
				"CFSamuraiBob.ttf", 59, true,
				org.andengine.f.d.a.a.e());		
		timeFont.d();
		
		// Load input XML file
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();

			Document doc;
			InputStream inStr;
			String fileName = null;
			
			// The file name is built from the stage and a two-digit level number: WAYSTAGE level 7
			// gives "levels/waystage_07.xml", and level 12 gives "_12".
			if (gameMode == GameMode.LEVELS) {
				String levelPrefix = "levels/";
				if (difficulty == GameStage.SURVIVAL)
					levelPrefix += "survival";
				else if (difficulty == GameStage.WAYSTAGE)
					levelPrefix += "waystage";
				else if (difficulty == GameStage.UPPER_WAYSTAGE)					
					levelPrefix += "upper_waystage";
				else if (difficulty == GameStage.THRESHOLD)					
					levelPrefix += "threshold";

				
				int levelSuffix = levelNumber;				
				String levelNum = "";
				if (levelSuffix < 10)
					levelNum += "_0" + levelSuffix;
				else
					levelNum += "_" + levelSuffix;

				fileName = levelPrefix + levelNum + ".xml";
				inStr = activity.getAssets().open(fileName);
				doc = db.parse(inStr);
				doc.getDocumentElement().normalize();

				// Read word pairs from input document and store in the wordPairs
				// list

				NodeList rootList = doc.getDocumentElement()
						.getElementsByTagName("word");
				String rightWord = null, wrongWord = null;

				// Each word element yields one WordEntry. Its right and wrong children are matched
				// by name without regard to case, and each one's first child node gives the text,
				// so those elements must contain text. A word with no wrong child gets a null
				// wrong form.
				for (int i = 0; i < rootList.getLength(); i++) {
					// Reset the wrong form; the right form carries over
					wrongWord = null;
					// Pull child nodes from root list item and get the child count
					NodeList children = rootList.item(i).getChildNodes();
					int childCount = children.getLength();
					// Iterate through child items
					for (int j = 0; j < childCount; j++) {
						// Pull node and type from current list item
						Node node = children.item(j);
						String nodeType = node.getNodeName();
						// Tie string value to appropriate variable
						if (nodeType.equalsIgnoreCase("right")) {
							rightWord = node.getFirstChild().getNodeValue();
						} else if (nodeType.equalsIgnoreCase("wrong")) {
							wrongWord = node.getFirstChild().getNodeValue();
						}
					}
					// Create word pair object
					wordPairs.add(new WordEntry(rightWord, wrongWord, difficulty));
				}

				// All done with that
				inStr.close();

			} else {
				// Non-LEVELS modes read all 12 files of the session stage and then each easier
				// stage down to SURVIVAL, with each easier stage read at a quarter of the previous
				// density. Starting from THRESHOLD, that means every threshold word, every 4th
				// upper_waystage word, every 16th waystage word and every 64th survival word. Each
				// entry is tagged with the stage being read, which is how spawnWord picks a pool.
				float wordFactor = 1;
				while (true) {
					// Load all lessons of this difficulty to allow random generation of
					// word tiles
					String levelPrefix = "levels/";
					if (difficulty == GameStage.SURVIVAL)
						levelPrefix += "survival";
					else if (difficulty == GameStage.WAYSTAGE)
						levelPrefix += "waystage";
					else if (difficulty == GameStage.UPPER_WAYSTAGE)					
						levelPrefix += "upper_waystage";
					else if (difficulty == GameStage.THRESHOLD)					
						levelPrefix += "threshold";
					
					for (int k = 1; k <= 12; k++) {
						// Select a copy of this level			
						String levelNum = "";
						if (k < 10)
							levelNum += "_0" + k;
						else
							levelNum += "_" + k;

						// Read from input file
						fileName = levelPrefix + levelNum + ".xml";
						inStr = activity.getAssets().open(fileName);
						doc = db.parse(inStr);
						doc.getDocumentElement().normalize();

						// Read word pairs from input document and store in the
						// wordPairs
						// list

						NodeList rootList = doc.getDocumentElement()
								.getElementsByTagName("word");
						String rightWord = null, wrongWord = null;

						int increment = 1;
						// Reading starts at index 0 in every file; the stride actually used
						// between words is the one set after each word below.
						if (wordFactor < 1)
							increment = (int) (Math.random() * (1 / wordFactor));
						
						for (int i = 0; i < rootList.getLength(); i += increment) {
							// Reset the wrong form; the right form carries over
							wrongWord = null;
							// Pull child nodes from root list item and get the child count
							NodeList children = rootList.item(i).getChildNodes();
							int childCount = children.getLength();
							// Iterate through child items
							for (int j = 0; j < childCount; j++) {
								// Pull node and type from current list item
								Node node = children.item(j);
								String nodeType = node.getNodeName();
								// Tie string value to appropriate variable
								if (nodeType.equalsIgnoreCase("right")) {
									rightWord = node.getFirstChild().getNodeValue();
								} else if (nodeType.equalsIgnoreCase("wrong")) {
									wrongWord = node.getFirstChild().getNodeValue();
								}
							}
							// Create word pair object
							wordPairs.add(new WordEntry(rightWord, wrongWord, difficulty));

							if (wordFactor < 1) {
								// Abort if advancing to current index would gain
								// nothing
								increment = (int) (1 / wordFactor);
								if ((i + increment) >= rootList.getLength())
									break;
							}
						}
						// All done with that
						inStr.close();
					}

					// Advance difficulty level
					if (difficulty == GameStage.SURVIVAL)
						break;
					else if (difficulty == GameStage.WAYSTAGE)
						difficulty = GameStage.SURVIVAL;
					else if (difficulty == GameStage.UPPER_WAYSTAGE)
						difficulty = GameStage.WAYSTAGE;
					else if (difficulty == GameStage.THRESHOLD)
						difficulty = GameStage.UPPER_WAYSTAGE;

					wordFactor /= 4;
				}
			}			

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Build WordTile word pool
		buildWordPool(10);

		org.andengine.c.d.d bgSprite;
		// Load depending on game stage
		String bgImageName = "gfx/bg_ingame_";
		// For WAYSTAGE, for example, this gives "gfx/bg_ingame_waystage.png" and
		// "difficulty_1_bg_music.mp3".
		String music = "difficulty_";

		if (GameSession.stage == GameStage.SURVIVAL){
			bgImageName+="survival.png";
			music+="0";
		}
		else if(GameSession.stage == GameStage.WAYSTAGE){
			bgImageName+="waystage.png";
			music+="1";
		}
		else if(GameSession.stage == GameStage.UPPER_WAYSTAGE){
			bgImageName+="upper_waystage.png";
			music+="2";
		}
		else if(GameSession.stage == GameStage.THRESHOLD){
			bgImageName+="threshold.png";
			music+="3";
		}

		music += "_bg_music.mp3";
		
		// Reserve splash textures
		
		activity.createSprite(0, 0, "gfx/splash_0.png");		
		activity.createSprite(0, 0, "gfx/splash_1.png");		
		activity.createSprite(0, 0, "gfx/splash_2.png");		
		activity.createSprite(0, 0, "gfx/splash_3.png");		
		activity.createSprite(0, 0, "gfx/splash_4.png");		
			
		bgSprite = activity.createSprite(0f, 0f, bgImageName);		
		backLayer.b(bgSprite);

		// Load game sounds
		org.andengine.a.c.b.a("mfx/");
		org.andengine.a.b.b.a("mfx/");
		
		try {
			// Load sounds
			wrongSound = org.andengine.a.c.b.a(activity.O(),
					activity, "wrong_slash.mp3");
			lifeDownSound = org.andengine.a.c.b.a(activity.O(),
					activity, "life_down.mp3");
			comboSound = org.andengine.a.c.b.a(activity.O(),
					activity, "word_ninja_combo.mp3");
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match1.mp3"));
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match2.mp3"));
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match3.mp3"));
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match4.mp3"));
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match5.mp3"));
			matchSounds.add(org.andengine.a.c.b.a(activity.O(),
					activity, "match6.mp3"));			
			normalSound = org.andengine.a.c.b.a(activity.O(),
					activity, "hit_normal.mp3");
			perfectSound = org.andengine.a.c.b.a(activity.O(),
					activity, "hit_perfect.mp3");
			criticalSound = org.andengine.a.c.b.a(activity.O(),
					activity, "hit_critical.mp3");
			addLifeSound = org.andengine.a.c.b.a(activity.O(),
					activity, "add_life.mp3");
			gameOverSound = org.andengine.a.c.b.a(activity.O(),
					activity, "game_over.mp3");
			confettiSound = org.andengine.a.c.b.a(activity.O(),
					activity, "confetti.mp3");
			endLessonMusic = org.andengine.a.b.b.a(activity.P(),
					activity, "end_lesson.mp3");			
			endLessonMusic.a(false);
			
			endDifficultyMusic = org.andengine.a.b.b.a(activity.P(),
					activity, "end_difficulty.mp3");
			endDifficultyMusic.a(false);
			
		} catch (IOException e) {
			org.andengine.f.e.a.a(e);
		}

		org.andengine.a.b.b.a("mfx/");
		
		// Load background music
		try {			
			bgMusic = org.andengine.a.b.b.a(activity.K()
					.l(), activity, music);
			bgMusic.a(true);
			bgMusic.d();
		} catch (IOException e) {
			org.andengine.f.e.a.a(e);
		}

		// Create HUD
		
		org.andengine.c.d.d hudTop = activity.createSprite(0f, 0f,
				"gfx/hud_top_bg.png");
		topLayer.b(hudTop);

		lifeBar = new LivesIndicator();
		lifeBar.d(676, 5f);
		topLayer.b(lifeBar);
		
		progressBar = new StarfieldBackground();
		progressBar.d(514f, 10f);
		topLayer.b(progressBar);
		
		comboMeter = new ComboIndicator();
		comboMeter.d(33f, -8f);
		topLayer.b(comboMeter);

		// Score text
		
		scoreText = new b_2(198, -8f,
				scoreFont, "SCORE  999999999999",
				activity.L());
		scoreText.a("SCORE  0");
		org.andengine.c.d.d scoreTextColon = activity.createSprite(117f, 4f, "gfx/score_text_colon.png");
		scoreText.b(scoreTextColon);
		topLayer.b(scoreText);
		
		comboText = new b_2(-85f, 40f,
				scoreFont, "999,999 X PERFECT COMBO",
				activity.L());
		comboText.a("");
		comboText.i(.5f);
		topLayer.b(comboText);
		
		criticalText = new b_2(-50f, 65f,
				scoreFont, "CRITICAL HIT",
				activity.L());
		criticalText.b(1f, 0f, 0f);
		criticalText.i(.5f);
		topLayer.b(criticalText);
		criticalText.b(false);
		
		// Game timer
		
		timeText = new b_2(800-320, -8f,
				timeFont, "TIME  90",
				activity.L());
		org.andengine.c.d.d timeTextColon = activity.createSprite(97f, 4f, "gfx/time_text_colon.png");
		timeText.b(timeTextColon);
		topLayer.b(timeText);
		
		// Praise label
		
		praiseText = new b_2(800-320, 8f,
				smallFont, "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
				activity.L());
		topLayer.b(praiseText);
		praiseText.a("");
		
		// b(true) or b(false) is chosen per mode. timeText gets true only in TIME_TRIAL,
		// praiseText only in ARCADE and progressBar only outside those two modes, while lifeBar
		// gets true in every mode except TIME_TRIAL.
		if (GameSession.mode == GameMode.TIME_TRIAL) {
			timeText.b(true);
			progressBar.b(false);
			lifeBar.b(false);
			praiseText.b(false);
		} else {
			timeText.b(false);

			if (GameSession.mode == GameMode.ARCADE) {
				progressBar.b(false);
				praiseText.b(true);
			} else {
				progressBar.b(true);
				praiseText.b(false);
			}
			
			lifeBar.b(true);
		}
		
		try {
			// Load pause button
			pauseButtonTexture = new org.andengine.opengl.c.b.a(activity.M(), new PauseButtonStreamSource(this), org.andengine.opengl.c.f.b);
			pauseButtonTexture.g();
			
			org.andengine.opengl.c.d.d pauseButtonTextureRegion = org.andengine.opengl.c.d.e.a(pauseButtonTexture);
			// PauseClickListener receives this scene, and the button is added to topLayer and also
			// passed to a(...).
			pauseButton = new MenuButton(15f, 410f, pauseButtonTextureRegion, activity.L(), new PauseClickListener(this));
			
			topLayer.b(pauseButton);
			a((org.andengine.c.b.d) pauseButton);
			
		} catch (IOException e) {
			org.andengine.f.e.a.a(e);
		}

		// Ready for user input
		idleTimer = (float) (Math.random() * idleInterval);
		
		try {
			// good.mp3 is the first praise sound. onWordHit calls d() on it at the first ARCADE
			// threshold and then replaces it with the next file.
			praiseSound = org.andengine.a.c.b.a(activity.O(),
					activity, "good.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The pair is drawn uniformly from wordPairs, which must not be empty. The pool for the pair's
	 * stage must hold a tile, since Vector.lastElement throws NoSuchElementException on an empty
	 * vector. When a wrong form exists, the tile shows the right word with probability 0.75.
	 */
	void spawnWord(double startFraction, double targetFraction) {
		// Select a random word pair and generate WordTile
		WordTile tile = null;
		WordEntry pair = (WordEntry) wordPairs.get((int) (Math.random() * wordPairs.size()));
		if (pair.getStage() == GameStage.SURVIVAL) {
			tile = (WordTile) survivalPool.lastElement();
			survivalPool.remove(survivalPool.size() - 1);
		} else if (pair.getStage() == GameStage.WAYSTAGE) {
			tile = (WordTile) waystagePool.lastElement();
			waystagePool.remove(waystagePool.size() - 1);
		} else if (pair.getStage() == GameStage.UPPER_WAYSTAGE) {
			tile = (WordTile) upperWaystagePool.lastElement();
			upperWaystagePool.remove(upperWaystagePool.size() - 1);
		} else if (pair.getStage() == GameStage.THRESHOLD) {
			tile = (WordTile) thresholdPool.lastElement();
			thresholdPool.remove(thresholdPool.size() - 1);
		}
		
		// 讓單字是正確或是錯誤
		if (pair.hasWrongWord()) {
			// This word has an associated wrong choice
			if (Math.random() < 0.75) {
				// Generate the correct word (75% chance)
				tile.setWord(pair, true);
			} else {
				// Generate the wrong word
				tile.setWord(pair, false);
			}
		} else {
			// This word has no associated wrong choice, only use correct form
			tile.setWord(pair, true);
		}

		// startFraction and targetFraction are fractions from 0 to 1 of the 800 wide screen minus the tile's getBackgroundScaledWidth() value.
		// startX is the start position and targetX the target.
		float startX = (float) ((800 - tile.getBackgroundScaledWidth()) * startFraction);
		float targetX = (float) ((800 - tile.getBackgroundScaledWidth()) * targetFraction);
		// The background offsets are subtracted so the background, not the tile origin, lands at
		// startX with its top at y 480.
		tile.d(startX - tile.getBackgroundOffsetX(), 480 - tile.getBackgroundOffsetY());

		// The upward speed is random between 75 and 95.
		float vy = (float) (75 + Math.random() * 20);
		Projectile proj = new Projectile(tile);
		proj.setVelocityY(vy);
		// The sideways speed is (targetX - startX) / (vy * 2 / 10). Example: vy 80 gives a divisor of 16,
		// so a distance of 320 gives a speed of 20.
		proj.setVelocityX((targetX - startX) / ((vy * 2) / 10));

		// Add word to surface
		pieceLayer.b(tile);
		fallingPieces.add(proj);

		// Track currently active WordTiles
		activeWords.add(tile);

		// Track available cut targets
		cutTargets.add(tile.getBackground());
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		updateIdle(pSecondsElapsed);
		sortWords();
		updateTimer(pSecondsElapsed);
	}
	
	// Explosion stars
	void spawnStar(float sx, float sy) {
		int variant = (int) (Math.random() * 4 + 1);

		org.andengine.c.d.d star = activity
				.createSprite(sx, sy, "gfx/explosion_star" + variant + ".png");

		star.i((float) (Math.random() / 2 + 0.5));
		midLayer.b(star);

		if (Math.random() > 0.5) {
			star.a(new org.andengine.c.a.i(new org.andengine.c.a.m((float) (Math.random() * 4) + 1, 0, 360)));
		} else {
			star.a(new org.andengine.c.a.i(new org.andengine.c.a.m((float) (Math.random() * 4) + 1, 360, 0)));
		}

		Projectile proj = new Projectile(star);
		proj.setVelocityY((float) (Math.random() * 40));
		proj.setVelocityX((float) (Math.random() * 80 - 40));

		fallingPieces.add(proj);
	}
	
	/**
	 * Spawn group bookkeeping: choices holds the target fractions not yet used by the current
	 * group; spawnStepsLeft counts steps until the group is complete; spawnDelay is the wait
	 * before the next delayed spawn; spawnDelayStep divides a random number to produce that wait.
	 */
	private Vector choices;
	private int spawnPattern = 1;
	private float spawnDelay = 0f;
	private float spawnDelayStep = .5f;
	private int spawnStepsLeft = 0;
	private float idleInterval = 0.2f;
	private float idleTimer = 0;
	/**
	 * Consecutive hits judged perfect. Any non-perfect hit, wrong slice or missed right word
	 * resets it to 0.
	 */
	private int perfectStreak = 0; // Perfect hit streak
	
	/**
	 * Picks one of the images balloon0 to balloon10 with a scale between 0.5 and 1.0, and gives it
	 * the caller's y speed and an x drift of -20 to 20.
	 */
	void spawnBalloon(float sx, float sy, float vy) {
		org.andengine.c.d.d balloon = activity.createSprite(sx, sy,
				"gfx/balloon" + (int) (Math.random() * 11) + ".png");

		balloon.i((float) (Math.random() / 2 + 0.5));
		effectLayer.b(balloon);

		Projectile proj = new Projectile(balloon, 0f);
		proj.setVelocityY(vy);
		proj.setVelocityX((float) (Math.random() * 40 - 20));

		fallingPieces.add(proj);

	}
	
	/**
	 * 建立WordTile的遊戲池 為方便之後快速使用
	 * 
	 * @param tilesPerStage
	 *            每個難度建立的WordTile數量
	 */
	void buildWordPool(int tilesPerStage) {
		// Create dummy word tiles for WordTile object pools
		difficulty = GameSession.stage;

		boldFont = org.andengine.opengl.a.b.a(
				activity.N(), activity.M(), 1024,
				1024, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, org.andengine.f.d.a.B);
		
		// Setup character set for bold font
		boldFont.a(("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
				+ "0123456789-&,. ").toCharArray());

		boldFont.d();
		
		// The starting stage gets tilesPerStage tiles. Each lower stage gets half as many but
		// never fewer than 5. Example: 10 for THRESHOLD, then 5 each for the three stages below.
		// In LEVELS mode the loop stops after the first stage.
		float units = tilesPerStage;
		// Every pool filled here shares the single boldFont created above. Outside LEVELS, the
		// loop only ends through the SURVIVAL break.
		do {
			int size = (int) units;

			if (difficulty == GameStage.SURVIVAL) {
				while (size > 0) {
					WordTile tile = new WordTile(difficulty, boldFont, this);

					survivalPool.add(tile);
					size--;
				}
				break;
			} else if (difficulty == GameStage.WAYSTAGE) {
				while (size > 0) {
					WordTile tile = new WordTile(difficulty, boldFont, this);

					waystagePool.add(tile);
					size--;
				}

				// Bump difficulty level
				difficulty = GameStage.SURVIVAL;
			} else if (difficulty == GameStage.UPPER_WAYSTAGE) {
				while (size > 0) {
					WordTile tile = new WordTile(difficulty, boldFont, this);

					upperWaystagePool.add(tile);
					size--;
				}

				// Bump difficulty level
				difficulty = GameStage.WAYSTAGE;
			} else if (difficulty == GameStage.THRESHOLD) {
				while (size > 0) {
					WordTile tile = new WordTile(difficulty, boldFont, this);

					thresholdPool.add(tile);
					size--;
				}

				// Bump difficulty level
				difficulty = GameStage.UPPER_WAYSTAGE;
			}

			units = Math.max(5f, units / 2f);
		} while (GameSession.mode != GameMode.LEVELS);
	}
	
	/**
	 * Ranges from 1 to 6. It grows by one per right hit, drops to 1 on a wrong slice or missed
	 * right word, and drops to 1 when comboTimer runs out at 6.
	 */
	private int combo; // Current combo
	private float comboTimer; // Time left for combo reset

    /**
     * Acts only while the tile is still in activeWords, so a second report for the same tile does
     * nothing. The splash is tinted by the tile's stage. Scoring happens only in READY; right
     * words add points and combo, while wrong words cost a life or 50 points.
     */
    public void onWordHit(WordTile tile, float accuracy) {
		if(activeWords.contains(tile)) 
		{
			// Track that this WordTile needs to be sorted
			activeWords.remove(tile);
			tile.A();
			removedWords.add(tile);						
			
			// Show splash effect
			int splashIndex = (int)(Math.random() * 5); 
			
			org.andengine.c.d.d splash = activity.createSprite(tile.u()+tile.getBackgroundWidth()/2, tile.v()+tile.getBackgroundHeight()/2, 
					"gfx/splash_"+ String.valueOf(splashIndex) +
					".png");
			backLayer.b(splash);
						
			// Tint the splash by the word's difficulty
			if(tile.stage == GameStage.SURVIVAL)
				splash.b(2f/255f, 91f/255f, 190f/255f);
			else if(tile.stage == GameStage.WAYSTAGE)
				splash.b(0f/255f, 188f/255f, 50f/255f);
			else if(tile.stage == GameStage.UPPER_WAYSTAGE)
				splash.b(255f/255f, 177f/255f, 0f/255f);
			else if(tile.stage == GameStage.THRESHOLD)
				splash.b(240f/255f, 64f/255f, 47f/255f);
			
			splash.i(Math.max(0.96f, tile.getBackground().w() * 2));						
			splash.f(splash.u() - (splash.f() / 2));
			splash.g(splash.v() - (splash.g() / 2));
			splash.a(770, 771);
			splash.a(new org.andengine.c.a.f(4, new TileSpawnListenerB(this)));
			
			if (state == GameState.READY)
			{
				if(tile.showsRightWord())
				{					
					// A hit at combo 6 is worth 10 points: combo is raised to 10 for the label and
					// score, then set back to 6 so that matchSounds index 5 is used and the combo
					// stays at 6.
					combo = combo == 6 ? 10 : combo;
					b_2 plus = new b_2(
							tile.u() + tile.getLabel().u(),
							tile.v() + tile.getLabel().v(), plusFont,
							"+" + combo, activity.L());
					topLayer.b(plus);
					plus.a(new org.andengine.c.a.a(1, 1, 0, new TileSpawnListenerC(
							this)));

					int oldScore = score;
					score += combo;
										
					if (progressBar.q())
						progressBar.setScale((float) score
								/ (float) levelTarget);

					combo = combo == 10  ? 6 : combo; 

					((org.andengine.a.c.a_2) matchSounds
							.get(combo-1)).d();
					
			        // The hit that moves combo from 5 to 6 starts a 10 second timer, and each
			        // further hit at 6 adds one second. updateTimer drops combo back to 1 when the
			        // timer runs out.
			        if (combo == 5) {
						// Five-peat!
						comboTimer = 10;
						comboSound.d();
					} else if (combo == 6) {
						// Bump combo timer slightly
						comboTimer += 1;
					}

					combo = Math.min(combo + 1, 6);
					comboMeter.setCombo(combo);
					
					// Uses the combo after this hit. Example: combo 3 scores 3 and becomes 4,
					// giving starCount 2 and four stars. A perfect hit raises starCount to 3 and a
					// critical hit to 4, so up to eight stars appear.
					int starCount = combo / 2;

					org.andengine.f.e.a.b("Accuracy: "
							+ Math.abs(accuracy - .5f));
					
					criticalText.b(false);
					// Accuracy is measured as distance from 0.5. For example, 0.46 gives 0.04, a
					// perfect hit, while 0.52 gives 0.02, a critical hit worth 10 bonus points.
					float acc = Math.abs(accuracy - .5f);
					if (acc < .1f) {
						// Give the player a perfect bonus
						perfectStreak += 1;
						starCount += 1;

						if (acc < .03f) {
							starCount += 1;
							criticalText.B();
							criticalText.b(true);
							criticalText.j(1.0f);
							criticalText.a(new org.andengine.c.a.f(1.5f));
							
							criticalSound.d();
							score += 10;
						} else {
							perfectSound.d();
						}

						// Check if the player should be given a life
						if (GameSession.mode != GameMode.TIME_TRIAL
								&& (perfectStreak % 10) == 0 && lives < 3) {
							lives += 1;
							
							lifeBar.setLife(lives);
							addLifeSound.d();
						}
					} else {
						perfectStreak = 0;
						normalSound.d();	
					}	
					
					updateComboLabel();
					scoreText.a("SCORE  "+ scoreFormat.format(score));
					
					for (int i = starCount * 2; i > 0; i--) {
						spawnStar(tile.u()+tile.getBackgroundWidth()/2, tile.v()+tile.getBackgroundHeight()/2);
					}					
					
					String praise = "";	
					boolean showPraise = true;
					int praiseLevel = 0;
					try{
						// Only the first threshold in the chain crossed by this hit fires, so a
						// hit that jumps from 115 to 125 shows GREAT. A hit crossing two
						// thresholds at once only awards the lower one. The sound played at each
						// tier is the file loaded at the previous tier, and the chain ends at 2000
						// with no further load.
						if(GameSession.mode == GameMode.ARCADE){
							if(oldScore < 60 && score >= 60)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "great.mp3");
								praise = "GOOD";
								praiseLevel = 1;
							}
							else if(oldScore < 120 && score >= 120)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "well_done.mp3");								
								praise = "GREAT";
								praiseLevel = 2;
							}
							else if(oldScore < 170 && score >= 170)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "super.mp3");									
								praise = "WELL DONE";
								praiseLevel = 3;
							}
							else if(oldScore < 210 && score >= 210)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "amazing.mp3");
								praise = "SUPER";
								praiseLevel = 4;
							}
							else if(oldScore < 240 && score >= 240)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "excellent.mp3");
								praise = "AMAZING";
								praiseLevel = 5;
							}
							else if(oldScore < 290 && score >= 290)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "terrific.mp3");
								praise = "EXCELLENT";
								praiseLevel = 6;
							}
							else if(oldScore < 330 && score >= 330)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "wonderful.mp3");
								praise = "TERRIFIC";
								praiseLevel = 7;
							}
							else if(oldScore < 360 && score >= 360)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "incredible.mp3");
								praise = "WONDERFUL";
								praiseLevel = 8;
							}
							else if(oldScore < 430 && score >= 430)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "marvellous.mp3");
								praise = "INCREDIBLE";
								praiseLevel = 9;
							}
							else if(oldScore < 500 && score >= 500)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "tremendous.mp3");
								praise = "MARVELLOUS";
								praiseLevel = 10;
							}
							else if(oldScore < 600 && score >= 600)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "outstanding.mp3");
								praise = "TREMENDOUS";
								praiseLevel = 11;
							}
							else if(oldScore < 700 && score >= 700)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "spectacular.mp3");
								praise = "OUTSTANDING";
								praiseLevel = 12;
							}
							else if(oldScore < 850 && score >= 850)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "extraordinary.mp3");
								praise = "SPECTACULAR";
								praiseLevel = 13;
							}
							else if(oldScore < 1000 && score >= 1000)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "sensational.mp3");
								praise = "EXTRAORDINARY";
								praiseLevel = 14;
							}	
							else if(oldScore < 1200 && score >= 1200)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "magnificent.mp3");
								praise = "SENSATIONAL";
								praiseLevel = 15;
							}	
							else if(oldScore < 1400 && score >= 1400)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "word_ninja.mp3");
								praise = "MAGNIFICENT";
								praiseLevel = 16;
							}	
							else if(oldScore < 1500 && score >= 1500)
							{
								praiseSound.d();
								praiseSound = org.andengine.a.c.b.a(activity.O(),
										activity, "god.mp3");
								praise = "WORD NINJA";
								praiseLevel = 17;
							}	
							else if(oldScore < 2000 && score >= 2000)
							{
								praiseSound.d();								
								praise = "GOD";
								praiseLevel = 18;
							}	
							else
							{
								praise = "";
								showPraise = false;
							}
							
							if(showPraise)		
							{
								praiseText.a(praise);			
								
								praiseText.f(564f - praiseText.d() / 2);
								praiseText.a(new org.andengine.c.a.n(.4f, 5f, 1.0f));								

								// Tiers 3, 6, 9, 12, 15 and 18 release 16 to 20 balloons, and
								// every other tier releases 20 to 39 confetti pieces.
								if(praiseLevel % 3 == 0)
								{
									int bc = (int) (Math.random() * 5) + 16;
									for (; bc > 0; bc--) {
										spawnBalloon((float) (Math.random() * 800),
												480 + (float) (Math.random() * 300),
												(float) (Math.random() * 50 + 20));
									}
								}
								else
								{
									int cc = (int) (Math.random() * 20) + 20;
									for (; cc > 0; cc--) {
										spawnConfetti((float) (Math.random() * 800), (float) (-(Math.random() * 400)));
									}									
								}
								
								confettiSound.d();
								
							}
						}
					}
					catch(org.andengine.a.c.a.b e){
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					// Check if current level is passed
					if (GameSession.mode == GameMode.LEVELS
								&& score >= levelTarget) {
							// Level end reached
						endLevel();
					}
				} else {
					// Tile is wrong!
					perfectStreak = 0;
					criticalText.b(false);
					
					updateComboLabel();
					
					// Check game mode
					if (GameSession.mode != GameMode.TIME_TRIAL) {
						// Deduct one life from player
						lives = Math.max(lives - 1, 0);

						lifeBar.setLife(lives);
					} else {
						// Take 50 points from score				
						score = Math.max(score - 50, 0);
						scoreText.a("SCORE  "
								+ scoreFormat.format(score));
									
						b_2 minus = new b_2(
								tile.u()
										+ tile.getLabel().u(),
								tile.v()
										+ tile.getLabel().v(),
								minusFont, "-" + 50,
								activity.L());
						topLayer.b(minus);
						minus.a(new org.andengine.c.a.a(1, 1, 0,
								new TileSpawnListenerD(
										this)));
						}
						
					// Reset combo counter
					combo = 1;
					comboMeter.setCombo(combo);
						
					wrongSound.d();
					lifeDownSound.d();

					// Aggregate statistics
					GameSession.missedWords.add(tile.getWordData());
										
					// Only reachable outside TIME_TRIAL, since lives is never lowered there.
					if (lives == 0)
					{
						// Out of lives, level is over
						endLevel();
					}
				}
			}
		}
    }

    @Override
    void onPieceRemoved(org.andengine.c.a_2 piece) 
	{
		if(piece instanceof WordTile)
		{
			// Track that this WordTile needs to be sorted
			WordTile tile = ((WordTile)piece);
				
			activeWords.remove(tile);
			tile.A();
			removedWords.add(tile);			
			cutTargets.remove(tile.getBackground());
		
			// Check if the player missed by letting this WordTile fall off
			if (state == GameState.READY) {
				// A tile that falls off costs a life or 50 points only when tile.showsRightWord() holds. Other
				// tiles leave the screen without a penalty.
				if(tile.showsRightWord()) {
					// Reset perfect hit streak
					perfectStreak = 0;

					updateComboLabel();
					
					criticalText.b(false);

					// Check game mode
					if (GameSession.mode != GameMode.TIME_TRIAL) {
						// Deduct one life from player
						lives = Math.max(lives - 1, 0);

						lifeBar.setLife(lives);
					} else {
						// Take 50 points from score
						score = Math.max(score - 50, 0);
						scoreText
								.a("SCORE  " + scoreFormat.format(score));
	
						b_2 minus = new b_2(tile.u()
								+ tile.getLabel().u(), 740,
								minusFont, "-" + 50, activity.L());
						topLayer.b(minus);
						minus.a(new org.andengine.c.a.a(1, 1, 0,
								new TileSpawnListenerA(this)));
					}
		
					// Reset combo counter
					combo = 1;
					comboMeter.setCombo(combo);
					
					lifeDownSound.d();

					// Aggregate statistics
					GameSession.missedWords.add(tile.getWordData());

					if (lives == 0) {
						// Out of lives, level is over
						endLevel();
					}
				}
			}	
		}
    }
    
	private org.andengine.a.c.a_2 praiseSound = null;

	@Override
	public boolean canSplit(org.andengine.c.d.d target, SliceTrail trail, float sx, float sy) {		
		// Remove target from available cut targets
		cutTargets.remove(target);

		// Check if the target was a WordTile object
		for (int i = 0, ic = this.activeWords.size(); i < ic; i++) {
			WordTile tile = (WordTile) this.activeWords.get(i);
			if (tile.getBackground() == target) {
				// Clone the current copy of the target
				org.andengine.c.d.d targetCopy = new org.andengine.c.d.d(tile.u(), tile.v(), target.o(), activity.L());
				targetCopy.e(target.w(), target.x());

				// Perform the split operation
				boolean goodHit = tile.showsRightWord();
				float accuracy = splitSprite(targetCopy, (goodHit) ? tile.getWordData().getWord() : tile.getWordData().getWrongWord(), tile.getFont(), trail, sx, sy, false, tile.getCenterY());

				// Handle the hit result
				onWordHit(tile, accuracy);
				removeFallingPiece(tile);
				
				return false;			
			}
		}
		
		return false;
	}
	
   
	@Override
	public void onUnload() {
		// Clean up scene state
		resetGame();
	}

	@Override
	void onLevelComplete() {
		
	}
	
	@Override
	void onReady() {
		state = GameState.READY;
	}
	
	/**
	 * Runs while a group is entering. Patterns 3 and 4 with delays trace like this for three
	 * words: step 3 spawns from 0.5 and schedules a new delay; step 2 spawns from 0.9 toward the
	 * last choice; step 1 finds spawnDelay already at or below 0 and just finishes. Pattern 2
	 * finishes as soon as its delayed second word appears.
	 */
	void updateSpawn(float pSecondsElapsed) {
		// Spawn objects
		if (spawnPattern == 1) {
			// Single object at random position, go to IDLE once spawned
			spawnStepsLeft -= 1;
		} else if (spawnPattern == 2) {
			// 2 objects
			if (spawnDelay == 0) {
				// Spawn immediately
				spawnStepsLeft -= 1;
			} else {
				// Spawn after delay
				spawnDelay -= pSecondsElapsed;
				if (spawnDelay <= 0) {
					spawnWord(0.25, (Float) choices.get(0));
					spawnStepsLeft -= 1;
				}
			}
		} else if (spawnPattern == 3) {
			// 3 objects
			if (spawnDelay == 0) {
				// Spawn immediately
				spawnStepsLeft -= 1;
			} else {
				// Spawn after delay
				spawnDelay -= pSecondsElapsed;
				if (spawnDelay <= 0) {
					if (spawnStepsLeft == 3) {
						// Randomly choose from available choices
						int idx = (int) (Math.random() * choices.size());
						spawnWord(0.5, (Float) choices.get(idx));
						choices.remove(idx);
						// Schedule the next spawn
						spawnDelay = (float) (Math.random() / spawnDelayStep);
						spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
					} else if (spawnStepsLeft == 2) {
						spawnWord(0.9f, (Float) choices.get(0));
					}
					spawnStepsLeft -= 1;
				}
			}
		} else if (spawnPattern == 4) {
			// 4 objects
			if (spawnDelay == 0) {
				// Spawn immediately
				spawnStepsLeft -= 1;
			} else {
				// Spawn after delay
				spawnDelay -= pSecondsElapsed;
				if (spawnDelay <= 0) {
					if (spawnStepsLeft == 4) {
						// Randomly choose from available choices
						int idx = (int) (Math.random() * choices.size());
						spawnWord(0.4f, (Float) choices.get(idx));
						choices.remove(idx);
						// Schedule the next spawn
						spawnDelay = (float) (Math.random() / spawnDelayStep);
						spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
					} else if (spawnStepsLeft == 3) {
						// Randomly choose from available choices
						int idx = (int) (Math.random() * choices.size());
						spawnWord(0.6f, (Float) choices.get(idx));
						choices.remove(idx);
						// Schedule the next spawn
						spawnDelay = (float) (Math.random() / spawnDelayStep);
						spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
					} else if (spawnStepsLeft == 2) {
						spawnWord(0.9f, (Float) choices.get(0));
					}
					spawnStepsLeft -= 1;
				}
			}
		}

		// Check if group entering is complete
		if (spawnStepsLeft == 0) {
			// Back to IDLE
			idleTimer = (float) (Math.random() * idleInterval);
			idleInterval = Math.max(0.1f, idleInterval - 0.05f);
		}
	}
	
	void spawnBalloonAt(float sx, float sy) {
		// Rise speed is random between 10 and 50.
		spawnBalloon(sx, sy, (float) (Math.random() * 40 + 10));
	}
	
	void updateComboLabel()
	{
	        // Example: a streak of 12 shows "12 X PERFECT COMBO", and a streak of 0 clears the
	        // label.
	        if (perfectStreak > 0) {
	            comboText.a(scoreFormat.format(perfectStreak) + " X PERFECT COMBO");
	        } else {
	            comboText.a("");
	        }
	}
	
	void updateIdle(float pSecondsElapsed) {
		// Update words entering
		if (state == GameState.READY) {
			// A new group starts only after every active word is gone and the idle wait has run
			// out. While words are on screen, updateSpawn finishes any group still entering.
			if (this.activeWords.size() == 0) {
				if (idleTimer > 0) {
					idleTimer -= pSecondsElapsed;
				} else {
					// Start the next word group entrance pattern
					chooseSpawnPattern();
				}
			} else if (spawnStepsLeft != 0) {
				updateSpawn(pSecondsElapsed);				
			}
		}						
	}
	
	/**
	 * Picks one of the images confetti0 to confetti10 and gives it a y speed of -5 to 0 and an x
	 * drift of -20 to 20. The Projectile receives -1 as its second argument.
	 */
	void spawnConfetti(float sx, float sy) {		
		org.andengine.c.d.d confetti = activity.createSprite(sx, sy,
				"gfx/confetti" + (int) (Math.random() * 11) + ".png");
		
		effectLayer.b(confetti);

		confetti.a(new org.andengine.c.a.i(
				new org.andengine.c.a.m(1, 0, 360)));
		confetti.a(new org.andengine.c.a.i(new org.andengine.c.a.o(
				new org.andengine.c.a.n(1, 1, 1, 1f, 0), new org.andengine.c.a.n(1, 1, 1, 0, 1f))));			

		Projectile proj = new Projectile(confetti, -1);
		proj.setVelocityY((float) (Math.random() * -5));
		proj.setVelocityX((float) (Math.random() * 40 - 20));

		fallingPieces.add(proj);
	}
	
	/**
	 * Runs in every state except END, so the combo countdown also runs before READY. TIME_TRIAL
	 * time is counted from 90.
	 */
	void updateTimer(float pSecondsElapsed) {
		// Update current combo
		if (state != GameState.END) {
			if (combo == 6) {
				comboTimer -= pSecondsElapsed;
				if (comboTimer <= 0) {
					comboTimer = 0;
					combo = 1;
					comboMeter.setCombo(combo);
				}
			}

			if (GameSession.mode == GameMode.TIME_TRIAL) {
				// Update current time left
				timeLeft -= pSecondsElapsed;

				if (timeSeconds != timeLeft) {
					timeSeconds = (int) timeLeft;

					timeText.a("TIME  " + timeSeconds);

					// timeSeconds truncates, so endLevel fires once less than a second remains,
					// e.g. at timeLeft 0.7.
					if (timeSeconds == 0) {
						// Time is up, level is over
						endLevel();
					}
				}
			}
		}
	}
	
	/**
	 * Mirrors resumeGame: bgMusic gets e() and the scene gets c(true) here, while resumeGame calls
	 * f() and c(false) and pops the pause menu pushed here.
	 */
	void pauseGame() {
		bgMusic.e();

		activity.playButtonSound();
		
		// Open menu
		activity.showScene(SceneType.PAUSE_MENU);
		
		c(true);
	}

	void resumeGame() {
		c(false);
		bgMusic.f();

		activity.playButtonSound();

		activity.popScene();
	}

	void restartGame() {
		// Pops the current scene before queueing a fresh GAME_PLAY scene behind the loading image.
		activity.popScene();

		// Reload the scene through the game loading screen
		activity.queueScene(SceneType.GAME_PLAY, "gfx/loading_0.png", null);
	}

	void exitToMenu() {
		// Pops the current scene, then pushes MAIN_MENU through the activity singleton.
		activity.popScene();

		// Return to main menu
		WordNinjaActivity.getInstance().pushScene(SceneType.MAIN_MENU);

	}
	
	void chooseSpawnPattern() {
		// Randomly choose spawn pattern and group size
		spawnPattern = (int) (3.0 * Math.random() + 1.0);

		if (spawnPattern == 1) {
			// Single object at random position
			spawnWord(Math.random(), Math.random());
			spawnStepsLeft = 1;
		} else if (spawnPattern == 2) {
			// Spawn a group of two objects
			choices = new Vector();
			choices.add(0.25f); // Left-side
			choices.add(0.75f); // Right-side

			int idx = (int) (Math.random() * choices.size());
			spawnWord(0.25, (Float) choices.get(idx));
			choices.remove(idx);

			if (Math.random() > 0.5) {
				// Spawn other object after delay
				spawnDelay = (float) (Math.random() / spawnDelayStep);
				spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
			} else {
				// Spawn other object immediately
				spawnDelay = 0;
				spawnWord(0.75, (Float) choices.get(0));
			}

			spawnStepsLeft = 1;
		} else if (spawnPattern == 3) {
			// Spawn a group of three objects
			choices = new Vector();
			choices.add(0.1f); // Left-side
			choices.add(0.5f); // Center
			choices.add(0.9f); // Right-side

			int idx = (int) (Math.random() * choices.size());
			spawnWord(0.1f, (Float) choices.get(idx));
			choices.remove(idx);

			if (Math.random() > 0.5) {
				// Spawn the second object immediately
				idx = (int) (Math.random() * choices.size());
				spawnWord(0.5, (Float) choices.get(idx));
				choices.remove(idx);
				// Spawn the third object immediately
				spawnWord(0.9f, (Float) choices.get(0));

				spawnStepsLeft = 1;
			} else {
				// Only the first of three words spawns now; updateSpawn sends the other two after
				// delays.
				spawnDelay = (float) (Math.random() / spawnDelayStep);
				spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
				spawnStepsLeft = 3;
			}
		} else if (spawnPattern == 4) {
			// Spawn a group of four objects
			choices = new Vector();
			choices.add(0.1f); // Far-left-side
			choices.add(0.4f); // Left-side
			choices.add(0.6f); // Right-side
			choices.add(0.9f); // Far-right-side

			int idx = (int) (Math.random() * choices.size());
			spawnWord(0.1f, (Float) choices.get(idx));
			choices.remove(idx);

			if (Math.random() > 0.5) {
				// Spawn the second to fourth object immediately
				idx = (int) (Math.random() * choices.size());
				spawnWord(0.4f, (Float) choices.get(idx));
				choices.remove(idx);

				idx = (int) (Math.random() * choices.size());
				spawnWord(0.6f, (Float) choices.get(idx));
				choices.remove(idx);

				spawnWord(0.9f, (Float) choices.get(0));

				spawnStepsLeft = 1;
			} else {
				spawnDelay = (float) (Math.random() / spawnDelayStep);
				spawnDelayStep = Math.max(0.1f, spawnDelayStep - 0.05f);
				spawnStepsLeft = 4;
			}
		}
		
	}

	@Override
	public void onDestroy() {
		bgMusic.g();
		activity.K().l().b(bgMusic);
		bgMusic = null;
		
		activity.O().b(gameOverSound);
		activity.O().b(confettiSound);
		activity.O().b(wrongSound);
		activity.O().b(lifeDownSound);
		activity.O().b(comboSound);
		for (org.andengine.a.c.a_2 sound : (Vector<org.andengine.a.c.a_2>)matchSounds) {
			activity.O().b(sound);
		}
		activity.O().b(normalSound);
		activity.O().b(perfectSound);
		activity.O().b(criticalSound);
		activity.O().b(addLifeSound);
		activity.O().b(praiseSound);
		super.onDestroy();
		
		blueFont.e();
		plusFont.e();
		minusFont.e();
		scoreFont.e();
		smallFont.e();
		timeFont.e();
		boldFont.e();
		pauseButtonTexture.h();
		
		endDifficultyMusic.g();
		endDifficultyMusic.h();
		endLessonMusic.g();
		endLessonMusic.h();
	}

	
}
