/*
 * Expandable-list screen whose only content is a StageListAdapter, built with this activity in
 * onCreate and installed as the list adapter.
 */
package com.raldavo.wordninja;

import android.app.ExpandableListActivity;
import android.os.Bundle;

public class ScoreListLauncher extends ExpandableListActivity {
	
	private StageListAdapter scoreAdapter;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        scoreAdapter = new StageListAdapter(this);

        // Set up our adapter
        setListAdapter(scoreAdapter);
    }
}
