/*
 * Plain response fields: an optional session token and a minimum Android app version.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class BaseResponse {
    @Nullable
    public String sessionToken;
    public int minAndroidAppVersion;
}
