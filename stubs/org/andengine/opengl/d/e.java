// Stand-in for AndEngine's VertexBufferObjectManager (only passed around).
package org.andengine.opengl.d;

public class e {}
