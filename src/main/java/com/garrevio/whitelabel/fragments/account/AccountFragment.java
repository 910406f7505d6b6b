/*
 * Shows the signed-in user's account screen: name and email from the user cache, a loyalty summary
 * row, and a list of action buttons whose set depends on the user, the stores and the business
 * profile. The button list is first built after the view's first layout pass, because the adapter
 * sizes rows from the RecyclerView's measured height. It is rebuilt when the member summary cache
 * emits 1 or when the basket's subscription flag changes. While resumed, the fragment requests a
 * fresh member summary, redraws the loyalty counters when the summary cache emits 0, and
 * re-requests the summary when the orders cache emits 0. Button actions open other fragments
 * through performUiEvent or run async use cases wrapped in tagged ProgressStack entries.
 */
package com.garrevio.whitelabel.fragments.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.addresses.DeliveryAddressesListFragment;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.fragments.paymentcards.StoredPaymentCardsFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.fragments.subscription.SubscriptionHolidaysFragment;
import com.garrevio.whitelabel.fragments.subscriptions.SubscriptionsFragment;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.subscription.UCCancelSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.CancelSubscriptionAction;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.MemberSummaryData;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class AccountFragment extends FragmentBase {

    /**
     * Use this factory rather than the constructor so the tab index travels in the arguments
     * bundle; onViewCreated reads it back through getTabIndex to set the toolbar title.
     */
    public static AccountFragment getInstance(int tabIndex) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = createBaseArgs(tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    BusinessProfile businessProfile;
    @Inject
    Constants constants;
    @Inject
    MemberSummaryCache memberSummaryCache;
    @Inject
    OrdersCache ordersCache;
    @Inject
    Basket basket;
    @Inject
    UCUserLogout ucUserLogout;
    @Inject
    UCCancelSubscription ucCancelSubscription;
    @Inject
    UCUserGetMemberSummary ucUserGetMemberSummary;
    @Inject
    UCMyOrdersGet ucMyOrdersGet;
    @Inject
    ProgressStack progressStack;
    @Inject
    StyleConstants styleConstants;
    @Inject
    StoreCache storeCache;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    Analytics analytics;

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserEmail)
    TextView tvUserEmail;
    @BindView(R.id.rootLoyaltyPoints)
    ViewGroup rootLoyaltyPoints;
    @BindView(R.id.divLoyaltyPoints)
    View divLoyaltyPoints;
    @BindView(R.id.tvLoyaltyPointsLabel)
    TextView tvLoyaltyPointsLabel;
    @BindView(R.id.tvLoyaltyPointsCount)
    TextView tvLoyaltyPointsCount;
    @BindView(R.id.tvSelectedStoresOnlyInfo)
    TextView tvSelectedStoresOnlyInfo;
    @BindView(R.id.rvButtons)
    RecyclerView rvButtons;

    private AccountButtonsRVAdapter adapter;
    /**
     * isDriver and acceptPayments are captured once in onViewCreated. Both decide which buttons
     * appear and how many rows the adapter sizes for.
     */
    private boolean isDriver;
    private boolean acceptPayments;
    /**
     * Holds the value of basket.hasSubscription from when the button list was last built. The
     * basket observer compares against it, so the list is rebuilt only when that flag flips.
     */
    private boolean showCancelSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound and dependencies injected before any field below is read; the injected
        // caches cannot be used until inject has run.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        String userFullName = userDetailsCache.getFirstName() + " " + userDetailsCache.getLastName();
        String email = userDetailsCache.getEmail();
        tvUserName.setText(userFullName);
        tvUserEmail.setText(email);

        setToolbarTitle(getTabIndex(), null);
        analytics.screenHit("Account Fragment");

        isDriver = userDetailsCache.isDriverLoggedIn();
        acceptPayments = false;

        // acceptPayments becomes true as soon as any cached store supports at least one of the
        // three card providers. With no stores it stays false.
        for (Store store : storeCache.getStores()) {
            if (store.canManageStripeCards() || store.canManageRealexCards() || store.canManageSquareCards()) {
                acceptPayments = true;
                break;
            }
        }

        final View root = view;
        // rvButtons has no measured height until it is laid out, so the adapter is built inside
        // the first global layout callback. Removing the listener first makes this run once rather
        // than on every later layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                invalidateAccountButtons();
            }
        });
    }

    public void invalidateAccountButtons() {
        // The divisor for row height counts the four buttons added unconditionally (edit profile,
        // orders, addresses, logout), plus one each for a driver, for card payments and for
        // business 267. For example, a driver whose stores take cards gives 6, so a 600-pixel list
        // gets 100-pixel rows.
        int maxButtonsBase = 4, maxButtons = maxButtonsBase;

        if (isDriver) maxButtons++;
        if (acceptPayments) maxButtons++;
        if (businessProfile.businessId == 267) maxButtons++;
        // A new adapter and layout manager replace the old ones on every call, so each rebuild
        // picks up the current basket, selected store and loyalty settings through
        // getAccountButtons.
        this.adapter = new AccountButtonsRVAdapter(getAccountButtons(), rvButtons.getHeight(), maxButtons, constants);
        rvButtons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvButtons.setAdapter(adapter);
    }

    public List<AccountButton> getAccountButtons() {
        // Insertion order is the on-screen order: driver shift, mobile verification, profile,
        // invites, orders, subscription holidays, addresses, subscriptions, payment cards, cancel
        // subscription and finally logout.
        List<AccountButton> buttons = new ArrayList<>();

        int color = styleConstants.COLOR_BASE_LIGHTER.get();
        color = ContextCompat.getColor(getContext(), R.color.logout_red);

        if (isDriver) {
            AccountButton buttonStartDriverShift = new AccountButton(
                    getString(R.string.account_fragment_button_start_driver_shift),
                    () -> DriverActivity.redirect(getActivityBase())
            );
            buttons.add(buttonStartDriverShift);
        }

        LoyaltySystem loyaltySystem = businessProfile.getLoyaltySystem();
        // Mobile verification is offered only under the REFER loyalty system, and only while the
        // user cache reports that verification is still required.
        if (loyaltySystem == LoyaltySystem.REFER && userDetailsCache.requiresMobileVerification()) {
            AccountButton buttonVerifyMobileNumber = new AccountButton(
                    getString(R.string.account_fragment_button_verify_mobile_number),
                    () -> onVerifyMobileNumber()
            );
            buttons.add(buttonVerifyMobileNumber);
        }

        AccountButton buttonEditMemberProfile = new AccountButton(
                getString(R.string.account_fragment_button_edit_member_profile),
                () -> performUiEvent(EditMemberProfileFragment.class)
        );
        buttons.add(buttonEditMemberProfile);

        if (loyaltySystem == LoyaltySystem.REFER) {
            AccountButton invite = new AccountButton(
                    getString(R.string.account_fragment_button_invite_friends),
                    () -> performUiEvent(ReferFriendInfoFragment.class)
            );

            buttons.add(invite);
        }


        AccountButton orders = new AccountButton(
                getString(R.string.account_fragment_button_my_orders), () -> performUiEvent(MyOrdersFragment.class)
        );

        buttons.add(orders);

        // Subscription holidays need a selected store whose order time model is SUBSCRIPTION; with
        // no selected store the button is skipped.
        if (null != storeCache.getSelectedStore() && storeCache.getSelectedStore().orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
            AccountButton subscriptionHolidayManagement = new AccountButton(
                    getString(R.string.account_fragment_button_my_subscription_holidays),
                    () -> performUiEvent(SubscriptionHolidaysFragment.class)
            );

            buttons.add(subscriptionHolidayManagement);
        }

        AccountButton deliveryAddresses = new AccountButton(
                getString(R.string.account_fragment_button_delivery_addresses),
                () -> performUiEvent(DeliveryAddressesListFragment.class)
        );

        buttons.add(deliveryAddresses);
        if (businessProfile.businessId == 267) {
            AccountButton subscriptions = new AccountButton(
                    "Subscriptions",
                    () -> performUiEvent(SubscriptionsFragment.class)
            );

            buttons.add(subscriptions);
        }

        if (acceptPayments) {
            AccountButton storedPaymentCards = new AccountButton(
                    getString(R.string.account_fragment_button_stored_payment_cards),
                    () -> performUiEvent(StoredPaymentCardsFragment.class)
            );

            buttons.add(storedPaymentCards);
        }
        // The value is stored here, not just read, because onResume's basket observer uses it to
        // detect a change in subscription state.
        showCancelSubscription = basket.hasSubscription;
        if(showCancelSubscription) {
            // Cancel subscription and logout are the only buttons built with the extra colour and
            // boolean arguments.
            AccountButton cancelSubscription = new AccountButton(
                    getString(R.string.account_fragment_button_cancel_subscription),
                    this::onCancelSubscription,
                    color,
                    false
            );

            buttons.add(cancelSubscription);
        }
        AccountButton logout = new AccountButton(
                getString(R.string.account_fragment_button_log_out), () -> onButtonLogout(), color, true
        );
        buttons.add(logout);
        return buttons;
    }

    public void onCancelSubscription() {
        // Nothing happens when no store is selected, when the store has no cancel action, or when
        // the TELEPHONE action has no non-empty phone number.
        Store selectedStore = storeCache.getSelectedStore();
        if (null != selectedStore && null != selectedStore.cancelSubscriptionAction) {
            if (selectedStore.cancelSubscriptionAction == CancelSubscriptionAction.MEMBER_ENABLED) {
                showInfoDialogWithTwoButtons(
                        R.string.subscription_cancel_subscription_title,
                        R.string.subscription_cancel_subscription_message,
                        getString(R.string.subscription_cancel_subscription_button),
                        getString(R.string.cancel),
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // The tag ties the progress entry to this request. Both callbacks
                                // remove it, so the indicator is cleared whichever way the call
                                // ends.
                                progressStack.add(R.string.progress_cancelling_subscription, "cancelsub");
                                ucCancelSubscription.requestAsync(null)
                                        .subscribe(b -> {
                                            progressStack.remove("cancelsub");
                                            // Only a true result triggers a fresh member summary
                                            // request.
                                            if (b) {
                                                sendUserGetMemberSummaryRequest();
                                            }
                                        }, true, () -> progressStack.remove("cancelsub"));
                            }
                        }
                );
            } else if (selectedStore.cancelSubscriptionAction == CancelSubscriptionAction.TELEPHONE && null != selectedStore.contactPhoneNumber && !selectedStore.contactPhoneNumber.isEmpty()) {
                // The trimmed number is the one checked for dialling, shown in the dialog body and
                // dialled.
                final String phoneNumber = selectedStore.contactPhoneNumber.trim();
                // When the device cannot dial the number, the call button label is passed as null,
                // and the dialog body still shows the number.
                boolean canCall = Util.canDialNumber(getContext(), phoneNumber);
                showInfoDialogWithTwoButtons(
                        getString(R.string.account_fragment_cancel_subscription_dialog_title),
                        getString(R.string.account_fragment_cancel_subscription_dialog_body, phoneNumber),
                        canCall ? getString(R.string.account_fragment_cancel_subscription_dialog_call) : null,
                        getString(R.string.cancel),
                        true,
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                Util.dialNumber(getContext(), phoneNumber);
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                dialog.cancel();
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These subscriptions go into the compositeSubscription inherited from FragmentBase. The
        // flag emitted by the summary cache selects the action: 0 redraws the loyalty counters and
        // 1 rebuilds the buttons.
        compositeSubscription.add(
                memberSummaryCache.obsOnMain().subscribe(flag -> {
                    if (flag.equals(0)) {
                        invalidateCounters();
                    } else if(flag.equals(1)) {
                        invalidateAccountButtons();
                    }
                })
        );
        compositeSubscription.add(
                basket.obsOnMain().subscribe(b -> {
                    // The check compares against the state captured at the last build, so basket
                    // changes that leave hasSubscription unchanged do not rebuild the list.
                    if(showCancelSubscription != basket.hasSubscription) {
                        invalidateAccountButtons();
                    }
                })
        );
        compositeSubscription.add(
                ordersCache.obsOnMain().subscribe(flag -> {
                    // An orders cache emission of 0 re-requests the member summary.
                    if (flag.equals(0)) {
                        sendUserGetMemberSummaryRequest();
                    }
                })
        );
        // The summary is requested on every resume, whatever the caches emit, so returning to the
        // tab refreshes the loyalty row.
        sendUserGetMemberSummaryRequest();
    }

    public void invalidateCounters() {
        MemberSummaryData memberSummaryData = memberSummaryCache.getMemberSummaryData();
        setLoyaltyPointsCount(memberSummaryData);
    }

    /**
     * POINTS and ORDERS show a labelled count only when the matching value is above zero, and
     * otherwise hide the row. REFER always sets the refer-a-friend balance. A null summary, a null
     * loyalty system or any other system hides everything.
     */
    public void setLoyaltyPointsCount(MemberSummaryData memberSummaryData) {
        LoyaltySystem loyaltySystem = businessProfile.getLoyaltySystem();
        if (null != memberSummaryData
                && null != loyaltySystem
                && (loyaltySystem == LoyaltySystem.POINTS
                || loyaltySystem == LoyaltySystem.ORDERS)) {
            divLoyaltyPoints.setVisibility(View.VISIBLE);
            tvLoyaltyPointsLabel.setVisibility(View.VISIBLE);
            tvLoyaltyPointsCount.setVisibility(View.VISIBLE);
            tvSelectedStoresOnlyInfo.setVisibility(View.GONE);

            String pointsLabel;
            if (null != businessProfile.loyaltyPointsName && !businessProfile.loyaltyPointsName.isEmpty()) {
                pointsLabel = businessProfile.loyaltyPointsName;
            } else {
                pointsLabel = "Points";
            }
            // Only the first character is capitalised, so "stars" becomes "Stars: ". The non-empty
            // check above guarantees that substring(0, 1) is valid.
            pointsLabel = pointsLabel.substring(0, 1).toUpperCase() + pointsLabel.substring(1);
            tvLoyaltyPointsLabel.setText(pointsLabel + ": ");


            // With POINTS, a balance of 120 shows "120" together with the formatted pointsValue
            // through account_fragment_loyalty_points_value. With ORDERS only the order count is
            // shown.
            if (loyaltySystem == LoyaltySystem.POINTS && memberSummaryData.loyaltyPoints > 0) {
                tvLoyaltyPointsCount.setText(getString(R.string.account_fragment_loyalty_points_value,
                        String.valueOf(memberSummaryData.loyaltyPoints), PriceFormatter.format(memberSummaryData.pointsValue)));
            } else if (loyaltySystem == LoyaltySystem.ORDERS && memberSummaryData.orderPoints > 0) {
                tvLoyaltyPointsCount.setText(String.valueOf(memberSummaryData.orderPoints));
            } else {
                // A zero or negative value of the active kind hides the label, count and divider;
                // the store-limited note stays hidden as set above.
                divLoyaltyPoints.setVisibility(View.GONE);
                tvLoyaltyPointsLabel.setVisibility(View.GONE);
                tvLoyaltyPointsCount.setVisibility(View.GONE);
            }
        } else if (null != memberSummaryData
                && null != loyaltySystem
                && loyaltySystem == LoyaltySystem.REFER) {

            // Show the refer a friend loyalty credit
            tvLoyaltyPointsLabel.setText(getString(R.string.refer_a_friend_available_credit_prefix) + ": ");
            // This branch sets no visibility on the divider, label or count, so they keep whatever
            // state an earlier call or the layout left them in.
            tvLoyaltyPointsCount.setText(PriceFormatter.format(memberSummaryData.referFriendBalance));

            // The store-limited note appears only when the balance is positive and the business
            // excludes some stores from the refer loyalty system.
            tvSelectedStoresOnlyInfo.setVisibility(memberSummaryData.referFriendBalance > 0 && businessProfile.hasExcludedReferLoyaltySystemStores ? View.VISIBLE : View.GONE);
            tvSelectedStoresOnlyInfo.setText(getString(R.string.refer_a_friend_loyalty_credit_limited_to_specific_stores,
                    getString(businessProfile.getStoreNamePerNameModel(false, true))
            ));
        } else {
            divLoyaltyPoints.setVisibility(View.GONE);
            tvLoyaltyPointsLabel.setVisibility(View.GONE);
            tvLoyaltyPointsCount.setVisibility(View.GONE);
            tvSelectedStoresOnlyInfo.setVisibility(View.GONE);
        }
    }


    public void sendUserGetMemberSummaryRequest() {
        // INVISIBLE rather than GONE keeps the row's space while the request is pending. Both
        // callbacks make the row visible again.
        rootLoyaltyPoints.setVisibility(View.INVISIBLE);
        ucUserGetMemberSummary.requestAsync(null).subscribe(
                b -> {
                    rootLoyaltyPoints.setVisibility(View.VISIBLE);
                },
                true,
                () -> {
                    rootLoyaltyPoints.setVisibility(View.VISIBLE);
                }
        );
    }

    public void onButtonLogout() {
        // The "logout" entry follows the same tag pattern as cancellation: both the result
        // callback and the second callback remove it.
        progressStack.add(R.string.progress_logout, "logout");
        ucUserLogout.requestAsync(null).subscribe(b -> {
            progressStack.remove("logout");
        }, true, () -> progressStack.remove("logout"));
    }

    public void onVerifyMobileNumber() {
        // This delegates entirely to the user cache; the fragment keeps no record of the
        // verification result.
        userDetailsCache.requestMobileVerification();
    }

    /**
     * This always returns false; the fragment adds no back handling of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
