/*
 * Runs the slicing loop. Touches arrive through SliceTouchListener and start, extend and end one
 * SliceTrail per pointer id. onTouchMove tests each trail's stroke segments against the inner box
 * of every sprite in cutTargets, and splitSprite turns a struck sprite into two pieces that join
 * fallingPieces as Projectiles. Each frame a(dt) moves those pieces, drops the ones past the
 * bottom, and fires onLevelComplete once.
 */
package com.raldavo.wordninja;

import android.graphics.PointF;

import java.io.IOException;
import java.util.Vector;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.d.d;
import org.andengine.c.e.b_2;

public class SliceScene extends BaseScene {

	/**
	 * -1 means no level, and checkLevelComplete never fires while it stays so.
	 */
	int levelIndex = -1;
	Vector cutTargets = new Vector();
	Vector fallingPieces = new Vector();
	Vector touchTrails = new Vector();
	/**
	 * When true, a new touch is handled as a move at once, so a tap can cut without dragging.
	 */
	boolean continuousSlicing = false;
	private Vector slashSounds = new Vector();
	private org.andengine.a.c.a_2 cutSound;
	boolean soundEnabled = true;
	a_2 backLayer = new a_2();
	a_2 midLayer = new a_2();
	a_2 pieceLayer = new a_2();
	a_2 topLayer = new a_2();
	a_2 effectLayer = new a_2();
	a_2 streakLayer = new a_2();
	
	/**
	 * Set when the completion hook fires, so it runs at most once.
	 */
	private boolean levelDone = false;

	// True if segment p1-p2 crosses segment p3-p4; parallel segments never count
	private boolean segmentsIntersect(PointF p1, PointF p2, PointF p3, PointF p4) {
	    // r is the crossing point's parameter along p1-p2 and s along p3-p4; both within 0..1,
	    // ends included, puts the crossing on both segments. For example, (0,0)-(2,2) against
	    // (0,2)-(2,0) gives a denominator of -8 and numerators of -4, so r = s = 0.5 and the
	    // result is true; collinear overlapping segments also have a zero denominator and return
	    // false.
	    float numerator1 = (p1.y - p3.y) * (p4.x - p3.x) - (p1.x - p3.x) * (p4.y - p3.y);
	    float denominator = (p2.x - p1.x) * (p4.y - p3.y) - (p2.y - p1.y) * (p4.x - p3.x);
	    if (denominator != 0){
	    	float r = numerator1 / denominator;
	    	float numerator2 = ((p1.y - p3.y) * (p2.x - p1.x) - (p1.x - p3.x) * (p2.y - p1.y));
	    	float s = numerator2 / denominator;
	    
	    	if (r < 0 || r > 1 || s < 0 || s > 1) {
	    		return false;
	    	}
	    	return true;
	    }
	    
	    return false;
	}

