/*
 * Drives the start screen's store-finding step. It reads a postcode typed into the field or a
 * device location and sends it through the set-location use case. It then either asks the
 * best-store use case for a match or, for table ordering, shows a store picker or selects the only
 * eligible store directly. The host wires in seven callbacks through initCallbacks, and results
 * are handed back through them. initViews must run before any method that touches the bound views,
 * and attachContext must run before sendChangeStoreRequest. A store change first loads the basket
 * and clears it, along with the item cache, when the new store's menu group differs and the basket
 * holds items.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.content.Context;
import android.content.res.Resources;
import android.location.Address;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.subscriptions.CompositeSubscription;

public class LocationFinderPresenter {

    public static final int ON_TEXT_CHANGED_DELAY_MS = 100;
    /**
     * A field holding more characters than this hides the location arrow: 20 characters keep it
     * visible, 21 hide it. Spaces count here, unlike in the minimum postcode length check.
     */
    private static final int LOCATION_ARROW_HIDE_ON_CHAR_COUNT = 20;

    /**
     * Both eager and Lazy handles of several types are injected, and methods use one or the other;
     * the store-change path compares against the eager basket, while menu-group recording reads
     * basketLazy.
     */
    @Inject Basket basket;
    @Inject Lazy<Basket> basketLazy;
    @Inject Lazy<BusinessProfile> businessProfileLazy;

    @Inject BusinessProfile businessProfile;
    @Inject StoreHelper storeHelper;
    @Inject ProgressStack progressStack;
    @Inject Lazy<StoreCache> storeCacheLazy;
    @Inject Lazy<UserDetailsCache> userDetailsLazy;
    @Inject Lazy<GeocoderWrapper> geocoderWrapperLazy;
    @Inject Lazy<UCUserPickBestStore> ucUserPickBestStoreLazy;

    @Inject UCUserChangeSelectedStore ucUserChangeSelectedStore;
    @Inject Lazy<UCUserSetLocation> ucUserSetLocationLazy;
    @Inject UCUserSetLocation ucUserSetLocation;
    @Inject UCBasketGet ucBasketGet;
    @Inject UCBasketClear ucBasketClear;
    @Inject ItemCache itemCache;
    @Inject Lazy<Analytics> analyticsLazy;

    @BindView(uk.co.hungrrr.villatoscana.R.id.etPostcode) EditTextSimple etPostcode;
    @BindView(R.id.ivLocationArrow) ImageViewStyled ivLocationArrow;
    @BindView(uk.co.hungrrr.villatoscana.R.id.cbSearch) Button cbSearch;

    @BindView(R.id.tvOrDivider) TextView tvOrDivider;
    @BindView(R.id.cbOrderToYourTable) Button cbOrderToYourTable;
    @BindView(R.id.tvFindNearestTakeaway) TextView tvFindNearestTakeaway;

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter; that thread must have one.
     */
    Handler handler = new Handler();
    Runnable postcodeSubmitRunnable;

    private final ActivityBase activity;
    private final Resources res;
    private Context context;

    /**
     * Basket menu-group id recorded when menu groups are enabled, just before the best-store
     * lookup or the table store picker.
     */
    private int oldMenuGroupId = 0;
    /**
     * Becomes true once onSubmitPostcode has filled the field programmatically; it is
     * package-visible so other code in the package can read it.
     */
    boolean fromSubmittedPostcode;

    /**
     * Host callbacks. Each starts as a no-op lambda in the constructor, so calls made before
     * initCallbacks do nothing instead of throwing.
     */
    @NonNull private Action1<LoadingProgress> onSetLoadingProgress;
    @NonNull Action1<String> onPostcodeInputChanged;
    @NonNull private Action1<Action0> onSetOnSessionRestored;
    @NonNull private Action2<UCUserPickBestStore.Outcome, Boolean> onBestStoreSelected;
    @NonNull private Action0 onStorePicked;
    @NonNull private Action0 onRequestLayoutReset;
    @NonNull private Action0 onPlaceCollectionOrder;

    public LocationFinderPresenter(ActivityBase activityBase) {
        // Fills the @Inject fields from the app component; the Lazy handles create their value
        // only on the first get().
        DI.getAppComponent().inject(this);
        activity = activityBase;
        res = activity.getResources();
        fromSubmittedPostcode = false;

        onSetLoadingProgress = n -> {};
        onPostcodeInputChanged = n -> {};
        onSetOnSessionRestored = n -> {};
        onBestStoreSelected = (n1, n2) -> {};
        onStorePicked = () -> {};
        onRequestLayoutReset = () -> {};
        onPlaceCollectionOrder = () -> {};
    }

    /**
     * Replaces all seven no-op defaults at once; onStorePickedCallback can later swap only the
     * store-picked one.
     */
    public void initCallbacks(@NonNull Action1<LoadingProgress> onSetLoadingProgress,
                              @NonNull Action1<String> onPostcodeInputChanged,
                              @NonNull Action1<Action0> onSetOnSessionRestored,
                              @NonNull Action2<UCUserPickBestStore.Outcome, Boolean> onBestStoreSelected,
                              @NonNull Action0 onStorePicked,
                              @NonNull Action0 onRequestLayoutReset,
                              @NonNull Action0 onPlaceCollectionOrder) {
        this.onSetLoadingProgress = onSetLoadingProgress;
        this.onPostcodeInputChanged = onPostcodeInputChanged;
        this.onSetOnSessionRestored = onSetOnSessionRestored;
        this.onBestStoreSelected = onBestStoreSelected;
        this.onStorePicked = onStorePicked;
        this.onRequestLayoutReset = onRequestLayoutReset;
        this.onPlaceCollectionOrder = onPlaceCollectionOrder;
    }

    /**
     * Needed before sendChangeStoreRequest, which builds its progress message from this context's
     * resources; the constructor does not set it.
     */
    public void attachContext(Context context){
        this.context = context;
    }

    // Sets only the onStorePicked callback
    public void onStorePickedCallback(@NonNull Action0 onStorePicked) {
        this.onStorePicked = onStorePicked;
    }

    /**
     * Binds the annotated views to rootView first, because every later line and most other methods
     * use them and they stay null until bound. Ends by applying the visibility rules and then the
     * collection-only override, in that order.
     */
    public void initViews(View rootView, String postcodePassedIn) {
        ButterKnife.bind(this, rootView);

        final BusinessProfile bp = businessProfileLazy.get();

        // Full-address mode shows a fixed prompt; otherwise the prompt is formatted with the
        // business's store name string.
        if (bp.useFullAddressStoreSearch()) {
            tvFindNearestTakeaway.setText(R.string.startup_enter_your_full_location);
        } else {
            tvFindNearestTakeaway.setText(activity.getResources().getString(
                    R.string.startup_find_nearest,
                    activity.getResources().getString(bp.getStoreNamePerNameModel(false))
            ));
        }

        final String postcodeFieldTitle = bp.getPostcodeFieldHint(activity.getResources());

        etPostcode.setHint(postcodeFieldTitle, true);

        if (postcodePassedIn != null) {
            etPostcode.setText(postcodePassedIn);
        }

        new KeyboardHider(activity).setupKeyboardHidingFor(etPostcode);

        // Only IME_ACTION_DONE starts a search; returning false leaves the action to its default
        // handling as well.
        etPostcode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSearchForPostcode();
            }
            return false;
        });

        etPostcode.addTextChangedListener(new LocationFinderPresenterClosure(this, bp));

        // Full addresses get word capitalization; postcodes are instead forced to upper case by an
        // AllCaps filter.
        if (bp.useFullAddressStoreSearch()) {
            etPostcode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        } else {
            etPostcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }

        ivLocationArrow.setCustomIcon(R.drawable.vector_location, true);
        ivLocationArrow.setOnClickListener((v) -> onLocationArrowTapped());

        String buttonSearchText = bp.postcodeSearchButton;

        // Falls back to the standard search label when the profile gives null or an empty string.
        buttonSearchText = (buttonSearchText == null || buttonSearchText.isEmpty()) ? res.getString(R.string.startup_search) : buttonSearchText;

        cbSearch.setText(buttonSearchText);
        cbSearch.setOnClickListener(v -> onSearchForPostcode());

        tvOrDivider.setText(R.string.startup_or);

        String cbOrderTableText;
        String tableName = res.getString(bp.getTableNamePerNameModel(true));

        // use a different name for this order to table
        if (businessProfileLazy.get().businessId == 837 || businessProfileLazy.get().businessId == 1103) {
            // A literal label, not a string resource, is used for these two business ids.
            cbOrderTableText = "Place your order";
        } else {
            cbOrderTableText = res.getString(R.string.startup_order_to_your_table, tableName);
        }

        cbOrderToYourTable.setText(cbOrderTableText);
        cbOrderToYourTable.setOnClickListener((v) -> onOrderToYourTableTapped());

        // resetLayout sets visibilities from the store list. adjustIfOnlyCollectionAvailable must
        // follow it, because invalidateOrderToTableLayout hides the table button whenever no store
        // offers table ordering, which holds in the collection-only case.
        resetLayout();

        adjustIfOnlyCollectionAvailable();
    }

    /**
     * Acts only when the cache holds exactly one store that offers collection but neither delivery
     * nor table ordering. It then hides the search controls and turns the table button into a
     * direct collection order for that store. A later resetLayout call applies the normal
     * visibility rules again.
     */
    private void adjustIfOnlyCollectionAvailable() {
        List<Store> stores = storeCacheLazy.get().getStores();

        if (stores.size() == 1) {

            Store store = stores.get(0);

            if (!store.hasDeliveries && !store.hasOrderToTable && store.hasCollections) {
                cbSearch.setVisibility(View.GONE);
                ivLocationArrow.setVisibility(View.GONE);
                etPostcode.setVisibility(View.GONE);
                tvFindNearestTakeaway.setVisibility(View.GONE);
                cbOrderToYourTable.setVisibility(View.VISIBLE);
                String newTableText = "Place Your Order";
                cbOrderToYourTable.setText(newTableText);
                cbOrderToYourTable.setOnClickListener((view) -> placeCollectionOrder(store));
            }
        }
    }

    /**
     * Sets the user's location from the store's own postcode, so no search is needed. On success
     * the host's onPlaceCollectionOrder takes over; otherwise loading returns to NONE, and the
     * trailing action passed to subscribe also resets it.
     */
    private void placeCollectionOrder(Store store) {
        UCUserSetLocation.Request request = UCUserSetLocation.createRequest(store.postCode, false);
        onSetLoadingProgress.call(LoadingProgress.STARTED);

        ucUserSetLocationLazy.get().requestAsync(request).subscribe(success -> {
            if (success) {
                onPlaceCollectionOrder.call();
            } else {
                onSetLoadingProgress.call(LoadingProgress.NONE);
            }
        }, true, () -> onSetLoadingProgress.call(LoadingProgress.NONE));
    }

    /**
     * Emptying the field before invalidateSearchLayout means the arrow's length test sees zero
     * characters, so the arrow shows whenever the field is visible.
     */
    public void resetLayout() {
        Util.hideKeyboard(activity, etPostcode);
        etPostcode.setText(""); // TODO: consider if we should show previous postcode
        etPostcode.clearFocus();
        invalidateSearchLayout();
        invalidateOrderToTableLayout();
    }

    /**
     * True when any store offers collection or delivery, or when none offers table ordering.
     * Example: stores that offer only table ordering give false, which hides the postcode search
     * and leaves only the table button.
     */
    private boolean shouldShowSearchLayout(@NonNull List<Store> storesList){
        return (storeHelper.hasCollectionOrDelivery(storesList) || !storeHelper.hasOrderToTable(storesList));
    }

    final void invalidateLocationArrow() {
        // The arrow follows the field. It is hidden when the field is hidden, and also once the
        // text passes the length limit.
        boolean isArrowVisible = (etPostcode != null && etPostcode.getVisibility() == View.VISIBLE &&
                etPostcode.getText().toString().length() <= LOCATION_ARROW_HIDE_ON_CHAR_COUNT);
        ivLocationArrow.setVisibility(isArrowVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies one visibility decision to the prompt, field and search button. The arrow is
     * recomputed after the field because its rule reads the field's new visibility.
     */
    private void invalidateSearchLayout(){
        List<Store> storesList = storeCacheLazy.get().getStores();
        boolean visible = shouldShowSearchLayout(storesList);
        if (tvFindNearestTakeaway != null)tvFindNearestTakeaway.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (etPostcode != null)etPostcode.setVisibility(visible ? View.VISIBLE : View.GONE);
        invalidateLocationArrow();
        if (cbSearch != null)cbSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The divider uses INVISIBLE so it keeps its space, and it shows only when both search and
     * table ordering are offered. The table button depends only on whether any store offers table
     * ordering.
     */
    private void invalidateOrderToTableLayout() {
        List<Store> storesList = storeCacheLazy.get().getStores();
        boolean visible = shouldShowSearchLayout(storesList);
        boolean hasOrderToTable = storeHelper.hasOrderToTable(storesList);
        if (tvOrDivider != null) tvOrDivider.setVisibility(hasOrderToTable && visible ? View.VISIBLE : View.INVISIBLE);
        if (cbOrderToYourTable != null) cbOrderToYourTable.setVisibility(hasOrderToTable ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches whatever the field currently holds and never suggests collection.
     */
    public void onSearchForPostcode() {
        String postcode = getCurrentPostcodeInput();
        searchForPostcode(postcode, false);
    }

    /**
     * Fills the field programmatically and marks the submission. It then searches with the
     * caller's collection flag, which is carried through to onBestStoreSelected.
     */
    public void onSubmitPostcode(@NonNull String postcode, boolean shouldSuggestCollection) {
        fromSubmittedPostcode = true;
        etPostcode.setText(postcode);
        searchForPostcode(postcode, shouldSuggestCollection);
    }

    /**
     * Has three outcomes: empty input shows a toast, input whose non-whitespace length is below
     * the business minimum shows a dialog, and anything else starts the location request. Example
     * with a minimum of 5: "AB1 2" strips to "AB12", four characters, and is rejected. The
     * analytics hit is logged in all three cases.
     */
    private void searchForPostcode(@NonNull String postcode, boolean shouldSuggestCollection) {
        if (postcode.length() > 0) {
            if (postcode.replaceAll("\\s+", "").length() >= businessProfileLazy.get().getMinimumPostcodeLength()) {
                UserDetailsCache userDetailsCache = userDetailsLazy.get();
                // The request's second argument is the negation of the notification-startup flag
                // from the user details cache.
                UCUserSetLocation.Request request = UCUserSetLocation.createRequest(postcode, !userDetailsCache.hasNotificationTriggeredStartUp());
                userLocationSetup(request, shouldSuggestCollection);
            } else {
                // getResID chooses among the three title and body variants; the dialog is shown
                // with no action attached.
                int titleId = businessProfileLazy.get().getResID(R.string.startup_postcode_too_short_UK, R.string.startup_postcode_too_short_CA, R.string.startup_postcode_too_short_US);
                int messageId = businessProfileLazy.get().getResID(R.string.startup_postcode_too_short_body_UK, R.string.startup_postcode_too_short_body_CA, R.string.startup_postcode_too_short_body_US);
                activity.showInfoDialog(titleId, messageId, null);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.startup_search_field_empty), Toast.LENGTH_SHORT).show();
        }
        Analytics analytics = analyticsLazy.get();
        analytics.actionHit("search_stores_with_postcode");
    }

    /**
     * Delivers the result of a device location lookup: either a list of geocoded addresses or an
     * error.
     */
    interface LocationResultListener {
        void onAddressesFound(List<Address> addresses);
        void onError();
    }

    /**
     * Starts a lookup with LocationHelper, which gets a closure wrapping this presenter and the
     * callback. The analytics hit is logged once the helper is constructed, whatever the lookup
     * returns.
     */
    private void findLocation(final LocationResultListener callback) { //TODO: move to separate util class for reuse
        new LocationHelper(activity, new LocationFinderPresenterClosure2(this, callback));

        Analytics analytics = analyticsLazy.get();
        analytics.actionHit("search_stores_using_location");
    }

    /**
     * Only the first address is used. Coordinates take priority and skip the postcode length
     * check. Without them, the geocoded postcode, already written into the field, is searched as
     * if typed.
     */
    private void onLocationArrowTapped() {
        findLocation(new LocationResultListener() {
            @Override
            public void onAddressesFound(List<Address> addresses) {
                if (addresses != null && addresses.size() > 0) {
                    Address mainSuggestion = addresses.get(0);
                    final String postcode = mainSuggestion.getPostalCode();
                    etPostcode.setText(postcode);
                    if (mainSuggestion.hasLatitude() && mainSuggestion.hasLongitude()) {
                        UCUserSetLocation.Request request = UCUserSetLocation.createRequest(mainSuggestion.getLongitude(), mainSuggestion.getLatitude());
                        userLocationSetup(request, false);
                    } else { // no coordinates, search with the postcode instead
                        int minPostcodeLength = businessProfileLazy.get().getMinimumPostcodeLength();
                        // A null postcode skips the approximate-postcode dialog and falls through
                        // to onSearchForPostcode, which reads the field again.
                        if (postcode != null && postcode.replaceAll("\\s+", "").length() < minPostcodeLength) {
                            int titleId = businessProfileLazy.get().getResID(R.string.startup_approximate_postcode_UK, R.string.startup_approximate_postcode_CA, R.string.startup_approximate_postcode_US);
                            int messageId = businessProfileLazy.get().getResID(R.string.startup_approximate_postcode_body_UK, R.string.startup_approximate_postcode_body_CA, R.string.startup_approximate_postcode_body_US);
                            activity.showInfoDialog(titleId, messageId, null);
                        } else onSearchForPostcode();
                    }
                }
            }

            @Override
            public void onError() {}
        });
    }

    /**
     * Table ordering needs a device fix. An address with coordinates continues to the table flow,
     * while an address without them or an empty list does nothing. An error clears the stored user
     * location data and opens the table flow without a location.
     */
    public void onOrderToYourTableTapped() {
        findLocation(new LocationResultListener() {
            @Override
            public void onAddressesFound(List<Address> addresses) {
                if (addresses != null && addresses.size() > 0) {
                    Address mainSuggestion = addresses.get(0);
                    if (mainSuggestion.hasLatitude() && mainSuggestion.hasLongitude()) {
                        userLocationSetupOrderToTable(mainSuggestion.getLongitude(), mainSuggestion.getLatitude());
                    }
                }
            }

            @Override
            public void onError() {
                StoreCache storeCache = storeCacheLazy.get();
                storeCache.clearStoreUserLocationData();
                onOrderToTableLocationProcessed();
            }
        });
    }

    /**
     * Copies the store's coordinates into the user details and starts the store change directly,
     * without a set-location request.
     */
    public void selectStoreForTableOrdering(Store store) {
        UserDetailsCache userDetails = userDetailsLazy.get();
        userDetails.longitude = store.longitude;
        userDetails.latitude = store.latitude;
        postChangeSelectedStoreRequest(store);
    }

    /**
     * Shows loading, sets the location, then continues to the best-store lookup. If
     * StartupChecklist.restoreSession is set it continues at once; otherwise the continuation goes
     * to the host through onSetOnSessionRestored to run later. A false result resets loading to
     * NONE, as does the trailing action passed to subscribe.
     */
    private void userLocationSetup(UCUserSetLocation.Request request, boolean shouldSuggestCollection){
        onSetLoadingProgress.call(LoadingProgress.STARTED);
        ucUserSetLocationLazy.get().requestAsync(request).subscribe(success -> {
            if (success) {
                if (StartupChecklist.restoreSession) {
                    onUserLocationProcessed(shouldSuggestCollection);
                } else {
                    onSetOnSessionRestored.call(() -> onUserLocationProcessed(shouldSuggestCollection));
                }
            } else {
                onSetLoadingProgress.call(LoadingProgress.NONE);
            }
        }, true, () -> onSetLoadingProgress.call(LoadingProgress.NONE));
    }

    /**
     * Sets the location from a postcode without marking loading as started, and passes the boolean
     * result straight to the caller's action. The trailing subscribe action still resets loading
     * to NONE.
     */
    public void setUserLocationForClickAndCollect(String postcode,  Action1<Boolean> action) {
        UserDetailsCache userDetailsCache = userDetailsLazy.get();
        UCUserSetLocation.Request request = UCUserSetLocation.createRequest(postcode, !userDetailsCache.hasNotificationTriggeredStartUp());
        ucUserSetLocationLazy.get().requestAsync(request).subscribe(action::call, true, () -> onSetLoadingProgress.call(LoadingProgress.NONE));
    }

    /**
     * Uses the progress stack, keyed "findStores", instead of the host's loading callback. The key
     * is removed both on the result path and through the trailing action. Coordinates are saved to
     * the user details only after a successful request. The keyboard is hidden right after
     * subscribing.
     */
    private void userLocationSetupOrderToTable(final double longitude, final double latitude){
        String progressMessage = res.getString(R.string.progress_find_stores, res.getString(businessProfileLazy.get().getStoreNamePerNameModel(true, true)));
        progressStack.add(progressMessage, "findStores");
        ucUserSetLocationLazy.get().requestAsync(UCUserSetLocation.createRequest(longitude, latitude)).subscribe(success -> {
            progressStack.remove("findStores");
            if (success) {
                userDetailsLazy.get().longitude = longitude;
                userDetailsLazy.get().latitude = latitude;
                if (StartupChecklist.restoreSession) {
                    onOrderToTableLocationProcessed();
                } else {
                    onSetOnSessionRestored.call(() -> onOrderToTableLocationProcessed());
                }
            }
        }, true, () -> progressStack.remove("findStores"));
        Util.hideKeyboard(activity, etPostcode);
    }

    /**
     * Records the basket's menu group when menu groups are in use, then calls the best-store use
     * case with a null request. Loading is marked FINISHED unless the outcome suggests collection
     * instead. The outcome, which may be null, and the collection flag both reach
     * onBestStoreSelected.
     */
    private void onUserLocationProcessed(boolean shouldSuggestCollection){

        final BusinessProfile bp = businessProfileLazy.get();

        if (bp.useMenuGroups) {
            Basket b = basketLazy.get();
            oldMenuGroupId = b.menuGroupId;
        }

        ucUserPickBestStoreLazy.get().requestAsync(null).subscribe(bestStoreChoice -> {
            if (bestStoreChoice == null || !bestStoreChoice.suggestCollectionInstead) {
                onSetLoadingProgress.call(LoadingProgress.FINISHED);
            }
            onBestStoreSelected.call(bestStoreChoice, shouldSuggestCollection);
        }, true, () -> onSetLoadingProgress.call(LoadingProgress.NONE));
    }

    /**
     * Leads to the table store picker. With a TABLE order method, shouldContinueWithShowingDialog
     * is checked first and may select the only eligible store itself. With any other or no order
     * method, short-circuit evaluation skips that check, so its side effects never run.
     */
    private void onOrderToTableLocationProcessed(){

        boolean isTable = false;
        if (storeCacheLazy.get().orderMethod != null) {
            isTable = storeCacheLazy.get().orderMethod == OrderMethod.TABLE;
        }

        if ((isTable && shouldContinueWithShowingDialog()) || (!isTable)) {

            final BusinessProfile bp = businessProfileLazy.get();

            if (bp.useMenuGroups) {
                Basket b = basketLazy.get();
                oldMenuGroupId = b.menuGroupId;
            }

            StorePickerFragmentForTable storePickerFragmentForTable = new StorePickerFragmentForTable();
            storePickerFragmentForTable.padForStatusBar();

            // Room and custom-place order methods switch the picker's dialog mode; other methods
            // keep the default.
            if (storeCacheLazy.get().orderMethod != null) {
                switch (storeCacheLazy.get().orderMethod) {
                    case ROOM_ORDER:
                        storePickerFragmentForTable.setDialogForRoomOrders();
                        break;
                    case CUSTOM_PLACE_ORDER:
                        storePickerFragmentForTable.setDialogForCustomPlaceOrders();
                        break;
                }
            }

            // Picking a store calls whichever onStorePicked callback the presenter holds at that
            // moment. The dialog appearing triggers the host's layout reset.
            storePickerFragmentForTable.showDialog(new StorePickerFragmentForTable.StorePickerListener() {
                @Override
                public void onStorePicked() {
                    LocationFinderPresenter.this.onStorePicked.call();
                }

                @Override
                public void onDialogDisplayed() {
                    onRequestLayoutReset.call();
                }

                @Override
                public void onDismiss() {

                }
            }, activity.getSupportFragmentManager());
        }
    }

    //returns true if we should go on with showing the dialog
    boolean shouldContinueWithShowingDialog() {
        // Orders stores by distance when distances are available, and by name otherwise. It keeps
        // stores that are not on holiday and that offer and do not hide table ordering. Zero or
        // several matches return true so the picker is shown. Exactly one match is selected
        // directly and false is returned at once, while the selection finishes asynchronously.
        List<Store> prioritizedList;

        StoreCache storeCache = storeCacheLazy.get();
        UserDetailsCache userDetailsCache = userDetailsLazy.get();

        if (storeHelper.areStoreDistancesAvailable(storeCache.getStores())) {
            prioritizedList = storeCache.getStoresByDistance();
        } else {
            prioritizedList = storeCache.getStoresByName();
        }

        List<Store> filteredList = new ArrayList<>();

        for (Store store : prioritizedList) {
            if (!storeHelper.isOnHoliday(store) && store.hasOrderToTable && !store.hideOrderToTable) filteredList.add(store);
        }

        if (filteredList.size() != 1) return true;
        else {
            final Store s = filteredList.get(0);
            // When both store location data and a user location exist, the store change starts at
            // once. Otherwise the store's own coordinates are first set as the user location, and
            // they are saved to the user details only on success.
            if (storeCache.hasStoresUserLocationData() && userDetailsCache.hasUserLocation()) {
                postChangeSelectedStoreRequest(s);
            } else {
                progressStack.add(R.string.progress_set_location, "setlocation");
                ucUserSetLocation.requestAsync(UCUserSetLocation.createRequest(s.longitude, s.latitude)).subscribe(success -> {
                    progressStack.remove("setlocation");
                    if (success) {
                        userDetailsCache.longitude = s.longitude;
                        userDetailsCache.latitude = s.latitude;
                        postChangeSelectedStoreRequest(s);
                    }
                }, true, () -> progressStack.remove("setlocation"));
            }
            return false;
        }
    }

    /**
     * Loads the basket, then clears it and the item cache if the target store's menu group differs
     * from the injected basket's and that basket holds items. The change is sent after that.
     * Example: a basket in group 2 with items and a store in group 3 is cleared, while a matching
     * group or an empty basket sends at once. The comparison reads the injected field, not the
     * value the subscription delivers.
     */
    void postChangeSelectedStoreRequest(Store store) {
        progressStack.add(R.string.progress_check_basket, "changeStore");
        ucBasketGet.requestAsync(null).subscribe(basket -> {
            progressStack.remove("changeStore");
            // The "changeStore" key is removed before it is added again for the clear step.
            if (store.menuGroupId != this.basket.menuGroupId && (this.basket.isNotEmpty())) {
                progressStack.add(R.string.progress_clear_basket, "changeStore");
                ucBasketClear.requestAsync(null).subscribe((v) -> {
                    progressStack.remove("changeStore");
                    itemCache.clear();
                    sendChangeStoreRequest(store);
                }, true, () -> progressStack.remove("changeStore"));
            } else {
                sendChangeStoreRequest(store);
            }
        }, false, () -> progressStack.remove("changeStore"));
    }

    /**
     * Requests a table-service store change by store id under a progress entry, and success calls
     * onStorePicked. The message comes from context, so attachContext must have been called first.
     */
    public void sendChangeStoreRequest(Store selectedStore) {
        UCUserChangeSelectedStore.RequestWrapper request = UCUserChangeSelectedStore.createRequestForTableService(selectedStore.storeId);

        final String changeStoreMessage = context.getResources().getString(
                R.string.progress_selecting_store,
                context.getResources().getString(businessProfile.getStoreNamePerNameModel(false))
        );
        progressStack.add(changeStoreMessage, "sendChangeStoreRequest");
        ucUserChangeSelectedStore.requestAsync(request).subscribe(selectedStoreCache -> {
            progressStack.remove("sendChangeStoreRequest");
            onStorePicked.call();
        }, true, () -> progressStack.remove("sendChangeStoreRequest"));
    }

    /**
     * Returns the raw field text, with spaces included.
     */
    public String getCurrentPostcodeInput() {
        return etPostcode.getText().toString();
    }

    public void updatePostcodeFieldInput(String postcode) {
        etPostcode.setText(postcode);
    }

    /**
     * STARTED hides the keyboard and makes the divider and table button INVISIBLE, so the layout
     * keeps its space while loading. FINISHED removes them with GONE. NONE or any other value
     * recomputes them from the store list.
     */
    public void setLoadingProgress(LoadingProgress loadingProgress) {
        if (loadingProgress == LoadingProgress.STARTED) {
            Util.hideKeyboard(activity, etPostcode);
            etPostcode.clearFocus();
            tvOrDivider.setVisibility(View.INVISIBLE);
            cbOrderToYourTable.setVisibility(View.INVISIBLE);
        } else if (loadingProgress == LoadingProgress.FINISHED) {
            tvOrDivider.setVisibility(View.GONE);
            cbOrderToYourTable.setVisibility(View.GONE);
        } else {
            invalidateOrderToTableLayout();
        }
    }

    public void onResume(CompositeSubscription subscription) {
    }
}
