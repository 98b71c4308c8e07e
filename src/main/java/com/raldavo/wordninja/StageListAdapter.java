/*
 * Backs an ExpandableListView with eight groups, one for each mode and unit pair, each expanding
 * into that pair's high scores shown as text. The constructor reads all scores from GameDatabase
 * once, so later database changes appear only in a newly built adapter. The labels in list and the
 * score vectors in details share an index, with modes in the outer loop and units in the inner
 * one.
 */
package com.raldavo.wordninja;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.Vector;

public class StageListAdapter extends BaseExpandableListAdapter {

	private final Context context;

	/**
	 * Group labels, ordered as mode 0 with units 0 to 3, then mode 1 with units 0 to 3, matching
	 * the loops that fill details.
	 */
	private Vector<String> list = new Vector<String>();
	private Vector<Vector<String>> details = new Vector<Vector<String>>();

	public StageListAdapter(Context mContext) {

		context = mContext;
		list.add("Arcade Survival");
		list.add("Arcade Waystage");
		list.add("Arcade Upper Waystage");
		list.add("Arcade Threshold");
		list.add("2 Minutes Survival");
		list.add("2 Minutes Waystage");
		list.add("2 Minutes Upper Waystage");
		list.add("2 Minutes Threshold");
		// Each getHighScores call below opens and closes the database on its own.
		GameDatabase myDb = new GameDatabase(
				WordNinjaActivity.getInstance());
		// Group index is modeID*4+unitID; for example, mode 1 with unit 2 is group 6, labelled 2
		// Minutes Upper Waystage.
		for (int modeID = 0; modeID <= 1; modeID++) {
			for (int unitID = 0; unitID <= 3; unitID++) {
				Vector<Integer> scores = myDb.getHighScores(modeID, unitID);
				Vector<String> out = new Vector<String>();
				for(int i=0;i<scores.size();i++) {
					out.add(String.valueOf(scores.get(i)));
				}
				details.add(out);
			}
		}
	}

	public Vector<String> getChildScores(int itemPosition) {

		return details.get(itemPosition);

	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return details.get(groupPosition).get(childPosition);

	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// All ids are 0 and hasStableIds returns false, so the list does not depend on them.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A recycled view is cast to TextView, which holds because this adapter only ever creates
		// TextViews.
		TextView lbl = (TextView) convertView;
		if (lbl == null)
			lbl = new TextView(context);

		lbl.setText(details.get(groupPosition).get(childPosition));
		lbl.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
		lbl.setPadding(20, 0, 0, 0);
		
		return lbl;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return details.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		// Returns the group's score vector, not its label from list.
		return getChildScores(groupPosition);

	}

	@Override
	public int getGroupCount() {

		// Counted from details, which holds eight entries, the same number as list.
		return details.size();

	}

	@Override
	public long getGroupId(int groupPosition) {

		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		TextView lbl = (TextView) convertView;
		if (lbl == null)
			lbl = new TextView(context);

		lbl.setTypeface(Typeface.DEFAULT_BOLD);
		lbl.setTextSize(16);

		lbl.setText(list.get(groupPosition));
		return lbl;

	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

}
