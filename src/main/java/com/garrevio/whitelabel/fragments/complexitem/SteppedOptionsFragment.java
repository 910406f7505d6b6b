/*
 * Shows the options that depend on one chosen option value of an item and lets the user pick among
 * them. fillBundle builds the arguments by copying the caller's bundle and adding the option,
 * value, indices and ids. Before showing the fragment, callers store the chosen values with
 * setOptionValues, and onCreateView hands that same array to a SteppedOptionsStrategy that draws
 * the options. Pressing done checks the minimum choices and goes back.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.views.StyledButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Customising one chosen option value of a complex item: shows the options that depend on that value
 * ("stepped" options). The chosen values are shared with {@link ComplexItemFragment} through the
 * retained static state, which it reads when it is shown again.
 */
public final class SteppedOptionsFragment extends FragmentBase {

    private static final String ARG_ITEM_OPTION = "STEPPED_ITEM_OPTION";
    private static final String ARG_OPTION_VALUE = "STEPPED_OPTION_VALUE";
    private static final String ARG_INSTANCE_IDX = "STEPPED_INSTANCE_IDX";
    private static final String ARG_ITEM_ID = "STEPPED_ITEM_ID";
    private static final String ARG_SIZE_ID = "STEPPED_SIZE_ID";
    private static final String ARG_LINE_ID = "STEPPED_LINE_ID";

    /**
     * Static, so it outlives any one fragment instance. It stays null until setOptionValues runs,
     * and while it is null the screen shows no options.
     */
    private static SparseArray<int[]> optionValues;
    /**
     * Only stored and returned by this class; nothing here reads it while building the screen.
     */
    private static int retainedSizeId;

    @Inject Picasso picasso;
    @Inject ItemCache itemCache;
    @Inject BusinessProfile businessProfile;
    @Inject StyleConstants styleConstants;
    @Inject StoreCache storeCache;

    @BindView(R.id.rvOptions) RecyclerView rvOptions;
    @BindView(R.id.cbDone) StyledButton cbDone;

    private SteppedOptionsStrategy optionsStrategy;
    private Item item;

    public static Bundle fillBundle(Bundle complexItemArgs, int tabIndex, ItemOption itemOption, ItemOptionValue selectedValue,
                                    int instanceIdx, int itemId, int sizeId, int lineId) {
        // Copies complexItemArgs instead of changing it, so the caller's bundle is left as it was.
        // Base args and then the stepped keys are put on top, and each later put overwrites any
        // earlier key of the same name.
        final Bundle args = complexItemArgs != null ? new Bundle(complexItemArgs) : new Bundle();
        args.putAll(createBaseArgs(tabIndex));
        args.putParcelable(ARG_ITEM_OPTION, itemOption);
        args.putParcelable(ARG_OPTION_VALUE, selectedValue);
        args.putInt(ARG_INSTANCE_IDX, instanceIdx);
        args.putInt(ARG_ITEM_ID, itemId);
        args.putInt(ARG_SIZE_ID, sizeId);
        args.putInt(ARG_LINE_ID, lineId);
        return args;
    }

    public static void setOptionValues(SparseArray<int[]> values) {
        optionValues = values;
    }

    public static SparseArray<int[]> getOptionValues() {
        return optionValues;
    }

    public static void setRetainedSizeId(int sizeId) {
        retainedSizeId = sizeId;
    }

    public static int getRetainedSizeId() {
        return retainedSizeId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so the cache and other fields are ready before onCreateView reads
        // them.
        DI.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.stepped_options_fragment, container, false);
        ButterKnife.bind(this, v);

        final Bundle args = getArguments();
        final ItemOptionValue selectedValue = args.getParcelable(ARG_OPTION_VALUE);
        item = itemCache.getItem(args.getInt(ARG_ITEM_ID));
        cbDone.setText(R.string.complex_item_option_picker_ok);

        // Leaves the list empty, with only the done button's text set, when the item isn't in the
        // cache, no value was passed, or no values were stored. optionsStrategy then stays null
        // and done just goes back.
        if (item == null || selectedValue == null || optionValues == null) {
            return v;
        }
        // The strategy draws into rvOptions, is keyed by the chosen value's id, and uses
        // showInfoDialog to show its messages.
        optionsStrategy = new SteppedOptionsStrategy(getContext(), rvOptions, this::showInfoDialog, selectedValue.valueId);
        optionsStrategy.setItem(item);
        optionsStrategy.setSizeId(args.getInt(ARG_SIZE_ID));
        optionsStrategy.setOptionValues(optionValues);
        optionsStrategy.ensureDependencies();
        optionsStrategy.updateOptionViews();

        // The toolbar shows the chosen value's name, which ties this screen to the value it
        // customises.
        setToolbarTitle(getTabIndex(), selectedValue.name);
        return v;
    }

    @OnClick(R.id.cbDone)
    void onDone() {
        // The lambda turns a minimum's title and quantity into an info dialog. The screen closes
        // only when there is no strategy or minimumOptionsChosen returns true.
        if (optionsStrategy == null || optionsStrategy.minimumOptionsChosen(item, (minimumTitle, minimumQuantity) ->
                showInfoDialog(getString(R.string.complex_item_options_min),
                        getString(R.string.complex_item_options_min_body, minimumTitle, minimumQuantity), null))) {
            onBackPressed();
        }
    }
}
