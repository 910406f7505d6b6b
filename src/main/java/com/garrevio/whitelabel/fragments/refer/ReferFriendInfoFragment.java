/*
 * Shows the refer-a-friend screen: the reward header, the user's referral code and available
 * credit, and either the share controls or a message explaining why the code is not yet usable.
 * invalidateLayout rebuilds the whole screen from BusinessProfile, UserDetailsCache and
 * MemberSummaryCache. While the fragment is resumed, it runs again each time the login state or
 * the member summary emits. onResume also asks for a fresh member summary, and asks again when the
 * orders cache emits 0. The fragment can also be pushed over the activity content through
 * showDialog; in that mode ToolbarForDialogHelper drives the toolbar, the menu items and the back
 * button.
 */
package com.garrevio.whitelabel.fragments.refer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.MemberSummaryData;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class ReferFriendInfoFragment extends FragmentBase {

    @BindView(R.id.tvReferHeader)
    TextView tvReferHeader;
    @BindView(R.id.tvReferInfo)
    TextView tvReferInfo;
    @BindView(R.id.flReferCode)
    FrameLayout flReferCode;
    @BindView(R.id.tvReferCode)
    TextView tvReferCode;
    @BindView(R.id.btnInviteFriends)
    Button btnInviteFriends;
    @BindView(R.id.tvRewardCredit)
    TextView tvRewardCredit;
    @BindView(R.id.btnVerifyMobileNumber)
    Button btnVerifyMobileNumber;
    @BindView(R.id.tvSelectedStoresOnlyInfo)
    TextView tvSelectedStoresOnlyInfo;
    @BindView(R.id.tvViewTermsAndConditions)
    TextView tvViewTermsAndConditions;
    @BindView(R.id.tvReferCodeNotAvailableLabel)
    TextView tvReferCodeNotAvailableLabel;
    @BindView(R.id.toolbarForDialog)
    LinearLayout toolbarForDialog;

    private ToolbarForDialogHelper toolbarForDialogHelper;
    private FragmentManager fragmentManager;

    /**
     * Adds this fragment over the activity content and onto the back stack. commit only schedules
     * the transaction, so the helper created afterwards already exists when onCreate runs. In the
     * getInstance form the helper stays null, and every null check below takes the non-dialog
     * path.
     */
    public void showDialog(@NonNull FragmentManager fm) {
        fragmentManager = fm;
        fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, this)
                .addToBackStack(ReferFriendInfoFragment.class.getName())
                .commit();

        toolbarForDialogHelper = new ToolbarForDialogHelper(this);
    }

    @Inject
    BusinessProfile businessProfile;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    OrdersCache ordersCache;
    @Inject
    UCUserGetMemberSummary ucUserGetMemberSummary;
    @Inject
    MemberSummaryCache memberSummaryCache;

    /**
     * Tab form of the screen: the base class's createBaseArgs builds the arguments from
     * tabPosition, and no dialog toolbar helper is created.
     */
    public static ReferFriendInfoFragment getInstance(int tabPosition) {
        ReferFriendInfoFragment result = new ReferFriendInfoFragment();
        result.setArguments(createBaseArgs(tabPosition));
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated, because invalidateLayout reads the
        // injected profile and caches.
        DI.getAppComponent().inject(this);

        if (toolbarForDialogHelper != null)
            toolbarForDialogHelper.onCreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without the helper, every menu item is reported as handled.
        if (toolbarForDialogHelper != null)
            return toolbarForDialogHelper.onOptionsItemSelected(item);

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflator, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflator.inflate(R.layout.refer_friend_info_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        String referAFriendTitle = getString(R.string.refer_a_friend_view_title);
        setToolbarTitle(getTabIndex(), referAFriendTitle);

        if (toolbarForDialogHelper != null)
            toolbarForDialogHelper.initLayout(getActivityBase(), toolbarForDialog, referAFriendTitle, true);

        flReferCode.setOnClickListener(view1 -> {
            onReferCodeCopy();
        });

        btnInviteFriends.setOnClickListener(view1 -> {
            onInviteFriends();
        });

        btnVerifyMobileNumber.setOnClickListener(view1 -> {
            onVerifyMobileNumber();
        });

        // First draw of the screen; the subscriptions added in onResume redraw it later as data
        // changes.
        invalidateLayout();
    }

    public void invalidateLayout() {

        // Header cases: 5 and 5 give one combined "you and friend" line. 5 and 0 give only the
        // "you" line. 0 and 3 give only the friend line. 5 and 3 give two lines. When both are 0
        // or below, the header is empty.
        double yourReward = businessProfile.referFriendSpendReward;
        double friendReward = businessProfile.referFriendNewCustomerReward;
        StringBuilder sb = new StringBuilder(); //header
        if (yourReward > 0 || friendReward > 0) { //only display rewards if these are set to something greater than 0
            if (yourReward == friendReward) { //rewards are the same for both invitor & invitee
                sb.append(getString(R.string.refer_a_friend_you_and_friend_reward_title, PriceFormatter.format(yourReward, true)));
            } else {//rewards are custom for invitor & invitee
                if (yourReward > 0) {//invitior is set
                    sb.append(getString(R.string.refer_a_friend_you_reward_title, PriceFormatter.format(yourReward, true)));
                }
                if (friendReward > 0) {//invitee is set
                    // Adds the newline only when the "you" line was appended, so a friend-only
                    // header has no leading blank line.
                    if (sb.length() > 0)
                        sb.append("\n"); //if invitor is already added, start new line
                    sb.append(getString(R.string.refer_a_friend_friend_reward_title, PriceFormatter.format(friendReward, true)));
                }
            }
        }
        tvReferHeader.setText(sb.toString());

        //content info
        tvReferInfo.setText(businessProfile.referFriendExistingCustomerText);

        //referral code
        tvReferCode.setText(userDetailsCache.getReferFriendCode());

        //reward credit
        sb = new StringBuilder();
        String creditPrefix = getString(R.string.refer_a_friend_available_credit_prefix);
        String price = PriceFormatter.format(userDetailsCache.getReferFriendBalance(), false);
        // Produces the prefix, a colon, a line break, then the balance formatted with the false
        // flag.
        sb.append(creditPrefix).append(":\n").append(price);
        tvRewardCredit.setText(sb.toString());

        // Shown only when the user has a positive balance and the business excludes some stores
        // from referral credit.
        tvSelectedStoresOnlyInfo.setVisibility(
                userDetailsCache.getReferFriendBalance() > 0 && businessProfile.hasExcludedReferLoyaltySystemStores ? View.VISIBLE : View.GONE);

        //info for selected store only refer credit
        sb = new StringBuilder();
        // The text is filled even when the view is gone, so it is ready whenever the visibility
        // rule above turns it on.
        sb.append(getString(R.string.refer_a_friend_loyalty_credit_limited_to_specific_stores, getString(businessProfile.getStoreNamePerNameModel(false, true))));
        tvSelectedStoresOnlyInfo.setText(sb.toString());

        //terms and conditions are hidden
        tvViewTermsAndConditions.setVisibility(View.GONE);

        MemberSummaryData data = memberSummaryCache.getMemberSummaryData();
        // A null count means no member summary has been loaded yet, which picks the loading
        // message further down.
        Integer placedOrders = data != null ? data.placedOrders : null;

        //setup verification button
        btnVerifyMobileNumber.setVisibility(userDetailsCache.requiresMobileVerification() ? View.VISIBLE : View.GONE);
        // Checked in priority order: verification, then hide-until-order, then show. With
        // verification required, the code stays hidden whatever the order count. If the code is
        // hidden until the first order, a missing summary shows the loading text, 0 orders shows
        // the activates-after-first-order text, and 2 orders shows the code.
        if (userDetailsCache.requiresMobileVerification()) {
            setReferCodeEnabled(false, getString(R.string.refer_a_friend_verification_required));
        } else if (businessProfile.referFriendHideCodeUntilOrder && (placedOrders == null || placedOrders <= 0)) {
                setReferCodeEnabled(false,
                        getString(placedOrders == null ? R.string.refer_a_friend_loading_code : R.string.refer_a_friend_activates_after_first_order));
        } else {
            //otherwise, show the refer button
            setReferCodeEnabled(true, "");
        }

    }

    /**
     * The code box and invite button are shown as a pair, and the label takes their place when
     * hidden. The message is set in both cases, so passing "" clears text left from an earlier
     * disabled state.
     */
    private void setReferCodeEnabled(boolean enable, @NonNull String message) {
        //show either the refer stuff or info button
        flReferCode.setVisibility(enable ? View.VISIBLE : View.GONE);
        btnInviteFriends.setVisibility(enable ? View.VISIBLE : View.GONE);
        tvReferCodeNotAvailableLabel.setVisibility(enable ? View.GONE : View.VISIBLE);
        //set the message to show when there isn't a refer code
        tvReferCodeNotAvailableLabel.setText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume adds these subscriptions to the base class's compositeSubscription. Both of
        // the first two redraw the whole screen on any emission, whatever value is emitted.
        compositeSubscription.add(
                userDetailsCache.loggedInStateObservableOnMain().subscribe(b -> {
            invalidateLayout();
        }));
        compositeSubscription.add(
                memberSummaryCache.obsOnMain().subscribe(integer -> {
                    invalidateLayout();
        }));
        compositeSubscription.add(
                ordersCache.obsOnMain().subscribe(integer -> {
                    // equals compares the boxed value, so only an emitted value of exactly 0
                    // triggers the resync.
                    if (integer.equals(0)) {
                        //resync to update cache
                        sendUserGetMemberSummaryRequest();
                    }
                }));

        // Requests the summary on every resume, not only when the orders cache emits 0.
        sendUserGetMemberSummaryRequest();
    }

    /**
     * The success and completion handlers are empty, so nothing in this method reacts to the
     * response directly.
     */
    public void sendUserGetMemberSummaryRequest() {
        //to get latest details
        ucUserGetMemberSummary.requestAsync(null)
                .subscribe(o -> {
                }, true, () -> {
                });
    }

    public void onReferCodeCopy() {
        try {
            // Copies the text currently shown in tvReferCode. Any exception, including a null
            // context or clipboard service, falls through to the error toast.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Invite code", tvReferCode.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), R.string.refer_a_friend_invite_code_copied_title, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(getContext(), "Error occurred when copying invite code", Toast.LENGTH_SHORT).show();
        }
    }

    public void onInviteFriends() {
        String referCode = tvReferCode.getText().toString();
        // Falls back to a fixed sender name when the first name is null.
        String name = userDetailsCache.getFirstName() != null ? userDetailsCache.getFirstName() : "Your friend";
        String businessName = businessProfile.businessName;

        // Used as the share subject, built from the business name.
        String storeName = getString(R.string.refer_a_friend_invite_subject, businessName);
        String friendReward = PriceFormatter.format(businessProfile.referFriendNewCustomerReward);
        // Picks the message without a reward amount when the new-customer reward is 0 or below;
        // the formatted friendReward is then not used.
        String text = businessProfile.referFriendNewCustomerReward > 0.0 ?
                getString(R.string.refer_a_friend_invite_message, name, friendReward, businessName, referCode) :
                getString(R.string.refer_a_friend_invite_message_without_reward, name, businessName, referCode);
        String referAFriendLink = businessProfile.referFriendLinkURL;

        // A non-empty link template has every "####" replaced by the code: "join-####" with code
        // "AB12" appends ":\n\n" followed by "join-AB12". A null or empty template just ends the
        // message with ".".
        String aLink = referAFriendLink != null && !referAFriendLink.isEmpty() ? ":\n\n" + businessProfile.referFriendLinkURL.replace("####", referCode) : ".";
        text += aLink;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, storeName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // Always opens the system chooser with no title instead of sending straight to a default
        // app.
        startActivity(Intent.createChooser(sendIntent, null));
    }

    public void onVerifyMobileNumber() {
        userDetailsCache.requestMobileVerification();
    }

    @Override
    public boolean onBackPressed() {
        // In dialog mode the helper handles back and false is returned; otherwise the base class
        // decides.
        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.onBackPressed();
            return false;
        }
        return super.onBackPressed();
    }

}
