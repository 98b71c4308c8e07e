/*
 * Handles the input dialog's Cancel button with an empty click body, so the dialog closes without
 * changing the button's text.
 */
package com.raldavo.wordninja;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    
    final InputDialogTask task;
    
    CancelClickListener(InputDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Canceled.
    }
}
