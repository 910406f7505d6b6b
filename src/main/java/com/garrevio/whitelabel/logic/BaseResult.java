/*
 * Plain result holder pairing a boolean status with an optional message.
 */
package com.garrevio.whitelabel.logic;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class BaseResult {
    public boolean status;
    @Nullable
    public String message;
}
