/*
 * Connects AboutFragment's fields to the views of its inflated layout and later disconnects them.
 * The constructor finds each view by id in the source view and writes it into the matching field,
 * and unbind sets those same fields back to null. Every lookup is required, so a layout that lacks
 * one of these ids, or holds a view of another type there, fails during binding with a message
 * naming the field. An instance can unbind only once.
 */
package com.garrevio.whitelabel.fragments.about;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.FacebookShareButton;

public final class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Meant for the UI thread. The two divider lookups use findRequiredView without a type because
   * those fields are plain View.
   */
  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.versionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'versionName'", TextView.class);
    target.tvPrivacyPolicyLink = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.tvPrivacyPolicyLink, "field 'tvPrivacyPolicyLink'", TextView.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'aboutView'", TextView.class);
    target.facebookShareButton = Utils.findRequiredViewAsType(source, R.id.facebookShareButton, "field 'facebookShareButton'", FacebookShareButton.class);
    target.tvBranding = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.tvBranding, "field 'tvBranding'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.divReferTop = Utils.findRequiredView(source, R.id.divReferTop, "field 'divReferTop'");
    target.divReferBottom = Utils.findRequiredView(source, R.id.divReferBottom, "field 'divReferBottom'");
    target.flReferRoot = Utils.findRequiredViewAsType(source, R.id.flReferRoot, "field 'flReferRoot'", FrameLayout.class);
    target.tvReferHeader = Utils.findRequiredViewAsType(source, R.id.tvReferHeader, "field 'tvReferHeader'", TextView.class);
    target.tvReferInfo = Utils.findRequiredViewAsType(source, R.id.tvReferInfo, "field 'tvReferInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding on to views from a layout it no
    // longer shows.
    target.versionName = null;
    target.tvPrivacyPolicyLink = null;
    target.aboutView = null;
    target.facebookShareButton = null;
    target.tvBranding = null;
    target.recyclerView = null;
    target.divReferTop = null;
    target.divReferBottom = null;
    target.flReferRoot = null;
    target.tvReferHeader = null;
    target.tvReferInfo = null;
  }
}
