/*
 * Connects a StorePickerFragment to its layout's views, the same way as the table variant's
 * binding. The difference is that storeFilterRoot is both a typed field and a click target calling
 * onStoreFilterClicked. Two clickable views are therefore tracked, and unbind detaches both
 * listeners after nulling the fragment's fields. Calling unbind a second time throws.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class StorePickerFragment_ViewBinding implements Unbinder {

	private StorePickerFragment	target;

	/**
	 * Saved separately from the target's field so that its listener can still be removed after
	 * that field is nulled.
	 */
	private View	storeFilterRootView;
	private View	mapExpanderLayout;

	@UiThread
	public StorePickerFragment_ViewBinding(final StorePickerFragment aTarget, View aSource) {
		target = aTarget;

		aTarget.ivArrow = Utils.findRequiredViewAsType(aSource, R.id.ivArrow, "field 'ivArrow'",
				ImageView.class);
		aTarget.tvLocationName = Utils
				.findRequiredViewAsType(aSource, R.id.tvLocationName, "field 'tvLocationName'",
						TextView.class);
		aTarget.mapContainer = Utils.findRequiredView(aSource, R.id.mapContainer, "field 'mapContainer'");
		aTarget.tvStoreTitle = Utils
				.findRequiredViewAsType(aSource, R.id.tvStoreTitle, "field 'tvStoreTitle'",
						TextView.class);

		View view;
		// Looked up once as a plain View so that the same object is both cast into the field and
		// given the listener. The description string names both uses, so a missing id reports
		// each.
		view = Utils.findRequiredView(aSource, R.id.storeFilterRoot, "field 'storeFilterRoot' and method 'onStoreFilterClicked'");
		// castView checks the class, so a view that is not a FrameLayout fails here.
		aTarget.storeFilterRoot = Utils
				.castView(view, R.id.storeFilterRoot, "field 'storeFilterRoot'",
						FrameLayout.class);
		storeFilterRootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				aTarget.onStoreFilterClicked();
			}
		});

		aTarget.tvStoreFilterLabel = Utils
				.findRequiredViewAsType(aSource, R.id.tvStoreFilterLabel, "field 'tvStoreFilterLabel'",
						TextView.class);

		view = Utils.findRequiredView(aSource, R.id.llMapExpanderLayout, "method 'onMapExpanderTapped'");
		mapExpanderLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				aTarget.onMapExpanderTapped();
			}
		});

		Resources res = aSource.getContext().getResources();
		aTarget.statusBarHeight = res.getDimensionPixelSize(R.dimen.status_bar_height);
	}

	@CallSuper
	@Override
	public void unbind() {
		StorePickerFragment aTarget = target;
		// Guards against a second unbind, since the first one set target to null.
		if (aTarget == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		aTarget.ivArrow = null;
		aTarget.tvLocationName = null;
		aTarget.mapContainer = null;
		aTarget.tvStoreTitle = null;
		aTarget.storeFilterRoot = null;
		aTarget.tvStoreFilterLabel = null;

		// The listeners live on the saved views, not on the fragment's fields, so clearing the
		// fields first does not affect this.
		storeFilterRootView.setOnClickListener(null);
		storeFilterRootView = null;
		mapExpanderLayout.setOnClickListener(null);
		mapExpanderLayout = null;
	}

}
