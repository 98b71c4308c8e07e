package com.raldavo.wordninja;

import org.andengine.c.a_2;

/**
 * An entity with vertical and horizontal velocity and optional acceleration. This
 * class takes an entity (rectangle/sprite) as parameter, and provides an update
 * method to update the position of the entity.
 */
public class Projectile extends a_2 {
	private float velocityX = 0.0f;
	private float velocityY = 0.0f;
	private float accelerationX = 0.0f;
	private float gravity = -10.0f;
	private a_2 entity = null;

	public Projectile(a_2 pEntity) {
		this(pEntity, -10.0f);
	}

	public Projectile(a_2 pEntity, float pGravity) {
		entity = pEntity;
		gravity = pGravity;
	}

	public a_2 getEntity() {
		return entity;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public void update(float pDeltaTimeSeconds) {
		// Time is scaled by 5; at dt 0.1, dtRatio is 0.5 and default gravity lowers velocityY by
		// 5.
		float dtRatio = pDeltaTimeSeconds * 5.0f;
		// Positions move with the velocities from before this step; velocities change only after.
		entity.f(entity.u() + velocityX * dtRatio);
		entity.g(entity.v() - velocityY * dtRatio);
		velocityX += accelerationX * dtRatio;
		velocityY += gravity * dtRatio;
	}

	public void setVelocityY(float pVelocityY) {
		velocityY = pVelocityY;
	}

	public void setVelocityX(float pVelocityX) {
		velocityX = pVelocityX;
	}
}
