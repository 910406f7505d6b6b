package com.garrevio.whitelabel.fragments.complexitem;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.categories.ItemSize;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import rx.functions.Action0;

import timber.log.Timber;

/**
 * Logic controller that manages the display, pricing and controlling of an item's options
 * in a {@link RecyclerView}.
 * A facade to {@link ComplexItemOptionAdapter}.
 */
public class StandardOptionsStrategy implements ComplexItemOptionController {

    /**
     * Used for displaying alerts about minimum and maximum options.
     */
    interface DialogCallback {
        void showDialog(@StringRes int titleStringId, @StringRes int messageStringId);
    }

    /**
     * Displaying errors when validating minimum options chosen.
     */
    interface Callback {
        void showErrorDialog(String optionName, int minSelected);
    }

    /**
     * Context to make builders.
     */
    private Context context;

    /**
     * Item being shown
     */
    private Item item;
    /**
     * Size ID selected.
     */
    private int sizeId;

    /**
     * Selected option values.
     */
    private SparseArray<int[]> selectedOptionValues;
    /**
     * Mappings option IDs to Will they be shown to the user?
     */
    private final SparseBooleanArray optionEnabledStatus = new SparseBooleanArray();

    /**
     * Optional dialog stores so we don't need to recreate a dialog every time.
     */
    private MaterialDialog pickerDialog;

    /**
     * Vars for option picking
     */
    private ItemOption optionBeingPickedFor;
    private int instanceIdxBeingPickedFor;
    private ItemOptionValue[] availableValuesArray;
    private ItemOptionValue desiredValue;

    private SteppedOptionCallback steppedOptionCallback;

    /**
     * A delegating adapter that decides what kind of option it is, and inflates the correct view.
     */
    private ComplexItemOptionAdapter adapter;

    /**
     * Allows this class to notify anyone who is listening for when the price needs to update.
     */
    private Action0 onPriceUpdate;

    /**
     * Allows this class to notify anyone who is listening for when the item size has changed.
     */
    private Action0 onSizeViewUpdate;

    private DialogCallback dialogCallback;

    public StandardOptionsStrategy(Context context, RecyclerView recyclerView, View itemSizeView,
                                   Action0 onPriceUpdate, Action0 onSizeViewUpdate, DialogCallback dialogCallback,
                                   SteppedOptionCallback steppedOptionCallback) {
        this.context = context;

        // setNestedScrollingEnabled is only available from Lollipop, so older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before setItem is called, because setItem passes the stepped
        // dependencies to it.
        adapter = new ComplexItemOptionAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        if (itemSizeView != null)
            itemSizeView.setOnClickListener(v -> onSizeTapped());

        this.onPriceUpdate = onPriceUpdate;
        this.onSizeViewUpdate = onSizeViewUpdate;

        this.dialogCallback = dialogCallback;
        this.steppedOptionCallback = steppedOptionCallback;
    }

    /**
     * Initialises the selected values of every option with its defaults.
     */
    public void initOptionValues() {
        if (item.options != null && item.options.length > 0) {

            selectedOptionValues = new SparseArray<>(item.options.length);

            for (ItemOption option : item.options) {
                // Only the first occurrence of an option ID is initialised.
                if (selectedOptionValues.get(option.optionId) == null) {
                    int[] instances = new int[option.instances];
                    preselectDefaultOptions(option, instances);
                    // No dependency check during initialisation: the array is only stored after
                    // this call, and ensureDependencies runs the check afterwards.
                    autopickMinSelected(option, instances, false);
                    selectedOptionValues.put(option.optionId, instances);
                }
            }
        }
    }

