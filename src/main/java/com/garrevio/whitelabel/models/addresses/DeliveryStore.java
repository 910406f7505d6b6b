/*
 * Carries an immutable pair of a store id and its delivery cost across Android component
 * boundaries as a Parcelable, with writeToParcel and the private Parcel constructor as a matched
 * pair.
 */
package com.garrevio.whitelabel.models.addresses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store that delivers to a member's address, and what it charges for it.
 */
public final class DeliveryStore implements Parcelable {

    public final int id;
    public final double cost;

    public DeliveryStore(int id, double cost) {
        this.id = id;
        this.cost = cost;
    }

    /**
     * Reads in exactly the order writeToParcel writes, int then double; changing one side without
     * the other misreads every value after the change.
     */
    private DeliveryStore(Parcel in) {
        id = in.readInt();
        cost = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(cost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryStore> CREATOR = new Creator<DeliveryStore>() {
        @Override
        public DeliveryStore createFromParcel(Parcel in) {
            return new DeliveryStore(in);
        }

        @Override
        public DeliveryStore[] newArray(int size) {
            return new DeliveryStore[size];
        }
    };
}
