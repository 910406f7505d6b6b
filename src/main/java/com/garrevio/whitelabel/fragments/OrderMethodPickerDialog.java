/*
 * Shows a dialog that lets the user choose between delivery by a named agent and collection, and
 * reports the choice through the callbacks given to getInstance. getInstance stores the agent
 * name, collection flag and callbacks in fields, and onCreateDialog reads them to fill the
 * inflated layout's headline and buttons. Each button's click handler reports its choice, if a
 * callback is set, and then dismisses the dialog.
 */
package com.garrevio.whitelabel.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import javax.inject.Inject;

public class OrderMethodPickerDialog extends DialogFragment {
  public interface DeliveryPickerDialogCallbacks {
    void onDeliveryAgentSelected();
    void onCollectionSelected();
  }

  @Inject BusinessProfile businessProfile;

  @BindView(R.id.tvOrderMethodHeadline) TextView tvOrderMethodHeadline;
  @BindView(R.id.btnOrderMethodCollection) Button btnOrderMethodCollection;
  @BindView(R.id.btnOrderMethodDeliveryAgent) Button btnOrderMethodDeliveryAgent;
  @BindView(R.id.btnCancel) Button btnCancel;

  private boolean mCollectionAvailable;
  private String mDeliveryAgentName;
  private DeliveryPickerDialogCallbacks mCallbacks;

  /**
   * Values go straight into fields rather than an arguments Bundle, so they exist only on this
   * instance.
   */
  public static OrderMethodPickerDialog getInstance(String deliveryAgentName,
                                                    boolean collectionAvailable,
                                                    DeliveryPickerDialogCallbacks callbacks) {
    OrderMethodPickerDialog fragment = new OrderMethodPickerDialog();
    fragment.mDeliveryAgentName = deliveryAgentName;
    fragment.mCallbacks = callbacks;
    fragment.mCollectionAvailable = collectionAvailable;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the fields set in getInstance across configuration changes.
    setRetainInstance(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // The null parent is fine because the builder attaches the view through setView.
    View dialog = inflater.inflate(R.layout.order_method_picker_dialog_layout, null);
    // Binding and injection must run before the bound views and businessProfile are used below.
    ButterKnife.bind(this, dialog);
    DI.getAppComponent().inject(this);

    // The headline combines the store name, whose resource id comes from businessProfile, with the
    // agent name.
    String headline = getString(R.string.order_method_picker_headline,
                                getString(businessProfile.getStoreNamePerNameModel(false)),
                                mDeliveryAgentName);
    tvOrderMethodHeadline.setText(headline);

    String deliveryAgentBtnText = getResources().getString(R.string.order_method_picker_delivery_agent, mDeliveryAgentName);
    btnOrderMethodDeliveryAgent.setText(deliveryAgentBtnText);
    // GONE removes the collection button from the layout, leaving only the agent and cancel
    // buttons.
    btnOrderMethodCollection.setVisibility(mCollectionAvailable ? View.VISIBLE : View.GONE);

    String message = getResources().getString(R.string.order_method_picker_message);

    builder.setMessage(message).setView(dialog);

    return builder.create();
  }

  @OnClick(R.id.btnOrderMethodDeliveryAgent)
  public void chooseDeliveryAgent() {
    // With no callbacks set, the choice is dropped but the dialog still closes.
    if (mCallbacks != null) {
      mCallbacks.onDeliveryAgentSelected();
    }
    dismiss();
  }

  @OnClick(R.id.btnOrderMethodCollection)
  public void chooseCollection() {
    if (mCallbacks != null) {
      mCallbacks.onCollectionSelected();
    }
    dismiss();
  }

  @OnClick(R.id.btnCancel)
  public void cancelDialog() {
    // Cancelling notifies neither callback.
    dismiss();
  }
}
