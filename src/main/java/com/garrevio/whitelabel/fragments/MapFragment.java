/*
 * Shows one store on a map beside the user's location, with its address, phone button and a
 * directions action. onCreate injects dependencies, looks up the store by the id in the arguments
 * and records a screen hit. onViewCreated binds views, fills the text and marker image, then adds
 * a map child fragment whose onMapReady places both markers and fits the camera. The store set in
 * onCreate and mapMarker set in onViewCreated are read by the later callbacks, so those two
 * methods must run first.
 */
package com.garrevio.whitelabel.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public final class MapFragment extends FragmentBase implements OnMapReadyCallback {
  /**
   * Argument key for the store id, written by prepareBundle and read in onCreate.
   */
  private static final String ARG_STORE_ID = "STORE_ID";

  @Inject Picasso picasso;
  @Inject Analytics analytics;
  @Inject BusinessProfile businessProfile;
  @Inject AppStyle appStyle;
  @Inject UserDetailsCache userDetailsCache;
  @Inject StoreCache storeCache;

  @BindView(R.id.ivMarker) ImageView ivMarker;
  @BindView(R.id.tvStoreAddress) TextView tvStoreAddress;
  @BindView(R.id.cbTelephone) Button cbTelephone;
  @BindView(R.id.ivTelephoneIcon) ImageView ivTelephoneIcon;

  /**
   * Image path from the app style, used both for the header image and for the store's map marker
   * icon.
   */
  private String mapMarker;
  private Store store;

  /**
   * Builds fragment arguments from the base tab arguments plus the store id; onCreate reads the id
   * back from them.
   */
  public static Bundle prepareBundle(int tabIndex, int storeId) {
    Bundle args = createBaseArgs(tabIndex);
    args.putInt(ARG_STORE_ID, storeId);
    return args;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen before storeCache and analytics are used on the following lines.
    DI.getAppComponent().inject(this);
    int storeId = getArguments().getInt(ARG_STORE_ID);
    store = storeCache.getStore(storeId);
    String screenName = "Store Map: " + store.name;
    analytics.screenHit(screenName);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.map_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Binding must precede the view writes below, since the bound fields are set here.
    ButterKnife.bind(MapFragment.this, view);
    mapMarker = appStyle.imageScaledPaths.get(3);

    cbTelephone.setText(store.contactPhoneNumber);
    tvStoreAddress.setText(generateAddress(store));
    picasso.load(mapMarker).into(ivMarker);
    ivTelephoneIcon.setColorFilter(cbTelephone.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
    setToolbarTitle(getTabIndex(), store.name);

    // The map fragment is attached after a short delay
    view.postDelayed(() -> {
      SupportMapFragment mapFragment = new SupportMapFragment();
      getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commit();
      mapFragment.getMapAsync(MapFragment.this);

    }, 10);
  }

  /**
   * Joins the non-empty parts with commas, e.g. "1 High St", an empty second and third line,
   * "Leeds", "LS1" gives "1 High St, Leeds, LS1".
   */
  private StringBuilder generateAddress(Store store) {
    StringBuilder address = new StringBuilder();
    addToAddress(address, store.addressLine1);
    addToAddress(address, store.addressLine2);
    addToAddress(address, store.addressLine3);
    addToAddress(address, store.city);
    addToAddress(address, store.postCode);
    return address;
  }

  private void addToAddress(StringBuilder address, String str) {
    if (str != null && !str.isEmpty()) {
      // A separator goes only before a second or later part, so there is no leading or doubled
      // comma.
      if (address.length() > 0) {
        address.append(", ");
      }
      address.append(str);
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    LatLng userLatLng = new LatLng(userDetailsCache.latitude, userDetailsCache.longitude);
    LatLng storeLatLng = new LatLng(store.latitude, store.longitude);
    googleMap.addMarker(new MarkerOptions().position(userLatLng).title("You"));
    Marker marker = googleMap.addMarker(new MarkerOptions().position(storeLatLng).title(store.name));

    // The store marker starts with the default icon and switches to the mapMarker bitmap once
    // Picasso delivers it; a failed load leaves the default.
    picasso.load(mapMarker).into(new Target() {
      @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
      }

      @Override public void onBitmapFailed(Drawable errorDrawable) {
      }

      @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
      }
    });
    LatLngBounds latLngBounds = new LatLngBounds.Builder().include(userLatLng).include(storeLatLng).build();
    // The 60-pixel padding keeps both markers away from the map edges.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 60));
  }

  @OnClick(R.id.tvGetDirections) void onGetDirections() {
    String storeName = store.name;
    // Builds a geo URI labelled with the encoded store name, e.g. geo:0,0?q=51.5,-0.1(Shop%20A).
    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + store.latitude + "," + store.longitude + "(" + Uri.encode(storeName) + ")");
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    // Limiting the intent to the Google Maps package means a device without it reaches the dialog
    // below.
    mapIntent.setPackage("com.google.android.apps.maps");
    if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
      getContext().startActivity(mapIntent);
    } else {
      showDialog(getString(R.string.map_fragment_google_maps_not_found_title), getString(R.string.map_fragment_google_maps_not_found_body), null);
    }
  }

  @OnClick(R.id.cbTelephone) void onPhoneNumberPressed() {

    try {
      // The whole body is in a try, so any failure here is logged rather than thrown.
      String number = store.contactPhoneNumber.trim();
      analytics.actionHit("store_telephone_" + number);

      String formattedPhoneNumber = "tel:" + number;

      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(formattedPhoneNumber));
      PackageManager packageManager = getContext().getPackageManager();
      // Checks that some activity handles the dial intent, since starting an unhandled intent
      // throws.
      List activities = packageManager.queryIntentActivities(intent, 0);

      if (activities.size() > 0) {
        startActivity(intent);
      } else {
        Timber.e("no activities on the user's device can handle the intent: %s", intent.getAction());
      }
    } catch (Exception e) {
      Timber.e(e, "phone call failed: %s", e.getMessage());
    }
  }

}
