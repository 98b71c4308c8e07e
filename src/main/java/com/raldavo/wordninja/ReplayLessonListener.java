package com.raldavo.wordninja;

class ReplayLessonListener implements ButtonClickListener {

 final LevelEndDialog owner;

 ReplayLessonListener(LevelEndDialog levelEndDialog) {
  owner = levelEndDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  // Queues GAME_PLAY like the next buttons but leaves level unchanged.
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.queueScene(SceneType.GAME_PLAY,
    "gfx/loading_0.png", null);
 }
}
