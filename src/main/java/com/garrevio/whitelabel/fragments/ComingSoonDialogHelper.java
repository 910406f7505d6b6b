package com.garrevio.whitelabel.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

import rx.functions.Action1;

public class ComingSoonDialogHelper {

    /**
     * Shows the dialog and returns it; action gets the raw entered text, and content, when null,
     * keeps the layout's own text.
     */
    public static MaterialDialog showDialog(Context context,
                                            @Nullable String content,
                                            @Nullable Action1<String> action)
    {
        LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.coming_soon_dialog, null);
        TextView tv = v.findViewById(R.id.tvContent);
        EditText et = v.findViewById(R.id.etEmailAddress);

        if (content!=null) {
            tv.setText(content);
        }

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.customView(v, true)
                .title(R.string.start_new_stores_capture_title)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                })
                .positiveText(R.string.start_new_stores_capture_send)
                .onPositive((dialog, which) -> {
                    String userInput = et.getText().toString();
                    // The button is only enabled for a valid address, but empty input or a missing
                    // action still sends nothing.
                    if (action != null && !userInput.isEmpty()) {
                        action.call(userInput);
                    }
                })
                .autoDismiss(false);

        MaterialDialog dialog = builder.show();
        // The text watcher only runs on later edits, so the starting state is set here; the button
        // can only be reached once the dialog is built.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        // Add an event listener to the EditText field so that the 'positive' action
        // is only enabled while the entered text is a valid email address
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing needs to be executed - Interface requires it but you just leave it blank
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing needs to be executed - Interface requires it but you just leave it blank
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isValidEmail(s.toString()))
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                else
                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            }
        });

        return dialog;
    }

    /**
     * Returns false for null or empty input.
     * @param target to validate
     * @return true if it is an email address
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
}
