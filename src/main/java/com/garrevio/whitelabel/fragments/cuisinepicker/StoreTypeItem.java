/*
 * Holds one store type entry for the cuisine picker. The id, name and count are fixed at
 * construction, and the selection flag is the only value that can change afterwards.
 */
package com.garrevio.whitelabel.fragments.cuisinepicker;

public class StoreTypeItem {
    private final int id;
    private final String typeName;
    private final int typeCount;
    private boolean isSelected;

    /**
     * The name argument becomes typeName, and isSelected gives the starting selection state.
     */
    public StoreTypeItem(int id, String name, int typeCount, boolean isSelected) {
        this.id = id;
        this.typeName = name;
        this.typeCount = typeCount;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
