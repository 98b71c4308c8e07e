/*
 * Writes a Trail's vertex data into the float array a_3, five floats per vertex: x and y at
 * offsets 0 and 1, a packed color at 2, and u and v at 3 and 4. Each update method fills only its
 * own slots for trail.getVertexCount() vertices and then calls e().
 */
package com.raldavo.wordninja;

import android.graphics.PointF;

import org.andengine.opengl.d.a_2;

public class SpriteVertexBuffer extends org.andengine.opengl.d.b implements SceneLifecycle {

	public SpriteVertexBuffer(org.andengine.opengl.d.e pVertexBufferManager,
			int pUsage, a_2 pDrawType,
			boolean pAutoDispose, org.andengine.opengl.d.a.c pVertexBufferAttributes) {
		super(pVertexBufferManager, pUsage, pDrawType, pAutoDispose,
				pVertexBufferAttributes);
	}
	
	@Override
	public void onUpdateColor(Trail trail) {
		final float[] bufferData = a_3;
		final float packedColor = trail.z().f();

		final int vertexCount = trail.getVertexCount();
		for (int i = 0; i < vertexCount; i++) {
			// Vertex i keeps its color at 5*i+2, so vertex 3 writes index 17.
			bufferData[i * 5 + 2] = packedColor;
		}
		e();
	}

	@Override
	public void onUpdateVertices(Trail trail) {
		final float[] bufferData = a_3;

		final int vertexCount = trail.getVertexCount();
		for (int i = 0; i < vertexCount; i++) {
			final PointF position = trail.getRenderPoint(i);
			bufferData[i * 5 + 0] = position.x;
			bufferData[i * 5 + 1] = position.y;
		}
		e();		
	}

	@Override
	public void onUpdateTextureCoordinates(Trail trail) {
		final float[] bufferData = a_3;
		final org.andengine.opengl.c.d.b texture = trail.getTexture();
		
		final float u1 = texture.f();
		final float u2 = texture.g();
		final float v1 = texture.h();
		final float v2 = texture.i();

		final int vertexCount = trail.getVertexCount();
		for (int i = 0; i < vertexCount; i++) {
			final PointF texCoord = trail.getTexCoord(i);
			// Each coordinate is only tested against 0: x of 0 selects texture.f() and anything
			// else texture.g(), so a coordinate of (0, 1) yields u1 and v2.
			bufferData[i * 5 + 3] = texCoord.x == 0 ? u1 : u2;
			bufferData[i * 5 + 4] = texCoord.y == 0 ? v1 : v2;
		}
		e();		
	}
}
