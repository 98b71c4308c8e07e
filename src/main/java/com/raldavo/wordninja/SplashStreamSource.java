/*
 * Opens the splash background image from the activity's assets and returns a new stream on every
 * call to a().
 */
package com.raldavo.wordninja;

import java.io.IOException;
import java.io.InputStream;

class SplashStreamSource implements org.andengine.f.a.b.a.a 
{
		final WordNinjaActivity activity;
		
		SplashStreamSource(WordNinjaActivity wordNinjaActivity) 
		{
			activity = wordNinjaActivity;
		}
		
		@Override
		public InputStream a() throws IOException 
		{
			return activity.getAssets().open("gfx/bg_splashscreen.png");
		}
	}
