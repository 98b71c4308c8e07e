// Stand-in for AndEngine's Scene: touch areas, their pointer bindings and the scene touch listener.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.c.a_2;

public class e extends a_2 {
	private final ArrayList<d> areas = new ArrayList<>();
	private final HashMap<Integer, d> bound = new HashMap<>();
	private c listener;
	private boolean bindOnDown, bindOnMove;

	public e() {}

	public void a(d area) { areas.add(area); }
	public boolean b(d area) { return areas.remove(area); }
	public void a(c l) { listener = l; }
	/**
	 * The background is dropped; AndEngine's Scene keeps it and draws it before its children.
	 */
	public void a(org.andengine.c.b.a.a bg) {}
	// touch area binding on DOWN / on MOVE: the area that took a pointer keeps getting its events
	public void a(boolean on) { bindOnDown = on; }
	public void d(boolean on) { bindOnMove = on; }

	// ev in scene coordinates: bound area first, then the areas from the last registered, then the listener
	public boolean a(org.andengine.input.a.a_2 ev) {
		float x = ev.b(), y = ev.c();
		d b = ev.f() ? null : bound.get(ev.d());
		if (b != null) {
			if (ev.g() || ev.i()) bound.remove(ev.d());
			if (touch(b, ev, x, y)) return true;
		}
		d[] all = areas.toArray(new d[0]);
		for (int i = all.length - 1; i >= 0; i--) {
			if (all[i].a(x, y) && touch(all[i], ev, x, y)) {
				if (ev.f() && bindOnDown || ev.h() && bindOnMove) bound.put(ev.d(), all[i]);
				return true;
			}
		}
		return listener != null && listener.a(this, ev);
	}

	private static boolean touch(d area, org.andengine.input.a.a_2 ev, float x, float y) {
		float[] p = area instanceof a_2 ? ((a_2) area).sceneToLocal(x, y) : new float[] { x, y };
		return area.a(ev, p[0], p[1]);
	}
}
