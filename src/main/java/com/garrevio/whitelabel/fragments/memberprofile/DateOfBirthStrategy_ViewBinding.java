/*
 * Binds five date-of-birth views from a layout to the matching fields of a DateOfBirthStrategy and
 * later clears them. The constructor looks each id up under source and casts it to the field's
 * type. Unbind nulls the fields and the stored target so the views can be released, and it may run
 * only once.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

public class DateOfBirthStrategy_ViewBinding implements Unbinder {
  private DateOfBirthStrategy target;

  /**
   * Marked for the UI thread because it reads from the view hierarchy.
   */
  @UiThread
  public DateOfBirthStrategy_ViewBinding(DateOfBirthStrategy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so the
    // layout must hold all five views.
    target.flDateOfBirth = Utils.findRequiredViewAsType(source, R.id.flDateOfBirth, "field 'flDateOfBirth'", FrameLayout.class);
    target.etDateOfBirth = Utils.findRequiredViewAsType(source, R.id.etDateOfBirth, "field 'etDateOfBirth'", EditTextSimple.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    target.btnDateOfBirthClear = Utils.findRequiredViewAsType(source, R.id.btnDateOfBirthClear, "field 'btnDateOfBirthClear'", StyledButton.class);
    target.tvDateOfBirthInfo = Utils.findRequiredViewAsType(source, R.id.tvDateOfBirthInfo, "field 'tvDateOfBirthInfo'", TextViewStyled.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateOfBirthStrategy target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees this binding as already spent.
    this.target = null;

    target.flDateOfBirth = null;
    target.etDateOfBirth = null;
    target.ivArrowDown = null;
    target.btnDateOfBirthClear = null;
    target.tvDateOfBirthInfo = null;
  }
}
