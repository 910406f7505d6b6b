/*
 * Debounces postcode input: each edit cancels any pending submission, and afterTextChanged
 * schedules util.onPostcodeInputChanged with the whole text after util.ON_TEXT_CHANGED_DELAY_MS,
 * but only when that edit was small. The shared typedText flag carries this decision from
 * onTextChanged to afterTextChanged, which run in that order for each edit.
 */
package com.garrevio.whitelabel.util

import android.text.Editable
import android.text.TextWatcher

import java.util.concurrent.atomic.AtomicReference

class AutoCompleteUtilStartObservingChangesClosure(
    private val util: AutoCompleteUtil,
    private val typedText: AtomicReference<Boolean?>
): TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        // A null flag, which is the state before any onTextChanged call, fails this check just as
        // false does.
        if(typedText.get() == true) {
            util.postcodeSubmitRunnable = object : Runnable {
                override fun run() {
                    util.onPostcodeInputChanged(p0.toString())
                }
            }
            util.handler.postDelayed(
                util.postcodeSubmitRunnable,
                util.ON_TEXT_CHANGED_DELAY_MS
            )
        }
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, beforeChangeLength: Int, afterChangeLength: Int) {
        // Small changes count as typing; larger ones (e.g. pastes or autofill) are not submitted
        typedText.set(afterChangeLength - beforeChangeLength <= 4)
        // Cancelling here means only the last edit of a quick burst reaches
        // onPostcodeInputChanged.
        util.handler.removeCallbacks(util.postcodeSubmitRunnable)
    }

    override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
