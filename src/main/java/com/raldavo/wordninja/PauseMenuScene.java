/*
 * Pause overlay scene that passes true to its a and d and draws bg_pause.png. It places resume,
 * retry and main-menu MenuButtons at y 153 and x 225, 360 and 495. Each button gets a listener
 * holding this scene, and the listeners act on the GameScene stored in game. The unload, ready and
 * destroy hooks do nothing.
 */
package com.raldavo.wordninja;

import org.andengine.c.c_2;

public class PauseMenuScene extends BaseScene {
	/**
	 * Set only in the constructor; the resume, retry and main-menu handlers reach the game through
	 * it, so it must be non-null before any click.
	 */
	GameScene game;
	public PauseMenuScene(GameScene game) {
		this.game = game;
	}

	@Override
	public void onLoad() {
		this.a(true);
		this.d(true);
		
		c_2 background = activity.createSprite(0, 0, "gfx/bg_pause.png");
		this.b(background);
		
		MenuButton resumeButton = new MenuButton(
				225, 153, activity.getCachedTexture("gfx/resume_button.png"),
				activity.getVertexBufferObjectManager(),
				new ResumeListener(this));
		// Each button is passed to both b and a; the cast picks b's entity overload.
		this.b((c_2) resumeButton);
		this.a(resumeButton);
		
		MenuButton retryButton = new MenuButton(
				360, 153, activity.getCachedTexture("gfx/retry_button.png"),
				activity.getVertexBufferObjectManager(),
				new RetryListener(this));
		this.b((c_2) retryButton);
		this.a(retryButton);
		
		MenuButton mainMenuButton = new MenuButton(
				495, 153, activity.getCachedTexture("gfx/mainmenu_button.png"),
				activity.getVertexBufferObjectManager(),
				new MainMenuListener(this));
		this.b((c_2) mainMenuButton);
		this.a(mainMenuButton);
	}

	@Override
	public void onUnload() {
		
	}

	@Override
	void onReady() {
		
	}

	@Override
	public void onDestroy() {
		
	}
}
