// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (Material
// Components): collects a message and two buttons and builds an androidx AlertDialog from them.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder {
    private final Context context;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    public MaterialAlertDialogBuilder setMessage(int messageId) {
        return setMessage(context.getText(messageId));
    }

    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveText = context.getText(textId);
        positiveListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeText = context.getText(textId);
        negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        // Unlike Material Components, which wraps the context in its Material theme overlay and
        // gives the dialog a shaped background, this stub builds the dialog with the context's own
        // theme and no Material styling.
        AlertDialog dialog = new AlertDialog(context) {
        };
        if (message != null) {
            dialog.setMessage(message);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        return dialog;
    }
}
