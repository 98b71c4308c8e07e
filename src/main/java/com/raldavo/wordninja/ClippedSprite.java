/*
 * Entity whose overridden d call wraps the superclass drawing in a GL scissor rectangle. The
 * rectangle comes from the offsets, the width, the scaled width, the height and two camera ratios,
 * o()/e() and p()/f(). glScissor and super.d run between pGLState.o()/a() and the mirrored b()/p()
 * calls.
 */
package com.raldavo.wordninja;

import android.opengl.GLES20;

import org.andengine.c.a_2;

public class ClippedSprite extends a_2 {
	float offsetX, offsetY;
	int width, height;
	/**
	 * Through getScaledWidth, scale shrinks only the scissor width; the scissor height uses the
	 * unscaled height.
	 */
	float scale;
	public ClippedSprite(float pX, float pY, float offsetX, float offsetY,
			int width, int height, float scale) {
		super(pX, pY);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.setWidth(width);
		this.setHeight(height);
		this.scale = scale;
	}
	int getScaledWidth() {
		return (int)(width*scale);
	}
	void setWidth(int width) {
		this.width = width;
	}
	int getHeight() {
		return height;
	}
	void setHeight(int height) {
		this.height = height;
	}
	@Override
	protected void d(org.andengine.opengl.util.e pGLState,
			org.andengine.b.a.a_2 pCamera) {
		//offset the initial x, y by the offset values,
		//while starting with the clipping rectangle width and height
		float zoom = pCamera.o() / pCamera.e();
		float camZoomy = pCamera.p() / pCamera.f();
		float[] pXY = f(offsetX, offsetY);
		float offsetXZoomed = pXY[0]*zoom;
		float offsetYZoomed = pXY[1]*camZoomy;
		float drawX = offsetXZoomed+(width)*zoom;
		int w = (int)(zoom*getScaledWidth());
		int h = (int)(camZoomy*getHeight());
		pGLState.o();
		pGLState.a();
		// Example with both ratios 1, f returning (10, 20), width 100, scale 0.5, height 40 and
		// p() 480: drawX = 110, w = 50, box x = 60, y = 420. The box's right edge therefore sits
		// at offset plus the full width.
		GLES20.glScissor((int)((drawX)-w), (pCamera.p()-h)-(int)offsetYZoomed, w, h);
		super.d(pGLState, pCamera);
		pGLState.b();
		pGLState.p();
	}

}
