/*
 * Shows a full-screen list of stores for table-service ordering, with a collapsible map of their
 * locations, and switches the user's selected store when one is tapped. The caller sets the mode
 * with the setter methods, then calls showDialog, which adds the fragment to the activity content
 * and back stack. onViewCreated fills the adapter for the chosen mode and attaches a map fragment
 * after a short delay; when that map is ready, markers are placed and the map expands for the
 * first time. A tap comes back from the adapter through onStoreTapped, which may first set the
 * user location or ask for confirmation, then checks the basket, clears it when the store's menu
 * group differs, and finally sends the store change, tracking each network step with a
 * string-keyed progress entry.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.DialogHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * This fragment represents a list of stores to selected from for table service orders (table orders, room orders etc)
 * A Map of the store locations can also be displayed.
 * </p>
 */

public class StorePickerFragmentForTable extends DialogFragment implements OnMapReadyCallback, StoreControllerForTable
{
    /**
     * Set by showDialog; close prefers it over getFragmentManager when popping the back stack.
     */
    private FragmentManager fragmentManager;

    @Inject StoreCache storeCache;
    @Inject Picasso picasso;
    @Inject Basket basket;
    @Inject StyleConstants styleConstants;
    @Inject AppStyle appStyle;
    @Inject BusinessProfile businessProfile;
    @Inject ProgressStack progressStack;
    @Inject UCUserChangeSelectedStore ucUserChangeSelectedStore;
    @Inject UCBasketClear ucBasketClear;
    @Inject UCBasketGet ucBasketGet;
    @Inject ItemCache itemCache;
    @Inject UCUserSetLocation ucUserSetLocation;
    @Inject UserDetailsCache userDetailsCache;

    @BindView(R.id.mapContainer) View mapContainer;
    @BindView(R.id.ivArrow) ImageView ivArrow;
    @BindView(R.id.tvStoreTitle) TextView tvStoreTitle;
    @BindView(R.id.tvLocationName) TextView tvLocationName;
    @BindDimen(R.dimen.status_bar_height) int statusBarHeight;
    @BindView(R.id.tvStoreFilterLabel) TextView tvStoreFilterLabel;
    @BindView(R.id.storeFilterRoot) FrameLayout storeFilterRoot;


    /**
     * Stored by showDialog before the fragment is added, so it is already in place when
     * onViewCreated reports onDialogDisplayed.
     */
    @Nullable private StorePickerListener listener;

    /**
     * Callbacks for the host: onDialogDisplayed fires at the end of onViewCreated, onDismiss from
     * onDestroyView, and onStorePicked after a successful store change, once the picker has
     * closed.
     */
    public interface StorePickerListener
    {
        public void onDialogDisplayed();
        public void onDismiss();
        public void onStorePicked();
    }


    /**
     * Flipped at the end of every onMapExpanderTapped call, so false means the next call expands
     * the map.
     */
    private boolean mapExpanded = false;
    private StoreAdapterForTable adapter;
    /**
     * Filled in onMapReady from the cached user location; while null, focusMapCamera frames all
     * stores instead of the user plus the closest store.
     */
    private LatLng userCoords;
    private boolean padForStatusBar = false;


    /**
     * Computed once the adapter is filled; it picks plural or singular wording for the expander
     * label.
     */
    private boolean multipleStoresToShow = false;

    // Store Markers for updating icons
    private List<Marker> storeMarkers;
    /**
     * Assigned only in onMapReady; tryMovingCamera uses it directly.
     */
    private GoogleMap map;
    /**
     * Assigned in the delayed runnable of onViewCreated; paused and resumed around the expand
     * animation.
     */
    private SupportMapFragment mapFragment;

    /**
     * Room mode wins over custom place mode when both flags are set, because onViewCreated checks
     * it first.
     */
    private boolean dialogForRoomOrders = false;

    private boolean dialogForCustomPlaceOrders = false;

    /**
     * Read only in custom place mode; a null or empty array falls back to all custom-place stores.
     */
    private int[] preDefinedStores;


    /**
     * if set the screen will be padded for the status height from the top of the screen
     */
    public void padForStatusBar() {
        // Read in onViewCreated, so it takes effect only when called before the view is created.
        this.padForStatusBar = true;
    }

    /**
     * if set only stores available for room orders will be listed.
     */
    public void setDialogForRoomOrders() {
        this.dialogForRoomOrders = true;
    }

