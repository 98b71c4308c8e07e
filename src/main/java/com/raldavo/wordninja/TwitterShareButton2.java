/*
 * A button that shares the score. When the touch event's g() is true, it plays the button sound
 * and builds a plain-text ACTION_SEND message from the stage name, mode name and score. It then
 * searches the activities that can take that message for the one with class
 * com.twitter.android.PostActivity. If that activity is found, a new intent aimed at it is
 * started. If it is not found, or if starting fails, an alert is posted to the UI thread. It
 * always returns false.
 */
package com.raldavo.wordninja;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.andengine.input.a.a_2;

class TwitterShareButton2 extends org.andengine.c.d.d 
{
	final ResultScene scene; 
	
	TwitterShareButton2(ResultScene scene, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pX, float pY) 
	{
		if(pSceneTouchEvent.g()) 
		{
			WordNinjaActivity.getInstance().playButtonSound();
			try
			{
				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_TEXT, "I've just played Word Ninja in " +
					GameSession.getStageName() + " " + GameSession.getModeName() + 
					". My score was " + GameSession.score + ".");
				i.setType("text/plain");
				PackageManager pm = scene.activity.getPackageManager();
				// Flags 0 list every activity that matches the send intent; the loop breaks at the
				// first match by class name.
				List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
				boolean foundTwitterApp = false;
				for(final ResolveInfo info : matches) 
				{
					if("com.twitter.android.PostActivity".equals(info.activityInfo.name)) 
					{
						final ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
						// A fresh intent is built for the launch, so the text extra has to be set
						// again below.
						i = new Intent(Intent.ACTION_SEND);

						i.addCategory(Intent.CATEGORY_LAUNCHER);
						// NEW_TASK with RESET_TASK_IF_NEEDED starts the sharing screen in its own
						// task.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

						i.setComponent(name);

						i.putExtra(Intent.EXTRA_TEXT, "I've just played Word Ninja in " +
							GameSession.getStageName() + " " + GameSession.getModeName() + 
							". My score was " + GameSession.score + ".");
						scene.activity.startActivity(i);
						foundTwitterApp = true;
						break;
					}
				}
				// No PostActivity among the matches gives TwitterErrorDialog; a launch failure
				// caught below gives NeedTwitterDialog instead.
				if(!foundTwitterApp) 
				{
					scene.activity.runOnUiThread(new TwitterErrorDialog(this));
				}
			} catch ( ActivityNotFoundException ex ) {
				scene.activity.runOnUiThread(new NeedTwitterDialog(this));
			}
		}
		return false;
	}			
}
