/*
 * Swipe trail that stores touch points newest-first in trailPoints and turns them into a tapering
 * strip of render points and texture coordinates, which the SceneLifecycle buffer draws as a
 * triangle strip. addTrailPoint shifts each position by u() and v(), fills long jumps with evenly
 * spaced points, caps the list at maxTrailLength and calls recomputeRope. Each update runs a
 * fixed-step accumulator that drops the oldest point once per step. It does so while dragging with
 * points, or once autoSwing is set and the trail has been drawn. When fewer than three points
 * remain the trail resets, and a trail marked finished passes a CallbackRunnable to the activity's
 * a method. Nothing is drawn below three points, and the first draw sets drawReady.
 */
package com.raldavo.wordninja;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.Vector;

import org.andengine.opengl.b.b_2;
import org.andengine.opengl.d.a_2;

/**
 * Represents a trail graphic that can be rendered to a VertexBufferObject.
 */

public class Trail extends org.andengine.c.c.d {
	// ===========================================================
	// Constants
	// ===========================================================

	// Prepare the vertex attributes (like a Java version of a
	// vertex buffer description file)
	public static final org.andengine.opengl.d.a.c VERTEX_ATTRIBUTES = new org.andengine.opengl.d.a.d(3)
			.a(0, "a_position", 2, GLES20.GL_FLOAT, false)
			.a(1, "a_color", 4, GLES20.GL_UNSIGNED_BYTE, true)
			.a(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false)
			.a();
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	Vector renderPoints = new Vector();
	/**
	 * Parallel to renderPoints: both are presized in the constructor and afterwards only
	 * overwritten by index, so index i of one always belongs with index i of the other.
	 */
	Vector texCoords = new Vector();
	/**
	 * Sampled positions, newest at index 0 and oldest at the end; addTrailPoint caps the size at
	 * maxTrailLength and trimTrail removes from the end.
	 */
	Vector trailPoints = new Vector();
	int maxTrailLength;
	protected final org.andengine.opengl.c.d.b texture;
    /**
     * Receives the vertex, color and texture-coordinate updates, and makes the buffer calls around
     * each draw.
     */
    protected final SceneLifecycle trailBuffer;
    /**
     * Half-width of the strip at the newest point; recomputeRope narrows it linearly toward the
     * oldest point.
     */
    double segmentLength;
    boolean dragging;
    boolean drawReady;
    boolean autoSwing;
    boolean finished;
    
    //Time of one fixed step of the trail shrinking
    static private double STEP_TIME = 1.0f/120.0f;
    /**
     * A move at least this far from the newest point is split into evenly spaced points instead of
     * being added as one.
     */
    private static double MIN_SEGMENT_LENGTH = 10;
    double stepInterval;
    /**
     * Elapsed seconds not yet consumed as whole steps, carried from one update to the next.
     */
    double accumulator;

    // ===========================================================
 	// Constructors
 	// ===========================================================
    
    public Trail( final float pX, final float pY, final org.andengine.opengl.c.d.b pTexture,
            final SceneLifecycle pSpriteVertexBuffer, final org.andengine.opengl.b.g pShaderProgram , int _maxTrailLength) {

        super(pX, pY, pShaderProgram );
        maxTrailLength = _maxTrailLength;
        texture = pTexture;
        
        trailBuffer = pSpriteVertexBuffer;
        
        segmentLength = 5.0;
        
        // The 2n+5 slots exceed the 2n-2 vertices a full trail draws; e.g. maxTrailLength 10 gives
        // 25 slots, of which at most 18 are drawn.
        for(int i = 0; i < maxTrailLength*2 +5 ; i ++) {
        	renderPoints.add(new PointF(0,0));
        	texCoords.add(new PointF(0,0));
        }
        
        // Index 0 is the tip vertex; recomputeRope never rewrites its texture coordinate, so this
        // value stays for the trail's life.
        texCoords.set(0, new PointF(0, 0.5f));
        
        dragging = false;
        
        this.stepInterval=STEP_TIME;
        this.accumulator=0;
        
        // Pushes the placeholder geometry, color and texture coordinates to the buffer before any
        // real point exists.
        d(true);
        a( pTexture );
        updateVertices();
        j();
        
        updateTextureCoordinates();
    }
    
