/*
 * Immutable pair of a campaign id and a creation timestamp stored as a long, readable only through
 * getters.
 */
package com.garrevio.whitelabel.models.deeplink;

public class DismissedCampaign {
    private int campaignId;
    private long dateCreatedTimeStamp;

    public DismissedCampaign(int campaignId, long dateCreatedTimeStamp) {
        this.campaignId = campaignId;
        this.dateCreatedTimeStamp = dateCreatedTimeStamp;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public long getDateCreatedTimeStamp() {
        return dateCreatedTimeStamp;
    }
}
