/*
 * Groups stores that share one payment gateway key and card-saving setting, and answers questions
 * about the group. Stores are added by position. The label, store id, currency code and sample
 * store all come from element 0, while the 3-D Secure 2 check looks at every store. An empty group
 * yields "N/A", -1, null, null and false.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import com.garrevio.whitelabel.models.PaymentCardSaving;
import com.garrevio.whitelabel.models.business.Store;

import java.util.ArrayList;
import java.util.List;

public class PaymentGatewayKeyStoreValues {

    private PaymentCardSaving paymentCardSaving;
    private String paymentGatewayKey;
    private List<Store> stores;

    public PaymentGatewayKeyStoreValues(PaymentCardSaving paymentCardSaving, String paymentGatewayKey) {
        this.paymentCardSaving = paymentCardSaving;
        this.paymentGatewayKey = paymentGatewayKey;
        this.stores = new ArrayList<Store>();
    }

    public PaymentCardSaving getPaymentCardSaving() {
        return paymentCardSaving;
    }

    /**
     * List.add with an index shifts later stores right. An index below zero or above the current
     * size throws IndexOutOfBoundsException. Inserting at 0 changes which store answers for the
     * group.
     */
    public void addStore(int index, Store store) {
        this.stores.add(index, store);
    }

    public String getPaymentGatewayKey() {
        return paymentGatewayKey;
    }

    public String getLabel() {
        if (stores == null || stores.isEmpty()) {
            return "N/A";
        }
        String storeName = stores.get(0).name;
        int storeLength = stores.size();
        // For example, three stores whose first is named Central give "Central (+2 more)", and a
        // single store gives just its name.
        return storeLength > 1 ? storeName + " (+"+ (storeLength - 1) + " more)" : storeName;
    }

    public String toString() {
        return getLabel();
    }

    public int getStoreId() {
        if (stores == null || stores.isEmpty()) {
            return -1;
        }
        return stores.get(0).storeId;
    }

    public String getCurrencyCode() {
        if (stores == null || stores.isEmpty()) {
            return null;
        }
        return stores.get(0).currencyCode;
    }

    public Store getSampleStore() {
        if (stores == null || stores.isEmpty()) {
            return null;
        }
        return stores.get(0);
    }

    public boolean isClient3DSecure2Enabled() {
        if (stores == null || stores.isEmpty()) {
            return false;
        }

        for (Store store : stores) {
            // Returns true as soon as any store in the group has 3-D Secure 2 enabled.
            if (store.use3DSecure2) {
                return true;
            }
        }

        return false;
    }
}
