/*
 * A full-screen store picker that lists stores and can expand a map showing the user and the
 * picked store. showDialog adds it as a back-stacked fragment, and onViewCreated records the store
 * and delivery mode it opened with. Each tap reaches onStoreTapped, which may first confirm a
 * basket wipe, then updates the selection and calls postChangeSelectedStoreRequest. If nothing
 * changed, that method just closes the picker. Otherwise it asks the server to switch stores,
 * optionally clears the basket or item cache, and then closes and notifies the listener.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.cuisinepicker.CuisinePickerFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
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

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class StorePickerFragment extends DialogFragment
    implements OnMapReadyCallback, StoreController {
  private static final boolean DEBUG = false;

  private StoreAdapter adapter;

  /**
   * Applied as the root view's top margin when padForStatusBar() was called.
   */
  @BindDimen(R.dimen.status_bar_height) int statusBarHeight;
  @BindView(R.id.ivArrow) ImageView ivArrow;
  @BindView(R.id.mapContainer) View mapContainer;
  @BindView(R.id.storeFilterRoot) FrameLayout storeFilterRoot;
  @BindView(R.id.tvStoreFilterLabel) TextView tvStoreFilterLabel;
  @BindView(R.id.tvLocationName) TextView tvLocationName;
  @BindView(R.id.tvStoreTitle) TextView tvStoreTitle;
  @Inject AppStyle appStyle;
  @Inject Basket basket;
  @Inject BusinessProfile businessProfile;
  @Inject ItemCache itemCache;
  @Inject Picasso picasso;
  @Inject ProgressStack progressStack;
  @Inject StoreCache storeCache;
  @Inject StoreHelper storeHelper;
  @Inject StyleConstants styleConstants;
  @Inject UCBasketClear ucBasketClear;
  @Inject UCUserChangeSelectedStore ucUserChangeSelectedStore;
  @Inject UserDetailsCache userDetailsCache;
  /**
   * Notified only after the picker has closed, in onStorePicked; it may be null.
   */
  @Nullable private StorePickerListener listener;
  /**
   * The current selection, overwritten by each accepted tap and read by the server request and the
   * map.
   */
  private Store pickedStoreInfo;
  private boolean pickedForDelivery;
  /**
   * Snapshot taken when the view opens, so postChangeSelectedStoreRequest can spot an unchanged
   * pick or a change of menu group.
   */
  private Store startPick;
  private boolean startForDelivery;
  /**
   * Set in the delayed runnable before getMapAsync, so onMapReady can place the user marker.
   */
  private LatLng userCoords;
  /**
   * Flipped by the expander; while true, taps also re-aim the map camera.
   */
  private boolean mapExpanded = false;
  /**
   * Taken from the last accepted tap; on server success it chooses between a basket wipe and a
   * plain close.
   */
  private boolean pickShouldWipeBasket;
  /**
   * Read only in onViewCreated, so the setter must be called before the view is created.
   */
  private boolean padForStatusBar = false;
  private GoogleMap map;
  /**
   * Created lazily by onMapReady or lookAtStoreInMap, then moved to whichever store is picked.
   */
  private Marker storeMarker;
  /**
   * Kept from showDialog; when it is null, close and the cuisine picker fall back to
   * getFragmentManager().
   */
  private FragmentManager fragmentManager;
  private SupportMapFragment mapFragment;

  /**
   * Takes effect only if called before showDialog causes onViewCreated to run.
   */
  public void padForStatusBar() {
    padForStatusBar = true;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.store_picker_fragment, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Views must be bound and dependencies injected before any of the steps below use them.
    ButterKnife.bind(this, view);
    DI.getAppComponent().inject(this);
    
    if (padForStatusBar) {
      // The cast requires a FrameLayout parent, which android.R.id.content provides when the
      // fragment is shown through showDialog.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
      layoutParams.setMargins(0, statusBarHeight, 0, 0);
      view.setLayoutParams(layoutParams);
    }
    
    tvStoreTitle.setText(getString(R.string.store_picker_toolbar_title,
        getString(businessProfile.getStoreNamePerNameModel(true, true))));
  
    int color = styleConstants.COLOR_BASE_DARK.get();
    LinearLayout llMapExpanderLayout = view.findViewById(R.id.llMapExpanderLayout);
    llMapExpanderLayout.setBackgroundColor(color);
    
    RecyclerView rv = view.findViewById(R.id.recyclerView);
    setupRecyclerView(rv);

    pickedStoreInfo = storeCache.getSelectedStore();

    // In flow 1 the delivery mode comes from the user's order type; otherwise it comes from the
    // basket's delivery information.
    if (userDetailsCache.areWeInFlow1()) {
      pickedForDelivery = userDetailsCache.getOrderType() == F1OrderType.DELIVERY;
    } else {
      pickedForDelivery = basket.deliveryInformation.isForDelivery;
    }

    // If this starting pick is null, every later tap is treated as a change that needs the server.
    startPick = pickedStoreInfo;
    startForDelivery = pickedForDelivery;

    setupToolbar(view, color);

    invalidateTitle();
    // The adapter must already exist here, which is why setupRecyclerView runs first.
    adapter.update(pickedStoreInfo, pickedForDelivery, true);

    // The map fragment is added 40 ms after the view is created, so mapFragment and userCoords
    // stay unset until this runnable runs.
    view.postDelayed(() -> {
      userCoords = new LatLng(userDetailsCache.latitude, userDetailsCache.longitude);
      SupportMapFragment mapFragment = new SupportMapFragment();
      getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commit();
      this.mapFragment = mapFragment;
      mapFragment.getMapAsync(this);
    }, 40);
  }

  private void setupToolbar(View view, int color) {
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(color);
    // Back navigation closes the picker without notifying the listener.
    toolbar.setNavigationOnClickListener(v -> close());
  }

  private void postChangeSelectedStoreRequest() {
    // Store identity is compared by reference, not equality. For example, if the picker opened on
    // store A for pickup, tapping A again for pickup closes at once, while tapping A for delivery
    // goes to the server.
    if (startPick != null && startPick == pickedStoreInfo
        && startForDelivery == pickedForDelivery) {
      // A silent pick - store and delivery preference remain the same as when the dialog opened.
      onStorePicked(pickedStoreInfo, pickedForDelivery);
    } else {
      // We'll ask the server to change the current selected store
      UCUserChangeSelectedStore.RequestWrapper requestWrapper =
          UCUserChangeSelectedStore.createRequest(pickedStoreInfo.storeId, pickedForDelivery,
              storeHelper.getAnySubscriptionCycle(pickedStoreInfo));

      String progress =
          getString(R.string.progress_selecting_store, getString(
              businessProfile.getStoreNamePerNameModel(false)));

      // The "selectingStore" key lets both callbacks below remove this same progress entry.
      progressStack.add(progress, "selectingStore");

      ucUserChangeSelectedStore.requestAsync(requestWrapper)
          .subscribe(success -> {
            progressStack.remove("selectingStore");

            // On a false result, only the progress entry is removed and the picker stays open.
            if (success) {
              // The wipe path clears the item cache whatever the menu group.
              if (pickShouldWipeBasket) {
                wipeBasketAndItemCache(pickedStoreInfo, pickedForDelivery);
              } else {
                // Switching to a store with another menu group invalidates the cached items.
                if (startPick != null
                    && startPick.menuGroupId != pickedStoreInfo.menuGroupId) {
                  itemCache.clear();
                }
                onStorePicked(pickedStoreInfo, pickedForDelivery);
              }
            }
          }, true, () -> progressStack.remove("selectingStore"));
    }
  }

  /**
   * The picker closes before the listener runs, so the listener sees it already popped.
   */
  void onStorePicked(Store store, boolean delivery) {
    close();

    if (listener != null) {
      listener.onStorePicked(store, delivery);
    }
  }

  void wipeBasketAndItemCache(Store store, boolean isDelivery) {
    // The "wipanBasket" key pairs this entry with the removals in both callbacks.
    progressStack.add(R.string.progress_basket_change, "wipanBasket");

    // The basket is cleared on the server first; only on success are the item cache cleared and
    // the picker closed.
    ucBasketClear.requestAsync(null)
        .subscribe(aVoid -> {
          progressStack.remove("wipanBasket");

          itemCache.clear();

          onStorePicked(store, isDelivery);
        }, true, () -> progressStack.remove("wipanBasket"));
  }

  private void setupRecyclerView(RecyclerView rv) {
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter is given this fragment as its StoreController, which routes its taps into
    // onStoreTapped.
    adapter = new StoreAdapter(getContext(), this);
    DividerItemDecoration divider =
        new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    rv.addItemDecoration(divider);
    rv.setAdapter(adapter);
  }

  /**
   * Adds the fragment as an ordinary view over android.R.id.content under the back-stack name
   * "storePicker", not as a floating dialog, and keeps the manager for close().
   */
  public void showDialog(@Nullable StorePickerListener listener,
      @NonNull FragmentManager fragmentManager) {
    this.listener = listener;
    this.fragmentManager = fragmentManager;
    fragmentManager
        .beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .add(android.R.id.content, this)
        .addToBackStack("storePicker")
        .commit();
  }

  private void close() {
    FragmentManager manager = fragmentManager != null ? fragmentManager : getFragmentManager();
    // Pops the entry that showDialog added, synchronously, before dismiss runs.
    manager.popBackStackImmediate();
    dismiss();
  }

  /**
   * Places the user marker and, when a store is already picked, a store marker. The camera is not
   * moved here; framing happens in lookAtStoreInMap after the map is expanded.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;

    googleMap.addMarker(new MarkerOptions().position(userCoords).title("You"));

    if (pickedStoreInfo != null) {
      LatLng storeCoords = new LatLng(pickedStoreInfo.latitude, pickedStoreInfo.longitude);
      storeMarker = googleMap.addMarker(new MarkerOptions().position(storeCoords));
      // The marker icon becomes the image at index 3 of imageScaledPaths once it loads; if the
      // load fails, the default pin stays.
      String underPinUrl = appStyle.imageScaledPaths.get(3);
      picasso.load(underPinUrl).into(new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
          storeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) { }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) { }
      });
    }
  }

  @Override public void onStoreTapped(@NonNull Store pickedStoreInfo, boolean pickedForDelivery, boolean pickShouldWipeBasket) {
    // Reference comparison, so a null current selection or any other Store instance counts as a
    // change.
    boolean storeChanged = this.pickedStoreInfo == null || this.pickedStoreInfo != pickedStoreInfo;
    // A confirmation is needed only when the basket is incompatible and the store actually
    // changes. Re-tapping the same store with a new delivery mode skips the dialog but still
    // stores pickShouldWipeBasket as true, so a successful server change then wipes the basket.
    if (pickShouldWipeBasket && storeChanged) {
      String message = getString(R.string.store_picker_incompatible,
          getString(businessProfile.getStoreNamePerNameModel(true)));

      DialogHelper.builderWithAppStyle(getContext())
          .title(R.string.store_picker_incompatible_basket_selection)
          .content(message)
          .positiveText(R.string.ok)
          .onPositive((dialog, which) -> {
            // The selection is applied only on OK; Cancel leaves every field and the adapter as
            // they were.
            this.pickedStoreInfo = pickedStoreInfo;
            this.pickedForDelivery = pickedForDelivery;
            this.pickShouldWipeBasket = pickShouldWipeBasket;
  
            adapter.update(pickedStoreInfo, pickedForDelivery, true);
  
            // A collapsed map is not touched now; it is reframed on the picked store when the next
            // expansion finishes.
            if (mapExpanded) {
              tvLocationName.setText(this.pickedStoreInfo.name);
              lookAtStoreInMap(pickedStoreInfo);
            }
  
            // Now tell the server to change the current selected store
            postChangeSelectedStoreRequest();
            dialog.dismiss();
          })
          .negativeText(R.string.cancel)
          .onNegative((dialog, which) -> dialog.dismiss())
          .canceledOnTouchOutside(true)
          .cancelable(true)
          .show();
    } else {
      this.pickedStoreInfo = pickedStoreInfo;
      this.pickedForDelivery = pickedForDelivery;
      this.pickShouldWipeBasket = pickShouldWipeBasket;
  
      adapter.update(pickedStoreInfo, pickedForDelivery, true);
  
      if (mapExpanded) {
        tvLocationName.setText(this.pickedStoreInfo.name);
        lookAtStoreInMap(pickedStoreInfo);
      }
  
      // Now tell the server to change the current selected store
      postChangeSelectedStoreRequest();
    }
  }

  @OnClick(R.id.llMapExpanderLayout)
  void onMapExpanderTapped() {
    // The arrow flips by mirroring scaleY, and the container weight animates from 1 to 0 to
    // collapse or from 0 to 1 to expand. The flag is toggled only after the animation starts, so
    // this branch tests the old state.
    if (mapExpanded) {
      ivArrow.setScaleY(-1f);
      animateMapExpansion(1f, 0f);
      tvLocationName.setText(R.string.store_picker_show_location);
    } else {
      ivArrow.setScaleY(1f);
      animateMapExpansion(0f, 1f);
      // With no picked store the label keeps its previous text.
      if (pickedStoreInfo != null) {
        tvLocationName.setText(pickedStoreInfo.name);
      }
    }

    mapExpanded = !mapExpanded;
  }

  private void animateMapExpansion(float startVal, float endVal) {
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) mapContainer.getLayoutParams();

    // The animated value is the map container's LinearLayout weight, so the map grows or shrinks
    // relative to its siblings.
    ValueAnimator animation = ValueAnimator.ofFloat(startVal, endVal);
    animation.addUpdateListener(animator -> {
      layoutParams.weight = (float) animator.getAnimatedValue();
      // The params must be reassigned on each frame for the changed weight to trigger a new
      // layout.
      mapContainer.setLayoutParams(layoutParams);
    });
    animation.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        // The map fragment is paused for the whole animation. After a collapse it stays paused;
        // only an expansion (endVal > startVal) resumes it and aims the camera.
        mapFragment.onPause();
      }

      @Override public void onAnimationEnd(Animator animation) {
        if (endVal > startVal) {
          mapFragment.onResume();
          lookAtStoreInMap(pickedStoreInfo);
        }
      }

      @Override public void onAnimationCancel(Animator animation) { }

      @Override public void onAnimationRepeat(Animator animation) { }
    });
    animation.start();
  }

  /**
   * Aims the map camera (and zoom) to show both user and passed store on screen.
   */
  private void lookAtStoreInMap(Store store) {
    // Does nothing until the map is ready and a store exists.
    if (store == null || map == null) { return; }

    LatLng storeCoords = new LatLng(store.latitude, store.longitude);
    // onMapReady creates no marker when no store was picked then, so it is created here on the
    // first framing.
    if (storeMarker == null) {
      storeMarker = map.addMarker(new MarkerOptions().position(storeCoords));
      String underPinUrl = appStyle.imageScaledPaths.get(3);
      picasso.load(underPinUrl).into(new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
          storeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) { }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) { }
      });
    }

    storeMarker.setPosition(storeCoords);
    storeMarker.setTitle(store.name);

    // The bounds enclose exactly the two points, the user and the store.
    LatLngBounds bounds = new LatLngBounds.Builder()
        .include(userCoords)
        .include(storeCoords)
        .build();

    try {
      // The padding of 60 is in pixels around the bounds.
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
    } catch (Exception e) {
      // We'll get here if the map isn't big enough to fit both locations with the padding;
      // retry without padding.
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }
  }

  @OnClick(R.id.storeFilterRoot)
  void onStoreFilterClicked() {
    // The cuisine picker is shown on the same manager with status-bar padding; once types are
    // chosen, onStoreTypesSelected refreshes the list and the filter label.
    CuisinePickerFragment cuisinePickerFragment = new CuisinePickerFragment();
    cuisinePickerFragment.padForStatusBar();
    cuisinePickerFragment.showDialog(this::onStoreTypesSelected, fragmentManager != null ? fragmentManager : getFragmentManager());
  }

  public void onStoreTypesSelected() {
    // Passing the unchanged selection keeps the current pick while the filtered list reloads.
    adapter.update(pickedStoreInfo, pickedForDelivery, true);
    invalidateTitle();
  }

  /**
   * Shows the filter bar only when store types are cached, and hides it when there are none or the
   * map is null.
   */
  public void invalidateTitle() {
    int color = styleConstants.COLOR_BASE_LIGHTER.get();

    HashMap<Integer, String> storeTypes = storeCache.getStoreTypes();
    if (storeTypes != null && !storeTypes.isEmpty()) {
      storeFilterRoot.setBackgroundColor(color);
      storeFilterRoot.setVisibility(View.VISIBLE);
  
      List<Integer> selectedTypesIDs = storeCache.getSelectedTypesIDs();
      String filterValue;
      // The label follows the number of selected IDs. With 3 selected it shows the customized
      // string with 3; with exactly 1 it shows that ID's name from storeTypes; with 0 it shows the
      // all-cuisines text.
      int nSelected = selectedTypesIDs.size();
      if (nSelected > 1) {
        filterValue =
            getString(R.string.store_picker_cuisines_header_customized, nSelected);
      } else if (nSelected == 1) {
        filterValue = storeTypes.get(selectedTypesIDs.get(0));
      } else {
        filterValue = getString(R.string.store_picker_cuisines_header_all_cuisines);
      }
      tvStoreFilterLabel.setText(filterValue);
    } else {
      storeFilterRoot.setVisibility(View.GONE);
    }
  }

  /**
   * Receives the final store and delivery mode once a pick succeeds and the picker has closed.
   */
  public interface StorePickerListener {
    void onStorePicked(Store store, boolean delivery);
  }
}
