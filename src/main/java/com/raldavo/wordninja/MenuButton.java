/*
 * Sprite button that turns touch events into NORMAL, PRESSED and DISABLED states and fires its
 * ButtonClickListener once per completed press. The hit test a(pX, pY) filters by q() and by
 * touchBounds when set, then defers to the superclass. The touch handler reuses that test to
 * cancel a press that leaves the button. Every handled touch returns consumesTouches, which starts
 * true.
 */
package com.raldavo.wordninja;

import android.graphics.Rect;

import org.andengine.input.a.a_2;

public class MenuButton extends org.andengine.c.d.d {
	private ButtonState state;
	private boolean enabled = true;
	private boolean consumesTouches = true;
	private Rect touchBounds = null;
	private ButtonClickListener clickListener;

	public MenuButton(float pX, float pY,
			org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject,
			ButtonClickListener clickListener) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.clickListener = clickListener;
		setState(ButtonState.NORMAL);
	}
	private void setState(ButtonState state) {
		this.state = state;
		if(this.state == ButtonState.NORMAL) {
			this.j(1.0f);
		} else if(this.state == ButtonState.PRESSED) {
			this.j(0.8f);
		} else if(this.state == ButtonState.DISABLED) {
			this.j(1.0f);
		}
	}
	public boolean isEnabled() {
		return enabled;
	}
	@Override
	public boolean a(float pX, float pY) {
		if(!this.q()) return false;
		if(touchBounds != null) {
			// Coordinates are truncated to int, and Rect.contains includes left and top but
			// excludes right and bottom, so a touch at x equal to right is rejected.
			if(!touchBounds.contains((int)pX, (int)pY)) {
				return false;
			}
		}
		return super.a(pX, pY);
	}
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A disabled button never reaches the click branch, whatever the event.
		if(!isEnabled()) {
			setState(ButtonState.DISABLED);
		} else if(pSceneTouchEvent.f()) {
			setState(ButtonState.PRESSED);
		} else if(pSceneTouchEvent.i() ||
				!this.a(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
			setState(ButtonState.NORMAL);
		} else if(pSceneTouchEvent.g()) {
			// Only a button still PRESSED fires, so a g() without an earlier f() on this button
			// does nothing.
			if(state == ButtonState.PRESSED) {
				setState(ButtonState.NORMAL);
				if(clickListener != null) {
					clickListener.onButtonClicked(this,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		}
		return consumesTouches;
	}
}
