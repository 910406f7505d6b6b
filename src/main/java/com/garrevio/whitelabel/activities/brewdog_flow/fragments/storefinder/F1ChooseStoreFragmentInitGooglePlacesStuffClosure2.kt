/*
 * Debounces edits to a text field before starting a place autocomplete search on the fragment. It
 * shares the fragment's handler, pending runnable and autoCompleteClicked flag.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import android.text.Editable
import android.text.TextWatcher

class F1ChooseStoreFragmentInitGooglePlacesStuffClosure2(
        val f1chooseStore: F1ChooseStoreFragment

) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Cancels the search still waiting from the previous edit, so only an edit left alone for
        // 100 ms searches.
        f1chooseStore.handler.removeCallbacks(f1chooseStore.postcodeSubmitRunnable)
    }

    override fun afterTextChanged(p0: Editable) {
        // For example, with a threshold of 3, the text "ab" sets the recycler with true and
        // schedules nothing.
        if (p0.length < f1chooseStore.constants.autocompleteThreshold) {
            f1chooseStore.setAutocompleteRecycler(true)
        }
        // While the flag is set, one edit is consumed without a search, and the flag is cleared.
        if (f1chooseStore.autoCompleteClicked) {
            f1chooseStore.autoCompleteClicked = false
            f1chooseStore.postcodeSubmitRunnable = null
            return
        }
        if (p0.length >= f1chooseStore.constants.autocompleteThreshold) {
            // The runnable holds the Editable itself and reads its text only when it runs.
            f1chooseStore.postcodeSubmitRunnable = Runnable { f1chooseStore.googlePlacesAutocompleteSearch(p0.toString()) }

            f1chooseStore.handler.postDelayed(f1chooseStore.postcodeSubmitRunnable, 100)
        }

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
