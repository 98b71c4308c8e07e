/*
 * The three states MenuButton switches between; NORMAL and DISABLED pass 1.0 to j, and PRESSED
 * passes 0.8.
 */
package com.raldavo.wordninja;

public enum ButtonState {
	NORMAL,
	PRESSED, 
	DISABLED
};
