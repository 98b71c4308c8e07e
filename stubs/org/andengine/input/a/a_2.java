// Stand-in for AndEngine's TouchEvent (scene coordinates, camera units).
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	private final float x, y;
	private final int action, pointer;

	/**
	 * Every obtain makes a new event here, while AndEngine's TouchEvent reuses pooled ones.
	 */
	private a_2(float x, float y, int action, int pointer) { this.x = x; this.y = y; this.action = action; this.pointer = pointer; }

	// action: MotionEvent.ACTION_DOWN, _UP, _MOVE or _CANCEL
	public static a_2 obtain(float x, float y, int action, int pointerId) { return new a_2(x, y, action, pointerId); }

	public float b() { return x; }
	public float c() { return y; }
	public int d() { return pointer; }
	public boolean f() { return action == MotionEvent.ACTION_DOWN; }
	public boolean g() { return action == MotionEvent.ACTION_UP; }
	public boolean h() { return action == MotionEvent.ACTION_MOVE; }
	public boolean i() { return action == MotionEvent.ACTION_CANCEL; }
}
