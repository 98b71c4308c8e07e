// Stand-in for AndEngine's MusicManager and SoundManager: master volume and the live music or sounds.
package org.andengine.a;

import java.util.ArrayList;
import java.util.List;

public class AudioManager {
	public interface Entity { void h(); } // h() releases

	private final List<Entity> live = new ArrayList<>();
	private float volume = 1;

	/**
	 * Only stores the value; AndEngine also passes a new master volume to every live entity.
	 */
	public void a(float v) { volume = v; }
	public float a() { return volume; }
	public boolean b(Entity x) { return live.remove(x); }
	public void add(Entity x) { live.add(x); }
	public void release() {
		for (Entity x : new ArrayList<>(live)) x.h();
		live.clear();
	}
}
