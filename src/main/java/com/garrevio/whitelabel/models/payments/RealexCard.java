/*
 * Realex-backed card built from a parsed Realex card record and exposed through the shared card
 * view. It is also parcelable: all fourteen fields are written and read in one fixed order. The
 * expiry getters split the expiry_date string on "/". card_ref serves as the identifier for
 * selection.
 */
package com.garrevio.whitelabel.models.payments;

import android.os.Parcel;

import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;

public final class RealexCard implements DisplayableCard
{
    public final int id;

    public final int member_id;

    public final String merchant_id;

    public final String account;

    public final String card_ref;

    public final String brand;

    public final String last_digits;

    public final String expiry_date;

    public final String realex_merchant_id;

    public final String address1;

    public final String postcode;

    public final String country_code;

    public final String created_at;

    public final String updated_at;

    /**
     * Copies every field one-to-one from the parsed record without checks, so any field may be
     * null if the record lacked it.
     */
    public RealexCard(UCGetRealexCards.JRealexCard jRealexCard)
    {
        id = jRealexCard.id;
        member_id = jRealexCard.member_id;
        merchant_id = jRealexCard.merchant_id;
        account = jRealexCard.account;
        card_ref = jRealexCard.card_ref;
        brand = jRealexCard.brand;
        last_digits = jRealexCard.last_digits;
        expiry_date = jRealexCard.expiry_date;
        realex_merchant_id = jRealexCard.realex_merchant_id;
        address1 = jRealexCard.address1;
        postcode = jRealexCard.postcode;
        country_code = jRealexCard.country_code;
        created_at = jRealexCard.created_at;
        updated_at = jRealexCard.updated_at;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Write order is the wire format: two ints (id, member_id), then twelve strings. It must match
     * the Parcel constructor below field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeInt(this.member_id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.account);
        dest.writeString(this.card_ref);
        dest.writeString(this.brand);
        dest.writeString(this.last_digits);
        dest.writeString(this.expiry_date);
        dest.writeString(this.realex_merchant_id);
        dest.writeString(this.address1);
        dest.writeString(this.postcode);
        dest.writeString(this.country_code);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Changing either side alone
     * shifts every later value into the wrong field.
     */
    protected RealexCard(Parcel in)
    {
        this.id = in.readInt();
        this.member_id = in.readInt();
        this.merchant_id = in.readString();
        this.account = in.readString();
        this.card_ref = in.readString();
        this.brand = in.readString();
        this.last_digits = in.readString();
        this.expiry_date = in.readString();
        this.realex_merchant_id = in.readString();
        this.address1 = in.readString();
        this.postcode = in.readString();
        this.country_code = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
    }

    /**
     * Required by the Android Parcelable contract. Rebuilds a card through the protected Parcel
     * constructor.
     */
    public static final Creator<RealexCard> CREATOR = new Creator<RealexCard>()
    {
        @Override
        public RealexCard createFromParcel(Parcel source)
        {
            return new RealexCard(source);
        }

        @Override
        public RealexCard[] newArray(int size)
        {
            return new RealexCard[size];
        }
    };

    @Override
    public String getBrand()
    {
        return brand;
    }

    @Override
    public String getLast4()
    {
        return last_digits;
    }

    /**
     * Takes the text before the first "/" as the month, so "04/27" gives 4. A null expiry_date, an
     * empty or non-numeric part, or stray spaces throw, and the catch turns that into -1.
     */
    @Override
    public int getExpMonth()
    {
        try
        {
            return Integer.valueOf(expiry_date.split("/")[0]);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Takes the text after the first "/" as the year, unchanged, so "04/27" gives 27, not 2027.
     * With no "/" the index is out of range, and the catch returns -1, as it does for null or
     * non-numeric input.
     */
    @Override
    public int getExpYear()
    {
        try
        {
            return Integer.valueOf(expiry_date.split("/")[1]);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Matches on card_ref, the same value getCardSourceId returns. A null card_ref is never
     * selected, even when the argument is also null.
     */
    @Override
    public boolean isSelected(String cardSourceId)
    {
        return (card_ref != null && card_ref.equals(cardSourceId));
    }

    @Override
    public String getCardSourceId()
    {
        return card_ref;
    }
}