    public Trail(final float pX, final float pY, final org.andengine.opengl.c.d.b pTexture, final org.andengine.opengl.d.e pVertexBuffer, int _maxTrailLength) {
        // Chains through the next two constructors, which supply a shader from b_2.a() and a
        // SpriteVertexBuffer sized for this trail.
        this(pX, pY, pTexture, pVertexBuffer, a_2.STATIC, _maxTrailLength);
    }

    public Trail(final float pX, final float pY, final org.andengine.opengl.c.d.b pTexture, final org.andengine.opengl.d.e pVertexBuffer, final a_2 pDrawType, int _maxTrailLength) {
        this(pX, pY, pTexture, pVertexBuffer, pDrawType, b_2.a(), _maxTrailLength);
    }

    public Trail(final float pX, final float pY, final org.andengine.opengl.c.d.b pTexture, final org.andengine.opengl.d.e pVertexBuffer, final a_2 pDrawType, final org.andengine.opengl.b.g pShaderProgram, int _maxTrailLength) {
        // The buffer gets five values for each of the n*2+5 vertex slots that renderPoints and
        // texCoords hold.
        this(pX, pY, pTexture, new SpriteVertexBuffer(pVertexBuffer, (_maxTrailLength*2 + 5)*5, pDrawType, true, VERTEX_ATTRIBUTES),  pShaderProgram, _maxTrailLength);
    }
    
    // ===========================================================
    // Getter & Setter
    // ===========================================================
    
    double angleOf(PointF vec) {
    	// Full-circle angle: atan alone gives only (-π/2, π/2), so π is added for negative x; e.g.
    	// (-1,1) gives -π/4+π = 3π/4. The axis cases avoid dividing by zero.
    	double angle = 0;
    	if(vec.x == 0 && vec.y == 0) {
    		angle = 0;
    	} else if (vec.x == 0) {
    		if(vec.y > 0) angle = Math.PI/2;
    		else angle = -Math.PI/2;
    	} else if (vec.y == 0 && vec.x<0) {
    		angle = -Math.PI;
    	}
    	else {
    		angle = Math.atan(vec.y / vec.x);
    		if( vec.x < 0 ) angle += Math.PI;
    	}
    	return angle;
    }
    double distance(PointF p, PointF q) {
    	return Math.sqrt( Math.pow(p.x-q.x, 2) + Math.pow(p.y-q.y, 2));
    }
    
    public int getVertexCount(){
    	// One tip vertex, a left/right pair for each of the first n-2 points, and one end vertex:
    	// 1+2(n-2)+1 = 2n-2, so 5 points draw 8 vertices.
    	return trailPoints.size()*2 - 2;
    }
    public PointF getRenderPoint(int index){
    	return (PointF)renderPoints.get(index);
    }
    public PointF getTexCoord(int index){
    	return (PointF)texCoords.get(index);
    }
    
    PointF rotatePoint(PointF p, PointF pivot, double rads) {
    	// Moves p so that pivot is the origin, applies the rotation by rads, then moves it back.
    	PointF rotated = new PointF(
    			(float)(Math.cos(rads) * (p.x-pivot.x) - Math.sin(rads) * (p.y-pivot.y) + pivot.x),
    			(float)(Math.sin(rads) * (p.x-pivot.x) + Math.cos(rads) * (p.y-pivot.y) + pivot.y));
    	return rotated;
    }
    
    PointF computeLeftPoint(PointF current, PointF head, float span, PointF leftPrev, PointF rightPrev) {
    	// Places a point one segment length ahead of current, offset by +span as if the segment
    	// ran along +x, then rotates it about current by the segment's angle. E.g. current (0,0),
    	// head (0,10) and span 5 give (10,5), which rotates by π/2 to (-5,10).
    	double dist = distance(current, head);
    	double radians = angleOf(subtract(head, current));
    	PointF leftPoint = new PointF((float)(dist + current.x), current.y + span);
    	return rotatePoint(leftPoint, current, radians);
    }
    
