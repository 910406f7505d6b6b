/*
 * Runs a driver's age-proof and cash-collection screens as a stream of integer screen codes.
 * setData stores the order's requirements and decides which screens are included.
 * startFragSequence and the tryShowing methods then emit the code of the next included screen,
 * falling through to later ones and finally to ON_WORKFLOW_COMPLETED. Subscribers listen through
 * obsOnMain, and the screens write the collected ID types, date of birth and signature back
 * through the setters. proceedToNextFrag turns a screen code into a UI event on a fragment.
 * setData must run before sequencing starts, because every include flag is false until then.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import android.content.Context;

import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofCashCollectedFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofDOBFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofIDTypeFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofSignatureFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag.AgeProofStartFrag;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;

import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Acts both as the event source and as the shared holder of workflow state, so every screen
 * subscribed to the same instance sees the same codes and collected values.
 */
public class AgeProofCache extends SerializedSubject<Integer, Integer> {

    /**
     * Screen codes emitted through onNext; 0 means the workflow has ended rather than naming a
     * screen.
     */
    public static final int ON_WORKFLOW_COMPLETED = 0;
    public static final int FRAG_START = 1;
    public static final int FRAG_DOB_IDS = 2;
    public static final int FRAG_DOB_DATE = 3;
    public static final int FRAG_CASH_COLLECTED = 4;
    public static final int FRAG_SIGNATURE = 5;
    public static final int FRAG_DRIVER_NOTES = 6;

    private Context context;

    /**
     * Derived in setData from minimumAge and the requested proof age, never stored directly from
     * the caller.
     */
    private int minimumProofOfAge;
    private int minimumAge;
    private double cashToCollectTotal;
    private String cashToCollectBreakdown;

    private List<DobIDType> availableDOBTypes;

    /**
     * Which screens take part in the sequence; a tryShowing method emits its screen's code only
     * when its flag is true and otherwise forwards to the next screen.
     */
    private boolean includeStartFrag;
    private boolean includeDOBIDsFrag;
    private boolean includeDOBDateFrag;
    private boolean includeCashCollectedFrag;
    private boolean includeSignatureFrag;
    private boolean includeDriverNotesFrag;

    /**
     * At most one of these is true: the last included screen in the priority order signature,
     * cash, date, ID types, start, which a screen can check to show a submit action.
     */
    private boolean useSubmitStartFrag;
    private boolean useSubmitDOBIDsFrag;
    private boolean useSubmitDOBDateFrag;
    private boolean useSubmitCashCollectedFrag;
    private boolean useSubmitSignatureFrag;

    /**
     * Values gathered by the screens during the workflow; they stay null until the matching setter
     * is called.
     */
    private int driverOrderId;
    private List<DobIDType> dobIDTypesCollected;
    private DateTime dateOfBirthCollected;
    private String signatureSvgCollected;

    /**
     * The SerializedSubject wrapper serialises onNext calls from different threads; with a
     * PublishSubject inside, a subscriber receives only codes emitted after it subscribes.
     */
    public AgeProofCache() {
        super(PublishSubject.<Integer>create());
    }

    /**
     * Moves delivery onto the Android main thread, so subscribers can touch views when a code
     * arrives.
     */
    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    public void setData(Context context, int driverOrderId,
                        int minimumAge, int minimumProofOfAge,
                        boolean showCashCollectedFrag, double cashToCollectTotal,
                        String cashToCollectBreakdown, boolean showDOBFrag,
                        boolean showAgeProofFrag, boolean showSignatureFrag,
                        List<DobIDType> availableDOBTypes) {
        this.context = context;
        this.driverOrderId = driverOrderId;
        this.minimumAge = minimumAge;
        // The proof age is raised to at least the minimum age, and it is zeroed when there is no
        // minimum age: 18 and 21 give 21, 18 and 16 give 18, and 0 and 21 give 0.
        this.minimumProofOfAge = minimumAge > 0 ? Math.max(minimumProofOfAge, minimumAge) : 0;

        this.cashToCollectTotal = cashToCollectTotal;
        this.cashToCollectBreakdown = cashToCollectBreakdown;

        this.includeStartFrag = this.minimumProofOfAge > 0; // show FRAG_START just if there's  proof of age requirement
        this.includeDOBIDsFrag = showDOBFrag;
        this.includeDriverNotesFrag = this.minimumAge > 0; // show FRAG_DRIVER_NOTES where there's a minimum age requirement
        this.includeDOBDateFrag = showAgeProofFrag;
        this.includeCashCollectedFrag = showCashCollectedFrag;
        this.includeSignatureFrag = showSignatureFrag;

        this.availableDOBTypes = availableDOBTypes;

        // Must run after the include flags are set, since it derives the submit screen from them.
        findUseSubmitFrag();
    }

    /**
     * Clears all submit flags first, so a second setData call cannot leave two of them true.
     */
    private void findUseSubmitFrag() {
        useSubmitStartFrag = false;
        useSubmitDOBIDsFrag = false;
        useSubmitDOBDateFrag = false;
        useSubmitCashCollectedFrag = false;
        useSubmitSignatureFrag = false;

        if (includeSignatureFrag) {
            useSubmitSignatureFrag = true;
        } else if (includeCashCollectedFrag) {
            useSubmitCashCollectedFrag = true;
        } else if (includeDOBDateFrag) {
            useSubmitDOBDateFrag = true;
        } else if (includeDOBIDsFrag) {
            useSubmitDOBIDsFrag = true;
        } else if (includeStartFrag) {
            useSubmitStartFrag = true;
        }
    }

    public void startFragSequence() {
        tryShowingStartFrag();
    }

