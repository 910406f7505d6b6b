/*
 * Binds six views of one address row to an AddressListAdapter.AddressItemViewHolder and clears
 * them on unbind. The constructor finds each required id under source, and a missing id or a view
 * of the wrong type fails there, naming the field in the error. unbind nulls target first, so
 * calling it twice throws IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class AddressListAdapter$AddressItemViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressItemViewHolder target;

  @UiThread
  public AddressListAdapter$AddressItemViewHolder_ViewBinding(
      AddressListAdapter.AddressItemViewHolder target, View source) {
    this.target = target;

    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_address_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tv_address_line_1'", TextView.class);
    target.tv_address_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tv_address_line_2'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_postcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tv_postcode'", TextView.class);
    target.ivSelectedMark = Utils.findRequiredViewAsType(source, R.id.ivSelectedMark, "field 'ivSelectedMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_address_line_1 = null;
    target.tv_address_line_2 = null;
    target.tv_city = null;
    target.tv_postcode = null;
    target.ivSelectedMark = null;
  }
}
