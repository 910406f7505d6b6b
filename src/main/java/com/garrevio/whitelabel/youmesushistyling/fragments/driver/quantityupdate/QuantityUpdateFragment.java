/*
 * onCreate resolves the order and its line from the arguments through DriverOrdersCache.
 * onViewCreated sets up the toolbar, then fills a number picker from the line's quantity and any
 * choice already stored in DriverOrderNotesCache. Save stores or clears the choice in that cache,
 * cancel clears it, and both leave the screen; nothing is sent to the server here.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderedItem;

import javax.inject.Inject;

/**
 * Partial refund of an order line: the driver picks how many of the line's items the customer keeps.
 * The choice is kept with the order's unsaved notes and sent with them.
 */
public class QuantityUpdateFragment extends YMSFragmentBase {

    /**
     * Argument keys written by prepareBundle; onCreate reads the order and line ids back under the
     * first two.
     */
    public static final String TAG_ORDER_ID = "orderID";
    public static final String TAG_LINE_ITEM_ID = "lineItemID";
    public static final String TAG_AGE_PROOF_WORKFLOW = "ageProofWorkflow";

    @Inject
    DriverOrdersCache driverOrdersCache;
    @Inject
    DriverOrderNotesCache driverOrderNotesCache;

    private DriverOrder mDriverOrder;
    private OrderedItem mOrderedItem;

    public static Bundle prepareBundle(int tabIndex, int orderId, int lineItemId, boolean ageProofWorkflow) {
        Bundle bundle = createBaseArgs(tabIndex);
        bundle.putInt(TAG_ORDER_ID, orderId);
        bundle.putInt(TAG_LINE_ITEM_ID, lineItemId);
        bundle.putBoolean(TAG_AGE_PROOF_WORKFLOW, ageProofWorkflow);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
        // Needed so onOptionsItemSelected receives the toolbar's up button.
        setHasOptionsMenu(true);

        final Bundle args = getArguments();
        // A missing bundle, an unknown order id or an unknown line id leaves mOrderedItem null,
        // and onViewCreated then leaves the screen; missing ints read as 0.
        if (args != null) {
            mDriverOrder = driverOrdersCache.getDriverOrderById(args.getInt(TAG_ORDER_ID));
            if (mDriverOrder != null) {
                mOrderedItem = mDriverOrder.getOrderedItem(args.getInt(TAG_LINE_ITEM_ID));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only home triggers back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_quantity_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        final View toolbarDivider = view.findViewById(R.id.toolbarDivider);
        // The toolbar shows only on tab 0 with a known order, titled with the business order id
        // padded to five digits, so 42 becomes "#00042"; other tabs hide it and its divider.
        if (getTabIndex() == 0 && mDriverOrder != null) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getYMSActivityBase().setSupportActionBar(toolbar);
            final ActionBar actionBar = getYMSActivityBase().getSupportActionBar();
            actionBar.setTitle("#" + String.format("%05d", mDriverOrder.businessOrderId));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        // Runs after the toolbar setup, so the toolbar state is set even when the screen closes
        // straight away.
        if (mOrderedItem == null) {
            onBackPressed();
            return;
        }

        final TextView tvItemName = view.findViewById(R.id.tvQuantityUpdateItemName);
        final NumberPicker npQuantity = view.findViewById(R.id.npQuantity);
        final Button btnSave = view.findViewById(R.id.btnQuantityUpdateSave);
        final Button btnCancel = view.findViewById(R.id.btnQuantityUpdateCancel);

        tvItemName.setText(mOrderedItem.getNameWithQuantityLabel());

        // the customer keeps fewer items than ordered; 0 keeps none (the whole line is refunded)
        final int lineId = mOrderedItem.getId();
        final Integer unsavedQuantity = driverOrderNotesCache.getUnsavedQuantityUpdate(lineId);
        // For a line of 3 items the picker offers 0 to 2 and starts at the stored choice, or else
        // at 2, one fewer than ordered; a 1-item line offers only 0.
        npQuantity.setMinValue(0);
        npQuantity.setMaxValue(mOrderedItem.getQuantity() - 1);
        npQuantity.setValue(unsavedQuantity != null ? unsavedQuantity : mOrderedItem.getQuantity() - 1);
        // Stops the wheel from wrapping between 0 and the maximum.
        npQuantity.setWrapSelectorWheel(false);

        btnSave.setOnClickListener(v -> {
            final int quantity = npQuantity.getValue();
            // Only positive counts are stored; 0 removes any stored update for the line instead of
            // storing 0.
            if (quantity > 0) {
                driverOrderNotesCache.addUnsavedQuantityUpdate(lineId, quantity);
            } else {
                driverOrderNotesCache.deleteQuantityUpdate(lineId);
            }
            onBackPressed();
        });
        btnCancel.setOnClickListener(v -> {
            // Cancel also removes an update saved earlier, not just the current pick.
            driverOrderNotesCache.deleteQuantityUpdate(lineId);
            onBackPressed();
        });
    }

    @Override
    public boolean hasDriverToolbar() {
        return true;
    }
}
