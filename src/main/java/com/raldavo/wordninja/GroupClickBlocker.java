/*
 * Consumes every group click by returning true, so tapping a group header never expands or
 * collapses that group.
 */
package com.raldavo.wordninja;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener
{
	final WordListLauncher launcher; 
	
	GroupClickBlocker(WordListLauncher launcher) 
	{
		this.launcher = launcher;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Do nothing.
		return true;
	}
}
