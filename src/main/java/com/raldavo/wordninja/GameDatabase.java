/*
 * Stores game progress in an SQLite database through SQLiteOpenHelper: one basic_info row holding
 * the Rated flag, a star ratio for each unit and encounter, and five-rank high-score tables for
 * each mode and unit. onCreate builds the schema and seeds every row that the getters and updaters
 * rely on, because the update methods only change existing rows and never insert. Each public
 * accessor opens the database, runs one query or update with bound arguments, and closes it before
 * returning, so no connection is kept between calls. Raising DB_VERSION makes onUpgrade drop and
 * rebuild all tables, which resets saved progress to the seeded defaults.
 */
package com.raldavo.wordninja;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Vector;

// a helper class to manage database creation and version management
public class GameDatabase extends SQLiteOpenHelper {

	private static final String DB_NAME = "wordninjadb";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which throws
	 * away all stored stars, scores and the Rated flag.
	 */
	private static final int DB_VERSION = 5;

	/**
	 * The activity serves as the Context; SQLiteOpenHelper does not open the database until the
	 * first getReadableDatabase or getWritableDatabase call.
	 */
	public GameDatabase(WordNinjaActivity activity) {
		super(activity, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Reads StarRatio from the first result row; the primary key (UnitID, EncounterNumber) allows
	 * at most one match, and createTables seeds units 0 to 3 with encounters 1 to 12, all starting
	 * at 0.
	 */
	public float getStarRatio(int sid, int num) {
		SQLiteDatabase myWritableDb = this.getReadableDatabase();

		Cursor cursor = myWritableDb.rawQuery(
				"SELECT StarRatio FROM levels_stars WHERE " + "UnitID=? AND "
						+ "EncounterNumber=?", new String[] {
						String.valueOf(sid), String.valueOf(num) });

		cursor.moveToFirst();
		int colIndex = cursor.getColumnIndex("StarRatio");
		float ratio = cursor.getFloat(colIndex);
		cursor.close();
		myWritableDb.close();
		return ratio;
	}
	
	/**
	 * Reads Rated from the single basic_info row with ID 0, which createTables inserts with the
	 * column default of 0.
	 */
	public int getRated() {
		SQLiteDatabase myWritableDb = this.getReadableDatabase();

		Cursor cursor = myWritableDb.rawQuery(
				"SELECT Rated FROM basic_info WHERE " + "ID=?", new String[] {
						String.valueOf(0)});

		cursor.moveToFirst();
		int colIndex = cursor.getColumnIndex("Rated");
		int rated = cursor.getInt(colIndex);
		cursor.close();
		myWritableDb.close();
		return rated;
	}

	/**
	 * Overwrites the StarRatio of one existing level row and returns how many rows changed: 1 for
	 * a seeded pair such as unit 2, encounter 5, and 0 for a pair outside the seeded range, since
	 * update never inserts.
	 */
	public int updateStarRatio(int sid, int num, float ratio) {
		SQLiteDatabase myWritableDb = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("StarRatio", ratio);
		int updatedRows = myWritableDb.update("levels_stars", cv,
				"UnitID=? AND " + "EncounterNumber=?",
				new String[] { String.valueOf(sid), String.valueOf(num) });
		myWritableDb.close();
		return updatedRows;
	}
	
	/**
	 * Stores rated in the basic_info row with ID 0; the count of changed rows is discarded.
	 */
	public void setRated(int rated) {
		SQLiteDatabase myWritableDb = this.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("Rated", rated);
		myWritableDb.update("basic_info", cv, "ID=?", new String[] { String.valueOf(0)});
		myWritableDb.close();
	}

	/**
	 * Writes ranks 1 to 5, with rank r taking element r-1 of scores and names, so both vectors
	 * need at least five entries and any extra entries are ignored; the rows are updated, not
	 * inserted, so they must already exist from seeding.
	 */
	public void saveHighScores(int modeID, int unitID, Vector<Integer> scores,
			Vector<String> names) {
		SQLiteDatabase myWritableDb = this.getWritableDatabase();

		for (int rank = 1; rank <= 5; rank++) {
			ContentValues cv = new ContentValues();
			cv.put("HighScore", scores.get(rank - 1));
			cv.put("Name", names.get(rank - 1));
			org.andengine.f.e.a.b("UPDATE: modeID " + modeID + " unitID "
					+ unitID + " rank " + rank + " highscore "
					+ scores.get(rank - 1));

			// Rank records the position the caller gives, but getHighScores and getHighScoreNames
			// sort by HighScore, not by Rank.
			myWritableDb.update(
					"modes_units_highscores",
					cv,
					"ModeID=? AND UnitID=? AND Rank=?",
					new String[] { String.valueOf(modeID),
							String.valueOf(unitID), String.valueOf(rank) });
		}
		myWritableDb.close();
	}

	// this method is used to create database
	@Override
	public void onCreate(SQLiteDatabase db) {
		org.andengine.f.e.a.b("Gonna Create Tables");
		createTables(db);
		org.andengine.f.e.a.b("Created Tables");
	}

	/**
	 * Builds five tables and seeds them; the seeded ID ranges (modes 0 to 1, units 0 to 3,
	 * encounters 1 to 12, ranks 1 to 5) are the ones that the update methods and the loops in
	 * StageListAdapter address.
	 */
	void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE basic_info (ID INTEGER PRIMARY KEY, Rated INTEGER DEFAULT 0)");
		
		db.execSQL("CREATE TABLE modes (ID INTEGER PRIMARY KEY, Name TEXT(100) );");
		db.execSQL("CREATE TABLE units (ID INTEGER PRIMARY KEY, Name TEXT(100), LessonCount INTEGER );");
		db.execSQL("CREATE TABLE modes_units_highscores (ModeID INTEGER REFERENCES modes(ID), "
				+ "UnitID INTEGER REFERENCES units(ID), "
				+ "Rank INTEGER, "
				+ "HighScore INTEGER, "
				+ "Name TEXT, "
				+ "PRIMARY KEY(ModeID,UnitID,Rank) );");
		db.execSQL("CREATE TABLE levels_stars (UnitID INTEGER REFERENCES units(ID), "
				+ "EncounterNumber INTEGER, " + "StarRatio REAL, "
				+ "PRIMARY KEY(UnitID,EncounterNumber) );");
		// An exception during seeding stops the remaining inserts but is caught here, so it does
		// not leave onCreate; rows inserted before it stay.
		try {
			ContentValues cv = new ContentValues();
			cv.put("ID", 0);
			// SQLiteDatabase.insert returns -1 on failure rather than throwing, so rowId is the row id
			// or -1.
			long rowId = db.insert("basic_info", null, cv);
			org.andengine.f.e.a.b("Insert BasicInfo: " + rowId);
			
			cv = new ContentValues();
			cv.put("ID", 0);
			cv.put("Name", "arcade");
			rowId = db.insert("modes", null, cv);
			org.andengine.f.e.a.b("Insert0: " + rowId);

			cv = new ContentValues();
			cv.put("ID", 1);
			cv.put("Name", "time_attack");
			rowId = db.insert("modes", null, cv);
			org.andengine.f.e.a.b("Insert1: " + rowId);

			// Units get IDs 0 to 3, each with 12 lessons, matching the encounter range seeded
			// below.
			cv = new ContentValues();
			cv.put("ID", 0);
			cv.put("Name", "survival");
			cv.put("LessonCount", 12);
			rowId = db.insert("units", null, cv);
			org.andengine.f.e.a.b("Insert2: " + rowId);

			cv = new ContentValues();
			cv.put("ID", 1);
			cv.put("Name", "waystage");
			cv.put("LessonCount", 12);
			rowId = db.insert("units", null, cv);
			org.andengine.f.e.a.b("Insert3: " + rowId);

			cv = new ContentValues();
			cv.put("ID", 2);
			cv.put("Name", "upper_waystage");
			cv.put("LessonCount", 12);
			rowId = db.insert("units", null, cv);
			org.andengine.f.e.a.b("Insert4: " + rowId);

			cv = new ContentValues();
			cv.put("ID", 3);
			cv.put("Name", "threshold");
			cv.put("LessonCount", 12);
			rowId = db.insert("units", null, cv);
			org.andengine.f.e.a.b("Insert5: " + rowId);

			// Inserts 4 units times 12 encounters, 48 level rows, each with StarRatio 0.
			for (int sid = 0; sid <= 3; sid++)
				for (int num = 1; num <= 12; num++) {
					cv = new ContentValues();
					cv.put("UnitID", sid);
					cv.put("EncounterNumber", num);
					cv.put("StarRatio", 0);
					db.insert("levels_stars", null, cv);
				}

			// Inserts 2 modes times 4 units times 5 ranks, 40 rows, each with score 0 and a
			// placeholder name from player1 to player5.
			for (int modeID = 0; modeID <= 1; modeID++) {
				for (int unitID = 0; unitID <= 3; unitID++) {
					for (int i = 1; i <= 5; i++) {
						cv = new ContentValues();
						cv.put("ModeID", modeID);
						cv.put("UnitID", unitID);
						cv.put("Rank", i);
						cv.put("HighScore", 0);
						cv.put("Name", "player" + i);

						db.insert("modes_units_highscores", null, cv);
					}
				}
			}
			org.andengine.f.e.a.a("CREATE TABLE", "Create Table Successfully.");

		} catch (Exception e) {
			org.andengine.f.e.a.a("INSERT TABLE",
					"Insert Table Failed: " + e.getMessage());
			org.andengine.f.e.a.a("CREATE TABLE", "Create Table Successfully.");
		}

	}

	/**
	 * Returns every score for the mode and unit, highest first; after seeding that is five values,
	 * and because the loop is bounded by getCount, an empty result gives an empty vector.
	 */
	public Vector<Integer> getHighScores(int modeID, int unitID) {
		Vector<Integer> scores = new Vector<Integer>();
		SQLiteDatabase myWritableDb = this.getReadableDatabase();

		Cursor cursor = myWritableDb.rawQuery(
				"SELECT HighScore FROM modes_units_highscores WHERE "
						+ "ModeID=? AND " + "UnitID=? "
						+ "ORDER BY HighScore DESC", new String[] {
						String.valueOf(modeID), String.valueOf(unitID) });

		cursor.moveToFirst();
		for (int i = 0, n = cursor.getCount(); i < n; i++) {
			int colIndex = cursor.getColumnIndex("HighScore");
			scores.add(cursor.getInt(colIndex));
			cursor.moveToNext();
		}
		cursor.close();
		myWritableDb.close();
		return scores;
	}

	/**
	 * Uses the same filter and ordering as getHighScores, so callers can pair the two results by
	 * index.
	 */
	public Vector<String> getHighScoreNames(int modeID, int unitID) {
		Vector<String> names = new Vector<String>();
		SQLiteDatabase myWritableDb = this.getReadableDatabase();

		Cursor cursor = myWritableDb.rawQuery(
				"SELECT Name FROM modes_units_highscores WHERE "
						+ "ModeID=? AND " + "UnitID=? "
						+ "ORDER BY HighScore DESC", new String[] {
						String.valueOf(modeID), String.valueOf(unitID) });

		cursor.moveToFirst();
		for (int i = 0, n = cursor.getCount(); i < n; i++) {
			int colIndex = cursor.getColumnIndex("Name");
			names.add(cursor.getString(colIndex));
			cursor.moveToNext();
		}
		cursor.close();
		myWritableDb.close();
		return names;
	}

	/**
	 * Drops all five tables; without IF EXISTS, execSQL throws if any of them is missing.
	 */
	void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE basic_info;");
		db.execSQL("DROP TABLE modes;");
		db.execSQL("DROP TABLE units;");
		db.execSQL("DROP TABLE modes_units_highscores;");
		db.execSQL("DROP TABLE levels_stars;");
	}

	// this method is used to upgrade old version of database to a new one
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The rebuild discards existing data whatever oldVersion and newVersion are, so every
		// upgrade ends with the freshly seeded defaults.
		dropTables(db);
		createTables(db);
	}
}