	/**
	 * Replaces sprite with two pieces cut where the stroke from the trail's last point to (pX, pY)
	 * meets it: each piece gets fresh copies of the label box and text, both go to pieceLayer and
	 * fallingPieces, the sprite leaves cutTargets, and the unclamped ratio along the cut axis is
	 * returned.
	 */
	float splitSprite(d sprite, String label, org.andengine.opengl.a.a_2 font, SliceTrail trail, float pX, float pY, boolean flipLabel, float labelBoxY) {
		// A stroke of zero length would make slope 0/0 (NaN) and zero both velocities. Moving pY
		// by one gives the pieces a direction.
		if (pX == trail.lastX && pY == trail.lastY) {
			pY -= 1.0f;
		}
		
		// Points become fractions from u(), v() over d(), e(): with u() = 100, d() = 200 and pX =
		// 150, targetRatio is 0.25. Only the sign of slope is used later.
		float targetRatio = (pX - sprite.u()) / sprite.d();

		float splitRatio = (pY - sprite.v()) / sprite.e();
		float priorXRatio = (trail.lastX - sprite.u()) / sprite.d();
		float priorYRatio = (trail.lastY - sprite.v()) / sprite.e();

		float slope = (splitRatio - priorYRatio) / (targetRatio - priorXRatio);

		org.andengine.f.e.a.b("LastX: " + trail.lastX + " SpriteStartX: " + sprite.u() + " SpriteEndX: " + (sprite.u() + sprite.f()));
		// Last point within the sprite's inner horizontal bounds: split by the x ratio, otherwise by the y ratio
		if (trail.lastX > sprite.u() + (sprite.d() - sprite.f()) / 2 && trail.lastX < sprite.u() + sprite.d() - (sprite.d() - sprite.f()) / 2) {
			// Clamping to 0.25..0.75 keeps each piece at least a quarter: 0.1 becomes 0.25, so the
			// pieces get 0.25 and 0.75.
			float clampedRatio = Math.min(Math.max(targetRatio, 0.25f), 0.75f);
			ScaledDimensions piecePair = new ScaledDimensions(sprite.u(), sprite.v(), 0, 0, (int)sprite.d(), (int)sprite.e(), clampedRatio);
			pieceLayer.b(piecePair);
			d labelBox = new d(0, 0, sprite.o(), activity.L());
			labelBox.e(sprite.w(), sprite.x());
			b_2 label2 = new b_2(labelBox.d() / 2, labelBox.e() * labelBoxY, font, label, activity.L());
			if (flipLabel) {
				label2.e(sprite.w(), sprite.x());
			}
			label2.d(label2.u() - label2.d() / 2, label2.v() - label2.e() / 2);
			piecePair.b(labelBox);
			piecePair.b(label2);
			
			ClippedSprite cpair = new ClippedSprite(sprite.u(), sprite.v(), 0, 0, (int)sprite.d(), (int)sprite.e(), 1.0f - clampedRatio);
			pieceLayer.b(cpair);
			d labelBoxB = new d(0, 0, sprite.o(), activity.L());
			labelBoxB.e(sprite.w(), sprite.x());
			b_2 label2B = new b_2(labelBoxB.d() / 2, labelBoxB.e() * labelBoxY, font, label, activity.L());
			if (flipLabel) {
				label2B.e(sprite.w(), sprite.x());
			}
			label2B.d(label2B.u() - label2B.d() / 2, label2B.v() - label2B.e() / 2);
			
			cpair.b(labelBoxB);
			cpair.b(label2B);
			
			Projectile pr = new Projectile(piecePair, -30.0f);
			fallingPieces.add(pr);

			// Both pieces share half the stroke's y step, reversed, and get equal and opposite x
			// speeds: a stroke from (100,100) to (140,120) gives pr x -20, pr2 x +20, and both y
			// -10.
			pr.setVelocityY((trail.lastY - pY) / 2);
			pr.setVelocityX((trail.lastX - pX) / 2 * Math.signum(slope) * Math.signum(pY - trail.lastY));
			
			Projectile pr2 = new Projectile(cpair, -30.0f);
			fallingPieces.add(pr2);

			pr2.setVelocityY((trail.lastY - pY) / 2);
			pr2.setVelocityX((pX - trail.lastX) / 2 * Math.signum(slope) * Math.signum(pY - trail.lastY));
		}
		else {
			float clampedRatio = Math.min(Math.max(splitRatio, 0.25f), 0.75f);
			ScaledBox piecePair = new ScaledBox(sprite.u(), sprite.v(), 0, 0, (int)sprite.d(), (int)sprite.e(), clampedRatio);
			pieceLayer.b(piecePair);
			d labelBox = new d(0, 0, sprite.o(), activity.L());
			labelBox.e(sprite.w(), sprite.x());
			b_2 label2 = new b_2(labelBox.d() / 2, labelBox.e() * labelBoxY, font, label, activity.L());
			if (flipLabel) {
				label2.e(sprite.w(), sprite.x());
			}
			label2.d(label2.u() - label2.d() / 2, label2.v() - label2.e() / 2);
			
			piecePair.b(labelBox);
			piecePair.b(label2);
			
			ClippedSprite2 cpair = new ClippedSprite2(sprite.u(), sprite.v(), 0, 0, (int)sprite.d(), (int)sprite.e(), 1.0f - clampedRatio);
			pieceLayer.b(cpair);
			d labelBoxB = new d(0, 0, sprite.o(), activity.L());
			labelBoxB.e(sprite.w(), sprite.x());
			b_2 label2B = new b_2(labelBoxB.d() / 2, labelBoxB.e() * labelBoxY, font, label, activity.L());
			if (flipLabel) {
				label2B.e(sprite.w(), sprite.x());
			}
			label2B.d(label2B.u() - label2B.d() / 2, label2B.v() - label2B.e() / 2);
			
			cpair.b(labelBoxB);
			cpair.b(label2B);
			
			Projectile pr = new Projectile(piecePair, -30.0f);
			fallingPieces.add(pr);

			pr.setVelocityY((trail.lastY - pY) / 2);
			pr.setVelocityX((trail.lastX - pX) / 2 * Math.signum(slope) * Math.signum(pY - trail.lastY));
			
			Projectile pr2 = new Projectile(cpair, -30.0f);
			fallingPieces.add(pr2);

			pr2.setVelocityY((trail.lastY - pY) / 2);
			pr2.setVelocityX((pX - trail.lastX) / 2 * Math.signum(slope) * Math.signum(pY - trail.lastY));
			// The y fraction is returned here, so the result matches the axis that was cut.
			targetRatio = splitRatio;
		}
		// Dropping the sprite from cutTargets stops later moves from hitting it again.
		if (cutTargets.contains(sprite)){
			cutTargets.remove(sprite);
		}
		if (sprite.s() == pieceLayer) {
			pieceLayer.c(sprite);
		}

		if (soundEnabled) {
			cutSound.d();
		}
		return targetRatio;
	}
	
