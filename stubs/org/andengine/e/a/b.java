// Stand-in for AndEngine's BaseGameActivity: no GL view; it runs the game's create hooks and drives
// the engine's frames from the main Looper (about 60 a second).
package org.andengine.e.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import org.andengine.a.AudioManager;
import org.andengine.b.Engine;
import org.andengine.opengl.a.FontManager;
import org.andengine.opengl.c.TextureManager;

public abstract class b extends Activity {
	protected Engine b_3;
	private final Handler loop = new Handler(Looper.getMainLooper());
	private boolean resumed, created;
	private long last;
	private final Runnable frame = new Runnable() {
		public void run() {
			loop.postDelayed(this, 16);
			long now = SystemClock.uptimeMillis();
			b_3.onFrame((now - last) / 1000f);
			last = now;
		}
	};

	public abstract org.andengine.b.c.b f();
	public abstract void a(org.andengine.e.b cb);
	public abstract void a(org.andengine.e.c cb);
	public abstract void a(org.andengine.c.b.e scene, org.andengine.e.d cb);

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		org.andengine.b.c.b o = f();
		b_3 = new Engine(o);
		if (o.fullscreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (o.wakeLock == org.andengine.b.c.h.SCREEN_ON) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Always landscape, whatever the options carry; AndEngine sets the orientation from the
		// options.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Set unconditionally; AndEngine does this only when the options ask for sound or music.
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
		setContentView(new TouchView());
		// create resources, create scene, populate scene; then the frames start
		loop.post(() -> {
			try {
				a((org.andengine.e.b) () -> a((org.andengine.e.c) scene -> {
					b_3.a(scene);
					a(scene, () -> { created = true; restart(); });
				}));
			} catch (RuntimeException e) {
				org.andengine.f.e.a.a(e);
			}
		});
	}

	private void restart() {
		loop.removeCallbacks(frame);
		if (resumed && created) {
			last = SystemClock.uptimeMillis();
			loop.post(frame);
		}
	}

	@Override
	protected void onResume() { super.onResume(); resumed = true; restart(); }

	@Override
	protected void onPause() { resumed = false; restart(); super.onPause(); }

	@Override
	protected void onDestroy() {
		loop.removeCallbacks(frame);
		b_3.l().release();
		b_3.sound.release();
		super.onDestroy();
	}

	public Engine K() { return b_3; }
	public org.andengine.opengl.d.e L() { return b_3.vbos; }
	public TextureManager M() { return b_3.textures; }
	public FontManager N() { return b_3.fonts; }
	public AudioManager O() { return b_3.sound; }
	public AudioManager P() { return b_3.l(); }
	public void a(Runnable r) { b_3.runOnUpdateThread(r); }
	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return L(); }
	public TextureManager getTextureManager() { return M(); }
	public FontManager getFontManager() { return N(); }
	public void runOnUpdateThread(Runnable r) { a(r); }

	// Hands each pointer's touch to the scene in camera units.
	private class TouchView extends View {
		TouchView() { super(b.this); }

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			int act = ev.getActionMasked();
			if (act == MotionEvent.ACTION_POINTER_DOWN) act = MotionEvent.ACTION_DOWN;
			else if (act == MotionEvent.ACTION_POINTER_UP) act = MotionEvent.ACTION_UP;
			else if (act > MotionEvent.ACTION_CANCEL) return false;
			boolean each = act == MotionEvent.ACTION_MOVE || act == MotionEvent.ACTION_CANCEL;
			int from = each ? 0 : ev.getActionIndex(), to = each ? ev.getPointerCount() : from + 1;
			for (int i = from; i < to; i++) {
				org.andengine.c.b.e s = b_3.d();
				if (s != null) s.a(org.andengine.input.a.a_2.obtain(ev.getX(i) * b_3.camera.e() / getWidth(),
						ev.getY(i) * b_3.camera.f() / getHeight(), act, ev.getPointerId(i)));
			}
			return true;
		}
	}
}
