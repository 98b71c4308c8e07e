package com.raldavo.wordninja;

  class ReplayButtonListener implements ButtonClickListener {

   final LevelEndDialog owner;

   ReplayButtonListener(LevelEndDialog levelEndDialog) {
    owner = levelEndDialog;
   }

   @Override
   public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
     float pTouchAreaLocalY) {
    // Same as ReplayLessonListener; level is not incremented, so its value stays as it
    // was.
    WordNinjaActivity.getInstance().playButtonSound();
    owner.activity.queueScene(SceneType.GAME_PLAY,
      "gfx/loading_0.png", null);
   }
  }