	@Override
	public void onLoad() {
		org.andengine.a.c.b.a("mfx/");
		
		// An IOException skips every load after it in the block and is only logged.
		try {
			slashSounds.add(org.andengine.a.c.b.a(activity.O(), activity, "slice0.mp3"));
			slashSounds.add(org.andengine.a.c.b.a(activity.O(), activity, "slice1.mp3"));
			slashSounds.add(org.andengine.a.c.b.a(activity.O(), activity, "slice2.mp3"));
			cutSound = org.andengine.a.c.b.a(activity.O(), activity, "sliced.mp3");
		}
		catch (IOException ex) {
			org.andengine.f.e.a.a(ex);
		}
	}

	@Override
	protected void a(float dt) {
		super.a(dt);
		
		// Moving pieces before the sweep and the check lets the last piece leaving trigger
		// completion in the same frame.
		updatePieces(dt);
		removeOffscreenPieces();
		checkLevelComplete();
		
	}
	
	void onPieceRemoved(a_2 entity) {
		
	}
	
	public SliceScene() {
		a(new SliceTouchListener(this));
		
		b(backLayer);
		
		b(midLayer);
		b(pieceLayer);
		b(topLayer);
		b(effectLayer);
		b(streakLayer);
	}
	
	public boolean isSliceHit(PointF p1, PointF p2, BoundsRect testBox) {
		// The four edge tests catch strokes that cross the boundary; a segment wholly inside
		// crosses no edge, so the last clause counts it when both ends are inside.
		return (segmentsIntersect(p1, p2, 
				new PointF(testBox.left, testBox.top),
				new PointF(testBox.left + testBox.width, testBox.top)) ||
				segmentsIntersect(p1, p2, 
						new PointF(testBox.left + testBox.width, testBox.top),
						new PointF(testBox.left + testBox.width, testBox.top + testBox.height)) ||
				segmentsIntersect(p1, p2, 
								new PointF(testBox.left + testBox.width, testBox.top + testBox.height),
								new PointF(testBox.left, testBox.top + testBox.height)) || 
				(segmentsIntersect(p1, p2, 
										new PointF(testBox.left, testBox.top + testBox.height),
										new PointF(testBox.left, testBox.top))) ||
			(testBox.contains(p1.x, p1.y) &&
					testBox.contains(p2.x, p2.y)));
	}
	
	public boolean canSplit(d sprite, SliceTrail trail, float pX, float pY) {
		return false;
	}

	@Override
	public void onUnload() {
		
	}
	
	@Override
	void onReady() {
		
	}
	
	void removeFallingPiece(a_2 entity) {
		// Iterating backwards lets matches be removed without skipping the next entry.
		for (int i = fallingPieces.size() - 1; i >= 0; i--) {
			if (((Projectile)fallingPieces.get(i)).getEntity() == entity) {
				fallingPieces.remove(i);
				
				org.andengine.f.e.a.b("Removed!!");
			}
		}
	}
	
	public void onTouchDown(org.andengine.input.a.a_2 touchEvent) {
		
		float pX = touchEvent.b();
		float pY = touchEvent.c();
		
		org.andengine.f.e.a.b("X: " + pX + " Y: " + pY);
		
		int secondaryTextureIndex = (int)(Math.random() * 5);
		org.andengine.opengl.c.d.b streakTexture = activity.getCachedTexture("gfx/streak_" + secondaryTextureIndex + ".png");
		Trail streak = new Trail(touchEvent.b(), touchEvent.c(), streakTexture, activity.L(), 50);
		streakLayer.b(streak);
		streak.autoSwing = true;
		streak.addTrailPoint(new PointF(pX, pY));

		// Cooldown 0 lets the trail's first long move play a slash sound.
		SliceTrail trail = new SliceTrail(this);
		trail.touchId = touchEvent.d();
		trail.lastX = touchEvent.b();
		trail.lastY = touchEvent.c();
		trail.streak = streak;
		trail.cooldown = 0;
		touchTrails.add(trail);
		if (continuousSlicing)
			onTouchMove(touchEvent);
	}
	
