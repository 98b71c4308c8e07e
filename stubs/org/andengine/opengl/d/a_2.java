// Stand-in for AndEngine's DrawType.
package org.andengine.opengl.d;

/**
 * Only STATIC exists here, while AndEngine also has DYNAMIC and STREAM.
 */
public enum a_2 { STATIC }
