/*
 * Keeps an in-memory tree of menu categories and items, built from server responses, with id-keyed
 * maps for lookups. cacheResponse turns the response objects into Category and Item values and
 * builds image URL bases with getScaledImagePath. It then hands them to cacheCategories and
 * cacheItems, which hang CacheNode children under a parent node that is found or created on
 * demand. The getters look up a node and read its children or its parent link. Each map is guarded
 * by its own monitor, while clear and clearItems lock the ItemCache instance, and the root node
 * (id 0) is re-seeded whenever the category map is rebuilt.
 */
package com.garrevio.whitelabel.models.categories;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Nodes are shared between the id maps and the parents' child arrays, so one node can be reached
 * both by id and by walking down from its parent.
 */
public final class ItemCache
{
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, CacheNode> categoryMap      = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, CacheNode> itemMap          = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, CacheNode> discountMap      = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Item>      strayMap         = new HashMap<>(5);

    private final StoreCache  storeCache;
    private final Basket      basket;

    public static final int ROOT_CATEGORY_ID = 0;

    /**
     * The root is seeded here so that cacheCategories(0, ...) finds an existing parent instead of
     * creating a placeholder.
     */
    public ItemCache(StoreCache sc, Basket basket) {
        categoryMap.put(ROOT_CATEGORY_ID, new CacheNode(null, new Category(ROOT_CATEGORY_ID)));
        storeCache = sc;
        this.basket = basket;
    }

    /**
     * strayMap is not emptied here, so single items fetched earlier stay reachable through
     * getItem.
     */
    public synchronized void clear() {
        categoryMap.clear();
        categoryMap.put(ROOT_CATEGORY_ID, new CacheNode(null, new Category(ROOT_CATEGORY_ID)));
        itemMap.clear();
        discountMap.clear();
    }

    /**
     * Only the id index is dropped: nodes already in a category's childItems stay, so
     * getItemsForCategory still returns them while getItem and getParentCategory(Item) stop
     * finding them.
     */
    public synchronized void clearItems() {
        itemMap.clear();
    }

    /**
     * Replaces, rather than merges, the child categories of parentCategoryId with those that pass
     * the order-mode filters.
     */
    public void cacheCategories(int parentCategoryId, Category[] categories) {
        synchronized (categoryMap)
        {
            CacheNode node = categoryMap.get(parentCategoryId);
            if (node == null)
            {
                node = new CacheNode(null, new Category(parentCategoryId));
                categoryMap.put(parentCategoryId, node);
            }
            // The array is sized to the input, but idx counts only kept categories, so filtered
            // entries leave trailing nulls; for example, 5 categories with 2 dropped gives [a, b,
            // c, null, null].
            CacheNode[] nodes   = new CacheNode[categories.length];
            int         idx     = 0;
            for (Category c : categories) {
                // Each check below is independent, and any one that fails drops the category.
                boolean processCat = true;
                // A store chosen for room ordering keeps only categories flagged for room
                // ordering.
                if (storeCache.storeSelectedForRoomOrder() && !c.isAvailableForRoomOrdering) processCat = false;
                if (storeCache.storeSelectedForCustomOrder() && !c.isAvailableForCustomOrdering) processCat = false;
                // For table ordering, only categories flagged for neither custom nor room ordering
                // survive: room=false and custom=false is kept, while room=true and custom=false
                // is dropped.
                if (storeCache.storeSelectedForTableOrder() && !(!c.isAvailableForCustomOrdering && !c.isAvailableForRoomOrdering)) processCat = false;
                // Collection orders apply the same neither-flag rule as table ordering.
                if (storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.COLLECTION) {
                    if ( !(!c.isAvailableForCustomOrdering && !c.isAvailableForRoomOrdering)) processCat = false;
                }
                // Delivery baskets also keep only the neither-flag categories.
                if (basket.deliveryInformation != null && basket.deliveryInformation.isForDelivery && !(!c.isAvailableForCustomOrdering && !c.isAvailableForRoomOrdering)) processCat = false;

                if ( processCat ) {
                    CacheNode cn = new CacheNode(node, c);
                    nodes[idx++] = cn;
                    // A repeated id still gets a new node in the parent's children, but the map
                    // keeps pointing at the earlier node, so lookups by id return the first one
                    // cached.
                    if ( !categoryMap.containsKey(c.id) ) {
                        categoryMap.put(c.id, cn);
                    }
                    else {
                        Timber.w("duplicate category? category=%s", c);
                    }
                }
            }
            // Passing true selects childCategories, so the previous child array is discarded
            // whole.
            node.replaceChildren(nodes, true);
        }
    }

    public void cacheItems(int parentCategoryId, @NonNull Item[] items) {
        cacheItems(parentCategoryId, items, false);
    }

