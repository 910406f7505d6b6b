/*
 * Holds one order status update captured on the device, with its capture time, optional location,
 * customer signature SVG, ID types and date of birth. The constructor stores each argument exactly
 * as given, and the getters return those values unchanged, with no validation or defaults.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;

public class DelayedDriverOrderUpdate {

    private int orderId;
    private String status;

    private String captureTimestamp;
    /**
     * Boxed Float rather than float, so an update captured without a location fix can carry null
     * coordinates.
     */
    private Float locationLatitude;
    private Float locationLongitude;

    private String svgCustomerSignature;
    /**
     * The array reference is kept as passed, so changes made by the caller or by a getter's user
     * are visible here.
     */
    private JDriverAppSettings.JDobIDType[] customerDobIds;
    private String customerDob;
    
    public DelayedDriverOrderUpdate(int orderId, String status, String captureTimestamp, Float locationLatitude, Float locationLongitude, String svgCustomerSignature, JDriverAppSettings.JDobIDType[] customerDobIds, String customerDob) {
        this.orderId = orderId;
        this.status = status;
        this.captureTimestamp = captureTimestamp;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.svgCustomerSignature = svgCustomerSignature;
        this.customerDobIds = customerDobIds;
        this.customerDob = customerDob;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getCaptureTimestamp() {
        return captureTimestamp;
    }

    public Float getLocationLatitude() {
        return locationLatitude;
    }

    public Float getLocationLongitude() {
        return locationLongitude;
    }

    public String getSvgCustomerSignature() {
        return svgCustomerSignature;
    }

    public JDriverAppSettings.JDobIDType[] getCustomerDobIds() {
        return customerDobIds;
    }

    public String getCustomerDob() {
        return customerDob;
    }

    public String getStatus() {
        return status;
    }
}