    PointF computeRightPoint(PointF current, PointF head, float span, PointF leftPrev, PointF rightPrev) {
    	// Mirror of computeLeftPoint with the offset at -span, so the pair lies 2*span apart; the
    	// same example gives (5,10).
    	double dist = distance(current, head);
    	double radians = angleOf(subtract(head, current));
    	PointF rightPoint = new PointF((float)(dist + current.x), current.y - span);
    	return rotatePoint(rightPoint, current, radians);
    }
    
    PointF subtract(PointF p, PointF q) {
		return new PointF(p.x-q.x, p.y-q.y);
	}
    
    public Vector getTrail() {
    	return trailPoints;
    }
    
   
    void addTrailPoint(PointF pos) {
    	// Cleared on every add and reset, and set again only when the trail is drawn.
    	drawReady = false;
    	if(!dragging) {
	    	PointF newPos = new PointF(pos.x-u(), pos.y-v());
	    	
	    	// A first point is stored without calling recomputeRope, because recomputeRope reads
	    	// index 1 and needs a second point.
	    	if(trailPoints.size() == 0) {
		    	// Simply add points
		    	trailPoints.add(0, newPos);
		    }
		    else {
		    	PointF lastPos = (PointF)trailPoints.get(0);
		    	if( distance(newPos, lastPos) < MIN_SEGMENT_LENGTH ) {
		    		// Short move: add the point directly
		    		trailPoints.add(0, newPos);
		    		// Only one point was added, so dropping one oldest point restores the cap.
		    		if(trailPoints.size() > maxTrailLength)
		    			trailPoints.remove(trailPoints.size()-1);
		    	} else {
		    		// Long move: fill the gap with evenly spaced points
		    		int intDist = (int)(distance(newPos, lastPos)/MIN_SEGMENT_LENGTH)-1;
		    		// The net count is floor(d/MIN_SEGMENT_LENGTH)+1, ending exactly at newPos. A
		    		// 25-unit move gives 2-1+2 = 3 points, at 1/3, 2/3 and the full way.
		    		intDist+=2;
		    		PointF jump = subtract(newPos, lastPos);
		    		jump.x *= 1.0f/(intDist);
		    		jump.y *= 1.0f/(intDist);
		    		for(int i = 1; i <= intDist; i++) {
		    			// Inserting at index 0 for rising i leaves the point nearest newPos first,
		    			// keeping the newest-first order.
		    			trailPoints.add(0, new PointF(lastPos.x + jump.x*i, lastPos.y + jump.y*i) );
		    		}
		    		// A loop is needed here because a long jump can overshoot the cap by many
		    		// points.
		    		while(trailPoints.size()>maxTrailLength)
		    			trailPoints.remove(trailPoints.size()-1);
		    	}
		    	recomputeRope();
		    }
    	}
	}
    
    @Override
    public org.andengine.opengl.d.c l() {
		// Hands the base class the same SceneLifecycle that getBuffer returns.
		return getBuffer();
    }

    public org.andengine.opengl.c.d.b getTexture() {
    	return texture;
    }

    public void markFinished(){
    	finished = true;
    }
    
    public SceneLifecycle getBuffer() {
        return trailBuffer;
    }
    
    @Override
    public void h() {
        super.h();
        a(this.getTexture().c());
    }
    // ===========================================================
    // Method for/from SuperClass/Interfaces
    // ===========================================================
    
    protected void updateVertices() {
        // recomputeRope calls this and the next two hooks in this order after every geometry
        // change.
        this.trailBuffer.onUpdateVertices(this);
    }

    @Override
    protected void j() {
        this.trailBuffer.onUpdateColor(this);
    }

