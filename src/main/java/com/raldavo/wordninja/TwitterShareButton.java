/*
 * A sprite that, when pSceneTouchEvent.g() is true, plays the button sound and sends a plain-text
 * score message to the Twitter post activity. It asks the activity's PackageManager which
 * activities handle an ACTION_SEND text intent, takes the first whose activity name equals
 * com.twitter.android.PostActivity, and starts an explicit intent to it with the same text. With
 * no match it posts TwitterNotFoundDialog to the UI thread, and an ActivityNotFoundException from
 * the try posts TwitterMissingDialog instead; in every case the method returns false.
 */
package com.raldavo.wordninja;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.andengine.input.a.a_2;

class TwitterShareButton extends org.andengine.c.d.d {
	final GameOverScene2 scene;

	TwitterShareButton(GameOverScene2 pGameOverDialog2, float pX, float pY, org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scene = pGameOverDialog2;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			WordNinjaActivity.getInstance().playButtonSound();
			try {
				// This intent only serves as the query for queryIntentActivities and is never
				// started itself.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"I've just played Word Ninja in " + GameSession.getStageName() + " " + GameSession.getModeName() + ". My score was "
								+ GameSession.score + ".");
				intent.setType("text/plain");

				PackageManager pm = scene.activity.getPackageManager();
				List<ResolveInfo> shareTargets = pm.queryIntentActivities(intent,
						0);

				boolean resolved = false;

				// Look for the Twitter app's post activity among the share targets
				for (ResolveInfo ri : shareTargets) {
					if (("com.twitter.android.PostActivity").equals(ri.activityInfo.name)) {

						String packageName = ri.activityInfo.applicationInfo.packageName;
						String className = ri.activityInfo.name;
						ComponentName cn = new ComponentName(packageName, className);
						Intent i = new Intent(Intent.ACTION_SEND);
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(cn);

						i.putExtra(
								Intent.EXTRA_TEXT,
								"I've just played Word Ninja in " + GameSession.getStageName() + " " + GameSession.getModeName() + ". My score was "
										+ GameSession.score + ".");
						// If startActivity throws ActivityNotFoundException, the catch below shows
						// TwitterMissingDialog.
						scene.activity.startActivity(i);

						resolved = true;
						break;
					}
				}
				if (!resolved) {
					scene.activity.runOnUiThread(new TwitterNotFoundDialog(this));
				}
			} catch (ActivityNotFoundException e) {
				scene.activity.runOnUiThread(new TwitterMissingDialog(this));
			}
		}

		return false;
	}
}
