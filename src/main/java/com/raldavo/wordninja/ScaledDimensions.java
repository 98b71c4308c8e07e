/*
 * A clip entity whose reported clip width is clipWidth times scale, cut toward zero to an int: 101
 * with scale 0.5 gives 50.
 */
package com.raldavo.wordninja;

public class ScaledDimensions extends ScissorClipEntity
{
	float scale;
	
	public ScaledDimensions(float pX, float pY, float pClipX, float pClipY, int pClipWidth, int pClipHeight, float pScale) 
	{
		super(pX, pY, pClipX, pClipY, pClipWidth, pClipHeight);
		scale = pScale;
	}
	
	@Override
	int getClipWidth()
	{
		return (int) (clipWidth * scale);
	}
}
