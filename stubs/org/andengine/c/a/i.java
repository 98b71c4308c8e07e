// Stand-in for AndEngine's LoopEntityModifier (loops forever).
package org.andengine.c.a;

public class i implements g {
	private final g m;

	public i(g m) { this.m = m; }

	public float run(float dt, org.andengine.c.a_2 en) {
		// restart the child as it ends, carrying the time left over (stop if a pass took no time)
		for (float left; (left = m.run(dt, en)) >= 0; dt = left) {
			m.reset();
			if (left == 0 || left >= dt) break;
		}
		return -1;
	}

	public void reset() { m.reset(); }
}
