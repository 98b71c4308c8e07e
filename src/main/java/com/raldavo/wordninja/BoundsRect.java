/*
 * Axis-aligned rectangle stored as left, top, width and height, which SliceScene builds for each
 * target to test strokes against; contains counts points on the edges as inside.
 */
package com.raldavo.wordninja;

class BoundsRect {
	final SliceScene owner;
	public float left;
	public float top;
	public float width;
	public float height;

	public BoundsRect(SliceScene game, float x, float y, float w, float h) {
		owner = game;
		left = x;
		top = y;
		width = w;
		height = h;
	}

	public boolean contains(float x, float y) {
		if (x >= left && x <= left + width && y >= top && y <= top + height)
			return true;
		return false;
	}
}
