/*
 * Shows one WordEntry, in either its right or wrong spelling, on a background picked at random
 * from eight variants for its GameStage. The constructor fixes the variant, that variant's label
 * anchor fractions and a placeholder label. setWord then swaps the text, passes i() a value
 * derived from the new label width and re-centers the label on the anchor. The offset getters
 * return half the difference between the background's d()/e() and f()/g().
 */
package com.raldavo.wordninja;

import org.andengine.c.a_2;
import org.andengine.c.e.b_2;

public class WordTile extends a_2{
	
	private GameScene scene;
	private org.andengine.c.d.d background;
	private b_2 label;
	private WordEntry wordData;
	private org.andengine.opengl.a.a_2 font;
	private WordNinjaActivity activity;
	/**
	 * Anchor fractions of the background's d() and e(); the constructor always overwrites them
	 * from the variant number.
	 */
	private float centerX = 0.5f;
	private float centerY = 0.5f;
	private boolean showsRightWord;
	public GameStage stage;
	
	public WordTile(GameStage stage, org.andengine.opengl.a.a_2 font, GameScene scene){
		super();
		
		this.scene = scene;
		this.font = font;
		this.stage = stage;
		activity = WordNinjaActivity.getInstance();
		String texturePath = "gfx/word_bg_";
		
		if (stage == GameStage.SURVIVAL)
			texturePath += "survival_";
		else if (stage == GameStage.WAYSTAGE)
			texturePath += "waystage_";
		else  if (stage == GameStage.UPPER_WAYSTAGE)
			texturePath += "upper_waystage_";
		else if (stage == GameStage.THRESHOLD)
			texturePath += "threshold_";
		
		// random falls between 0 and 7 inclusive, so a name such as gfx/word_bg_waystage_03.png is
		// built; a stage outside these four leaves the stage part out of the path.
		int random = (int) (8*Math.random());
		texturePath += "0" + random + ".png";
		
		// label anchor tuned for each background variant
		switch (random){
				case 0:
					centerX = 0.49f;
					centerY = 0.45f;
					break;
				case 1:
					centerX = 0.51f;
					centerY = 0.45f;
					break;
				case 2:
					centerX = 0.485f;
					centerY = 0.45f;
					break;
				case 3:
					centerX = 0.515f;
					centerY = 0.45f;
					break;
				case 4:
					centerX = 0.5f;
					centerY = 0.44f;
					break;
				case 5:
					centerX = 0.5f;
					centerY = 0.44f;
					break;
				case 6:
					centerX = 0.475f;
					centerY = 0.44f;
					break;
				case 7:
					centerX = 0.52f;
					centerY = 0.44f;
					break;
				default:
					centerX = 0.5f;
					centerY = 0.5f;
					break;
		}
		
		background = activity.createSprite(0, 0, texturePath);
		b(background);
		

		label = new b_2(background.d()*centerX, background.e()*centerY, font, "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa".length(), activity.L());
		label.d(label.u() - label.d()/2, label.v() - label.e()*0.5f);
		// In the constructor the label-to-background width ratio plus 0.1 is capped at 1: a
		// 150-wide label on a 200-wide background gives 0.85.
		background.i((float) Math.min(1, (label.d()/background.d() + 0.1 ) ));
		b(label);
	}

	public float getCenterY() {
		return centerY;
	}

	public void setWord(WordEntry wordData, boolean showsRightWord){
			this.wordData = wordData;
			this.showsRightWord = showsRightWord;
		
			// Right-word tiles show the word, others the wrong spelling; wordData must not be null.
			if (showsRightWord)
				label.a(this.wordData.getWord());
			else 
				label.a(this.wordData.getWrongWord());
			// setWord uses the same ratio plus 0.1, times 1.2 and with no cap: a 150-wide label on
			// a 200-wide background gives 1.02, and a 200-wide label gives 1.32.
			background.i((float) (label.d()/background.d() + 0.1 ) * 1.2f);
			// The new text changes the label size, so it is re-centered on the anchor; with d()
			// 200, centerX 0.49 and a 120-wide label, x is 98 minus 60, giving 38.
			label.d(background.d()*centerX - label.d()/2, background.e()*centerY - label.e()*0.5f);
	}

	public org.andengine.opengl.a.a_2 getFont() {
		return font;
	}


	public WordEntry getWordData() {
		return wordData;
	}


	public b_2 getLabel() {
		return label;
	}

	public GameStage getStage() {
		return stage;
	}

	public org.andengine.c.d.d getBackground() {
		return background;
	}

	public boolean showsRightWord() {
		return showsRightWord;
	}

	public float getBackgroundScaledWidth(){
		return this.background.f();
	}
	
	public float getBackgroundScaledHeight(){
		return this.background.g();
	}
	
	public float getBackgroundWidth(){
		return this.background.d();
	}
	
	public float getBackgroundHeight(){
		return this.background.e();
	}
	
	/**
	 * Example: width 200 and scaled width 20 give 90.
	 */
	public float getBackgroundOffsetX(){
		return (getBackgroundWidth() - getBackgroundScaledWidth())/2;
	}
	
	/**
	 * Same centering offset along the height: a height of 100 and a scaled height of 60 give 20.
	 */
	public float getBackgroundOffsetY(){
		return (getBackgroundHeight() - getBackgroundScaledHeight())/2;
	}
}
