/*
 * Runs a whole WordNinjaActivity under Robolectric and plays it the way a user would. Time moves
 * only when run idles the main looper for a given span. Input enters through touch as real
 * MotionEvents, mapped from an 800 by 480 camera space onto the engine view's pixels. Taps,
 * multi-step slices and waitFor, which polls the current scene, are built on those two calls. The
 * static reflection helpers read and write private fields and walk entity trees through their
 * children lists, so tests can inspect state that has no accessor.
 */
package com.raldavo.wordninja;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game under Robolectric and plays it as a user would: touches, slices and time. */
class GameDriver {
	final ActivityController<WordNinjaActivity> controller;
	final WordNinjaActivity activity;

	GameDriver() {
		controller = Robolectric.buildActivity(WordNinjaActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the game and waits for the main menu's entry animation to end. */
	static GameDriver startToMainMenu() {
		GameDriver game = new GameDriver();
		game.waitFor(MainMenuScene.class);
		game.run(1);
		return game;
	}

	void run(float seconds) {
		// Seconds become whole milliseconds by truncation; for example, 0.05 gives 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	org.andengine.c.b.e scene() {
		return activity.K().d();
	}

	/** Runs frames until the engine shows a scene of the type, then lets it become ready. */
	<T> T waitFor(Class<T> type) {
		// Polls in 50 ms steps at most 600 times, so a scene has at most 30 simulated seconds to
		// appear before the assertion fails.
		for (int i = 0; i < 600 && !type.isInstance(scene()); i++) {
			run(0.05f);
		}
		if (!type.isInstance(scene())) {
			throw new AssertionError("expected " + type.getSimpleName() + " but " + scene().getClass().getSimpleName() + " is up");
		}
		run(0.5f);
		return type.cast(scene());
	}

	/** Sends one touch, in camera units, to the activity as a MotionEvent. */
	void touch(int action, float x, float y) {
		// The engine's view is the first child of the content frame. Its window offset and size
		// scale camera units to pixels; for example, x 400 on a view 1600 pixels wide lands 800
		// pixels past its left edge.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action,
				at[0] + x * view.getWidth() / 800f, at[1] + y * view.getHeight() / 480f, 0);
		activity.dispatchTouchEvent(ev);
		// The event goes back to the pool only after dispatch has finished with it.
		ev.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// The short run lets the engine handle the queued down and up before the caller checks any
		// result.
		run(0.05f);
	}

	/** Taps the middle of an entity that hangs in the scene. */
	void tap(org.andengine.c.d.d sprite) {
		float[] at = sceneCentre(sprite);
		tap(at[0], at[1]);
	}

	/** A stroke from (x1,y1) to (x2,y2) in several moves, one frame apart. */
	void slice(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four moves at quarter steps, 20 ms apart, let the engine see points in between; a stroke
		// from x 300 to 500 passes 350, 400, 450 and 500.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			run(0.02f);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	/** A level stroke across the middle of a sprite. */
	void slice(org.andengine.c.d.d sprite) {
		float[] at = sceneCentre(sprite);
		// Starts and ends 10 units beyond half of d() on each side of the centre, so the stroke
		// begins and finishes outside the sprite.
		slice(at[0] - sprite.d() / 2 - 10, at[1], at[0] + sprite.d() / 2 + 10, at[1]);
	}

	/** Slices a sprite and waits for the scene that follows. */
	<T> T sliceTo(org.andengine.c.d.d sprite, Class<T> next) {
		slice(sprite);
		return waitFor(next);
	}

	/**
	 * Starts from the sprite's u() and v() plus half its d() and e(), then adds the u() and v() of
	 * every object reached by following s() until it returns null.
	 */
	static float[] sceneCentre(org.andengine.c.d.d sprite) {
		float x = sprite.u() + sprite.d() / 2, y = sprite.v() + sprite.e() / 2;
		for (org.andengine.c.c_2 p = sprite.s(); p != null; p = p.s()) {
			x += p.u();
			y += p.v();
		}
		return new float[] { x, y };
	}

	static Object get(Object o, String name) {
		try {
			return field(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object o, String name, Object v) {
		try {
			field(o, name).set(o, v);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** A private field of the game or of the engine stand-in, found up the class chain. */
	private static Field field(Object o, String name) {
		// Searches from the runtime class upwards, so private fields declared in superclasses are
		// found too; the first class that declares the name wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * Works only for objects that have a field named children holding a List.
	 */
	static List<?> children(Object e) {
		return (List<?>) get(e, "children");
	}

	/** Every entity of the type under e, depth first. */
	static <T> List<T> find(Object e, Class<T> type) {
		List<T> out = new ArrayList<>();
		// Each child is added before its own descendants, which gives pre-order.
		for (Object c : children(e)) {
			if (type.isInstance(c)) out.add(type.cast(c));
			out.addAll(find(c, type));
		}
		return out;
	}

	/** The strings of every Text under e, depth first. */
	static List<String> texts(Object e) {
		List<String> out = new ArrayList<>();
		for (Object t : find(e, org.andengine.c.e.b_2.class)) out.add(get(t, "text").toString());
		return out;
	}
}
