/*
 * Lists a signed-in user's saved payment cards for one payment gateway at a time, and lets the
 * user add, edit, delete or pick a card for a subscription. On view creation the stores from the
 * store cache are grouped by gateway key into a picker. One group is selected, either the one
 * saved in the fragment arguments or the first, and its cards are fetched through the Stripe,
 * Realex or Square use case that matches it. Taps and long presses come back from the list adapter
 * through the PaymentMethodController callbacks. Each successful change re-runs the fetch. Before
 * it navigates to another screen, the fragment writes the selected gateway key into its own
 * arguments so the same group is reselected when the view is built again.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexDeleteCard;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareAddCard;
import com.garrevio.whitelabel.logic.usecases.square.UCSquareDeleteCard;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateSubscriptionPaymentCard;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.PaymentCardSaving;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.DisplayableCard;
import com.garrevio.whitelabel.models.payments.RealexCard;
import com.garrevio.whitelabel.models.payments.SquareCard;
import com.garrevio.whitelabel.models.payments.StripeCard;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sqip.CardEntry;
import sqip.CardEntryActivityResult;
import sqip.InAppPaymentsSdk;

/**
 * The list adapter is given this fragment as its controller, so card taps and long presses arrive
 * in onPaymentMethodTap and onPaymentMethodLongPress.
 */
public final class StoredPaymentCardsFragment extends FragmentBase implements PaymentMethodController {

    /**
     * Key in the fragment's argument bundle for the gateway key of the last browsed card list.
     * saveLastBrowsedList writes it and onViewCreated reads it back.
     */
    private static final String TAG_PREVIOUSLY_SELECTED_PAYMENT_GATEWAY_KEY = "TAG_PREVIOUSLY_SELECTED_PAYMENT_GATEWAY_KEY";
    /**
     * Card or source id the server reports as selected for the subscription. Only the Stripe and
     * Realex fetches set it: they store the server value when the basket holds a subscription and
     * null otherwise. It is handed to the adapter and compared through isSelected in the tap and
     * long-press handlers.
     */
    private String currentlySelectedCardSourceId;
    /**
     * Gateway key read from the arguments in onViewCreated. Only setupStorePicker uses it, to
     * reselect the same group when that key still exists.
     */
    private String previouslySelectedStoreValue;

    /**
     * The injected fields stay null until DI inject runs in onViewCreated, so nothing may use them
     * earlier in the lifecycle.
     */
    @Inject
    Analytics analytics;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    Basket basket;
    @Inject
    ProgressStack progressStack;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    StoreCache storeCache;
    @Inject
    UCGetStripeCustomer ucGetStripeCustomer;
    @Inject
    UCGetSquareCards ucGetSquareCards;
    @Inject
    UCGetRealexCards ucGetRealexCards;
    @Inject
    UCSquareAddCard ucSquareAddCard;
    @Inject
    UCMyOrdersGet ucMyOrdersGet;
    @Inject
    UCDeleteUserAddress ucDeleteUserAddress;
    @Inject
    UCUserLogout ucUserLogout;
    @Inject
    UCSquareDeleteCard ucSquareDeleteCard;
    @Inject
    UCRealexDeleteCard ucRealexDeleteCard;
    @Inject
    UCUpdateSubscriptionPaymentCard ucUpdateSubscriptionPaymentCard;
    @Inject
    UCAddressLookUp addressLookUp;
    @Inject
    UCUpdateStripeSource ucUpdateStripeSource;
    @Inject
    UCUpdateStripePaymentMethod ucUpdateStripePaymentMethod;
    @Inject
    OrdersCache ordersCache;
    @Inject
    StyleConstants styleConstants;

    /**
     * The bound views are set by ButterKnife.bind in onViewCreated and are not usable before it.
     */
    @BindView(R.id.etStorePicker)
    EditText etStorePicker;

    @BindView(R.id.flStorePickerHolder)
    FrameLayout flStorePickerHolder;

    @BindView(R.id.btnAddPaymentCard)
    StyledButton btnAddPaymentCard;

