/*
 * a(...) and b(...) both cast their Object to c_2 first; a(...) then puts a new SceneLauncher for
 * it, built with the game's activity, on game.spawnQueue, while b(...) reaches the empty
 * ignoreTile.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

class TileSpawnListenerC implements org.andengine.c.a.h {

 final GameScene game;

 TileSpawnListenerC(GameScene pGameScene) {
  game = pGameScene;
 }

 @Override
 public void a(org.andengine.f.h.e pServiceCallHandler, Object pWorkerScene) {
  spawnTile(pServiceCallHandler, (c_2) pWorkerScene);
 }

 public void ignoreTile(org.andengine.f.h.e pServiceCallHandler, c_2 pWorkerScene) {
	 
 }

 @Override
 public void b(org.andengine.f.h.e pServiceCallHandler, Object pWorkerScene) {
  ignoreTile(pServiceCallHandler, (c_2) pWorkerScene);
 }

 public void spawnTile(org.andengine.f.h.e pServiceCallHandler, c_2 pWorkerScene) {
  SceneLauncher launch = new SceneLauncher(pWorkerScene, game.activity);
  game.spawnQueue.add(launch);
 }
}
