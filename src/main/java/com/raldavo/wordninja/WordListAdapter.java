/*
 * Builds all its data once in the constructor. It picks a level file from GameSession.stage and
 * GameSession.level, parses it with DOM and collects one string per word element into a single
 * group under a "Level N" header. The list view then asks for counts, items and rows through the
 * BaseExpandableListAdapter methods, and the data methods read only the two vectors. Row and
 * header tints come from GameSession.stage each time a view is drawn. So a later stage change
 * recolours the rows but leaves the loaded words as they are.
 */
package com.raldavo.wordninja;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One group holding the words for the current stage at level GameSession.level, read
 * from an XML asset.
 */
public class WordListAdapter extends BaseExpandableListAdapter 
{
	/**
	 * One Vector of word strings per group, at the same index as its header; a successful
	 * constructor adds exactly one.
	 */
	private Vector wordGroups;
	/**
	 * Group titles as strings, at the same index as wordGroups.
	 */
	private Vector headers;
	private final Context context; 
	
	public WordListAdapter(Context context) 
	{
		headers = new Vector();
		wordGroups = new Vector();
		this.context = context;
			try
			{
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				String levelAsset = "levels/";
				GameStage stage = GameSession.stage;
				// Each of the four stages appends its own lower-case name after "levels/".
				if(stage == GameStage.SURVIVAL)
				{
					levelAsset += "survival";
				}
				else if(stage == GameStage.WAYSTAGE)
				{
					levelAsset += "waystage";
				}
				else if(stage == GameStage.UPPER_WAYSTAGE)
				{
					levelAsset += "upper_waystage";
				}
				else if(stage == GameStage.THRESHOLD)
				{
					levelAsset += "threshold";
				}
				int level = GameSession.level;
				String levelSuffix;
				// Levels below 10 get a leading zero. For THRESHOLD, level 7 gives
				// "levels/threshold_07.xml" and level 12 gives "levels/threshold_12.xml".
				if(level < 10)
					levelSuffix = "_" + "0" + level;
				else
					levelSuffix = "_" + level;
				// The header and the empty group are registered first; levelGroup is filled later
				// through the same reference.
				headers.add("Level " + level);
				Vector levelGroup = new Vector();
				wordGroups.add(levelGroup);
				levelAsset += levelSuffix + ".xml";
				InputStream inputStream = context.getAssets().open(levelAsset);
				Document document = builder.parse(inputStream);
				// normalize() merges adjacent text nodes, so getFirstChild() of a right element
				// holds its whole text.
				document.getDocumentElement().normalize();
				org.andengine.f.e.a.b("Root element :"
					+ document.getDocumentElement().getNodeName());
				
				// getElementsByTagName searches every descendant of the root in document order, so
				// file order sets list order.
				NodeList wordList = document.getDocumentElement()
					.getElementsByTagName("word");
				// Keeps the last "right" value when a word has none
				String word = null;
				for (int k = 0; k < wordList.getLength(); k++) {
		
					Node node = wordList.item(k);
		
					NodeList propertyList = node.getChildNodes();
					// Each child named right, in any letter case, overwrites word, so when there
					// are two right children the later one wins.
					for (int i = 0; i < propertyList.getLength(); i++) {
		
						Node property = propertyList.item(i);
						if (property.getNodeName().equalsIgnoreCase("right"))
							word = property.getFirstChild().getNodeValue();
											
					}
					org.andengine.f.e.a.b("Right word: " + word);
					// One entry is added per word element, even when it had no right child.
					levelGroup.add(word);
		
				}
				
				inputStream.close();
			}
			catch(Exception e)
			{
				// Any failure, such as a missing asset or malformed XML, is rethrown unchecked, so
				// the constructor returns no half-loaded adapter.
				throw new RuntimeException(e);
			}
	}
	
