/*
 * Runs a Realex hosted payment page for one order and acts on its outcome. The arguments built by
 * fillBundle give the order ID and mode, which onCreate reads to set up an HPPManager with
 * producer and consumer URLs under the app's base address. onViewCreated then adds the manager's
 * fragment to the activity, and onDestroyView removes it. The completion callbacks update the
 * user, session and order caches and move to the next screen, or show a dialog and go back.
 */
package com.garrevio.whitelabel.fragments.realex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.models.RealexMode;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.RealexHostedPaymentVersion;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.realexpayments.hpp.HPPError;
import com.realexpayments.hpp.HPPManager;
import com.realexpayments.hpp.HPPManagerListener;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the payment outcome through the IRealexHPPResponseListener callbacks at the end of this
 * class.
 */
public class RealexHPPFragment
    extends FragmentBase
    implements IRealexHPPResponseListener
{
    private static final String PARAM_ORDER_ID = "order_id";

    private static final String URL_REALEX_MODE_LIVE = "https://pay.realexpayments.com/pay";
    private static final String URL_REALEX_MODE_TEST = "https://pay.sandbox.realexpayments.com/pay";

    private static final String ARG_REALEX_MODE = "RealexMode";
    private static final String ARG_ORDER_ID = "OrderID";

    /**
     * Tag used to look up the embedded payment fragment in the activity's fragment manager, both
     * before adding it and when removing it.
     */
    private static final String TAG_HPP_FRAGMENT = "RealexHPPFragment.hppFragment";

    @Inject
    Constants constants;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    OrdersCache ordersCache;
    @Inject
    Session session;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    StoreCache storeCache;

    /**
     * Created in onCreate and read in onViewCreated, so onCreate has to run first.
     */
    private HPPManager hppManager;

    /**
     * The mode string must be the exact name of a RealexMode constant, because onCreate passes it
     * to valueOf.
     */
    public static Bundle fillBundle(final Bundle args, final int key, final String realexMode, final String orderID) {
        final Bundle wrapperBundle = FragmentBase.createBaseArgs(key);
        // Keys from args overwrite any matching base keys, and the mode and order ID written next
        // overwrite any matching keys from args.
        wrapperBundle.putAll(args);
        wrapperBundle.putString(ARG_REALEX_MODE, realexMode);
        wrapperBundle.putString(ARG_ORDER_ID, orderID);

        return wrapperBundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);

        Bundle args = getArguments();
        final String orderID = args.getString(ARG_ORDER_ID);
        // valueOf throws if the stored string is missing or does not match a constant name, for
        // example "live".
        final RealexMode realexMode = RealexMode.valueOf(args.getString(ARG_REALEX_MODE));

        hppManager = new HPPManager();
        // For order "42" this gives the base address followed by
        // "getRealexHPPProducerData.json?order_id=42".
        hppManager.setHppRequestProducerURL(constants.getBase() + "getRealexHPPProducerData.json?order_id=" + orderID);
        // Any mode other than live uses the sandbox page.
        hppManager.setHppURL(realexMode == RealexMode.live ? URL_REALEX_MODE_LIVE : URL_REALEX_MODE_TEST);
        hppManager.setHppResponseConsumerURL(constants.getBase() + "processRealexHPPConsumerData/realexconsumer/" + orderID);
        hppManager.setSupplementaryData(PARAM_ORDER_ID, orderID);

        // Only version 1 of the store's hosted payment setup uses encoded data
        if (storeCache.getSelectedStore() != null) {
            // The flag is static, so it applies to the HPPManager class as a whole. When no store
            // is selected it keeps whatever value it already had.
            HPPManager.setIsEncoded(storeCache.getSelectedStore().getRealexHostedPaymentVersion() == RealexHostedPaymentVersion.VERSION_1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.realex_wrapper_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // A new payment fragment is built each time the view is created, but it is only added when
        // none is already registered under the tag.
        final Fragment hppFragment = hppManager.newInstance();
        final FragmentManager fragmentManager = getActivityBase().getSupportFragmentManager();
        // The tag check stops a second payment fragment being added when the view is rebuilt while
        // one is still in the fragment manager.
        if (getActivityBase() instanceof HPPManagerListener && fragmentManager.findFragmentByTag(TAG_HPP_FRAGMENT) == null) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.flContent, hppFragment, TAG_HPP_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        final FragmentManager fragmentManager = getActivityBase().getSupportFragmentManager();
        final Fragment hppFragment = fragmentManager.findFragmentByTag(TAG_HPP_FRAGMENT);
        // Committing after the state has been saved throws IllegalStateException, so in that case
        // the fragment is left in place.
        if (hppFragment != null && !fragmentManager.isStateSaved()) {
            fragmentManager
                    .beginTransaction()
                    .remove(hppFragment)
                    .commit();
        }
        super.onDestroyView();
    }

    @Override
    public void hppManagerCompletedWithResult(Map<String, String> result) {
        final RealexHPPResult realexResult = new RealexHPPResult(result);

        if (realexResult.isSuccess()) {
            userDetailsCache.setPreviouslyOrdered(true);
            session.updateSession(realexResult.getSessionToken());
            ordersCache.freshOrderComplete(realexResult.getLoyaltyPoints());
            ordersCache.freshOrderId = null;

            // Subscription businesses return to the basket's history. All other businesses go to
            // the order-complete screen with this fragment's arguments.
            if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                this.performUiEventToHistoryFrag(BasketFragment.class);
            }
            else {
                this.performUiEvent(OrderCompleteFragment.class, getArguments());
            }
        }
        else {
            // A result that is not a success shows the dialog and then leaves this screen.
            showInfoDialog(R.string.realex_payment_not_processed_error_dialog_title, R.string.realex_payment_not_processed_error_dialog_body);
            onBackPressed();
        }
    }

    @Override
    public void hppManagerFailedWithError(HPPError error) {
        showInfoDialog(R.string.realex_payment_general_error_dialog_title, R.string.realex_payment_general_error_dialog_body);
        onBackPressed();
    }

    /**
     * Cancellation takes no action here.
     */
    @Override
    public void hppManagerCancelled() {

    }
}
