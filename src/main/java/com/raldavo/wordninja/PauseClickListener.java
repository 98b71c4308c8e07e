/*
 * Calls game.pauseGame on every click, ignoring the touch coordinates; unlike the menu listeners,
 * it plays no button sound.
 */
package com.raldavo.wordninja;

class PauseClickListener implements ButtonClickListener {
 final GameScene game;

 PauseClickListener(GameScene pGameScene) {
  game = pGameScene;
 }

 @Override
 public void onButtonClicked(MenuButton pButton,
                             float pTouchAreaLocalX,
                             float pTouchAreaLocalY){
  game.pauseGame();
 }
}
