/*
 * Shows the top high score and name for each of four stages in one game mode, plus a back button
 * that is left by slicing it. onLoad loads the fonts and background and reads two modes by four
 * stages from GameDatabase into leaderboardRows. It then builds the panel for the mode in
 * GameSession.mode. createLeaderboardPanel reads leaderboardRows, so it can only run after that
 * table is filled. Slicing the back button goes through canSplit, and onLevelComplete pushes the
 * mode-score select menu.
 */
package com.raldavo.wordninja;

import android.graphics.Typeface;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class LeaderboardScene extends SliceScene {
    
    /**
     * These fonts are created in onLoad and must exist before createLeaderboardPanel or canSplit
     * use them.
     */
    a_2 valueFont;
    a_2 mediumFont;
    a_2 titleFont;
    a_2 scoreFont;
    
    org.andengine.c.d.d backButton;
    int selectedTab = 0;
    
    /**
     * The outer index is the mode (0 or 1, as loaded in onLoad); each inner Vector holds four
     * LeaderboardRow objects in stage order 0 to 3.
     */
    Vector leaderboardRows = new Vector();
    Vector rowEntries = new Vector();
    int rowIndex = 0;
    
    /**
     * Builds one panel in midLayer for mode 0 (arcade title image) or mode 1 (time-trial title
     * image); any other mode adds no title. The four stage rows are fixed sprites spaced 74 apart
     * vertically (74, 148, 222, 296), labelled SAPPHIRE, EMERALD, AMBER and RUBY, and they show
     * entries 0 to 3 of leaderboardRows.get(mode) in that order. Each row gets a title, a name in
     * valueFont and a score in scoreFont. The returned panel is already attached.
     */
    org.andengine.c.a_2 createLeaderboardPanel(int mode) {
        org.andengine.c.a_2 panel = new org.andengine.c.a_2(-20, 60);
        midLayer.b(panel);
        
        if (mode == 0) {
            org.andengine.c.d.d leaderboardTitle = activity.createSprite(60, -34, "gfx/leader_board_arcade_title.png");
            panel.b(leaderboardTitle);
        } else if (mode == 1) {
            org.andengine.c.d.d leaderboardTitle = activity.createSprite(60, -34, "gfx/leader_board_time_trial_title.png");
            panel.b(leaderboardTitle);
        }
        
        // Throws ArrayIndexOutOfBoundsException if onLoad has not added an entry for this mode.
        Vector rows = (Vector) leaderboardRows.get(mode);
        
        org.andengine.c.d.d row1 = activity.createSprite(36, 74, "gfx/leader_board_survival_bg.png");
        panel.b(row1);
        
        b_2 surv = new b_2(48, -3, titleFont, "SAPPHIRE", activity.getVertexBufferObjectManager());
        row1.b(surv);
        
        // Entries are read by position, so the inner Vector must hold at least four rows.
        LeaderboardRow r1 = (LeaderboardRow) rows.get(0);
        
        b_2 rn1 = new b_2(354, 24, valueFont, r1.name, activity.getVertexBufferObjectManager());
        row1.b(rn1);
        
        b_2 r1s = new b_2(570, -3, scoreFont, r1.scoreText, activity.getVertexBufferObjectManager());
        row1.b(r1s);
        
        r1s.f(720 - r1s.f());
        
        org.andengine.c.d.d row2 = activity.createSprite(36, 148, "gfx/leader_board_waystage_bg.png");
        panel.b(row2);
        
        b_2 wayStage = new b_2(48, -3, titleFont, "EMERALD", activity.getVertexBufferObjectManager());
        row2.b(wayStage);
        
        LeaderboardRow r2 = (LeaderboardRow) rows.get(1);
        
        b_2 rn2 = new b_2(354, 24, valueFont, r2.name, activity.getVertexBufferObjectManager());
        row2.b(rn2);
        
        b_2 r2s = new b_2(570, -3, scoreFont, r2.scoreText, activity.getVertexBufferObjectManager());
        row2.b(r2s);
        
        r2s.f(720 - r2s.f());
        
        org.andengine.c.d.d row3 = activity.createSprite(36, 222, "gfx/leader_board_upper_waystage_bg.png");
        panel.b(row3);
        
        b_2 upperWayStage = new b_2(48, -2, titleFont, "AMBER", activity.getVertexBufferObjectManager());
        row3.b(upperWayStage);
        
        LeaderboardRow r3 = (LeaderboardRow) rows.get(2);
        
        b_2 rn3 = new b_2(354, 24, valueFont, r3.name, activity.getVertexBufferObjectManager());
        row3.b(rn3);
        
        b_2 r3s = new b_2(570, -2, scoreFont, r3.scoreText, activity.getVertexBufferObjectManager());
        row3.b(r3s);
        
        r3s.f(720 - r3s.f());
        
        org.andengine.c.d.d row4 = activity.createSprite(36, 296, "gfx/leader_board_threshold_bg.png");
        panel.b(row4);
        
        b_2 threshold = new b_2(48, -1, titleFont, "RUBY", activity.getVertexBufferObjectManager());
        row4.b(threshold);
        
        LeaderboardRow r4 = (LeaderboardRow) rows.get(3);
        
        b_2 rn4 = new b_2(354, 24, valueFont, r4.name, activity.getVertexBufferObjectManager());
        row4.b(rn4);
        
        b_2 r4s = new b_2(570, -1, scoreFont, r4.scoreText, activity.getVertexBufferObjectManager());
        row4.b(r4s);
        
        r4s.f(720 - r4s.f());
        
        return panel;
    }
    
    @Override
    public void onLoad() {
        super.onLoad();
        
        a(true);
        d(true);
        
        org.andengine.opengl.a.b.a("font/");
        org.andengine.opengl.c.a.a.a_2 labelTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
        titleFont = org.andengine.opengl.a.b.a(activity.getFontManager(), labelTexture, activity.getAssets(), "CFSamuraiBob.ttf", 80, true, org.andengine.f.d.a.B);
        titleFont.d();
        
        org.andengine.opengl.c.a.a.a_2 labelTexture2 = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
        scoreFont = org.andengine.opengl.a.b.a(activity.getFontManager(), labelTexture2, activity.getAssets(), "CFSamuraiBob.ttf", 80, true, org.andengine.f.d.a.C);
        scoreFont.d();
        
        valueFont = org.andengine.opengl.a.b.a(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, org.andengine.f.d.a.B);
        valueFont.d();
        
        org.andengine.opengl.c.a.a.a_2 labelTexture3 = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
        mediumFont = org.andengine.opengl.a.b.a(activity.getFontManager(), labelTexture3, activity.getAssets(), "CFSamuraiBob.ttf", 60, true, org.andengine.f.d.a.C);
        mediumFont.d();
        
        org.andengine.c.d.d background = activity.createSprite(0, 0, "gfx/bg_leaderboard.png");
        backLayer.b(background);
        
        // All eight mode/stage pairs are queried up front, whichever mode is shown, so
        // leaderboardRows ends with two mode entries of four rows each.
        GameDatabase db = new GameDatabase(WordNinjaActivity.getInstance());
        for (int j = 0; j <= 1; j++) {
            Vector rv = new Vector();
            
            for (int i = 0; i <= 3; i++) {
                // Only the first element of each result is used; an empty result makes get(0)
                // throw ArrayIndexOutOfBoundsException, so the database must return at least one
                // entry per pair.
                Vector scores = db.getHighScores(j, i);
                Vector names = db.getHighScoreNames(j, i);
                
                LeaderboardRow r = new LeaderboardRow(this);
                // Formats with US grouping, so a stored score of 1234567 becomes "1,234,567"; the
                // element must be a Number, or NumberFormat throws IllegalArgumentException.
                r.scoreText = NumberFormat.getNumberInstance(Locale.US).format(scores.get(0));
                r.name = (String) names.get(0);
                
                rv.add(r);
            }
            
            leaderboardRows.add(rv);
        }
        
        // ARCADE shows mode 0; every other mode value shows mode 1.
        if (GameSession.mode == GameMode.ARCADE) {
            createLeaderboardPanel(0);
        } else {
            createLeaderboardPanel(1);
        }
        
        backButton = activity.createSprite(577, 41, "gfx/mainmenu_button_small_bg.png");
        cutTargets.add(backButton);
        
        b_2 bLabel = new b_2(backButton.d() / 2, backButton.e() / 2, mediumFont, "BACK", activity.getVertexBufferObjectManager());
        bLabel.d(bLabel.u() - bLabel.d() / 2, bLabel.v() - bLabel.e() * 0.6f);
        backButton.b(bLabel);
        
        MovingLight light = new MovingLight(4, 3, 0, 0, (int) (backButton.f() * 0.97f), (int) (backButton.g() * 0.92f));
        backButton.b(light);
        
        pieceLayer.b(backButton);
    }

    @Override
    public boolean canSplit(org.andengine.c.d.d pSprite, SliceTrail trail, float sliceX, float sliceY) {
        // Matches by reference against the sprite made in onLoad; any other sprite returns false
        // and is not split.
        if (pSprite == backButton) {
            org.andengine.f.e.a.b("BACK!!");
            // Sets levelIndex to 0 before splitting; returnToModeSelect here does not test it,
            // unlike LevelSelectScene and WordSelectScene, which check for 1.
            levelIndex = 0;
            splitSprite(pSprite, "BACK", mediumFont, trail, sliceX, sliceY, false, 0.425f);
            return true;
        }

        return false;
    }

    @Override
    public void onUnload() {
    }
    
    @Override
    void onReady() {
    }
    
    void returnToModeSelect() {
        activity.pushScene(SceneType.MODE_SCORE_SELECT_MENU);
    }
    
    /**
     * Runs the base class step first, then always pushes MODE_SCORE_SELECT_MENU, whatever
     * levelIndex holds.
     */
    @Override
    void onLevelComplete() {
        super.onLevelComplete();
        returnToModeSelect();
    }
    
    @Override
    public void onDestroy() {
        
    }
}
