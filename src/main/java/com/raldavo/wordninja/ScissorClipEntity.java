package com.raldavo.wordninja;

import android.opengl.GLES20;

import org.andengine.c.a_2;

public class ScissorClipEntity extends a_2 {

    float clipX, clipY;
    int clipWidth, clipHeight;

    /**
     * A scissor clip operates by using OpenGL's glScissor function to clip the children within the bounds of this
     * entity. The clipping area is defined by the x/y parameters for the upper left, plus the width & height. Any
     * children (previously and in the future added) will be clipped to those bounds.
     * 
     * Take care where the clip bounds lie and that they do not exceed the screen!
     * 
     * @param x
     *            The x position of the clipping entity.
     * @param y
     *            The y position of the clipping entity.
     * @param clipX
     *            The x position for the clipping bounds
     * @param clipY
     *            The y position for the clipping bounds
     * @param width
     *            The width of the clip bounds
     * @param height
     *            The height of the clip bounds
     */
    public ScissorClipEntity(float x, float y, float clipX, float clipY, int width, int height) {
        super(x, y); // transformation is not applied to anything in this class but we need it for child transforms.
        this.clipX = clipX;
        this.clipY = clipY;
        setClipWidth(width);
        setClipHeight(height);
    }

    int getClipWidth() {
        return clipWidth;
    }

    void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    int getClipHeight() {
        return clipHeight;
    }

    void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    @Override
    protected void d(org.andengine.opengl.util.e pGLState, org.andengine.b.a.a_2 pCamera) {

        // number of drawable pixels per GL unit
        float screenWidthToObjectWidth = pCamera.o() / pCamera.e();
        float screenHeightToObjectHeight = pCamera.p() / pCamera.f();

        // Translate clipping coords to screen coords
        float[] fClipXY = f(this.clipX, this.clipY);
        // With 2 pixels per unit, a clip point of (10, 15) maps to (20, 30) and a width of 100
        // spans 200 pixels. The int casts truncate, so 20.9 becomes 20.
        float x = fClipXY[0] * screenWidthToObjectWidth;
        float y = fClipXY[1] * screenHeightToObjectHeight;
        float scissorWidth = screenWidthToObjectWidth * (float) getClipWidth();
        // Height is truncated here, before the flip, so scissorY and the scissor height use the
        // same whole number.
        int scissorHeight = (int) (screenHeightToObjectHeight * (float) getClipHeight());
        
        // Flip clip y axis
        int scissorY = pCamera.p() - scissorHeight - (int) y;

        // OpenGL scissor y counts from the bottom, hence the flip. With p() 960, height 200 and y
        // 100, scissorY is 660.
        pGLState.o();
        {
            pGLState.a();
            {
                // glScissor takes integer values for x, y, width and height
                GLES20.glScissor((int) x, scissorY, (int) scissorWidth, scissorHeight);
                // Children draw between a() and b(), nested inside o() and p(), and each pair must
                // stay balanced.
                super.d(pGLState, pCamera);
            }
            pGLState.b();
        }
        pGLState.p();
    }
}
