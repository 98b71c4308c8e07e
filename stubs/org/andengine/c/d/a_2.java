// Stand-in for AndEngine's ButtonSprite: a press inside then a release inside is a click.
package org.andengine.c.d;

public class a_2 extends d {
	private b listener;
	private boolean pressed;

	public a_2(float x, float y, org.andengine.opengl.c.d.f region, org.andengine.opengl.d.e vbom, b listener) {
		super(x, y, region, vbom);
		this.listener = listener;
	}

	public void a(b l) { listener = l; }

	@Override
	public boolean a(org.andengine.input.a.a_2 ev, float lx, float ly) {
		// No pressed or disabled tile and no enabled flag, unlike AndEngine's ButtonSprite.
		if (ev.f()) pressed = true;
		else if (ev.i() || !a(ev.b(), ev.c())) pressed = false;
		else if (ev.g() && pressed) {
			pressed = false;
			if (listener != null) listener.a(this, lx, ly);
		}
		return true;
	}
}
