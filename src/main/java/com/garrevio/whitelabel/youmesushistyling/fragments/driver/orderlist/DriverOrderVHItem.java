/*
 * Holds one row of an order list section: either an order, with its zone name copied from the
 * order, or a zone header that carries only a zone name. The constructor used fixes the type, and
 * getDriverOrder returns null exactly for headers.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

/**
 * A row of an order list section: an order, or the header of a delivery zone.
 */
public class DriverOrderVHItem {

    public enum Type {
        ORDER,
        ZONE_HEADER
    }

    private final Type type;
    @Nullable
    private final DriverOrder driverOrder;
    @Nullable
    public final String zoneName;

    public DriverOrderVHItem(@NonNull DriverOrder driverOrder) {
        this.type = Type.ORDER;
        this.driverOrder = driverOrder;
        this.zoneName = driverOrder.zoneName;
    }

    public DriverOrderVHItem(@Nullable String zoneName) {
        this.type = Type.ZONE_HEADER;
        this.driverOrder = null;
        this.zoneName = zoneName;
    }

    public Type getType() {
        return type;
    }

    @Nullable
    public DriverOrder getDriverOrder() {
        return driverOrder;
    }
}
