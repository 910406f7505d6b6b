/*
 * Holds per-order state for tracking a driver between the store and the customer: a store radius
 * with entered and left flags, a customer radius that applies from a start time, and an en-route
 * flag. getInstance builds it from a DriverOrder and its Store, taking radii and coordinates from
 * them and starting every flag at false. After that, the flags and values change only through the
 * setters, so whatever calls them owns the order of the transitions.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.DatePresenter;
import com.garrevio.whitelabel.models.business.Store;

import java.util.Date;

import org.joda.time.DateTime;

public class EnRouteOrderCheck {
    private int orderId;
    private boolean enteredStoreRadius;
    private boolean leftStoreRadius;
    private int storeCheckingRadiusMetres;
    private Float storeLatitude, storeLongitude;
    private DateTime startEnRouteRadiusCheckingTime;
    private int enRouteCheckingRadiusMetres;
    private Float customerLatitude, customerLongitude;
    private boolean enRoute;

    /**
     * Works out when en-route checking begins: the estimated delivery time, parsed by
     * DatePresenter, minus the store's window in minutes. For example, an estimate of 18:30 with a
     * 15-minute window gives 18:15. Any exception thrown while parsing or subtracting, including a
     * null window being unboxed, makes it return null, so the stored start time can be null.
     */
    private static DateTime getStartEnRouteRadiusCheckingTime(@Nullable String estimatedDeliveryTime, Integer timeWindowMins) {
        try {
            Date estimatedDeliveryDate = DatePresenter.getInstance().getDate(estimatedDeliveryTime);

            return new DateTime(estimatedDeliveryDate.getTime()).minusMinutes(
                    timeWindowMins
            );

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The store coordinates are cast to float before boxing, while the order's coordinates pass
     * straight into the Float parameters; the three progress flags start false.
     */
    public static EnRouteOrderCheck getInstance(DriverOrder order, Store store) {
        return new EnRouteOrderCheck(order.id, false, false, store.driverAtStoreRadiusMetres, (float) store.latitude, (float) store.longitude, getStartEnRouteRadiusCheckingTime(order.estimatedDeliveryTime, store.enRouteTimeWindowMinutes), store.enRouteCustomerRadiusMetres, order.latitude, order.longitude, false);
    }

    /**
     * Stores each argument as given with no validation; unlike getInstance, it lets callers supply
     * flags that are already set, and the Float coordinates and the start time may be null.
     */
    public EnRouteOrderCheck(int orderId, boolean enteredStoreRadius, boolean leftStoreRadius, int storeCheckingRadiusMetres, Float storeLatitude, Float storeLongitude, DateTime startEnRouteRadiusCheckingTime, int enRouteCheckingRadiusMetres, Float customerLatitude, Float customerLongitude, boolean enRoute) {
        this.orderId = orderId;
        this.enteredStoreRadius = enteredStoreRadius;
        this.leftStoreRadius = leftStoreRadius;
        this.storeCheckingRadiusMetres = storeCheckingRadiusMetres;
        this.storeLatitude = storeLatitude;
        this.storeLongitude = storeLongitude;
        this.startEnRouteRadiusCheckingTime = startEnRouteRadiusCheckingTime;
        this.enRouteCheckingRadiusMetres = enRouteCheckingRadiusMetres;
        this.customerLatitude = customerLatitude;
        this.customerLongitude = customerLongitude;
        this.enRoute = enRoute;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean enteredStoreRadius() {
        return enteredStoreRadius;
    }

    public boolean leftStoreRadius() {
        return leftStoreRadius;
    }

    public int getStoreCheckingRadiusMetres() {
        return storeCheckingRadiusMetres;
    }

    public Float getStoreLatitude() {
        return storeLatitude;
    }

    public Float getStoreLongitude() {
        return storeLongitude;
    }

    /**
     * Null when the delivery time could not be turned into a start time, so callers comparing
     * against it need to handle that case.
     */
    public DateTime getStartEnRouteRadiusCheckingTime() {
        return startEnRouteRadiusCheckingTime;
    }

    public int getEnRouteCheckingRadiusMetres() {
        return enRouteCheckingRadiusMetres;
    }

    public Float getCustomerLatitude() {
        return customerLatitude;
    }

    public Float getCustomerLongitude() {
        return customerLongitude;
    }

    public boolean isEnRoute() {
        return enRoute;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setEnteredStoreRadius(boolean enteredStoreRadius) {
        this.enteredStoreRadius = enteredStoreRadius;
    }

    public void setLeftStoreRadius(boolean leftStoreRadius) {
        this.leftStoreRadius = leftStoreRadius;
    }

    public void setStoreCheckingRadiusMetres(int storeCheckingRadiusMetres) {
        this.storeCheckingRadiusMetres = storeCheckingRadiusMetres;
    }

    public void setStoreLatitude(Float storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public void setStoreLongitude(Float storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public void setStartEnRouteRadiusCheckingTime(DateTime startEnRouteRadiusCheckingTime) {
        this.startEnRouteRadiusCheckingTime = startEnRouteRadiusCheckingTime;
    }

    public void setEnRouteCheckingRadiusMetres(int enRouteCheckingRadiusMetres) {
        this.enRouteCheckingRadiusMetres = enRouteCheckingRadiusMetres;
    }

    public void setCustomerLatitude(Float customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public void setCustomerLongitude(Float customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public void setEnRoute(boolean enRoute) {
        this.enRoute = enRoute;
    }
}
