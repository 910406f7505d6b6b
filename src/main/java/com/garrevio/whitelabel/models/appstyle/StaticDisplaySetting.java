/*
 * Immutable record of one display setting keyed by settingId, carrying a string, boolean, int and
 * double value side by side. It is built either from a parsed UCAppStyleGet.JSetting or from
 * values passed directly.
 */
package com.garrevio.whitelabel.models.appstyle;

import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;

public final class StaticDisplaySetting {

    public static final String BUTTON_STYLE_DEFAULT = "default";
    public static final String BUTTON_STYLE_BREWDOG = "brew_dog";

    public final int settingId;

    public final String stringValue;

    public final boolean boolValue;

    public final int integerValue;

    public final double doubleValue;

    /**
     * Copies each JSetting field as is, including a null string_value; a null jSetting throws
     * NullPointerException here.
     */
    public StaticDisplaySetting(UCAppStyleGet.JSetting jSetting) {
        this.settingId = jSetting.setting_id;
        this.stringValue = jSetting.string_value;
        this.boolValue = jSetting.bool_value;
        this.integerValue = jSetting.integer_value;
        this.doubleValue = jSetting.double_value;
    }

    public StaticDisplaySetting(int settingId, String stringValue, boolean boolValue, int integerValue, double doubleValue) {
        this.settingId = settingId;
        this.stringValue = stringValue;
        this.boolValue = boolValue;
        this.integerValue = integerValue;
        this.doubleValue = doubleValue;
    }
}
