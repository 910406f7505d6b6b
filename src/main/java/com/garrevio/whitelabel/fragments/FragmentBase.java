/*
 * Base for fragments that each belong to a tab. onCreate requires a tab index in the arguments,
 * which createBaseArgs or createNoTabArgs put there, and every navigation or toolbar event then
 * carries that index. Navigation builds a TabFragmentEvent or ToolbarEvent and hands it to the
 * hosting ActivityBase, which is looked up once and cached; when the host is not an ActivityBase
 * the event is dropped without error. A CompositeSubscription exists only between onResume and
 * onPause, so subclasses add subscriptions only while resumed. The remaining helpers pass dialogs
 * to DialogHelper with this fragment's context, apply fonts and tints from the app style, and
 * build ViewModels through the injected factory.
 */
package com.garrevio.whitelabel.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.events.TabFragmentEvent;
import com.garrevio.whitelabel.events.ToolbarEvent;
import com.garrevio.whitelabel.fragmentadapter.TabFragmentAdapter;
import com.garrevio.whitelabel.models.appstyle.Colour;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.StyledResourceFinder;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class FragmentBase extends Fragment {
    /**
     * Key for the tab index in the arguments Bundle; onCreate throws when it is absent.
     */
    private static final String ARG_TAB_INDEX = "TAB_INDEX";

    public int getTabIndex() { return tabIndex; }

    /**
     * Read once in onCreate and copied into every event this fragment sends; it is -1 for
     * fragments built with createNoTabArgs.
     */
    private int tabIndex;

    /**
     * Cached host, filled by getActivityBase; it stays null while the activity is not an
     * ActivityBase, and then every event is dropped.
     */
    private ActivityBase activityBase;

    /**
     * Non-null only from onResume until onPause; subclasses that add to it at other times will
     * find it null.
     */
    protected CompositeSubscription compositeSubscription;

    /**
     * Passed as the factory in getViewModel, so it must be injected before that method is called.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Bundle createBaseArgs(int tabIdx) {
        Bundle b = new Bundle();
        b.putInt(ARG_TAB_INDEX, tabIdx);
        return b;
    }

    public static Bundle createNoTabArgs() {
        return createBaseArgs(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // containsKey is checked because getInt would return 0 for a missing key, silently placing
        // the fragment in tab 0.
        if (args == null || !args.containsKey(ARG_TAB_INDEX)) {
            throw new RuntimeException("Each fragment needs to have tabIdx set");
        }

        tabIndex = args.getInt(ARG_TAB_INDEX);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // A fresh instance is needed after each pause, because an unsubscribed
        // CompositeSubscription in RxJava unsubscribes anything added to it right away.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();

        if (compositeSubscription != null) {
            // Ends every subscription added since resume; setting the field to null makes the next
            // onResume build a new one.
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }

    public void performUiEvent(Class<? extends FragmentBase> goingTo) {
        performUiEvent(goingTo, null);
    }

    /**
     * @param newFragArgs An instance of Bundle containing the Params for the FragmentBase. Can be null.
     */
    public void performUiEvent(Class<? extends FragmentBase> goingTo, Bundle newFragArgs) {
        performUiEvent(goingTo, newFragArgs, null);
    }

    /**
     * @param newFragArgs An instance of Bundle containing the Params for the FragmentBase. Can be null.
     * @param previousFragArgs An instance of Bundle containing the trailing params for the FragmentBase that is left. Can be null.
     */
    public void performUiEvent(Class<? extends FragmentBase> goingTo, Bundle newFragArgs, Bundle previousFragArgs) {
        performUiEvent(goingTo, newFragArgs, previousFragArgs, null);
    }

    /**
     * @param newFragArgs An instance of Bundle containing the Params for the FragmentBase. Can be null.
     * @param previousFragArgs An instance of Bundle containing the trailing params for the FragmentBase that is left. Can be null.
     */
    public void performUiEvent(Class<? extends FragmentBase> goingTo, Bundle newFragArgs, Bundle previousFragArgs, String toolbarTitle) {
        // With null bundles, this fragment's own arguments become the previous args and the target
        // gets base args for the same tab. For example, leaving a fragment in tab 2 opens the
        // target in tab 2 as well.
        TabFragmentEvent e = new TabFragmentEvent()
                        .setPrevious(this)
                        .setTabIndex(tabIndex)
                        .setArgsPrevious(previousFragArgs != null ? previousFragArgs : getArguments())
                        .setArgs(newFragArgs != null ? newFragArgs : createBaseArgs(tabIndex))
                        .setTargetFragmentClass(goingTo);

        // Without a title, the event carries no toolbar title at all.
        if (toolbarTitle != null) {
            e.setToolbarTitle(toolbarTitle);
        }

        uiEvent(e);
    }

    public void performUiEventToHistoryFrag(Class<? extends FragmentBase> goingTo) {
        // Unlike performUiEvent, it sends no previous fragment and no previous args; only the tab
        // index and target class reach the host.
        uiEvent(new TabFragmentEvent()
                .setTabIndex(tabIndex)
                .setSpecificFragmentInHistory(goingTo));
    }

    public void performUiEventToHistoryFrag(Class<? extends FragmentBase> goingTo, Bundle args) {
        uiEvent(new TabFragmentEvent()
                .setTabIndex(tabIndex)
                .setArgsHistory(args)
                .setSpecificFragmentInHistory(goingTo));
    }

    /**
     * Use this to have the child do custom Backstack stuff
     *
     * @return If child should consume event (i.e you have closed a dialog), return false.
     *         If Fragment should roll back a history item, return true and
     *         call {@link com.garrevio.whitelabel.fragments.FragmentBase#performUiEvent}
     */
    public boolean onBackPressed() {
        // With no tab, it returns true without sending any history event.
        if (tabIndex == TabFragmentAdapter.TAB_NO_INDEX) {
            return true;
        }
        // Otherwise it asks the host to step back in this tab's history, passing this fragment's
        // arguments as the previous args. The base class always returns true; overrides return
        // false to consume the press themselves.
        uiEvent(new TabFragmentEvent()
                .historyGoBackToPrevious()
                .setArgsPrevious(getArguments())
                .setTabIndex(tabIndex));
        return true;
    }

    @Nullable
    protected final ActivityBase getActivityBase() {
        // The cache is set only once the activity is an ActivityBase. Before attachment
        // getActivity returns null, so the lookup is retried on later calls.
        if (activityBase==null && getActivity() instanceof ActivityBase) {
            activityBase = (ActivityBase) getActivity();
        }
        return activityBase;
    }

    private final void uiEvent(@NonNull TabFragmentEvent tabFragmentEvent) {
        ActivityBase b = getActivityBase();
        // A missing host (detached, or some other activity) means the event is silently discarded.
        if (b!=null) {
            b.processUIEvent(tabFragmentEvent);
        }
    }

    private final void uiEvent(@NonNull ToolbarEvent toolbarEvent) {
        ActivityBase b = getActivityBase();
        if (b!=null) {
            b.processUIEvent(toolbarEvent);
        }
    }

    protected void setToolbarTitle(int tabIdx, @Nullable String title) {
        if (getActivityBase()!=null) {
            // A null title sends a reset instead of an empty title. tabIdx comes from the caller,
            // not this fragment's tabIndex, so another tab's toolbar can be targeted.
            if (title != null) {
                uiEvent(new ToolbarEvent()
                        .setTabIndex(tabIdx)
                        .setToolbarTitle(title));
            }
            else {
                uiEvent(new ToolbarEvent()
                        .setTabIndex(tabIdx)
                        .setResetToolbar(true));
            }
        }
    }

    // -------------- Base UI Helpers ---------------

    public final void showInfoDialog(@StringRes int title, @StringRes int body) {
        showInfoDialog(title, body, null);
    }

    public final void showInfoDialog(int title, int body, @Nullable MaterialDialog.SingleButtonCallback clickAction) {
        // Fragment.getString needs an attached fragment and throws otherwise, so call this only
        // while attached.
        showInfoDialog(
                getString(title),
                getString(body),
                clickAction);
    }

    public final void showInfoDialog(CharSequence title, CharSequence body, @Nullable MaterialDialog.SingleButtonCallback clickAction) {
        DialogHelper.showInfoDialog(getContext(),
                title,
                body,
                null,
                clickAction);
    }

    public final void showInfoDialogWithTwoButtons(int title,
                                                   int body,
                                                   CharSequence labelPositive,
                                                   CharSequence labelNegative,
                                                   MaterialDialog.ButtonCallback clickAction) {
        DialogHelper.showInfoDialogWithTwoButtons(getContext(),
                getString(title),
                getString(body),
                labelPositive,
                labelNegative,
                clickAction);
    }

    public final void showInfoDialogWithTwoButtons(CharSequence title,
                                                   CharSequence body,
                                                   CharSequence labelPositive,
                                                   CharSequence labelNegative,
                                                   MaterialDialog.ButtonCallback clickAction) {
        // Passes autoDismiss false to DialogHelper; use the six-argument overload to choose
        // otherwise.
        showInfoDialogWithTwoButtons(title, body, labelPositive, labelNegative, false, clickAction);
    }

    public final void showInfoDialogWithTwoButtons(CharSequence title,
                                                   CharSequence body,
                                                   CharSequence labelPositive,
                                                   CharSequence labelNegative,
                                                   boolean autoDismiss,
                                                   MaterialDialog.ButtonCallback clickAction) {
        DialogHelper.showInfoDialogWithTwoButtons(
                getContext(),
                title,
                body,
                labelPositive,
                labelNegative,
                autoDismiss,
                clickAction);
    }

    public final void showDialog(String title, String content, @Nullable MaterialDialog.SingleButtonCallback singleButtonCallback) {
        DialogHelper.showInfoDialog(getContext(), title, content, null, singleButtonCallback);
    }


    // -------------- Theme Helpers ---------------

    protected final void applyFont(int fontKey, @NonNull TextView... tvs) {
        Typeface t = StyledResourceFinder
                .getFont(fontKey, getContext());
        // An unknown font key leaves every view's typeface unchanged.
        if (t != null) {
            for (TextView tv : tvs) {
                tv.setTypeface(t);
            }
        }
    }

    protected final void applyTint(int colourIdx, @NonNull EditText... editTexts) {
        Colour c = DI.getAppComponent().appStyle().colours.get(colourIdx);
        // When no colour exists at colourIdx, no EditText is tinted.
        if (c != null) {
            int colourARGB = c.color;
            for (EditText et : editTexts) {
                MDTintHelper.setTint(et, colourARGB);
            }
        }
    }

    protected final <T extends ViewModel> T getViewModel(Class<T> forClass) {
        // ViewModelProviders.of(this, ...) scopes the ViewModel to this fragment, so repeated
        // calls with the same class return the same instance for this fragment rather than one
        // shared with the activity.
        return ViewModelProviders
                .of(this, viewModelFactory)
                .get(forClass);
    }
}
