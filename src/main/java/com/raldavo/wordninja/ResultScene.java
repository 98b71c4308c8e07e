/*
 * Builds the results screen in onLoad: a title, share, retry and menu buttons, a mode and stage
 * line, up to three missed words, and the score. It also reads the high-score table for the
 * current mode and stage from GameDatabase, inserts GameSession.score when it qualifies, and saves
 * the table. onDestroy calls e() on the five fonts that onLoad creates, so it must run after
 * onLoad.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import org.andengine.c.c_2;
import org.andengine.c.d.d;
import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class ResultScene extends BaseScene {
	
	d retryButton;
	d mainMenuButton;
	d facebookButton;
	d twitterButton;
	d extraButton;
	
	private a_2 titleFont;
	private a_2 scoreFont;
	private a_2 lessonFont;
	private a_2 wordFont;
	a_2 textFont;

	public ResultScene() {
		super();
		
		this.a(new org.andengine.c.b.a.a(1.0f, 1.0f, 1.0f));

	}

	@Override
	public void onLoad() {
		this.titleFont = org.andengine.opengl.a.b.a(this.activity.N(), this.activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, new org.andengine.f.d.a((float)0.13, (float)0.29, (float)0.58).g());
		this.titleFont.d();
		
		this.scoreFont = org.andengine.opengl.a.b.a(this.activity.N(), this.activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, org.andengine.f.d.a.a.g());
		this.scoreFont.d();
		
		this.wordFont = org.andengine.opengl.a.b.a(this.activity.N(), this.activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, org.andengine.f.d.a.e.g());
		this.wordFont.d();
		
		this.lessonFont = org.andengine.opengl.a.b.a(this.activity.N(), this.activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, org.andengine.f.d.a.c.g());
		this.lessonFont.d();
		
		this.textFont = org.andengine.opengl.a.b.a(this.activity.N(), this.activity.M(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, org.andengine.f.d.a.B);
		this.textFont.d();
		
		
		b_2 titleText = new b_2(400, 0, this.titleFont, "Result", this.activity.L());
		// Shifting left by half of d() from x = 400, as the lesson and score lines also do, keeps
		// the text around that x.
		titleText.f(titleText.u() - titleText.d() / 2);
		b((c_2) titleText);

		this.facebookButton = new FacebookButton(this, 240, 280, this.activity.getCachedTexture("gfx/btn_share_facebook.png"), this.activity.L());
		b((c_2) this.facebookButton);
		a(this.facebookButton);
		
		this.twitterButton = new TwitterShareButton2(this, 360, 280, this.activity.getCachedTexture("gfx/btn_share_twitter.png"), this.activity.L());
		b((c_2) this.twitterButton);
		a(this.twitterButton);
		
		this.retryButton = new PlayButton(this, 480, 280, this.activity.getCachedTexture("gfx/retry_button.png"), this.activity.L());
		b((c_2) this.retryButton);
		a(this.retryButton);

		this.mainMenuButton = new MainMenuButton(this, 600, 280, this.activity.getCachedTexture("gfx/mainmenu_button.png"), this.activity.L());
		b((c_2) this.mainMenuButton);
		a(this.mainMenuButton);

		
		b_2 lessonText = new b_2(400, 60, this.titleFont, "Unit " + GameSession.stage + " Lesson " + GameSession.level, this.activity.L());
		lessonText.f(lessonText.u() - lessonText.d() / 2);
		
		b((c_2) lessonText);
		
		ArrayList words = GameSession.missedWords;
		
		// At most three missed words are laid out at y = 430, each starting 20 after the previous
		// word's d(); with d() values 80 and 60, the words start at x = 20, 120 and 200.
		float nextX = 0;
		for (int i = 0; i < words.size(); i++) {
			if (i >= 3) {
				break;
			}
			WordEntry entry = (WordEntry)words.get(i);
			b_2 wordText = new b_2(20 + nextX, 430, this.wordFont, entry.getWord(), this.activity.L());
			b((c_2) wordText);
			nextX += wordText.d() + 20;
		}
		
		GameDatabase database = new GameDatabase(WordNinjaActivity.getInstance());
		lessonText.a(GameSession.getModeName() + " " + GameSession.getStageName());
		Vector scores = database.getHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal());
		Vector names = database.getHighScoreNames(GameSession.mode.ordinal(), GameSession.stage.ordinal());
		
		boolean insertedScore = false;
		// lastElement() throws NoSuchElementException on an empty table, so at least one stored
		// entry is needed; a score equal to the lowest entry still qualifies.
		if (GameSession.score >= (((Integer)scores.lastElement()).intValue())) {
			boolean inserted = false;
			// Walking up from the lowest entry, the first entry larger than the score decides the
			// slot. With [500, 300, 100] and a score of 200, index 1 holds 300, so the last entry
			// is dropped and 200 lands at index 2, giving [500, 300, 200]; a tie places the new
			// score above the equal one.
			for (int i = scores.size() - 1; i >= 0; i--) {
				if (GameSession.score < ((Integer)scores.get(i)).intValue()) {
					//insert!
					inserted = true;
					scores.remove(scores.size() - 1);
					names.remove(names.size() - 1);
					scores.add(i + 1, GameSession.score);
					names.add(i + 1, "PlayerName");
					break;
				}
			}
			// No larger entry means the score beats every one, so it goes to the top and
			// insertedScore records that; names are moved in step so both vectors stay aligned by
			// index.
			if (!inserted) {
				scores.remove(scores.size() - 1);
				scores.add(0, GameSession.score);
				names.remove(names.size() - 1);
				names.add(0, "PlayerName");
				insertedScore = true;
			}
			database.saveHighScores(GameSession.mode.ordinal(), GameSession.stage.ordinal(), scores, names);
		}
		
		// The plain score line is drawn only when the score did not take the top spot.
		if (!insertedScore) {
			b_2 scoreText = new b_2(400, 200, this.titleFont, "Score: " + NumberFormat.getNumberInstance(Locale.US).format(GameSession.score), this.activity.L());
			scoreText.f(scoreText.u() - scoreText.d() / 2);
			b((c_2) scoreText);
		}
	}

	@Override
	public void onUnload() {
	}
	
	@Override
	void onReady() {
		
	}
	
	@Override
	public void onDestroy() {
		this.titleFont.e();
		this.scoreFont.e();
		this.wordFont.e();
		this.lessonFont.e();
		this.textFont.e();
		b((org.andengine.c.b.d)this.mainMenuButton);
		b((org.andengine.c.b.d)this.retryButton);
		b((org.andengine.c.b.d)this.extraButton);
	}
}
