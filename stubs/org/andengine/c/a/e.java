// Stand-in for AndEngine's timed entity modifiers: interpolates two values from -> to over the duration.
package org.andengine.c.a;

import org.andengine.c.a_2;

abstract class e implements g {
	private final float d, fa, ta, fb, tb;
	private final h l;
	private float t;
	private boolean started, finished;

	e(float d, float fa, float ta, float fb, float tb, h l) { this.d = d; this.fa = fa; this.ta = ta; this.fb = fb; this.tb = tb; this.l = l; }

	abstract void apply(a_2 en, float a, float b);

	public float run(float dt, a_2 en) {
		if (finished) return dt;
		if (!started) { started = true; if (l != null) l.b(this, (Object) en); }
		t += dt;
		// Always linear; AndEngine's duration modifiers can take an ease function.
		float left = t - d, p = left >= 0 ? 1 : t / d;
		apply(en, fa + (ta - fa) * p, fb + (tb - fb) * p);
		if (left < 0) return -1;
		finished = true;
		if (l != null) l.a(this, (Object) en);
		return left;
	}

	public void reset() { t = 0; started = finished = false; }
}
