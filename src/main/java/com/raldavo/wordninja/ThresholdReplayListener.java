package com.raldavo.wordninja;

class ThresholdReplayListener implements ButtonClickListener {

 final ThresholdEndDialog owner;

 ThresholdReplayListener(ThresholdEndDialog thresholdEndDialog) {
  owner = thresholdEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  // Replays via queueScene with loading_0.png; level stays unchanged on this dialog.
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.queueScene(SceneType.GAME_PLAY,
    "gfx/loading_0.png", null);
 }
}
