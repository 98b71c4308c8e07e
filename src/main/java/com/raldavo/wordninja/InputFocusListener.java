/*
 * When the dialog appears, moves focus to its text field and requests the soft keyboard through
 * the activity of the task's button.
 */
package com.raldavo.wordninja;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class InputFocusListener implements DialogInterface.OnShowListener {
    
    final InputDialogTask task;
    private final EditText input ;
    
    
    InputFocusListener(InputDialogTask task, EditText input) {
        this.task = task;
        this.input = input;
    }
    
    @Override
    public void onShow(DialogInterface dialog) {
        // Focus is requested first so the field is the focused view when showSoftInput asks for
        // the keyboard; SHOW_IMPLICIT marks the request as not explicitly made by the user.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) task.button.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