    @BindView(R.id.rvPaymentCards)
    RecyclerView rvPaymentCards;

    @BindView(R.id.ivArrowDown)
    ImageViewStyled ivArrowDown;

    @BindView(R.id.tvListEmptyHint)
    TextView tvListEmptyHint;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.llStoredPaymentCardsManageArea)
    LinearLayout llStoredPaymentCardsManageArea;

    /**
     * Built in setupRecyclerView with the basket and this fragment as its controller. Each fetch
     * refills it through update, passing the current selected source id.
     */
    PaymentMethodsListAdapter listAdapter;

    /**
     * Maps each gateway key to the group of stores that share it. It is rebuilt from scratch on
     * every setupStorePicker call.
     */
    private Map<String, PaymentGatewayKeyStoreValues> storeValuesMap;
    /**
     * Picker entries copied from the map's values, so their order is HashMap iteration order. The
     * dialog's item positions index into this list.
     */
    private List<PaymentGatewayKeyStoreValues> storePickerValues;
    /**
     * Null when no store yields a usable gateway key. In that case
     * sendGetStoredPaymentCardsRequest shows an explanatory dialog instead of fetching.
     */
    private PaymentGatewayKeyStoreValues selectedPaymentGatewayKeyStoreValues;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.stored_payment_cards_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the setup below touches them. Injection follows because the
        // analytics, basket and cache fields are used right after.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        setToolbarTitle(getTabIndex(), "Stored Payment Cards");

        analytics.screenHit("Stored Payment Cards Fragment");

        btnAddPaymentCard.setText(R.string.stored_payment_cards_fragment_add_payment_card);

        ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

        // Pull to refresh re-runs the fetch for whichever gateway group is selected at that
        // moment.
        srlRefresh.setOnRefreshListener(() -> {
            sendGetStoredPaymentCardsRequest();
        });

        setupRecyclerView(rvPaymentCards);

        // The manage area stays hidden until a fetch finishes. Each fetch callback, success or
        // error, makes it visible again.
        llStoredPaymentCardsManageArea.setVisibility(View.INVISIBLE);
        // Requires the fragment to have been created with an arguments bundle; the key itself may
        // be absent, which gives null.
        previouslySelectedStoreValue = getArguments().getString(TAG_PREVIOUSLY_SELECTED_PAYMENT_GATEWAY_KEY);
        // The picker must run before the fetch, because the fetch reads the selection it makes.
        setupStorePicker();

        sendGetStoredPaymentCardsRequest();
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the basket as well as this fragment, which acts as its controller.
        listAdapter = new PaymentMethodsListAdapter(basket, this);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rv.setAdapter(listAdapter);
    }

    /**
     * Each store contributes at most one gateway, tried in the order Stripe, then Realex, then
     * Square. Stores with the same key share one picker entry. Example: stores A and B both with
     * Stripe public key pk1 and store C with Square application id app and location id loc give
     * two entries, pk1 with A and B and apploc with C, so the picker is shown.
     */
    private void setupStorePicker() {
        storeValuesMap = new HashMap<>();

        List<Store> stores = storeCache.getStores();

        for (Store store : stores) {

            PaymentCardSaving paymentCardSaving = null;
            String paymentCardGatewayKey = null;

            if (store.canManageStripeCards()) {
                paymentCardGatewayKey = store.getStripeKeyPublic();
                paymentCardSaving = PaymentCardSaving.stripe;
            } else if (store.canManageRealexCards()) {
                paymentCardGatewayKey = store.getRealexMerchantAccount();
                paymentCardSaving = PaymentCardSaving.realex;
            } else if (store.canManageSquareCards()) {
                // Square stores are keyed by application id followed by location id. Two stores
                // fall into one group only when both parts match.
                paymentCardGatewayKey = store.getSquareApplicationId() + store.getSquareLocationId();
                paymentCardSaving = PaymentCardSaving.square;
            }

            // Skips stores with no manageable gateway and stores whose key is null or empty.
            if (paymentCardSaving != null && paymentCardGatewayKey != null && !paymentCardGatewayKey.isEmpty()) {
                // The first store with a new key creates the group. Later stores with the same key
                // are added to that same group.
                if (!storeValuesMap.containsKey(paymentCardGatewayKey)) {
                    storeValuesMap.put(paymentCardGatewayKey, new PaymentGatewayKeyStoreValues(paymentCardSaving, paymentCardGatewayKey));
                }

                storeValuesMap.get(paymentCardGatewayKey).addStore(0, store);
            }
        }

        // Taken after the loop so it holds one entry per distinct gateway key.
        storePickerValues = new ArrayList<>();
        storePickerValues.addAll(storeValuesMap.values());

        if (!storePickerValues.isEmpty()) {

            // Prefers the group browsed before leaving the screen when its key still exists.
            // Otherwise it falls back to the first entry in hash order.
            if (previouslySelectedStoreValue != null && storeValuesMap.containsKey(previouslySelectedStoreValue)) {
                selectPaymentGatewayKeyStore(storeValuesMap.get(previouslySelectedStoreValue));
            } else {
                selectPaymentGatewayKeyStore(storePickerValues.get(0));
            }

            // The picker is shown only when there is more than one gateway group to choose from.
            if (storePickerValues.size() > 1) {
                flStorePickerHolder.setVisibility(View.VISIBLE);
            } else {
                flStorePickerHolder.setVisibility(View.GONE);
            }
        } else {
            flStorePickerHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a single-choice dialog over storePickerValues with the current group pre-checked. The
     * selection callback returns true, which in Material Dialogs only accepts the radio choice;
     * the choice takes effect only when OK is pressed.
     */
    @OnClick(R.id.etStorePicker)
    void onStorePickerClicked() {
        // Stays -1 when no entry matches the current key, and the dialog then opens with nothing
        // checked.
        int oldSelectedIndex = -1;

        for (int i = 0; i < storePickerValues.size(); i++) {
            PaymentGatewayKeyStoreValues values = storePickerValues.get(i);
            // Matches on gateway key rather than object identity, since each key has exactly one
            // entry.
            if (values.getPaymentGatewayKey().equals(selectedPaymentGatewayKeyStoreValues.getPaymentGatewayKey())) {
                oldSelectedIndex = i;
                break;
            }
        }

        StoredPaymentCardsFragment fragment = this;

        DialogHelper.builderWithAppStyle(getContext())
                .title(getString(R.string.stored_payment_cards_fragment_store_picker_dialog_header, getString(businessProfile.getStoreNamePerNameModel(false))))
                .items(storePickerValues)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    // An index of -1 means OK was pressed with nothing checked, and the current
                    // selection is left unchanged.
                    int selectedItemPosition = dialog.getSelectedIndex();
                    if (selectedItemPosition != -1) {
                        // The selection is applied first so the label and, for Square, the SDK
                        // application id are set before the new fetch reads the selection.
                        fragment.selectPaymentGatewayKeyStore(fragment.storePickerValues.get(selectedItemPosition));
                        fragment.sendGetStoredPaymentCardsRequest();
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                    dialog.cancel();
                })
                .itemsCallbackSingleChoice(oldSelectedIndex, (MaterialDialog.ListCallbackSingleChoice) (MaterialDialog dialog, View itemView, int position, CharSequence text) -> true)
                .show();
    }

    /**
     * Stores the chosen group and shows its label in the picker field. Passing null shows a prompt
     * to pick a store instead.
     */
    private void selectPaymentGatewayKeyStore(PaymentGatewayKeyStoreValues paymentGatewayKeyStoreValues) {
        selectedPaymentGatewayKeyStoreValues = paymentGatewayKeyStoreValues;

        if (selectedPaymentGatewayKeyStoreValues != null) {
            etStorePicker.setText(selectedPaymentGatewayKeyStoreValues.getLabel());

            // For Square groups, the In-App Payments SDK gets the application id of a sample
            // store. This has to happen before CardEntry is started from onAddPaymentCard.
            if (paymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.square) {
                Store store = paymentGatewayKeyStoreValues.getSampleStore();
                if (store != null && store.getSquareApplicationId() != null) {
                    InAppPaymentsSdk.setSquareApplicationId(store.getSquareApplicationId());
                }
            }
        } else {
            // The prompt text is formatted with the business's store-name wording, which comes
            // from a string resource.
            etStorePicker.setText(getString(R.string.stored_payment_cards_fragment_store_picker_select_value, getString(businessProfile.getStoreNamePerNameModel(false))));
        }
    }

    /**
     * Hides the manage area, starts the refresh spinner and asks the use case for the selected
     * gateway for its cards. Each subscribe gets a success callback and an error callback, and
     * both re-show the area and stop the spinner. A null response, or for Realex and Square a null
     * result, is treated as a failure and shows a toast.
     */
    public void sendGetStoredPaymentCardsRequest() {

        if (selectedPaymentGatewayKeyStoreValues != null) {
            llStoredPaymentCardsManageArea.setVisibility(View.INVISIBLE);
            srlRefresh.setRefreshing(true);
            // Read once, so the callbacks use the basket state from when the request was sent even
            // if it changes meanwhile.
            final boolean isForSubscriptionPurchase = basket.hasSubscription;

            if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.stripe) {

                StoredPaymentCardsFragment fragment = this;

                // The Stripe request carries the store id, the group's 3D Secure 2 flag and
                // whether this is for a subscription purchase.
                ucGetStripeCustomer
                        .requestAsync(
                                UCGetStripeCustomer.createRequest(
                                        selectedPaymentGatewayKeyStoreValues.getStoreId(),
                                        selectedPaymentGatewayKeyStoreValues.isClient3DSecure2Enabled(),
                                        isForSubscriptionPurchase
                                )
                        )
                        .subscribe(response -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);

                            if (response != null) {
                                // The server's selected source matters only in subscription mode.
                                // Clearing it otherwise means no card shows as selected.
                                fragment.currentlySelectedCardSourceId = isForSubscriptionPurchase ? response.result.selectedSource : null;
                                // Converts the whole Stripe customer result into displayable
                                // cards. The Realex and Square branches convert only the result's
                                // cards list.
                                fragment.listAdapter.update(UCGetStripeCustomer.convertResult(response.result), fragment.currentlySelectedCardSourceId);
                                checkEmptyView();
                            } else {
                                Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                            }
                        }, true, () -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);
                            Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                        });
            } else if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.realex) {
                StoredPaymentCardsFragment fragment = this;

                ucGetRealexCards
                        .requestAsync(
                                UCGetRealexCards.createRequest(
                                        selectedPaymentGatewayKeyStoreValues.getStoreId(),
                                        isForSubscriptionPurchase
                                )
                        )
                        .subscribe(response -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);

                            if (response != null && response.result != null) {
                                // Same rule as the Stripe branch: the selected source is kept only
                                // when the basket holds a subscription.
                                fragment.currentlySelectedCardSourceId = isForSubscriptionPurchase ? response.result.selectedSource : null;
                                fragment.listAdapter.update(UCGetRealexCards.convertResult(response.result.cards), fragment.currentlySelectedCardSourceId);
                                checkEmptyView();
                            } else {
                                Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                            }
                        }, true, () -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);
                            Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                        });
            } else if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.square) {
                StoredPaymentCardsFragment fragment = this;

                // The Square request takes only the store id: no subscription flag is sent and the
                // selected source is not updated.
                ucGetSquareCards.requestAsync(selectedPaymentGatewayKeyStoreValues.getStoreId())
                        .subscribe(response -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);

                            if (response != null && response.result != null) {
                                // Reuses whatever selected source id an earlier Stripe or Realex
                                // fetch left, or null if there has been none.
                                fragment.listAdapter.update(UCGetSquareCards.convertResult(response.result.cards), fragment.currentlySelectedCardSourceId);
                                checkEmptyView();
                            } else {
                                Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                            }
                        }, true, () -> {
                            fragment.llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);
                            fragment.srlRefresh.setRefreshing(false);
                            Toast.makeText(fragment.getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                        });
            }
        } else {

            // With no gateway group selected, the area is shown and the user is told that no store
            // supports saved cards. The dialog text is built from the store-name wording.
            llStoredPaymentCardsManageArea.setVisibility(View.VISIBLE);

            showDialog(
                    getString(R.string.stored_payment_cards_fragment_no_selected_store_dialog_header, getString(businessProfile.getStoreNamePerNameModel(false))),
                    getString(R.string.stored_payment_cards_fragment_no_selected_store_dialog_content, getString(businessProfile.getStoreNamePerNameModel(false))),
                    null
            );
        }
    }

    /**
     * Called after each successful list update. It shows the list when the adapter has at least
     * one item and shows the empty hint otherwise.
     */
    public void checkEmptyView() {
        if (listAdapter.getItemCount() > 0) {
            rvPaymentCards.setVisibility(View.VISIBLE);
            tvListEmptyHint.setVisibility(View.GONE);
        } else {
            rvPaymentCards.setVisibility(View.GONE);
            tvListEmptyHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the current key first so that coming back reopens the same group. Stripe and Realex
     * open their card screens in add mode. Square launches the SDK card entry activity, and the
     * resulting card nonce is handled in onActivityResult.
     */
    @OnClick(R.id.btnAddPaymentCard)
    public void onAddPaymentCard() {
        saveLastBrowsedList();

        if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.stripe) {
            // The Stripe add screen needs the store, currency, publishable gateway key and 3D
            // Secure 2 flag of the selected group.
            performUiEvent(UpdateStripeCardFragment.class, UpdateStripeCardFragment.prepareAddCardBundle(getTabIndex(),
                    selectedPaymentGatewayKeyStoreValues.getStoreId(),
                    selectedPaymentGatewayKeyStoreValues.getCurrencyCode(),
                    selectedPaymentGatewayKeyStoreValues.getPaymentGatewayKey(),
                    selectedPaymentGatewayKeyStoreValues.isClient3DSecure2Enabled())
            );
        } else if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.realex) {
            // The Realex add screen takes the store id, gateway key and currency code, in a
            // different argument order from the Stripe call.
            performUiEvent(UpdateRealexCardFragment.class, UpdateRealexCardFragment.prepareAddCardBundle(getTabIndex(),
                    selectedPaymentGatewayKeyStoreValues.getStoreId(),
                    selectedPaymentGatewayKeyStoreValues.getPaymentGatewayKey(),
                    selectedPaymentGatewayKeyStoreValues.getCurrencyCode())
            );
        } else if (selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.square) {

            // This relies on the Square application id set in selectPaymentGatewayKeyStore when
            // the group was chosen.
            CardEntry.startCardEntryActivity(getActivity());
        } else {
            // Any other card-saving type only shows a generic error toast.
            Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a subscription in the basket, tapping a card that is not already selected sends it to
     * the server as the subscription card, and tapping the selected card does nothing. Without a
     * subscription, a tap goes to editCard.
     */
    @Override
    public void onPaymentMethodTap(@NonNull DisplayableCard displayableCard) {
        if (basket.hasSubscription) {
            if (!displayableCard.isSelected(currentlySelectedCardSourceId)) {
                UCUpdateSubscriptionPaymentCard.Request requestPayload;

                // Stripe and Realex cards each get their own select request. Any other card class
                // sends a default-constructed request.
                if (displayableCard instanceof StripeCard) {
                    requestPayload = UCUpdateSubscriptionPaymentCard.createSelectStripeCardRequest(displayableCard.getCardSourceId());
                } else if (displayableCard instanceof RealexCard) {
                    requestPayload = UCUpdateSubscriptionPaymentCard.createSelectRealexCardRequest(displayableCard.getCardSourceId());
                } else {
                    requestPayload = new UCUpdateSubscriptionPaymentCard.Request();
                }

                // The progress tag is a string, and it must match the remove calls in both
                // callbacks or the progress indicator never clears.
                progressStack.add(R.string.progress_selecting_card, "ucUpdateSubscriptionPaymentCard");
                StoredPaymentCardsFragment fragment = this;
                ucUpdateSubscriptionPaymentCard.requestAsync(requestPayload)
                        .subscribe(response -> {
                            fragment.progressStack.remove("ucUpdateSubscriptionPaymentCard");
                            // The success callback does not inspect the response; it only
                            // re-fetches so the list shows the new selection.
                            fragment.sendGetStoredPaymentCardsRequest();
                        }, true, () -> fragment.progressStack.remove("ucUpdateSubscriptionPaymentCard"));
            }
        } else {
            editCard(displayableCard);
        }
    }

    /**
     * Only Stripe cards have an edit screen. Realex and Square cards are accepted without any
     * action. A card whose class does not match the selected gateway gets an error toast.
     */
    public void editCard(DisplayableCard displayableCard) {
        // Saved before the gateway check, so the key is stored even when no navigation follows.
        saveLastBrowsedList();
        PaymentCardSaving paymentCardSaving = selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving();

        if (paymentCardSaving == PaymentCardSaving.stripe && displayableCard instanceof StripeCard) {
            // The edit bundle carries the same store and gateway values as the add bundle, plus
            // the StripeCard being edited.
            performUiEvent(UpdateStripeCardFragment.class, UpdateStripeCardFragment.prepareEditCardBundle(getTabIndex(),
                    selectedPaymentGatewayKeyStoreValues.getStoreId(),
                    selectedPaymentGatewayKeyStoreValues.getCurrencyCode(),
                    selectedPaymentGatewayKeyStoreValues.getPaymentGatewayKey(),
                    selectedPaymentGatewayKeyStoreValues.isClient3DSecure2Enabled(),
                    (StripeCard) displayableCard)
            );
        } else if ((paymentCardSaving == PaymentCardSaving.realex && displayableCard instanceof RealexCard) ||
                (paymentCardSaving == PaymentCardSaving.square && displayableCard instanceof SquareCard)) {
            // Realex and Square cards have no edit screen
        } else {
            Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes into the fragment's own argument bundle, which onViewCreated reads when the view is
     * rebuilt. It needs a selected group, because it reads its gateway key.
     */
    public void saveLastBrowsedList() {
        // Used to reopen the same list of payment cards when the fragment is shown again
        getArguments().putString(TAG_PREVIOUSLY_SELECTED_PAYMENT_GATEWAY_KEY, selectedPaymentGatewayKeyStoreValues.getPaymentGatewayKey());
    }

    /**
     * In subscription mode the currently selected card gets no menu at all. Any other card gets an
     * action list that depends on the gateway and on whether the card class matches it.
     */
    @Override
    public void onPaymentMethodLongPress(@NonNull DisplayableCard displayableCard) {

        // Example: with a subscription basket and the pressed card's isSelected returning true,
        // the condition is false and nothing happens.
        if (!basket.hasSubscription || !displayableCard.isSelected(currentlySelectedCardSourceId)) {
            boolean stripeCardWithEdit = selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.stripe && displayableCard instanceof StripeCard;
            boolean realexCardWithEdit = selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.realex && displayableCard instanceof RealexCard;
            boolean squareCardWithEdit = selectedPaymentGatewayKeyStoreValues.getPaymentCardSaving() == PaymentCardSaving.square && displayableCard instanceof SquareCard;

            if (stripeCardWithEdit) {
                CharSequence cs[];
                DialogInterface.OnClickListener onClickListener;

                // For subscription baskets only Delete is offered, so item 0 means delete.
                // Otherwise item 0 is Edit and item 1 is Delete.
                if (basket.hasSubscription) {
                    cs = new CharSequence[]{"Delete"};
                    onClickListener = (dialogInterface, i) -> {
                        deleteCard(displayableCard);
                    };
                } else {
                    cs = new CharSequence[]{"Edit", "Delete"};
                    onClickListener = (dialogInterface, i) -> {
                        if (i == 0) {
                            // Dismisses the dialog before navigating to the edit screen. The
                            // delete path relies on the AlertDialog closing itself after an item
                            // click.
                            dialogInterface.dismiss();
                            editCard(displayableCard);
                        } else {
                            deleteCard(displayableCard);
                        }
                    };
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Choose action");

                builder.setItems(cs, onClickListener);

                builder.create().show();
            } else if (realexCardWithEdit || squareCardWithEdit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Choose action");

                builder.setItems(new CharSequence[]{"Delete"}, (dialogInterface, i) -> {
                    deleteCard(displayableCard);
                });

                builder.create().show();
            } else {
                // Reached when the card's class does not match the selected gateway.
                Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Picks the delete use case from the card's class and sends the selected group's store id with
     * the card id. Every branch shows progress under the tag removecard. On success status it
     * re-fetches the list, and on failure status it shows an issue dialog with the server's
     * message or a generic one. The error callbacks only clear the progress.
     */
    public void deleteCard(@NonNull DisplayableCard displayableCard) {

        if (displayableCard instanceof StripeCard) {

            StripeCard stripeCard = (StripeCard) displayableCard;

            // Stripe cards are either payment methods or sources, and each kind is deleted through
            // its own use case.
            if (stripeCard.isStripePaymentMethod()) {
                // Stripe payment method

                UCUpdateStripePaymentMethod.Request requestPayload = UCUpdateStripePaymentMethod.createDeleteCardRequest(
                        selectedPaymentGatewayKeyStoreValues.getStoreId(), stripeCard.id);

                progressStack.add(R.string.progress_updating_card, "removecard");

                StoredPaymentCardsFragment fragment = this;

                ucUpdateStripePaymentMethod.requestAsync(requestPayload)
                        .subscribe(subscribe -> {
                            fragment.progressStack.remove("removecard");

                            // A false status with a non-empty message shows that message.
                            // Otherwise the generic update-card text is shown.
                            if (subscribe.result.status) {
                                fragment.sendGetStoredPaymentCardsRequest();
                            } else {
                                if (subscribe.result.message != null && !subscribe.result.message.isEmpty()) {
                                    fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                            subscribe.result.message, null);
                                } else {
                                    fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                            fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message), null);
                                }
                            }
                        }, true, () -> {
                            fragment.progressStack.remove("removecard");
                        });

            } else {
                // Stripe source

                UCUpdateStripeSource.Request requestPayload = UCUpdateStripeSource.createDeleteCardRequest(
                        selectedPaymentGatewayKeyStoreValues.getStoreId(), stripeCard.id);

                progressStack.add(R.string.progress_updating_card, "removecard");

                StoredPaymentCardsFragment fragment = this;

                ucUpdateStripeSource.requestAsync(requestPayload)
                        .subscribe(subscribe -> {
                            fragment.progressStack.remove("removecard");

                            if (subscribe.result.status) {
                                fragment.sendGetStoredPaymentCardsRequest();
                            } else {
                                // Source failures carry an error code, which
                                // UCUpdateStripeSource.getErrorMessage turns into display text.
                                if (subscribe.result.error != null) {
                                    fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                            UCUpdateStripeSource.getErrorMessage(subscribe.result.error.code), null);
                                } else {
                                    fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                            fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message), null);
                                }
                            }
                        }, true, () -> {
                            fragment.progressStack.remove("removecard");
                        });
            }

        } else if (displayableCard instanceof RealexCard) {
            // Realex deletion needs the selected group's store id with the card id.
            RealexCard realexCard = (RealexCard) displayableCard;

            UCRealexDeleteCard.Request requestPayload = UCRealexDeleteCard.createRequest(
                    selectedPaymentGatewayKeyStoreValues.getStoreId(), realexCard.id);

            progressStack.add(R.string.progress_updating_card, "removecard");

            StoredPaymentCardsFragment fragment = this;

            ucRealexDeleteCard.requestAsync(requestPayload)
                    .subscribe(subscribe -> {
                        fragment.progressStack.remove("removecard");

                        if (subscribe.result.status) {
                            fragment.sendGetStoredPaymentCardsRequest();
                        } else {
                            // Only a null check is made here, unlike the Stripe payment-method
                            // branch, which also requires the message to be non-empty.
                            if (subscribe.result.message != null) {
                                fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                        subscribe.result.message, null);
                            } else {
                                fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                        fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message), null);
                            }
                        }
                    }, true, () -> {
                        fragment.progressStack.remove("removecard");
                    });
        } else if (displayableCard instanceof SquareCard) {
            // Square deletion follows the same request and response shape as Realex, using its own
            // use case.
            SquareCard squareCard = (SquareCard) displayableCard;

            UCSquareDeleteCard.Request requestPayload = UCSquareDeleteCard.createRequest(
                    selectedPaymentGatewayKeyStoreValues.getStoreId(), squareCard.id);

            progressStack.add(R.string.progress_updating_card, "removecard");

            StoredPaymentCardsFragment fragment = this;

            ucSquareDeleteCard.requestAsync(requestPayload)
                    .subscribe(subscribe -> {
                        fragment.progressStack.remove("removecard");

                        if (subscribe.result.status) {
                            fragment.sendGetStoredPaymentCardsRequest();
                        } else {
                            if (subscribe.result.message != null) {
                                fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                        subscribe.result.message, null);
                            } else {
                                fragment.showDialog(fragment.getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                        fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message), null);
                            }
                        }
                    }, true, () -> {
                        fragment.progressStack.remove("removecard");
                    });
        } else {
            // Reached for any DisplayableCard that is not a Stripe, Realex or Square card.
            Toast.makeText(getContext(), "Card type not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every activity result goes to Square's CardEntry handler, whatever its request code. Only a
     * successful card entry triggers an add request; other outcomes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        StoredPaymentCardsFragment fragment = this;

        CardEntry.handleActivityResult(intent, (CardEntryActivityResult squareCardEntryActivityResult) -> {
            if (squareCardEntryActivityResult.isSuccess()) {
                // The nonce from card entry is sent to the backend to save the card for the
                // selected store.
                fragment.sendAddSquareCardRequest(squareCardEntryActivityResult.getSuccessValue().getNonce());
                return;
            }
        });
    }

    /**
     * Saves a Square card nonce for the selected store under the progress tag addSquareCard. On
     * success status it re-fetches the list. On failure status, or when the request itself errors,
     * it clears progress and shows the Square issue dialog, using the server's message when one is
     * present.
     */
    public void sendAddSquareCardRequest(String nonce) {
        progressStack.add(R.string.progress_updating_card, "addSquareCard");

        UCSquareAddCard.Request request = UCSquareAddCard.createRequest(selectedPaymentGatewayKeyStoreValues.getStoreId(), nonce);

        StoredPaymentCardsFragment fragment = this;

        ucSquareAddCard.requestAsync(request)
                .subscribe(response -> {
                    fragment.progressStack.remove("addSquareCard");

                    // The result's status decides between a refresh and an error dialog.
                    if (response.result.status) {
                        fragment.sendGetStoredPaymentCardsRequest();
                    } else {
                        String errorMessage = response.result.message;
                        // An empty message is treated like a missing one and falls back to the
                        // generic Square saving text.
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            fragment.showDialog(fragment.getString(R.string.square_card_saving_issue_title), errorMessage, null);
                        } else {
                            fragment.showDialog(fragment.getString(R.string.square_card_saving_issue_title), fragment.getString(R.string.square_card_saving_issue_body), null);
                        }
                    }
                }, true, () -> {
                    fragment.progressStack.remove("addSquareCard");
                    // Unlike the delete flows, a failed request here also shows a dialog, not just
                    // clearing the progress.
                    fragment.showDialog(fragment.getString(R.string.square_card_saving_issue_title), fragment.getString(R.string.square_card_saving_issue_body), null);
                });
    }
}
