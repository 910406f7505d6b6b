/*
 * Looks up the holder's six views by id in the row view and stores them in its package-visible
 * fields, then nulls them again on unbind. Each lookup uses findRequiredViewAsType, which throws
 * if the id is absent or the view has another type, naming the field in the message. unbind works
 * only once, because it clears the stored target before the fields and a second call then throws
 * IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public final class SteppedOptionsInstanceViewHolder_ViewBinding implements Unbinder {
  private SteppedOptionsInstanceViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, so the fields are set before any
   * click listener or text is applied.
   */
  @UiThread
  public SteppedOptionsInstanceViewHolder_ViewBinding(SteppedOptionsInstanceViewHolder target,
      View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'nameView'", TextView.class);
    target.tvNamePrice = Utils.findRequiredViewAsType(source, R.id.tvNamePrice, "field 'tvNamePrice'", TextViewTwoLabels.class);
    target.llSelectItemRoot = Utils.findRequiredViewAsType(source, R.id.llSelectItemRoot, "field 'llSelectItemRoot'", LinearLayout.class);
    target.btnCustomise = Utils.findRequiredViewAsType(source, R.id.btnCustomise, "field 'btnCustomise'", Button.class);
    target.tvSteppedOptionsDesc = Utils.findRequiredViewAsType(source, R.id.tvSteppedOptionsDesc, "field 'tvSteppedOptionsDesc'", TextView.class);
    target.ivSizeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivSizeArrowDown, "field 'ivSizeArrowDown'", ImageViewStyled.class);
  }

  @Override
  public void unbind() {
    SteppedOptionsInstanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.nameView = null;
    target.tvNamePrice = null;
    target.llSelectItemRoot = null;
    target.btnCustomise = null;
    target.tvSteppedOptionsDesc = null;
    target.ivSizeArrowDown = null;
  }
}
