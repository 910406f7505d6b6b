/*
 * Holds one configurable option of an item, built either from a parsed JItemOption or restored
 * from a Parcel. When built from JSON, its values are kept twice from the same ItemOptionValue
 * objects: in source order in valuesArray, and keyed by value id in valuesMap. Dependencies and
 * selection limits are copied unchanged from the source. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.garrevio.whitelabel.models.categories;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class ItemOption implements Parcelable
{
    public final String  name, placeholder;
    public final int     optionId, instances;
    public final boolean mutuallyExclusive, is_ingredients;
    public final int minSelected, extraCostInstancesThreshold;
    public final boolean displayAsGrid;

    public final ItemOptionValue[]         valuesArray;
    public final SparseArray<ItemOptionValue> valuesMap;

    /**
     * Null rather than empty when the source lists no dependencies, so callers need only test for
     * null.
     */
    @Nullable
    public final int[] valueDependencies;

    public ItemOption(@NonNull UCItemGetCategories.JItemOption jItemOption)
    {
        optionId           = jItemOption.id;
        name               = jItemOption.name;
        placeholder        = jItemOption.placeholder;
        instances          = jItemOption.instances;
        mutuallyExclusive  = jItemOption.mutuallyExclusive;
        is_ingredients     = jItemOption.is_ingredients;
        minSelected        = jItemOption.minSelected;
        extraCostInstancesThreshold = jItemOption.extraCostInstancesThreshold;
        displayAsGrid      = jItemOption.displayAsGrid;

        // jItemOption.values must be non-null here, since its length is read without a check.
        int len = jItemOption.values.length;
        valuesMap = new SparseArray<>(len);
        valuesArray = new ItemOptionValue[len];
        for (int i = 0; i < len; ++i)
        {
            // Each value goes into both structures; a repeated valueId keeps only the later value
            // in valuesMap, while valuesArray keeps both.
            ItemOptionValue val = new ItemOptionValue(jItemOption.values[i]);
            valuesMap.put(val.valueId, val);
            valuesArray[i] = val;
        }

        if (jItemOption.dependencies != null && jItemOption.dependencies.length > 0) {
            valueDependencies = jItemOption.dependencies;
        } else {
            valueDependencies = null;
        }
    }

    public String toString()
    {
        return "{" +
                "name=" + name +
                ", id=" + optionId +
                '}';
    }

    /**
     * Returns true at the first value with a positive defaultQuantity; zero or negative quantities
     * count as no default, and an option without values returns false.
     */
    public boolean hasAnyDefaults() {
        if (valuesArray != null) {
            for (ItemOptionValue v : valuesArray) {
                if (v.defaultQuantity > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every read matches the write order in writeToParcel; changing the order on one side alone
     * shifts every later field and misreads it.
     */
    protected ItemOption(Parcel in) {
        optionId = in.readInt();
        name = in.readString();
        placeholder = in.readString();
        instances = in.readInt();
        mutuallyExclusive = in.readByte() != 0;
        is_ingredients = in.readByte() != 0;
        minSelected = in.readInt();
        extraCostInstancesThreshold = in.readInt();
        displayAsGrid = in.readByte() != 0;
        valuesMap = in.readSparseArray(ItemOptionValue.class.getClassLoader());
        valuesArray = in.createTypedArray(ItemOptionValue.CREATOR);
        // A null array written by writeIntArray comes back as null, so the
        // null-for-no-dependencies rule still holds after unparceling.
        valueDependencies = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(optionId);
        dest.writeString(name);
        dest.writeString(placeholder);
        dest.writeInt(instances);
        dest.writeByte((byte) (mutuallyExclusive ? 1 : 0));
        dest.writeByte((byte) (is_ingredients ? 1 : 0));
        dest.writeInt(minSelected);
        dest.writeInt(extraCostInstancesThreshold);
        dest.writeByte((byte) (displayAsGrid ? 1 : 0));
        // Both the map and the array are written, so each value is serialized twice in the parcel.
        dest.writeSparseArray(valuesMap);
        dest.writeTypedArray(valuesArray, flags);
        dest.writeIntArray(valueDependencies);
    }

    /**
     * Android uses this creator to rebuild ItemOption instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ItemOption> CREATOR = new Parcelable.Creator<ItemOption>() {
        public ItemOption createFromParcel(Parcel source) {
            return new ItemOption(source);
        }

        public ItemOption[] newArray(int size) {
            return new ItemOption[size];
        }
    };
}
