/*
 * Describes one selectable value of an option, built from a parsed JOptionValue or restored from a
 * Parcel. It carries a base extra cost, a default quantity, and optional per-size extra costs
 * keyed by size id. The Parcel constructor reads fields in the same order writeToParcel writes
 * them, and the two must stay in step.
 */
package com.garrevio.whitelabel.models.categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class ItemOptionValue implements Parcelable {
    public final String  name;
    public final int     valueId;
    public final double  extraCost;
    @Nullable
    public final SparseArray<Double> extraSizeCosts;
    public final int defaultQuantity;

    /**
     * Package-private, so outside this package values come from ItemOption or from a Parcel.
     */
    ItemOptionValue(@NonNull UCItemGetCategories.JOptionValue val)
    {
        valueId     = val.id;
        name        = val.name;
        extraCost   = val.extraCost;
        defaultQuantity = val.defaultQuantity;
        if (val.extraSizeCosts != null && val.extraSizeCosts.length > 0) {
            int len = val.extraSizeCosts.length;
            extraSizeCosts = new SparseArray<>(len);
            for (int i = 0; i < len; ++i) {
                UCItemGetCategories.JExtraSizeCost sc = val.extraSizeCosts[i];
                // If a sizeId is repeated, the cost listed last overwrites the earlier one.
                extraSizeCosts.put(sc.sizeId, sc.extraCost);
            }
        } else {
            extraSizeCosts = null;
        }
    }

    public String toString()
    {
        return "{" +
                "name=" + name +
                ", id=" + valueId +
                '}';
    }

    protected ItemOptionValue(Parcel in) {
        valueId = in.readInt();
        name = in.readString();
        extraCost = in.readDouble();
        // The values are read back as boxed Doubles, and a null map written by writeSparseArray is
        // restored as null.
        extraSizeCosts = in.readSparseArray(Double.class.getClassLoader());
        defaultQuantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(valueId);
        dest.writeString(name);
        dest.writeDouble(extraCost);
        dest.writeSparseArray(extraSizeCosts);
        dest.writeInt(defaultQuantity);
    }

    public static final Parcelable.Creator<ItemOptionValue> CREATOR = new Parcelable.Creator<ItemOptionValue>() {
        public ItemOptionValue createFromParcel(Parcel source) {
            return new ItemOptionValue(source);
        }

        public ItemOptionValue[] newArray(int size) {
            return new ItemOptionValue[size];
        }
    };
}
