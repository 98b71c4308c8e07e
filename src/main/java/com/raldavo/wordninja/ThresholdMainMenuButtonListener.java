/*
 * Lower caption main-menu button: plays the button sound and pushes MAIN_MENU through the
 * ThresholdEndDialog's activity, leaving GameSession untouched.
 */
package com.raldavo.wordninja;

class ThresholdMainMenuButtonListener implements ButtonClickListener {

 final ThresholdEndDialog owner;

 ThresholdMainMenuButtonListener(ThresholdEndDialog thresholdEndDialog) {
  owner = thresholdEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
