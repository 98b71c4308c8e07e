// Stand-in for AndEngine's PositionColorTextureCoordinatesShaderProgram (no GL program).
package org.andengine.opengl.b;

public class b_2 extends g {
	private static final b_2 INSTANCE = new b_2();

	public static g a() { return INSTANCE; }
}
