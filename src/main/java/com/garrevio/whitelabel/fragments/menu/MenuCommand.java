/*
 * Says what the menu should show: either a category, by id, or a discount, by id and label.
 * Instances come only from the two factory methods, each of which nulls the other kind's fields.
 * Callers should check getType before reading the boxed getters.
 */
package com.garrevio.whitelabel.fragments.menu;

public class MenuCommand {
    private Type type;

    private Integer categoryId;

    private Integer discountId;
    private String discountLabel;

    private MenuCommand() {

    }

    public static MenuCommand createForCategory(int categoryId) {
        MenuCommand command = new MenuCommand();
        command.type = Type.CATEGORY;
        command.categoryId = categoryId;
        command.discountId = null;
        command.discountLabel = null;
        return command;
    }

    public static MenuCommand createForDiscount(int id, String label) {
        MenuCommand command = new MenuCommand();
        command.type = Type.DISCOUNT;
        command.categoryId = null;
        command.discountId = id;
        command.discountLabel = label;
        return command;
    }

    public Type getType() {
        return type;
    }

    /**
     * Null for a DISCOUNT command, so unboxing it without checking the type throws.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * Null for a CATEGORY command, as is getDiscountLabel.
     */
    public Integer getDiscountId() {
        return discountId;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public enum Type {CATEGORY, DISCOUNT}
}
