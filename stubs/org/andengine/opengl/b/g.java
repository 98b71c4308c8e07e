// Stand-in for AndEngine's ShaderProgram (no GL program).
package org.andengine.opengl.b;

public class g {}
