/*
 * Reacts to Facebook session changes reported through a(). With an error, it compares the message
 * exactly against three known texts, and any other message is only logged. Without an error, it
 * checks session.a() and then state.b(). Known outcomes resume the game menu, post a
 * different-user alert to the UI thread, or reopen the session asking for PERMISSIONS.
 */
package com.raldavo.wordninja;

import android.util.Log;

import java.util.List;

class FacebookSessionCallback implements com.facebook.cb { 
	final WordNinjaActivity activity;

	FacebookSessionCallback(WordNinjaActivity wordNinjaActivity) {
		activity = wordNinjaActivity;
	}

	@Override
	public void a(com.facebook.bn session, com.facebook.cg state,
			Exception error) {
		Log.d("trace", "Session is callback with state " + state.toString() + " App Id " + session.c());
		if(error != null)
		{
			Log.d("trace", error.getMessage());
			if(error.getMessage().compareTo("The user denied the app") == 0)
			{
				// A denial resumes the menu only when session.a() holds; otherwise it is just logged.
				if(session.a())
				{
					Log.d("trace", "User Denied Permission");
					activity.resumeGameMenu();
				}
				else
				{
					Log.d("trace", "User Denied App");
				}
			}
			else if(error.getMessage().compareTo("User logged in as different Facebook user.") == 0)
			{
				Log.d("trace", "User logged in as different Facebook user");
				com.facebook.bn.i().h();
				activity.dismissProgress();
				// The alert goes through runOnUiThread because an Android dialog has to be created
				// on the UI thread.
				activity.runOnUiThread(new DifferentUserDialog(this));
			}
			else if(error.getMessage().compareTo("User canceled login") == 0)
			{
				Log.d("trace", "User canceled login");
				activity.resumeGameMenu();
			}
		}
		else if(session.a())
		{
			Log.d("trace", "Session is Opened");
			// A token update only resumes the menu and skips the permission check below.
			if(session.b() == com.facebook.cg.OPENED_TOKEN_UPDATED)
			{
				Log.d("trace", "Session Updated");
				activity.resumeGameMenu();
			}
			else
			{
				List<String> permissions = com.facebook.bn.i().f();
				for(final String permission : permissions)
				{
					// The first granted entry equal to "publish_actions" resumes the menu and
					// returns, so no reopen request is sent.
					if(permission.compareTo("publish_actions") == 0)
					{
						activity.resumeGameMenu();
						return;
					}
				}
				// Publish permission missing: ask for it again
				com.facebook.by openRequest = new com.facebook.by(activity, WordNinjaActivity.PERMISSIONS);
				openRequest.b(100);
				openRequest.b(com.facebook.cf.SSO_WITH_FALLBACK);
				com.facebook.bn.i().a(openRequest);
			}
		}
		else if(state.b())
		{
			Log.i("trace", "Logged out...");
		}	
	}

}
