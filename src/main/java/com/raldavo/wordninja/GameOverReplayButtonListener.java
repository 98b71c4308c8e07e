/*
 * Plays the button sound and queues GAME_PLAY with loading_0.png and a null third argument;
 * GameSession.level is left as is, so the same level is queued again.
 */
package com.raldavo.wordninja;

class GameOverReplayButtonListener implements ButtonClickListener {

 final GameOverScene owner;

 GameOverReplayButtonListener(GameOverScene pGameOverDialog) {
  owner = pGameOverDialog;
 }

 @Override
 public void onButtonClicked(MenuButton pButton, float pTouchAreaLocalX,
   float pTouchAreaLocalY) {
  WordNinjaActivity.getInstance().playButtonSound();
  owner.activity.queueScene(SceneType.GAME_PLAY,
    "gfx/loading_0.png", null);
 }
}
