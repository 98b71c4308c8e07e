/*
 * Passes its position, relative offset and clip size to ScissorClipEntity, then adds a
 * moving_light.png sprite created at (200, 100) through b. The sprite gets one modifier: three j
 * modifiers with first arguments 3, 2 and 1 and a b of 3, nested in o and then i. width and height
 * feed the j arguments, so the sprite's path depends on the clip size that ModeSelectScene2 passes
 * in.
 */
package com.raldavo.wordninja;

public class MovingLight extends ScissorClipEntity {
	public MovingLight(float x, float y, float relX, float relY,
			int width, int height) {
		super(x, y, relX, relY, width, height);
		
		org.andengine.c.d.d movingLight = WordNinjaActivity.getInstance().createSprite(200, 100, "gfx/moving_light.png");
		b(movingLight);
		
		org.andengine.c.a.j action1 = new org.andengine.c.a.j(3f, width, -100, height, -100);
		org.andengine.c.a.j action2 = new org.andengine.c.a.j(2f, -200, width, height, -100);
		org.andengine.c.a.j action3 = new org.andengine.c.a.j(1f, -100, width, height/2, -100);
		org.andengine.c.a.i action = new org.andengine.c.a.i(
				new org.andengine.c.a.o(action1, action2, action3, 
						new org.andengine.c.a.b(3f)));
		movingLight.a(action);
	}
}
