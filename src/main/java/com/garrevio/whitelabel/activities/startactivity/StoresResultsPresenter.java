/*
 * Drives the start screen's store result panel. After a best-store lookup or a pick from the store
 * list, it builds an availability header and an HTML body for the displayed store, decides which
 * of the proceed, delivery and collection buttons to show, and animates them in. Button taps lead
 * to onProceedToMenuButtonClicked, which may first ask about an agent delivery or a subscription
 * weekday clash; selectStore then persists the choice through a use case and fires the
 * onStorePicked callback. displayedStore and isDisplayedStoreForDelivery are shared state: lookups
 * and taps set them, and proceeding reads them. initViews must run before any method that touches
 * the bound views.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.ComingSoonDialogHelper;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.SubscriptionDay;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Acts as the listener for OrderMethodPickerDialog. The dialog reports back through
 * onDeliveryAgentSelected and onCollectionSelected when the displayed store also offers delivery
 * through an agent.
 */
public class StoresResultsPresenter implements OrderMethodPickerDialog.DeliveryPickerDialogCallbacks {

    /**
     * Filled by DI.getAppComponent().inject in the constructor. Each Lazy wrapper resolves its
     * dependency on the first get() call, so a use case or the basket is only created when a flow
     * actually needs it.
     */
    @Inject StyleConstants styleConstants;
    @Inject StoreHelper storeHelper;
    @Inject Lazy<Picasso> picassoLazy;
    @Inject Constants constants;
    @Inject Lazy<UCBasketClear> ucBasketClearLazy;
    @Inject Lazy<UCComingSoonSubmission> ucComingSoonSubmissionLazy;
    @Inject Lazy<UCUserChangeSelectedStore> ucUserChangeSelectedStoreLazy;
    @Inject Lazy<UCUserPickBestStore> ucUserPickBestStoreLazy;
    @Inject Lazy<Basket> basketLazy;
    @Inject Lazy<ItemCache> itemCacheLazy;
    @Inject Lazy<Analytics> analyticsLazy;
    @Inject ProgressStack progressStack;
    @Inject UserDetailsCache userDetailsCache;
    @Inject StoreCache storeCache;
    @Inject BusinessProfile businessProfile;
    @Inject AppStyle appStyle;

    /**
     * ButterKnife binds these views in initViews. They are null until then, so resetLayout,
     * invalidateStoreDescription and setLoadingProgress must not run before initViews.
     */
    @BindView(R.id.tvFindNearestTakeaway) TextView tvFindNearestTakeaway;
    @BindView(R.id.tvOrDivider) View tvOrDivider;
    @BindView(R.id.pbStoreDescription) ProgressBar pbStoreDescription;
    @BindView(R.id.llProgressBarStoreDescription) ViewGroup llProgressBarStoreDescription;
    @BindView(R.id.storeDescriptionLayout) ViewGroup storeDescriptionLayout;
    @BindView(R.id.tvAvailabilityHeader) TextView tvAvailabilityHeader;
    @BindView(R.id.tvAvailabilityHeaderCentered) TextView tvAvailabilityHeaderCentered;
    @BindView(R.id.tvAvailabilityBody) TextView tvAvailabilityBody;
    @BindView(R.id.tvAvailabilityBodyCentered) TextView tvAvailabilityBodyCentered;
    @BindView(R.id.tvViewOtherStores) TextView tvViewOtherStores;
    @BindView(R.id.cbSearch) Button cbSearch;
    @BindView(R.id.etPostcode) EditTextSimple etPostcode;
    @BindView(R.id.cbProceedToMenu) Button cbProceedToMenu;
    @BindView(R.id.btnDelivery) Button btnDelivery;
    @BindView(R.id.btnCollection) Button btnCollection;
    @BindView(R.id.tvOrderToYourTable) TextView tvOrderToYourTable;
    @BindView(R.id.ivStorePhone) ImageView ivStorePhone;
    @BindView(R.id.tvLogoDistance) TextView tvLogoDistance;
    @BindView(R.id.ivStoreLogo) ImageView ivStoreLogo;
    @BindView(R.id.ivLocationArrow) ImageViewStyled ivLocationArrow;
    @BindView(R.id.cbClickAndCollect) Button cbClickAndCollect;

    private View rootView;
    /**
     * Set from outside through setLocationFinderPresenter. selectTheFirstStoreAndGoToMenu needs it
     * to set the user location, and shows an error toast while it is still null.
     */
    private LocationFinderPresenter locationFinderPresenter;

    /**
     * Limits the coming-soon dialog to one showing per presenter instance. onBestStoreSelected
     * clears it just before opening the dialog, so later lookups never reopen it.
     */
    private boolean firstTimeComingSoonShown = true;
    /**
     * The store currently described, and the one proceeding will select. Best-store lookups, store
     * picker results, the single-store shortcut and the store-switch dialog replace it;
     * refreshStoreDescription swaps it for the cache's current copy.
     */
    @Nullable private Store displayedStore;
    /**
     * The basket's menu group, captured in onBestStoreSelected before the item cache is cleared.
     * It is compared with the displayed store's menuGroupId to decide whether the basket must be
     * emptied.
     */
    private int oldMenuGroupId = 0;

    /**
     * Kept only so a successful coming-soon submission can cancel the dialog that collected the
     * email; it is set back to null afterwards.
     */
    @Nullable private MaterialDialog comingSoonDialog;

    /**
     * Declared non-null because every call site invokes these without a check. The constructor
     * installs no-op defaults, so calls made before initCallbacks do nothing. The default postcode
     * listener returns null, which also keeps the coming-soon dialog from opening.
     */
    @NonNull private Action0 onOrderToYourTableTapped;
    @NonNull private Action0 onStorePicked;
    @NonNull private Action0 onRequestLayoutReset;
    @NonNull private Action1<String> onUpdatePostcodeFieldInput;
    @NonNull private PostcodeInputListener postcodeInputListener;

    final ActivityBase activity;
    final Resources res;
    /**
     * When true, proceeding skips the agent picker dialog. Only onCollectionSelected sets it, so
     * the proceed that follows a collection choice in that dialog doesn't reopen it; initViews
     * clears it again.
     */
    private boolean hasUserPickedOrderMethod;
    /**
     * The order method passed to selectStore, with true meaning delivery. Lookups set it from the
     * best match's method, the delivery and collection buttons set it directly, and the
     * single-store shortcut forces it to false.
     */
    private boolean isDisplayedStoreForDelivery;
    /**
     * Snapshot of the root layout's constraints, taken on the first resetLayout that sees a
     * ConstraintLayout root. Later resets reapply it, undoing constraint changes made in between.
     */
    private ConstraintSet originalConstraintSet;


    /**
     * Injection runs first because the later steps and all other methods read injected fields.
     * Resources are taken once from the activity and reused for every string lookup.
     */
    public StoresResultsPresenter(ActivityBase activity) {
        DI.getAppComponent().inject(this);
        this.activity = activity;
        this.res = activity.getResources();

        this.onOrderToYourTableTapped = () -> {};
        this.onStorePicked = () -> {};
        this.onRequestLayoutReset = () -> {};
        this.onUpdatePostcodeFieldInput = postcode -> {};
        this.postcodeInputListener = () -> null;
    }


