/*
 * Builds and shows the text-entry dialog for a TextInputButton, taking its title, message and host
 * activity from that button. TextInputButton.showDialog runs it through runOnUiThread, as the
 * Android views and dialog created here need. The same EditText goes to OkClickListener, which
 * reads it on OK, and to InputFocusListener, which focuses it once the dialog is shown.
 */
package com.raldavo.wordninja;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

class InputDialogTask implements Runnable {
    final TextInputButton button;

    InputDialogTask(TextInputButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(button.activity);

        builder.setTitle(button.title);
        builder.setMessage(button.message);

        // Set an EditText view to get user input 
        EditText input = new EditText(button.activity);
        input.setTextSize(20);
        // The field starts empty on every opening; the button's current text is not copied in.
        input.setText("");
        input.setGravity(Gravity.CENTER_HORIZONTAL);
        input.setSingleLine();
        // Password mode masks the typed characters here, matching the asterisks TextInputButton
        // shows in its label.
        if (button.isPasswordMode()) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        builder.setView(input);
        
        builder.setPositiveButton("OK", new OkClickListener(this, input));
        
        builder.setNegativeButton("Cancel", new CancelClickListener(this));

        final AlertDialog dialog = builder.create();
        // The show listener is attached before show() so it runs for this showing.
        dialog.setOnShowListener(new InputFocusListener(this, input));
        
        dialog.show();
    }
}
