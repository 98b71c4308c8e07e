// Stand-in for AndEngine's Engine (no GL): each frame runs the queued runnables, the update handlers,
// then updates the scene and walks its draw hooks.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;
import org.andengine.a.AudioManager;
import org.andengine.b.b.IUpdateHandler;

public class Engine {
	public final AudioManager sound = new AudioManager();
	public final org.andengine.opengl.c.TextureManager textures = new org.andengine.opengl.c.TextureManager();
	public final org.andengine.opengl.a.FontManager fonts = new org.andengine.opengl.a.FontManager();
	public final org.andengine.opengl.d.e vbos = new org.andengine.opengl.d.e();
	public final org.andengine.b.a.a_2 camera;
	private final AudioManager music = new AudioManager();
	private final org.andengine.opengl.util.e gl = new org.andengine.opengl.util.e();
	private final List<IUpdateHandler> handlers = new ArrayList<>();
	private final List<Runnable> queue = new ArrayList<>();
	private org.andengine.c.b.e scene;

	public Engine(org.andengine.b.c.b options) { camera = options.camera; }

	public void a(org.andengine.c.b.e s) { scene = s; }
	public org.andengine.c.b.e d() { return scene; }
	public void a(IUpdateHandler h) { handlers.add(h); }
	public void b(IUpdateHandler h) { handlers.remove(h); }
	public AudioManager l() { return music; }
	public void runOnUpdateThread(Runnable r) { queue.add(r); }

	/**
	 * Updates and draws in one call on the caller's thread; AndEngine updates on its update thread
	 * and draws from the GL renderer.
	 */
	public void onFrame(float dt) {
		Runnable[] rs = queue.toArray(new Runnable[0]);
		queue.clear();
		for (Runnable r : rs) r.run();
		for (IUpdateHandler h : handlers.toArray(new IUpdateHandler[0])) h.onUpdate(dt);
		if (scene != null) scene.onEngineUpdate(dt);
		if (scene != null) scene.onEngineDraw(gl, camera);
	}
}