	public void onTouchMove(org.andengine.input.a.a_2 touchEvent) {
		
		float pX = touchEvent.b();
		float pY = touchEvent.c();
		
		d intersect = null;
		
		for (SliceTrail trail : (Vector<SliceTrail>)touchTrails) {
			if (trail.touchId == touchEvent.d()) {
				
				Trail streak = trail.streak;
				streak.addTrailPoint(new PointF(pX, pY));
				
				intersect = null;
				
				for (d sprite : (Vector<d>)cutTargets) {
					
					// Walk up the parent chain to get the sprite's scene position
					c_2 parent = sprite.s();
					float sceneX = sprite.u();
					float sceneY = sprite.v();
					while (parent != null) {
						sceneX += parent.u();
						sceneY += parent.v();
						parent = parent.s();
					}
					
					// The hit box is inset by half of d() - f() and e() - g() from the scene
					// position, with size f() by g().
					BoundsRect spriteBounds = new BoundsRect(this, sceneX + (sprite.d() - sprite.f()) / 2, sceneY + (sprite.e() - sprite.g()) / 2, sprite.f(), sprite.g());
					Vector points = streak.getTrail();
					int pointCount = points.size();
					// Each consecutive pair of streak points, shifted by the streak's u() and v(),
					// is tested, so a fast swipe crossing a sprite between two events still hits
					// it; the first hit ends both loops.
					for (int i = 0; i < pointCount - 1; i++) {
						PointF p1 = new PointF(((PointF)points.get(i + 1)).x + streak.u(), ((PointF)points.get(i + 1)).y + streak.v());
						PointF p2 = new PointF(((PointF)points.get(i)).x + streak.u(), ((PointF)points.get(i)).y + streak.v());
						
						if (isSliceHit(p1, p2, spriteBounds)) {
							intersect = sprite;
							break;
						}
					}
					if (intersect != null) {
						break;
					}
				}
				if (intersect != null && canSplit(intersect, trail, pX, pY)) {
					
					for (d sprite : (Vector<d>)cutTargets) {
						Projectile pr = new Projectile(sprite, -30.0f);
						fallingPieces.add(pr);
					}
					cutTargets.clear();
				}
				// A slash sound needs at least 100 in |dx| + |dy| and cooldown 0: (0,0) to (60,50)
				// gives 110 and plays. Playing sets cooldown to 4, and each other move lowers it
				// by one, so at least four moves pass before the next sound.
				if (Math.abs(trail.lastX - pX) + Math.abs(trail.lastY - pY) >= 100.0f && trail.cooldown == 0) {
					int soundIndex = (int)(Math.random() * slashSounds.size());
					((org.andengine.a.c.a_2)slashSounds.get(soundIndex)).d();
					trail.cooldown = 4;
				} else {
					trail.cooldown = Math.max(0, trail.cooldown - 1);
				}
				// The stored point gives the next move and splitSprite the stroke's previous
				// position.
				trail.lastX = pX;
				trail.lastY = pY;
			}
		}
	}
	
	void onLevelComplete() {
		
	}

	public void onTouchUp(org.andengine.input.a.a_2 touchEvent) {
		
		int trailCount = touchTrails.size();
		
		// Breaking right after the removal keeps the loop from reading past the shrunk vector.
		for (int i = 0; i < trailCount; i++) {
			SliceTrail trail = (SliceTrail)touchTrails.get(i);
			
			if (trail.touchId == touchEvent.d()) {
				trail.streak.markFinished();
				touchTrails.remove(i--);
				break;
			}
		}
	}
	
	void updatePieces(float dt) {
		
		for (Projectile pr : (Vector<Projectile>)fallingPieces) {
			pr.update(dt);
		}
	}
	
	@Override
	public void onDestroy() {
		for (org.andengine.a.c.a_2 sound : (Vector<org.andengine.a.c.a_2>)slashSounds) {
			this.activity.O().b(sound);
		}
		slashSounds.clear();
		this.activity.O().b(cutSound);
		cutSound = null;
	}
	
	void checkLevelComplete() {
		if (this.levelIndex != -1 && fallingPieces.size() == 0 && !this.levelDone) {
			this.levelDone = true;
			onLevelComplete();
		}
	}
	
	void removeOffscreenPieces() {
		for (int i = fallingPieces.size() - 1; i >= 0; i--) {
			Projectile pr = ((Projectile)fallingPieces.get(i));
			// Only pieces with negative getVelocityY() and v() past 480 are dropped;
			// onPieceRemoved sees the entity before A() is called on it.
			if (pr.getVelocityY() < 0 && pr.getEntity().v() > 480) {
				onPieceRemoved(pr.getEntity());
				fallingPieces.remove(i);
				pr.getEntity().A();
			}
		}
	}
}
