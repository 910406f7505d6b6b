/*
 * Gives tab-hosted fragments a shared base that reads a required tab index from their arguments
 * and sends navigation requests to a hosting YMSActivityBase as YMSTabFragmentEvent objects. Each
 * navigation call stamps the event with this fragment's tab index, so the activity can route it
 * within the right tab's history. An RxJava CompositeSubscription exists only between onResume and
 * onPause, and the optional driver toolbar presenter exists only for subclasses that opt in
 * through hasDriverToolbar(). Dialog helpers resolve string resources and delegate to
 * DialogHelper.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSActivityBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverToolbarPresenter;
import com.garrevio.whitelabel.youmesushistyling.support.YMSTabFragmentEvent;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class YMSFragmentBase extends Fragment {

    /**
     * Null outside the resumed state; subclasses should add subscriptions only after
     * super.onResume(), because onPause unsubscribes everything and drops the instance.
     */
    protected CompositeSubscription compositeSubscription;

    private YMSActivityBase ymsActivityBase;
    private int tabIndex;
    private static final String ARG_TAB_INDEX = "TAB_INDEX";

    @Inject public DriverOrderUpdatePresenter mDriverOrderUpdatePresenter;

    /**
     * Stays null unless hasDriverToolbar() returns true when the view is created.
     */
    @Nullable private DriverToolbarPresenter mDriverToolbarPresenter;

    public int getTabIndex(){
        return tabIndex;
    }

    /**
     * Every fragment needs these arguments, or onCreate throws; callers may add further keys to
     * the returned Bundle.
     */
    public static Bundle createBaseArgs(int tabIndex){
        Bundle b = new Bundle();
        b.putInt(ARG_TAB_INDEX, tabIndex);
        return b;
    }

    /**
     * Marks a fragment that is not placed in a tab.
     */
    public static Bundle createNoTabArgs(){
        return createBaseArgs(-1);
    }

    /**
     * Precondition: arguments must contain the tab index key, otherwise creation fails with a
     * RuntimeException.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null && args.containsKey(ARG_TAB_INDEX)){
            tabIndex = args.getInt(ARG_TAB_INDEX);
        }else{
            throw new RuntimeException("Each fragment needs to have tabIdx set");
        }
    }

    /**
     * The injected order presenter must already be set here, since its failure handler is bound to
     * this fragment on every view creation.
     */
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(hasDriverToolbar()) {
            mDriverToolbarPresenter = new DriverToolbarPresenter(getContext(), view);
        }
        mDriverOrderUpdatePresenter.setOnOrderUpdateFailure(DriverOrderUpdatePresenter.getDefaultOnOrderUpdateFailure(this));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Guarded so a resume without a matching pause reuses the existing container.
        if(compositeSubscription == null){
            compositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulling after unsubscribe lets the next onResume create a fresh container, since an
        // unsubscribed CompositeSubscription cannot be reused.
        if(compositeSubscription != null){
            compositeSubscription.unsubscribe();
            compositeSubscription = null;

        }
    }

    public void performUiEvent(Class<? extends YMSFragmentBase> fragmentToShow){
        performUiEvent(fragmentToShow, null);
    }

    public void performUiEvent(Class<? extends YMSFragmentBase> fragmentToShow, Bundle args){
        performUiEvent(fragmentToShow, args, null);
    }

    /**
     * @param argsPrevious if null, it will use the fragments current args
     */
    public void performUiEvent(Class<? extends YMSFragmentBase> fragmentToShow, Bundle args, Bundle argsPrevious) {
        // Defaults keep the target valid: with tabIndex 2 and null args, the target gets a Bundle
        // holding only TAB_INDEX=2, which satisfies its onCreate check, and null argsPrevious
        // falls back to this fragment's own arguments.
        uiEvent(new YMSTabFragmentEvent()
                .setPrevious(this)
                .setTabIndex(tabIndex)
                .setArgsPrevious(argsPrevious == null ? getArguments() : argsPrevious)
                .setArgs(args == null ? createBaseArgs(tabIndex) : args)
                .setTargetFragmentClass(fragmentToShow));

    }

    /**
     * Unlike performUiEvent, no previous fragment or arguments are attached; only the tab and the
     * class to return to in history are sent.
     */
    public void performUiEventToHistoryFrag(Class<? extends YMSFragmentBase> fragmentToShow) {
        uiEvent(new YMSTabFragmentEvent()
                .setTabIndex(tabIndex)
                .setSpecificFragmentInHistory(fragmentToShow));
    }

    /**
     * Returns true, if the event was handled internally<br>
     * If true, the activity should NOT call its own onBackPressed()
     *
     * @return true if event was handled. If false, then activity should call super.onBackPressed()
     */
    public boolean onBackPressed() {
        // In either branch the press is reported as handled, so the activity skips its own back
        // handling.
        if(tabIndex == YMSTabFragmentEvent.TAB_NO_INDEX ){
            // fragment is not part of a tabs layout
            return true;
        }else{
            // fragment is part of the tab layout
            uiEvent(new YMSTabFragmentEvent()
                    .historyGoBackToPrevious()
                    .setArgsPrevious(getArguments())
                    .setTabIndex(tabIndex));
            return true;
        }
    }

    @Nullable protected final YMSActivityBase getYMSActivityBase() {
        // Caches the cast host; if the host is not a YMSActivityBase, this stays null and the
        // lookup repeats on each call.
        if (ymsActivityBase == null && getActivity() instanceof YMSActivityBase) {
            ymsActivityBase = (YMSActivityBase) getActivity();
        }
        return ymsActivityBase;
    }

    private final void uiEvent(@NonNull YMSTabFragmentEvent event){
        YMSActivityBase ymsActivityBase = getYMSActivityBase();
        // With no YMSActivityBase host, the event is dropped without any error.
        if(ymsActivityBase != null){
            ymsActivityBase.processUIEvent(event);
        }
    }

    public final void showInfoDialog(@StringRes int titleResId, @StringRes int messageResId) {
        showInfoDialog(titleResId, messageResId, null);
    }

    protected final void showInfoDialog(int titleResId, int messageResId, @Nullable MaterialDialog.SingleButtonCallback onButtonCallback) {
        // Resolves both resource IDs with getString before delegating, so they must be valid
        // string resources.
        showInfoDialog(getString(titleResId), getString(messageResId), onButtonCallback);
    }

    protected final  void showInfoDialog(CharSequence title, CharSequence message, @Nullable MaterialDialog.SingleButtonCallback onButtonCallback) {
        DialogHelper.showInfoDialog(getContext(), title, message, null, onButtonCallback);
    }

    public final void showInfoDialogWithTwoButtons(int titleResId, int messageResId, CharSequence positiveButton, CharSequence negativeButton, MaterialDialog.ButtonCallback callback){
        DialogHelper.showInfoDialogWithTwoButtons(getContext(), getString(titleResId), getString(messageResId), positiveButton, negativeButton, callback);
    }

    protected final void showInfoDialogWithTwoButtons(CharSequence title, CharSequence message, CharSequence positiveButton, CharSequence negativeButton, MaterialDialog.ButtonCallback callback){
        DialogHelper.showInfoDialogWithTwoButtons(getContext(), title, message, positiveButton, negativeButton, callback);
    }

    public final void showDialog(String title, String message, @Nullable MaterialDialog.SingleButtonCallback onButtonCallback) {
        DialogHelper.showInfoDialog(getContext(), title, message, null, onButtonCallback);
    }

    /**
     * Does nothing unless the toolbar presenter was created in onViewCreated.
     */
    public void invalidateLocationLastUpdate(boolean freezeForever, int minutesDelaytUntilUpdate){
        if(mDriverToolbarPresenter != null){
            mDriverToolbarPresenter.invalidateLocationLastUpdate(freezeForever, minutesDelaytUntilUpdate);
        }
    }

    /**
     * Subclasses override to return true when their layout has the driver toolbar; it is checked
     * once in onViewCreated.
     */
    public boolean hasDriverToolbar(){
        return false;
    }
}