    /**
     * isDiscount decides whether the parent is looked up in discountMap or categoryMap, and a
     * missing parent gets a placeholder node in that map.
     */
    public void cacheItems(int parentCategoryId, @NonNull Item[] items, boolean isDiscount) {
        CacheNode parent;
        if (isDiscount) {
            synchronized (discountMap) {
                parent = discountMap.get(parentCategoryId);
                if (parent == null) {
                    parent = new CacheNode(null, new Category(parentCategoryId));
                    discountMap.put(parentCategoryId, parent);
                }
            }
        }
        else {
            synchronized (categoryMap) {
                parent = categoryMap.get(parentCategoryId);
                if (parent == null) {
                    parent = new CacheNode(null, new Category(parentCategoryId));
                    categoryMap.put(parentCategoryId, parent);
                }
            }
        }

        // Items are not filtered, so unlike cacheCategories this array has no null slots.
        CacheNode[] nodes = new CacheNode[items.length];

        int idx;
        synchronized (itemMap)
        {
            idx = 0;
            for (Item i : items)
            {
                CacheNode cn = new CacheNode(parent, i);
                nodes[idx++] = cn;
                // cacheResponse empties itemMap just before calling this, so a repeat here means
                // the same id appeared twice in one response.
                if (!itemMap.containsKey(i.itemId)) {
                    itemMap.put(i.itemId, cn);
                }
                else {
                    Timber.w("duplicate item? item=%s", i);
                }
            }
        }
        // false selects childItems, replacing the parent's previous item list.
        parent.replaceChildren(nodes, false);

        // Once an item is in itemMap, getItem finds it there first, so its stray copy is no longer
        // needed.
        synchronized (strayMap) {
            for (Item item : items) {
                strayMap.remove(item.itemId);
            }
        }
    }

    /**
     * A later stray with the same id overwrites the earlier one.
     */
    public void stray(@NonNull Item item) {
        synchronized (strayMap) {
            strayMap.put(item.itemId, item);
        }
    }

    /**
     * Returns false for an unknown id, and true if either child array is non-empty.
     */
    public boolean hasCachedChildrenForCategory(int categoryId)
    {
        CacheNode node = categoryMap.get(categoryId);
        return node != null && ( (node.childCategories != null && node.childCategories.length > 0) ||
                (node.childItems != null && node.childItems.length > 0) );
    }

    @Nullable
    public Category getCategory(int categoryId)
    {
        CacheNode node;
        synchronized (categoryMap) {
            node = categoryMap.get(categoryId);
        }
        // A placeholder parent yields a Category built only from its id.
        return node != null ? node.category : null;
    }

    @Nullable
    public Item getItem(int itemId)
    {
        CacheNode node;
        synchronized (itemMap) {
            node = itemMap.get(itemId);
        }
        if (node != null) {
            return node.item;
        }
        synchronized (strayMap) {
            return strayMap.get(itemId);
        }
    }

    @Nullable
    public Category[] getSubcategoriesForCategory(int categoryId)
    {
        CacheNode node;
        synchronized (categoryMap) {
            node = categoryMap.get(categoryId);
        }
        if (node != null && node.childCategories != null)
        {
            int len = node.childCategories.length;
            if (len > 0)
            {
                Category[] cats  = new Category[len];
                int        nullc = 0;
                for (int i = 0; i < len; ++i) {
                    if (node.childCategories[i] != null) {
                        cats[i] = node.childCategories[i].category;
                    } else {
                        Timber.e(new NullPointerException("unexpected null childCategory for category: " + categoryId + ", parent: " + node.toString()));
                        ++nullc;
                    }
                }
                // Nulls can only be trailing, because cacheCategories fills from index 0, so
                // copying the first len entries keeps every real category; for example, len 5 with
                // nullc 2 copies 3.
                if (nullc > 0) {
                    len = len - nullc;
                    Category[] fixedCats = new Category[len];
                    System.arraycopy(cats, 0, fixedCats, 0, len);
                    cats = fixedCats;
                }
                return cats;
            }
        }
        return null;
    }

    @Nullable
    public Item[] getItemsForCategory(int categoryId)
    {
        CacheNode node;
        synchronized (categoryMap) {
            node = categoryMap.get(categoryId);
        }
        return getItemsFromNode(node);
    }

    @Nullable
    public Item[] getItemsForDiscount(int discountId) {
        CacheNode node;
        synchronized (discountMap) {
            node = discountMap.get(discountId);
        }
        return getItemsFromNode(node);
    }

