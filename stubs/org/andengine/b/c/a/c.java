// Stand-in for AndEngine's RatioResolutionPolicy (the view fills its window).
package org.andengine.b.c.a;

public class c {
	/**
	 * Both ratios are ignored; AndEngine's policy sizes the view to keep this aspect ratio.
	 */
	public c(float w, float h) {}
}
