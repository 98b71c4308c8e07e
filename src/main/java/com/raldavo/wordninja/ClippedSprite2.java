/*
 * Draws its children through a GL scissor box, so only part of a region shows. The box starts at
 * the local point offsetX, offsetY passed through f(), spans clipWidth across and only the scale
 * fraction of clipHeight, and every value is multiplied by the camera ratios o()/e() and p()/f()
 * before GLES20.glScissor receives it. SliceScene uses it for the second piece of a y-ratio split,
 * with scale set to one minus the cut ratio.
 */
package com.raldavo.wordninja;

import android.opengl.GLES20;

import org.andengine.c.a_2;

public class ClippedSprite2 extends a_2 {

	int clipWidth;
	int clipHeight;

	float offsetX;
	float offsetY;

	float scale;

	public ClippedSprite2(float pX, float pY, float offsetX, float offsetY,
			int clipWidth, int clipHeight, float scale) {
		super(pX, pY);

		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.setClipWidth(clipWidth);
		this.setClipHeight(clipHeight);
		this.scale = scale;
	}

	int getClipWidth() {
		return clipWidth;
	}

	void setClipWidth(int clipWidth) {
		this.clipWidth = clipWidth;
	}

	int getScaledClipHeight() {
		return (int) (this.clipHeight * this.scale);
	}

	void setClipHeight(int clipHeight) {
		this.clipHeight = clipHeight;

	}
	
	@Override
	protected void d(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {

		float widthRatio = pCamera.o() / pCamera.e();
		float heightRatio = pCamera.p() / pCamera.f();

		float[] posVec = f(this.offsetX, this.offsetY);
		int clippedX = (int) (widthRatio * posVec[0]);
		int clippedY = (int) (heightRatio * posVec[1]);
		int clippedWidth = (int) (widthRatio * this.getClipWidth());
		int clippedHeight = (int) (heightRatio * this.clipHeight);

		// The height uses the scaled value while the y origin uses the full clipHeight, so with
		// the bottom-left origin the kept band is the lower part of the region: clipHeight 200 and
		// scale 0.25 keep the bottom 50 rows, before the ratio is applied.
		int scaledClipHeight = (int) (heightRatio * this.getScaledClipHeight());

		pGLState.o();
		pGLState.a();

		// Scissor origin is bottom-left, so flip the y coordinate
		GLES20.glScissor(clippedX, pCamera.p() - clippedHeight - clippedY, clippedWidth, scaledClipHeight);

		super.d(pGLState, pCamera);

		pGLState.b();

		pGLState.p();
	}

}
