/*
 * Holds the shared game state as static fields that scenes and listeners read and change directly,
 * and turns mode and stage into the display names used in share messages.
 */
package com.raldavo.wordninja;

import java.util.ArrayList;

public class GameSession {
	public static int level = 0;
	public static int score = 0;
	public static float starRatio = 0.0f;
	public static GameMode mode;
	public static GameStage stage;
	/**
	 * Raw list; GameOverScene trims it to three entries and casts each one to WordEntry.
	 */
	public static ArrayList missedWords = new ArrayList();
	

	/**
	 * Reads stage; null or unmatched values return an empty string.
	 */
	public static String getStageName() {
		if (stage == GameStage.SURVIVAL)
			return "Sapphire";
		else if (stage == GameStage.WAYSTAGE)
			return "Emerald";
		else if (stage== GameStage.UPPER_WAYSTAGE)
			return "Amber";
		else if (stage== GameStage.THRESHOLD)
			return "Ruby";
		else
			return "";
	}

	public static String getModeName() {
		if (mode == GameMode.ARCADE)
			return "Arcade";
		else if (mode == GameMode.LEVELS)
			return "Levels";
		else if (mode== GameMode.TIME_TRIAL)
			return "Time Trial";
		else
			return "";
	}
}
