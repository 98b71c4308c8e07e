/*
 * Passes loader.a one file name for each index from firstIndex to lastIndex inclusive and keeps
 * the results in order. With prefix "p", index 7 gives "p0007.png".
 */
package com.raldavo.wordninja;

import java.util.Vector;

public class FrameLoader 
{
	public static Vector loadFrames(String prefix, int firstIndex, int lastIndex, org.andengine.d.a.a.a.a.a.j loader) 
	{
		Vector result = new Vector();
		for(int i = firstIndex; i <= lastIndex; i++)
		{
			result.add(loader.a(prefix + String.format("00%02d", i) + ".png"));
		}
		return result;
	}
}
