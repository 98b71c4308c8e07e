/*
 * Shows a grid of twelve level tiles for the stage in GameSession.stage, each with a star ratio
 * read from GameDatabase, plus a back button that is left by slicing it. onLoad builds everything
 * and gives the back button b(false). onReady slides both title sprites in, and
 * ShowBackButtonListener calls showBackButton when the mode title's modifier reports finishing.
 * onLevelComplete slides the titles back out and, through ReturnToDifficultyListener, reaches
 * returnToDifficultySelect, which pushes the difficulty menu only when canSplit set levelIndex to
 * 1.
 */
package com.raldavo.wordninja;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.e.b_2;
import org.andengine.opengl.a.a_2;

public class LevelSelectScene extends SliceScene {
    a_2 buttonFont;
    org.andengine.c.d.d backButton;
    org.andengine.c.d.d modeTitle;
    org.andengine.c.d.d titleTop;
    /**
     * Holds the twelve tiles in level order so onLevelComplete can reach them by index 0 to 11.
     */
    List levelButtons = new ArrayList();
    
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
        
        // This starting value of titleTop is the same one onLevelComplete sends it back to.
        titleTop.f(-titleTop.d());
        
        // Each of the four stages has its own title image; all start at 480, the value
        // onLevelComplete returns the title to.
        if (GameSession.stage == GameStage.SURVIVAL) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_survival.png");
        } else if (GameSession.stage == GameStage.WAYSTAGE) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_waystage.png");
        } else if (GameSession.stage == GameStage.UPPER_WAYSTAGE) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_upper_waystage.png");
        } else if (GameSession.stage == GameStage.THRESHOLD) {
            modeTitle = activity.createSprite(0, 480, "gfx/level_select_title_threshold.png");
        }
        
        backLayer.b(modeTitle);
        
        String stagePath;
        if (GameSession.stage == GameStage.SURVIVAL) {
            stagePath = "gfx/level_select_button_survival.png";
        } else if (GameSession.stage == GameStage.WAYSTAGE) {
            stagePath = "gfx/level_select_button_waystage.png";
        } else if (GameSession.stage == GameStage.UPPER_WAYSTAGE) {
            stagePath = "gfx/level_select_button_upper_waystage.png";
        } else {
            stagePath = "gfx/level_select_button_threshold.png";
        }
        
        org.andengine.opengl.c.d.d buttonBox = activity.getCachedTexture(stagePath);
        
        GameDatabase db = new GameDatabase(activity);
        
        // Tiles form two rows of six: x = (i % 6) * 122 + 46 and y = (i / 6) * 108 + 133, so i = 7
        // gives x = 168, y = 241 and level 8.
        for (int i = 0; i < 12; i ++) {
            LevelButton levelButton = new LevelButton((i % 6) * 122 + 46, (i / 6) * 108 + 133, buttonBox, activity.getVertexBufferObjectManager());
            levelButton.setLevel(i + 1);
            b_2 bLabel = new b_2(levelButton.d() / 2, levelButton.e() / 2, buttonFont, "" + (i + 1), activity.getVertexBufferObjectManager());
            bLabel.d(bLabel.u() - bLabel.d() / 2, bLabel.v() - bLabel.e() * 0.6f);
            levelButton.b(bLabel);
            
            // Star ratios are keyed by the stage's ordinal and the 1-based level, matching the
            // number on the tile.
            levelButton.initRatioStar(db.getStarRatio(GameSession.stage.ordinal(), i + 1));
            midLayer.b(levelButton);
            a(levelButton);
            
            levelButtons.add(levelButton);
        }
        
        backButton = activity.createSprite(561, 39, "gfx/mainmenu_button_small_bg.png");
        cutTargets.add(backButton);
        
        b_2 bLabel = new b_2(backButton.d() / 2, backButton.e() / 2, buttonFont, "BACK", activity.getVertexBufferObjectManager());
        bLabel.d(bLabel.u() - bLabel.d() / 2, bLabel.v() - bLabel.e() * 0.6f);
        backButton.b(bLabel);
        
        MovingLight light = new MovingLight(4, 3, 0, 0, (int) (backButton.f() * 0.97f), (int) (backButton.g() * 0.92f));
        backButton.b(light);
        
        pieceLayer.b(backButton);
        
        // The back button stays in this state until showBackButton runs after the entry animation.
        backButton.b(false);
    }

    @Override
    public boolean canSplit(org.andengine.c.d.d pSprite, SliceTrail trail, float sliceX, float sliceY) {
        if (pSprite == backButton) {
            org.andengine.f.e.a.b("BACK!!");
            // returnToDifficultySelect checks for this value of 1 before leaving.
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
        modeTitle.a(new org.andengine.c.a.l(0.25f, modeTitle.v(), 400, new ShowBackButtonListener(this)));
    }
    
    void showBackButton() {
        backButton.b(true);
    }
    
    @Override
    void onLevelComplete() {
        super.onLevelComplete();
        
        // The bound of 12 matches the number of tiles added in onLoad; fewer entries would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < 12; i++) {
            ((LevelButton) levelButtons.get(i)).b(false);
        }
        
        titleTop.a(new org.andengine.c.a.k(0.25f, titleTop.u(), -titleTop.d()));
        modeTitle.a(new org.andengine.c.a.l(0.25f, modeTitle.v(), 480, new ReturnToDifficultyListener(this)));
    }
    
    void returnToDifficultySelect() {
        // Any other levelIndex leaves the scene in place after the exit animation.
        if (levelIndex == 1) {
            activity.pushScene(SceneType.DIFFICULTY_SELECT_MENU);
        }
    }
}