    public void setItem(Item item) {
        this.item = item;
        // A null item is stored but not passed to the adapter. Most other methods dereference item
        // and need it set first.
        if (this.item != null) adapter.setSteppedOptions(this.item.steppedDependencies);
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public void initOptionValues(BasketItem basketItem) {
        if (item.options != null && item.options.length > 0) {

            final int numOptions = item.options.length;

            // Initialise the SparseArray
            selectedOptionValues = new SparseArray<>(numOptions);

            // Loop through each option given
            for (int i = 0; i < numOptions; i++) {
                ItemOption option = item.options[i];
                int optionId = option.optionId;

                // Create default array from number of instances
                int[] defaultInstances = new int[option.instances];

                // Get values existing on basketItem for this optionId
                int[] instancesFromBasket = null;
                if (basketItem.optionValues != null)
                    instancesFromBasket = basketItem.optionValues.get(optionId);

                // Is there anything in the basket item?
                if (instancesFromBasket != null && instancesFromBasket.length > 0) {

                    // Yes, Loop through selections and add these
                    // The stored amount might differ from the number of instances.
                    final int extractLength = Math.min(instancesFromBasket.length, defaultInstances.length);
                    // Copies only as many stored values as there are instances. For example, 3
                    // stored values with 2 instances keep the first 2, while 1 stored value with 3
                    // instances gives [v, 0, 0]. Defaults are never applied on this path.
                    for (int j = 0; j < extractLength; j++) {
                        defaultInstances[j] = instancesFromBasket[j];
                    }
                }
                // Then Just assign the populated thing
                selectedOptionValues.put(optionId, defaultInstances);
            }
        }
    }

    public void setOptionValues(SparseArray<int[]> selectedOptionValues) {
        this.selectedOptionValues = selectedOptionValues;
    }

    public void initializeSizeId() {
        ItemSize[] sizes = item.getSizes();
        if (sizes != null && sizes.length > 0) {
            int defaultSizeId = -1;
            for (ItemSize itemSize : sizes) {
                // If several sizes are marked default, the last one wins.
                if (itemSize.isDefault)
                    defaultSizeId = itemSize.sizeId;
            }

            // A default size ID of 0 or below is ignored, and the first size is used instead. With
            // no sizes at all, sizeId is left unchanged.
            if (defaultSizeId > 0)
                sizeId = defaultSizeId;
            else
                sizeId = sizes[0].sizeId;
        }
    }

    /**
     * Requires selectedOptionValues to be initialised first, because hidden options are written
     * into it.
     */
    public void ensureDependencies() {
        if (item.options != null && item.options.length > 0) {

            // Loop through options and add dependencies
            for (ItemOption option : item.options) {

                // If this option has dependencies, we must check if there are any dependencies to display it.
                if (option.valueDependencies != null && option.valueDependencies.length > 0) {

                    // These selected values might be passed in from a basketItem
                    // hasAnyValues() is, ergo, going to check this.
                    if (OptionUtil.hasAnyValues(selectedOptionValues, option.valueDependencies)) {
                        optionEnabledStatus.put(option.optionId, true);
                    } else {
                        // Default to have nothing selected.
                        selectedOptionValues.append(option.optionId, new int[0]);
                        // An empty array marks the option as having nothing selected. When it is
                        // later enabled, checkDependencies sees no non-zero value and fills it
                        // with defaults.
                        optionEnabledStatus.put(option.optionId, false);
                    }
                } else {
                    // No dependencies equates to show
                    optionEnabledStatus.put(option.optionId, true);
                }
            }

            // Settles dependencies that change once the initial enabled states are set, including
            // chains between options.
            checkDependencies();
        }
    }

    private void checkDependencies() {
        if (item.options == null)
            return;

        // Set when an option gets disabled, since that may affect other options' dependencies.
        boolean stateNeedsCheck = false;

        // Loop through options and check dependencies
        for (ItemOption option : item.options) {

            // If this option has dependencies, we must check if there are any dependencies to display it.
            if (option.valueDependencies != null && option.valueDependencies.length > 0) {

                // Get enabled status from the mapping.
                boolean dependencyOriginallyDisplayable = optionEnabledStatus.get(option.optionId);

                // Then determine if at least one dependency is set to anything, 0 doesn't count
                boolean dependencyCurrentDisplayable = OptionUtil.hasAnyValues(selectedOptionValues, option.valueDependencies);

                // If it's changed to being able to be displayed but should be displayed
                if (!dependencyOriginallyDisplayable && dependencyCurrentDisplayable) {

                    optionEnabledStatus.put(option.optionId, true);

                    int[] values = selectedOptionValues.get(option.optionId);

                    boolean dependencyHasNoValueSelected = true;
                    if (values != null) {
                        // Check every single value. If it's 0, define it as no value selected.
                        for (int value : values) {
                            if (value != 0) {
                                dependencyHasNoValueSelected = false;
                                break;
                            }
                        }
                    }

                    // If the map has no values stored at all or it does, but all are 0, then we currently have no value set.
                    if (values == null || dependencyHasNoValueSelected) {
                        // An option enabled with no stored value gets a fresh array with defaults
                        // and minimum picks. Values the user had kept are left as they are.
                        int[] newValues = new int[option.instances];
                        selectedOptionValues.put(option.optionId, newValues);

                        preselectDefaultOptions(option, newValues);

                        autopickMinSelected(option, newValues, true);
                    }

                    // If it's changed from a displayed option to a non-displayed option
                } else if (dependencyOriginallyDisplayable && !dependencyCurrentDisplayable) {

                    optionEnabledStatus.put(option.optionId, false);
                    // Values are zeroed rather than removed, so the key stays and the instance
                    // count is preserved if the option is enabled again.
                    selectedOptionValues.put(option.optionId, new int[option.instances]);

                    stateNeedsCheck = true;
                }
            }
        }

        // A disabled option has its values zeroed, which can disable options that depend on it. So
        // the whole pass repeats whenever anything was disabled.
        if (stateNeedsCheck)
            checkDependencies();
    }

    public void updateOptionViews() {
        adapter.update(item, sizeId, selectedOptionValues, optionEnabledStatus);
    }

    /**
     * Returns the live array, so changes made by the caller change this controller's state.
     */
    public SparseArray<int[]> getSelectedOptionValues() {
        return selectedOptionValues;
    }

    /**
     * Get the extra price of the options selected.
     * <p>
     * If the option has a minimum or maximum, it might
     * not be fully selected, thus we must check for selected
     * instances which have a value and then charge on the next one.
     */
    public double getOptionsValue() {
        double optionsValue = 0;

        final boolean itemHasSizes = item.getSizes() != null && item.getSizes().length > 0;

        if (selectedOptionValues != null) {

            // Loop through each selected option
            for (int keyIndex = 0, keyIndexLen = selectedOptionValues.size(); keyIndex < keyIndexLen; keyIndex++) {

                int optionKey = selectedOptionValues.keyAt(keyIndex);
                // Keys with no matching option on the current item are skipped rather than priced.
                ItemOption option = item.findOptionForId(optionKey);
                if (option == null)
                    continue;

                // This is the int[] of value IDs selected, this might not be the threshold however
                int[] selectedOptionValueIds = selectedOptionValues.valueAt(keyIndex);
                // This is a counter for amount of options selected over the threshold
                int actualExtraSelected = 0;
                // This needs to loop through and skip the ones below the threshold
                for (int optValueId : selectedOptionValueIds) {
                    // Try to get the option value from the ID's
                    ItemOptionValue optValue = option.valuesMap.get(optValueId);
                    // Slots holding an ID that is not in valuesMap, such as 0 for an empty slot,
                    // are neither counted toward the threshold nor charged.
                    if (optValue != null) {
                        // Only increment this if it exists
                        actualExtraSelected++;
                        // If it meets the threshold, we add the value on to the options value
                        if (actualExtraSelected >= option.extraCostInstancesThreshold) {
                            if (itemHasSizes && optValue.extraSizeCosts != null) {
                                // A size with no entry in extraSizeCosts falls back to the value's
                                // base extraCost.
                                optionsValue += optValue.extraSizeCosts.get(sizeId, optValue.extraCost);
                            } else {
                                optionsValue += optValue.extraCost;
                            }
                        }
                    }
                }
            }
        }
        return optionsValue;
    }

    public ItemSize getCurrentItemSize() {
        return item.getSizeById(sizeId);
    }

    /**
     * Validate whether the options have had the minimum number chosen to meet the minimum.
     *
     * @param cb the callback to if we show error
     * @return true only if we have enough chosen.
     */
    public boolean minimumOptionsChosen(Item item, final Callback cb) {
        if (item.options != null && item.options.length > 0) {

            /* Check the chosen options and their ID so we know how many have been chosen. */
            // Check options min
            for (ItemOption option : item.options) {

                // Is this option being shown to the user?
                boolean optionEnabled = optionEnabledStatus.get(option.optionId);
                // SparseBooleanArray returns false for unknown keys, so options never marked
                // through ensureDependencies count as hidden and are not validated.
                if (optionEnabled) {

                    int minChosen = 0;

                    int[] selectedOptionsValueIds = selectedOptionValues.get(option.optionId);
                    if (selectedOptionsValueIds != null) {
                        // Count the instances that have a value.
                        for (int selectedOption : selectedOptionsValueIds) {
                            if (selectedOption != 0)
                                minChosen++;
                        }
                    }

                    // Has it got too few minimum options
                    if (minChosen < option.minSelected) {
                        cb.showErrorDialog(option.name, option.minSelected);
                        // Stops at the first option that falls short, so only one error dialog is
                        // shown.
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /* This trims out non specified option values.
     * They are represented in selected option values with
     * a value of 0 and thus will be trimmed out.
     */
    private void trimOptionValues(Item item) {
        if (item.options == null)
            return;

        SparseArray<int[]> prunedArray = new SparseArray<>();
        for (ItemOption option : item.options) {

            // Take the valueIds and remove the 0's from them
            int optionId = option.optionId;
            int[] selectedValues = selectedOptionValues.get(optionId);
            List<Integer> prunedValues = new ArrayList<>();

            // Check if anyone chose this option at all
            if (selectedValues != null) {
                // Loop through entries if user had chosen such an option
                for (int valueId : selectedValues) {
                    if (valueId != 0)
                        prunedValues.add(valueId);
                }
            }

            // Trim to the correct size
            int[] finishedValues = new int[prunedValues.size()];
            for (int i = 0; i < prunedValues.size(); i++) {
                finishedValues[i] = prunedValues.get(i);
            }

            // Is the option enabled?
            boolean optionEnabled = optionEnabledStatus.get(optionId);
            if (optionEnabled) {

                // Only serialize the ids, when we actually have selectedValues.
                if (finishedValues.length > 0) {
                    // For example, [4, 0, 9] is stored as [4, 9].
                    prunedArray.put(optionId, finishedValues);
                } else {
                    // If there's nothing left, mark it as nothing selected when the option has defaults,
                    // so the defaults aren't applied again.
                    if (option.hasAnyDefaults())
                        prunedArray.put(optionId, new int[0]);
                }
            }
        }
        // Replaces the working state. Afterwards each array holds only chosen IDs, no longer one
        // slot per instance, and hidden options are gone.
        selectedOptionValues = prunedArray;
    }

    /**
     * Give this the current SparseArray for the item you have.
     *
     * @return null or the selected option values.
     */
    public SparseArray<int[]> getTrimmedOptionValues(Item item) {
        if (item.options != null && item.options.length > 0) {
            trimOptionValues(item);
            // Returns null instead of an empty array when nothing is selected, or when the item
            // has no options.
            if (selectedOptionValues.size() > 0) {
                return selectedOptionValues;
            }
        }
        return null;
    }

    public Integer getSizeIdForRequest() {
        // A null size ID is returned only when the sizes array is null; an empty array still
        // returns the current sizeId.
        if (item.getSizes() != null)
            return sizeId;
        else
            return null;
    }

    public int getSizeId() {
        return sizeId;
    }

    /**
     * Shows a picker for the tapped option instance.
     */
    @Override
    public void onOptionTapped(@NonNull ItemOption option, @Nullable ItemOptionValue value, int instanceIdx) {
        optionBeingPickedFor = option;
        instanceIdxBeingPickedFor = instanceIdx;

        // Check if we've already got values (aka this is a duplicated instance)
        int[] selectedIds = selectedOptionValues.get(optionBeingPickedFor.optionId);

        int currentSelectedInstances = 0;

        // Check generic selected instances.
        for (int i = 0; i < selectedIds.length; i++) {
            // The tapped instance itself is excluded, since its value is the one being replaced.
            if (i != instanceIdx && selectedIds[i] != 0)
                currentSelectedInstances++;
        }

        // Clearing this instance is only offered if the other instances already meet the minimum.
        // For example, with minSelected 2 and [5, 7, 0], tapping index 2 counts 2 others and
        // offers "NO SELECTION"; tapping index 0 counts 1 and does not.
        final boolean canSelectNoneCurrently = currentSelectedInstances >= optionBeingPickedFor.minSelected;

        String[] displayItemsArray;

        int extraSpace = 0;

        // Some options cannot appear if they're already chosen
        if (option.mutuallyExclusive) {
            // Add a "no selection" entry if the minimum is already met without this instance.
            List<ItemOptionValue> choices = new ArrayList<>(option.valuesArray.length);

            if (canSelectNoneCurrently) {
                extraSpace++;
                choices.add(null);
            }

            // Loop through available options (valuesArray)
            for (ItemOptionValue opt : option.valuesArray) {

                // This prevents option abc,abc,abc
                // We check the values already selected for this option.
                boolean add = true;
                for (int k = 0; k < selectedIds.length; k++) {
                    // The tapped instance's own value stays selectable, so the current choice can
                    // still be shown as checked.
                    if (k != instanceIdx && opt.valueId == selectedIds[k])
                        add = false;
                }

                // Filter out the already chosen options, if needed
                if (add) {
                    choices.add(opt);
                }
            }

            displayItemsArray = new String[choices.size()];
            availableValuesArray = new ItemOptionValue[choices.size()];
            choices.toArray(availableValuesArray);
        } else {

            if (canSelectNoneCurrently)
                extraSpace++;

            displayItemsArray = new String[option.valuesArray.length + extraSpace];

            if (extraSpace != 0) {
                availableValuesArray = new ItemOptionValue[option.valuesArray.length + extraSpace];
                // Index 0 is left null and is shown as "NO SELECTION". For example, values [A, B]
                // with one extra slot give [null, A, B], so the dialog rows and
                // availableValuesArray stay index-aligned.
                System.arraycopy(option.valuesArray, 0, availableValuesArray, 1, availableValuesArray.length - 1);
            } else {
                availableValuesArray = new ItemOptionValue[option.valuesArray.length + extraSpace];
                System.arraycopy(option.valuesArray, 0, availableValuesArray, 0, availableValuesArray.length);
            }
        }

        // The default selection will be selected in the dialog already.
        int defaultSelectIndex = -1;

        for (int i = 0; i < availableValuesArray.length; i++) {

            ItemOptionValue optValue = availableValuesArray[i];
            if (optValue == null)
                displayItemsArray[i] = "NO SELECTION";
            else {
                double extraCost;
                if (item.getSizes() != null && optValue.extraSizeCosts != null)
                    extraCost = optValue.extraSizeCosts.get(sizeId, optValue.extraCost);
                else
                    extraCost = optValue.extraCost;

                if (extraCost > 0)
                    displayItemsArray[i] = context.getResources().getString(R.string.price_item_option, optValue.name, PriceFormatter.format(extraCost));
                else
                    displayItemsArray[i] = optValue.name;

                // Set the currently selected value as default and check it
                if (value != null && optValue.valueId == value.valueId) {
                    defaultSelectIndex = i;
                }
            }
        }

        // It's selectable and theres none selected
        if (defaultSelectIndex == -1 && canSelectNoneCurrently)
            defaultSelectIndex = 0;

        // Pressing OK without tapping a row applies desiredValue, so it must already hold what the
        // dialog shows as checked. With no checked row, OK writes back the tapped value, or 0 when
        // that is null.
        if (defaultSelectIndex != -1)
            desiredValue = availableValuesArray[defaultSelectIndex];
        else
            desiredValue = value;

        // The dialog is reused, so its callbacks read the option, instance index and value arrays
        // from fields at click time, not from this call's locals.
        if (pickerDialog != null) {
            pickerDialog.setTitle(option.name);
            pickerDialog.setItems(displayItemsArray);

            // Default index to select
            pickerDialog.setSelectedIndex(defaultSelectIndex);
            pickerDialog.show();
        } else {
            final StandardOptionsStrategy thisStrategy = this;

            // Build a new dialog and set options
            MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);
            builder.title(option.name);
            builder.positiveText(R.string.complex_item_option_picker_ok);
            // desiredValue is only applied here; cancelling leaves the selection untouched.
            builder.onPositive((dialog, which) -> thisStrategy.setOptionValue(optionBeingPickedFor, desiredValue, instanceIdxBeingPickedFor));
            builder.negativeText(R.string.complex_item_option_picker_cancel);
            builder.onNegative((dialog, which) -> {
                if (pickerDialog != null) pickerDialog.cancel();
            });
            builder.items(displayItemsArray);
            // Makes the single-choice callback run on every row tap, so desiredValue follows the
            // checked row before OK is pressed.
            builder.alwaysCallSingleChoiceCallback();

            // Default index to select
            builder.itemsCallbackSingleChoice(defaultSelectIndex, (dialog, view, which, text) -> {
                desiredValue = availableValuesArray[which];
                // Only remember the choice; it is applied on the positive button.
                return true;
            });

            pickerDialog = builder.show();
        }

    }

    @Override
    public void onOptionCustomiseTapped(ItemOption itemOption, ItemOptionValue itemOptionValue, int instanceIdx) {
        if (steppedOptionCallback != null)
            steppedOptionCallback.onOptionCustomiseTapped(itemOption, itemOptionValue, instanceIdx);
    }

    @Override
    public boolean onOptionValueChanged(ItemOption option, ItemOptionValue value, boolean add) {
        // With no selection state, the change is rejected without updating views or price.
        if (selectedOptionValues == null) return false;
        int[] instances = selectedOptionValues.get(option.optionId);

        boolean result = true;

        // Are we requesting to add a value?
        if (add) {
            boolean maxReached = true;
            // A value is added into the first empty (0) instance. When none is empty, the change
            // is rejected, but the views are still refreshed.
            for (int i = 0; i < instances.length; i++) {
                if (instances[i] == 0) {
                    instances[i] = value.valueId;
                    maxReached = false;
                    break;
                }
            }

            // We can't add anymore
            if (maxReached) {

                // Let the user know.
                if (dialogCallback != null)
                    dialogCallback.showDialog(R.string.complex_item_options_max, R.string.complex_item_options_max_body);

                // Reject the change
                result = false;
            } else {
                // Also update dependencies
                checkDependencies();

                // Call listeners
                if (onPriceUpdate != null)
                    onPriceUpdate.call();
            }

            // Either way return
            updateOptionViews();

            // True to accept, false to cancel.
            return result;
        }

        // We're removing
        else {
            // So we need to find it and remove it
            for (int i = 0; i < instances.length; i++) {
                // Only the first matching instance is cleared; other copies of the same value
                // remain.
                if (instances[i] == value.valueId) {
                    instances[i] = 0;
                    break;
                }
            }

            // Also update dependencies
            checkDependencies();

            // The list has changed now.
            updateOptionViews();

            // The price may change, so call listeners
            if (onPriceUpdate != null)
                onPriceUpdate.call();
        }

        // Always true here because we always take an event.
        return result;
    }

    private void setOptionValue(@NonNull ItemOption option, @Nullable ItemOptionValue value, int instanceIdx) {
        int[] instances = selectedOptionValues.get(option.optionId);
        // A null value writes 0, meaning "no selection" for this instance.
        instances[instanceIdx] = value != null ? value.valueId : 0;

        // Also update dependencies
        checkDependencies();

        // The list has changed now.
        updateOptionViews();

        // The price may change, so call listeners
        if (onPriceUpdate != null)
            onPriceUpdate.call();
    }

    /**
     * Choice box to show picking sizes.
     */
    void onSizeTapped() {
        if (item.getSizes() == null) {
            Timber.e("onSizesTapped() called, yet item has no sizes.");
            return;
        }

        final ItemSize[] displayItems = new ItemSize[item.getSizes().length];
        final String[] itemNames = new String[displayItems.length];

        // The default selection will be selected in the dialog already.
        int defaultSelectIndex = -1;

        for (int i = 0; i < displayItems.length; i++) {
            displayItems[i] = item.getSizes()[i];
            itemNames[i] = context.getString(R.string.price_item_size, displayItems[i].name, PriceFormatter.format(displayItems[i].price));

            // Set the currently selected value as default and check it
            if (displayItems[i].sizeId == sizeId)
                defaultSelectIndex = i;
        }

        // The chosen size is read from the dialog's selected index when OK is pressed. The choice
        // callback only keeps the row checked.
        final StandardOptionsStrategy thisStrategy = this;

        // Build a new dialog and set options
        DialogHelper.builderWithAppStyle(context)
                .title(R.string.complex_item_fragment_size)
                .items(itemNames)
                .positiveText(R.string.complex_item_option_picker_ok)
                .onPositive((dialog1, which) -> thisStrategy.pickItemSize(displayItems[dialog1.getSelectedIndex()].sizeId))
                .negativeText(R.string.complex_item_option_picker_cancel)
                .onNegative((dialog1, which) -> {
                    if (pickerDialog != null)
                        pickerDialog.cancel();
                })
                // Default index to select
                .itemsCallbackSingleChoice(defaultSelectIndex, (dialog1, view, which, text) -> {
                    // Only mark the choice; it is read on the positive button.
                    return true;
                })
                .show();

    }

    /**
     * Changing size does not re-run dependency checks; it only refreshes the option prices and the
     * total.
     */
    private void pickItemSize(int sizeId) {
        this.sizeId = sizeId;

        if (onSizeViewUpdate != null)
            onSizeViewUpdate.call();

        // The available options may have changed price now.
        updateOptionViews();

        // The price may change, so call listeners
        if (onPriceUpdate != null)
            onPriceUpdate.call();
    }

    /**
     * Fills the instances with the option's default values.
     */
    private void preselectDefaultOptions(@NonNull ItemOption option, @NonNull int[] instances) {
        int insertPos = 0;

        // Values whose default quantity doesn't fit into the remaining instances are skipped,
        // so later values can still be inserted.

        ItemOptionValue[] optionArr = option.valuesArray;
        for (ItemOptionValue optionValue : optionArr) {
            // Prevents out of bounds once all instances are filled.
            if (insertPos >= instances.length) return;

            if (optionValue.defaultQuantity > 0) {
                // if they are mutually exclusive, presume that they cannot e.g default in #1 and #2.
                if (option.mutuallyExclusive) {
                    // The default quantity is ignored here; each default value takes exactly one
                    // instance.
                    instances[insertPos] = optionValue.valueId;
                    insertPos++;
                } else {
                    // If the default quantity is greater than number left, it'll be undefined, else defaults.
                    if (optionValue.defaultQuantity + insertPos <= instances.length) {
                        for (int idx = 0; idx < optionValue.defaultQuantity; idx++) {
                            instances[insertPos] = optionValue.valueId;
                            insertPos++;
                        }
                    }
                }

            }
        }
    }

    /**
     * Called when:
     * a) the option values are initialised with defaults
     * b) a dependency unlocks
     *
     * @param option     - the option in case we're not defaulting.
     * @param options    - the selected value ids to fill; 0 means no value.
     * @param forceCheck - if true, re-check dependencies after picking a value.
     */
    private void autopickMinSelected(@NonNull ItemOption option, @NonNull int[] options, boolean forceCheck) {
        // Grid options are never auto-filled; the user toggles them.
        if (!option.displayAsGrid) { // not a grid.

            int previousId = 0;
            // Only slots that are still 0 are filled. For example, a non-exclusive option with
            // minSelected 2 and [0, 0, 0] becomes [X, X, 0], where X is valuesArray[0]. A mutually
            // exclusive one with values [A, B, C] becomes [A, B, 0], because earlier picks are
            // already in the array when the next unused value is searched.
            for (int i = 0; i < option.minSelected; i++) {
                // If there is a value array index for position, use that.
                if (i < options.length) {

                    // If it's a mutuallyExclusive, it makes sense to autopick the next available option, rather than min option.
                    ItemOptionValue insertValue = option.mutuallyExclusive ? firstUnusedValue(option, options, option.valuesArray[i]) : option.valuesArray[0];

                    // If no value previously selected (aka, by defaulting a value) - set first value as default value.
                    if (options[i] == 0)
                        options[i] = insertValue.valueId;

                    // With NxOptions we will always have the same value, we want to make sure previous != insert
                    // checkDependencies could have side effects otherwise.
                    if (forceCheck && previousId != insertValue.valueId) {
                        // Repeated picks of the same value trigger the dependency check only once.
                        // The check can re-enter this method for newly enabled options.
                        previousId = insertValue.valueId;
                        checkDependencies();
                    }
                }
            }
        }
        // Do nothing - grid (toggles available).
    }

    /**
     * Returns the first value of the option not already in the given instances, else the fallback.
     */
    static ItemOptionValue firstUnusedValue(@NonNull ItemOption option, @NonNull int[] options, ItemOptionValue fallback) {
        // Linear scan in valuesArray order. The fallback is returned only when every value is
        // already used.
        for (ItemOptionValue candidate : option.valuesArray) {
            boolean used = false;
            for (int id : options) {
                if (id == candidate.valueId) {
                    used = true;
                    break;
                }
            }
            if (!used)
                return candidate;
        }
        return fallback;
    }

    interface SteppedOptionCallback {

        void onOptionCustomiseTapped(ItemOption itemOption, ItemOptionValue itemOptionValue, int instanceIdx);
    }
}
