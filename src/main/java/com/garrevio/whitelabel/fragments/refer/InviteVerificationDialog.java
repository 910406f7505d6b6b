/*
 * Shows a modal dialog that asks the user to type a verification code under a header and body text
 * given by the caller, and passes each button press to a caller-supplied Callbacks object before
 * closing. getInstance stores the texts and the callbacks on instance fields. onCreateDialog
 * inflates the layout, binds the views with Butter Knife, runs dependency injection and fills in
 * the texts. A text watcher keeps the submit button disabled until the field holds at least
 * MIN_CHAR characters. Each button handler calls its callback first and then dismisses the dialog.
 */
package com.garrevio.whitelabel.fragments.refer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class InviteVerificationDialog extends DialogFragment {

    /**
     * Shortest code that enables submit: with 6, "ABC12" leaves the button disabled and "ABC123"
     * enables it.
     */
    private static final int MIN_CHAR = 6;

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.btnResendCode)
    TextView btnResendCode;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @Inject
    BusinessProfile businessProfile;

    /**
     * Set only by getInstance and not saved in fragment arguments, so these fields last across
     * configuration changes only because onCreate retains the instance.
     */
    private String mHeader;
    private String mContent;
    private Callbacks mCallbacks;

    public InviteVerificationDialog() {
        //empty constructor
    }

    /**
     * The callbacks must not be null, because all three click handlers call them without a check.
     */
    public static InviteVerificationDialog getInstance(@NonNull String header, @NonNull String content, Callbacks callbacks) {
        InviteVerificationDialog inviteVerificationDialog = new InviteVerificationDialog();
        inviteVerificationDialog.mHeader = header;
        inviteVerificationDialog.mContent = content;
        inviteVerificationDialog.mCallbacks = callbacks;
        return inviteVerificationDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes so the header, content and callbacks
        // from getInstance survive. Without it, a recreated fragment comes back through the empty
        // constructor with all three fields null.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the view is handed to the AlertDialog builder rather
        // than attached to a container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.invite_verification_dialog, null);
        // Binding has to come before the text setup below, since the view fields stay null until
        // bound; injection then fills businessProfile.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        //set header and content
        tvHeader.setText(mHeader);
        tvContent.setText(mContent);
        etVerificationCode.setHint(R.string.refer_a_friend_submit_code_text_field_placeholder);
        //set all caps
        etVerificationCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        //disable submit code button at first
        btnSubmit.setEnabled(false);

        //enable and disable as necessary while user is typing
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Only the length matters: after typing "abc123" the field holds "ABC123", which
                // is 6 characters and enables submit. Deleting one character disables it again.
                if (input != null && !input.isEmpty() && input.length() >= MIN_CHAR) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        // Hands over the code as it appears in the field, then closes; the callback runs before
        // dismiss.
        mCallbacks.onSubmit(etVerificationCode.getText().toString());
        dismiss();
    }

    @OnClick(R.id.btnResendCode)
    public void onResendCode() {
        mCallbacks.onResendCode();
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        mCallbacks.onCancel();
        dismiss();
    }

    /**
     * This dialog itself calls only onSubmit, onResendCode and onCancel.
     */
    public interface Callbacks {
        void onSubmit(String code);
        void onVerificationSuccessful(String phone);
        void onVerificationFailed();
        void onResendCode();
        void onCancel();
    }

}
