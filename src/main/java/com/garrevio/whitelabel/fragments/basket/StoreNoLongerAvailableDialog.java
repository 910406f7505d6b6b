/*
 * Shows a dialog with header and body text supplied by the caller and two buttons. Each button
 * dismisses the dialog and then notifies the optional Callbacks. getInstance stores the texts and
 * callbacks directly in fields, and the fragment is retained across configuration changes. The
 * text views are filled in onViewCreated after binding.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;

public class StoreNoLongerAvailableDialog extends DialogFragment {

    private String mHeaderText;
    private String mContentText;
    private Callbacks mCallbacks;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Nothing is put into the fragment arguments, so these values live only as long as this
     * fragment instance.
     */
    public static StoreNoLongerAvailableDialog getInstance(String headerText, String contentText, Callbacks callbacks) {
        StoreNoLongerAvailableDialog dialog = new StoreNoLongerAvailableDialog();
        dialog.mHeaderText = headerText;
        dialog.mContentText = contentText;
        dialog.mCallbacks = callbacks;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mHeaderText, mContentText and mCallbacks when the activity
        // is recreated for a configuration change.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_no_longer_available_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before setText, because tvHeader and tvContent are null until then.
        ButterKnife.bind(this, view);

        tvHeader.setText(mHeaderText);
        tvContent.setText(mContentText);
    }

    @OnClick(R.id.btnNewSearch)
    public void onNewSearchClicked() {
        // dismiss runs before the callback. If mCallbacks is null, the button only closes the
        // dialog.
        dismiss();

        if (mCallbacks != null) {
            mCallbacks.onNewSearchClicked();
        }
    }

    @OnClick(R.id.btnUseCollection)
    public void onUseCollectionClicked() {
        dismiss();

        if (mCallbacks != null) {
            mCallbacks.onUseCollectionClicked();
        }
    }

    public interface Callbacks {
        void onNewSearchClicked();
        void onUseCollectionClicked();
    }
}
