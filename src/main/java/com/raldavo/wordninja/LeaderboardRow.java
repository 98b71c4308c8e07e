/*
 * Holds one leaderboard cell's already formatted score text and player name, filled in by
 * LeaderboardScene.onLoad.
 */
package com.raldavo.wordninja;

class LeaderboardRow {
    
    public String scoreText;
    public String name;
    final LeaderboardScene scene;
    
    LeaderboardRow(LeaderboardScene s) {
        this.scene = s;
    }
}