    /**
     * When the start screen is excluded, the chain jumps to the cash screen. From here, the
     * ID-type and date screens are reached only if something calls tryShowingProofIdTypeFrag.
     */
    public void tryShowingStartFrag() {
        if (includeStartFrag) {
            onNext(FRAG_START);
        } else {
            tryShowingCashCollectedFrag();
        }
    }

    public void tryShowingProofIdTypeFrag() {
        if (includeDOBIDsFrag) {
            onNext(FRAG_DOB_IDS);
        } else {
            tryShowingDOBFrag();
        }
    }

    /**
     * Skipping the notes screen also skips to the cash screen, not to the ID or date screens.
     */
    public void tryShowingOrderNotesFrag() {
        if (includeDriverNotesFrag) {
            onNext(FRAG_DRIVER_NOTES);
        } else {
            tryShowingCashCollectedFrag();
        }
    }

    public void tryShowingDOBFrag() {
        if (includeDOBDateFrag) {
            onNext(FRAG_DOB_DATE);
        } else {
            tryShowingCashCollectedFrag();
        }
    }

    public void tryShowingCashCollectedFrag() {
        if (includeCashCollectedFrag) {
            onNext(FRAG_CASH_COLLECTED);
        } else {
            tryShowingSignatureFrag();
        }
    }

    /**
     * The end of the chain: every fall-through eventually reaches this method and emits
     * ON_WORKFLOW_COMPLETED if no later screen is included.
     */
    public void tryShowingSignatureFrag() {
        if (includeSignatureFrag) {
            onNext(FRAG_SIGNATURE);
        } else {
            onWorkflowComplete();
        }
    }

    public void onWorkflowComplete() {
        onNext(ON_WORKFLOW_COMPLETED);
    }

    /**
     * Resets requirements, flags and collected values, but leaves context, driverOrderId and
     * includeDriverNotesFrag unchanged until the next setData call.
     */
    public void clear() {
        minimumProofOfAge = 0;
        minimumAge = 0;
        cashToCollectTotal = 0;
        cashToCollectBreakdown = null;

        availableDOBTypes = null;

        includeStartFrag = false;
        includeDOBIDsFrag = false;
        includeDOBDateFrag = false;
        includeCashCollectedFrag = false;
        includeSignatureFrag = false;

        useSubmitStartFrag = false;
        useSubmitDOBIDsFrag = false;
        useSubmitDOBDateFrag = false;
        useSubmitCashCollectedFrag = false;
        useSubmitSignatureFrag = false;

        dobIDTypesCollected = null;
        dateOfBirthCollected = null;
        signatureSvgCollected = null;
    }

    public int getMinimumProofOfAge() {
        return minimumProofOfAge;
    }

    public List<DobIDType> getAvailableDOBTypes() {
        return availableDOBTypes;
    }

    public void setDobIDTypesCollected(List<DobIDType> dobIDTypesCollected) {
        this.dobIDTypesCollected = dobIDTypesCollected;
    }

    public int getMinimumAge() {
        return minimumAge;
    }

    public void setDateOfBirthCollected(DateTime dateOfBirthCollected) {
        this.dateOfBirthCollected = dateOfBirthCollected;
    }

    public double getCashToCollectTotal() {
        return cashToCollectTotal;
    }

    public String getCashToCollectBreakdown() {
        return cashToCollectBreakdown;
    }

    public void setSignatureSvgCollected(String signatureSvgCollected) {
        this.signatureSvgCollected = signatureSvgCollected;
    }

    public boolean useSubmitCashCollectedFrag() {
        return useSubmitCashCollectedFrag;
    }

    public boolean useSubmitDOBDateFrag() {
        return useSubmitDOBDateFrag;
    }

    public boolean useSubmitDOBIDsFrag() {
        return useSubmitDOBIDsFrag;
    }

    public boolean useSubmitStartFrag() {
        return useSubmitStartFrag;
    }

    public boolean useSubmitSignatureFrag() {
        return useSubmitSignatureFrag;
    }

    public int getDriverOrderId() {
        return driverOrderId;
    }

    public List<DobIDType> getDobIDTypesCollected() {
        return dobIDTypesCollected;
    }

    public DateTime getDateOfBirthCollected() {
        return dateOfBirthCollected;
    }

    public String getSignatureSvgCollected() {
        return signatureSvgCollected;
    }

    /**
     * Returns false only when a collected ID type has id 0; a null or empty selection counts as
     * valid, so a screen using this cannot rely on it to require a choice.
     */
    public boolean isValidIdSelected() {
        if (dobIDTypesCollected != null && !dobIDTypesCollected.isEmpty()) {
            for (DobIDType type : dobIDTypesCollected) {
                if (type.getId() == 0) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * from is the code of the screen being left. Each code fires a UI event for that screen's
     * fragment class, while ON_WORKFLOW_COMPLETED or an unknown code does nothing.
     */
    public void proceedToNextFrag(YMSFragmentBase f, int from) {
        switch (from) {
            case FRAG_START:
                f.performUiEvent(AgeProofStartFrag.class);
                break;
            case FRAG_DOB_IDS:
                f.performUiEvent(AgeProofIDTypeFrag.class);
                break;
            case FRAG_DOB_DATE:
                f.performUiEvent(AgeProofDOBFrag.class);
                break;
            case FRAG_CASH_COLLECTED:
                f.performUiEvent(AgeProofCashCollectedFrag.class);
                break;
            case FRAG_SIGNATURE:
                f.performUiEvent(AgeProofSignatureFrag.class);
                break;
            case FRAG_DRIVER_NOTES:
                // Only the notes screen gets arguments: the current tab index, this workflow's
                // order id and a true flag built by prepareBundle.
                f.performUiEvent(DriverOrderNotesFragment.class, DriverOrderNotesFragment.prepareBundle(f.getTabIndex(), driverOrderId, true));
                break;
        }
    }
}
