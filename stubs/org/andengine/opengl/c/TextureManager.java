// Stand-in for AndEngine's TextureManager (only passed around).
package org.andengine.opengl.c;

public class TextureManager {}
