/*
 * Binds MainActivity's toolbar views and start-navigation button with ButterKnife, and clears them
 * again on unbind.
 */
package com.garrevio.whitelabel.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnNavToStartView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the quoted text names the field
    // in that error.
    target.toolbarLogoView = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'toolbarLogoView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNavToStartActivity, "field 'btnNavToStartActivity' and method 'onNavToStartTapped'");
    target.btnNavToStartActivity = Utils.castView(view, R.id.btnNavToStartActivity, "field 'btnNavToStartActivity'", ImageViewStyled.class);
    // Kept so that unbind can detach the listener from this same view.
    btnNavToStartView = view;
    // The debouncing listener ignores a repeat click that follows too quickly, so rapid taps don't
    // call onNavToStartTapped repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavToStartTapped();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLogoView = null;
    target.toolbar = null;
    target.toolbarTitleView = null;
    target.btnNavToStartActivity = null;

    btnNavToStartView.setOnClickListener(null);
    btnNavToStartView = null;
  }
}
