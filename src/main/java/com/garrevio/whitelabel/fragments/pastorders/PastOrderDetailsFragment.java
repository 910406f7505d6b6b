/*
 * Shows one past order, chosen by its position in OrdersCache.myOrders, and lets
 * PastOrderDetailsProvider lay out its view. The position travels in the fragment arguments built
 * by prepareBundle. onViewCreated injects, works out the order's method, compares it with
 * StoreCache's current method, and titles the toolbar with the order time. If the cached array is
 * null, it logs the error and backs out instead.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public final class PastOrderDetailsFragment extends FragmentBase {

    /**
     * Adds the position to the base tab arguments. The value must be a valid index into
     * ordersCache.myOrders when this fragment's view is created.
     */
    public static Bundle prepareBundle(final int tabIndex, final int pastOrderPos) {
        Bundle args = createBaseArgs(tabIndex);
        args.putInt(ARG_PAST_ORDER_POS, pastOrderPos);
        return args;
    }

    private static final String ARG_PAST_ORDER_POS = "ARG_PAST_ORDER_POS";

    @Inject
    OrdersCache ordersCache;
    @Inject
    Analytics analytics;
    @Inject
    StoreCache storeCache;

    private PastOrderDetailsProvider pastOrderDetailsProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.past_order_repeat_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DI.getAppComponent().inject(this);

        PastOrder[] arrayPastOrders = ordersCache.myOrders;
        if (arrayPastOrders != null) {
            // Bundle.getInt returns 0 when the key is absent, so missing arguments select the
            // first order.
            final int pastOrderPos = getArguments().getInt(ARG_PAST_ORDER_POS);
            final PastOrder pastOrder = arrayPastOrders[pastOrderPos];

            pastOrderDetailsProvider = new PastOrderDetailsProvider();
            // Checks run in the order table, room, custom place, collection, then delivery. For
            // example, tableName "T4" with isTableOrderToRoom true and an empty roomName is
            // neither a table nor a room order, so isCollection alone picks COLLECTION or
            // DELIVERY.
            boolean isTableOrder = pastOrder.delivery.tableName != null && !pastOrder.delivery.tableName.isEmpty()
                    && !pastOrder.delivery.isTableOrderToRoom && !pastOrder.delivery.isTableOrderToCustomplace;
            boolean isRoomOrder = pastOrder.delivery.roomName != null && !pastOrder.delivery.roomName.isEmpty()
                    && pastOrder.delivery.isTableOrderToRoom;
            boolean isCustomPlaceOrder = pastOrder.delivery.customName != null && !pastOrder.delivery.customName.isEmpty()
                    && pastOrder.delivery.isTableOrderToCustomplace;
            boolean isCollection = !isTableOrder && !isRoomOrder && !isCustomPlaceOrder
                    && pastOrder.delivery.isCollection;
            OrderMethod pastOrderMethod = isTableOrder ? OrderMethod.TABLE : isRoomOrder ? OrderMethod.ROOM_ORDER : isCustomPlaceOrder ? OrderMethod.CUSTOM_PLACE_ORDER :
                    isCollection ? OrderMethod.COLLECTION : OrderMethod.DELIVERY;
            // Only this flag, not the method itself, reaches the provider, together with a back
            // action that calls onBackPressed.
            boolean isSameOrderMethod = pastOrderMethod == storeCache.orderMethod;
            pastOrderDetailsProvider.initLayout(getActivityBase(), view, pastOrder, isSameOrderMethod, () -> onBackPressed());

            // Titles the screen with the order time as a short date-time in the device's default
            // locale.
            setToolbarTitle(getTabIndex(), DateTimeFormat.shortDateTime().withLocale(Locale.getDefault()).print(pastOrder.orderTime));
            analytics.screenHit("Past Order");
        } else {
            Timber.e(new IllegalStateException("past Orders array unexpectedly null!"));
            onBackPressed();
        }
    }

}
