/*
 * Manages item-option choices where each option owns a fixed number of slots, stored in
 * optionValues as an int array per optionId with 0 marking an empty slot. Slots change in three
 * ways: checkbox-style toggles in onOptionValueChanged, the single-choice picker opened by
 * onOptionTapped (its OK button writes through setOptionValue), and automatic seeding when an
 * option becomes enabled. After each change, checkDependencies recomputes which dependent options
 * are enabled, seeding or clearing their slots, and updateOptionViews pushes the state to the
 * ComplexItemOptionAdapter. setItem, setSizeId and setOptionValues must run before the dependency,
 * picker and view methods, which read those fields directly.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class SteppedOptionsStrategy implements ComplexItemOptionController {
    private Item item;
    private int sizeId;
    /**
     * setOptionValues stores the caller's SparseArray itself, so the slot writes below change the
     * caller's arrays in place. Each array has one entry per option instance, holding a valueId or
     * 0 for an empty slot.
     */
    private SparseArray<int[]> optionValues;
    /**
     * Options with no entry read as disabled, because SparseBooleanArray.get returns false for a
     * missing key.
     */
    private final SparseBooleanArray optionEnabledStatus = new SparseBooleanArray();

    private StandardOptionsStrategy.DialogCallback dialogCallback;

    /**
     * Picker state shared between onOptionTapped and the dialog callbacks. The dialog is built
     * once and reused, so its listeners read these fields instead of locals captured on the first
     * tap.
     */
    private MaterialDialog pickerDialog;
    /**
     * Holds exactly the picker's rows in display order, so a picker index maps straight to a
     * value; a null entry means clearing the slot.
     */
    private ItemOptionValue[] availableValuesArray;
    private ItemOption optionBeingPickedFor;
    private int instanceIdxBeingPickedFor;
    private ItemOptionValue desiredValue;

    private Context context;
    private ComplexItemOptionAdapter adapter;

    private int optionValueId;

    public SteppedOptionsStrategy(Context context, RecyclerView recyclerView, StandardOptionsStrategy.DialogCallback dialogCallback, int optionValueId) {
        this.context = context;
        // Stops the list from taking part in nested scrolling with an enclosing scroll container;
        // the method exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ComplexItemOptionAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        this.dialogCallback = dialogCallback;
        this.optionValueId = optionValueId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setOptionValues(SparseArray<int[]> optionValues) {
        this.optionValues = optionValues;
    }

    /**
     * Sets a starting enabled state for every option: options without dependencies are always
     * enabled, and the others depend on OptionUtil.hasAnyValues over the current selections. Does
     * nothing when the item has no options.
     */
    public void ensureDependencies() {
        if (item.options != null && item.options.length > 0) {
            for (ItemOption option : item.options) {
                if (option.valueDependencies != null && option.valueDependencies.length > 0) {
                    if (OptionUtil.hasAnyValues(optionValues, option.valueDependencies)) {
                        optionEnabledStatus.put(option.optionId, true);
                    } else {
                        optionEnabledStatus.put(option.optionId, false);
                    }
                } else {
                    optionEnabledStatus.put(option.optionId, true);
                }
            }
            checkDependencies();
        }
    }

    public void updateOptionViews() {
        adapter.update(item, sizeId, optionValues, optionEnabledStatus, optionValueId);
    }

    /**
     * Checks enabled options in order and stops at the first one with too few filled slots. For
     * example, with minSelected 2, slots [A,0,B] count 2 and pass, while [A,0,0] count 1 and
     * trigger the error callback. Uses the item passed in, not the stored field.
     */
    public boolean minimumOptionsChosen(Item item, StandardOptionsStrategy.Callback callback) {
        if (item.options != null && item.options.length > 0) {
            for (ItemOption option : item.options) {
                // Disabled options are skipped, so their empty slots never block completion.
                if (optionEnabledStatus.get(option.optionId)) {
                    int[] valueIds = optionValues.get(option.optionId);
                    int count = 0;
                    if (valueIds != null) {
                        for (int valueId:valueIds) {
                            if (valueId != 0) {
                                count++;
                            }
                        }
                    }
                    if (count < option.minSelected) {
                        callback.showErrorDialog(option.name, option.minSelected);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onOptionTapped(@NonNull final ItemOption optionBeingPickedFor,
                               @Nullable ItemOptionValue itemOptionValue,
                               int instanceIdxBeingPickedFor) {
        this.optionBeingPickedFor = optionBeingPickedFor;
        this.instanceIdxBeingPickedFor = instanceIdxBeingPickedFor;

        int[] currentlySetValues = optionValues.get(optionBeingPickedFor.optionId);

        // Counts filled slots other than the tapped one, so the slot being edited does not count
        // toward its own minimum.
        int existingSetValues = 0;
        for (int i=0; i<currentlySetValues.length; i++) {
            if (i == instanceIdxBeingPickedFor)
                continue;
            int optionValue=currentlySetValues[i];
            if (optionValue != 0) {
                existingSetValues++;
            }
        }

        // Example: with minSelected 1 and slots [A,0], tapping slot 1 finds one other filled slot,
        // so clearing is allowed; tapping slot 0 finds none, so the picker offers no empty choice.
        boolean allowNull = existingSetValues >= optionBeingPickedFor.minSelected;
        final ItemOptionValue[] optionValues;

        if (optionBeingPickedFor.mutuallyExclusive) {
            int len = optionBeingPickedFor.valuesArray.length;
            ArrayList<ItemOptionValue> list = new ArrayList<>(len);
            if (allowNull) {
                list.add(null);
            }
            // Don't want options that are already used!
            for (int k=0; k<len; k++) {
                ItemOptionValue testValue = optionBeingPickedFor.valuesArray[k];
                boolean used = false;
                for (int i=0; i<currentlySetValues.length; i++) {
                    // A value counts as used only if it sits in another slot, so the tapped slot's
                    // current value stays in the list.
                    if (i != instanceIdxBeingPickedFor && testValue.valueId == currentlySetValues[i]) {
                        used = true;
                        break;
                    }
                }
                if (!used)
                    list.add(testValue);
            }
            optionValues = new ItemOptionValue[list.size()];
            list.toArray(optionValues);
        } else {
            ItemOptionValue[] localValues;
            if (allowNull) {
                localValues = new ItemOptionValue[optionBeingPickedFor.valuesArray.length + 1];
                // The copy starts at index 1, leaving index 0 null for the no-selection row, which
                // keeps picker indices aligned with availableValuesArray.
                System.arraycopy(optionBeingPickedFor.valuesArray, 0, localValues, 1, localValues.length-1);
            } else {
                localValues = new ItemOptionValue[optionBeingPickedFor.valuesArray.length];
                System.arraycopy(optionBeingPickedFor.valuesArray, 0, localValues, 0, localValues.length);
            }
            optionValues = localValues;
        }

        // Keep track of all values so we can detect a choice change in a callback
        availableValuesArray = optionValues;

        String[] choices = new String[optionValues.length];
        // Starts on the no-selection row when clearing is allowed, otherwise on no row (-1); a
        // matching valueId below overrides this.
        int currentChoice = allowNull ? 0 : -1;
        // Build the labels and find the index of the existing choice so we can supply it to the picker
        for (int k = 0; k < optionValues.length; k++) {
            ItemOptionValue optionValue = optionValues[k];
            if (optionValue == null) {
                choices[k] = "NO SELECTION";
            } else {
                double cost;
                // When the item has sizes and the value has per-size costs, the cost for the
                // current sizeId is looked up with extraCost passed as the fallback argument.
                if (item.getSizes() != null && optionValue.extraSizeCosts != null) {
                    cost = optionValue.extraSizeCosts.get(sizeId, optionValue.extraCost);
                } else {
                    cost = optionValue.extraCost;
                }
                // Only a positive cost adds a formatted price to the label; zero or negative shows
                // the bare name.
                if (cost > 0.0) {
                    String amount = PriceFormatter.format(cost);
                    String name = context.getResources().getString(R.string.price_item_option, optionValue.name, amount);
                    choices[k] = name;
                } else {
                    choices[k] = optionValue.name;
                }

                if (itemOptionValue != null) {
                    if (optionValue.valueId == itemOptionValue.valueId) {
                        currentChoice = k;
                    }
                }
            }
        }

        // Make sure we start off with a pre-selected desiredValue
        if (currentChoice != -1) {
            desiredValue = availableValuesArray[currentChoice];
        } else {
            desiredValue = null;
        }

        // Reuses the existing dialog by replacing its title, rows and selection; the positive
        // listener then uses the fields set at the start of this call.
        if (pickerDialog != null) {
            pickerDialog.setTitle(optionBeingPickedFor.name);
            pickerDialog.setItems(choices);
            pickerDialog.setSelectedIndex(currentChoice);
            pickerDialog.show();
        } else {
            MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);
            builder.title(optionBeingPickedFor.name);
            builder.positiveText(R.string.complex_item_option_picker_ok);
            // The dialog is reused, so read the current pick target from the fields
            builder.onPositive((dialog, which) ->
                setOptionValue(this.optionBeingPickedFor, desiredValue, this.instanceIdxBeingPickedFor));
            builder.negativeText(R.string.complex_item_option_picker_cancel);
            builder.onNegative((dialog, which) -> {
                if (pickerDialog != null)
                    pickerDialog.cancel();
            });
            builder.items(choices);
            // Deliver every selection to the callback so desiredValue stays in sync
            builder.alwaysCallSingleChoiceCallback();
            // Every tap updates desiredValue through the shared index mapping, and returning true
            // lets the tapped row become the selection.
            builder.itemsCallbackSingleChoice(currentChoice, (dialog1, view, which, text) -> {
                desiredValue = availableValuesArray[which];
                return true;
            });
            pickerDialog = builder.show();
        }
    }

    /**
     * Checking a value fills the first empty slot, and unchecking clears one slot holding that
     * value. Returns false when no optionValues are set or every slot is already full, in which
     * case the max dialog is shown if a callback exists.
     */
    @Override
    public boolean onOptionValueChanged(ItemOption option, ItemOptionValue itemOptionValue, boolean isChecked) {
        if (optionValues == null) {
            return false;
        }
        int[] currentItemValues = optionValues.get(option.optionId);
        boolean success = true;
        if (isChecked) {
            boolean maxReached = true;
            for (int k=0; k<currentItemValues.length; k++) {
                if (currentItemValues[k] == 0) {
                    currentItemValues[k] = itemOptionValue.valueId;
                    maxReached = false;
                    break;
                }
            }
            // No slot changed here, so dependencies are left as they are, but the views are still
            // refreshed so the adapter shows the current state again.
            if (maxReached) {
                if (dialogCallback != null) {
                    dialogCallback.showDialog(R.string.complex_item_options_max, R.string.complex_item_options_max_body);
                }
                success = false;
            } else {
                checkDependencies();
            }
            updateOptionViews();
        }
        else {
            // Clears only the first matching slot, so a value chosen several times loses just one
            // instance per uncheck.
            for (int k=0; k<currentItemValues.length; k++) {
                if (currentItemValues[k] == itemOptionValue.valueId) {
                    currentItemValues[k] = 0;
                    break;
                }
            }
            checkDependencies();
            updateOptionViews();
        }
        return success;
    }

    /**
     * Writes the picker result into a single slot, with null stored as 0, then re-evaluates
     * dependencies and refreshes the views.
     */
    private void setOptionValue(@NonNull ItemOption option, @Nullable ItemOptionValue itemOptionValue, int instanceIdx) {
        int[] currentValues = optionValues.get(option.optionId);
        currentValues[instanceIdx] = (itemOptionValue == null) ? 0 : itemOptionValue.valueId;
        checkDependencies();
        updateOptionViews();
    }

    /**
     * Updates only options that have dependencies, acting on state transitions. A newly enabled
     * option with no slot array gets a new one seeded with defaults and minimum picks. A newly
     * disabled option has its slots reset to zeros.
     */
    private void checkDependencies() {
        if (item.options == null)
            return;

        boolean recheck = false;
        for (ItemOption option : item.options) {
            if (option.valueDependencies == null ||
                    option.valueDependencies.length == 0)
                continue;
            final boolean previousEnabledState = optionEnabledStatus.get(option.optionId);
            boolean shouldBeEnabled = OptionUtil.hasAnyValues(optionValues, option.valueDependencies);
            if (!previousEnabledState && shouldBeEnabled) {
                optionEnabledStatus.put(option.optionId, true);
                // Newly enabled option: set up its values if none exist yet
                int[] values = optionValues.get(option.optionId);
                // An array left by an earlier disable is non-null (all zeros), so an option
                // enabled again keeps it and is not seeded again.
                if (values == null) {
                    values = new int[option.instances];
                    optionValues.put(option.optionId, values);

                    // Set default options
                    preselectDefaultOptions(option, values);

                    autopickMinSelected(option, values, true);
                }
            } else if (previousEnabledState && !shouldBeEnabled) {
                // Clearing this option's slots may remove values other options depend on, so the
                // whole pass runs again until a pass disables nothing.
                recheck = true;
                optionEnabledStatus.put(option.optionId, false);
                optionValues.put(option.optionId, new int[option.instances]);
            }
        }

        if (recheck) {
            checkDependencies();
        }
    }

    /**
     * Fills slots from index 0 in valuesArray order. A mutually exclusive value takes one slot
     * whatever its defaultQuantity; otherwise it takes defaultQuantity slots only if all of them
     * fit. Example with 3 slots: A (2), B (2), C (1) gives [A,A,C], because B would need 4 slots
     * and is skipped.
     */
    private void preselectDefaultOptions(@NonNull ItemOption option, @NonNull int[] values) {
        int index = 0;
        for (ItemOptionValue optionValue:option.valuesArray) {
            if (index >= values.length) {
                break;
            }
            if (optionValue.defaultQuantity > 0) {
                if (option.mutuallyExclusive) {
                    values[index++] = optionValue.valueId;
                } else if (optionValue.defaultQuantity + index <= values.length) {
                    for (int q = 0; q < optionValue.defaultQuantity; q++) {
                        values[index++] = optionValue.valueId;
                    }
                }
            }
        }
    }

    /**
     * For non-grid options, fills each empty slot below minSelected with the first value (or with
     * StandardOptionsStrategy.firstUnusedValue for mutually exclusive options). Slots that already
     * hold a value are kept. When dependencyCheck is true, a change in the candidate value
     * triggers a nested dependency pass.
     */
    private void autopickMinSelected(@NonNull ItemOption option, @NonNull int[] values, boolean dependencyCheck) {
        if (!option.displayAsGrid) {
            int previousValue = 0;
            for (int k=0; k<option.minSelected; k++) {
                ItemOptionValue firstValue;
                if (option.mutuallyExclusive) {
                    firstValue = StandardOptionsStrategy.firstUnusedValue(option, values, option.valuesArray[k]);
                } else {
                    firstValue = option.valuesArray[0];
                }
                if (values[k] == 0) {
                    values[k] = firstValue.valueId;
                }
                // Re-evaluate dependencies whenever the picked value changes
                if (dependencyCheck && previousValue != firstValue.valueId) {
                    previousValue = firstValue.valueId;
                    checkDependencies();
                }
            }
        }
    }

    @Override
    public void onOptionCustomiseTapped(ItemOption option, ItemOptionValue itemOptionValue, int instanceIdx) {
        // nothing, customisation unused in stepped mode
    }

    interface Callback {
        void showErrorDialog(String name, int numToCheck);
    }
}
