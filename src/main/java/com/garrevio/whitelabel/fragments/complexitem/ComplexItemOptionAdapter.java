package com.garrevio.whitelabel.fragments.complexitem;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import timber.log.Timber;

final class ComplexItemOptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VH_TYPE_SINGLE_INSTANCE, VH_TYPE_MULTI_INSTANCE, VH_TYPE_MULTI_HEADER, VH_TYPE_GRID_CHECKBOX, VH_TYPE_GRID_ADDERS, VH_TYPE_SINGLE_INSTANCE_STEPPED_OPTIONS})
    @interface ViewHolderType {
    }

    private static final int VH_TYPE_SINGLE_INSTANCE = 0, VH_TYPE_MULTI_INSTANCE = 1, VH_TYPE_MULTI_HEADER = 2, VH_TYPE_GRID_CHECKBOX = 3, VH_TYPE_GRID_ADDERS = 4, VH_TYPE_SINGLE_INSTANCE_STEPPED_OPTIONS = 5;

    /**
     * Flag to note that Options are stepped. When set, Options with value dependencies are not
     * added by {@link #update}, and single instance Options use the stepped options view holder.
     */
    private boolean steppedOptions;

    private final ArrayList<OptionItemPointer> dataSet = new ArrayList<>(10);
    private final ComplexItemOptionController controller;
    private Item item;
    /**
     * SparseArray of int arrays, mapping the id of an ItemOption (i.e. its primary id, not its
     * position in the Item's option array) with the array to hold the ids of any selected
     * ItemOptionValues
     */
    private SparseArray<int[]> optionValues;
    /**
     * The id of the selected Size. Required to find out if an Option's price (if any) has been
     * updated since before.
     */
    private int sizeId;

    ComplexItemOptionAdapter(@NonNull ComplexItemOptionController controller) {
        this.controller = controller;
    }

    public void setSteppedOptions(boolean steppedOptions) {
        this.steppedOptions = steppedOptions;
    }

    private OptionItemPointer[] findPointersForOption(ItemOption itemOption) {
        OptionItemPointer[] pointers;

        int dataSetSize = dataSet.size();
        int count;

        for (int i = 0; i < dataSetSize; i++) {
            if (dataSet.get(i).itemOption == itemOption) {
                if (!itemOption.displayAsGrid) {
                    if (itemOption.instances == 1) {
                        pointers = new OptionItemPointer[itemOption.instances];
                        pointers[0] = dataSet.get(i);
                    } else {
                        pointers = new OptionItemPointer[itemOption.instances + 1];
                        for (count = 0; count < itemOption.instances + 1; count++) {
                            pointers[count] = dataSet.get(i + count);
                        }
                    }
                } else {
                    count = itemOption.valuesMap.size();
                    pointers = new OptionItemPointer[count + 1];
                    pointers[0] = dataSet.get(i);
                    for (int j = 0; j < count; j++) pointers[j + 1] = dataSet.get(i + j);
                }
                return pointers;
            }
        }
        return null;
    }

    /**
     * Match the birth position of the given ItemOption to its current position in the RecyclerView
     * data set. Options are only present in the data set while they are checked, so this method
     * identifies the adapter position dynamically using the configured birth position.
     *
     * @param option The ItemOption who's current position in the RecyclerView is required
     * @return a position in the RecyclerView dataset, zero-indexed
     */
    private int findDataSetStartPosition(@NonNull ItemOption option) {
        ItemOption prev;
        final int dataSetSize = dataSet.size();

        if (dataSetSize > 0) {
            final int position = findIoPositionInItem(option);

            // this particular option has ended up first in the dataset, so return zero for insertion
            if (position == 0) return 0;

            prev = null;

            // find the position that this needs to be inserted at in the RV adapter ds:
            // the first entry whose option comes after this one in the Item's options array

            for (int i = 0; i < dataSetSize; i++) {
                final OptionItemPointer pointer = dataSet.get(i);

                if (pointer.itemOption != prev) {
                    final int prevPosition = findIoPositionInItem(pointer.itemOption);
                    prev = pointer.itemOption;    // cache current

                    if (prevPosition > position) return i;
                }
            }

            // no later option is displayed, so the option goes at the end of the adapter
            return dataSetSize;
        }
        else return 0;
    }

    /**
     * Finds the position of the given ItemOption in the Item's options array. This can be considered
     * as an <b>un</b>selected option's birth position, as until they are selected, they aren't added
     * to the RecyclerView adapter.
     *
     * @param option The option who's position is required
     * @return the zero-indexed position of the option in the Item's options array
     */
    private int findIoPositionInItem(@NonNull ItemOption option) {
        for (int i = 0; i < item.options.length; i++) {
            if (item.options[i] == option) return i;
        }
        throw new IllegalStateException("ItemOption not attached to Item");
    }

    /**
     * Updates the adapter without a changed option value.
     *
     * @param item          New instance of the Item to display
     * @param sizeId        If not 0, the Id of the selected Size
     * @param optionValues  array mapping option IDs to an array of selected option value IDs
     * @param checkedValues a {@link SparseBooleanArray} indicating what options are selected
     * @see #update(Item, int, SparseArray, SparseBooleanArray, int)
     */
    public void update(@NonNull Item item, int sizeId, @Nullable SparseArray<int[]> optionValues, @NonNull SparseBooleanArray checkedValues) {
        update(item, sizeId, optionValues, checkedValues, -1);
    }

    /**
     * Updates the adapter's data set based on the options visible in the last call to update,
     * the value of the <code>item</code> parameter and the selected size if any.
     *
     * @param item                New instance of the Item to display
     * @param sizeId              If not 0, the Id of the selected Size
     * @param optionValues        array mapping option IDs to an array of selected option value IDs
     * @param checkedValues       a {@link SparseBooleanArray} indicating what options are selected
     * @param fromOptionValueId   if greater than zero, only Options whose
     *                            {@link ItemOption#valueDependencies} array contains this value id
     *                            are processed
     * @see #update(Item, int, SparseArray, SparseBooleanArray)
     */
    public void update(@NonNull Item item, int sizeId, @Nullable SparseArray<int[]> optionValues, @NonNull SparseBooleanArray checkedValues, int fromOptionValueId) {
        if (item.options == null || item.options.length == 0) return;
        if (optionValues == null) {
            Timber.e("item has options, but no option values have been created for it!");
            return;
        }
        this.item = item;
        this.optionValues = optionValues;

        final boolean sizeChanged;
        sizeChanged = this.sizeId != sizeId;
        this.sizeId = sizeId;

        for (ItemOption option : item.options) {
            boolean shouldProcess = false;

            if (steppedOptions && option.valueDependencies != null && option.valueDependencies.length > 0) {
                // stepped options with value dependencies are not handled here
                continue;
            } else if (fromOptionValueId > 0) {
                if (option.valueDependencies != null && option.valueDependencies.length > 0) {
                    for (int valueId : option.valueDependencies) {
                        if (fromOptionValueId == valueId) {
                            shouldProcess = true;
                            break;
                        }
                    }
                    if (!shouldProcess) continue;
                } else {
                    continue;
                }
            }

            final boolean checked = checkedValues.get(option.optionId);
            OptionItemPointer[] pointers = findPointersForOption(option);

            if (pointers == null && checked) {
                // this option is checked but isn't yet displayed
                final OptionItemPointer[] newData;
                if (!option.displayAsGrid) {
                    if (option.instances == 1) {
                        newData = new OptionItemPointer[1];
                        if (steppedOptions) {
                            newData[0] = new OptionItemPointer(VH_TYPE_SINGLE_INSTANCE_STEPPED_OPTIONS, option);
                        } else {
                            newData[0] = new OptionItemPointer(VH_TYPE_SINGLE_INSTANCE, option);
                        }
                        newData[0].value = option.valuesMap.get(optionValues.get(option.optionId)[0]);
                    } else {
                        final int dsSize = option.instances + 1;
                        int valueId;
                        newData = new OptionItemPointer[dsSize];
                        newData[0] = new OptionItemPointer(VH_TYPE_MULTI_HEADER, option);
                        for (int i = 1; i < dsSize; i++) {
                            newData[i] = new OptionItemPointer(VH_TYPE_MULTI_INSTANCE, option, i-1);
                            valueId = optionValues.get(option.optionId)[i-1];
                            newData[i].value = option.valuesMap.get(valueId);
                        }
                    }
                } else {
                    final int dsSize = option.valuesMap.size() + 1;
                    newData = new OptionItemPointer[dsSize];

                    newData[0] = new OptionItemPointer(VH_TYPE_MULTI_HEADER, option);
                    int type = option.mutuallyExclusive ? VH_TYPE_GRID_CHECKBOX : VH_TYPE_GRID_ADDERS;
                    for (int i = 1; i < dsSize; i++) {
                        newData[i] = new OptionItemPointer(type, option);
                        newData[i].value = option.valuesMap.valueAt(i - 1);
                    }
                }

                // place the new option in the correct place in the adapter
                final int destination = findDataSetStartPosition(option);

                for (int i = 0; i < newData.length; i++) {
                    dataSet.add(destination + i, newData[i]);
                    notifyItemInserted(destination + i);
                }
            } else if (pointers != null && !checked) {
                // this option is already displayed, but is no longer checked :. hide it!
                int dataStart = 0;

                final int len = dataSet.size();
                for (int i = 0; i < len; i++) {
                    if (dataSet.get(i).itemOption == option) {
                        dataStart = i;
                        break;
                    }
                }

                for (int i = pointers.length - 1; i >= 0; i--) {
                    dataSet.remove(dataStart + i);
                    notifyItemRemoved(dataStart + i);
                }
            } else if (pointers != null) {
                // this option is still visible, but the checked value may have changed, or the size
                // has changed, updating the prices of all selected options. Just notify any holders
                // that the dataset has changed, which reloads them. It's better than calling
                // notifyDataSetChanged.

                final int[] optionValueIds = optionValues.get(option.optionId);

                // find the option's position
                int dataStart = 0;

                final int len = dataSet.size();
                for (int i = 0; i < len; i++) {
                    if (dataSet.get(i).itemOption == option) {
                        dataStart = i;
                        break;
                    }
                }

                if (!option.displayAsGrid) {
                    int valueId;
                    for (int i = 0; i < pointers.length; i++) {
                        int optionValuesIndex = i;
                        if (option.instances > 1) {
                            if (i == 0) continue;
                            optionValuesIndex = i-1;
                        }

                        final OptionItemPointer ptr = pointers[i];
                        valueId = optionValueIds[optionValuesIndex];

                        if (valueId == 0) {
                            // checked value has changed to 'No Selection'
                            if (ptr.value != null) {
                                ptr.value = null;
                                notifyItemChanged(dataStart + i);
                            }
                            continue;
                        }

                        if (ptr.value != null && ptr.value.valueId == valueId) {
                            // the same value is still selected
                            if (sizeChanged && ptr.value.extraSizeCosts != null) {
                                // a size has been selected, so notify the change in an effort to
                                // update the price displayed
                                notifyItemChanged(dataStart + i);
                            }
                        } else {
                            // the value has been added, or changed
                            ptr.value = option.valuesMap.get(valueId);
                            notifyItemChanged(dataStart + i);
                        }
                    }
                } else if (sizeChanged) {
                    // size changed, so refresh the grid values to update their prices

                    for (int i = 1; i < pointers.length; i++) {
                        notifyItemChanged(dataStart + i);
                    }
                }
            }
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VH_TYPE_SINGLE_INSTANCE) {
            View view = inflater.inflate(R.layout.complex_item_single_view_holder, parent, false);
            return new SingleInstanceViewHolder(view, controller);
        } else if (viewType == VH_TYPE_SINGLE_INSTANCE_STEPPED_OPTIONS) {
            View view = inflater.inflate(R.layout.complex_item_stepped_options_view_holder, parent, false);
            return new SteppedOptionsInstanceViewHolder(view, controller);
        } else if (viewType == VH_TYPE_MULTI_HEADER) {
            View view = inflater.inflate(R.layout.complex_item_multi_name_holder, parent, false);
            return new MultiInstanceNameHolder(view, controller);
        } else if (viewType == VH_TYPE_MULTI_INSTANCE) {
            View view = inflater.inflate(R.layout.complex_item_multi_value_holder, parent, false);
            return new MultiInstanceValueHolder(view, controller);
        } else if (viewType == VH_TYPE_GRID_CHECKBOX) {
            View view = inflater.inflate(GridCheckboxHolder.layout, parent, false);
            return new GridCheckboxHolder(view, controller);
        } else {
            View view = inflater.inflate(GridAddersHolder.layout, parent, false);
            return new GridAddersHolder(view, controller);
        }
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final OptionItemPointer pointer = dataSet.get(position);

        if (holder instanceof SteppedOptionsInstanceViewHolder) {
            ((SteppedOptionsInstanceViewHolder) holder).bind(item, pointer, sizeId, optionValues);
        } else {
            holder.bind(pointer, sizeId, optionValues.get(pointer.itemOption.optionId));
        }

        /*
         * Configure whether the holder should display top/bottom line separators. The holder is
         * responsible for the management of these lines. We simply set the flag depending on the
         * position.
         */
        if (pointer.type == VH_TYPE_SINGLE_INSTANCE) {
            holder.setDividers(position > 0 && dataSet.get(position-1).type != VH_TYPE_SINGLE_INSTANCE, false);
        } else if (pointer.type == VH_TYPE_SINGLE_INSTANCE_STEPPED_OPTIONS) {
            holder.setDividers(true, false);
        } else if (pointer.type == VH_TYPE_MULTI_HEADER) {
            holder.setDividers(true, false);
        } else {
            holder.setDividers(false, false);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).type;
    }
}
