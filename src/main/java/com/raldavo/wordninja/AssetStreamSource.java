package com.raldavo.wordninja;

import java.io.IOException;
import java.io.InputStream;

class AssetStreamSource implements org.andengine.f.a.b.a.a 
{
	final WordNinjaActivity activity;
	private final String assetPath;
	
	AssetStreamSource(WordNinjaActivity wordNinjaActivity, String string) {
		activity = wordNinjaActivity;
		assetPath = string;
	}

	@Override
	public InputStream a() throws IOException {
		// Each call opens a fresh stream on assetPath, so the asset can be read again.
		final InputStream inputStream = activity.getAssets().open(assetPath);
		return inputStream;
	}
}
