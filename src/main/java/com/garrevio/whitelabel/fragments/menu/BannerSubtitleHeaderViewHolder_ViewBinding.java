/*
 * Connects the banner subtitle header holder's view fields to the views inside its item view, and
 * clears them again in unbind.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.hungrrr.villatoscana.R;

public class BannerSubtitleHeaderViewHolder_ViewBinding implements Unbinder {


    @UiThread
    public BannerSubtitleHeaderViewHolder_ViewBinding(BannerSubtitleHeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all three views.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.imageView, "field 'imageView'", ImageView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, com.garrevio.whitelabel.R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
	}

    @CallSuper
	@Override
	public void unbind() {


        // unbind works only once: it clears the stored holder first, so a second call finds null
        // and throws.
        BannerSubtitleHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;


        target.root = null;
        target.imageView = null;
        target.textViewSubtitle = null;
	}

	private BannerSubtitleHeaderViewHolder target;
}
