/*
 * Connects a StorePickerFragmentForTable to the views of its inflated layout. The constructor
 * looks up each required view by id and stores it in the target's fields. It also attaches a
 * debounced click listener that calls onMapExpanderTapped, and reads the status bar height from
 * resources. unbind reverses this once: it nulls the fields and detaches the listener, and a
 * second call throws.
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

public class StorePickerFragmentForTable_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, and that null is how a second unbind is detected.
	 */
	private StorePickerFragmentForTable	target;

	/**
	 * The target has no field for this view, so it is kept here only so that unbind can remove its
	 * listener.
	 */
	private View	mapExpanderLayout;

	@UiThread
	public StorePickerFragmentForTable_ViewBinding(final StorePickerFragmentForTable aTarget, View aSource) {
		target = aTarget;

		// A missing id or a view of the wrong class fails at bind time with an error naming the
		// quoted field, instead of leaving the field null.
		aTarget.ivArrow = Utils.findRequiredViewAsType(aSource, R.id.ivArrow, "field 'ivArrow'",
				ImageView.class);
		aTarget.tvLocationName = Utils
				.findRequiredViewAsType(aSource, R.id.tvLocationName, "field 'tvLocationName'",
						TextView.class);
		// Bound as a plain View, so no class check is made.
		aTarget.mapContainer = Utils.findRequiredView(aSource, R.id.mapContainer, "field 'mapContainer'");
		aTarget.tvStoreTitle = Utils
				.findRequiredViewAsType(aSource, R.id.tvStoreTitle, "field 'tvStoreTitle'",
						TextView.class);
		aTarget.storeFilterRoot = Utils
				.findRequiredViewAsType(aSource, R.id.storeFilterRoot, "field 'storeFilterRoot'",
						FrameLayout.class);
		aTarget.tvStoreFilterLabel = Utils
				.findRequiredViewAsType(aSource, R.id.tvStoreFilterLabel, "field 'tvStoreFilterLabel'",
						TextView.class);

		View view;
		view = Utils.findRequiredView(aSource, R.id.llMapExpanderLayout, "method 'onMapExpanderTapped'");
		mapExpanderLayout = view;
		// The debouncing listener drops extra clicks that arrive before the previous one has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p) {
				aTarget.onMapExpanderTapped();
			}
		});

		Resources res = aSource.getContext().getResources();
		// Rounded to whole pixels for the density of the view's context; for example, a 24dp value
		// at density 2.0 gives 48.
		aTarget.statusBarHeight = res.getDimensionPixelSize(R.dimen.status_bar_height);
	}

	@CallSuper
	@Override
	public void unbind() {
		StorePickerFragmentForTable aTarget = target;
		// A null target means the bindings were already cleared.
		if (aTarget == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		aTarget.ivArrow = null;
		aTarget.tvLocationName = null;
		aTarget.mapContainer = null;
		aTarget.tvStoreTitle = null;
		aTarget.storeFilterRoot = null;
		aTarget.tvStoreFilterLabel = null;

		// The anonymous listener captures aTarget, so it must be removed for the view to stop
		// holding the fragment.
		mapExpanderLayout.setOnClickListener(null);
		mapExpanderLayout = null;
	}

}