    /**
     * Serves both category and discount lookups and returns null instead of an empty array; null
     * slots are logged and trimmed the same way as for subcategories.
     */
    private Item[] getItemsFromNode(CacheNode node) {
        if (node != null && node.childItems != null)
        {
            int len = node.childItems.length;
            if (len > 0)
            {
                Item[]  items  = new Item[len];
                int     nullc   = 0;
                for (int i = 0; i < len; ++i) {
                    if (node.childItems[i] != null) {
                        items[i] = node.childItems[i].item;
                    } else {
                        Timber.e(new NullPointerException("Unexpected null childItem"), "unexpected null child item for node=%s", node);
                        ++nullc;
                    }
                }

                if (nullc > 0) {
                    len = len - nullc;
                    Item[] fixedItems = new Item[len];
                    System.arraycopy(items, 0, fixedItems, 0, len);
                    items = fixedItems;
                }

                return items;
            }
        }
        return null;
    }

    @Nullable
    public Category getParentCategory(int categoryId)
    {
        CacheNode node;
        synchronized (categoryMap) {
            node = categoryMap.get(categoryId);
        }
        return node != null && node.parent != null ? node.parent.category : null;
    }

    @Nullable
    public Category getParentCategory(@NonNull Category category)
    {
        return getParentCategory(category.id);
    }

    @Nullable
    public Category getParentCategory(@NonNull Item item)
    {
        CacheNode node;
        synchronized (itemMap) {
            node = itemMap.get(item.itemId);
        }
        return node != null && node.parent != null ? node.parent.category : null;
    }

    /**
     * Converts one category-list response into cached categories and items, with each missing or
     * zero id argument falling back to the root category or to no discount group.
     */
    public void cacheResponse(Constants constants, Integer parentCategoryId, Integer requestedDiscountGroupId, UCItemGetCategories.JCategory[] jcats, UCItemGetCategories.JItem[] jitems, UCItemGetCategories.JImagePath[] jItemImagePath, UCItemGetCategories.JImagePath[] jCatImagePath, UCItemGetCategories.JImagePath[] jCatAppImagePath, UCItemGetCategories.JImagePath[] jItemAppImagePathDefault, UCItemGetCategories.JImagePath[] jCatGridAppImagePaths, UCItemGetCategories.JMultibuyDiscount[] multibuyDiscounts)
    {
        int catId = ROOT_CATEGORY_ID;
        if (parentCategoryId != null && parentCategoryId != ROOT_CATEGORY_ID)
            catId = parentCategoryId;

        int discountGroupId = 0;
        if (requestedDiscountGroupId != null && requestedDiscountGroupId != 0) {
            discountGroupId = requestedDiscountGroupId;
        }

        String domain   = constants.getAssetDomain();
        String catImg   = null, catAppImg = null, catGridAppImg = null;

        // Category image bases are built only when the response has categories, and every category
        // in the response shares them.
        if (jcats != null && jcats.length > 0) {
            catImg = domain + getScaledImagePath(jCatImagePath, constants.SCALE_FACTOR);
            catAppImg = domain + getScaledImagePath(jCatAppImagePath, constants.SCALE_FACTOR);
            if (jCatGridAppImagePaths != null) {
                catGridAppImg = domain + getScaledImagePath(jCatGridAppImagePaths, constants.SCALE_FACTOR);
            }
        }

        int len = jcats != null ? jcats.length : 0;
        Category[] cats = new Category[len];
        for (int i = 0; i < len; ++i)
        {
            cats[i] = new Category(jcats[i], catImg, catAppImg, catGridAppImg);
        }
        // Skipping an empty list keeps the parent's existing child categories instead of replacing
        // them with an empty array.
        if (len > 0) {
            cacheCategories(catId, cats);
        }

        // overlay image, overlay text and discount id map
        SparseArray<String> overlayImagesMap = new SparseArray<>();
        SparseArray<String> overlayTextMap = new SparseArray<>();
        SparseIntArray discountIdsMap = new SparseIntArray();
        // When several discounts list the same item id, the later one overwrites the earlier;
        // empty overlay strings are skipped, so the item gets null for them.
        if (multibuyDiscounts != null && multibuyDiscounts.length > 0) {
            for (UCItemGetCategories.JMultibuyDiscount multibuy : multibuyDiscounts) {
                String overlayImage = multibuy.overlayImage;
                String overlayText = multibuy.overlayText;
                Integer discountId = multibuy.discountId;
                if (multibuy.itemIds != null && multibuy.itemIds.length > 0) {
                    for (Integer itemId : multibuy.itemIds) {
                        if (overlayImage != null && !overlayImage.isEmpty()) {
                            overlayImagesMap.put(itemId, overlayImage);
                        }
                        if (overlayText != null && !overlayText.isEmpty()) {
                            overlayTextMap.put(itemId, overlayText);
                        }
                        if (discountId != null) {
                            discountIdsMap.put(itemId, discountId);
                        }
                    }
                }
            }
        }

        if (jitems != null && jitems.length > 0) {
            // cache the items.
            String domainImg    = domain + getScaledImagePath(jItemImagePath, constants.SCALE_FACTOR);
            String domainAppImg = domain + getScaledImagePath(jItemAppImagePathDefault, constants.SCALE_FACTOR);
            len = jitems.length;
            Item[] citems = new Item[len];
            for (int i = 0; i < len; ++i) {
                // SparseArray.get returns null for ids without an overlay, while
                // SparseIntArray.get returns 0 for ids without a discount.
                citems[i] = new Item(jitems[i], domainImg, domainAppImg, overlayImagesMap.get(jitems[i].id), overlayTextMap.get(jitems[i].id), discountIdsMap.get(jitems[i].id));
            }
            // This empties the whole item index, not just this category's entries, so afterwards
            // getItem finds only this response's items and strays.
            clearItems();
            // caching under discount or under parent category
            if (discountGroupId > 0) {
                // Items here go under the discount group's node, not under a category node.
                cacheItems(discountGroupId, citems, true);
            }
            else {
                cacheItems(catId, citems);
            }
        }
    }

