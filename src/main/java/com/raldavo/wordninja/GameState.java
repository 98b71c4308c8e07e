/*
 * Declares six game states, from INIT through LAST_WAVE to END.
 */
package com.raldavo.wordninja;

enum GameState {
	INIT, PRE_READY, READY, START, LAST_WAVE, END;
}
