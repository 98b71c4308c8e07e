/*
 * Screen that shows a WordListAdapter in an expandable list under a custom action-bar title.
 * onCreate hides the action bar's own title and home display and inflates the titleview layout. It
 * colours that layout by GameSession.stage, sets its text to GameSession.getStageName(), and
 * installs it as the custom view. The adapter is set only after that, then the first group is
 * expanded and group clicks are routed to a GroupClickBlocker.
 */
package com.raldavo.wordninja;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

@SuppressLint("NewApi")
public class WordListLauncher extends ExpandableListActivity {
	
	private WordListAdapter wordAdapter;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getActionBar().setDisplayShowCustomEnabled(true);
  		getActionBar().setDisplayShowTitleEnabled(false);
  		getActionBar().setDisplayShowHomeEnabled(false);
  		
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.titleview, null);
		
		GameStage stage = GameSession.stage;
		// A stage other than these four keeps the layout's own background.
		if(stage==GameStage.SURVIVAL)
			v.setBackgroundColor(0xFF025BBE);
		else if(stage==GameStage.WAYSTAGE)
			v.setBackgroundColor(0xFF00BC32);
		else if(stage==GameStage.UPPER_WAYSTAGE)
			v.setBackgroundColor(0xFFFFB100);
		else if(stage==GameStage.THRESHOLD)
			v.setBackgroundColor(0xFFFF0021);
		
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT,
			    Gravity.CENTER);
		
		TextView tv = (TextView)v.findViewById(R.id.title);
		tv.setText(GameSession.getStageName());
		
		getActionBar().setCustomView(v,
			    params);
        	
    	wordAdapter = new WordListAdapter(this);

        // Set up our adapter
        setListAdapter(wordAdapter);
        
        ExpandableListView elv = getExpandableListView();
        // Group 0 is opened as soon as the adapter is set, and group clicks first go to a
        // GroupClickBlocker built with this activity.
        elv.expandGroup(0);
        elv.setOnGroupClickListener(new GroupClickBlocker(this));
    }
}
