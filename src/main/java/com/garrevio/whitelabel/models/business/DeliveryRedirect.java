/*
 * Copies a redirect's name and url from its parsed store form, and isNonEmpty reports whether both
 * are usable.
 */
package com.garrevio.whitelabel.models.business;

import com.garrevio.whitelabel.logic.usecases.store.JDeliveryRedirect;

public final class DeliveryRedirect {
    public final String name;
    public final String url;

    public DeliveryRedirect(JDeliveryRedirect jDeliveryRedirect) {
        this.name = jDeliveryRedirect.name;
        this.url = jDeliveryRedirect.url;
    }

    /**
     * True only when both name and url are non-null and non-empty.
     */
    public boolean isNonEmpty() {
        return name != null && !name.isEmpty() && url != null && !url.isEmpty();
    }
}
