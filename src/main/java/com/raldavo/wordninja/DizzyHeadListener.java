/*
 * Ignores each frame step of the game-over dizzy-head animation and, once the animation ends,
 * detaches it with detachSafely.
 */
package com.raldavo.wordninja;

class DizzyHeadListener implements FrameAnimationListener {

 final GameOverScene owner;

 DizzyHeadListener(GameOverScene pGameOverDialog) {
  owner = pGameOverDialog;
 }

 @Override
 public void onFrameAdvanced(FrameAnimation pFrameAnimation){
  
 }

 @Override
 public void onAnimationEnd(FrameAnimation pFrameAnimation) {
  pFrameAnimation.detachSafely();
 }
}
