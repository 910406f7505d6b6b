/*
 * Square-backed card holding brand, expiry text, id and last digits from a parsed Square card
 * record. It implements the shared card view and Parcelable. The Parcel form is four strings in a
 * fixed order. id serves as the selection identifier.
 */
package com.garrevio.whitelabel.models.payments;

import android.os.Parcel;

import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;

public final class SquareCard implements DisplayableCard
{
    public final String brand;

    public final String expiry_date;

    public final String id;

    public final String last_digits;

    public SquareCard(UCGetSquareCards.JSquareCard jSquareCard)
    {
        brand = jSquareCard.brand;
        expiry_date = jSquareCard.expiry_date;
        id = jSquareCard.id;
        last_digits = jSquareCard.last_digits;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The four strings are written in a fixed order that the Parcel constructor must read back in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.brand);
        dest.writeString(this.expiry_date);
        dest.writeString(this.id);
        dest.writeString(this.last_digits);
    }

    protected SquareCard(Parcel in)
    {
        this.brand = in.readString();
        this.expiry_date = in.readString();
        this.id = in.readString();
        this.last_digits = in.readString();
    }

    public static final Creator<SquareCard> CREATOR = new Creator<SquareCard>()
    {
        @Override
        public SquareCard createFromParcel(Parcel source)
        {
            return new SquareCard(source);
        }

        @Override
        public SquareCard[] newArray(int size)
        {
            return new SquareCard[size];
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
     * Text before the first "/" as an int, so "11/26" gives 11. A null, empty or non-numeric month
     * makes the catch return -1.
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
     * Text after the first "/", so "11/26" gives 26 as written. A missing "/" or a non-numeric
     * year falls into the catch and returns -1.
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
     * A null id never matches, so a card with no id is never selected.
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
}
