/*
 * Shows a browsable shop menu whose position is kept as a stack of MenuCommand entries, each
 * naming either a category or a multi-buy discount. onCreate builds that stack from the arguments.
 * onViewCreated creates the controller, the three adapters and a search strategy, and onResume
 * subscribes to basket, login, store, search-result and network changes before loading data.
 * Loading has two steps: invalidateData asks UCItemGetCategories to fetch data for the current
 * command, and on success invalidateLayout reads it back from ItemCache, picks a display mode and
 * pushes it into the matching adapter. Navigation pushes commands through controller callbacks,
 * and onBackPressed pops them.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.menu.grid.MenuGridAdapter;
import com.garrevio.whitelabel.fragments.menu.searchstrategy.GlobalSearchStrategy;
import com.garrevio.whitelabel.fragments.menu.searchstrategy.MenuSearchResult;
import com.garrevio.whitelabel.fragments.menu.searchstrategy.SearchStrategy;
import com.garrevio.whitelabel.fragments.menu.searchstrategy.StandardSearchStrategy;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCGetGlobalSearchDetails;
import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.squareup.picasso.Picasso;

import java.util.Stack;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Fragment that owns the navigation stack and switches one RecyclerView between a list layout and
 * two grid layouts; the menu data lives in the injected ItemCache and is read into the current*
 * fields by updateAdapter.
 */
public final class MenuFragment extends com.garrevio.whitelabel.fragments.FragmentBase
{
    /**
     * Bundle keys written by prepareBundle and read back in onCreate, so both sides must use these
     * same constants.
     */
    private static final String ARG_CAT_ID = "CAT_ID";
    private static final String ARG_LOYALTY_REWARDS_MODE = "LOYALTY_REWARDS_MODE";
    private static final String ARG_ROOT_DISCOUNT_ID = "ROOT_DISCOUNT_ID";
    private static final String ARG_ROOT_DISCOUNT_LABEL = "ROOT_DISCOUNT_LABEL";

    /**
     * Marks that there is no discount listing; resetMenuCommands treats any id greater than zero
     * as a discount, so this value makes it build a category chain instead.
     */
    private static final int DISCOUNT_ID_NONE = 0;

    @Inject
    UCBasketApplyCoupon ucBasketApplyCoupon;
    @Inject
    UCGetGlobalSearchDetails ucGetGlobalSearchDetails;
    @Inject
    UCItemGetCategories ucItemGetCategories;
    @Inject
    UCItemGetItem ucItemGetItem;
    @Inject
    UCGlobalSearch ucGlobalSearch;
    @Inject
    ItemCache itemCache;
    @Inject
    Basket basket;
    @Inject
    ProgressStack progressStack;
    @Inject
    UCBasketChangeItemQuantity ucBasketChangeItemQuantity;
    @Inject
    UCBasketChangeLineQuantity ucBasketChangeLineQuantity;
    @Inject
    Picasso picasso;
    @Inject
    AppStyle appStyle;
    @Inject
    StyleConstants styleConstants;
    @Inject
    Constants constants;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    Session session;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    StoreCache storeCache;
    @Inject
    NotificationActionCache notificationActionCache;
    @Inject
    SearchResultsCache searchResultsCache;
    @Inject
    Analytics analytics;
    @Inject
    NetworkStateObservable networkStateObservable;

    /**
     * State
     */
    @Nullable
    private Category currentCategory;
    /**
     * Filled by updateAdapter from ItemCache for the current command after being cleared to null,
     * so a discount command leaves the category and subcategory fields null; the standard search
     * strategy reads these three through its DataListener, and refreshMenuAction falls back to
     * them when no query is typed.
     */
    @Nullable
    private Category[] currentSubCategories;
    @Nullable
    private Item[] currentItems;

    /**
     * Selects the adapter and layout manager to use; it is set in invalidateLayout before
     * updateAdapter runs, and read again by the layout listener and refreshMenuAction, so all
     * three agree for a given screen.
     */
    private Category.DisplayMode displayMode = Category.DisplayMode.LIST;
    private MenuListAdapter listAdapter;
    /**
     * Both grid adapters share the same controller; the boolean constructor flag is false for the
     * two-column adapter and true for the single-column one.
     */
    private MenuGridAdapter gridAdapterMultiColumn;
    private MenuGridAdapter gridAdapterSingleColumn;

    /**
     * Created once in setupRecyclerView and swapped onto recyclerView by invalidateAdapter; the
     * layout listener in invalidateLayout asks the one matching displayMode for its visible
     * positions.
     */
    private LinearLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManagerMultiColumn;
    private GridLayoutManager gridLayoutManagerSingleColumn;

    /**
     * Navigation history, with the root at the bottom and the shown screen on top;
     * resetMenuCommands replaces it, controller callbacks push onto it, onBackPressed pops it, and
     * each change is followed by setting mCurrentMenuCommand to peek().
     */
    private Stack<MenuCommand> mMenuCommands;

    /**
     * Created in onViewCreated and shared by all three adapters; its callbacks push onto
     * mMenuCommands and show progress while the basket changes.
     */
    private MenuController mMenuController;

    /**
     * Set when a category request ends in its error callback; the network subscription in onResume
     * clears it and calls invalidateData once a connection is reported, so a failed load is
     * retried.
     */
    private boolean mMenuReloadPending = false;

