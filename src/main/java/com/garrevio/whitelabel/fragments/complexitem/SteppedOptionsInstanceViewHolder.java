/*
 * Renders one instance row of a stepped option: the option name, the chosen value with any extra
 * cost, and a secondary description listing what is picked or removed in options that depend on
 * that value. The constructor binds views, injects the business profile and wires the row and the
 * Customise button to the controller. bind must run first, since it caches the option, value,
 * instance index, item, size and the map of chosen value ids per option id that both the click
 * listeners and cookSteppedOptionsDescription read. The description is collected as a list of
 * SpannableText entries, then joined with newlines and styled by append.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SpannableText;
import com.garrevio.whitelabel.util.SpannableTextDetailed;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledResourceFinder;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SteppedOptionsInstanceViewHolder extends OptionViewHolder {

    @BindView(R.id.tvName)
    TextView nameView;

    @BindView(R.id.tvNamePrice)
    TextViewTwoLabels tvNamePrice;

    @BindView(R.id.llSelectItemRoot)
    LinearLayout llSelectItemRoot;

    @BindView(R.id.btnCustomise)
    Button btnCustomise;

    @BindView(R.id.tvSteppedOptionsDesc)
    TextView tvSteppedOptionsDesc;

    @BindView(R.id.ivSizeArrowDown)
    ImageViewStyled ivSizeArrowDown;

    /**
     * Read in bind for show_removed_defaults_only, which switches on the removed-ingredients
     * listing in the description.
     */
    @Inject
    BusinessProfile businessProfile;

    @Inject
    StoreCache storeCache;

    /**
     * These three are read by the click listeners at click time, so a reused holder reports
     * whatever the most recent bind stored; they are null until bind runs.
     */
    private ItemOption boundOption;
    private ItemOptionValue boundOptionValue;
    private int instanceIdx;
    private Item item;
    /**
     * Size of the top-level item, used as the key into extraSizeCosts so that value prices follow
     * the chosen size.
     */
    private int sizeId;
    /**
     * Chosen value ids per option id; an id may repeat, and repeats are shown as one entry with a
     * count in the description.
     */
    private SparseArray<int[]> optionValues;

    @LayoutRes
    static final int layout = R.layout.complex_item_stepped_options_view_holder;


    public SteppedOptionsInstanceViewHolder(final View itemView, final ComplexItemOptionController controller) {
        super(itemView, controller);
        ButterKnife.bind(this, itemView);
        DI.getAppComponent().inject(this);

        btnCustomise.setText(R.string.complex_item_fragment_customise);
        ivSizeArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

        // The lambdas read the fields rather than copies taken here, so they always pass the
        // option, value and index set by the latest bind.
        llSelectItemRoot.setOnClickListener(v -> controller.onOptionTapped(boundOption, boundOptionValue, instanceIdx));

        btnCustomise.setOnClickListener(v -> controller.onOptionCustomiseTapped(boundOption, boundOptionValue, instanceIdx));
    }

    /**
     * @param sizeId the currently selected size for the TOP LEVEL ITEM, NOT A
     *               ITEM FOR THIS OPTION
     */
    void bind(@NonNull final Item item, @NonNull final OptionItemPointer pointer, final int sizeId, @Nullable final SparseArray<int[]> optionValues) {

        final ItemOption itemOption = pointer.itemOption;
        final ItemOptionValue itemOptionValue = pointer.value;

        this.boundOption = itemOption;
        this.boundOptionValue = itemOptionValue;
        this.item = item;
        this.instanceIdx = pointer.instanceIdx;
        this.sizeId = sizeId;
        this.optionValues = optionValues;

        nameView.setText(itemOption.name);
        if (itemOption.placeholder != null) {
            tvNamePrice.setHint(itemOption.placeholder);
        }

        // Price falls back to extraCost when there is no per-size table or no entry for sizeId;
        // with extraCost 0.5 and sizes {2: 1.0}, size 2 gives 1.0 and size 3 gives 0.5.
        if (itemOptionValue != null) {
            double price = itemOptionValue.extraCost;
            if (itemOptionValue.extraSizeCosts != null) {
                price = itemOptionValue.extraSizeCosts.get(sizeId, itemOptionValue.extraCost);
            }
            // Only a positive price gets the plus-price label; zero or a negative value leaves the
            // second label empty.
            final String extraCostString = price > 0 ? tvNamePrice.getResources().getString(R.string.price_item_plus_price, PriceFormatter.format(price)) : "";

            tvNamePrice.setLabels(itemOptionValue.name, extraCostString);
        } else {
            // With no value chosen the label text is cleared so earlier content does not remain.
            tvNamePrice.setText("");
        }

        //if the description is empty it is hidden in the sub list
        int colorSpanRemovedLabels = StyledResourceFinder.getColor(itemView.getResources().getInteger(R.integer.color_remove_icon), Color.RED);
        // Reads the fields assigned above, so it must come after them.
        final SpannableStringBuilder description = cookSteppedOptionsDescription(businessProfile.show_removed_defaults_only, colorSpanRemovedLabels);
        // An empty result hides the view instead of leaving a blank line under the name.
        if (description != null && description.length() > 0) {
            tvSteppedOptionsDesc.setVisibility(View.VISIBLE);
            tvSteppedOptionsDesc.setText(description);
        } else {
            tvSteppedOptionsDesc.setVisibility(View.GONE);
            tvSteppedOptionsDesc.setText("");
        }
    }

    @Override
    void bind(@NonNull OptionItemPointer pointer, int sizeId, @NonNull int[] chosenIds) {
    }

    /**
     * @param showRemovedIngredientsOnly whether removed default ingredients are listed
     * @param colorForRemovedLabels      colour used for removed ingredient labels
     * @return description for selected options based on dependencies
     */
    public SpannableStringBuilder cookSteppedOptionsDescription(boolean showRemovedIngredientsOnly, int colorForRemovedLabels) {

        // Works in two passes over item.options: the first marks each option enabled if it has no
        // dependencies or OptionUtil.hasAnyValues finds its dependency ids among the chosen
        // values; the second lists only options that are enabled and also depend on this row's
        // bound value.
        List<SpannableText> spans = new ArrayList<>();
        SpannableText span;
        if (item != null) {

            if (item.options != null && item.options.length > 0) {

                //Lower nested options could have more than one dependency...
                // which could be selected at different instances. If any one of these dependencies is selected
                // then we want to make the lower one selectable in the UI
                SparseBooleanArray dependantOptionEnabled = new SparseBooleanArray();

                for (ItemOption option : item.options) {

                    if (option.valueDependencies == null || option.valueDependencies.length == 0) {  //no dependencies so always enabled
                        dependantOptionEnabled.put(option.optionId, true);
                        continue;
                    }

                    if (OptionUtil.hasAnyValues(optionValues, option.valueDependencies)) {
                        dependantOptionEnabled.put(option.optionId, true);
                    } else {
                        dependantOptionEnabled.put(option.optionId, false);
                    }
                }

                for (ItemOption option : item.options) {

                    //is this option dependant on the selected value of another option?
                    if (option.valueDependencies != null && option.valueDependencies.length > 0) {

                        //is this option dependent on the selected value?
                        boolean enabledForThisValue = false;
                        for (int valueId : option.valueDependencies) {

                            // A null bound value matches nothing, so a row with no chosen value
                            // produces an empty description.
                            if (boundOptionValue != null && boundOptionValue.valueId == valueId) {
                                enabledForThisValue = true;
                            }
                        }

                        //if this value dependent is dependent on the selected object and
                        // at least one of the other values selected
                        if (enabledForThisValue && dependantOptionEnabled.get(option.optionId)) {

                            // The removed-defaults listing needs both the business flag and an
                            // ingredients option; an option with no entry in optionValues counts
                            // as having nothing chosen, so every default of it is listed as
                            // removed.
                            if (showRemovedIngredientsOnly && option.is_ingredients) {

                                final int[] valueIdList = optionValues != null ? optionValues.get(option.optionId) : null;

                                // Boxed into a list so contains can test membership by value.
                                List<Integer> chosenValueIdList = new ArrayList<>();
                                if (valueIdList != null) {
                                    for (int valueId : valueIdList) {
                                        chosenValueIdList.add(valueId);
                                    }
                                }
                                boolean hasHeader = false;

                                //if ingredients, add ingredients with removed values to secondary message
                                //find out which values aren't selected, if count is 0, then it seems 1 value was taken out
                                ItemOptionValue[] values = option.valuesArray;
                                for (ItemOptionValue value : values) {
                                    // With defaults A and B and only A chosen, this adds the
                                    // option name as a header and then B as a removed label;
                                    // values with defaultQuantity 0 are never listed.
                                    if (value.defaultQuantity != 0 && !chosenValueIdList.contains(value.valueId)) {
                                        if (!hasHeader) {
                                            span = new SpannableText(option.name, SpannableText.Type.HEADER);
                                            spans.add(span);
                                            hasHeader = true;
                                        }
                                        span = new SpannableText(value.name, SpannableText.Type.REMOVED_LABEL);
                                        spans.add(span);
                                    }
                                }
                            }

                            // Non-ingredient options are listed whatever the business flag;
                            // ingredient options appear only through the removed-defaults branch
                            // above.
                            if (!option.is_ingredients) {   //not ingredients means costs need to be added

                                final int[] valueIdList = optionValues.get(option.optionId);
                                if (valueIdList != null && valueIdList.length > 0) {

                                    // Keyed by value id so repeats collapse: ids [5, 5, 7] create
                                    // entries for 5 and 7, and the entry for 5 is incremented
                                    // once.
                                    SparseArray<SpannableTextDetailed> simplifiedSpans = new SparseArray<>();    //counting duplicates system

                                    //have to put values chosen for this instance in a list
                                    // to check which values are selected
                                    for (int valueId : valueIdList) {

                                        ItemOptionValue value = option.valuesMap.get(valueId);

                                        // Skips id 0 and ids missing from valuesMap.
                                        if (valueId == 0 || value == null) {
                                            continue;
                                        }

                                        double price = value.extraCost;
                                        if (value.extraSizeCosts != null) {
                                            // Same size-based price lookup as in bind; the price
                                            // is stored on the entry when first created and
                                            // repeats keep it.
                                            price = value.extraSizeCosts.get(sizeId, value.extraCost);
                                        }
                                        SpannableTextDetailed spannableText = simplifiedSpans.get(valueId);
                                        if (spannableText != null) {
                                            spannableText.incrementCount();
                                        } else {
                                            spannableText = new SpannableTextDetailed(value.name, SpannableText.Type.STANDARD_LABEL, price);
                                            simplifiedSpans.put(valueId, spannableText);
                                        }
                                    }

                                    boolean hasHeader = false;
                                    // SparseArray iterates in ascending key order, so entries
                                    // appear sorted by value id rather than in the order picked;
                                    // the header is added only if at least one entry survived the
                                    // skips.
                                    for (int i = 0; i < simplifiedSpans.size(); i++) {
                                        if (!hasHeader) {
                                            span = new SpannableText(option.name, SpannableText.Type.HEADER);
                                            spans.add(span);
                                            hasHeader = true;
                                        }
                                        spans.add(simplifiedSpans.valueAt(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //build description
        SpannableStringBuilder descriptionString = new SpannableStringBuilder();
        // Entries [Header A, x, Header B, y] become "A\nx\n\nB\ny": the extra blank line goes only
        // before headers that are not first.
        for (int i = 0; i < spans.size(); i++) {
            if (i != 0) {
                descriptionString.append("\n");
            }
            SpannableText spannableText = spans.get(i);

            //visual improvement to separate headers below list items
            if (i != 0 && spannableText.getType() == SpannableText.Type.HEADER) {
                descriptionString.append("\n");
            }

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on a header's bold or
            // a removed label's colour and strikethrough.
            append(descriptionString, spannableText, colorForRemovedLabels, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Never null; an unbound item, an item without options or no matching options all give an
        // empty builder.
        return descriptionString;
    }

    /**
     * Appends the label and styles only the range it occupies: headers bold, removed labels
     * coloured and struck through, any other type plain; returns the same builder.
     */
    public static SpannableStringBuilder append(SpannableStringBuilder builder, SpannableText text, int color, int flags) {
        int spanStart = builder.length();

        builder.append(text.getLabel());

        if (text.getType() == SpannableText.Type.HEADER) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, builder.length(), flags);
        } else if (text.getType() == SpannableText.Type.REMOVED_LABEL) {
            builder.setSpan(new ForegroundColorSpan(color), spanStart, builder.length(), flags);
            builder.setSpan(new StrikethroughSpan(), spanStart, builder.length(), flags);
        }

        return builder;
    }
}
