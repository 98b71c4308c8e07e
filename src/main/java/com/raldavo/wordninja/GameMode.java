package com.raldavo.wordninja;

enum GameMode {
	/**
	 * A new value needs a case in GameSession.getStageName, else it returns empty.
	 */
	ARCADE, TIME_TRIAL, LEVELS;
}
