/*
 * Scene identifiers. SIZE comes last, so its ordinal, 12, counts the scenes listed before it.
 */
package com.raldavo.wordninja;

public enum SceneType
{
  MAIN_MENU,

  GAME_PLAY,
  
  PAUSE_MENU,
  TOTAL_SCORE,
  MODE_SELECT_MENU,
  MODE_SCORE_SELECT_MENU,
  DIFFICULTY_SELECT_MENU, 
  DIFFICULTY_WORD_SELECT_MENU,
  LEVEL_SELECT_MENU,
  
  LEVEL_WORD_SELECT_MENU,
  WORDS_MENU,
  SCORES_MENU,

  SIZE;

}
