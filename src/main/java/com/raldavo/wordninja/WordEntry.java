package com.raldavo.wordninja;

public class WordEntry 
{
	private String word;
	private String hint;
	private boolean hasHint;
	GameStage mode;
	
	/**
	 * A null hint leaves hint null and hasHint false.
	 */
	public WordEntry(String word, String hint, GameStage mode)
	{
		this.word = word;
		hasHint = hint != null;
			if(hasHint)
				this.hint = hint;
		this.mode = mode;
	}
	
	public GameStage getMode()
	{
		return mode;
	}
	
	public boolean hasHint()
	{
		return hasHint;
	}
	
	public String getWord()
	{
		return word;
	}
	
	/**
	 * Returns null when the entry was built without a hint.
	 */
	public String getHint()
	{
		return hint;
	}
}
