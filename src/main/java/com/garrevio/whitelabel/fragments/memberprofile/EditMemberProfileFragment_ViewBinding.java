/*
 * Binds the views of EditMemberProfileFragment's layout to its fields and wires two click
 * handlers, using ButterKnife. The constructor looks up each view by id in the given root view and
 * stores it in the fragment. The country field and the update button also forward clicks to
 * onCountryFieldClicked and onUpdateProfile. unbind reverses all of this by nulling every bound
 * field and detaching both listeners, and it may run only once per binding.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;

/**
 * Keeps the fragment and the two clickable views so unbind can clear them; every other bound view
 * is reached only through the fragment's own fields.
 */
public final class EditMemberProfileFragment_ViewBinding implements Unbinder {
  private EditMemberProfileFragment target;

  private View etCountryView;

  private View btnUpdateProfileView;

  /**
   * Must run on the main thread after the layout is inflated. A missing id or a view of an
   * unexpected type makes ButterKnife throw, and the quoted field description in each lookup is
   * what that error message names.
   */
  @UiThread
  public EditMemberProfileFragment_ViewBinding(final EditMemberProfileFragment target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener. Each is fetched as a plain
    // View so the same object can be cast for the field and kept for unbind.
    View view;
    target.toolbarForDialog = Utils.findRequiredViewAsType(source, R.id.toolbarForDialog, "field 'toolbarForDialog'", LinearLayout.class);
    target.llReferRoot = Utils.findRequiredViewAsType(source, R.id.llReferRoot, "field 'llReferRoot'", LinearLayout.class);
    target.tvReferHeader = Utils.findRequiredViewAsType(source, R.id.tvReferHeader, "field 'tvReferHeader'", TextView.class);
    target.tvReferInfo = Utils.findRequiredViewAsType(source, R.id.tvReferInfo, "field 'tvReferInfo'", TextView.class);
    target.etReferCode = Utils.findRequiredViewAsType(source, R.id.etReferCode, "field 'etReferCode'", EditText.class);
    // divRefer, like dateOfBirthRoot below, is bound as a plain View with no type check.
    target.divRefer = Utils.findRequiredView(source, R.id.divRefer, "field 'divRefer'");
    target.tvDefaultBillingDetailsHeader = Utils.findRequiredViewAsType(source, R.id.tvDefaultBillingDetailsHeader, "field 'tvDefaultBillingDetailsHeader'", TextView.class);
    target.tvContactInformationHeader = Utils.findRequiredViewAsType(source, R.id.tvContactInformationHeader, "field 'tvContactInformationHeader'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.btnAddressFinder = Utils.findRequiredViewAsType(source, R.id.btnAddressFinder, "field 'btnAddressFinder'", GrayToggleButton.class);
    target.btnEnterAddress = Utils.findRequiredViewAsType(source, R.id.btnEnterAddress, "field 'btnEnterAddress'", GrayToggleButton.class);
    target.rootAddressFinder = Utils.findRequiredViewAsType(source, R.id.rootAddressFinder, "field 'rootAddressFinder'", LinearLayout.class);
    target.etAddressFinderPostcode = Utils.findRequiredViewAsType(source, R.id.etAddressFinderPostcode, "field 'etAddressFinderPostcode'", EditText.class);
    target.btnAddressFinderSearch = Utils.findRequiredViewAsType(source, R.id.btnAddressFinderSearch, "field 'btnAddressFinderSearch'", Button.class);
    target.rootEnterAddress = Utils.findRequiredViewAsType(source, R.id.rootEnterAddress, "field 'rootEnterAddress'", LinearLayout.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'etAddress2'", EditText.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.etTown, "field 'etTown'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCode, "field 'etPostCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'etCountry' and method 'onCountryFieldClicked'");
    target.etCountry = Utils.castView(view, R.id.etCountry, "field 'etCountry'", EditText.class);
    etCountryView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onCountryFieldClicked once. The anonymous listener also
    // captures target, so this view holds the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryFieldClicked();
      }
    });
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    // The field and id names differ: etEmail is looked up under R.id.etEmailUserProfile, so
    // renaming either side must keep this pairing.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailUserProfile, "field 'etEmail'", EditText.class);
    target.cbMarketingAgree = Utils.findRequiredViewAsType(source, R.id.cbMarketingAgree, "field 'cbMarketingAgree'", CheckBox.class);
    target.etChoosePassword = Utils.findRequiredViewAsType(source, R.id.etChoosePassword, "field 'etChoosePassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvAccountProfileInfo = Utils.findRequiredViewAsType(source, R.id.tvAccountProfileInfo, "field 'tvAccountProfileInfo'", TextView.class);
    target.tvPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tvPasswordLabel, "field 'tvPasswordLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile' and method 'onUpdateProfile'");
    target.btnUpdateProfile = Utils.castView(view, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", Button.class);
    btnUpdateProfileView = view;
    // The same debouncing applies to the update button, so a double tap gives one onUpdateProfile
    // call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfile();
      }
    });
    target.dateOfBirthRoot = Utils.findRequiredView(source, R.id.dateOfBirthRoot, "field 'dateOfBirthRoot'");
    target.tvMarketingAgree = Utils.findRequiredViewAsType(source, R.id.tvMarketingAgree, "field 'tvMarketingAgree'", TextView.class);
    target.llAddressInputMethodHeaderRoot = Utils.findRequiredViewAsType(source, R.id.llAddressInputMethodHeaderRoot, "field 'llAddressInputMethodHeaderRoot'", LinearLayout.class);
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.llTermsAndConditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.cbTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.cbTermsAndConditions, "field 'cbTermsAndConditions'", CheckBox.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", TextView.class);
  }

  /**
   * Call when the fragment's views go away; afterwards all bound fields are null, so fragment code
   * touching them must run only while bound or check first.
   */
  @Override
  public void unbind() {
    EditMemberProfileFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referencing the fragment and any
    // later unbind is rejected above.
    this.target = null;

    target.toolbarForDialog = null;
    target.llReferRoot = null;
    target.tvReferHeader = null;
    target.tvReferInfo = null;
    target.etReferCode = null;
    target.divRefer = null;
    target.tvDefaultBillingDetailsHeader = null;
    target.tvContactInformationHeader = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.btnAddressFinder = null;
    target.btnEnterAddress = null;
    target.rootAddressFinder = null;
    target.etAddressFinderPostcode = null;
    target.btnAddressFinderSearch = null;
    target.rootEnterAddress = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etTown = null;
    target.etPostCode = null;
    target.etCountry = null;
    target.ivArrowDown = null;
    target.etTelephone = null;
    target.etEmail = null;
    target.cbMarketingAgree = null;
    target.etChoosePassword = null;
    target.etConfirmPassword = null;
    target.tvAccountProfileInfo = null;
    target.tvPasswordLabel = null;
    target.btnUpdateProfile = null;
    target.dateOfBirthRoot = null;
    target.tvMarketingAgree = null;
    target.llAddressInputMethodHeaderRoot = null;
    target.llTermsAndConditions = null;
    target.cbTermsAndConditions = null;
    target.tvTermsAndConditions = null;

    // Removing the listeners drops each view's reference to the anonymous class holding target.
    // Views that outlive the binding then no longer keep the fragment reachable, and the stored
    // views are released right after.
    etCountryView.setOnClickListener(null);
    etCountryView = null;
    btnUpdateProfileView.setOnClickListener(null);
    btnUpdateProfileView = null;
  }
}
