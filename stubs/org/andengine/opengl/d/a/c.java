// Stand-in for AndEngine's VertexBufferObjectAttributes (no GL: nothing to describe).
package org.andengine.opengl.d.a;

public class c {}
