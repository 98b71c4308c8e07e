/*
 * Handles OK in the text-entry dialog: copies the field's text into the TextInputButton, then has
 * the button's GameOverScene2 save the name.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;
import android.widget.EditText;

class OkClickListener implements DialogInterface.OnClickListener {
    
    final InputDialogTask task;
    private final EditText input ;
    
    OkClickListener(InputDialogTask task, EditText input) {
        this.task = task;
        this.input = input;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The text is set first so saveName runs after the button already holds the new value.
        task.button.setText(input.getText().toString());
        task.button.menu.saveName();
    }
}
