/*
 * A level tile sprite that carries its level number and a StarfieldBackground child. A qualifying
 * touch plays the button sound and hands a LevelSelectAction to runOnUpdateThread instead of
 * acting inside the touch handler. initRatioStar creates the star child, so it must run before
 * setWordsMenuMode, which dereferences it and would otherwise throw NullPointerException.
 */
package com.raldavo.wordninja;

import org.andengine.input.a.a_2;

public class LevelButton extends org.andengine.c.d.d {
    public LevelButton(float pX, float pY,
            org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
    
    public int getLevel() {
        return level;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }
    
    public void setWordsMenuMode(boolean wordsMenuMode) {
        this.wordsMenuMode = wordsMenuMode;
        
        if (wordsMenuMode) {
            ratioStar.b(false);
        } else {
            ratioStar.b(true);
        }
    }
    
    /**
     * Read by LevelSelectAction to choose between the words menu and game play.
     */
    boolean wordsMenuMode = false;
    private StarfieldBackground ratioStar;
    /**
     * Set by the scenes to the 1-based tile number (1 to 12); LevelSelectAction copies it into
     * GameSession.level.
     */
    private int level;
    
    @Override
    public boolean a(a_2 event, float localX, float localY) {
        if (event.g()) {
            org.andengine.f.e.a.b("TOUCH!!");
            WordNinjaActivity.getInstance().playButtonSound();
            WordNinjaActivity.getInstance().runOnUpdateThread(new LevelSelectAction(this));
        }
        // Returns false on every event, including those that trigger the action.
        return false;
    }
    
    public void initRatioStar(float ratio) {
        org.andengine.f.e.a.b("RatioStar From DB is: " + ratio);
        // The constructor always gets 1f; the ratio from the database is applied through setScale
        // after the star is attached.
        ratioStar = new StarfieldBackground(1f);
        ratioStar.d(d() / 2 - (ratioStar.getWidth() * 0.5f), e() * 0.75f);
        this.b(ratioStar);
        ratioStar.setScale(ratio);
    }
}
