/*
 * Finds the category banner holder's six views in its item view and stores them in its fields.
 * unbind clears those fields and detaches the holder.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.hungrrr.villatoscana.R;

public final class CategoryBannerViewHolder_ViewBinding implements Unbinder {


    @UiThread
    public CategoryBannerViewHolder_ViewBinding(CategoryBannerViewHolder target, View source) {
        this.target = target;

        // root is fetched without a type check because the holder declares it as a plain View.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // Each lookup throws if its id is absent or the view has the wrong type, so binding fails
        // when the holder is built rather than at first use.
        target.flRootForImage = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.flRootForImage, "field 'flRootForImage'", FrameLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.imageView, "field 'imageView'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
        target.llMenuBannerTextContainer = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.llMenuBannerTextContainer, "field 'llMenuBannerTextContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {


        // The holder reference is cleared before its fields, so a second unbind sees null and
        // throws IllegalStateException.
        CategoryBannerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;


        target.root = null;
        target.flRootForImage = null;
        target.imageView = null;
        target.textViewTitle = null;
        target.textViewSubtitle = null;
        target.llMenuBannerTextContainer = null;
	}

	private CategoryBannerViewHolder target;
}
