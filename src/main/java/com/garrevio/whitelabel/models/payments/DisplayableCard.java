/*
 * Read-only card view shared by the Realex, Square and Stripe card models, writable to an Android
 * Parcel.
 */
package com.garrevio.whitelabel.models.payments;

import android.os.Parcelable;

public interface DisplayableCard extends Parcelable
{
    String getBrand();

    String getLast4();

    int getExpMonth();

    int getExpYear();

    boolean isSelected(String cardSourceId);

    String getCardSourceId();
}
