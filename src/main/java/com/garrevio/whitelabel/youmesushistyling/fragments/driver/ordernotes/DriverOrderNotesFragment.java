/*
 * Shows a driver screen for one delivery order, where the driver either edits the order-level note
 * or reviews the order's lines and marks refunds on them. Two toggle buttons switch between the
 * two views, and the chosen mode is saved in driverOrderNotesCache. The order is looked up in
 * driverOrdersCache by the id in the arguments. Each line that has not been replaced becomes a
 * styled row, combining the order's saved state with the pending refund states and quantity
 * updates held in driverOrderNotesCache. Tapping a row runs checks, opens a refund-options dialog
 * and writes the choice back to the cache, after which the rows and footer buttons are rebuilt.
 * Submitting sends the note and pending refunds through mDriverOrderUpdatePresenter, then moves to
 * order details or onward through the age-proof steps driven by ageProofCache, which finally marks
 * the order processed.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SpannableText;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails.DriverOrderDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist.DriverOrderListFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.quantityupdate.QuantityUpdateFragment;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNote;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrderNotesItem;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrderNotesItemEditState;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.OrderItemPickerState;
import com.garrevio.whitelabel.youmesushistyling.models.OrderedItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is the Controller of its own list adapter, so row taps come back through
 * onItemClicked.
 */
