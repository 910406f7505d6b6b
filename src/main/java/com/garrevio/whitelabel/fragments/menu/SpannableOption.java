/*
 * Holds an option name and a removed flag with no setters; the one-argument constructor sets the
 * flag to false.
 */
package com.garrevio.whitelabel.fragments.menu;

public class SpannableOption {
    private String optionName;
    private boolean isRemoved;

    public SpannableOption(String name, boolean isRemoved) {
        this.optionName = name;
        this.isRemoved = isRemoved;
    }

    public SpannableOption(String name) {
        this.optionName = name;
        this.isRemoved = false;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isRemoved() {
        return isRemoved;
    }
}
