package com.raldavo.wordninja;

public class ScaledBox extends ScissorClipEntity{
	
	float scale;
	
	public ScaledBox(float x, float y, float width, float height, int clipLeft, int clipBottom, float scale){
		super(x,y,width,height, clipLeft, clipBottom);
		this.scale = scale;
	}
	
	@Override
	int getClipHeight() {
		// Truncates toward zero: clip height 101 with scale 0.5 gives 50.
		return (int)(clipHeight*scale);
	}	
}
