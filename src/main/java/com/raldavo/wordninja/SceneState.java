/*
 * Stages that BaseScene's draw steps through; reaching READY calls onReady once.
 */
package com.raldavo.wordninja;

enum SceneState {
	INIT,
    PRE_READY,
	READY,
}
