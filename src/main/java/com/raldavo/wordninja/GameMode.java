package com.raldavo.wordninja;

enum GameMode {
	/**
	 * A new value needs a case in GameSession.getModeName, else it returns empty.
	 */
	ARCADE, TIME_TRIAL, LEVELS;
}