    /**
     * Read from the arguments; any value above zero switches on loyalty rewards behaviour: no
     * parent chain in resetMenuCommands, adapters in loyalty mode, a redirect to BasketFragment on
     * login changes, and super.onBackPressed at the root. Zero or negative means the normal menu.
     */
    private int loyaltyRewardsMode;

    /**
     * Discount the fragment was opened on, kept so that requestMenuReset returns to the discount
     * listing rather than to the root category.
     */
    private int rootDiscountId;
    private String rootDiscountLabel;

    /**
     * Holds the top of mMenuCommands after every stack change; invalidateData, invalidateLayout
     * and getGAScreenName use it without a null check, relying on onCreate having set it.
     */
    private @Nullable
    MenuCommand mCurrentMenuCommand = null;

    /**
     * GlobalSearchStrategy when businessProfile.useGlobalSearch is set, otherwise
     * StandardSearchStrategy; it is chosen once in onViewCreated, and several paths use instanceof
     * to tell the two apart.
     */
    private SearchStrategy mSearchStrategy;

    /**
     * Deeplink
     */
    private DeepLinkPresenter deepLinkPresenter;

    /**
     * View fields are bound by ButterKnife.bind in onViewCreated and only hold valid views while
     * the fragment's view exists.
     */
    @BindView(R.id.etSearch)
    EditTextSimple etSearch;
    @BindView(R.id.tvMultiBuyDiscountLabel)
    TextView tvMultiBuyDiscountLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llProgressBarContainer)
    View progressBarContainer;
    @BindView(R.id.tvGlobalSearchCancel)
    TextView tvGlobalSearchCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.recyclerViewSearchResults)
    RecyclerView rvSearchResults;
    @BindView(R.id.tvSearchResultsLabel)
    TextView tvSearchResultsLabel;
    @BindView(R.id.llLastSearchRoot)
    LinearLayout llLastSearchRoot;
    @BindView(R.id.tvLastSearchLabel)
    TextView tvLastSearchLabel;
    @BindView(R.id.llLastSearchLabelRoot)
    LinearLayout llLastSearchLabelRoot;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivSearchIcon)
    ImageView ivSearchIcon;
    @BindView(R.id.searchLayout)
    ViewGroup searchLayout;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    /**
     * Background used behind both grid modes in invalidateAdapter; list mode uses white instead.
     */
    @BindColor(R.color.grayBackground)
    int grayBackground;

    /**
     * Use this method to prepare bundle for requesting new menu screen from another fragment
     *
     * @param loyaltyRewardsMode if categoryId is default then this field determines which loyalty rewards menu user sees
     */
    public static Bundle prepareBundle(final int tabIndex, @Nullable final Integer categoryId, @Nullable final Integer loyaltyRewardsMode)
    {
        // Delegates with no discount id or label, so the fragment opens on a category or a loyalty
        // menu.
        return prepareBundle(tabIndex, categoryId, loyaltyRewardsMode, null, null);
    }

    /**
     * Only non-null values are written, so onCreate's defaults (category 0, loyalty 0, no
     * discount, null label) apply to anything left out. For example, prepareBundle(1, 42, null,
     * null, null) stores the base tab args plus CAT_ID 42 and nothing else.
     */
    public static Bundle prepareBundle(final int tabIndex, @Nullable final Integer categoryId, @Nullable final Integer loyaltyRewardsMode, @Nullable final Integer discountId, @Nullable final String discountLabel)
    {
        final Bundle ret = FragmentBase.createBaseArgs(tabIndex);
        if (categoryId != null)
        {
            ret.putInt(ARG_CAT_ID, categoryId);
        }
        if (loyaltyRewardsMode != null)
        {
            ret.putInt(ARG_LOYALTY_REWARDS_MODE, loyaltyRewardsMode);
        }
        if (discountId != null)
        {
            ret.putInt(ARG_ROOT_DISCOUNT_ID, discountId);
        }
        if (discountLabel != null)
        {
            ret.putString(ARG_ROOT_DISCOUNT_LABEL, discountLabel);
        }
        return ret;
    }

    /**
     * Sets only the base tab arguments, so onCreate falls back to the root category and the normal
     * menu.
     */
    public static MenuFragment getInstance(final int tabIndex)
    {
        final MenuFragment ret = new MenuFragment();
        final Bundle args = FragmentBase.createBaseArgs(tabIndex);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before resetMenuCommands below, which reads itemCache to build the
        // parent chain.
        DI.getAppComponent().inject(this);

        final int rootCategoryId;
        final Bundle args = getArguments();
        if (args != null)
        {
            rootCategoryId = args.getInt(ARG_CAT_ID, 0);
            loyaltyRewardsMode = args.getInt(ARG_LOYALTY_REWARDS_MODE, 0);
            rootDiscountId = args.getInt(ARG_ROOT_DISCOUNT_ID, DISCOUNT_ID_NONE);
            rootDiscountLabel = args.getString(ARG_ROOT_DISCOUNT_LABEL);
        }
        else
        {
            rootCategoryId = 0;
            loyaltyRewardsMode = 0;
            rootDiscountId = DISCOUNT_ID_NONE;
            rootDiscountLabel = null;
        }

        // The stack is built here rather than in onViewCreated, so it is kept when the view is
        // recreated; the view callbacks and invalidateData expect mCurrentMenuCommand to be set
        // already.
        resetMenuCommands(rootCategoryId, rootDiscountId, rootDiscountLabel);
    }

    /**
     * Used for store changes and deep links, which always go to a plain category and drop any
     * discount.
     */
    private void resetMenuCommands(final int rootCategoryId)
    {
        resetMenuCommands(rootCategoryId, DISCOUNT_ID_NONE, null);
    }

    private void resetMenuCommands(final int rootCategoryId, final int discountId, @Nullable final String discountLabel)
    {
        // A fresh stack discards all history, so back navigation afterwards only walks the rebuilt
        // chain.
        mMenuCommands = new Stack<>();
        // A positive discount id gives a stack with one entry and no category parents, so pressing
        // back on it leaves the menu level handling.
        if (discountId > 0)
        {
            mMenuCommands.add(MenuCommand.createForDiscount(discountId, discountLabel));
        }
        else
        {
            MenuCommand menuCommand = MenuCommand.createForCategory(rootCategoryId);

            mMenuCommands.add(menuCommand);
            if (loyaltyRewardsMode <= 0)
            {
                // build the parent chain if not loyalty
                do
                {
                    // Walks up through ItemCache and inserts each parent at the bottom of the
                    // stack, so the requested category stays on top. Example: for category 42,
                    // whose parent is 7, whose parent is category 0, the stack grows from [42] to
                    // [7, 42] to [0, 7, 42] and stops because the new bottom id is 0; a null
                    // parent ends the walk early.
                    Category cat = itemCache.getParentCategory(menuCommand.getCategoryId().intValue());
                    if (cat == null)
                    {
                        break;
                    }
                    menuCommand = MenuCommand.createForCategory(cat.id);
                    mMenuCommands.add(0, menuCommand);
                }
                while (menuCommand.getCategoryId().intValue() != 0);
            }
        }
        mCurrentMenuCommand = mMenuCommands.peek();
    }

    /**
     * Resets the internal navigation stack to the root menu and reloads the data, so the user
     * doesn't see a previous/stale screen when coming back to this fragment.
     */
    public void requestMenuReset()
    {
        // Uses the stored discount values, so a fragment opened on a discount resets to that
        // discount, while one opened on a category resets to the root category rather than to its
        // original argument.
        resetMenuCommands(ItemCache.ROOT_CATEGORY_ID, rootDiscountId, rootDiscountLabel);
        invalidateData();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        // Binding must come first, because the controller callbacks and the search strategies
        // below capture the bound views.
        ButterKnife.bind(this, view);

        final MenuFragment fragment = this;

        // The callbacks, in order: build the arguments for reopening the current screen, redirect
        // to the basket in loyalty mode, hide the list, push a category, push a discount taken
        // from an item, and show and then remove the basket-change progress.
        mMenuController = new MenuController(this,
                loyaltyRewardsMode,
                () -> prepareBundle(
                        fragment.getTabIndex(), fragment.mCurrentMenuCommand.getCategoryId(),
                        fragment.loyaltyRewardsMode, fragment.rootDiscountId, fragment.rootDiscountLabel),
                () ->
                {
                    if (fragment.loyaltyRewardsMode > 0)
                    {
                        fragment.performUiEventToHistoryFrag(BasketFragment.class);
                    }
                },
                () -> fragment.recyclerView.setVisibility(View.GONE),
                category ->
                {
                    // Each push is followed by invalidateData, which fetches the data before the
                    // new screen is drawn; the previous command stays underneath for back
                    // navigation.
                    fragment.mMenuCommands.add(MenuCommand.createForCategory(category.id));
                    fragment.mCurrentMenuCommand = fragment.mMenuCommands.peek();
                    fragment.invalidateData();
                },
                item -> {
                    // Uses the item's discount id, and its overlay text as the discount label,
                    // which invalidateMultiBuyDiscountLabel then shows above the list.
                    fragment.mMenuCommands.add(MenuCommand.createForDiscount(item.discountId, item.overlayText));
                    fragment.mCurrentMenuCommand = fragment.mMenuCommands.peek();
                    fragment.invalidateData();
                },
                () -> fragment.progressStack.add(R.string.progress_basket_change, "onItemAdd"),
                () -> fragment.progressStack.remove("onItemAdd"),
                null
        );

        // The adapters must exist before any data load, because invalidateAdapter and
        // refreshMenuAction call update on them.
        setupRecyclerView(recyclerView, mMenuController);

        final int darkColor = styleConstants.COLOR_BASE_LIGHTER.get();
        final int labelTextColor = styleConstants.COLOR_FOREGROUND_DARKER.get();
        final int greyColor = styleConstants.COLOR_BASE_DARK.get();
        final int highlightIncompatibleItem = styleConstants.HIGHLIGHT_INCOMPATIBLE_ITEM.get();
        final int globalSearchFadeoutColor = ContextCompat.getColor(getContext(), R.color.global_search_fadeout);
        final int whiteColor = ContextCompat.getColor(getContext(), R.color.white);

        Double corners = styleConstants.getButtonCornersOverrideRadius();
        // Square corners are used only when the style explicitly overrides the radius to 0; a null
        // override or any other radius keeps the rounded background.
        boolean useSquareCorners = (corners != null && corners == 0) ? true : false;
        this.llSearchContent.setBackgroundResource((useSquareCorners) ? R.drawable.rect_square : R.drawable.rect_rounded);

        // The global strategy forwards submit and click events back to this fragment, which runs
        // the network requests; the standard strategy instead reads the current category,
        // subcategories and items and asks for a local refresh.
        if (businessProfile.useGlobalSearch)
        {
            mSearchStrategy = new GlobalSearchStrategy(
                    new GlobalSearchStrategy.DataListener()
                    {
                        @Override
                        public void onSubmitSearch(String searchQuery)
                        {
                            onGlobalSearch(searchQuery);
                        }

                        @Override
                        public void onSearchResultClicked(SearchResult searchResult)
                        {
                            MenuFragment.this.onSearchResultClicked(searchResult);
                        }

                        @Override
                        public void onSearchModeChanged()
                        {
                            invalidateMultiBuyDiscountLabel();
                        }
                    },
                    getContext(),
                    etSearch,
                    darkColor,
                    labelTextColor,
                    ivClose,
                    ivSearchIcon,
                    searchLayout,
                    greyColor,
                    recyclerView,
                    rvSearchResults,
                    tvGlobalSearchCancel,
                    globalSearchFadeoutColor,
                    searchResultsCache,
                    whiteColor,
                    tvSearchResultsLabel,
                    llLastSearchRoot,
                    tvLastSearchLabel,
                    llLastSearchLabelRoot
            );
        }
        else
        {
            mSearchStrategy = new StandardSearchStrategy(new StandardSearchStrategy.DataListener()
            {
                @Override
                public void onNewSearchResult()
                {
                    // Goes through refreshMenuAction, which shows the strategy's filtered result
                    // while a query is present and the unfiltered current* data otherwise.
                    fragment.refreshMenuAction.call();
                }

                @Override
                public Category getCurrentCategory()
                {
                    return fragment.currentCategory;
                }

                @Override
                public Category[] getCurrentSubCategories()
                {
                    return fragment.currentSubCategories;
                }

                @Override
                public Item[] getCurrentItems()
                {
                    return fragment.currentItems;
                }
            },
            getContext(),
            etSearch,
            darkColor,
            labelTextColor,
            ivClose,
            ivSearchIcon,
            searchLayout,
            greyColor);
        }

        this.tvMultiBuyDiscountLabel.setBackgroundColor(highlightIncompatibleItem);
        // Runs only after mSearchStrategy is assigned, because the label check calls
        // hideMultibuyLabel on it.
        invalidateMultiBuyDiscountLabel();

        final ProgressBar pbIndeterminate = view.findViewById(R.id.pbIndeterminate);
        // Tints the loading spinner with the same base colour that is passed to the search
        // strategy.
        pbIndeterminate.getIndeterminateDrawable().setColorFilter(darkColor, PorterDuff.Mode.SRC_IN);

        // Deep links are handled only by the fragment on tab 0; other tabs leave deepLinkPresenter
        // null and skip the deep-link checks in onResume and loadInitialData.
        if (getTabIndex() == 0)
        {
            deepLinkPresenter = new DeepLinkPresenter(
                    true,
                    null,
                    null,
                    (categoryId, itemId) ->
                    {
                        // Rebuilds the stack for the linked category and lays it out with the
                        // linked item so invalidateLayout can scroll to it; this reads straight
                        // from ItemCache without calling invalidateData first.
                        fragment.resetMenuCommands(categoryId);
                        fragment.invalidateLayout(new SearchResult(itemId, categoryId));
                    },
                    (categoryDiscountId) ->
                    {
                        // Passes the id to resetMenuCommands as a category, so this builds a
                        // category chain and then lays it out from ItemCache with no item to
                        // scroll to.
                        fragment.resetMenuCommands(categoryDiscountId);
                        fragment.invalidateLayout(null);
                    });
        }
    }

    private void setupRecyclerView(@NonNull final RecyclerView rv, @NonNull final MenuController menuController)
    {
        // All three layout managers and adapters are created once here and swapped later, rather
        // than rebuilt on each screen change.
        this.listLayoutManager = new LinearLayoutManager(getContext());

        // Two spans per row, so a normal cell takes half the width.
        this.gridLayoutManagerMultiColumn = new GridLayoutManager(getContext(), 2);
        this.gridLayoutManagerMultiColumn.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(final int position)
            {
                final int viewType = gridAdapterMultiColumn.getItemViewType(position);
                // view type 6 spans the full row
                if (viewType == 6)
                {
                    return 2;
                }
                return 1;
            }
        });

        // One span per row; each position returns a span of 1, so every cell fills the width.
        this.gridLayoutManagerSingleColumn = new GridLayoutManager(getContext(), 1);
        this.gridLayoutManagerSingleColumn.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(final int position)
            {
                final int viewType = gridAdapterMultiColumn.getItemViewType(position);
                if (viewType == 6)
                {
                    return 1;
                }
                return 1;
            }
        });

        // List mode is the starting setup, matching the initial value of displayMode.
        rv.setLayoutManager(this.listLayoutManager);

        final boolean loyaltyMode = this.loyaltyRewardsMode > 0;

        this.gridAdapterMultiColumn = new MenuGridAdapter(menuController, loyaltyMode, false);
        this.gridAdapterSingleColumn = new MenuGridAdapter(menuController, loyaltyMode, true);
        this.listAdapter = new MenuListAdapter(menuController, loyaltyMode);

        rv.setAdapter(this.listAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        final MenuFragment fragment = this;

        // Registered on compositeSubscription each time the fragment resumes; each basket change
        // redraws the adapters from the data already held, without a new fetch.
        compositeSubscription.add(
                fragment.basket.obsOnMain()
                        .subscribe(new Action1<Basket>()
                        {
                            @Override
                            public void call(Basket basket)
                            {
                                fragment.refreshMenuAction.call();
                            }
                        }));

        compositeSubscription.add(
                fragment.userDetailsCache.loggedInStateObservableOnMain()
                        .subscribe(new Action1<Boolean>()
                        {
                            @Override
                            public void call(Boolean loggedIn)
                            {
                                // Only loyalty menus react to login changes, and they do so by
                                // leaving for the basket history screen.
                                if (fragment.loyaltyRewardsMode > 0)
                                {
                                    fragment.performUiEventToHistoryFrag(BasketFragment.class);
                                }
                            }
                        }));

        compositeSubscription.add(
                fragment.storeCache.obsOnMain()
                        .subscribe(new Action1<Integer>()
                        {
                            @Override
                            public void call(Integer storeId)
                            {
                                if (storeId == 0 || storeId == 1)
                                {
                                    // store state changed, reset menu to top level only
                                    fragment.resetMenuCommands(ItemCache.ROOT_CATEGORY_ID);
                                    fragment.invalidateData();
                                }
                            }
                        }));
        compositeSubscription.add(
                fragment.searchResultsCache.obsOnMain()
                        .subscribe(new Action1<Integer>()
                        {
                            @Override
                            public void call(Integer searchResults)
                            {
                                // Only the global strategy keeps a results list; a count of 0 from
                                // the cache makes it invalidate that list.
                                if (mSearchStrategy instanceof GlobalSearchStrategy)
                                {
                                    if (searchResults == 0)
                                    {
                                        GlobalSearchStrategy search = (GlobalSearchStrategy)mSearchStrategy;
                                        search.invalidateGlobalSearchResults();
                                    }
                                }
                            }
                        }));
        compositeSubscription.add(
                fragment.networkStateObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NetworkInfo>()
                {
                    @Override
                    public void call(NetworkInfo networkInfo)
                    {
                        // A null NetworkInfo or a disconnected state does nothing, and the flag
                        // limits retries to a load that failed earlier; clearing it before
                        // invalidateData stops the same event from retrying twice.
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting() && mMenuReloadPending)
                        {
                            mMenuReloadPending = false;
                            invalidateData();
                        }
                    }
                })
        );

        if (deepLinkPresenter != null)
        {
            // Registers the presenter on the same subscription set; loadInitialData then asks it
            // whether a pending category or item action replaces the normal load.
            deepLinkPresenter.onResume(compositeSubscription, false);
        }

        loadInitialData();
    }

    private void loadInitialData()
    {
        // When a deep link is pending, its callbacks from onViewCreated lay out the screen instead
        // of the normal fetch for the current command.
        if (deepLinkPresenter != null && deepLinkPresenter.requiresCategoryOrItemAction())
        {
            deepLinkPresenter.onNewNotificationAction();
        }
        else
        {
            invalidateData();
        }
    }

    private void onGlobalSearch(@Nullable String searchQuery)
    {
        // Stores the query in the cache before the request, so it is recorded even if the request
        // fails.
        this.searchResultsCache.setLastSearch(searchQuery);
        progressBarContainer.setVisibility(View.VISIBLE);

        final MenuFragment fragment = this;

        // The success callback ignores the Boolean and, like the error callback, only hides the
        // progress bar.
        this.ucGlobalSearch.requestAsync(searchQuery)
                .subscribe(new Action1<Boolean>()
                           {
                               @Override
                               public void call(Boolean ok)
                               {
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                               }
                           }, true, new Action0()
                           {
                               @Override
                               public void call()
                               {
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                               }
                           }
                );
    }

    private void onSearchResultClicked(SearchResult searchResult)
    {
        // Hides both lists while the details load, so only the progress bar is shown.
        progressBarContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        rvSearchResults.setVisibility(View.INVISIBLE);

        final MenuFragment fragment = this;

        // Fetches details for the result's parent category; on success the stack is rebuilt for
        // that category, invalidateLayout scrolls to the item and search closes, while on failure
        // both lists are shown again and search stays open.
        this.ucGetGlobalSearchDetails.requestAsync(searchResult.getParentCategoryId())
                .subscribe(new Action1<Boolean>()
                           {
                               @Override
                               public void call(Boolean isSuccessful)
                               {
                                   if (isSuccessful)
                                   {
                                       fragment.resetMenuCommands(searchResult.getParentCategoryId());
                                       fragment.invalidateLayout(searchResult);
                                       fragment.mSearchStrategy.cancelSearch();
                                   }
                                   else
                                   {
                                       recyclerView.setVisibility(View.VISIBLE);
                                       rvSearchResults.setVisibility(View.VISIBLE);
                                   }
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                               }
                           }, true, new Action0()
                           {
                               @Override
                               public void call()
                               {
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                               }
                           }
                );
    }

    /**
     * Gets the data for the current category / items and loads up the adapter for display.
     */
    public void invalidateData()
    {
        // Maps the command type to a request; a command of any other type returns without touching
        // the views.
        final MenuCommand.Type currentType = mCurrentMenuCommand.getType();
        final UCItemGetCategories.Request request;
        if (currentType == MenuCommand.Type.DISCOUNT)
        {
            request = UCItemGetCategories.createRequestForMultiDiscounts(mCurrentMenuCommand.getDiscountId());
        }
        else if (currentType == MenuCommand.Type.CATEGORY)
        {
            request = UCItemGetCategories.createRequest(mCurrentMenuCommand.getCategoryId());
        }
        else
        {
            request = null;
        }

        if (request == null)
        {
            return;
        }

        // The list stays hidden until the result arrives, so the previous screen's rows are not
        // shown while loading.
        recyclerView.setVisibility(View.INVISIBLE);
        progressBarContainer.setVisibility(View.VISIBLE);

        final MenuFragment fragment = this;

        // On success invalidateLayout reads the fetched data from ItemCache, on a false result the
        // old list is shown again, and on error the reload is flagged for the network subscription
        // in onResume.
        this.ucItemGetCategories.requestAsync(request)
                .subscribe(new Action1<Boolean>()
                           {
                               @Override
                               public void call(Boolean ok)
                               {
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                                   if (ok)
                                   {
                                       fragment.invalidateLayout(null);
                                   }
                                   else
                                   {
                                       fragment.recyclerView.setVisibility(View.VISIBLE);
                                   }
                               }
                           }, true, new Action0()
                           {
                               @Override
                               public void call()
                               {
                                   fragment.mMenuReloadPending = true;
                                   fragment.recyclerView.setVisibility(View.VISIBLE);
                                   fragment.progressBarContainer.setVisibility(View.INVISIBLE);
                               }
                           }
                );
    }

    private void invalidateLayout(SearchResult searchResult)
    {
        // Records the selected search result in the cache, or clears it with null, before the
        // layout is rebuilt.
        this.searchResultsCache.setCurrentlySelectedItem(searchResult);

        String hintSearch = null;
        String title = null;

        // Search is cancelled before the new screen is drawn, so filtered results from the
        // previous screen are not carried over.
        mSearchStrategy.cancelSearch();
        invalidateMultiBuyDiscountLabel();

        // Discount screens always use the two-column grid. Category screens use list mode at the
        // root or for ids missing from the cache, and otherwise the category's own displayMode
        // with a loyalty or category-specific title. Any other command type falls back to list
        // mode.
        if (this.mCurrentMenuCommand.getType() == MenuCommand.Type.DISCOUNT)
        {
            this.displayMode = Category.DisplayMode.COLUMN_MULTI;
            hintSearch = getString(R.string.menu_fragment_search_speacl_offer_hint);
            title = getString(R.string.menu_fragment_search_search);
        }
        else if (this.mCurrentMenuCommand.getType() == MenuCommand.Type.CATEGORY)
        {
            final Store currentStore = this.storeCache.getSelectedStore();
            final Category mCurrentCategory = this.itemCache.getCategory(this.mCurrentMenuCommand.getCategoryId());
            if (mCurrentCategory == null || mCurrentCategory.id == 0)
            {
                this.displayMode = Category.DisplayMode.LIST;
                title = getString(R.string.menu_fragment_search_top_categories);

                // Only for guest services stores: a root with exactly one subcategory pushes it
                // and starts a fetch, so this root layout is replaced at once; zero or several
                // subcategories stay on the root list.
                if (this.storeCache.getSelectedStore().isGuestServicesStore)
                {
                    Category[] topCats = this.itemCache.getSubcategoriesForCategory(this.mCurrentMenuCommand.getCategoryId());
                    if (topCats != null && topCats.length == 1)
                    {
                        // select the single child category automatically
                        this.mMenuCommands.add(MenuCommand.createForCategory(topCats[0].id));
                        this.mCurrentMenuCommand = this.mMenuCommands.peek();
                        invalidateData();
                    }
                }
            }
            else
            {
                this.displayMode = mCurrentCategory.displayMode;

                if (currentStore != null && currentStore.isLoyaltyRewardsCategory(this.loyaltyRewardsMode, this.mCurrentMenuCommand.getCategoryId()))
                {
                    hintSearch = getString(R.string.menu_fragment_search_points_rewards_toolbar_title, this.loyaltyRewardsMode);
                    title = getString(R.string.menu_fragment_search_points_rewards, this.loyaltyRewardsMode);
                }
                else
                {
                    hintSearch = mCurrentCategory.name;
                    title = getString(R.string.menu_fragment_search_search_with_category, mCurrentCategory.name);
                }
            }
        }
        else
        {
            this.displayMode = Category.DisplayMode.LIST;
            title = getString(R.string.menu_fragment_search_search);
        }

        // Guest services stores keep their toolbar title; other stores show hintSearch, which is
        // null on the root category and on discount screens.
        if (!this.storeCache.getSelectedStore().isGuestServicesStore)
        {
            setToolbarTitle(this.getTabIndex(), hintSearch);
        }
        mSearchStrategy.setSearchHint(etSearch, title);

        // update the view
        updateAdapter(this.mCurrentMenuCommand);

        // Counted after updateAdapter has refreshed the current* arrays, so a discount screen
        // counts only items; the value is captured as final for the one-shot listener below.
        final int totalItemCount = (currentSubCategories != null ? currentSubCategories.length : 0) +
                (currentItems != null ? currentItems.length : 0);

        // once laid out, decide whether the search bar is needed
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed on the first call, so the check runs once for this layout pass.
                MenuFragment.this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager layoutManager;
                if (MenuFragment.this.displayMode == Category.DisplayMode.COLUMN_SINGLE)
                {
                    layoutManager = MenuFragment.this.gridLayoutManagerSingleColumn;
                }
                else if (MenuFragment.this.displayMode == Category.DisplayMode.COLUMN_MULTI)
                {
                    layoutManager = MenuFragment.this.gridLayoutManagerMultiColumn;
                }
                else
                {
                    layoutManager = MenuFragment.this.listLayoutManager;
                }
                int firstRow = layoutManager.findFirstVisibleItemPosition();
                int lastRow = layoutManager.findLastVisibleItemPosition();
                // Example: with positions 0 to 9 visible, visibleRows is 10; with 13 entries in
                // total, 10 * 1.2 = 12 is below 13 and the search bar is shown, while 12 entries
                // would hide it. Global search always shows it.
                int visibleRows = lastRow - firstRow + 1;
                // show the search only when most of the items don't fit on screen
                if (mSearchStrategy instanceof GlobalSearchStrategy)
                {
                    searchLayout.setVisibility(View.VISIBLE);
                }
                else if (visibleRows * 1.2f < totalItemCount)
                {
                    searchLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });

        // Screen hits are sent only while the fragment is the page visible to the user.
        if (this.getUserVisibleHint())
        {
            analytics.screenHit(getGAScreenName());
        }

        this.recyclerView.setVisibility(View.VISIBLE);
        // Only item results scroll to their row; category results and plain loads start at the
        // top.
        if (searchResult == null || searchResult.resultType != SearchResult.ResultType.ITEM)
        {
            recyclerView.scrollToPosition(0);
        }
        else
        {
            // Looks the item up in the adapter chosen by displayMode; NO_POSITION skips the
            // scroll, but the controller is still told about the result.
            int adapterItemPosition = 0;
            if (this.displayMode == Category.DisplayMode.COLUMN_SINGLE)
            {
                adapterItemPosition = this.gridAdapterSingleColumn.getItemPositionById(searchResult.itemId);
            }
            else if (this.displayMode == Category.DisplayMode.COLUMN_MULTI)
            {
                adapterItemPosition = this.gridAdapterMultiColumn.getItemPositionById(searchResult.itemId);
            }
            else
            {
                adapterItemPosition = this.listAdapter.getItemPositionById(searchResult.itemId);
            }

            if (adapterItemPosition != RecyclerView.NO_POSITION)
            {
                recyclerView.scrollToPosition(adapterItemPosition);
            }
            this.mMenuController.onSearchResultFound(searchResult);
        }
    }

    /**
     * Update the items and notify the adapter to refresh the UI.
     */
    private void updateAdapter(@Nullable final MenuCommand menuCommand)
    {
        // All three fields are cleared first, so a discount command cannot leave the previous
        // category's subcategories behind.
        this.currentCategory = null;
        this.currentSubCategories = null;
        this.currentItems = null;

        if (menuCommand.getType() == MenuCommand.Type.DISCOUNT)
        {
            this.currentItems = this.itemCache.getItemsForDiscount(menuCommand.getDiscountId());
        }
        else if (menuCommand.getType() == MenuCommand.Type.CATEGORY)
        {
            final int categoryId = menuCommand.getCategoryId();
            this.currentCategory = this.itemCache.getCategory(categoryId);
            this.currentSubCategories = this.itemCache.getSubcategoriesForCategory(categoryId);
            this.currentItems = this.itemCache.getItemsForCategory(categoryId);
        }

        invalidateAdapter(this.currentCategory, this.currentSubCategories, this.currentItems);
    }

    /**
     * Injects data into the active adapter. For business 726, a category with a spannedDescription is always
     * shown in list mode (no column modes allowed).
     */
    private void invalidateAdapter(@Nullable final Category category, @Nullable final Category[] subCategories, @Nullable final Item[] items)
    {
        if (category != null && category.spannedDescription != null && this.businessProfile.businessId == 726)
        {
            // always list mode for span description categories
            this.rootLayout.setBackgroundColor(Color.WHITE);
            this.recyclerView.setLayoutManager(this.listLayoutManager);
            this.recyclerView.setAdapter(this.listAdapter);

            this.listAdapter.update(subCategories, items, category);
        }
        else if (this.displayMode == Category.DisplayMode.COLUMN_SINGLE)
        {
            // Both grid modes use the gray background and update with items only, so subcategories
            // never appear in a grid.
            this.rootLayout.setBackgroundColor(this.grayBackground);
            this.recyclerView.setLayoutManager(this.gridLayoutManagerSingleColumn);
            this.recyclerView.setAdapter(this.gridAdapterSingleColumn);

            this.gridAdapterSingleColumn.update(items, category);
        }
        else if (this.displayMode == Category.DisplayMode.COLUMN_MULTI)
        {
            this.rootLayout.setBackgroundColor(this.grayBackground);
            this.recyclerView.setLayoutManager(this.gridLayoutManagerMultiColumn);
            this.recyclerView.setAdapter(this.gridAdapterMultiColumn);

            this.gridAdapterMultiColumn.update(items, category);
        }
        else
        {
            this.rootLayout.setBackgroundColor(Color.WHITE);
            this.recyclerView.setLayoutManager(this.listLayoutManager);
            this.recyclerView.setAdapter(this.listAdapter);

            this.listAdapter.update(subCategories, items, category);
        }
    }

    /**
     * This refreshes the screen. Typically called after a basket change or a new search result.
     */
    private final Action0 refreshMenuAction = new Action0()
    {
        @Override
        public void call()
        {
            // Uses the strategy's result only when one exists and a query is typed, and otherwise
            // redraws from the current* arrays. The branches mirror invalidateAdapter but only
            // update an adapter, without swapping layout managers, adapters or backgrounds.
            Category category;
            Category[] subCategories;
            Item[] items;
            final MenuSearchResult menuSearchResult = MenuFragment.this.mSearchStrategy.getMenuSearchResult();
            if (menuSearchResult != null && MenuFragment.this.mSearchStrategy.hasSearchQuery())
            {
                category = menuSearchResult.getCategory();
                subCategories = menuSearchResult.getSubCategories();
                items = menuSearchResult.getItems();
            }
            else
            {
                category = MenuFragment.this.currentCategory;
                subCategories = MenuFragment.this.currentSubCategories;
                items = MenuFragment.this.currentItems;
            }

            if (category != null && category.spannedDescription != null && MenuFragment.this.businessProfile.businessId == 726)
            {
                MenuFragment.this.listAdapter.update(subCategories, items, category);
            }
            else if (MenuFragment.this.displayMode == Category.DisplayMode.COLUMN_SINGLE)
            {
                MenuFragment.this.gridAdapterSingleColumn.update(items, category);
            }
            else if (MenuFragment.this.displayMode == Category.DisplayMode.COLUMN_MULTI)
            {
                MenuFragment.this.gridAdapterMultiColumn.update(items, category);
            }
            else
            {
                MenuFragment.this.listAdapter.update(subCategories, items, category);
            }
        }
    };

    private void invalidateMultiBuyDiscountLabel()
    {
        // The label shows only on discount screens with a non-empty label, and only when the
        // search strategy does not ask to hide it; in every other case it is hidden and its text
        // cleared.
        if (this.mCurrentMenuCommand != null &&
            mCurrentMenuCommand.getType() == MenuCommand.Type.DISCOUNT &&
            mCurrentMenuCommand.getDiscountLabel() != null &&
            !mCurrentMenuCommand.getDiscountLabel().isEmpty() &&
            !this.mSearchStrategy.hideMultibuyLabel())
        {
            tvMultiBuyDiscountLabel.setVisibility(View.VISIBLE);
            tvMultiBuyDiscountLabel.setText(mCurrentMenuCommand.getDiscountLabel());
        }
        else
        {
            tvMultiBuyDiscountLabel.setVisibility(View.GONE);
            tvMultiBuyDiscountLabel.setText("");
        }
    }

    /**
     * @return string for analytics purposes, means this is for GA reporting this friendly name, rather than id
     */
    private String getGAScreenName()
    {
        // The default name covers discount screens and categories that are missing from ItemCache.
        String categoryName = "Menu Start View";
        if (this.mCurrentMenuCommand.getType() == MenuCommand.Type.CATEGORY)
        {
            final Category group = this.itemCache.getCategory(this.mCurrentMenuCommand.getCategoryId());
            if (group != null)
            {
                categoryName = "Menu Category: " + group.name;
            }
        }

        return categoryName;
    }

    @Override
    public boolean onBackPressed()
    {
        // While a load is in progress, back is consumed and ignored, so the stack does not change
        // under a pending request.
        if (progressBarContainer.getVisibility() == View.VISIBLE)
        {
            return true;
        }

        // Back first closes an open search and then pops one level; each of these steps consumes
        // the press.
        if (mSearchStrategy.isSearchModeOn())
        {
            mSearchStrategy.cancelSearch();
            return true;
        }
        if (mMenuCommands.size() > 1)
        {
            // if at the top category, this will be false
            mMenuCommands.pop();
            mCurrentMenuCommand = mMenuCommands.peek();
            invalidateData();
            return true;
        }
        else
        {
            // At the root, fragments opened on a loyalty menu or a discount let the base class
            // handle back; a normal root menu returns false, so the press is left unhandled here.
            if (this.loyaltyRewardsMode > 0 || this.rootDiscountId > 0)
            {
                return super.onBackPressed();
            }
        }
        return false;
    }
}
