/*
 * Reports clipHeight times scale, truncated to int, as its clip height; 101 with a scale of 0.5
 * gives 50.
 */
package com.raldavo.wordninja;

public class ScaledBox extends ScissorClipEntity{
	
	float scale;
	
	public ScaledBox(float x, float y, float clipX, float clipY, int clipWidth, int clipHeight, float scale){
		super(x,y,clipX,clipY, clipWidth, clipHeight);
		this.scale = scale;
	}
	
	@Override
	int getClipHeight() {
		return (int)(clipHeight*scale);
	}	
}
