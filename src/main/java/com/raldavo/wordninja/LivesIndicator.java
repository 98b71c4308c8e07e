/*
 * Builds four life sprites from gfx/life_0.png to gfx/life_3.png at construction; setLife passes
 * the chosen one to b and the previously chosen one to c.
 */
package com.raldavo.wordninja;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public class LivesIndicator extends a_2 {

	private List lifeSprites = new ArrayList();
	/**
	 * -1 means no sprite has been chosen yet, so the first setLife has nothing to pass to c.
	 */
	private int currentLife = -1;
	private WordNinjaActivity activity = WordNinjaActivity.getInstance();

	public LivesIndicator() {
	    for (int i=0; i<4; i++) {
	        createLifeSprite(i);
	    }
	}
	
	private void createLifeSprite(int i) {
        org.andengine.c.d.d lifeSprite = new org.andengine.c.d.d(0, 0,
                activity.getCachedTexture("gfx/life_" + i + ".png"),
		        activity.L());
        lifeSprites.add(lifeSprite);
	}

	public void setLife(int life) {
	    if (currentLife != life) {
	        if (currentLife >= 0 && currentLife < lifeSprites.size()) {
    	        c((c_2)lifeSprites.get(currentLife));
	        }
	        currentLife = life;
	        // life must be 0 to 3, because lifeSprites.get throws for any other index.
	        b((org.andengine.c.d.d)lifeSprites.get(life));
	        org.andengine.f.e.a.b("ATTACH!!");
        }
	}
}
