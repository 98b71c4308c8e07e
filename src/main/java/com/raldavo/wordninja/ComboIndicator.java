/*
 * Loads six frames from gfx/combo_1.png through gfx/combo_6.png at construction and keeps one of
 * them attached at a time. setCombo detaches the current frame, attaches the frame for the new
 * level and records it as activeFrame. It does all this only when the level actually changes.
 * Reaching level 6 also runs startPulse on the newly attached frame.
 */
package com.raldavo.wordninja;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;

public class ComboIndicator extends a_2{
	
	private List comboFrames = new ArrayList();
	private org.andengine.c.d.d activeFrame = null;
	/**
	 * The starting value of -1 matches no valid level, so the first setCombo call with any value
	 * from 1 to 6 always swaps frames.
	 */
	private int currentCombo = -1;
	
	private WordNinjaActivity activity;
	
	public ComboIndicator(){
		activity = WordNinjaActivity.getInstance();
		
		for (int i =1; i <=6; i++)
			loadComboFrame(i);
	}
	
	private void loadComboFrame(int comboLevel){
		org.andengine.c.d.d frame = new org.andengine.c.d.d(0, 0, activity.getCachedTexture("gfx/combo_" + comboLevel + ".png"), activity.L());		
		comboFrames.add(frame);	
	}

	// endless fade out / fade in plus a one-off scale down
	public void startPulse(){
		activeFrame.a(new org.andengine.c.a.i(new org.andengine.c.a.o(new org.andengine.c.a.a(0.5f, 1, 0), 
						new org.andengine.c.a.a(0.5f, 0, 1))));
		activeFrame.a(new org.andengine.c.a.n(0.4f, 5, 1));
	}
	
	public void setCombo(int comboLevel){
		if (currentCombo != comboLevel){
			if (activeFrame != null){
				activeFrame.B();
				c(activeFrame);	
			}
			
			currentCombo = comboLevel;
			// Levels map to list indexes one lower, so 1 picks index 0 and 6 picks index 5; a
			// level outside 1 to 6 makes get throw IndexOutOfBoundsException.
			org.andengine.c.d.d frame = (org.andengine.c.d.d) comboFrames.get(comboLevel-1);	
			b(frame);
			activeFrame = frame;
			
			org.andengine.f.e.a.b("ATTACH!!");
			if (currentCombo == 1)
				activeFrame.b(false);
			else
				activeFrame.b(true);
			
			if (currentCombo == 6)
				startPulse();
		}
	}
}