    protected void updateTextureCoordinates() {
        this.trailBuffer.onUpdateTextureCoordinates(this);
    }
    
    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    protected void a(final float pSecondsElapsed) {
        super.a(pSecondsElapsed);
    	
        this.accumulator += pSecondsElapsed;

        // Number of fixed steps due, with the elapsed time rounded to whole frames
        int steps = (int)(0.01666666753590107*Math.round(this.accumulator/0.01666666753590107)/this.stepInterval);
        // Only whole steps are subtracted, so the remainder carries into the next update.
        this.accumulator -= steps * this.stepInterval;
        
        for(int i = 0; i < steps; i++) {
        	// After a reset, trailPoints is empty and dragging and drawReady are false, so any
        	// remaining steps in this update do nothing.
        	if( dragging && trailPoints.size() > 0 ||
        			(autoSwing && drawReady) ) {
        		trimTrail(1);
        		// Below three points b() draws nothing, so the remaining points are dropped
        		// through reset.
        		if(trailPoints.size() < 3) {
        			reset();
        			if(finished){
        				break;
        			}
        		}
        	}
        }
    }

    
    void recomputeRope() {
    	// Needs at least two points because it reads index 1. Callers keep this: addTrailPoint
    	// calls it only once a second point exists, and trimTrail only above two.
    	renderPoints.set(0, trailPoints.get(0));
    	PointF current = (PointF)renderPoints.get(0);
    	PointF head = (PointF)trailPoints.get(1);
    	
    	// With segmentLength 5 and 10 points, the half-widths run 5, 4.5, 4, … toward the tail.
    	double reducedSegment = segmentLength/trailPoints.size();
    	
    	// Compute the points of the quads on the borders of each segment
    	int i = 0;
    	while(i < trailPoints.size()-2) {
    		renderPoints.set(i*2+1,
    				computeLeftPoint(current, head, (float)(segmentLength-i*reducedSegment),
    						(PointF)renderPoints.get(i*2+1), (PointF)renderPoints.get(i*2+2)));
    		renderPoints.set(i*2+2,
    				computeRightPoint(current, head, (float)(segmentLength-i*reducedSegment),
    						(PointF)renderPoints.get(i*2+1), (PointF)renderPoints.get(i*2+2)));
    		
    		// Side vertices use texture column 0.5, with the left vertex at 1 and the right at 0.
    		texCoords.set(2*i+1, new PointF(0.5f,1));
			texCoords.set(2*i+2, new PointF(0.5f,0));
			
    		current = head;
    		// Pre-increment moves i before indexing, so head is always the point after the new
    		// current; when i reaches size-2, head is the oldest point, which becomes the end
    		// vertex.
    		head = (PointF)trailPoints.get(++i+1);
    	}
    	
    	// The pair next to the tip is moved to column 0.25, between the tip's 0 and the middle
    	// 0.5. For a two-point trail, index 1 is then overwritten by the end vertex below.
    	texCoords.set(1, new PointF(0.25f, 1));
    	texCoords.set(2, new PointF(0.25f, 0));
    	
    	// Final point
    	renderPoints.set(trailPoints.size()*2-3, head);
    	// The end vertex sits at index 2n-3, the last of the 2n-2 counted by getVertexCount.
    	texCoords.set(trailPoints.size()*2-3, new PointF(0.75f, 0.5f));
    	
    	// Push the new geometry to the vertex buffer
    	updateVertices();
    	j();
    	updateTextureCoordinates();
    }
    
    void trimTrail(int trim) {
    	// Removes up to trim points from the oldest end and stops early on an empty list; with two
    	// or fewer left, the geometry is not recomputed.
    	while(trailPoints.size()>0 && trim>0) {
    		trailPoints.remove(trailPoints.size()-1);
    		trim--;
    	}
    	if(trailPoints.size()>2)
    		recomputeRope();
    }

    void reset() {
    	// Clearing drawReady keeps autoSwing from trimming until the trail is drawn again.
    	trailPoints.clear();
    	drawReady = false;
    	dragging = false;
    	// Only a finished trail detaches itself on reset.
    	if( finished )
    		WordNinjaActivity.getInstance().a(new CallbackRunnable( this ) );
    }
    
	@Override
	protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		super.a_(pGLState, pCamera);
		
        getTexture().c().d(pGLState);
        // This buffer call before drawing is paired with trailBuffer.b in c(), which runs after
        // drawing.
        trailBuffer.a(pGLState, r);
	}

	@Override
	protected void b(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
		if(trailPoints!=null)
		if(trailPoints.size()>=3){
	        drawReady=true;
	        trailBuffer.a(GLES20.GL_TRIANGLE_STRIP, getVertexCount());
		}
	}

	@Override
	protected void c(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {
        trailBuffer.b(pGLState, r);
		super.c(pGLState, pCamera);
	}
	
    @Override
    public boolean a(final float pX, final float pY) {
        return false;
    }

}
