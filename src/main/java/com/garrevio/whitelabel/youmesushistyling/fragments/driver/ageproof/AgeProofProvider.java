/*
 * Runs the age-proof workflow as a chain of dialogs: start, ID types, date of birth, cash
 * collected, signature, then the completion callback. A Yes on the start dialog jumps straight to
 * cash collected, while a No leads to ID types. Each tryShowing step checks its include flag and
 * either shows its dialog or falls through to the next step. Shown dialogs are pushed as
 * DialogCommands onto mDialogCommandSequence, and Back pops the current one and re-executes the
 * one below it. Only the last included dialog gets a Submit button. Collected values are stored in
 * fields and passed to onWorkflowCompleted at the end.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;

import com.garrevio.whitelabel.models.driverappsettings.DobIDType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.functions.Action3;

public class AgeProofProvider {

    /**
     * A deferred way to show a dialog. Executing it again builds a fresh dialog instance, which is
     * how Back re-shows an earlier step.
     */
    interface DialogCommand {
        void execute();
    }

    private Context context;

    /**
     * Passed unchanged to the date-of-birth dialog.
     */
    private int minimumAge;
    // zero when no minimum age is set
    private int minimumProofOfAge;
    private String cashToCollectTotal;
    private String cashToCollectBreakdown;

    private boolean includeStartDialog;
    private boolean includeDOBIDsDialog;
    private boolean includeDOBDateDialog;
    private boolean includeCashCollectedDialog;
    private boolean includeSignatureDialog;


    private List<DobIDType> availableDOBTypes;
    /**
     * These collected fields are never reset between runs. Steps that are skipped pass whatever
     * the fields hold, which is null unless set before.
     */
    private List<DobIDType> dobIDTypesCollected;
    private DateTime dateOfBirthCollected;
    private String signatureSvgCollected;

    private Action3<List<DobIDType>, DateTime, String> onWorkflowCompleted;

    private List<DialogCommand> mDialogCommandSequence;
    private boolean useSubmitStartDialog;
    private boolean useSubmitDOBIDsDialog;
    private boolean useSubmitDOBDateDialog;
    private boolean useSubmitCashCollectedDialog;
    private boolean useSubmitSignatureDialog;

    private AgeProofProvider() {

    }

    /**
     * @param context                    context
     * @param minimumAge                 the minimum age needed to have ordered this order
     * @param minimumProofOfAgeFloor     a lower bound for the age to prove; the larger of this and minimumAge is used
     * @param includeCashCollectedDialog whether or not to show the Cash Collected dialog
     * @param cashToCollectTotal         shown in the title of the Cash Collected dialog
     * @param availableDOBTypes          the id types set up on the restaurant
     */
    public AgeProofProvider(
            Context context,
            int minimumAge,
            int minimumProofOfAgeFloor,
            boolean includeCashCollectedDialog,
            String cashToCollectTotal,
            String cashToCollectBreakdown,
            boolean includeDOBIDsDialog,
            boolean includeDOBDateDialog,
            boolean includeSignatureDialog,
            List<DobIDType> availableDOBTypes,
            Action3<List<DobIDType>, DateTime, String> onWorkflowCompleted) {

        this.context = context;

        this.minimumAge = minimumAge;
        // For example, minimumAge 18 with floor 21 gives 21, and minimumAge 18 with floor 16 gives
        // 18. A minimumAge of 0 or less gives 0 whatever the floor is.
        this.minimumProofOfAge = (minimumAge > 0 ? Math.max(minimumProofOfAgeFloor, this.minimumAge) : 0);

        this.cashToCollectTotal = cashToCollectTotal;
        this.cashToCollectBreakdown = cashToCollectBreakdown;

        // Because of the line above, this is true exactly when minimumAge > 0.
        this.includeStartDialog = (minimumProofOfAge > 0);

        this.includeDOBIDsDialog = includeDOBIDsDialog;
        this.includeDOBDateDialog = includeDOBDateDialog;
        this.includeCashCollectedDialog = includeCashCollectedDialog;
        this.includeSignatureDialog = includeSignatureDialog;

        this.availableDOBTypes = availableDOBTypes;
        this.onWorkflowCompleted = onWorkflowCompleted;

        mDialogCommandSequence = new ArrayList<>();

        // calculates which dialog will have a 'Submit' button
        findUseSubmitDialog();
    }


    /**
     * Marks the last included dialog in workflow order. For example, with signature off and cash
     * collected on, only the cash dialog gets Submit. If nothing is included, every flag stays
     * false.
     */
    private void findUseSubmitDialog() {

        useSubmitStartDialog = false;
        useSubmitDOBIDsDialog = false;
        useSubmitDOBDateDialog = false;
        useSubmitCashCollectedDialog = false;
        useSubmitSignatureDialog = false;

        if (includeSignatureDialog) {
            useSubmitSignatureDialog = true;
        } else if (includeCashCollectedDialog) {
            useSubmitCashCollectedDialog = true;
        } else if (includeDOBDateDialog) {
            useSubmitDOBDateDialog = true;
        } else if (includeDOBIDsDialog) {
            useSubmitDOBIDsDialog = true;
        } else if (includeStartDialog) {
            useSubmitStartDialog = true;
        }
    }

    private void showNextDialog(DialogCommand command) {
        // The command is pushed before it runs, so later steps see it through hasPreviousDialogs
        // and Back can pop it.
        mDialogCommandSequence.add(command);
        command.execute();
    }

    /**
     * The command at the top of the stack is the dialog that asked to go back. The new top is
     * re-executed without being pushed again, so the stack keeps one entry per visible step. If
     * only one entry existed, nothing is shown.
     */
    private void showPreviousDialog() {

        // ignore the dialog that triggered this show request
        if (mDialogCommandSequence != null && !mDialogCommandSequence.isEmpty()) {
            mDialogCommandSequence.remove(mDialogCommandSequence.size() - 1);
        }

        // show the previous dialog if it exists
        if (mDialogCommandSequence != null && !mDialogCommandSequence.isEmpty()) {
            mDialogCommandSequence.get(mDialogCommandSequence.size() - 1).execute();
        }
    }

    private boolean hasPreviousDialogs() {
        return (mDialogCommandSequence != null && !mDialogCommandSequence.isEmpty());
    }


    public void startDialogSequence() {
        tryShowingStartDialog();
    }


    private void tryShowingStartDialog() {

        // A fresh stack for each run keeps Back from reaching dialogs from a previous run.
        mDialogCommandSequence = new ArrayList<>();

        if (includeStartDialog) {
            showNextDialog(() ->
                    new AgeProofStartDialog(minimumProofOfAge)
                            .showDialog(context, useSubmitStartDialog, this::tryShowingCashCollectedDialog, this::tryShowingProofIdTypeDialog));
        } else {
            tryShowingCashCollectedDialog();
        }
    }

    private void tryShowingProofIdTypeDialog() {

        if (includeDOBIDsDialog) {

            showNextDialog(() ->
                    new AgeProofIDTypeDialog(availableDOBTypes)
                            .showDialog(context, useSubmitDOBIDsDialog, idTypeList -> {
                                // The list may be empty when nothing was ticked.
                                dobIDTypesCollected = idTypeList;
                                tryShowingDOBDialog();
                            }, this::showPreviousDialog));
        } else {
            tryShowingDOBDialog();
        }
    }

    private void tryShowingDOBDialog() {
        if (includeDOBDateDialog) {

            showNextDialog(() ->
                    new AgeProofDOBDialog(minimumAge)
                            .showDialog(context, useSubmitDOBDateDialog, dob -> {
                                dateOfBirthCollected = dob;
                                tryShowingCashCollectedDialog();
                            }, this::showPreviousDialog));
        } else {
            tryShowingCashCollectedDialog();
        }
    }


    private void tryShowingCashCollectedDialog() {

        if (includeCashCollectedDialog) {

            // Computed once when the command is created and reused when Back re-executes it. It
            // stays correct because re-execution only happens with the same entries below.
            boolean useBackCallback = hasPreviousDialogs();

            showNextDialog(() ->
                    new AgeProofCashCollectedDialog(cashToCollectTotal, cashToCollectBreakdown)
                            .showDialog(context, useSubmitCashCollectedDialog, useBackCallback, this::tryShowingSignatureDialog, this::showPreviousDialog));
        } else {
            tryShowingSignatureDialog();
        }
    }


    private void tryShowingSignatureDialog() {

        if (includeSignatureDialog) {

            boolean useBackCallback = hasPreviousDialogs();

            showNextDialog(() ->
                    new AgeProofSignatureDialog()
                            .showDialog(context, useSubmitSignatureDialog, useBackCallback, svg -> {
                                signatureSvgCollected = svg;
                                onWorkflowComplete();
                            }, this::showPreviousDialog));
        } else {
            onWorkflowComplete();
        }
    }


    private void onWorkflowComplete() {
        // With a null callback, the workflow ends silently.
        if (onWorkflowCompleted != null) {
            onWorkflowCompleted.call(dobIDTypesCollected, dateOfBirthCollected, signatureSvgCollected);
        }
    }

}
