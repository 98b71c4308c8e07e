/*
 * Upper main-menu button of ThresholdEndDialog: plays the button sound, then pushes MAIN_MENU via
 * the owner's activity.
 */
package com.raldavo.wordninja;

class ThresholdMainMenuListener implements ButtonClickListener {

 final ThresholdEndDialog owner;

 ThresholdMainMenuListener(ThresholdEndDialog thresholdEndDialog) {
  owner = thresholdEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.pushScene(SceneType.MAIN_MENU);
 }
}
