/*
 * Holds the data for one account-screen button: its label, click action, optional tint colour and
 * whether it is the login/logout kind. The constructors set the fields and the getters only read
 * them; AccountButtonVH reads these fields when it binds a row.
 */
package com.garrevio.whitelabel.fragments.account;

import rx.functions.Action0;

public class AccountButton {
    private Action0 onClickListener;
    private String label;
    private Integer customColor;
    private boolean isLoginType;

    /**
     * Short form: the tint is null and the button is not the login type, so the holder keeps the
     * default background and styling.
     */
    public AccountButton(String label, Action0 onClickListener) {
        this.label = label;
        this.onClickListener = onClickListener;
        this.customColor = null;
        isLoginType = false;
    }

    public AccountButton(String label, Action0 onClickListener, Integer customColor, boolean isLoginType) {
        this.label = label;
        this.onClickListener = onClickListener;
        this.customColor = customColor;
        this.isLoginType = isLoginType;
    }

    public Action0 getOnClickListener() {
        return onClickListener;
    }

    public String getLabel() {
        return label;
    }

    public Integer getCustomColor() {
        return customColor;
    }

    public boolean isLoginType() {
        return isLoginType;
    }
}
