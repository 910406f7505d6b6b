package com.garrevio.whitelabel.fragments.basket;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;

/**
 * Positive-button callback that sends the request to revert to the current subscription and
 * shows a progress indicator until the request is completed.
 */
class BasketFragmentClosure extends MaterialDialog.ButtonCallback {
    final BasketFragment fragment;

    BasketFragmentClosure(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);

        fragment.progressStack.add(R.string.progress_updating_order_options, "revsub");
        fragment.ucRevertToCurrentSubscription.requestAsync(null)
                .subscribe(res -> fragment.progressStack.remove("revsub"),
                true, () -> fragment.progressStack.remove("revsub"));
    }
}
