/*
 * Stripe card built either from a newer payment-method record or from an older source record.
 * isStripePaymentMethod records which path created it. Missing card details leave brand and last4
 * null and the expiry at 0. A missing billing or owner address gives empty strings rather than
 * null. The object is parcelable, with the flag written first as a single byte.
 */
package com.garrevio.whitelabel.models.payments;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;

public final class StripeCard implements DisplayableCard
{
    public static String CASH_SELECTED = "cashSelected";

    /**
     * True only for cards built from a payment-method record, false for source records. Set in
     * each constructor and carried through the Parcel.
     */
    public final boolean isStripePaymentMethod;

    @Nullable
    public final String id;

    @Nullable
    public final String type;

    @Nullable
    public final String brand;

    @Nullable
    public final String last4;

    @Nullable
    public final int exp_month;

    @Nullable
    public final int exp_year;

    @Nullable
    public final String country;

    @Nullable
    public final String line1;

    @Nullable
    public final String postal_code;

    /**
     * Each nested object is checked before use. Without card data, brand and last4 become null and
     * the expiry fields become 0. getExpMonth and getExpYear then return 0, where the Realex and
     * Square cards return -1 on failure. Without a billing address, the three address fields
     * become empty strings.
     */
    public StripeCard(@NonNull UCGetStripeCustomer.JStripePaymentMethod jStripePaymentMethod)
    {
        id = jStripePaymentMethod.id;
        type = jStripePaymentMethod.type;

        if (jStripePaymentMethod.card != null)
        {
            brand = jStripePaymentMethod.card.brand;
            last4 = jStripePaymentMethod.card.last4;
            exp_month = jStripePaymentMethod.card.exp_month;
            exp_year = jStripePaymentMethod.card.exp_year;
        }
        else
        {
            brand = null;
            last4 = null;
            exp_month = 0;
            exp_year = 0;
        }

        if (jStripePaymentMethod.billing_details != null && jStripePaymentMethod.billing_details.address != null)
        {
            country = jStripePaymentMethod.billing_details.address.country;
            line1 = jStripePaymentMethod.billing_details.address.line1;
            postal_code = jStripePaymentMethod.billing_details.address.postal_code;
        }
        else
        {
            country = "";
            line1 = "";
            postal_code = "";
        }

        isStripePaymentMethod = true;
    }

    /**
     * Reads brand, last4 and expiry straight from the source's card object. Only the owner address
     * has a fallback, and it falls back to empty strings.
     */
    public StripeCard(@NonNull UCGetStripeCustomer.JSourcesData jSourcesData)
    {
        id = jSourcesData.id;
        type = jSourcesData.type;
        brand = jSourcesData.card.brand;
        last4 = jSourcesData.card.last4;
        exp_month = jSourcesData.card.exp_month;
        exp_year = jSourcesData.card.exp_year;

        if (jSourcesData.owner != null && jSourcesData.owner.address != null)
        {
            country = jSourcesData.owner.address.country;
            line1 = jSourcesData.owner.address.line1;
            postal_code = jSourcesData.owner.address.postal_code;
        }
        else
        {
            country = "";
            line1 = "";
            postal_code = "";
        }

        isStripePaymentMethod = false;
    }

    public boolean isStripePaymentMethod()
    {
        return isStripePaymentMethod;
    }

    @Override
    public String getBrand()
    {
        return brand;
    }

    @Override
    public String getLast4()
    {
        return last4;
    }

    @Override
    public int getExpMonth()
    {
        return exp_month;
    }

    @Override
    public int getExpYear()
    {
        return exp_year;
    }

    /**
     * A null id is never selected, even when the argument is null.
     */
    @Override
    public boolean isSelected(String cardSourceId)
    {
        return (id != null && id.equals(cardSourceId));
    }

    @Override
    public String getCardSourceId()
    {
        return id;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flag goes first as one byte (1 for true, 0 for false), followed by four strings, two
     * ints and three strings. The Parcel constructor must read them back in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte(this.isStripePaymentMethod ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.brand);
        dest.writeString(this.last4);
        dest.writeInt(this.exp_month);
        dest.writeInt(this.exp_year);
        dest.writeString(this.country);
        dest.writeString(this.line1);
        dest.writeString(this.postal_code);
    }

    protected StripeCard(Parcel in)
    {
        // Any nonzero byte reads back as true. It mirrors the 1/0 written by writeToParcel.
        this.isStripePaymentMethod = in.readByte() != 0;
        this.id = in.readString();
        this.type = in.readString();
        this.brand = in.readString();
        this.last4 = in.readString();
        this.exp_month = in.readInt();
        this.exp_year = in.readInt();
        this.country = in.readString();
        this.line1 = in.readString();
        this.postal_code = in.readString();
    }

    public static final Parcelable.Creator<StripeCard> CREATOR = new Parcelable.Creator<StripeCard>()
    {
        @Override
        public StripeCard createFromParcel(Parcel source)
        {
            return new StripeCard(source);
        }

        @Override
        public StripeCard[] newArray(int size)
        {
            return new StripeCard[size];
        }
    };
}