	public Vector getWordGroup(final int i)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for any i but 0, since only one group
		// exists.
		return (Vector) wordGroups.get(i);
	}
	
	@Override
	public Object getChild(final int i, final int j) 
	{
		return ((Vector) wordGroups.get(i)).get(j);
	}

	@Override
	public long getChildId(final int i, final int j) 
	{
		// All child and group ids are 0; with hasStableIds returning false, these ids are not
		// promised to be stable.
		return 0;
	}

	@Override
	public View getChildView(final int i, final int j, final boolean isLastChild, final View view, final ViewGroup parent) 
	{
		final TextView view2 = (TextView) view;
		// With no recycled view, a new TextView is built; otherwise the passed view is restyled.
		// Both branches set the same text, font, padding, size, colour and tint, and the cast
		// expects recycled views to be TextViews.
		if(view2 == null)
		{
			TextView view3 = new TextView(context);
			view3.setText((CharSequence) ((Vector) wordGroups.get(i)).get(j));
			view3.setTypeface(Typeface.DEFAULT);
			view3.setPadding(20, 0, 0, 0);
			view3.setGravity(Gravity.CENTER);
			view3.setTextSize(16);
			view3.setTextColor(Color.WHITE);
			GameStage stage = GameSession.stage;
			if(stage == GameStage.SURVIVAL)
			{
				// Rows use alpha 0x5F and headers use 0xAF over the same RGB for each stage, so
				// headers show more opaque.
				view3.setBackgroundColor(0x5F025BBE);
			}
			else if(stage == GameStage.WAYSTAGE)
			{
				view3.setBackgroundColor(0x5F00BC32);
			}
			else if(stage == GameStage.UPPER_WAYSTAGE)
			{
				view3.setBackgroundColor(0x5FFFB100);
			}
			else if(stage == GameStage.THRESHOLD)
			{
				view3.setBackgroundColor(0x5FFF0021);
			}
			return view3;
		}
		else
		{
			view2.setText((CharSequence) ((Vector) wordGroups.get(i)).get(j));
			view2.setTypeface(Typeface.DEFAULT);
			view2.setPadding(20, 0, 0, 0);
			view2.setGravity(Gravity.CENTER);
			view2.setTextSize(16);
			view2.setTextColor(Color.WHITE);
			GameStage stage = GameSession.stage;
			if(stage == GameStage.SURVIVAL)
			{
				view2.setBackgroundColor(0x5F025BBE);
			}
			else if(stage == GameStage.WAYSTAGE)
			{
				view2.setBackgroundColor(0x5F00BC32);
			}
			else if(stage == GameStage.UPPER_WAYSTAGE)
			{
				view2.setBackgroundColor(0x5FFFB100);
			}
			else if(stage == GameStage.THRESHOLD)
			{
				view2.setBackgroundColor(0x5FFF0021);
			}
			return view2;
		}
	}

	@Override
	public int getChildrenCount(final int i) 
	{
		return ((Vector) wordGroups.get(i)).size();
	}

	@Override
	public Object getGroup(final int i) 
	{
		// Returns the group's word Vector, not its header string.
		return getWordGroup(i);
	}

	@Override
	public int getGroupCount() {
		// This is 1 after a successful constructor.
		return wordGroups.size();
	}

	@Override
	public long getGroupId(int i) {
		return 0;
	}

	@Override
	public View getGroupView(int i, boolean isExpanded, View view,
			ViewGroup parent) {
		TextView view2 = (TextView) view;
		// Unlike getChildView, one path styles both new and recycled header views.
		if(view2 == null)
		{
			view2 = new TextView(context);
		}
		view2.setTypeface(Typeface.DEFAULT_BOLD);
		view2.setTextSize(20);
		view2.setText((CharSequence) headers.get(i));
		view2.setGravity(Gravity.CENTER);
		view2.setTextColor(Color.WHITE);
		GameStage stage = GameSession.stage;
		if(stage == GameStage.SURVIVAL)
		{
			view2.setBackgroundColor(0xAF025BBE);
		}
		else if(stage == GameStage.WAYSTAGE)
		{
			view2.setBackgroundColor(0xAF00BC32);
		}
		else if(stage == GameStage.UPPER_WAYSTAGE)
		{
			view2.setBackgroundColor(0xAFFFB100);
		}
		else if(stage == GameStage.THRESHOLD)
		{
			view2.setBackgroundColor(0xAFFF0021);
		}
		return view2;
	}

	@Override
	public boolean hasStableIds() 
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int i, int j) 
	{
		return true;
	}

}
