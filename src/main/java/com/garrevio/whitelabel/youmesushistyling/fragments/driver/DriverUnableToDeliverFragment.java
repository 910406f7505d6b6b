/*
 * Lets a driver mark one order as undelivered. The order id arrives in the fragment arguments, and
 * onCreate looks it up in the injected order cache. onViewCreated binds the views, sets up the
 * toolbar on tab 0 and fills a spinner with the fixed list of reasons; picking a reason swaps the
 * explanation field's hint for that reason's note text. Tapping the button checks whether the
 * reason needs a note, asks for confirmation, and only on the positive button sends the status
 * update, whose completion callback notifies the order list fragment. Injection must run in
 * onCreate before the cache lookup.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.List;

import javax.inject.Inject;

public class DriverUnableToDeliverFragment extends YMSFragmentBase implements View.OnClickListener {


    /**
     * Bundle key for the order id, written by prepareBundle and read back in onCreate.
     */
    public static final String TAG_ORDER_ID = "orderID";

    @Inject DriverOrdersCache driverOrdersCache;
    @Inject UserDetailsCache userDetails;
    @Inject ProgressStack progressStack;
    @Inject UCUpdateDriverOrder updateDriverOrder;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.spinner) AppCompatSpinner spinner;
    @BindView(R.id.etUnableToDeliverExplanation) EditText etUnableToDeliverExplanation;
    @BindView(R.id.btnUnableToDeliver) Button btnUnableToDeliver;

    /**
     * Order looked up from the cache in onCreate; it is set to null when the fragment was created
     * without arguments.
     */
    private DriverOrder mDriverOrder;
    private ActionBar actionBar;

    @Override public boolean hasDriverToolbar() {
        return true;
    }

    /**
     * Refers to the shared static list in DriverUtils, so spinner positions follow that list's
     * order.
     */
    private List<DriverUtils.UnableToDeliverEntry> spinnerData;
    private ArrayAdapter<DriverUtils.UnableToDeliverEntry> mAdapter;

    /**
     * Treats the toolbar up arrow as a back press, and returns true for every item, so this
     * fragment consumes every menu selection it receives.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home :
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Builds the arguments through prepareBundle so that both the tab index and the order id are
     * present; for example getInstance(0, 42) gives a fragment with its own toolbar titled "#42".
     */
    public static DriverUnableToDeliverFragment getInstance (int tabIndex, int orderId) {
        DriverUnableToDeliverFragment fragment = new DriverUnableToDeliverFragment();
        Bundle args = prepareBundle(tabIndex, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts from the base arguments that carry the tab index and adds the order id to them.
     */
    public static Bundle prepareBundle (int tabIndex, int orderId) {
        Bundle args = YMSFragmentBase.createBaseArgs(tabIndex);
        args.putInt(TAG_ORDER_ID, orderId);
        return args;
    }

    @Override public void onCreate (@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookup below, because driverOrdersCache is only set by injection.
        DI.getAppComponent().inject(this);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, so the cache is then asked for order 0.
            int orderId = args.getInt(TAG_ORDER_ID);
            mDriverOrder = driverOrdersCache.getDriverOrderById(orderId);
        } else {
            mDriverOrder = null;
        }
    }

    @Override public View onCreateView (final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_unable_to_deliver, container, false);
    }

    @Override
    public void onViewCreated (final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

        // Only tab index 0 shows its own toolbar and installs it as the activity's action bar;
        // every other tab hides the toolbar together with its divider.
        if (getTabIndex() == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getYMSActivityBase().setSupportActionBar(toolbar);
            actionBar = getYMSActivityBase().getSupportActionBar();
            // The title is "#" plus the id, so id 42 gives "#42"; an id of 0 or less leaves the
            // title empty.
            String orderId = "";
            if (mDriverOrder.id > 0) {
                 orderId = "#" + mDriverOrder.id;
            }
            actionBar.setTitle(orderId);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        spinnerData = DriverUtils.unableToDeliverEntries;
        mAdapter = new ArrayAdapter<DriverUtils.UnableToDeliverEntry>(getContext(), R.layout.yms_driver_spinner_item, spinnerData);
        mAdapter.setDropDownViewResource(R.layout.yms_driver_spinner_dropdown_item);
        // The listener is attached before the adapter, so the selection the spinner reports once
        // the adapter is set also updates the hint.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected (final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Reads the selected item from the spinner instead of using position i; the null
                // check covers a spinner with no selection.
                DriverUtils.UnableToDeliverEntry entry = (DriverUtils.UnableToDeliverEntry) spinner.getSelectedItem();
                if (entry != null) {
                    etUnableToDeliverExplanation.setHint(getString(entry.noteTextResID));
                }
            }

            @Override public void onNothingSelected (final AdapterView<?> adapterView) {

            }
        });
        spinner.setAdapter(mAdapter);
        // Multiplies an opaque ARGB colour onto the button's existing background drawable, which
        // tints that background instead of replacing it.
        btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
        btnUnableToDeliver.setOnClickListener(this);
    }

    @Override public void onClick (final View view) {
        if (view.getId() == R.id.btnUnableToDeliver) {
            final DriverUtils.UnableToDeliverEntry entry = (DriverUtils.UnableToDeliverEntry) spinner.getSelectedItem();
            if (entry != null) {
                // The text is captured here, so anything typed after the confirmation dialog opens
                // is not sent.
                final String noteAttached = etUnableToDeliverExplanation.getText().toString();
                // A note is demanded only for reasons flagged noteRequired. "Customer was not at
                // location" passes with an empty field, while "Unable to reach location" with an
                // empty field falls through to the error dialog. The check uses isEmpty, so a note
                // of only spaces counts as present.
                if (!entry.noteRequired || entry.noteRequired && !noteAttached.isEmpty()) {
                    // Nothing is sent until the positive button is pressed; the negative button
                    // only closes the dialog.
                    showInfoDialogWithTwoButtons(R.string.driver_undelivered_confirmation_header, R.string.driver_undelivered_confirmation_content, "Undelivered", "Cancel", new MaterialDialog.ButtonCallback() {
                        @Override public void onPositive (final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            processUnableToDeliverRequest(entry, noteAttached);
                        }

                        @Override public void onNegative (final MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    });
                } else {
                    showDialog(getString(R.string.driver_notes_required_error_header), getString(R.string.driver_notes_required_error_content), null);
                }
            }
        }
    }

    private void processUnableToDeliverRequest (final DriverUtils.UnableToDeliverEntry entry, final String noteAttached) {
        // Sends the status "unableToDeliver" with the reason's key rather than its display text,
        // along with the note. The lambda runs when the request completes and passes a UI event to
        // the order list fragment.
        mDriverOrderUpdatePresenter.sendUpdateOrderStatusRequest(mDriverOrder.id, "unableToDeliver", entry.key, noteAttached, () -> {
            performUiEventToHistoryFrag(DriverOrderListFragment.class);
        });
    }
}
