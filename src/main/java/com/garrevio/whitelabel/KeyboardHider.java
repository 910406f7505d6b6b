/*
 * Wraps each given field's focus listener so that losing focus hides the soft keyboard, then
 * passes the event on to the listener the field had before.
 */
package com.garrevio.whitelabel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the given fields lose focus (the user touched somewhere else).
 */
public final class KeyboardHider {

    private final Context context;

    public KeyboardHider(Context context) {
        this.context = context;
    }

    public void setupKeyboardHidingFor(EditText... editTexts) {
        for (final EditText editText : editTexts) {
            // Null entries are skipped.
            if (editText == null) continue;
            // Keeping the earlier listener makes this an addition, not a replacement. Calling
            // setup twice on a field wraps it twice.
            final View.OnFocusChangeListener previous = editText.getOnFocusChangeListener();
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                // The keyboard is hidden before the earlier listener runs.
                if (!hasFocus) hideKeyboard(v);
                if (previous != null) previous.onFocusChange(v, hasFocus);
            });
        }
    }

    private void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token. If no input method service is returned, nothing happens.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
