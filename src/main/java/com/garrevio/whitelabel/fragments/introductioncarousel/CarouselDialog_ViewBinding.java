/*
 * Points a CarouselDialog's view fields at views in an inflated layout and routes clicks on the
 * close view to cancelDialog. Each required lookup throws if its id is missing or has the wrong
 * type. unbind clears every field and the click listener, and may run only once.
 */
package com.garrevio.whitelabel.fragments.introductioncarousel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.TextViewStyled;

public class CarouselDialog_ViewBinding implements Unbinder {
  private CarouselDialog target;

  /**
   * Keeps the close view so unbind can later detach its listener.
   */
  private View view2131297321;

  @UiThread
  public CarouselDialog_ViewBinding(CarouselDialog target, View source) {
    this.target = target;

    View view;
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvCarouselDialogIntroduction, "field 'tvIntroduction'", TextViewStyled.class);
    // The close view is found once and serves both as the tvClose field and as the click target.
    view = Utils.findRequiredView(source, R.id.tvCarouselDialogClose, "field 'tvClose' and method 'cancelDialog'");
    target.tvClose = Utils.castView(view, R.id.tvCarouselDialogClose, "field 'tvClose'", TextViewStyled.class);
    view2131297321 = view;
    // The debouncing listener filters rapid repeated taps so they do not each call cancelDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    target.progressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbIndeterminate, "field 'progressBar'", ProgressBar.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.imagesSlider, "field 'sliderLayout'", SliderLayout.class);
    target.sliderIndicator = Utils.findRequiredViewAsType(source, R.id.sliderIndicator, "field 'sliderIndicator'", PagerIndicator.class);
    // The root id comes from a different R class than the other lookups.
    target.llRoot = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselDialog target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.tvClose = null;
    target.progressBarContainer = null;
    target.progressBar = null;
    target.sliderLayout = null;
    target.sliderIndicator = null;
    target.llRoot = null;

    // Removing the listener stops the view from holding a reference back to the dialog through it.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
  }
}
