/*
 * Per-pointer slice state; lastX and lastY stay -1 until onTouchDown sets them.
 */
package com.raldavo.wordninja;

class SliceTrail {
	final SliceScene owner;
	public int touchId;
	public Trail streak;
	public float lastX;
	public float lastY;
	public int cooldown;

	SliceTrail(SliceScene game) {
		owner = game;
		lastX = -1;
		lastY = -1;
	}
}