    /**
     * A single item gets no overlays or discount and is stored only as a stray, so
     * getParentCategory(Item) returns null for it.
     */
    public Item cacheResponse(Constants constants, UCItemGetCategories.JItem jItem, UCItemGetCategories.JImagePath[] imagePaths, UCItemGetCategories.JImagePath[] appImagePaths) {
        String      domain = constants.getAssetDomain();
        String      img    = domain + getScaledImagePath(imagePaths, constants.SCALE_FACTOR);
        String      appImg = domain + getScaledImagePath(appImagePaths, constants.SCALE_FACTOR);
        Item        item   = new Item(jItem, img, appImg, null, null, null);
        stray(item);
        return item;
    }

    @Nullable
    public static String getScaledImagePath(UCItemGetCategories.JImagePath[] paths, double scale)
    {
        for (UCItemGetCategories.JImagePath p : paths)
        {
            if (p.scale == scale)
            {
                return p.path + "/";
            }
        }
        return null;
    }

    /**
     * Holds either a category or an item, never both, with a parent link upward and separate
     * arrays for child categories and child items.
     */
    private final class CacheNode
    {
        @Nullable
        final CacheNode parent;

        final Category  category;
        final Item      item;

        CacheNode[] childCategories, childItems;

        CacheNode() {
            this.parent     = null;
            this.category   = null;
            this.item       = null;
        }

        CacheNode(@NonNull CacheNode parent, Category category)
        {
            this.parent     = parent;
            this.category   = category;
            this.item       = null;
        }

        CacheNode(@NonNull CacheNode parent, Item item)
        {
            this.parent     = parent;
            this.item       = item;
            this.category   = null;
        }

        /**
         * The given array is stored by reference, so later writes by the caller into it show up in
         * the node.
         */
        void replaceChildren(CacheNode[] nodes, boolean children)
        {
            CacheNode[] oldNodes;
            if (children) {
                oldNodes = childCategories;
            }
            else {
                oldNodes = childItems;
            }

            if (children) {
                childCategories = nodes;
            }
            else {
                childItems = nodes;
            }
        }

        /**
         * Appends the first count entries of nodes after the existing ones; for example, 3
         * existing children plus count 2 gives 5. With no existing array, nodes is stored whole
         * regardless of count.
         */
        void addChildren(int count, CacheNode[] nodes, boolean children)
        {
            CacheNode[] oldNodes;
            if (children) {
                oldNodes = childCategories;
            }
            else {
                oldNodes = childItems;
            }

            if (oldNodes != null) {
                final int len = oldNodes.length;
                CacheNode[] n = new CacheNode[len + count];
                System.arraycopy(oldNodes, 0, n, 0, len);
                System.arraycopy(nodes, 0, n, len, count);
                nodes = n;
            }
            if (children) {
                childCategories = nodes;
            }
            else {
                childItems = nodes;
            }
        }

        /**
         * A node with no parent, category or item prints "{root!}", a child of the root category
         * prints its parent as "root", and a parentless node prints "stray".
         */
        public String toString()
        {
            boolean  rootParent = parent == null && category == null && item == null;
            if ( rootParent ) {
                return "{root!}";
            }
            String parentStr;
            if (parent != null) parentStr = parent.category.id == ROOT_CATEGORY_ID ? "root" : parent.category.toString();
            else parentStr = "stray";
            return "{" +
                    "parent=" + parentStr +
                    (category != null ? ", category=" + category : ", item=" + item) +
                    "}";
        }
    }
}
