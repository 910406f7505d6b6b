/*
 * Keeps the basket's contact, billing and delivery fields behind one lock. Every method is
 * synchronized on the instance, so a getter never sees a multi-field update such as
 * setFromAcceptedRequest half done, and the nested setters it calls reenter the same lock. Values
 * come from basket JSON, from a login response or from an accepted request. The has... checks then
 * decide whether enough of an address is present.
 */
package com.garrevio.whitelabel.models.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;

/**
 * The billing and delivery details held on the current basket.
 */
public final class BasketUserDetailsCache {

    private String email;
    private String firstName;
    private String lastName;
    private String telephone;
    private String addressLine1;
    private String addressLine2;
    private String town;
    private String postcode;
    private String country;

    private String deliveryAddress1;
    private String deliveryAddress2;
    private String deliveryTown;
    private String deliveryPostcode;

    public synchronized void clear() {
        // Chained assignment nulls every field; afterwards both has... checks return false and
        // getFullName returns a single space.
        email = firstName = lastName = telephone = null;
        addressLine1 = addressLine2 = town = postcode = country = null;
        deliveryAddress1 = deliveryAddress2 = deliveryTown = deliveryPostcode = null;
    }

    public synchronized void setBillingDetailsFromJSON(@Nullable JBasket.JBillingDetails details) {
        // A null section leaves every field unchanged.
        if (details == null) return;
        // Only email is kept when the JSON omits it. Every other field is overwritten even with
        // null, so a partial section wipes the fields it lacks.
        if (details.email != null) email = details.email;
        firstName = details.firstName;
        lastName = details.lastName;
        telephone = details.telephone;
        addressLine1 = details.addressLine1;
        addressLine2 = details.addressLine2;
        town = details.town;
        postcode = details.postcode;
        country = details.country;
    }

    public synchronized void setDetailsFromLoginCall(String email, @Nullable JBasket.JBillingDetails billingDetails) {
        // The login email is set first, so a non-null email inside billingDetails then replaces
        // it, while a null one keeps the login email.
        this.email = email;
        setBillingDetailsFromJSON(billingDetails);
    }

    /**
     * Touches only the four billing address fields; names, email, telephone and country stay as
     * they were.
     */
    public synchronized void setBillingDetails(String addressLine1, String addressLine2, String town, String postcode) {
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.town = town;
        this.postcode = postcode;
    }

    public synchronized void setDeliveryDetailsFromJSON(@Nullable JBasket.JDeliveryDetails details) {
        if (details == null) return;
        setDeliveryAddressDetails(details.addressLine1, details.addressLine2, details.town, details.postcode);
    }

    public synchronized void setDeliveryAddressDetails(String address1, String address2, String town, String postcode) {
        deliveryAddress1 = address1;
        deliveryAddress2 = address2;
        deliveryTown = town;
        deliveryPostcode = postcode;
    }

    /** keeps what the server accepted in setBasketAddresses.json */
    public synchronized void setFromAcceptedRequest(@NonNull UCBasketSetAddress.Request request) {
        email = request.email;
        firstName = request.firstName;
        lastName = request.lastName;
        telephone = request.telephone;
        country = request.country;
        setBillingDetails(request.addressLine1, request.addressLine2, request.town, request.postcode);
        setDeliveryAddressDetails(request.deliveryAddressLine1, request.deliveryAddressLine2, request.deliveryTown, request.deliveryPostcode);
    }

    public synchronized boolean hasBillingAddress() {
        return isSet(addressLine1) && isSet(postcode);
    }

    public synchronized boolean hasDeliveryDetails() {
        return isSet(deliveryAddress1) || isSet(deliveryPostcode);
    }

    private static boolean isSet(@Nullable String s) {
        // Whitespace-only text counts as missing, so "  " gives false.
        return s != null && !s.trim().isEmpty();
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized String getFirstName() {
        return firstName;
    }

    public synchronized String getLastName() {
        return lastName;
    }

    @NonNull
    public synchronized String getFullName() {
        // Missing parts become empty strings around one space: "Ann" with no last name gives "Ann
        // ", and neither part gives " ".
        return (firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "");
    }

    public synchronized String getTelephone() {
        return telephone;
    }

    public synchronized String getAddressLine1() {
        return addressLine1;
    }

    public synchronized String getAddressLine2() {
        return addressLine2;
    }

    public synchronized String getTown() {
        return town;
    }

    public synchronized String getPostcode() {
        return postcode;
    }

    public synchronized String getCountry() {
        return country;
    }

    public synchronized String getDeliveryAddress1() {
        return deliveryAddress1;
    }

    public synchronized String getDeliveryAddress2() {
        return deliveryAddress2;
    }

    public synchronized String getDeliveryTown() {
        return deliveryTown;
    }

    public synchronized String getDeliveryPostcode() {
        return deliveryPostcode;
    }
}