    public void setDialogForCustomPlaceOrders(){
        // Like the other mode setters, it takes effect only before onViewCreated, and it is the
        // mode in which setStoresToDisplay is used.
        dialogForCustomPlaceOrders = true;
    }

    /**
     * To be called when this fragment is for custom place orders. Stores represented by the store ids will be displayed.
     * If none selected from all orderable table stores will be displayed
     * @param stores ids of the stores to display
     */
    public void setStoresToDisplay(int[] stores){
        preDefinedStores = stores;
    }



    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View fragmentRoot, @Nullable Bundle savedInstanceState) {
        // Views are bound and dependencies injected first, because every later step uses a bound
        // view or an injected object such as businessProfile.
        ButterKnife.bind(this, fragmentRoot);
        DI.getAppComponent().inject(this);
        if(padForStatusBar) {
            // Push the content below the status bar
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragmentRoot.getLayoutParams();
            // The cast expects the root to sit in a FrameLayout, which holds for
            // android.R.id.content, the container used by showDialog.
            lp.setMargins(0, statusBarHeight, 0, 0);
            fragmentRoot.setLayoutParams(lp);
        }
        // The title embeds the business's own noun for a store, taken from a string resource id
        // that the business profile returns.
        tvStoreTitle.setText(getString(R.string.store_picker_toolbar_title, getString(businessProfile.getStoreNamePerNameModel(true, true))));

        int primaryColour = styleConstants.COLOR_BASE_DARK.get();



        LinearLayout llMapExpanderLayout = fragmentRoot.findViewById(R.id.llMapExpanderLayout);
        llMapExpanderLayout.setBackgroundColor(primaryColour);


        setupRecyclerView((RecyclerView) fragmentRoot.findViewById(R.id.recyclerView));
        // Exactly one of three sources fills the adapter: room-order stores, custom-place stores
        // (predefined ids or all), or the default list.
        if(dialogForRoomOrders) {
            adapter.updateRoomStores();
            //room orders have no use for map
            llMapExpanderLayout.setVisibility(View.GONE);
            mapContainer.setVisibility(View.GONE);
        }else if(dialogForCustomPlaceOrders) {
            if (preDefinedStores != null && preDefinedStores.length > 0){
                adapter.setStoresToDisplayForCustomPlace(preDefinedStores);
            }else {
                adapter.updateCustomPlacesStores();
            }
        }
        else {
            adapter.update();
        }
        // The visibility chosen above is replaced here: the expander and the map are hidden for
        // every business except the one matched below.
        llMapExpanderLayout.setVisibility(View.GONE);
        mapContainer.setVisibility(View.GONE);
        if(businessProfile.businessId == 181) {
            // Only this business shows the map
            llMapExpanderLayout.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.VISIBLE);
        }

        // Must follow the adapter update so the count reflects the chosen mode; for example, two
        // stores give true and the plural labels.
        multipleStoresToShow = adapter.getItemCount() > 1;

        setupToolbar(fragmentRoot, primaryColour);

        storeFilterRoot.setVisibility(View.GONE);
        // The map fragment is created 40 ms later and added as a child fragment, even when its
        // container is hidden; getMapAsync then calls onMapReady on this fragment.
        fragmentRoot.postDelayed(() -> {
            SupportMapFragment mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commit();
            this.mapFragment = mapFragment;
            mapFragment.getMapAsync(StorePickerFragmentForTable.this);
        }, 40);

        if (listener != null) {
            listener.onDialogDisplayed();
        }

    }

    @Override
    public void onDestroyView() {
        // Reported whenever the view is torn down, whatever the cause, so the listener hears about
        // both a pick and a plain close.
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDestroyView();
    }

    private void setupToolbar(View fragmentRoot, int primaryColour)
    {
        final Toolbar toolbar = fragmentRoot.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(primaryColour);
        // The navigation icon closes the picker without changing the store.
        toolbar.setNavigationOnClickListener(v -> close());
    }

    /**
     * Makes sure the basket fits the new store before switching. It fetches the current basket,
     * and if the basket holds items from another menu group, it clears the basket and the item
     * cache first. For example, a basket with menuGroupId 4 and items, against a store with
     * menuGroupId 7, leads to clearing; an empty basket or a matching group goes straight to
     * sendChangeStoreRequest.
     */
    void postChangeSelectedStoreRequest(Store store) {

        progressStack.add(R.string.progress_check_basket, "changeStore");

        ucBasketGet.requestAsync(null).subscribe(basketGetResponse -> {

            // Both steps reuse the same key, so the first entry is removed before the clearing
            // entry is added; the last callback passed to each subscribe also removes the key.
            progressStack.remove("changeStore");

            boolean stillProceed = store.menuGroupId == basket.menuGroupId || !basket.isNotEmpty();
            if (stillProceed) {
                sendChangeStoreRequest(store);

            } else {

                progressStack.add(R.string.progress_clear_basket, "changeStore");

                ucBasketClear.requestAsync(null).subscribe(response2 -> {
                    progressStack.remove("changeStore");
                    // Cached items belong to the old menu, so they are dropped before the switch.
                    itemCache.clear();
                    sendChangeStoreRequest(store);
                }, true, () -> progressStack.remove("changeStore"));

            }
        }, false, () -> progressStack.remove("changeStore"));
    }

    /**
     * Builds a table-service store change request; only its success handler closes the picker and
     * notifies the listener, through onStorePicked.
     */
    public void sendChangeStoreRequest(Store store) {

        UCUserChangeSelectedStore.RequestWrapper requestWrapper = UCUserChangeSelectedStore.createRequestForTableService(store.storeId);
        String message = getString(R.string
                .progress_selecting_store, getString(businessProfile.getStoreNamePerNameModel(false)));

        progressStack.add(message, "sendChangeStoreRequest");
        ucUserChangeSelectedStore.requestAsync(requestWrapper).subscribe(response -> {
            progressStack.remove("sendChangeStoreRequest");
            onStorePicked();

        }, true, () -> progressStack.remove("sendChangeStoreRequest"));
    }



    void onStorePicked() {
        // Closing comes before the callback, so the listener sees the picker already popped from
        // the back stack.
        close();
        if (listener != null) {
            listener.onStorePicked();
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {

        // The adapter gets this fragment as its controller and calls back into onStoreTapped.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StoreAdapterForTable(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds this fragment into the activity content view as a regular fragment, on a back stack
     * entry named storePicker, instead of showing it in a separate dialog window. The commit is
     * asynchronous, so the view is created later.
     */
    public void showDialog(@Nullable StorePickerListener listener, @NonNull FragmentManager fragmentManager) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;

        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, this)
                .addToBackStack("storePicker")
                .commit();

    }

    public void close() {
        // Falls back to the fragment's own manager when the fragment was not shown through
        // showDialog.
        FragmentManager manager = fragmentManager != null ? fragmentManager : getFragmentManager();
        // Pops synchronously, so the fragment is removed before dismiss runs and before
        // onStorePicked reaches the listener.
        manager.popBackStackImmediate();
        dismiss();
    }

    private static final boolean DEBUG = false;

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // Only store markers are kept, so the loaded icon below never replaces the user marker.
        storeMarkers = new ArrayList<>();

        for (Store s : adapter.getTableStores()) {

            // Null entries in the adapter's store list are skipped.
            if (s != null) {
                final LatLng coord = new LatLng(s.latitude, s.longitude);
                Marker m = map.addMarker(new MarkerOptions().position(coord));
                m.setTitle(s.name);
                storeMarkers.add(m);
            }

        }

        // Both coordinates must be present; the userCoords set here then drives focusMapCamera.
        if (userDetailsCache.latitude != null && userDetailsCache.longitude != null) {
            userCoords = new LatLng(userDetailsCache.latitude, userDetailsCache.longitude);
            map.addMarker(new MarkerOptions().position(userCoords).title("You"));
        }

        // The image at index 3 of the style's scaled paths loads asynchronously; once it arrives
        // it becomes the icon of each store marker, and until then, or on failure, the default
        // markers stay.
        String url = this.appStyle.imageScaledPaths.get(3);

        picasso.load(url).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                for (Marker m : storeMarkers) {
                    m.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });




        // mapExpanded is still false at this point, so this call expands the map; the end of that
        // animation resumes the map and frames the camera.
        onMapExpanderTapped();
    }

    /**
     * Called by the adapter when a store row is tapped. If both store and user locations are
     * cached, a known location asks the user to confirm before switching, and an unknown one
     * switches directly. Otherwise the store's own coordinates are first sent as the user location
     * and cached on success before the switch goes ahead; a false response stops the flow.
     */
    @Override public void onStoreTapped(@NonNull Store store, boolean isLocationKnown) {



        if (storeCache.hasStoresUserLocationData() && userDetailsCache.hasUserLocation()) {


            if (isLocationKnown) {
                DialogHelper.showInfoDialogWithTwoButtons
                        (
                                getContext(),
                                getString(R.string.table_order_select_query_distance_title),
                                getString(R.string.table_order_select_query_distance_body, getString(businessProfile.getStoreNamePerNameModel(false))),
                                getString(R.string.table_order_select_query_distance_select_button, store.name),
                                getString(R.string.cancel),
                                new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        postChangeSelectedStoreRequest(store);
                                    }
                                }
                        );
            } else {
                postChangeSelectedStoreRequest(store);
            }


        } else {
            // call requestAsync for set location too

            progressStack.add(R.string.progress_set_location, "setlocation");

            ucUserSetLocation.requestAsync(UCUserSetLocation.createRequest(store.longitude, store.latitude)).subscribe(response -> {

                progressStack.remove("setlocation");
                if (response) {
                    userDetailsCache.longitude = store.longitude;
                    userDetailsCache.latitude = store.latitude;
                    postChangeSelectedStoreRequest(store);

                }

            }, true, () -> progressStack.remove("setlocation"));
        }
    }

    /**
     * Toggles the map between collapsed and expanded, flipping the arrow vertically and switching
     * the label between show and hide wording, in the plural when more than one store is listed.
     */
    @OnClick(R.id.llMapExpanderLayout) void onMapExpanderTapped() {

        if (mapExpanded) {
            ivArrow.setScaleY(-1f);
            animateMapExpansion(1, 0);
            tvLocationName.setText(multipleStoresToShow ? R.string.store_picker_show_locations: R.string.store_picker_show_location);
        } else {
            ivArrow.setScaleY(1f);
            animateMapExpansion(0, 1);
            tvLocationName.setText(multipleStoresToShow ? R.string.store_picker_hide_locations: R.string.store_picker_hide_location);
        }

        mapExpanded = !mapExpanded;
    }

    /**
     * Animates the map container's layout weight in its LinearLayout from startVal to endVal, so 0
     * to 1 expands it and 1 to 0 collapses it. The map is paused when the animation starts, and
     * only an expansion resumes it and refocuses the camera, so a collapsed map stays paused.
     */
    private void animateMapExpansion(final float startVal, final float endVal) {

        final LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) mapContainer.getLayoutParams();

        ValueAnimator va = ValueAnimator.ofFloat(startVal, endVal);
        va.addUpdateListener(animation -> {

            float val = (float) animation.getAnimatedValue();
            // The same params object is changed and set again on each frame, so the container is
            // laid out anew with the current weight.
            llParams.weight = val;
            mapContainer.setLayoutParams(llParams);
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                mapFragment.onPause();
            }

            @Override public void onAnimationEnd(Animator animation) {
                if (endVal > startVal) {
                    if (mapFragment != null) {
                        mapFragment.onResume();
                    }
                    focusMapCamera();
                }
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        va.start();
    }

    /**
     * Frames the user together with the closest store when the user position is known, and all
     * listed stores otherwise; with no user position and no stores, the camera stays where it is.
     */
    private void focusMapCamera() {


        final LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
        if (userCoords != null) {

            latLngBoundsBuilder.include(userCoords);
            final Store closest = adapter.getClosestStore();
            if (closest != null) {
                latLngBoundsBuilder.include(new LatLng(closest.latitude, closest.longitude));
            }
           //Display both user location and nearest store
            tryMovingCamera(latLngBoundsBuilder);
        }
        else if(adapter.getItemCount() > 0) {
            //Display all stores on map if no user location is available
            for (Store s : adapter.getTableStores()) {
                final LatLng latLng = new LatLng(s.latitude, s.longitude);
                latLngBoundsBuilder.include(latLng);
            }
            tryMovingCamera(latLngBoundsBuilder);
        }
    }

    public void tryMovingCamera(LatLngBounds.Builder builder) {
        // Tries padding from 60 down to 0 in steps of 5, at most 13 attempts, and stops at the
        // first camera move that does not throw; if every attempt throws, the camera stays where
        // it is.
        int padding = 60;

        while (padding >= 0) {
            try {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                return;
            } catch (Exception e) {
                padding -= 5;
            }
        }

    }
}
