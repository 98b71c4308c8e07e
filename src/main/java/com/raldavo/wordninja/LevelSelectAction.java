/*
 * Applies a tapped level tile: stores its level in GameSession.level, then pushes the words menu
 * in words-menu mode or otherwise queues game play behind the first loading image.
 */
package com.raldavo.wordninja;

class LevelSelectAction implements Runnable {
    
    final LevelButton button;
    
    LevelSelectAction(LevelButton b) {
        this.button = b;
    }
    
    @Override
    public void run() {
        // Set before either scene change so the next scene finds the chosen level in GameSession.
        GameSession.level = button.getLevel();
        
        if (button.wordsMenuMode) {
            WordNinjaActivity.getInstance().pushScene(SceneType.WORDS_MENU);
        } else {
            WordNinjaActivity.getInstance().queueScene(SceneType.GAME_PLAY, "gfx/loading_0.png", null);
        }
    }
}
