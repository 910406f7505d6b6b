/*
 * Looks up all eight views of both stepper panels and assigns them to the strategy's fields, even
 * though only one panel is shown. unbind clears all eight fields and can be called only once.
 * Because every lookup is required, the layout must contain both the default and the styled panel.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.TextViewStyled;

public class QuantityButtonsStrategy_ViewBinding implements Unbinder {
  private QuantityButtonsStrategy target;

  @UiThread
  public QuantityButtonsStrategy_ViewBinding(QuantityButtonsStrategy target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout that has only one
    // panel fails at construction.
    target.rootDefault = Utils.findRequiredViewAsType(source, R.id.llQuantityButtonsPanelRootDefault, "field 'rootDefault'", LinearLayout.class);
    target.minusDefault = Utils.findRequiredViewAsType(source, R.id.btnQuantityMinusDefault, "field 'minusDefault'", ImageButton.class);
    target.quantityDefault = Utils.findRequiredViewAsType(source, R.id.tvQuantityValueDefault, "field 'quantityDefault'", TextViewStyled.class);
    target.plusDefault = Utils.findRequiredViewAsType(source, R.id.btnQuantityPlusDefault, "field 'plusDefault'", ImageButton.class);
    target.rootStyled = Utils.findRequiredViewAsType(source, R.id.llQuantityButtonsPanelRootStyled, "field 'rootStyled'", LinearLayout.class);
    target.minusStyled = Utils.findRequiredViewAsType(source, R.id.btnQuantityMinusStyled, "field 'minusStyled'", QuantityButtonStyled.class);
    target.quantityStyled = Utils.findRequiredViewAsType(source, R.id.tvQuantityValueStyled, "field 'quantityStyled'", TextViewStyled.class);
    target.plusStyled = Utils.findRequiredViewAsType(source, R.id.btnQuantityPlusStyled, "field 'plusStyled'", QuantityButtonStyled.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityButtonsStrategy target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDefault = null;
    target.minusDefault = null;
    target.quantityDefault = null;
    target.plusDefault = null;
    target.rootStyled = null;
    target.minusStyled = null;
    target.quantityStyled = null;
    target.plusStyled = null;
  }
}
