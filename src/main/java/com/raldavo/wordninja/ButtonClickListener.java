/*
 * MenuButton calls onButtonClicked with itself and the touch-local coordinates; the pause-menu
 * listeners implement it.
 */
package com.raldavo.wordninja;

public interface ButtonClickListener {
	void onButtonClicked(MenuButton button,
			float pTouchAreaLocalX, float pTouchAreaLocalY);
}
