/*
 * A sprite button with a text label; when its a callback fires, it opens an InputDialogTask on the
 * UI thread and passes itself, so the dialog can read the title, message, activity and password
 * mode. OK in that dialog calls setText and then menu.saveName, so the label and the stored text
 * change together before saving.
 */
package com.raldavo.wordninja;

import org.andengine.c.d.a_2;
import org.andengine.c.e.b_2;

public class TextInputButton extends a_2 implements org.andengine.c.d.b {

    private boolean passwordMode;
    /**
     * Null until setText is first called, so getText returns null before any entry.
     */
    private String text;
    private final b_2 label;
    org.andengine.e.a.b activity;
    final String message;
    final String title;
    GameOverScene2 menu;
    
    public TextInputButton(float pX, float pY, String title, String message, org.andengine.opengl.c.d.f pTextureRegion, org.andengine.opengl.a.a_2 pFont, int labelX, int labelY, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.e.a.b activity, GameOverScene2 menu) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, null);
        this.message = message;
        this.title = title;
        this.activity = activity;
        
        label = new b_2(labelX, labelY, pFont, "", 256, pVertexBufferObjectManager);
        b(label);
        a(this);
        this.menu = menu;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
        String displayText = text;
        // Password mode replaces each character with '*': for "abc", strLen is 3, the format
        // "%03d" gives "000", and the replace yields "***". Empty text skips this and is shown as
        // it is.
        if (isPasswordMode() && text.length() > 0) {
            // Replace all characters by *
            int strLen = text.length();
            String strFormat = String.format("%0" + strLen + "d", 0);
            displayText = strFormat.replace("0", "*");
        }
        label.a(displayText);
    }

    @Override
    public void a(a_2 buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        showDialog();
    }
    
    public boolean isPasswordMode() {
        return passwordMode;
    }
    
    public void showDialog() {
        // runOnUiThread is needed because InputDialogTask creates Android views and a dialog.
        activity.runOnUiThread(new InputDialogTask(this));
    }
}
