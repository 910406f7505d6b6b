/*
 * Checked exception carrying a message plus optional string resource ids for a dialog title and
 * body; either id may be null when no matching resource applies.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class LogicException extends Exception {

    @Nullable
    public final @StringRes Integer dialogTitle;

    @Nullable public final @StringRes Integer dialogBody;

    public LogicException(@NonNull String message, @Nullable @StringRes Integer dialogTitle, @Nullable @StringRes Integer dialogBody) {
        super( message);
        this.dialogTitle = dialogTitle;
        this.dialogBody = dialogBody;
    }
}
