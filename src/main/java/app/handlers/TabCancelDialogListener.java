/*
 * Cancels the dialog on any button press, ignoring which; it keeps no state, so the single
 * INSTANCE can be shared.
 */
package app.handlers;

import android.content.DialogInterface;

public final class TabCancelDialogListener implements DialogInterface.OnClickListener {

    public static final TabCancelDialogListener INSTANCE = new TabCancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
