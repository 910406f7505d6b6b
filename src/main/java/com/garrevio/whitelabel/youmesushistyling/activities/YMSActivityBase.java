package com.garrevio.whitelabel.youmesushistyling.activities;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.youmesushistyling.support.YMSTabFragmentEvent;

public class YMSActivityBase extends ActivityBase {
    /**
     * Called when a fragment and an activity want to communicate between each other
     *
     * @see com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase#performUiEvent(Class)
     */
    public void processUIEvent(@NonNull YMSTabFragmentEvent event){

    }
}
