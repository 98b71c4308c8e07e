/*
 * Each a() call opens a new stream on gfx/btn_pause.png from the activity's assets; a missing file
 * throws IOException.
 */
package com.raldavo.wordninja;

import java.io.IOException;
import java.io.InputStream;

class PauseButtonStreamSource implements org.andengine.f.a.b.a.a {
 final GameScene game;

 PauseButtonStreamSource(GameScene pGameScene) {
  game = pGameScene;
 }

 @Override
 public InputStream a() throws IOException {
  return game.activity.getAssets().open("gfx/btn_pause.png");
 }
}
