/*
 * On click, plays the button sound and pushes MAIN_MENU through the LevelEndDialog's activity;
 * this one is used by the lower main-menu caption button.
 */
package com.raldavo.wordninja;

class MainMenuButtonListener implements ButtonClickListener {

 final LevelEndDialog owner;

 MainMenuButtonListener(LevelEndDialog levelEndDialog) {
  owner = levelEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