    /**
     * Replaces the no-op defaults set in the constructor. Every argument must be non-null, since
     * the presenter calls them without checking; passing null would throw at the first tap or
     * lookup that reaches that callback.
     */
    public void initCallbacks(@NonNull Action0 onOrderToYourTableTapped,
                              @NonNull Action0 onStorePicked,
                              @NonNull Action0 onRequestLayoutReset,
                              @NonNull Action1<String> onUpdatePostcodeFieldInput,
                              @NonNull PostcodeInputListener postcodeInputListener) {
        this.onOrderToYourTableTapped = onOrderToYourTableTapped;
        this.onStorePicked = onStorePicked;
        this.onRequestLayoutReset = onRequestLayoutReset;
        this.onUpdatePostcodeFieldInput = onUpdatePostcodeFieldInput;
        this.postcodeInputListener = postcodeInputListener;
    }


    /**
     * Binds views, wires the click listeners and puts the panel into its hidden starting state.
     * rootView is stored before resetLayout runs, so that first reset can snapshot the root
     * constraints.
     */
    public void initViews(final View rootView) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;

        // SRC_IN keeps the shape of the spinner drawable but replaces its colour, so the
        // indeterminate spinner draws in white.
        pbStoreDescription.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // Each listener hands off to a private handler; the table link calls whatever callback
        // initCallbacks installed, or the no-op default.
        tvViewOtherStores.setOnClickListener(view -> this.onViewOtherStores());

        tvOrderToYourTable.setOnClickListener(view -> onOrderToYourTableTapped.call());

        cbProceedToMenu.setOnClickListener(view -> onProceedToMenuButtonClicked());

        btnDelivery.setOnClickListener(view -> onDeliveryButtonClicked());
        btnCollection.setOnClickListener(view -> onCollectionButtonClicked());

        // Cleared so a freshly set-up screen shows the agent picker again the first time the user
        // proceeds with an agent-delivery store.
        hasUserPickedOrderMethod = false;

        resetLayout();

