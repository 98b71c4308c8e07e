/*
 * On each click it adds one to WordSelectScene2.page, then updates the arrows and word labels and
 * plays the button sound.
 */
package com.raldavo.wordninja;

class PageDownListener implements ButtonClickListener{

	final WordSelectScene2 scene;
	
	PageDownListener(WordSelectScene2 scene){
		this.scene = scene;
	}
	@Override
	public void onButtonClicked(MenuButton button, float localX, float localY) {
		
		scene.page++;
		scene.updateArrows();
		scene.refreshWordLabels();
		scene.activity.playButtonSound();
	}

}
