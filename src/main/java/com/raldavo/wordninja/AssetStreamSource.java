/*
 * Opens the asset at the path fixed at construction from the activity's assets, returning a new
 * stream on each call to a().
 */
package com.raldavo.wordninja;

import java.io.IOException;
import java.io.InputStream;

class AssetStreamSource implements org.andengine.f.a.b.a.a 
{
	final WordNinjaActivity activity;
	private final String assetPath;
	
	AssetStreamSource(WordNinjaActivity wordNinjaActivity, String path) {
		activity = wordNinjaActivity;
		assetPath = path;
	}

	@Override
	public InputStream a() throws IOException {
		return activity.getAssets().open(assetPath);
	}
}
