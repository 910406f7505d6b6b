/*
 * Shows a form for adding or editing a member delivery address and submits it through the
 * update-user-address use case. prepareBundle builds the arguments that onCreate reads back into
 * the mode flag and the optional address. onViewCreated binds the views, sets labels and hints,
 * locks the postcode when the address already has one, and fills the fields from that address.
 * Saving validates the required fields and tints any empty ones, then sends a request while a
 * progress entry is shown. On success it calls onBackPressed; otherwise it shows an error dialog.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UpdateAddressFragment extends FragmentBase {
    @BindView(R.id.etAddressLine1)
    EditTextSimple etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditTextSimple etAddressLine2;
    @BindView(R.id.etTown)
    EditTextSimple etTown;
    @BindView(uk.co.hungrrr.villatoscana.R.id.etPostcode)
    EditTextSimple etPostcode;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * These keys are shared by prepareBundle and onCreate; changing only one side loses the
     * argument.
     */
    private static final String TAG_ADDRESS = "TAG_ADDRESS";
    private static final String TAG_IS_ADD = "TAG_IS_ADD";
    private boolean isAddMode;
    private EditText[] editTexts;
    /**
     * Taken from the first field before any tinting and reused to restore every field once it is
     * filled.
     */
    private Drawable editTextNormalBackground;
    @Nullable
    private MemberDeliveryAddress memberDeliveryAddress;
    @Inject
    MemberDeliveryAddressesCache addressesCache;
    @Inject
    StyleConstants styleConstants;
    @Inject
    Picasso picasso;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    AppStyle appStyle;
    @Inject
    ProgressStack progressStack;
    @Inject
    UCBasketSetAddress ucBasketSetAddress;
    @Inject
    UCUpdateUserAddress ucUpdateUserAddress;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    Analytics analytics;
    @Inject
    MemberDeliveryAddressesCache memberDeliveryAddressesCache;

    /**
     * A null address is stored as is; onCreate then reads back null and the form starts empty.
     */
    public static Bundle prepareBundle(int tabIndex, @Nullable MemberDeliveryAddress memberDeliveryAddress, boolean isAdd) {
        final Bundle args = createBaseArgs(tabIndex);
        args.putParcelable(TAG_ADDRESS, memberDeliveryAddress);
        args.putBoolean(TAG_IS_ADD, isAdd);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
        final Bundle args = getArguments();
        // Falls back to add mode when the flag is missing. getArguments is dereferenced without a
        // check, so the fragment needs arguments such as those built by prepareBundle.
        isAddMode = args.getBoolean(TAG_IS_ADD, true);
        memberDeliveryAddress = args.getParcelable(TAG_ADDRESS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.update_address_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding has to happen first, because every following step uses the bound views.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);
        setToolbarTitle(getTabIndex(), isAddMode ? "Add Address" : "Update Address");
        btnSave.setText(isAddMode ? "Save" : "Update");
        etAddressLine1.setHint(getString(R.string.update_address_fragment_address_line_1), true);
        etAddressLine2.setHint(getString(R.string.update_address_fragment_address_line_2), true);
        etTown.setHint(getString(R.string.update_address_fragment_town), true);
        editTexts = new EditText[]{etAddressLine1, etAddressLine2, etTown, etPostcode};
        editTextNormalBackground = etAddressLine1.getBackground();
        // Chooses among three regional postcode hint strings; businessProfile decides which one
        // applies.
        final int postcodeResID = businessProfile.getResID(R.string.user_details_fragment_hint_post_code_UK,
                R.string.user_details_fragment_hint_post_code_CA, R.string.user_details_fragment_hint_post_code_US);
        etPostcode.setHint(getString(postcodeResID), true);
        etPostcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // An existing address with a non-empty postcode locks the postcode field, so an update can
        // change only the other lines; a new or postcode-less address leaves it editable.
        if (memberDeliveryAddress != null && memberDeliveryAddress.postcode != null && !memberDeliveryAddress.postcode.isEmpty())
            etPostcode.setEnabled(false);
        else
            etPostcode.setEnabled(true);
        new KeyboardHider(getContext()).setupKeyboardHidingFor(editTexts);
        analytics.screenHit("Update Address Fragment");
        btnSave.setOnClickListener(v -> onSaveClicked());
        // Runs after setEnabled; setText still works on a disabled field, so a locked postcode
        // keeps showing its value.
        bindAddressFields();
    }

    private void bindAddressFields() {
        if (memberDeliveryAddress != null) {
            setTextChecked(etAddressLine1, memberDeliveryAddress.address1);
            setTextChecked(etAddressLine2, memberDeliveryAddress.address2);
            setTextChecked(etTown, memberDeliveryAddress.city);
            setTextChecked(etPostcode, memberDeliveryAddress.postcode);
        }
    }

    private void setTextChecked(EditText editText, String text) {
        // Skipping null or empty values leaves the field untouched, so its hint stays visible.
        if (text != null && !text.isEmpty())
            editText.setText(text);
    }

    private void onSaveClicked() {
        final String addressLine1 = etAddressLine1.getText().toString();
        final String addressLine2 = etAddressLine2.getText().toString();
        final String town = etTown.getText().toString();
        final String postcode = etPostcode.getText().toString();
        if (checkFields()) {
            final UCUpdateUserAddress.Request request = new UCUpdateUserAddress.Request();
            // An id of -1 marks an address without a server id, so addressId keeps the Request's
            // own default. For example, an address with id 42 sends 42, while one with -1 sends
            // whatever the Request constructor set.
            if (memberDeliveryAddress != null && memberDeliveryAddress.id != -1)
                request.addressId = memberDeliveryAddress.id;
            request.address1 = addressLine1;
            request.address2 = addressLine2;
            request.city = town;
            request.postcode = postcode;
            // This tag must match the remove calls in both callbacks below. Both the result and
            // the error path remove it first, so the progress entry is cleared whether the request
            // succeeds, fails or errors.
            progressStack.add(R.string.update_address_fragment_update_progress, "updateUserAddress");
            ucUpdateUserAddress.requestAsync(request).subscribe(success -> {
                progressStack.remove("updateUserAddress");
                if (success) {
                    onBackPressed();
                } else {
                    showInfoDialog(R.string.update_address_fragment_update_error_dialog_title, R.string.update_address_fragment_update_error_dialog_body);
                }
            }, true, () -> {
                progressStack.remove("updateUserAddress");
                showInfoDialog(R.string.update_address_fragment_update_error_dialog_title, R.string.update_address_fragment_update_error_dialog_body);
            });
        } else
            showInfoDialog(R.string.update_address_fragment_missing_field_dialog_title, R.string.update_address_fragment_missing_field_dialog_body);
    }

    private boolean checkFields() {
        boolean fieldsGood = true;
        // Every field is checked without stopping at the first empty one, so all missing fields
        // are tinted at once. For example, with the town empty and the postcode filled, the town
        // turns red, the postcode gets its normal background back, and the result is false.
        for (EditText editText : editTexts) {
            // Address line 2 is optional
            if (editText != etAddressLine2) {
                // Only length 0 counts as missing, so a field holding just spaces passes.
                if (editText.length() == 0) {
                    setEditTextBackground(editText, false);
                    fieldsGood = false;
                } else
                    setEditTextBackground(editText, true);
            }
        }
        return fieldsGood;
    }

    private void setEditTextBackground(EditText editText, boolean isNormal) {
        if (isNormal) {
            editText.setBackground(editTextNormalBackground);
        } else {
            // An alpha of 120 out of 255 lays a translucent red over the field. A field filled in
            // later gets the same shared original drawable back, not a copy.
            editText.setBackgroundColor(Color.argb(120, 200, 50, 50));
        }
    }
}
