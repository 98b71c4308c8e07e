// Stand-in for AndEngine's Entity (no GL rendering): tree, transforms, colour, modifiers, update and draw passes.
package org.andengine.c;

import java.util.ArrayList;

import org.andengine.c.a.g;

public class a_2 implements c_2 {
	protected float V, W;
	// size of a rectangular shape (0 for a plain entity); its centre is the centre of rotation and scale
	protected float rectW, rectH;
	private float rot, sx = 1, sy = 1, red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true, ignoreUpdate;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<g> modifiers = new ArrayList<>();

	public a_2() {}
	public a_2(float x, float y) { V = x; W = y; }

	public float u() { return V; }
	public float v() { return W; }
	public void f(float x) { V = x; }
	public void g(float y) { W = y; }
	public void d(float x, float y) { V = x; W = y; }
	public float w() { return sx; }
	public float x() { return sy; }
	public void i(float s) { sx = sy = s; }
	public void e(float x, float y) { sx = x; sy = y; }
	// rotation in degrees, clockwise on screen (used by the rotation modifier)
	public void setRotation(float deg) { rot = deg; }
	public float y() { return alpha; }
	public void j(float a) { alpha = a; j(); }
	/**
	 * Returns a new colour with alpha 1; AndEngine returns the entity's own Color, alpha included.
	 */
	public org.andengine.f.d.a z() { return new org.andengine.f.d.a(red, green, blue); }
	public void b(float r, float g, float b) { red = r; green = g; blue = b; j(); }
	public void b(boolean v) { visible = v; }
	public boolean q() { return visible; }
	public void c(boolean ignore) { ignoreUpdate = ignore; }

	public c_2 s() { return parent; }
	public boolean A() { return parent != null && parent.c(this); }
	// as AndEngine: an entity that already has a parent cannot be attached again
	public void b(c_2 child) {
		a_2 e = (a_2) child;
		if (e.parent != null) throw new IllegalStateException("entity already has a parent");
		e.parent = this;
		children.add(e);
	}
	public boolean c(c_2 child) {
		if (!children.remove(child)) return false;
		((a_2) child).parent = null;
		return true;
	}

	public void a(g modifier) { modifiers.add(modifier); }
	public void B() { modifiers.clear(); }

	public void h() {
		visible = true; ignoreUpdate = false; rot = 0; sx = sy = 1; red = green = blue = alpha = 1;
		for (g m : modifiers) m.reset();
		for (a_2 c : children) c.h();
	}

	protected void j() {}

	// local point -> parent space: scale and rotate about the centre, then translate
	private void toParent(float[] p) {
		float cx = rectW / 2, cy = rectH / 2, x = (p[0] - cx) * sx, y = (p[1] - cy) * sy;
		if (rot != 0) {
			double r = Math.toRadians(rot), c = Math.cos(r), s = Math.sin(r);
			float t = (float) (x * c - y * s); y = (float) (x * s + y * c); x = t;
		}
		p[0] = x + cx + V; p[1] = y + cy + W;
	}
	private void fromParent(float[] p) {
		float cx = rectW / 2, cy = rectH / 2, x = p[0] - V - cx, y = p[1] - W - cy;
		if (rot != 0) {
			double r = Math.toRadians(-rot), c = Math.cos(r), s = Math.sin(r);
			float t = (float) (x * c - y * s); y = (float) (x * s + y * c); x = t;
		}
		p[0] = x / sx + cx; p[1] = y / sy + cy;
	}
	public float[] f(float x, float y) {
		float[] p = { x, y };
		for (a_2 e = this; e != null; e = e.parent) e.toParent(p);
		return p;
	}
	public float[] sceneToLocal(float x, float y) {
		if (parent != null) { float[] p = parent.sceneToLocal(x, y); x = p[0]; y = p[1]; }
		float[] p = { x, y };
		fromParent(p);
		return p;
	}

	// per-frame passes, driven by the engine from its scene
	public void onEngineUpdate(float dt) { if (!ignoreUpdate) a(dt); }
	public void onEngineDraw(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 cam) { if (visible) d(gl, cam); }

	protected void a(float dt) {
		// snapshots: a modifier's listener may detach entities, clear modifiers or switch scenes
		for (g m : modifiers.toArray(new g[0])) if (modifiers.contains(m) && m.run(dt, this) >= 0) modifiers.remove(m);
		for (a_2 c : children.toArray(new a_2[0])) if (c.parent == this) c.onEngineUpdate(dt);
	}
	protected void d(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 cam) {
		a_(gl, cam);
		b(gl, cam);
		c(gl, cam);
		for (a_2 c : children.toArray(new a_2[0])) c.onEngineDraw(gl, cam);
	}
	protected void a_(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 cam) {}
	protected void b(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 cam) {}
	protected void c(org.andengine.opengl.util.e gl, org.andengine.b.a.a_2 cam) {}
}
