/*
 * Holds the driver's unsaved per-item changes for the order-notes screen: edited note text, refund
 * states and quantity updates, each kept in a SparseArray keyed by integer item id, plus the last
 * screen mode shown. It is also an Rx subject that emits integers, and obsOnMain delivers those
 * emissions on the Android main thread. Callers record changes with the add methods, read them
 * back with the getters, and drop them per item or all at once with clear.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.util.SparseArray;

import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class DriverOrderNotesCache extends SerializedSubject<Integer, Integer> {
    private SparseArray<String>                  editedNotes;
    private SparseArray<DriverNoteRefundState>   unsavedRefundStates;
    private SparseArray<Integer>                 unsavedQuantityUpdates;
    private DriverOrderNotesFragment.ScreenMode lastScreenMode;

    public DriverOrderNotesCache() {
        // PublishSubject passes on only the items emitted after a subscriber joins, and the
        // SerializedSubject wrapper lets onNext, onError and onCompleted be called from several
        // threads without overlapping.
        super(PublishSubject.<Integer>create());

        editedNotes = new SparseArray<>();
        unsavedRefundStates = new SparseArray<>();
        unsavedQuantityUpdates = new SparseArray<>();
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    public void clear(){
        editedNotes.clear();
        unsavedRefundStates.clear();
        unsavedQuantityUpdates.clear();

        // Resetting to ORDER_NOTE means getLastScreenMode returns that mode after a clear, but it
        // returns null before the first clear or set, because the field starts unset.
        lastScreenMode = DriverOrderNotesFragment.ScreenMode.ORDER_NOTE;
    }

    public void setLastScreenMode(DriverOrderNotesFragment.ScreenMode lastScreenMode) {
        this.lastScreenMode = lastScreenMode;
    }

    public DriverOrderNotesFragment.ScreenMode getLastScreenMode() {
        return lastScreenMode;
    }

    public void addUnsavedRefundState(int itemId, DriverNoteRefundState refundState) {
        unsavedRefundStates.put(itemId, refundState);
    }

    public void addUnsavedQuantityUpdate(int itemId, int quantity) {
        unsavedQuantityUpdates.put(itemId, quantity);
    }

    /**
     * Removing the refund state also drops that item's quantity update, so the two stay paired.
     * deleteQuantityUpdate removes only the quantity.
     */
    public void deleteNoteRefundState(int itemId) {
        unsavedRefundStates.delete(itemId);
        unsavedQuantityUpdates.delete(itemId);
    }

    /**
     * Counts refund states only; quantity updates are not included.
     */
    public int getNoteRefundStatesSize() {
        return unsavedRefundStates.size();
    }

    public DriverNoteRefundState getUnsavedRefundState(int itemId) {
        return unsavedRefundStates.get(itemId);
    }

    public String getEditedNote(int itemId) {
        return editedNotes.get(itemId);
    }

    /**
     * Returns the live map rather than a copy, so any change the caller makes changes the cache
     * too.
     */
    public SparseArray<DriverNoteRefundState> getUnsavedRefundStates() {
        return unsavedRefundStates;
    }

    public SparseArray<Integer> getUnsavedQuantityUpdates() {
        return unsavedQuantityUpdates;
    }

    /**
     * Returns null when no quantity has been recorded for the id.
     */
    public Integer getUnsavedQuantityUpdate(int itemId) {
        return unsavedQuantityUpdates.get(itemId);
    }

    public void deleteQuantityUpdate(int itemId) {
        unsavedQuantityUpdates.delete(itemId);
    }

    /**
     * True once any recorded quantity is above zero. For example, updates {5:0, 7:2} return true
     * at item 7, while {5:0} or an empty map return false.
     */
    public boolean hasAnyItemQuantitiesLeft() {
        if (unsavedQuantityUpdates != null && unsavedQuantityUpdates.size() > 0) {
            for (int i = 0; i < unsavedQuantityUpdates.size(); i++) {
                Integer qty = unsavedQuantityUpdates.valueAt(i);
                if (qty != null && qty > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
