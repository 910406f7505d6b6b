/*
 * Holds one delivery address with an optional company, its delivering stores and a selected flag,
 * and carries it between Android components as a Parcelable. The short constructor chains to the
 * full one. The Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.garrevio.whitelabel.models.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * A member's saved delivery address (id -1: an address found by postcode lookup, not saved).
 */
public final class MemberDeliveryAddress implements Parcelable {

    public final int id;
    public final String address1;
    @Nullable public final String address2;
    public final String city;
    public final String postcode;
    @Nullable public final String company_name;
    /** the stores that deliver to this address */
    @Nullable public final DeliveryStore[] deliveryStores;
    /** true when the basket's subscription delivers to this address */
    public final boolean selected;

    /**
     * Leaves companyName and deliveryStores null and selected false, for an address known only by
     * its lines, city and postcode.
     */
    public MemberDeliveryAddress(int id, String address1, @Nullable String address2, String city, String postcode) {
        this(id, address1, address2, city, postcode, null, null, false);
    }

    public MemberDeliveryAddress(int id, String address1, @Nullable String address2, String city, String postcode,
                                 @Nullable String companyName, @Nullable DeliveryStore[] deliveryStores, boolean selected) {
        this.id = id;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.postcode = postcode;
        this.company_name = companyName;
        this.deliveryStores = deliveryStores;
        this.selected = selected;
    }

    private MemberDeliveryAddress(Parcel in) {
        id = in.readInt();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        postcode = in.readString();
        company_name = in.readString();
        // writeTypedArray writes a null array as a -1 length and createTypedArray turns that back
        // into null, so a missing store list stays null instead of becoming empty.
        deliveryStores = in.createTypedArray(DeliveryStore.CREATOR);
        // selected travels as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(company_name);
        dest.writeTypedArray(deliveryStores, flags);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberDeliveryAddress> CREATOR = new Creator<MemberDeliveryAddress>() {
        @Override
        public MemberDeliveryAddress createFromParcel(Parcel in) {
            return new MemberDeliveryAddress(in);
        }

        @Override
        public MemberDeliveryAddress[] newArray(int size) {
            return new MemberDeliveryAddress[size];
        }
    };
}
