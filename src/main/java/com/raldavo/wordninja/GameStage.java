package com.raldavo.wordninja;

enum GameStage {
	/**
	 * Add any new value to GameSession.getStageName too, or its name is empty.
	 */
	SURVIVAL, WAYSTAGE, UPPER_WAYSTAGE, THRESHOLD;
}
