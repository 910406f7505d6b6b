/*
 * Binds MenuFragment's view fields to views found under a given root view, resolves one color, and
 * clears those view fields again on unbind, following Butter Knife's Unbinder contract. The
 * constructor does every lookup at once, so it needs a source view whose layout already holds all
 * the ids. Unbind may be called only once per binding.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;

public final class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; clearing it marks this binding as used up.
   */
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is the
    // label used in the failure when the id is missing or the view has another class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", ViewGroup.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.llSearchContent, "field 'llSearchContent'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditTextSimple.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.ivSearchIcon, "field 'ivSearchIcon'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvMultiBuyDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvMultiBuyDiscountLabel, "field 'tvMultiBuyDiscountLabel'", TextView.class);
    // The field name and the id differ here: rvSearchResults is bound to
    // recyclerViewSearchResults, so renaming either side means editing this line.
    target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearchResults, "field 'rvSearchResults'", RecyclerView.class);
    target.tvSearchResultsLabel = Utils.findRequiredViewAsType(source, R.id.tvSearchResultsLabel, "field 'tvSearchResultsLabel'", TextView.class);
    target.tvGlobalSearchCancel = Utils.findRequiredViewAsType(source, R.id.tvGlobalSearchCancel, "field 'tvGlobalSearchCancel'", TextView.class);
    target.llLastSearchRoot = Utils.findRequiredViewAsType(source, R.id.llLastSearchRoot, "field 'llLastSearchRoot'", LinearLayout.class);
    target.tvLastSearchLabel = Utils.findRequiredViewAsType(source, R.id.tvLastSearchLabel, "field 'tvLastSearchLabel'", TextView.class);
    target.llLastSearchLabelRoot = Utils.findRequiredViewAsType(source, R.id.llLastSearchLabelRoot, "field 'llLastSearchLabelRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so any view type with this id satisfies the lookup.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");

    Context context = source.getContext();
    // Resolved once from the source view's context; later theme or configuration changes do not
    // reach this value unless a new binding is made.
    target.grayBackground = ContextCompat.getColor(context, R.color.grayBackground);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // grayBackground is an int and is left as it is; only the view references are cleared.
    target.rootLayout = null;
    target.searchLayout = null;
    target.llSearchContent = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.ivClose = null;
    target.tvMultiBuyDiscountLabel = null;
    target.rvSearchResults = null;
    target.tvSearchResultsLabel = null;
    target.tvGlobalSearchCancel = null;
    target.llLastSearchRoot = null;
    target.tvLastSearchLabel = null;
    target.llLastSearchLabelRoot = null;
    target.recyclerView = null;
    target.progressBarContainer = null;
  }
}
