/*
 * Shows the user's loyalty point count and lets them spend 5 or 10 points on the current basket,
 * either as a direct discount request or by opening a reward category in the menu. onViewCreated
 * reads the point count from the arguments and the minimum basket value from the injected basket.
 * It then uses the selected store and the business profile to set button labels, button visibility
 * and the description text. The click handlers reuse the store saved there. onResume sends the
 * user to the basket whenever the login state emits.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.StyledButton;

import javax.inject.Inject;

public class LoyaltyCirclesFragment extends FragmentBase {

    private static final String ARG_POINTS_COUNT = "POINTS_COUNT";

    @Inject
    BusinessProfile businessProfile;

    @Inject
    Basket basket;

    @Inject
    ProgressStack progressStack;

    @Inject
    UCBasketRedeemLoyaltyPoints ucBasketRedeemLoyaltyPoints;

    @Inject
    StoreCache storeCache;

    @Inject
    UserDetailsCache userDetailsCache;

    @BindView(R.id.tvLoyaltyPointsHeader)
    TextView tvLoyaltyPointsHeader;

    @BindView(R.id.tvLoyaltyPointsDescription)
    TextView tvLoyaltyPointsDescription;

    @BindView(R.id.loyaltyCirclesLayout)
    LoyaltyCirclesLayout loyaltyCirclesLayout;

    @BindView(R.id.llSumUpInfo)
    LinearLayout llSumUpInfo;

    @BindView(R.id.btnRedeem5Points)
    StyledButton btnRedeem5Points;

    @BindView(R.id.btnRedeem10Points)
    StyledButton btnRedeem10Points;

    @BindView(R.id.tvSumUpInfo)
    TextView tvSumUpInfo;

    private int pointsCount;

    private LoyaltyDrawingsAdapter loyaltyDrawingsAdapter;

    /**
     * Builds the fragment arguments by adding the point count to the base tab arguments.
     * onViewCreated reads it back and falls back to 0 when it is absent.
     */
    public static Bundle prepareBundle(int tabPosition, int pointsCount) {
        Bundle args = createBaseArgs(tabPosition);
        args.putInt(ARG_POINTS_COUNT, pointsCount);
        return args;
    }

    private Store store;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loyalty_circles_fragment, container, false);
    }

    @Override
    public void onViewCreated(
        final View view,
        @Nullable Bundle savedInstanceState) {
        // Injection and view binding must come first, because every later line reads injected
        // fields or bound views.
        DI.getAppComponent().inject(this);
        ButterKnife.bind(this, view);

        final double minBasketCost;

        if (getArguments() != null) {
            pointsCount = getArguments().getInt(ARG_POINTS_COUNT, 0);
        } else {
            pointsCount = 0;
        }

        // Without loyalty data on the basket, the minimum becomes 0, so the basket-cost checks
        // below pass for any non-negative total.
        if (basket != null && basket.loyaltyPoints != null) {
            minBasketCost = basket.loyaltyPoints.minimumBasketValue;
        } else {
            minBasketCost = 0;
        }

        loyaltyDrawingsAdapter = new LoyaltyDrawingsAdapter(getContext(), pointsCount);
        loyaltyCirclesLayout.setLoyaltyDrawingsAdapter(loyaltyDrawingsAdapter);

        setToolbarTitle(getTabIndex(), getString(R.string.loyalty_circles_fragment_toolbar_title));

        // SRC_IN replaces the colour of the background drawable with green while keeping its
        // shape.
        btnRedeem5Points.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCircleGreen), PorterDuff.Mode.SRC_IN);
        btnRedeem10Points.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCircleGreen), PorterDuff.Mode.SRC_IN);

        tvLoyaltyPointsHeader.setText(getString(R.string.loyalty_circles_fragment_header, businessProfile.loyaltyPointsName));

        String redeem5Price = PriceFormatter.format(Float.valueOf(businessProfile.loyaltyOrders5), true);
        String redeem10Price = PriceFormatter.format(Float.valueOf(businessProfile.loyaltyOrders10), true);

        store = storeCache.getSelectedStore();

        // With no selected store the method stops here, so the buttons and description keep
        // whatever the layout gives them.
        if (store == null) { return; }

        // A positive category id means the store offers a reward category for 5 points, so the
        // button opens rewards instead of showing a discount price.
        if (store.loyaltyCategory5 > 0) {
            btnRedeem5Points.setText(getString(R.string.loyalty_circles_view_point_rewards, "5"));
        } else {
            btnRedeem5Points.setText(getString(R.string.loyalty_circles_redeem_button, redeem5Price));
        }

        if (store.loyaltyCategory10 > 0) {
            btnRedeem10Points.setText(getString(R.string.loyalty_circles_view_point_rewards, "10"));
        } else {
            btnRedeem10Points.setText(getString(R.string.loyalty_circles_redeem_button, redeem10Price));
        }

        // Example: 12 points, total 20, minimum 15 enters this branch. The 10-point button then
        // shows if the store has a 10-point category, or if 20 is strictly greater than the
        // 10-point discount value.
        if (pointsCount >= 10 && basket.getTotalCost() >= minBasketCost) {

            btnRedeem5Points.setVisibility(View.VISIBLE);

            boolean showButton10 = store.loyaltyCategory10 > 0 || basket.getTotalCost() > Double.valueOf(businessProfile.loyaltyOrders10);

            btnRedeem10Points.setVisibility(showButton10 ? View.VISIBLE : View.GONE);

        } else if (pointsCount >= 5 && basket.getTotalCost() >= minBasketCost) {

            // Between 5 and 9 points with a large enough basket, only the 5-point option is
            // offered.
            btnRedeem5Points.setVisibility(View.VISIBLE);
            btnRedeem10Points.setVisibility(View.GONE);
        } else {
            btnRedeem5Points.setVisibility(View.GONE);
            btnRedeem10Points.setVisibility(View.GONE);

            // With no points at all the header is hidden as well.
            if (pointsCount == 0) {
                tvLoyaltyPointsHeader.setVisibility(View.GONE);
            }

            // Example: 7 points and a total of 10 against a minimum of 15 hides both buttons and
            // shows this hint with the formatted 15.
            if (basket.getTotalCost() < minBasketCost) {

                tvSumUpInfo.setVisibility(View.VISIBLE);
                tvSumUpInfo.setText(getString(R.string.loyalty_circles_redeem_sum_up_info, PriceFormatter.format(minBasketCost), businessProfile.loyaltyPointsName));
            }
        }

        // The description depends only on the point count and the store's categories, not on the
        // basket total.
        if (pointsCount >= 10) {

            String formattedPrice5 = PriceFormatter.format((Float.valueOf(businessProfile.loyaltyOrders5)));
            String formattedPrice10 = PriceFormatter.format((Float.valueOf(businessProfile.loyaltyOrders10)));

            String description;

            // If both tiers are reward categories, the text mentions rewards only. If one tier is
            // a category, the text quotes the price of the other, discount tier. If neither is,
            // both discount prices are quoted.
            if (store.loyaltyCategory5 > 0 && store.loyaltyCategory10 > 0) {
                description = getString(R.string.loyalty_circles_fragment_description_1_rewards_only);
            } else if (store.loyaltyCategory5 > 0) {
                description = getString(R.string.loyalty_circles_fragment_description_1_discounts_and_rewards, formattedPrice10);
            } else if (store.loyaltyCategory10 > 0) {
                description = getString(R.string.loyalty_circles_fragment_description_1_discounts_and_rewards, formattedPrice5);
            } else {
                description = getString(R.string.loyalty_circles_fragment_description_1_discount_only, formattedPrice5, formattedPrice10);
            }

            tvLoyaltyPointsDescription.setText(description);
        } else if (pointsCount >= 5) {

            String formattedPrice = PriceFormatter.format(Float.valueOf(businessProfile.loyaltyOrders10));

            String description = getString(R.string.loyalty_circles_fragment_description_2, formattedPrice);
            tvLoyaltyPointsDescription.setText(description);
        } else {

            // Below 5 points the text explains how to earn points, and names the minimum earning
            // basket only when that value is positive.
            float minEarnCost = Float.valueOf(businessProfile.loyaltyOrderMinimumEarnBasketValue);

            if (minEarnCost > 0) {
                tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_3_with_min_value, PriceFormatter.format(minEarnCost)));
            } else {
                tvLoyaltyPointsDescription.setText(R.string.loyalty_circles_fragment_description_3_no_min_value);
            }
        }
    }

    @OnClick(R.id.btnRedeem5Points)
    void onButtonRedeem5Points() {

        // This follows the button label: a positive category id opens that category, otherwise 5
        // points are redeemed as a discount.
        if (store.loyaltyCategory5 > 0) {
            proceedToRewardCategory(store.loyaltyCategory5, 5);
        } else {
            sendRedeemLoyaltyPointsRequest(5);
        }
    }

    @OnClick(R.id.btnRedeem10Points)
    void onButtonRedeem10Points() {

        // Same choice as the 5-point button, using the 10-point category and 10 points.
        if (store.loyaltyCategory10 > 0) {
            proceedToRewardCategory(store.loyaltyCategory10, 10);
        } else {
            sendRedeemLoyaltyPointsRequest(10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any login-state emission, whatever its value, triggers navigation to BasketFragment. The
        // subscription is kept in compositeSubscription.
        compositeSubscription.add(userDetailsCache.loggedInStateObservableOnMain()
                .subscribe(loggedIn -> performUiEventToHistoryFrag(BasketFragment.class)));
    }

    public void proceedToRewardCategory(int categoryId, int rewardPoints) {
        // MenuFragment receives the current tab, the reward category and the point cost so it can
        // show the reward items.
        performUiEvent(MenuFragment.class, MenuFragment.prepareBundle(getTabIndex(), categoryId, rewardPoints));
    }

    public void sendRedeemLoyaltyPointsRequest(int rewardPoints) {
        // The "basket" progress key must match both removals below, so the progress indicator
        // clears on a result and on the final callback.
        progressStack.add(R.string.progress_basket_change, "basket");
        ucBasketRedeemLoyaltyPoints.requestAsync(rewardPoints)
            .subscribe(
                redeemRewardPoints -> {
                    progressStack.remove("basket");
                    // Only a true result leaves this screen. A false result just clears the
                    // progress and keeps the user here.
                    if (redeemRewardPoints) {
                        onBackPressed();
                    }
                },
                true,
                () -> progressStack.remove("basket")
            );
    }
}
