/*
 * Holds up to three optional ids and answers which of them need handling. Each check treats an id
 * as set only when it is non-null and greater than zero, so null, 0 and negative ids all mean no
 * action. requiresAnyAction is true when at least one of the three is set.
 */
package com.garrevio.whitelabel.models.deeplink;

public class NotificationAction {

    private Integer deepLinkCatId;
    private Integer deepLinkItemId;
    private Integer addedItemId;

    public NotificationAction(Integer deepLinkCatId, Integer deepLinkItemId, Integer addedItemId) {
        this.deepLinkCatId = deepLinkCatId;
        this.deepLinkItemId = deepLinkItemId;
        this.addedItemId = addedItemId;
    }

    public Integer getDeepLinkCatId() {
        return deepLinkCatId;
    }

    public Integer getDeepLinkItemId() {
        return deepLinkItemId;
    }

    public Integer getAddedItemId() {
        return addedItemId;
    }

    public boolean requiresAnyAction() {
        return isSet(deepLinkCatId) || isSet(deepLinkItemId)
                || isSet(addedItemId);
    }

    public boolean requiresCategoryAction() {
        return isSet(deepLinkCatId);
    }

    public boolean requiresItemIdAction() {
        return isSet(deepLinkItemId);
    }

    public boolean requiresAddedItemIdAction() {
        return isSet(addedItemId);
    }

    private boolean isSet(Integer value) {
        return value != null && value > 0;
    }
}