public class DriverOrderNotesFragment extends YMSFragmentBase implements RVAdapterOrderItemNotes.Controller {
    /**
     * Argument keys read back in onCreate: the order id selects the order from driverOrdersCache,
     * and the flag decides where a successful submit navigates.
     */
    public static final String TAG_ORDER_ID = "orderID";
    public static final String TAG_AGE_PROOF_WORKFLOW = "ageProofWorkflow";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarDivider)
    View toolbarDivider;

    @BindView(R.id.btnOrderNote)
    GrayToggleButton btnOrderNote;
    @BindView(R.id.btnOrderItems)
    GrayToggleButton btnOrderItems;
    @BindView(R.id.etOrderNotes)
    EditText etOrderNotes;
    @BindView(R.id.rvOrderItems)
    RecyclerView rvOrderItems;
    @BindView(R.id.btnSelectAgeRestricted)
    Button btnSelectAgeRestricted;
    @BindView(R.id.btnUpdateOrder)
    Button btnUpdateOrder;

    @Inject
    AgeProofCache ageProofCache;

    @Inject
    DriverAppSettingsCache driverAppSettingsCache;
    @Inject
    DriverOrderNotesCache driverOrderNotesCache;
    @Inject
    UCUpdateDriverOrder updateDriverOrder;
    @Inject
    ProgressStack progressStack;

    @Inject
    DriverOrdersCache driverOrdersCache;

    @Inject
    UserDetailsCache userDetails;

    /**
     * Created in setupRecyclerView during onViewCreated, so methods that read it, such as
     * selectAllAgeRestrictedItems and invalidateConfirmButtons, need the view to exist first.
     */
    private RVAdapterOrderItemNotes rvAdapter;
    /**
     * Set in onCreate from the cached orders and replaced after a successful submit in the
     * age-proof workflow. onViewCreated and every row build dereference it, so the arguments are
     * expected to carry the id of an order present in driverOrdersCache.
     */
    private DriverOrder mDriverOrder;
    /**
     * When true, a successful submit goes on to the age-proof ID or cash-collection screens
     * instead of order details; the flag is also forwarded to QuantityUpdateFragment.
     */
    private boolean ageProofWorkflow;

    /**
     * The two-argument form always passes false for the age-proof workflow flag.
     */
    public static Bundle prepareBundle(int tabIndex, int orderId) {
        return prepareBundle(tabIndex, orderId, false);
    }

    /**
     * Adds the order id and workflow flag to the base arguments from createBaseArgs, under the
     * same keys that onCreate reads.
     */
    public static Bundle prepareBundle(int tabIndex, int orderId, boolean ageProofWorkflow) {
        Bundle bundle = createBaseArgs(tabIndex);
        bundle.putInt(TAG_ORDER_ID, orderId);
        bundle.putBoolean(TAG_AGE_PROOF_WORKFLOW, ageProofWorkflow);
        return bundle;
    }

    /**
     * Always creates a fragment outside the age-proof workflow, because it uses the two-argument
     * prepareBundle.
     */
    public static DriverOrderNotesFragment getInstance(int tabIndex, int orderId) {
        DriverOrderNotesFragment driverOrderNotesFragment = new DriverOrderNotesFragment();
        driverOrderNotesFragment.setArguments(prepareBundle(tabIndex, orderId));
        return driverOrderNotesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the lookup below, because driverOrdersCache is one of the
        // injected fields.
        DI.getAppComponent().inject(this);
        setHasOptionsMenu(true);
        // With no arguments, mDriverOrder stays null and ageProofWorkflow keeps its default of
        // false.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final int orderID = bundle.getInt(TAG_ORDER_ID);
            mDriverOrder = driverOrdersCache.getDriverOrderById(orderID);
            ageProofWorkflow = bundle.getBoolean(TAG_AGE_PROOF_WORKFLOW, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item triggers back navigation, but the method returns true for every
        // item, so every option selection is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_order_notes, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must run before any bound view field below is touched.
        ButterKnife.bind(this, view);

        //TOOLBAR:
        if(getTabIndex() == 0) {
            // Only on tab 0 does the toolbar become the activity's support action bar; on any
            // other tab the toolbar and its divider are removed from the layout.
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);

            getYMSActivityBase().setSupportActionBar(toolbar);
            final ActionBar actionBar = getYMSActivityBase().getSupportActionBar();
            // A title appears only when the order id is positive, and it pads the business order
            // number to five digits, so businessOrderId 42 gives "#00042"; otherwise the title is
            // empty.
            String title = mDriverOrder.id > 0 ? "#"+String.format("%05d" , mDriverOrder.businessOrderId) : "";
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }else{
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        btnOrderNote.setText(R.string.driver_app_notes_selection_main_order_notes_button);
        btnOrderItems.setText(R.string.driver_app_notes_selection_main_order_items_button);

        // Both toggles go through setOrderNotesMode, which also stores the chosen mode.
        btnOrderNote.setOnClickListener(v -> setOrderNotesMode(ScreenMode.ORDER_NOTE));
        btnOrderItems.setOnClickListener(v -> setOrderNotesMode(ScreenMode.ORDER_ITEMS));

        // Restores the mode last saved in driverOrderNotesCache, so coming back to this screen
        // shows the same view as before.
        setOrderNotesMode(driverOrderNotesCache.getLastScreenMode());

        etOrderNotes.setHint(R.string.driver_app_notes_selection_main_order_notes_placeholder);


        // The listener is attached before the saved note is written into the field further down,
        // so it also receives that initial setText.
        etOrderNotes.addTextChangedListener(new DriverOrderNotesFragmentClosure(this));

        // The colors must be loaded before invalidateRecyclerView builds rows, because append
        // reads mColorDefault and mColorStrikeThrough when it sets spans, and both are 0 until
        // this runs.
        mColorDefault = ContextCompat.getColor(getContext(), R.color.defaultSummaryLine);
        mColorStrikeThrough = ContextCompat.getColor(getContext(), R.color.strikeThrough);

        btnUpdateOrder.setText(R.string.driver_app_notes_submit_button);
        // Tints the button's background drawable by multiplying a fixed color over it.
        btnUpdateOrder.getBackground().setColorFilter(0xFF36AB6F, PorterDuff.Mode.MULTIPLY);
        btnUpdateOrder.setOnClickListener(view1 -> onUpdateOrder());

        btnSelectAgeRestricted.setText(R.string.driver_app_notes_select_age_restricted_button);
        btnSelectAgeRestricted.setOnClickListener(view1 -> selectAllAgeRestrictedItems());

        // setupRecyclerView creates rvAdapter, which invalidateRecyclerView and
        // invalidateConfirmButtons both use, so it has to come first.
        setupRecyclerView(rvOrderItems);
        invalidateRecyclerView();

        // Initialise original order notes and set edit text field
         originalOrderNote = mDriverOrder.getOrderNote();
        // A missing note or missing note text leaves the field empty, which hasOrderNoteChanged
        // treats as equal to the original.
        if (originalOrderNote != null && originalOrderNote.note != null ) {
            etOrderNotes.setText(originalOrderNote.note);
        }

        // Both run after originalOrderNote is set, so the freshly loaded text compares equal and
        // the screen starts in its unchanged state.
        invalidateOrderNotesBackground();
        invalidateConfirmButtons();
    }

    /**
     * Uses the unsaved color while the field's text differs from the note loaded in onViewCreated,
     * and the editable color otherwise. It reads etOrderNotes, so it can only run after binding.
     */
    public void invalidateOrderNotesBackground() {
        if (hasOrderNoteChanged()) {
            etOrderNotes.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.driver_note_cell_unsaved));
        } else {
            etOrderNotes.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.driver_note_cell_editable));
        }
    }

    /**
     * A null original note, or null note text, counts as "". So an empty field with no saved note
     * is unchanged, typing "a" makes it changed, and deleting it again makes it unchanged.
     */
    public boolean hasOrderNoteChanged() {
        String originalOrderNoteString = ("");
        if (originalOrderNote != null && originalOrderNote.note != null)  {
            originalOrderNoteString = originalOrderNote.note;
        }
        return (!etOrderNotes.getText().toString().equals(originalOrderNoteString));

    }

    /**
     * Marks every editable age-restricted row as NO_PROOF_OF_AGE in one step, then rebuilds the
     * rows and buttons. The new pending refunds then appear, and the submit button replaces this
     * one.
     */
    public void selectAllAgeRestrictedItems() {
        List<DriverOrderNotesItem> orderedItems = rvAdapter.getOrderedItems();
        if (orderedItems != null && !orderedItems.isEmpty()) {
            for (DriverOrderNotesItem item : orderedItems) {
                // Only rows in CAN_EDIT or UNSAVED_CHANGE can still take a refund; CANNOT_EDIT
                // rows are skipped.
                boolean canItemBeRefunded = item.getEditState() == DriverOrderNotesItemEditState.CAN_EDIT || item.getEditState() == DriverOrderNotesItemEditState.UNSAVED_CHANGE;
                if (canItemBeRefunded && item.hasAgeRestriction()) {
                    // The state is keyed by the line's ordered-item id, the same key that
                    // onItemClicked and createDisplayRow use.
                    driverOrderNotesCache.addUnsavedRefundState(item.getOrderedItem().getId(), DriverNoteRefundState.NO_PROOF_OF_AGE);
                }
            }
            invalidateRecyclerView();
            invalidateConfirmButtons();
        }
    }

    /**
     * The note as saved on the order, captured in onViewCreated and used as the baseline by
     * hasOrderNoteChanged.
     */
    private DriverNote originalOrderNote;
    Handler handler = new Handler();
    Runnable textSubmitRunnable;


    /**
     * There are three outcomes. Submitting is refused with a dialog when every available item has
     * a pending refund and the cache reports no quantities left. When any refund is pending, the
     * driver must confirm first. Otherwise only the note can have changed and the request goes out
     * at once. For example, with 3 available items, 3 pending refunds and no quantities left, the
     * dialog blocks; with 2 pending refunds out of 3, the confirmation appears.
     */
    public void onUpdateOrder() {
        int availableItemsCount = mDriverOrder.getAvailableItemsCount();
        // A count of 0 skips the block, so an order with no available items falls through to the
        // confirmation or direct-send branches.
        if (availableItemsCount != 0 &&
                availableItemsCount == driverOrderNotesCache.getNoteRefundStatesSize() &&
                !driverOrderNotesCache.hasAnyItemQuantitiesLeft()) {
            // This means that all the items in the order are about to be refunded - we don't allow this!
            showInfoDialog(R.string.driver_app_order_line_cannot_refund_all_items_title, R.string.driver_app_order_line_cannot_refund_all_items_message);
        } else if (driverOrderNotesCache.getNoteRefundStatesSize() > 0) {
            DialogHelper.showInfoDialogWithTwoButtons(getContext(), getString(R.string.driver_app_notes_refund_title), getString(R.string.driver_app_notes_refund_message),
                    getString(R.string.driver_app_notes_refund_button), getString(R.string.cancel), new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Only the positive button sends; cancelling leaves the pending
                            // refunds in the cache as they were.
                            sendUpdateRefundStatesRequest();
                        }
                    });
        } else {
            sendUpdateRefundStatesRequest();
        }
    }

    /**
     * Picks one of three footer layouts. The submit button shows when the note changed or any
     * refund is pending. The select-age-restricted button shows when nothing is pending but some
     * editable row is age-restricted. Otherwise the submit button is invisible but keeps its
     * space, and the other button is gone.
     */
    public void invalidateConfirmButtons() {
        boolean hasAgeRestrictedItems = false;
        List<DriverOrderNotesItem> orderedItems = rvAdapter.getOrderedItems();
        if (orderedItems != null && !orderedItems.isEmpty()) {
            // Stops at the first editable age-restricted row, since one is enough to offer the
            // bulk action.
            for (DriverOrderNotesItem item : orderedItems) {
                boolean canItemBeRefunded = item.getEditState() == DriverOrderNotesItemEditState.CAN_EDIT || item.getEditState() == DriverOrderNotesItemEditState.UNSAVED_CHANGE;
                if (canItemBeRefunded && item.hasAgeRestriction()) {
                    hasAgeRestrictedItems = true;
                    break;
                }
            }
        }

        boolean hasOrderNotesChanged = hasOrderNoteChanged();
        if (hasOrderNotesChanged || driverOrderNotesCache.getNoteRefundStatesSize() > 0) {
            btnUpdateOrder.setVisibility(View.VISIBLE);
            btnSelectAgeRestricted.setVisibility(View.GONE);
        } else if (hasAgeRestrictedItems) {
            btnUpdateOrder.setVisibility(View.GONE);
            btnSelectAgeRestricted.setVisibility(View.VISIBLE);
        } else {
            btnUpdateOrder.setVisibility(View.INVISIBLE);
            btnSelectAgeRestricted.setVisibility(View.GONE);
        }
    }

    //region RECYCLER VIEW:
    private void setupRecyclerView(RecyclerView rv) {
        // Sets up a vertical list with dividers; the adapter gets this fragment as its Controller,
        // so taps reach onItemClicked.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(itemDecor);
        rvAdapter = new RVAdapterOrderItemNotes(getContext(), this);
        rv.setAdapter(rvAdapter);
    }

    /**
     * Rebuilds every row from the current order plus the pending state in driverOrderNotesCache,
     * then hands the full list to the adapter. Callers run it after each cache change so the rows
     * reflect the new state.
     */
    private void invalidateRecyclerView() {
        List<DriverOrderNotesItem> notes = new ArrayList<>();
        List<OrderedItem> orderedItems = mDriverOrder.getOrderedItems();
        for (int i = 0; i < orderedItems.size(); i++) {
            final OrderedItem orderedItem = orderedItems.get(i);
            // Lines replaced by a substitute are left out, and the substitute's row carries the
            // replaced line, looked up by its substitutes-line id. So item A replaced by B shows
            // as a single row for B with "[SUBSTITUTES: A]".
            if (!mDriverOrder.isSubstituted(orderedItem)) {
                final OrderedItem substitutedItem = mDriverOrder.getSubstitutedItem(orderedItem.getSubstitutesLineId());
                final DriverNote driverNote = orderedItem.getDriverNote();
                notes.add(createDisplayRow(mDriverOrder, orderedItem, substitutedItem, driverNote));
            }
        }
        rvAdapter.update(notes);
    }
    //endregion

    //region ORDER_NOTES/ORDER_ITEMS MODE:
    private void setOrderNotesMode(ScreenMode screenMode) {
        // We would like to remember what part of the screen the user was on last time he was taken here, so
        // we save screen mode as last screen mode.
        driverOrderNotesCache.setLastScreenMode(screenMode);
        // Exactly one of the note field and the item list is visible, and the two toggles always
        // end up in opposite states.
        if (screenMode == ScreenMode.ORDER_NOTE) {
            btnOrderNote.setState(true, false);
            btnOrderItems.setState(false, false);
            etOrderNotes.setVisibility(View.VISIBLE);
            rvOrderItems.setVisibility(View.GONE);
        } else {
            btnOrderNote.setState(false, false);
            btnOrderItems.setState(true, false);
            etOrderNotes.setVisibility(View.GONE);
            rvOrderItems.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region REFUND OPTIONS:
    @Override
    public void onItemClicked(@NonNull DriverOrderNotesItem driverOrderNotesItem) {

        // Checks run in order: the user's refund privilege, then the order status not being
        // "processed", then the row being editable. Only when all three pass does the
        // refund-options dialog open, given any refund state already pending for this line.
        if(userDetails.canRefundItems) {
            if ("processed".equals(mDriverOrder.status)) {
                showInfoDialog(R.string.driver_app_order_line_cannot_refund_processed_order_title, R.string.driver_app_order_line_cannot_refund_processed_order_message);
            } else if (driverOrderNotesItem.getEditState() != DriverOrderNotesItemEditState.CAN_EDIT && driverOrderNotesItem.getEditState() != DriverOrderNotesItemEditState.UNSAVED_CHANGE) {
                showInfoDialog(getString(R.string.driver_app_order_line_update_not_possible_title), getString(R.string.driver_app_order_line_update_not_possible_message, driverOrderNotesItem.getName().toString()), null);
            } else {
                int lineOrderItemID = driverOrderNotesItem.getOrderedItem().getId();
                DriverNoteRefundState currentlySelectedOption = driverOrderNotesCache.getUnsavedRefundState(lineOrderItemID);
                // The dialog reports back through onRefundStateSelected, passing the chosen state
                // and the same row.
                RefundOptionsDialog.getInstance(driverOrderNotesItem, currentlySelectedOption, this::onRefundStateSelected).show(getYMSActivityBase().getSupportFragmentManager(), RefundOptionsDialog.class.getSimpleName());
            }
        }else{
            showInfoDialog(R.string.driver_app_order_line_no_refund_privileges_title, R.string.driver_app_order_line_no_refund_privileges_message);
        }
    }

    public void onRefundStateSelected(@Nullable DriverNoteRefundState state, DriverOrderNotesItem driverOrderNotesItem) {
        // A null state means no choice came back, and nothing changes. CLEAR_REFUND_REQUEST
        // removes the pending entry; any other state is stored for the line.
        if (state != null) {
            int lineItemId = driverOrderNotesItem.getOrderedItem().getId();
            if (state == DriverNoteRefundState.CLEAR_REFUND_REQUEST) {
                driverOrderNotesCache.deleteNoteRefundState(lineItemId);
            } else {
                driverOrderNotesCache.addUnsavedRefundState(lineItemId, state);
            }
            // NO_PROOF_OF_AGE never leads to a partial refund, so any quantity update stored
            // earlier is dropped. The pending line then shows the full quantity, for example " x3"
            // for quantity 3.
            if (state == DriverNoteRefundState.NO_PROOF_OF_AGE) {
                driverOrderNotesCache.deleteQuantityUpdate(lineItemId);
            }

            // A quantity screen follows only for a real refund on a non-substitute line with more
            // than one unit. Quantity 3 opens QuantityUpdateFragment, while quantity 1, a
            // substitute, a cleared request or NO_PROOF_OF_AGE just refreshes this screen.
            boolean partialRefundPossible = state != DriverNoteRefundState.CLEAR_REFUND_REQUEST && state != DriverNoteRefundState.NO_PROOF_OF_AGE && driverOrderNotesItem.getOrderedItem().getQuantity() > 1 && !driverOrderNotesItem.getOrderedItem().isSubstitute();
            if (partialRefundPossible) {
                performUiEvent(QuantityUpdateFragment.class, QuantityUpdateFragment.prepareBundle(getTabIndex(), driverOrderNotesItem.getDriverOrder().id, driverOrderNotesItem.getOrderedItem().getId(), ageProofWorkflow));
            } else {
                invalidateRecyclerView();
                invalidateConfirmButtons();
            }
        }
    }
    //endregion

    //region CREATE SPANNABLE STRING:
    public DriverOrderNotesItem createDisplayRow(DriverOrder driverOrder, OrderedItem orderedItem, @Nullable OrderedItem substitutedItem, @Nullable DriverNote driverNote) {
        final List<SpannableText> detailsList = new ArrayList<>();

        if (substitutedItem != null) {
            // This item is currently substituting something else
            if (substitutedItem.getRefundAmount() > 0.0) {
                // The same name on both sides is taken as a line replacing itself; it shows the
                // replaced line's quantity, e.g. "[ORIGINAL QTY: 4, REFUNDED: ...]" with the
                // amount from PriceFormatter.
                if (substitutedItem.getName().equals(orderedItem.getName())) {
                    // This means that the item is substituting itself, ie. it was refunded partially
                    detailsList.add(new SpannableText("[ORIGINAL QTY: " + substitutedItem.getQuantity() + ", REFUNDED: " + PriceFormatter.format(substitutedItem.getRefundAmount()) + "]", SpannableText.Type.STANDARD_LABEL));
                } else {
                    detailsList.add(new SpannableText("[SUBSTITUTES: " + substitutedItem.getName() + ", REFUNDED: " + PriceFormatter.format(substitutedItem.getRefundAmount()) + "]", SpannableText.Type.STANDARD_LABEL));
                }
            } else {
                // With no positive refund amount on the replaced line, only its name is shown.
                detailsList.add(new SpannableText("[SUBSTITUTES: " + substitutedItem.getName() + "]", SpannableText.Type.STANDARD_LABEL));
            }

        }

        SpannableText.Type textLabelType;
        SpannableText.Type otherLabelType;
        DriverOrderNotesItemEditState editState;

        // Only AVAILABLE lines are editable. They are CAN_EDIT when the cache holds neither an
        // edited note nor a pending refund for the line, and UNSAVED_CHANGE otherwise. Every other
        // picker state gives CANNOT_EDIT, with the name, quantity and price struck through.
        if (orderedItem.getPickerState() == OrderItemPickerState.AVAILABLE) {
            textLabelType = SpannableText.Type.STANDARD_LABEL;
            otherLabelType = SpannableText.Type.STANDARD_LABEL;

            boolean noActionsRequired = driverOrderNotesCache.getEditedNote(orderedItem.getId()) == null &&
                    driverOrderNotesCache.getUnsavedRefundState(orderedItem.getId()) == null;

            editState = noActionsRequired ? DriverOrderNotesItemEditState.CAN_EDIT : DriverOrderNotesItemEditState.UNSAVED_CHANGE;
        } else if (orderedItem.getPickerState() == OrderItemPickerState.REFUNDED) {
            editState = DriverOrderNotesItemEditState.CANNOT_EDIT;
            textLabelType = SpannableText.Type.REMOVED_LABEL;
            otherLabelType = SpannableText.Type.REMOVED_LABEL;

            if (!detailsList.isEmpty()) {
                detailsList.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
            }

            // A positive refund amount is shown formatted; otherwise the line is just marked
            // removed. The RETURNED branch below follows the same pattern.
            if (orderedItem.getRefundAmount() > 0.0) {
                detailsList.add(new SpannableText("[REFUNDED: " + PriceFormatter.format(orderedItem.getRefundAmount()) + "]", SpannableText.Type.STANDARD_LABEL));
            } else {
                detailsList.add(new SpannableText("[REMOVED]", SpannableText.Type.STANDARD_LABEL));
            }
        } else if (orderedItem.getPickerState() == OrderItemPickerState.RETURNED) {
            editState = DriverOrderNotesItemEditState.CANNOT_EDIT;
            textLabelType = SpannableText.Type.REMOVED_LABEL;
            otherLabelType = SpannableText.Type.REMOVED_LABEL;

            if (!detailsList.isEmpty()) {
                detailsList.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
            }

            if (orderedItem.getRefundAmount() > 0.0) {
                detailsList.add(new SpannableText("[RETURNED: " + PriceFormatter.format(orderedItem.getRefundAmount()) + "]", SpannableText.Type.STANDARD_LABEL));
            } else {
                detailsList.add(new SpannableText("[RETURNED]", SpannableText.Type.STANDARD_LABEL));
            }
        } else {
            // Lines in any other picker state are struck through but get no status text.
            editState = DriverOrderNotesItemEditState.CANNOT_EDIT;
            textLabelType = SpannableText.Type.REMOVED_LABEL;
            otherLabelType = SpannableText.Type.REMOVED_LABEL;
        }

        final String orderItemName = orderedItem.getName();
        final String orderItemQty = getString(R.string.qty,orderedItem.getQuantity());
        // The price shown is the total for the line: pricePaid 2.50 with quantity 3 gives 7.50
        // before PriceFormatter formats it.
        final String orderItemPrice = PriceFormatter.format(orderedItem.getPricePaid() * orderedItem.getQuantity());

        // Driver notes
        if (driverNote != null) {
            // The saved driver note is added only when its text is non-empty.
            String s = driverNote.note;
            if (s != null && !s.isEmpty()) {
                // After the substituted/refunded item entry we should add a new line
                if (!detailsList.isEmpty()) {
                    detailsList.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
                }
                detailsList.add(new SpannableText("DRIVER: ", SpannableText.Type.STANDARD_LABEL));
                detailsList.add(new SpannableText(driverNote.note,SpannableText.Type.STANDARD_LABEL));
            }

            // This is the refund state already saved on the order's note, shown apart from any
            // pending one added below.
            DriverNoteRefundState noteRefundState = driverNote.getRefundState();
            if (noteRefundState != null) {
                // After the substituted/refunded/note entry we should add a new line
                if (!detailsList.isEmpty()) {
                    detailsList.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
                }
                detailsList.add(new SpannableText("DRIVER REFUND: ", SpannableText.Type.STANDARD_LABEL));
                detailsList.add(new SpannableText(noteRefundState.getLabel(getResources()),SpannableText.Type.STANDARD_LABEL));
            }
        }

        // A pending refund from the cache is shown with its label and the unit count it covers.
        DriverNoteRefundState unsavedRefundState = driverOrderNotesCache.getUnsavedRefundState(orderedItem.getId());
        if (unsavedRefundState != null) {
            // After the substituted/refunded/note entry we should add a new line
            if (!detailsList.isEmpty()) {
                detailsList.add(new SpannableText("\n", SpannableText.Type.STANDARD_LABEL));
            }
            Integer unsavedQuantityUpdate = driverOrderNotesCache.getUnsavedQuantityUpdate(orderedItem.getId());
            // A missing quantity update counts as 0, so quantity 5 shows " x5", while an update of
            // 2 shows " x3".
            int unsavedQuantityUpdateValue = unsavedQuantityUpdate == null ? 0 : unsavedQuantityUpdate;
            detailsList.add(new SpannableText("PENDING REFUND: ", SpannableText.Type.STANDARD_LABEL));
            detailsList.add(new SpannableText(unsavedRefundState.getLabel(getResources()),SpannableText.Type.STANDARD_LABEL));
            detailsList.add(new SpannableText(" x"+(orderedItem.getQuantity() - unsavedQuantityUpdateValue),SpannableText.Type.STANDARD_LABEL));
        }

        final SpannableStringBuilder ssbName = new SpannableStringBuilder();
        // Each part goes into its own builder; the name uses textLabelType and the quantity and
        // price use otherLabelType, which every branch above sets to the same value.
        append(ssbName,new SpannableText(orderItemName, textLabelType),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableStringBuilder ssbQty = new SpannableStringBuilder();
        append(ssbQty,new SpannableText(orderItemQty, otherLabelType),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableStringBuilder ssbPrice = new SpannableStringBuilder();
        append(ssbPrice,new SpannableText(orderItemPrice, otherLabelType),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableStringBuilder ssbDetails = new SpannableStringBuilder();
        if (!detailsList.isEmpty()) {
            for (SpannableText st : detailsList) {
                append(ssbDetails, st, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return new DriverOrderNotesItem(driverOrder, orderedItem,ssbName,ssbQty,ssbPrice,ssbDetails,editState, orderedItem.needToCheckAgeRequirement(), orderedItem.isSubstitute());
    }

    /**
     * Loaded in onViewCreated from the color resources and applied by append to every span.
     */
    private int mColorDefault,mColorStrikeThrough;
    /**
     * Appends the label and colors only the range just added. REMOVED_LABEL gets the
     * strike-through color plus a strike-through, STANDARD_LABEL gets the default color, and any
     * other type is appended without spans. A null label adds nothing. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps later appends from inheriting the span. The same builder is returned.
     */
    private SpannableStringBuilder append(SpannableStringBuilder ssb, final SpannableText sb, int flags) {
        try {
            if (sb.getLabel() != null) {
                // The start offset is taken before appending, so the span covers exactly this
                // label.
                int strPos = ssb.length();
                ssb.append(sb.getLabel());

                if (sb.getType() == SpannableText.Type.REMOVED_LABEL) {
                    ssb.setSpan(new ForegroundColorSpan(mColorStrikeThrough), strPos, ssb.length(), flags);
                    ssb.setSpan(new StrikethroughSpan(),strPos,ssb.length(),flags);
                } else if (sb.getType() == SpannableText.Type.STANDARD_LABEL) {
                    ssb.setSpan(new ForegroundColorSpan(mColorDefault), strPos, ssb.length(), flags);
                }
            }
        }catch(Exception e){}

        return ssb;
    }
    //endregion

    public enum ScreenMode {
        /**
         * Values saved through setLastScreenMode and restored on the next onViewCreated.
         */
        ORDER_NOTE,
        ORDER_ITEMS
    }


    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to age-proof progress on each resume. A value of 0 triggers
        // onWorkflowCompleted; any other value is passed, together with this fragment, to
        // ageProofCache to open the next screen.
        compositeSubscription.add(ageProofCache.obsOnMain()
                .subscribe(screen -> {
                    if (screen == 0) onWorkflowCompleted();
                    else ageProofCache.proceedToNextFrag(DriverOrderNotesFragment.this, screen);
                }));
    }

    @Override
    public boolean hasDriverToolbar() {
        return true;
    }

    private void sendUpdateRefundStatesRequest() {
        // Sends the current note text, whether or not it changed, together with every pending
        // refund state and quantity update. The callback passed last decides which screen follows.
        mDriverOrderUpdatePresenter.sendUpdateRefundStatesRequest(mDriverOrder.id, etOrderNotes.getText().toString(), driverOrderNotesCache.getUnsavedRefundStates(), driverOrderNotesCache.getUnsavedQuantityUpdates(),() -> {
            if (ageProofWorkflow) {
                // In the age-proof workflow, the order is re-read by the id held in ageProofCache.
                // The age-ID screen opens only when no valid ID is selected yet and the order is
                // age-restricted; otherwise ageProofCache tries the cash-collected screen.
                mDriverOrder = driverOrdersCache.getDriverOrderById(ageProofCache.getDriverOrderId());
                if (!ageProofCache.isValidIdSelected() && mDriverOrder.hasAgeRestriction()) {
                    performUiEventToHistoryFrag(AgeProofIDTypeFrag.class);
                } else {
                    ageProofCache.tryShowingCashCollectedFrag();
                }
            } else {
                // Outside the age-proof workflow, a submit returns to the order details.
                performUiEventToHistoryFrag(DriverOrderDetailsFragment.class);
            }
        });

    }


    private void onWorkflowCompleted() {
        // Final step of the workflow: sets the status "processed" with the collected ID types,
        // date of birth and signature, then moves to the order list.
        mDriverOrderUpdatePresenter
                .sendUpdateOrderStatusRequest(ageProofCache.getDriverOrderId(), "processed", ageProofCache.getDobIDTypesCollected(), ageProofCache.getDateOfBirthCollected(), ageProofCache.getSignatureSvgCollected(), () -> performUiEventToHistoryFrag(DriverOrderListFragment.class));
    }
}
