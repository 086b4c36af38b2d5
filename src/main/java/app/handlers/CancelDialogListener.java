/*
 * Cancels whichever dialog it is attached to, for any button; holding no state, one shared
 * INSTANCE serves every dialog.
 */
package app.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
