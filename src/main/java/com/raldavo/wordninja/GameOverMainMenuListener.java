/*
 * On a click of the game-over main-menu image button, plays the button sound and pushes the
 * MAIN_MENU scene through the owner's activity.
 */
package com.raldavo.wordninja;

class GameOverMainMenuListener implements ButtonClickListener {

 final GameOverScene owner;

 GameOverMainMenuListener(GameOverScene pGameOverDialog) {
  owner = pGameOverDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
