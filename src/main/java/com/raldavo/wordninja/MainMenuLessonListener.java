/*
 * Plays the button sound and pushes MAIN_MENU via the owning LevelEndDialog's activity, for the
 * upper main-menu button.
 */
package com.raldavo.wordninja;

class MainMenuLessonListener implements ButtonClickListener {

 final LevelEndDialog owner;

 MainMenuLessonListener(LevelEndDialog levelEndDialog) {
  owner = levelEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
