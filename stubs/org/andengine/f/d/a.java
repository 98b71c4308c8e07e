// Stand-in for AndEngine's Color.
package org.andengine.f.d;

public class a {
	public static final a a = new a(1, 1, 1), b_3 = new a(0, 0, 0), c = new a(1, 0, 0), e = new a(0, 1, 0);
	public static final int B = 0xFFFFFFFF, C = 0xFF000000;
	private final float r, g, b, al;

	public a(float r, float g, float b) { this(r, g, b, 1); }
	public a(float r, float g, float b, float alpha) { this.r = r; this.g = g; this.b = b; al = alpha; }

	private static int ch(float v) { return (int) (v * 255) & 0xFF; }
	// ABGR packed int
	public int e() { return ch(al) << 24 | ch(b) << 16 | ch(g) << 8 | ch(r); }
	public float f() { return Float.intBitsToFloat(e() & 0xFEFFFFFF); }
	// ARGB packed int
	public int g() { return ch(al) << 24 | ch(r) << 16 | ch(g) << 8 | ch(b); }
}
