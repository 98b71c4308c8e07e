/*
 * Plays the button sound and queues GAME_PLAY with loading_0.png and null; GameSession.level is
 * not changed, so the same level is queued.
 */
package com.raldavo.wordninja;

class ThresholdReplayButtonListener implements ButtonClickListener {

 final ThresholdEndDialog owner;

 ThresholdReplayButtonListener(ThresholdEndDialog thresholdEndDialog) {
  owner = thresholdEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.queueScene(SceneType.GAME_PLAY,
    "gfx/loading_0.png", null);
 }
}
