/*
 * Shows a dialog that lists refund reasons for one order-note item as rows in a RecyclerView and
 * reports the reason the driver picks. getInstance writes the item, its pending refund state and
 * the callback target straight into fields rather than a Bundle, so they exist only on that
 * instance; setRetainInstance keeps them across configuration changes, and onCreate closes a copy
 * recreated without them. onCreateDialog binds the layout, injects dependencies and fills the
 * adapter from getButtons. A tap returns through onRefundStateSelected, which closes the dialog
 * and then forwards the choice.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrderNotesItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RefundOptionsDialog extends DialogFragment implements RefundOptionsRVAdapter.Controller {


    /**
     * The state passed on is null when the driver taps Cancel.
     */
    public interface Callbacks {
        void onRefundStateSelected(DriverNoteRefundState refundState, DriverOrderNotesItem orderItem);
    }

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;

    @BindView(R.id.tvRefundOptionsTitle)
    TextView tvRefundOptionsTitle;
    @BindView(R.id.tvRefundOptionsMessage)
    TextView tvRefundOptionsMessage;
    @BindView(R.id.rvRefundOptions)
    RecyclerView rvRefundOptions;

    private DriverOrderNotesItem driverOrderNotesItem;
    /**
     * The state already set on the item, or null if none; its own reason is left off the list, and
     * a non-null value adds the clear option.
     */
    private DriverNoteRefundState pendingRefundState;
    private RefundOptionsRVAdapter adapter;
    private Callbacks mCallbacks;


    /**
     * Nothing goes into fragment arguments, so a copy restored from saved state has a null item
     * and no callback.
     */
    public static RefundOptionsDialog getInstance(DriverOrderNotesItem orderNotesItem, DriverNoteRefundState pendingRefundState, Callbacks mCallbacks){
        RefundOptionsDialog dialog = new RefundOptionsDialog();
        dialog.mCallbacks = mCallbacks;
        dialog.driverOrderNotesItem = orderNotesItem;
        dialog.pendingRefundState = pendingRefundState;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance and its fields through configuration changes, which the field-only
        // setup in getInstance depends on.
        setRetainInstance(true);
        if (driverOrderNotesItem == null) { // restored by the system after the process was killed: its order item is gone
            // Turning off showsDialog before dismissing keeps a dialog from being built, since
            // onCreateDialog would dereference the missing item.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.driver_order_notes_refund_options_dialog, null);
        ButterKnife.bind(this, contentView);
        // Injection has to run before getButtons at the adapter step, because getButtons reads
        // styleConstants.
        DI.getAppComponent().inject(this);
        tvRefundOptionsTitle.setText(R.string.driver_app_order_line_choose_option_title);
        tvRefundOptionsMessage.setText(getString(R.string.driver_app_order_line_choose_option_message, driverOrderNotesItem.getName().toString()));

        adapter = new RefundOptionsRVAdapter(getButtons(), this);
        rvRefundOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRefundOptions.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvRefundOptions.setAdapter(adapter);

        builder.setView(contentView);

        return builder.create();
    }


    /**
     * Order is fixed: conditional reasons, then clear, then Cancel. Example: pending MISSING on an
     * age-restricted item that is not a substitute gives NO_PROOF_OF_AGE, DAMAGED_NOT_RETURNED,
     * DAMAGED_RETURNED, WRONG_PRODUCT, POOR_QUALITY, clear and Cancel, seven rows in all. With
     * nothing pending on a plain item there are six rows: five reasons and Cancel.
     */
    public List<RefundOptionButton> getButtons(){
        List<RefundOptionButton> result = new ArrayList<>();

        int baseColor = styleConstants.COLOR_BASE_LIGHTER.get();
        // Reason rows use red. The clear and Cancel rows use the lighter base colour.
        int highlightColor = Color.RED;

        // Offered only for age-restricted items.
        if(pendingRefundState != DriverNoteRefundState.NO_PROOF_OF_AGE && driverOrderNotesItem.hasAgeRestriction()) {
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_no_proof_of_age),
                    highlightColor,
                    DriverNoteRefundState.NO_PROOF_OF_AGE));
        }

        if(pendingRefundState != DriverNoteRefundState.MISSING) {
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_missing),
                    highlightColor,
                    DriverNoteRefundState.MISSING));
        }

        if(pendingRefundState != DriverNoteRefundState.DAMAGED_NOT_RETURNED){
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_damaged_not_returned),
                    highlightColor,
                    DriverNoteRefundState.DAMAGED_NOT_RETURNED));
        }

        if(pendingRefundState != DriverNoteRefundState.DAMAGED_RETURNED){
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_damaged_returned),
                    highlightColor,
                    DriverNoteRefundState.DAMAGED_RETURNED));
        }

        // Offered only when the item is a substitute.
        if(pendingRefundState != DriverNoteRefundState.SUBSTITUTE_REJECTED && driverOrderNotesItem.isSubstitute()){
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_substitute_rejected),
                    highlightColor,
                    DriverNoteRefundState.SUBSTITUTE_REJECTED));
        }

        if(pendingRefundState != DriverNoteRefundState.WRONG_PRODUCT) {
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_wrong_product),
                    highlightColor,
                    DriverNoteRefundState.WRONG_PRODUCT));
        }

        if(pendingRefundState != DriverNoteRefundState.POOR_QUALITY) {
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_reason_poor_quality),
                    highlightColor,
                    DriverNoteRefundState.POOR_QUALITY));
        }

        // Clearing makes sense only when a state is pending, so a null pending state hides this
        // row.
        if(pendingRefundState != null) {
            result.add(new RefundOptionButton(
                    getString(R.string.driver_app_return_clear_refund_request),
                    baseColor,
                    DriverNoteRefundState.CLEAR_REFUND_REQUEST));
        }

        // Cancel is always present and always last. Its null state is what the callback receives.
        result.add(new RefundOptionButton(
                getString(R.string.cancel),
                baseColor,
                null));

        return result;
    }

    @Override
    public void onRefundStateSelected(DriverNoteRefundState state) {
        // Dismisses before forwarding. With no callback set, for example on a restored copy, a tap
        // only closes the dialog.
        dismiss();
        if(mCallbacks != null){
            mCallbacks.onRefundStateSelected(state, driverOrderNotesItem);
        }
    }
}
