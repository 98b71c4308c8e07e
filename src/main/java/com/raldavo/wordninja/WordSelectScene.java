/*
 * Builds the same stage-specific grid of twelve tiles as LevelSelectScene, but switches each tile
 * to words-menu mode, so tapping it pushes the words menu instead of starting play. onLoad sets
 * everything up and gives the back button b(false). onReady animates the titles in with
 * ShowMenuListener, and onLevelComplete animates them out with ModeDispatchListener.
 * returnToWordSelectMenu pushes the word-select difficulty menu only when canSplit has set
 * levelIndex to 1.
 */
package com.raldavo.wordninja;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class WordSelectScene extends SliceScene {
    a_2 buttonFont;
    org.andengine.c.d.d backButton;
    org.andengine.c.d.d titleTop;
    org.andengine.c.d.d modeTitle;
    
    @Override
    public void onLoad() {
        super.onLoad();
        
        org.andengine.opengl.a.b.a("font/");
        org.andengine.opengl.c.a.a.a_2 labelTexture = new org.andengine.opengl.c.a.a.a_2(activity.getTextureManager(), 256, 256, org.andengine.opengl.c.f.b);
        buttonFont = org.andengine.opengl.a.b.a(activity.getFontManager(), labelTexture, activity.getAssets(), "CFSamuraiBob.ttf", 74, true, org.andengine.f.d.a.C);
        buttonFont.d();
        
        org.andengine.c.d.d background = activity.createSprite(0, 0, "gfx/bg_mainmenu.png");
        backLayer.b(background);
        
        titleTop = activity.createSprite(23, -17, "gfx/level_select_title_top.png");
        backLayer.b(titleTop);
        
        // This starting value of titleTop is the one onLevelComplete sends it back to.
        titleTop.f(-titleTop.d());
        
        if (GameSession.stage == GameStage.SURVIVAL) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_survival.png");
        } else if (GameSession.stage == GameStage.WAYSTAGE) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_waystage.png");
        } else if (GameSession.stage == GameStage.UPPER_WAYSTAGE) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_upper_waystage.png");
        } else if (GameSession.stage == GameStage.THRESHOLD) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_threshold.png");
        }
        
        // Every title image starts at 480, the value onLevelComplete returns it to.
        backLayer.b(modeTitle);
        
        String stagePath;
        if (GameSession.stage == GameStage.SURVIVAL) {
            stagePath = "gfx/level_select_button_survival.png";
        } else if (GameSession.stage == GameStage.WAYSTAGE) {
            stagePath = "gfx/level_select_button_waystage.png";
        } else if (GameSession.stage == GameStage.UPPER_WAYSTAGE) {
            stagePath = "gfx/level_select_button_upper_waystage.png";
        } else {
            // Any other stage uses the threshold tile image.
            stagePath = "gfx/level_select_button_threshold.png";
        }
        
        org.andengine.opengl.c.d.d buttonBox = activity.getCachedTexture(stagePath);
        
        GameDatabase db = new GameDatabase(activity);
        
        // Same layout as LevelSelectScene: the column is i % 6 times 122 plus 46 and the row is i
        // / 6 times 108 plus 133, so i = 11 sits at x = 656, y = 241 with label 12.
        for (int i = 0; i < 12; i ++) {
            LevelButton diffButton = new LevelButton((i % 6) * 122 + 46, (i / 6) * 108 + 133, buttonBox, activity.getVertexBufferObjectManager());
            diffButton.setLevel(i + 1);
            b_2 bLabel = new b_2(diffButton.d() / 2, diffButton.e() / 2, buttonFont, "" + (i + 1), activity.getVertexBufferObjectManager());
            bLabel.d(bLabel.u() - bLabel.d() / 2, bLabel.v() - bLabel.e() * 0.6f);
            diffButton.b(bLabel);
            
            // initRatioStar must come before setWordsMenuMode, which uses the star it creates.
            diffButton.initRatioStar(db.getStarRatio(GameSession.stage.ordinal(), i + 1));
            diffButton.setWordsMenuMode(true);
            midLayer.b(diffButton);
            // Unlike LevelSelectScene, the tiles are not kept in a list, and onLevelComplete does
            // not touch them.
            a(diffButton);
        }
        
        backButton = activity.createSprite(561, 39, "gfx/mainmenu_button_small_bg.png");
        cutTargets.add(backButton);
        
        b_2 bLabel = new b_2(backButton.d() / 2, backButton.e() / 2, buttonFont, "BACK", activity.getVertexBufferObjectManager());
        bLabel.d(bLabel.u() - bLabel.d() / 2, bLabel.v() - bLabel.e() * 0.6f);
        backButton.b(bLabel);
        
        MovingLight backLight = new MovingLight(4, 3, 0, 0, (int) (backButton.f() * 0.97f), (int) (backButton.g() * 0.92f));
        backButton.b(backLight);
        
        pieceLayer.b(backButton);
        
        // The back button stays this way from onLoad on; showBackButton is the method that passes
        // true.
        backButton.b(false);
    }

    @Override
    public boolean canSplit(org.andengine.c.d.d pSprite, SliceTrail trail, float sliceX, float sliceY) {
        if (pSprite == backButton) {
            org.andengine.f.e.a.b("BACK!!");
            // returnToWordSelectMenu requires this value of 1 before pushing the next scene.
            levelIndex = 1;
            splitSprite(pSprite, "BACK", buttonFont, trail, sliceX, sliceY, false, 0.425f);
            return true;
        }

        return false;
    }
    
    @Override
    void onReady() {
        super.onReady();
        titleTop.a(new org.andengine.c.a.k(0.25f, titleTop.u(), 23));
        modeTitle.a(new org.andengine.c.a.l(0.25f, modeTitle.v(), 400, new ShowMenuListener(this)));
    }
    
    void showBackButton() {
        backButton.b(true);
    }
    
    @Override
    void onLevelComplete() {
        super.onLevelComplete();
        titleTop.a(new org.andengine.c.a.k(0.25f, titleTop.u(), -titleTop.d()));
        modeTitle.a(new org.andengine.c.a.l(0.25f, modeTitle.v(), 480, new ModeDispatchListener(this)));
    }
    
    /**
     * Any other levelIndex leaves the scene unchanged.
     */
    void returnToWordSelectMenu() {
        if (levelIndex == 1) {
            activity.pushScene(SceneType.DIFFICULTY_WORD_SELECT_MENU);
        }
    }
}