        if (businessProfile.businessId == 896) {
            adjustTheLayoutForDennys();
        }
    }

    /**
     * Must be set before selectTheFirstStoreAndGoToMenu is used; otherwise that flow stops with an
     * error toast instead of going to the menu.
     */
    public void setLocationFinderPresenter(LocationFinderPresenter locationFinderPresenter) {
        this.locationFinderPresenter = locationFinderPresenter;
    }

    /**
     * Runs the single-store shortcut; the clicked view is not used.
     */
    private void onDennysButtonClicked(View view) {
        selectTheFirstStoreAndGoToMenu();
    }

    /**
     * Reloads the displayed store by storeId from StoreCache so the panel reflects fresh data, and
     * does nothing when no store is displayed. If the cache returns null, the store is cleared and
     * the panel falls into the nothing-available state.
     */
    @SuppressLint("CheckResult")
    public void refreshStoreDescription() {
        if (displayedStore != null) {
            displayedStore = storeCache.getStore(displayedStore.storeId);
            invalidateStoreDescription(displayedStore);
        }
    }

    /**
     * Works in two phases: first it computes a header resource, body lines and view visibilities
     * into locals, then it applies them all to the views. There are three outcomes: a usable store
     * in the menu-group layout (logo on the left, left-aligned text), a usable store in the
     * centered layout, or the sorry state when there is no usable store. Auto-menu businesses
     * leave the method early without touching any view.
     */
    private void invalidateStoreDescription(@Nullable Store store) {
        // A null header hides both header views. The menu-group layout uses null when both order
        // methods are available, and so does a slot store that has no slots but also no
        // next-open-delivery text.
        @Nullable Integer header = null;
        String body = null;
        // Only the menu-group branch sets this to false. That choice selects the left-aligned
        // header and body views and shows the logo and distance views; otherwise the centered
        // views are used.
        boolean isTitleCentered = true;

        int visibilityLeftSideViews = View.GONE;
        int visibilityViewOtherStores = View.VISIBLE;

        String proceedButtonLabel = null;
        int visibilityProceedButton = View.VISIBLE;
        int visibilityDeliveryButton = View.GONE;
        int visibilityCollectionButton = View.GONE;

        // ===========================================================================
        // prepare the thing to be displayed
        // ===========================================================================


        StringBuilder bodyBuilder = new StringBuilder();
        // A store only counts as usable if it is present, has location data for the user and is
        // not paused for orders. Anything else goes to the nothing-available branch at the end.
        if (store != null && store.getStoreUserLocationData() != null && !store.orderPause) {
            StoreUserLocationData storeUserLocationData = store.getStoreUserLocationData();
            // A null result means that order method is unavailable; the second argument is true
            // for delivery. Outside the subscription model, these two values drive the header
            // choice and the button label.
            DateTime earliestDelivery = storeHelper.computeEarliestOrderCompletion(store, true, businessProfile.orderTimeModel);
            DateTime earliestCollection = storeHelper.computeEarliestOrderCompletion(store, false, businessProfile.orderTimeModel);
            boolean hasDelivery = false;
            boolean hasCollection = false;
            // set whenever the header reports the store as closed
            boolean isClosed = false;

            // Under the subscription model, availability per method comes from the store's
            // subscription setup rather than from the earliest completion times.
            if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                hasDelivery = storeHelper.hasOrderTypeForSubscription(store, true);
                hasCollection = storeHelper.hasOrderTypeForSubscription(store, false);
            }

            // Skips the description entirely and proceeds straight to store selection. The return
            // leaves the views exactly as they were before the call.
            if (businessProfile.menuDisplayedAutomatically) {
                onProceedToMenuButtonClicked();
                return;

            } else if (businessProfile.useMenuGroups) {
                isTitleCentered = false;
                visibilityLeftSideViews = View.VISIBLE;

                // Loads the store logo through Picasso, showing the styled placeholder until it
                // arrives or if it fails.
                ImageLoaderHelper.loadImage(picassoLazy.get(), ivStoreLogo, store.logo, styleConstants.IMAGE_STORE_LOGO_PLACEHOLDER.get());

                String distanceLabel = store.getDistanceLabel(false);
                // Shows the distance text only when distances aren't hidden and the label is
                // non-empty.
                if (!businessProfile.hideStoreDistances && distanceLabel != null && !distanceLabel.isEmpty()) {
                    tvLogoDistance.setVisibility(View.VISIBLE);
                    tvLogoDistance.setText(distanceLabel);

                } else {
                    tvLogoDistance.setVisibility(View.GONE);
                }

                // Header table for the subscription model: both methods give no header, only one
                // method gives the matching "only" header, and neither gives the closed header and
                // sets isClosed.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                    if (hasDelivery && hasCollection) {
                        // both order methods available: no header

                    } else if (!hasDelivery && hasCollection) {
                        header = R.string.startup_availability_collections_only;

                    } else if (hasDelivery && !hasCollection) {
                        header = R.string.startup_availability_deliveries_only;

                    } else {
                        header = R.string.startup_availability_closed;
                        isClosed = true;
                    }

                } else if (earliestDelivery != null && earliestCollection != null) {
                    // both order methods available: no header

                } else if (earliestDelivery == null && earliestCollection != null) {
                    header = R.string.startup_availability_collections_only;

                } else if (earliestDelivery != null) {
                    header = R.string.startup_availability_deliveries_only;

                } else {
                    // For slot-based stores, "closed" requires next-open-delivery text and neither
                    // a delivery nor a collection slot. For example, with slots in use and an
                    // empty nextOpenDelivery, the header stays null and isClosed stays false, so
                    // the "no slots available" lines below can still appear.
                    if (store.useTimeTableSlots) {
                        if ((storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty())
                                && storeUserLocationData.earliestSlotDeliveryTime == null
                                && storeUserLocationData.earliestSlotCollectionTime == null) {
                            header = R.string.startup_availability_closed;
                            isClosed = true;
                        }

                    } else {
                        header = R.string.startup_availability_closed;
                        isClosed = true;
                    }
                }


                // The phone icon appears only when there is a number, the business doesn't use
                // delivery firms, and menuGroupStoreStyle is set and isn't "hide_telephone"; a
                // null style also hides it. Both branches start the body with the store name.
                if (store.contactPhoneNumber != null && !store.contactPhoneNumber.isEmpty()
                        && !businessProfile.useDeliveryFirms
                        && businessProfile.menuGroupStoreStyle != null
                        && !businessProfile.menuGroupStoreStyle.equals("hide_telephone")) {
                    append(bodyBuilder, store.name);
                    ivStorePhone.setVisibility(View.VISIBLE);
                    // ACTION_DIAL opens the dialer with the number filled in but doesn't place the
                    // call, so no call permission is needed.
                    ivStorePhone.setOnClickListener(view -> {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + store.contactPhoneNumber));
                        view.getContext().startActivity(dialIntent);
                    });

                } else {
                    append(bodyBuilder, store.name);
                    ivStorePhone.setVisibility(View.GONE);
                }

                // A named delivery agent replaces every other delivery line with a single agent
                // line; the collection lines below still follow.
                if (store.deliveryRedirect != null && store.deliveryRedirect.name != null && !store.deliveryRedirect.name.isEmpty()) {
                    String name = store.deliveryRedirect.name;
                    append(bodyBuilder, res.getString(R.string.startup_availability_delivery_agent, name));

                } else {
                    if (earliestDelivery != null) {
                        // The delivery cost line appears only when a delivery time exists, and is
                        // formatted with the store's pricing settings.
                        append(bodyBuilder, res.getString(R.string.startup_store_description_delivery_cost_label, PriceFormatter.format(storeUserLocationData.deliveryCost, false, store)));
                    }

                    // Only the first matching source gives the delivery line, in this order: the
                    // store's custom deliveryText, the subscription summary, slot information, the
                    // rounded earliest time, then next-open text.
                    if (store.deliveryText != null && !store.deliveryText.isEmpty()) {
                        append(bodyBuilder, store.deliveryText);

                    } else if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasDelivery) {
                        append(bodyBuilder, res.getString(R.string.startup_availability_delivery, storeHelper.getSubscriptionSummary(store, res, true)));

                    } else if (store.useTimeTableSlots) {
                        if (storeUserLocationData.earliestSlotDeliveryTime != null) {
                            try {
                                // The slot string is expected in the form "A - B". Splitting on "
                                // - " gives ["A", "B"], and each part is parsed as a DateTime. If
                                // there is no second part or either part fails to parse, the
                                // exception is caught and no delivery line is added.
                                String[] fromTo = storeUserLocationData.earliestSlotDeliveryTime.split(" - ");
                                DateTime earliestSlotFrom = new DateTime(fromTo[0]);
                                DateTime earliestSlotTo = new DateTime(fromTo[1]);

                                String roundelayString = Util.getTimeSlotsLabel(businessProfile.deliveryTimePickerFormat,
                                        earliestSlotFrom, earliestSlotTo);

                                append(bodyBuilder, res.getString(R.string.startup_availability_earliest_delivery, roundelayString));

                            } catch (Exception e) {
                            }

                        } else if (store.hasDeliveries && storeUserLocationData.canDeliver) {
                            // Reached when the store delivers to the user but has no earliest
                            // slot. It shows the next-open text if any, and otherwise a "no
                            // delivery slots" line, unless the header already says closed.
                            if (storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty()) {
                                append(bodyBuilder, res.getString(R.string.startup_availability_next_open_for_delivery, storeUserLocationData.nextOpenDelivery));

                            } else {
                                if (!isClosed) {
                                    append(bodyBuilder, res.getString(R.string.startup_availability_no_delivery_slots_available));
                                }
                            }
                        }

                    } else if (earliestDelivery != null) {
                        // The earliest time is rounded with Util.roundDate, step argument 5, then
                        // formatted without the weekday using the business's time model and
                        // date-only setting.
                        DateTime roundedDelivery = Util.roundDate(earliestDelivery, 5);
                        String timeLabel = Util.formatDateWithoutDay(activity, roundedDelivery, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                        append(bodyBuilder, res.getString(R.string.startup_availability_earliest_delivery, timeLabel));

                    } else {
                        // Fallback when there is no earliest delivery time: a next-open line,
                        // shown only if the store can deliver to the user and has next-open text.
                        if (storeUserLocationData.canDeliver
                                && storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty()) {
                            append(bodyBuilder, res.getString(R.string.startup_availability_next_open_for_delivery, storeUserLocationData.nextOpenDelivery));
                        }
                    }
                }

                // The collection line uses the same priority as delivery, minus the custom text
                // and agent cases: subscription summary, slot range, then rounded earliest time.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasCollection) {
                    append(bodyBuilder, res.getString(R.string.startup_availability_collection, storeHelper.getSubscriptionSummary(store, res, false)));

                } else if (store.useTimeTableSlots) {
                    if (storeUserLocationData.earliestSlotCollectionTime != null) {
                        try {
                            String[] fromTo = storeUserLocationData.earliestSlotCollectionTime.split(" - ");
                            DateTime earliestSlotFrom = new DateTime(fromTo[0]);
                            DateTime earliestSlotTo = new DateTime(fromTo[1]);

                            String roundelayString = Util.getTimeSlotsLabel(businessProfile.collectionTimePickerFormat,
                                    earliestSlotFrom, earliestSlotTo);

                            append(bodyBuilder, res.getString(R.string.startup_availability_earliest_collection, roundelayString));

                        } catch (Exception e) {
                        }
                    } else if (store.hasCollections && !isClosed) {
                        append(bodyBuilder, res.getString(R.string.startup_availability_no_collection_slots_available));
                    }

                } else if (earliestCollection != null) {
                    DateTime roundedCollection = Util.roundDate(earliestCollection, 5);
                    String timeLabel = Util.formatDateWithoutDay(activity, roundedCollection, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                    append(bodyBuilder, res.getString(R.string.startup_availability_earliest_collection, timeLabel));
                }

            } else {
                // Centered-layout header table. It matches the menu-group one except that having
                // both methods yields an explicit "deliveries and collections" header instead of
                // none.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                    if (hasDelivery && hasCollection) {
                        header = R.string.startup_availability_deliveries_and_collections;

                    } else if (!hasDelivery && hasCollection) {
                        header = R.string.startup_availability_collections_only;

                    } else if (hasDelivery) {
                        // !hasCollection
                        header = R.string.startup_availability_deliveries_only;

                    } else {
                        header = R.string.startup_availability_closed;
                        isClosed = true;
                    }

                } else if (earliestDelivery != null && earliestCollection != null) {
                    header = R.string.startup_availability_deliveries_and_collections;

                } else if (earliestDelivery == null && earliestCollection != null) {
                    header = R.string.startup_availability_collections_only;

                } else if (earliestDelivery != null) {
                    header = R.string.startup_availability_deliveries_only;

                } else {
                    if (store.useTimeTableSlots) {
                        if ((storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty())
                                && storeUserLocationData.earliestSlotDeliveryTime == null
                                && storeUserLocationData.earliestSlotCollectionTime == null) {
                            header = R.string.startup_availability_closed;
                            isClosed = true;
                        }

                    } else {
                        header = R.string.startup_availability_closed;
                        isClosed = true;
                    }
                }


                // The first body line in this layout combines the singular store noun from the
                // business's naming model with the store's name.
                String typeName = res.getString(R.string.startup_availability_type_name,
                        res.getString(businessProfile.getStoreNamePerNameModel(true)), store.name);
                if (typeName != null && !typeName.isEmpty()) {
                    append(bodyBuilder, typeName);
                }

                // The distance line is added whenever distances aren't hidden; the label is not
                // checked for being empty here.
                if (!businessProfile.hideStoreDistances) {
                    append(bodyBuilder, res.getString(R.string.startup_availability_distance, store.getDistanceLabel(false)));
                }

                // The agent line is used whenever the redirect has a non-null name; the menu-group
                // branch also requires it to be non-empty.
                if (store.deliveryRedirect != null && store.deliveryRedirect.name != null) {
                    String name = store.deliveryRedirect.name;
                    append(bodyBuilder, res.getString(R.string.startup_availability_delivery_agent, name));

                } else {
                    if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasDelivery) {
                        append(bodyBuilder, res.getString(R.string.startup_availability_delivery, storeHelper.getSubscriptionSummary(store, res, true)));

                    } else if (store.useTimeTableSlots) {
                        if (storeUserLocationData.earliestSlotDeliveryTime != null) {
                            try {
                                String[] fromTo = storeUserLocationData.earliestSlotDeliveryTime.split(" - ");
                                DateTime earliestSlotFrom = new DateTime(fromTo[0]);
                                DateTime earliestSlotTo = new DateTime(fromTo[1]);

                                String roundelayString = Util.getTimeSlotsLabel(businessProfile.deliveryTimePickerFormat,
                                        earliestSlotFrom, earliestSlotTo);

                                append(bodyBuilder, res.getString(R.string.startup_availability_earliest_delivery, roundelayString));

                            } catch (Exception e) {
                            }

                        } else if (store.hasDeliveries && storeUserLocationData.canDeliver) {
                            if (storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty()) {
                                append(bodyBuilder, res.getString(R.string.startup_availability_next_open_for_delivery, storeUserLocationData.nextOpenDelivery));

                            } else {
                                if (!isClosed) {
                                    append(bodyBuilder, res.getString(R.string.startup_availability_no_delivery_slots_available));
                                }
                            }
                        }

                    } else if (earliestDelivery != null) {
                        // In this layout, the store's deliveryText only replaces the timed
                        // earliest-delivery line. In the menu-group layout it takes priority over
                        // the subscription and slot lines too.
                        if (store.deliveryText != null && !store.deliveryText.isEmpty()) {
                            append(bodyBuilder, store.deliveryText);
                        } else {
                            DateTime roundedDelivery = Util.roundDate(earliestDelivery, 5);
                            String timeLabel = Util.formatDateWithoutDay(activity, roundedDelivery, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                            append(bodyBuilder, res.getString(R.string.startup_availability_earliest_delivery, timeLabel));
                        }

                    } else {
                        if (storeUserLocationData.canDeliver && storeUserLocationData.nextOpenDelivery != null && !storeUserLocationData.nextOpenDelivery.isEmpty()) {
                            append(bodyBuilder, res.getString(R.string.startup_availability_next_open_for_delivery, storeUserLocationData.nextOpenDelivery));
                        }
                    }
                }

                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasCollection) {
                    append(bodyBuilder, res.getString(R.string.startup_availability_collection, storeHelper.getSubscriptionSummary(store, res, false)));

                } else if (store.useTimeTableSlots) {
                    if (storeUserLocationData.earliestSlotCollectionTime != null) {
                        try {
                            String[] fromTo = storeUserLocationData.earliestSlotCollectionTime.split(" - ");
                            DateTime earliestSlotFrom = new DateTime(fromTo[0]);
                            DateTime earliestSlotTo = new DateTime(fromTo[1]);

                            String roundelayString = Util.getTimeSlotsLabel(businessProfile.collectionTimePickerFormat,
                                    earliestSlotFrom, earliestSlotTo);

                            append(bodyBuilder, res.getString(R.string.startup_availability_earliest_collection, roundelayString));

                        } catch (Exception e) {
                        }
                    } else if (store.hasCollections && !isClosed) {
                        append(bodyBuilder, res.getString(R.string.startup_availability_no_collection_slots_available));
                    }

                } else if (earliestCollection != null) {
                    DateTime roundedCollection = Util.roundDate(earliestCollection, 5);
                    String timeLabel = Util.formatDateWithoutDay(activity, roundedCollection, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly);
                    append(bodyBuilder, res.getString(R.string.startup_availability_earliest_collection, timeLabel));
                }
            }


            // The label starts as "view menu" and becomes "place your order" when an earliest time
            // exists, unless the store uses slots and has neither slot. For example, with slots in
            // use, both slot strings null and a non-null earliestDelivery, the label stays "view
            // menu".
            proceedButtonLabel = res.getString(R.string.startup_view_menu);
            if (!(store.useTimeTableSlots && storeUserLocationData.earliestSlotCollectionTime == null && storeUserLocationData.earliestSlotDeliveryTime == null)
                    && (earliestDelivery != null || earliestCollection != null)) {
                proceedButtonLabel = res.getString(R.string.startup_place_your_order);
            }

            // With "separate_options", both methods being available shows the delivery and
            // collection buttons in place of proceed. Any of three tests counts: both earliest
            // times, both slots on a slot store, or a weekday subscription offering both methods.
            if ("separate_options".equals(businessProfile.startScreenAppContinueButton)) {
                boolean hasBothOrderMethods = false;
                if (earliestDelivery != null && earliestCollection != null) {
                    hasBothOrderMethods = true;

                } else if (store.useTimeTableSlots && storeUserLocationData.earliestSlotDeliveryTime != null && storeUserLocationData.earliestSlotCollectionTime != null) {
                    hasBothOrderMethods = true;

                } else if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && storeHelper.hasCycleType(store, StoreSubscription.CycleType.WEEKDAYS)
                        && hasDelivery && hasCollection) {
                    hasBothOrderMethods = true;
                }

                if (hasBothOrderMethods) {
                    visibilityProceedButton = View.GONE;
                    visibilityDeliveryButton = View.VISIBLE;
                    visibilityCollectionButton = View.VISIBLE;

                } else {
                    visibilityProceedButton = View.VISIBLE;
                    visibilityDeliveryButton = View.GONE;
                    visibilityCollectionButton = View.GONE;
                }

            } else {
                visibilityProceedButton = View.VISIBLE;
                visibilityDeliveryButton = View.GONE;
                visibilityCollectionButton = View.GONE;
            }

            List<Store> stores = storeCache.getStores();
            // When the helper allows other stores to be browsed, the link text names the plural
            // store noun. A newline separator is used when some store offers ordering to a table
            // and the traits override is off, and a space otherwise.
            if (storeHelper.shouldShowViewOtherStores(stores)) {
                String storeNamePlural = res.getString(businessProfile.getStoreNamePerNameModel(true, true));
                tvViewOtherStores.setText(res.getString(R.string.startup_view_other, (storeHelper.hasOrderToTable(stores) && !constants.useTraitsOverride() ? "\n" : " "), storeNamePlural));
                visibilityViewOtherStores = View.VISIBLE;
            } else {
                tvViewOtherStores.setText("");
                visibilityViewOtherStores = View.GONE;
            }

        } else {
            // The nothing-available state. A holiday message from any cached store takes
            // precedence over the generic "no open stores" text.
            header = R.string.startup_availability_nothing_available_sorry;

            String holidayMessage = storeHelper.getAnyHolidayMessage(storeCache.getStores());
            if (holidayMessage != null) {
                append(bodyBuilder, holidayMessage);
            } else {
                String storeNamePlural = res.getString(businessProfile.getStoreNamePerNameModel(false, true));
                append(bodyBuilder, res.getString(R.string.startup_availability_no_open, storeNamePlural));
            }

            // Everything is hidden first; the proceed button then returns with a "view menu" label
            // only when the displayedStore field is set and the business doesn't have more than
            // one menu group.
            visibilityProceedButton = View.GONE;
            visibilityDeliveryButton = View.GONE;
            visibilityCollectionButton = View.GONE;
            visibilityViewOtherStores = View.GONE;

            proceedButtonLabel = res.getString(R.string.startup_view_menu);
            if (displayedStore != null && !hasMultipleMenuGroups()) {
                visibilityProceedButton = View.VISIBLE;
            } else {
                visibilityProceedButton = View.GONE;
            }
        }

        // ===========================================================================
        // display it now
        // ===========================================================================

        if (header != null) {
            // When a header is shown, exactly one of the two header views is visible; the other is
            // emptied so no stale text stays in it.
            if (isTitleCentered) {
                tvAvailabilityHeader.setVisibility(View.GONE);
                tvAvailabilityHeader.setText("");
                tvAvailabilityHeaderCentered.setVisibility(View.VISIBLE);
                tvAvailabilityHeaderCentered.setText(header);

            } else {
                tvAvailabilityHeader.setVisibility(View.VISIBLE);
                tvAvailabilityHeader.setText(header);
                tvAvailabilityHeaderCentered.setVisibility(View.GONE);
                tvAvailabilityHeaderCentered.setText("");
            }

        } else {
            tvAvailabilityHeader.setVisibility(View.GONE);
            tvAvailabilityHeader.setText("");
            tvAvailabilityHeaderCentered.setVisibility(View.GONE);
            tvAvailabilityHeaderCentered.setText("");
        }


        // The logo and distance views follow the layout choice: visible in the menu-group layout,
        // gone in the centered one.
        ivStoreLogo.setVisibility(visibilityLeftSideViews);
        tvLogoDistance.setVisibility(visibilityLeftSideViews);

        if (isTitleCentered) {
            tvAvailabilityBody.setVisibility(View.GONE);
            tvAvailabilityBody.setText("");
            tvAvailabilityBodyCentered.setVisibility(View.VISIBLE);
            // Body lines are joined with <br> and rendered through Html.fromHtml, so each line
            // breaks, and any markup in store-supplied text is rendered too.
            tvAvailabilityBodyCentered.setText(Html.fromHtml(bodyBuilder.toString()));

        } else {
            tvAvailabilityBody.setVisibility(View.VISIBLE);
            tvAvailabilityBody.setText(Html.fromHtml(bodyBuilder.toString()));
            tvAvailabilityBodyCentered.setVisibility(View.GONE);
            tvAvailabilityBodyCentered.setText("");
        }

        tvViewOtherStores.setVisibility(visibilityViewOtherStores);

        // With no button to show, proceed becomes INVISIBLE rather than GONE, so it still takes up
        // its space and the layout doesn't shift.
        if (visibilityProceedButton == View.GONE && visibilityDeliveryButton == View.GONE && visibilityCollectionButton == View.GONE) {
            visibilityProceedButton = View.INVISIBLE;
        }
        cbProceedToMenu.setVisibility(visibilityProceedButton);
        cbProceedToMenu.setText(proceedButtonLabel);


        // getAppearingAnimationForView makes every view it is given visible at alpha 0 right away,
        // before the set starts. That includes the delivery, collection and table views, so the
        // branches below must hide the ones not in use.
        showStoreDescription();
        ValueAnimator anim1 = getAppearingAnimationForView(storeDescriptionLayout, new LinearInterpolator());
        ValueAnimator anim2 = getAppearingAnimationForView(btnDelivery, new OvershootInterpolator());
        ValueAnimator anim3 = getAppearingAnimationForView(btnCollection, new OvershootInterpolator());
        ValueAnimator anim4 = getAppearingAnimationForView(tvOrderToYourTable, new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1);
        boolean showDeliveryButton = visibilityDeliveryButton == View.VISIBLE;
        boolean showCollectionButton = visibilityCollectionButton == View.VISIBLE;
        if (showDeliveryButton && showCollectionButton) {
            animatorSet.playTogether(anim2, anim3);
        }

        if (showDeliveryButton) {
            animatorSet.play(anim2);
        } else {
            // Needed because building anim2 already made the button visible; without this, an
            // unused delivery button would stay in the layout.
            btnDelivery.setVisibility(View.GONE);
        }

        if (showCollectionButton) {
            animatorSet.play(anim3);
        } else {
            btnCollection.setVisibility(View.GONE);
        }

        // The table view is animated only when some cached store offers ordering to a table. The
        // visibility set just after starting applies the same check, hiding the view that building
        // anim4 made visible.
        if (storeHelper.hasOrderToTable(storeCache.getStores())) {
            animatorSet.play(anim4);
        }
        animatorSet.start();

        tvOrderToYourTable.setVisibility(!storeHelper.hasOrderToTable(storeCache.getStores()) ? View.GONE : View.VISIBLE);

        // Waits for a layout pass so the line count of the "view other stores" link is known. The
        // listener removes itself, so it runs once per description. The table text then uses a
        // newline when that link wraps to two lines, keeping the two texts aligned.
        tvViewOtherStores.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvViewOtherStores.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final String tableName = res.getString(businessProfile.getTableNamePerNameModel(true));
                final boolean twoLinesInTvViewOtherStores = tvViewOtherStores.getVisibility() == View.VISIBLE && tvViewOtherStores.getLineCount() == 2;
                tvOrderToYourTable.setText(res.getString(R.string.startup_view_order_to_your_table,
                        (twoLinesInTvViewOtherStores ? "\n" : " "), tableName));
            }
        });

        // The cast requires rootView to be a ConstraintLayout; the copied constraint set is local
        // to this block.
        if (rootView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
        }
    }

    /**
     * Sets alpha to 0, then animates scale and alpha together from 0.33 to 1 over 333 ms, so the
     * view pops in at a third of its size once the animator starts.
     */
    private void animateAppearIn(View view) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.33f, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(333);
        animator.addUpdateListener(updatedAnimator -> {
            Float value = (Float) updatedAnimator.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
            view.setAlpha(value);
        });
        animator.start();
    }

    /**
     * Counts distinct menuGroupId values across the cached stores. For example, ids 3, 3 and 7
     * give the set {3, 7}, whose size 2 returns true. An empty store list, or a business without
     * menu groups, returns false.
     */
    private boolean hasMultipleMenuGroups() {
        if (businessProfile.useMenuGroups) {
            List<Store> stores = storeCache.getStores();
            Set<Integer> menuGroupIds = new HashSet<>();
            for (Store store : stores) {
                menuGroupIds.add(store.menuGroupId);
            }
            return menuGroupIds.size() > 1;

        } else {
            return false;
        }
    }

    /**
     * Adds a <br> before every line except the first. A null string adds nothing, so "A", null,
     * "B" gives "A<br>B". An empty string still adds the separator, so "A", "" gives "A<br>".
     */
    private void append(StringBuilder bodyBuilder, String string) {
        if (bodyBuilder != null && string != null) {
            if (bodyBuilder.length() > 0) {
                bodyBuilder.append("<br>");
            }
            bodyBuilder.append(string);
        }
    }

    /**
     * Hides every result view and the loading spinner. On the first call with a ConstraintLayout
     * root it stores the constraint snapshot; later calls reapply that snapshot. Because initViews
     * sets rootView before calling this, the snapshot is taken there.
     */
    public void resetLayout() {
        llProgressBarStoreDescription.setVisibility(View.GONE);
        storeDescriptionLayout.setVisibility(View.GONE);
        ivStoreLogo.setVisibility(View.GONE);
        tvLogoDistance.setVisibility(View.GONE);
        tvAvailabilityHeader.setVisibility(View.GONE);
        tvAvailabilityBody.setVisibility(View.GONE);
        tvAvailabilityHeaderCentered.setVisibility(View.GONE);
        tvAvailabilityBodyCentered.setVisibility(View.GONE);
        tvViewOtherStores.setVisibility(View.GONE);
        tvOrderToYourTable.setVisibility(View.GONE);
        cbProceedToMenu.setVisibility(View.GONE);
        btnDelivery.setVisibility(View.GONE);
        btnCollection.setVisibility(View.GONE);


        if (businessProfile.businessId == 896) {
            adjustTheLayoutForDennys();
        }

        if (originalConstraintSet == null) {
            if (rootView instanceof ConstraintLayout) {
                originalConstraintSet = new ConstraintSet();
                originalConstraintSet.clone(((ConstraintLayout) rootView));
            }

        } else {
            if (rootView instanceof ConstraintLayout) {
                originalConstraintSet.applyTo(((ConstraintLayout) rootView));
            }
        }
    }


    /**
     * Opens the store picker as a dialog padded for the status bar. The chosen store and order
     * method come back through onStorePickerResult.
     */
    private void onViewOtherStores() {
        StorePickerFragment storePickerFragment = new StorePickerFragment();
        storePickerFragment.padForStatusBar();
        storePickerFragment.showDialog((store, forDelivery) -> onStorePickerResult(store, forDelivery), activity.getSupportFragmentManager());
    }

    /**
     * Records the picked store and method. For one business id, the onStorePicked callback fires
     * at once and the description is not rebuilt; selectStore is not called on this path. Every
     * other business redraws the panel for the picked store.
     */
    private void onStorePickerResult(Store displayedStore, boolean isDisplayedStoreForDelivery) {
        this.displayedStore = displayedStore;
        this.isDisplayedStoreForDelivery = isDisplayedStoreForDelivery;
        if (businessProfile.businessId == 772) {
            onStorePicked.call();
        } else {
            invalidateStoreDescription(this.displayedStore);
        }
    }

    /**
     * Runs after a best-store lookup. For a new postcode lookup, the description is skipped
     * because the flow may proceed straight to the menu below; otherwise the panel is redrawn. It
     * then checks for the coming-soon dialog and, for menu-group businesses, reconciles the basket
     * with the store's menu group.
     */
    public void onBestStoreSelected(UCUserPickBestStore.Outcome outcome, boolean isNewPostcodeLookup) {
        displayedStore = outcome.bestMatchStore;
        isDisplayedStoreForDelivery = outcome.bestMatchStoreOrderMethod == OrderMethod.DELIVERY;
        if (!isNewPostcodeLookup) {
            invalidateStoreDescription(displayedStore);
        }

        // Coming Soon
        final String comingSoonText = businessProfile.getComingSoonText();
        final String typedPostcode = postcodeInputListener.getCurrentPostcodeInput();
        // The coming-soon dialog needs non-empty coming-soon text, no earlier showing, a postcode
        // not covered by delivery, and a non-empty typed postcode. The typed value is captured
        // here so the later submission sends the postcode as it was at lookup time.
        if (comingSoonText != null && !comingSoonText.isEmpty() && firstTimeComingSoonShown && !outcome.postcodeCoveredByDelivery && typedPostcode != null && !typedPostcode.isEmpty()) {
            firstTimeComingSoonShown = false;
            comingSoonDialog = ComingSoonDialogHelper.showDialog(activity, comingSoonText, email -> onComingSoonSubmissionDialogSend(email, typedPostcode));
        }

        // Menu Groups Checks
        if (businessProfile.useMenuGroups) {
            // Captures the basket's menu group before the item cache is cleared, for the
            // comparison below.
            oldMenuGroupId = basketLazy.get().menuGroupId;
        }
        if (businessProfile.useMenuGroups) {
            final Basket basket = basketLazy.get();
            final BasketItem[] basketItems = basket.basketItemsArray;
            // The item cache is cleared on every lookup for menu-group businesses, whatever the
            // basket holds.
            itemCacheLazy.get().clear();

            // only relevant when the basket already contains items
            if (displayedStore != null && basketItems != null && basketItems.length > 0) {
                // the basket belongs to a different menu group than the suggested store
                if (oldMenuGroupId != displayedStore.menuGroupId) {
                    // The basket is cleared under the progress key "clearBasket". Both the success
                    // and the error handler remove that key, so the spinner entry is always
                    // released and the key strings must match.
                    progressStack.add(R.string.progress_basket_change, "clearBasket");
                    ucBasketClearLazy.get().requestAsync(null)
                            .subscribe(o -> {
                                progressStack.remove("clearBasket");

                                // A new postcode lookup proceeds straight to selection after
                                // clearing the basket. Otherwise a dialog explains that the basket
                                // didn't fit the location, using the region-specific message
                                // resource.
                                if (isNewPostcodeLookup) {
                                    onProceedToMenuButtonClicked();
                                    return;
                                }

                                final int resID = businessProfile.getResID(R.string.menu_groups_incompatible_location_UK, R.string.menu_groups_incompatible_location_CA, R.string.menu_groups_incompatible_location_US);
                                DialogHelper.builderWithAppStyle(activity)
                                        .title(R.string.menu_groups_incompatible_basket_and_location)
                                        .positiveText(R.string.ok).content(resID).onPositive((dialog, which) -> dialog.dismiss())
                                        .show();
                            }, true, () -> progressStack.remove("clearBasket"));
                } else {
                    // The switch offer appears only for collection baskets, when the best open
                    // store is a different object (compared by reference, not storeId) from the
                    // compatible store and has location data. Choosing the nearest option changes
                    // the selected store, then clears the basket, then redraws the panel.
                    if ((outcome.menuGroupCompatibleStore != outcome.bestOpenStore) && outcome.bestOpenStore != null && outcome.bestOpenStore.getStoreUserLocationData() != null && !basket.deliveryInformation.isForDelivery) {
                        // a nearer open store exists that is not compatible with the basket: offer to switch to it
                        DialogHelper.builderWithAppStyle(activity)
                                .title(R.string.menu_groups_incompatible_basket_and_location)
                                .positiveText(R.string.ok).onPositive((dialog, which) -> dialog.dismiss())
                                .content(R.string.menu_groups_compatible_collection_not_nearest)
                                .negativeText(R.string.menu_groups_nearest_location)
                                .onNegative((dialog, which) -> {
                                    dialog.dismiss();
                                    if (outcome.bestOpenStore != null) {
                                        // The best open store's canDeliver value is passed as the
                                        // delivery flag, along with any subscription cycle it has.
                                        UCUserChangeSelectedStore.RequestWrapper requestWrapper = UCUserChangeSelectedStore.createRequest(
                                                outcome.bestOpenStore.storeId, outcome.bestOpenStore.getStoreUserLocationData().canDeliver, storeHelper.getAnySubscriptionCycle(outcome.bestOpenStore));
                                        final String processName = res.getString(R.string.progress_selecting_store, res.getString(businessProfile.getStoreNamePerNameModel(false)));
                                        progressStack.add(processName, "changingStore");
                                        ucUserChangeSelectedStoreLazy.get().requestAsync(requestWrapper)
                                                .subscribe(success -> {
                                                    // A failed store change stops here: the progress
                                                    // entry is removed and the basket is left as it was.
                                                    if (!success) {
                                                        progressStack.remove("changingStore");
                                                        return;
                                                    }
                                                    ucBasketClearLazy.get().requestAsync(null)
                                                        .subscribe(o -> {
                                                            progressStack.remove("changingStore");
                                                            // Reads the selected store back from the cache so
                                                            // the panel shows the store just switched to, not
                                                            // the earlier best match.
                                                            displayedStore = storeCache.getSelectedStore();
                                                            invalidateStoreDescription(displayedStore);
                                                        }, true, () -> progressStack.remove("changingStore"));
                                                }, true, () -> progressStack.remove("changingStore"));
                                    }
                                }).show();

                    } else {
                        if (isNewPostcodeLookup) {
                            onProceedToMenuButtonClicked();
                        }
                    }
                }
            } else if (isNewPostcodeLookup) {
                // Reached when there is no displayed store or the basket is empty; a new postcode
                // lookup then proceeds straight to selection.
                onProceedToMenuButtonClicked();
            }

            // let the user pick another store
            if (!isNewPostcodeLookup && businessProfile.storePickerDisplayedAutomatically && storeHelper.shouldShowViewOtherStores(storeCache.getStores())) {
                onViewOtherStores();
            }
        } else {
            if (isNewPostcodeLookup) {
                onProceedToMenuButtonClicked();
            }
        }
    }

    /**
     * Selects the first cached store for collection, in whatever order StoreCache returns them; an
     * empty list does nothing.
     */
    public void selectStoreForCollection() {
        List<Store> availableStores = storeCache.getStores();
        if (!availableStores.isEmpty()) {
            Store store = availableStores.get(0);
            selectStore(store, false);
        }
    }

    /**
     * Logs the continue action, then decides how to proceed. If agent delivery is open now or
     * later today and the user hasn't already chosen collection in the picker, it shows the picker
     * with the agent name and whether collection is also offered. Otherwise it checks subscription
     * weekdays and calls selectStore.
     */
    private void onProceedToMenuButtonClicked() {
        analyticsLazy.get().actionHit("continue_order_from_find_store");
        if (displayedStore != null) {
            DateTime currentTime = Util.getCurrentTime();
            boolean deliveryByAgentOrders = false;
            deliveryByAgentOrders = storeHelper.acceptsOrders(displayedStore, OrderMethod.DELIVERY_BY_AGENT, currentTime)
                    || storeHelper.willAcceptOrdersToday(displayedStore, OrderMethod.DELIVERY_BY_AGENT, currentTime);
            if (deliveryByAgentOrders && !hasUserPickedOrderMethod) {
                boolean collectionOrders = false;
                collectionOrders = storeHelper.acceptsOrders(displayedStore, OrderMethod.COLLECTION, currentTime)
                        || storeHelper.willAcceptOrdersToday(displayedStore, OrderMethod.COLLECTION, currentTime);
                OrderMethodPickerDialog.getInstance(displayedStore.deliveryRedirect.name, collectionOrders, this)
                        .show(activity.getSupportFragmentManager(), OrderMethodPickerDialog.class.getSimpleName());

            } else {
                // The weekday check runs only under the subscription model when a store is already
                // selected and either the store or the order method differs from the basket's. For
                // example, selected store 10 with displayed store 12 triggers the check; the same
                // store and the same method skip it.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION
                        && storeCache.getSelectedStore() != null
                        && (storeCache.getSelectedStore().storeId != displayedStore.storeId
                            || basketLazy.get().deliveryInformation.isForDelivery != isDisplayedStoreForDelivery)) {

                    Set<Integer> incompatibleWeekdays = basketLazy.get()
                            .incompatibleSubscriptionWeekdays(displayedStore.storeId, isDisplayedStoreForDelivery);
                    // The confirm button selects the store anyway; cancel leaves the current
                    // selection unchanged.
                    if (incompatibleWeekdays != null && incompatibleWeekdays.size() > 0) {
                        String incompatibleWeekdaysStr = SubscriptionDay.getDaysLabels(incompatibleWeekdays);
                        DialogHelper.showInfoDialogWithTwoButtons(activity, res.getString(R.string.store_select_subscription_weekdays_differ_title),
                                res.getString(R.string.store_select_subscription_weekdays_differ_message, incompatibleWeekdaysStr),
                                res.getString(R.string.store_select_subscription_weekdays_differ_continue_button), res.getString(R.string.cancel), new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        selectStore(displayedStore, isDisplayedStoreForDelivery);
                                    }
                                });

                    } else {
                        selectStore(displayedStore, isDisplayedStoreForDelivery);
                    }

                } else {
                    selectStore(displayedStore, isDisplayedStoreForDelivery);
                }
            }

        } else {
            // With no displayed store, control goes straight to the onStorePicked callback.
            onStorePicked.call();
        }
    }

    /**
     * Works only when the business has exactly one store profile; otherwise it does nothing. It
     * builds a Store from that profile, then sets the user location from the store's postcode and
     * continues whether or not that location call reports success.
     */
    void selectTheFirstStoreAndGoToMenu() {
        if (businessProfile.storeProfiles != null && businessProfile.storeProfiles.length == 1) {
            JStoreProfile storeProfile = businessProfile.storeProfiles[0];
            displayedStore = new Store(businessProfile, storeProfile, businessProfile.getOrderTimeModel(), constants, null, null, businessProfile.getOrderRequestTimeMinutesWindow());

            if (locationFinderPresenter != null) {
                locationFinderPresenter.setUserLocationForClickAndCollect(displayedStore.postCode, isSuccess -> {
                    continueSelectTheFirstStoreAndGoToMenu();
                });
            } else {
                Toast.makeText(activity.getApplicationContext(), "Ups, error occurred. Please try again later.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * For stores with collections: if open for collection now, it proceeds as collection. If
     * closed under the two timetable-hours models, it offers a dialog to browse the menu. Under
     * any other model it proceeds anyway. For stores without collections it only hides the
     * click-and-collect button.
     */
    private void continueSelectTheFirstStoreAndGoToMenu() {
        if (displayedStore.hasCollections) {
            final boolean isOpenForCollectionRightNow = storeHelper.isOpenFor(displayedStore, false, DateTime.now());
            if (isOpenForCollectionRightNow) {
                isDisplayedStoreForDelivery = false;
                onProceedToMenuButtonClicked();

            } else if (businessProfile.orderTimeModel == OrderTimeModel.TIMETABLE_HOURS_ONLY
                    || businessProfile.orderTimeModel == OrderTimeModel.TIMETABLE_HOURS_ONLY_ASAP) {
                // show browse option
                final String storeName = displayedStore.name;
                DialogHelper.builderWithAppStyle(activity)
                        .title(storeName)
                        .positiveText("Menu")
                        .negativeText("Cancel")
                        .content(storeName + " is closed for collection at the moment. You can still browse the store's menu.")
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            isDisplayedStoreForDelivery = false;
                            onProceedToMenuButtonClicked();
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();

            } else {
                isDisplayedStoreForDelivery = false;
                onProceedToMenuButtonClicked();
            }
        } else {
            cbClickAndCollect.setVisibility(View.GONE);
        }
    }

    /**
     * The flag must be set before proceeding, because onProceedToMenuButtonClicked passes it to
     * selectStore.
     */
    private void onDeliveryButtonClicked() {
        isDisplayedStoreForDelivery = true;
        onProceedToMenuButtonClicked();
    }

    private void onCollectionButtonClicked() {
        isDisplayedStoreForDelivery = false;
        onProceedToMenuButtonClicked();
    }


    /**
     * A null store does nothing. Otherwise it persists the choice through the use case under the
     * progress key "selectStore", with the store's subscription cycle if it has one. Only a
     * successful result fires onStorePicked; a failure or an error just removes the progress
     * entry.
     */
    @SuppressLint("CheckResult")
    private void selectStore(Store store, boolean forDeliveryIfBinary) {
        if (store != null) {
            // persist store
            UCUserChangeSelectedStore.RequestWrapper requestWrapper =
                    UCUserChangeSelectedStore.createRequest(store.storeId, forDeliveryIfBinary, storeHelper.getAnySubscriptionCycle(store));
            final String processName = res.getString(R.string.progress_selecting_store, res.getString(businessProfile.getStoreNamePerNameModel(false)));
            progressStack.add(processName, "selectStore");
            ucUserChangeSelectedStoreLazy.get().requestAsync(requestWrapper)
                    .subscribe(success -> {
                        progressStack.remove("selectStore");
                        if (success) {
                            onStorePicked.call();
                        }
                    }, true, () -> progressStack.remove("selectStore"));
        }
    }

    /**
     * Opens the agent's URL with ACTION_VIEW in whatever app handles it. A missing store, redirect
     * or URL shows a short error toast instead.
     */
    @Override
    public void onDeliveryAgentSelected() {
        Store store = displayedStore;
        if (store != null && store.deliveryRedirect != null && store.deliveryRedirect.url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(store.deliveryRedirect.url));
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity, "Error occurred - please try again", Toast.LENGTH_SHORT).show();
        }
    }

    // Collection event for delivery agents
    @Override
    public void onCollectionSelected() {
        // Setting the flag first stops the proceed that follows from reopening the agent picker;
        // the flow then continues as a collection order.
        hasUserPickedOrderMethod = true;
        onCollectionButtonClicked();
    }

    /**
     * A successful submission closes the collecting dialog and shows a confirmation. A rejected
     * one shows the server's email error when present, and otherwise a general error. A null
     * response or null result shows nothing, while a failed request shows the general error.
     */
    private void onComingSoonSubmissionDialogSend(String emailAddress, String typedPostcode) {
        UCComingSoonSubmission.Request request = UCComingSoonSubmission.createRequest(emailAddress, typedPostcode);
        ucComingSoonSubmissionLazy.get().requestAsync(request)
                .subscribe(response -> {
                    if (response != null) {
                        if (response.result != null) {
                            if (response.result.status) {
                                if (comingSoonDialog != null) {
                                    comingSoonDialog.cancel();
                                    comingSoonDialog = null;
                                }
                                activity.showInfoDialog(R.string.start_new_stores_email_sent_title,
                                        R.string.start_new_stores_email_sent_message, null);

                            } else {
                                if (response.result.errors != null && response.result.errors.email != null) {
                                    showComingSoonError(response.result.errors.email);
                                } else {
                                    showComingSoonError(activity.getString(R.string.error_general_header));
                                }
                            }
                        }
                    }
                }, true, () -> showComingSoonError(activity.getString(R.string.error_general_header)));
    }

    private void showComingSoonError(String error) {
        // Inflated with a null parent, so the dialog's custom view slot supplies the layout
        // parameters. A null error keeps whatever text the layout defines.
        LinearLayout customView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.coming_soon_error_content, null);
        TextView tvContent = customView.findViewById(R.id.tvContent);
        if (error != null) {
            tvContent.setText(error);
        }

        MaterialDialog.Builder dialogBuilder = DialogHelper.builderWithAppStyle(activity);
        dialogBuilder.customView(customView, true)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                });
        dialogBuilder.show();
    }


    /**
     * Clears any fragments on top, fills the postcode field from the cached search postcode, then
     * runs a fresh best-store lookup. A match proceeds straight to selection; no match asks the
     * host to reset the layout. The error handler does nothing.
     */
    public void onDeepLinkAction() {
        activity.removeAllFragmentsOnTop();
        onUpdatePostcodeFieldInput.call(userDetailsCache.postcodeForSearching);
        ucUserPickBestStoreLazy.get().requestAsync(null)
                .subscribe(outcome -> {
                    this.displayedStore = outcome.bestMatchStore;
                    isDisplayedStoreForDelivery = outcome.bestMatchStoreOrderMethod == OrderMethod.DELIVERY;

                    if (displayedStore != null) {
                        onProceedToMenuButtonClicked();
                    } else {
                        onRequestLayoutReset.call();
                    }
                }, true, () -> {

                });
    }



    // ===========================================================================================
    // Layout Specific code
    // ===========================================================================================

    private void adjustTheLayoutForDennys() {
    }


    /**
     * Makes the description visible at alpha 0.25 and animates scale and alpha together up to 1
     * over 333 ms, starting at once.
     */
    private void showStoreDescription() {
        storeDescriptionLayout.setAlpha(0.25f);
        storeDescriptionLayout.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.25f, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(333);
        animator.addUpdateListener(updatedAnimator -> {
            Float value = (Float) updatedAnimator.getAnimatedValue();
            storeDescriptionLayout.setScaleX(value);
            storeDescriptionLayout.setScaleY(value);
            storeDescriptionLayout.setAlpha(value);
        });
        animator.start();
    }

    /**
     * Returns an animator that the caller must start. The view becomes visible at alpha 0
     * immediately, while its scale only changes once the animator runs, then grows with alpha from
     * 0 to 1 over 299 ms.
     */
    public ValueAnimator getAppearingAnimationForView(View view, Interpolator interpolator) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1);
        animator.setInterpolator(interpolator);
        animator.setDuration(299);
        animator.addUpdateListener(updatedAnimator -> {
            Float value = (Float) updatedAnimator.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
            view.setAlpha(value);
        });
        return animator;
    }

    /**
     * STARTED shows the spinner and hides the description with INVISIBLE, which keeps its space.
     * FINISHED removes the spinner and animates the description in, but leaves every button hidden
     * until invalidateStoreDescription runs. Any other value does a full resetLayout.
     */
    public void setLoadingProgress(LoadingProgress loadingProgress) {
        if (loadingProgress == LoadingProgress.STARTED) {
            llProgressBarStoreDescription.setVisibility(View.VISIBLE);
            storeDescriptionLayout.setVisibility(View.INVISIBLE);
            cbProceedToMenu.setVisibility(View.INVISIBLE);
            btnDelivery.setVisibility(View.GONE);
            btnCollection.setVisibility(View.GONE);

        } else if (loadingProgress == LoadingProgress.FINISHED) {
            llProgressBarStoreDescription.setVisibility(View.GONE);
            showStoreDescription();

            cbProceedToMenu.setVisibility(View.INVISIBLE);
            btnDelivery.setVisibility(View.GONE);
            btnCollection.setVisibility(View.GONE);

        } else {
            resetLayout();
        }
    }

    /**
     * Supplies the postcode currently typed in the search field. A null or empty value keeps the
     * coming-soon dialog from opening.
     */
    public interface PostcodeInputListener {
        String getCurrentPostcodeInput();
    }

}
