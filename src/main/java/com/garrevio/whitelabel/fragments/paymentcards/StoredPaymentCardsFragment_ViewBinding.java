/*
 * Uses Butter Knife to bind the fragment's view fields and click handlers to a view tree, and
 * undoes those links on unbind. The constructor looks up each required view by resource ID and
 * assigns it to a fragment field. On the store picker and the add-card button it also installs
 * debouncing listeners that call the fragment's handlers, and keeps those two views for unbind.
 * unbind clears every field and detaches both listeners, and may run only once.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;

public final class StoredPaymentCardsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be cleared; null means the bindings are already
   * gone.
   */
  private StoredPaymentCardsFragment target;

  /**
   * Kept only so unbind can detach the listener on the store picker; view7f090091 does the same
   * for the add-card button.
   */
  private View view7f0901af;

  private View view7f090091;

  @UiThread
  public StoredPaymentCardsFragment_ViewBinding(final StoredPaymentCardsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its ID is absent from source, naming the field with the
    // quoted text. A layout missing any of these views therefore fails here rather than at first
    // use.
    target.llStoredPaymentCardsManageArea = Utils.findRequiredViewAsType(source, R.id.llStoredPaymentCardsManageArea, "field 'llStoredPaymentCardsManageArea'", LinearLayout.class);
    target.flStorePickerHolder = Utils.findRequiredViewAsType(source, R.id.flStorePickerHolder, "field 'flStorePickerHolder'", FrameLayout.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.etStorePicker, "field 'etStorePicker' and method 'onStorePickerClicked'");
    target.etStorePicker = Utils.castView(view, R.id.etStorePicker, "field 'etStorePicker'", EditText.class);
    view7f0901af = view;
    // The debouncing listener drops rapid repeat clicks. It captures target, so the views keep the
    // fragment reachable until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStorePickerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddPaymentCard, "field 'btnAddPaymentCard' and method 'onAddPaymentCard'");
    target.btnAddPaymentCard = Utils.castView(view, R.id.btnAddPaymentCard, "field 'btnAddPaymentCard'", StyledButton.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPaymentCard();
      }
    });
    target.rvPaymentCards = Utils.findRequiredViewAsType(source, R.id.rvPaymentCards, "field 'rvPaymentCards'", RecyclerView.class);
    target.tvListEmptyHint = Utils.findRequiredViewAsType(source, R.id.tvListEmptyHint, "field 'tvListEmptyHint'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
  }

  @Override
  public void unbind() {
    StoredPaymentCardsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStoredPaymentCardsManageArea = null;
    target.flStorePickerHolder = null;
    target.etStorePicker = null;
    target.btnAddPaymentCard = null;
    target.rvPaymentCards = null;
    target.tvListEmptyHint = null;
    target.srlRefresh = null;
    target.ivArrowDown = null;

    // Listeners are detached after the fields are cleared. Removing them is what stops these views
    // from still calling into the fragment.
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
