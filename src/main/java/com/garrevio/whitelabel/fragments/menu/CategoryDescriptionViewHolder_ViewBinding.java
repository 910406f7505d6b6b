/*
 * Binds the description holder's container, text view and divider to the views of its item view,
 * and clears them in unbind.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class CategoryDescriptionViewHolder_ViewBinding implements Unbinder {


    @UiThread
    public CategoryDescriptionViewHolder_ViewBinding(CategoryDescriptionViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws during binding.
        target.llCategoryDescription = Utils.findRequiredViewAsType(source, R.id.llCategoryDescription, "field 'llCategoryDescription'", LinearLayout.class);
        target.tvCategoryDescription = Utils.findRequiredViewAsType(source, R.id.tvCategoryDescription, "field 'tvCategoryDescription'", TextView.class);
        // The divider is looked up as a plain View with no type check, matching its field type.
        target.vDivCategoryDescription = Utils.findRequiredView(source, R.id.vDivCategoryDescription, "field 'vDivCategoryDescription'");
	}

	@Override
	public void unbind() {


        // A second unbind finds the holder already cleared and throws IllegalStateException.
        CategoryDescriptionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;


        target.llCategoryDescription = null;
        target.tvCategoryDescription = null;
        target.vDivCategoryDescription = null;
	}

	private CategoryDescriptionViewHolder target;
}
