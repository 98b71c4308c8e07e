package com.raldavo.wordninja;

public class WordEntry 
{
	private String word;
	private String wrongWord;
	private boolean hasWrongWord;
	GameStage stage;
	
	/**
	 * A null wrongWord leaves wrongWord null and hasWrongWord false.
	 */
	public WordEntry(String word, String wrongWord, GameStage stage)
	{
		this.word = word;
		hasWrongWord = wrongWord != null;
			if(hasWrongWord)
				this.wrongWord = wrongWord;
		this.stage = stage;
	}
	
	public GameStage getStage()
	{
		return stage;
	}
	
	public boolean hasWrongWord()
	{
		return hasWrongWord;
	}
	
	public String getWord()
	{
		return word;
	}
	
	/**
	 * Returns null when the entry was built without a wrong word.
	 */
	public String getWrongWord()
	{
		return wrongWord;
	}
}
