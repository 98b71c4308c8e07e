/*
 * Plays the button sound, then has the owning GameOverScene's activity push MAIN_MENU; the body
 * matches GameOverMainMenuListener, but this one is wired to the caption button.
 */
package com.raldavo.wordninja;

class GameOverMainMenuButtonListener implements ButtonClickListener {

 final GameOverScene owner;

 GameOverMainMenuButtonListener(GameOverScene pGameOverDialog) {
  owner = pGameOverDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
