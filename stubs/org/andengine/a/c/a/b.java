// Stand-in for AndEngine's SoundReleasedException.
package org.andengine.a.c.a;

public class b extends RuntimeException {}
