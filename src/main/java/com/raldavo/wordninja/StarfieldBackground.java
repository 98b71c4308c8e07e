/*
 * Stacks two star images: the black one directly, the gold one inside a ScaledDimensions box sized
 * to the gold image times the constructor's scale, with the box's own scale starting at 0.
 * setScale writes that field clamped to 0..1, so 1.3 becomes 1 and -0.2 becomes 0; getWidth
 * returns the black image's d().
 */
package com.raldavo.wordninja;

import org.andengine.c.a_2;
import org.andengine.c.d.d;

public class StarfieldBackground extends a_2 {
	
	private WordNinjaActivity activity = WordNinjaActivity.getInstance();
	private d blackStars;
	private d goldStars;
	private ScaledDimensions goldStarBox;
	
	public StarfieldBackground(float scale) {
		this.blackStars = this.activity.createSprite(0, 0, "gfx/stars_black.png");
		
		b(this.blackStars);

		this.goldStars = this.activity.createSprite(0, 0, "gfx/stars_gold.png");
		this.goldStarBox = new ScaledDimensions(0, 0, 0, 0, (int)(this.goldStars.d() * scale), (int)(this.goldStars.e() * scale), 0.0f);
		
		b(this.goldStarBox);
		
		this.goldStarBox.b(this.goldStars);
	}
	
	public float getWidth() {
		return this.blackStars.d();
	}
	
	public StarfieldBackground() {
		this(1.0f);
	}
	
	public void setScale(float progress) {
		this.goldStarBox.scale = Math.max(0.0f, Math.min(progress, 1.0f));
	}
}
