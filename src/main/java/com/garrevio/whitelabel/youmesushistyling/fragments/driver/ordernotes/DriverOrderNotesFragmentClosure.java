/*
 * Delays refreshing the fragment's notes background and confirm buttons until 700 ms after the
 * last text change. It does this through the fragment's shared handler and its textSubmitRunnable
 * field, which every edit replaces.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.text.Editable;
import android.text.TextWatcher;

class DriverOrderNotesFragmentClosure implements TextWatcher {
    final DriverOrderNotesFragment fragment;

    DriverOrderNotesFragmentClosure(DriverOrderNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so each edit cancels the pending refresh
        // before a new one is posted, leaving at most one queued.
        fragment.handler.removeCallbacks(fragment.textSubmitRunnable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // debounce: refresh the notes UI only once typing has paused
        fragment.textSubmitRunnable = () -> {
            fragment.invalidateOrderNotesBackground();
            fragment.invalidateConfirmButtons();
        };
        // With keystrokes 300 ms apart, each one cancels the previous post. The refresh then runs
        // once, 700 ms after the final keystroke.
        fragment.handler.postDelayed(fragment.textSubmitRunnable, 700L);
    }
}
