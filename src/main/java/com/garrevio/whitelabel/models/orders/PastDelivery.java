/*
 * Immutable delivery or collection details of one past order, copied field by field from the
 * parsed JSON delivery object when PastOrder is constructed. The nested delivery address is
 * flattened into six nullable fields.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastDelivery {

	public final String name;
	public final double cost;

	@SuppressWarnings("ConstantConditions")
	@Nullable public final String requestedDate; //may have a value of null in json
	public final String requestedTime;

	/**
	 * PastOrder.canShowLocationDialog returns false whenever this is true.
	 */
	public final boolean isCollection;

    public final String tableName,
                        roomName,
                        customName,
                        deliveryPolicyText;

	public final double driverTip;

	// address
	@Nullable public final String firstName,
							lastName,
							address1,
							address2,
							city,
							postcode;

	public final boolean isTableOrderToCustomplace;
    public final boolean isTableOrderToRoom;

	/**
	 * Every final field must be assigned exactly once on each path, which is why the else branches
	 * assign null explicitly.
	 */
	PastDelivery(@NonNull UCMyOrdersGet.JPastDelivery jPastDelivery) {

        name = jPastDelivery.name;
        cost = jPastDelivery.cost;

		if ( jPastDelivery.requestedDate != null ) {

			requestedDate = jPastDelivery.requestedDate;

		} else {
            requestedDate = null;
		}

        requestedTime = jPastDelivery.requestedTime;

        isCollection = jPastDelivery.isCollection;

        tableName = jPastDelivery.tableName;
        roomName = jPastDelivery.roomName;
        customName = jPastDelivery.customName;
        deliveryPolicyText = jPastDelivery.deliveryPolicyText;

		driverTip = jPastDelivery.driverTip;

		// When the JSON carries no delivery address object, all six address fields are null
		// together rather than only some of them.
		if ( jPastDelivery.deliveryAddress != null ) {

			firstName = jPastDelivery.deliveryAddress.firstname;
			lastName = jPastDelivery.deliveryAddress.lastname;
			address1 = jPastDelivery.deliveryAddress.address1;
			address2 = jPastDelivery.deliveryAddress.address2;
			city = jPastDelivery.deliveryAddress.city;
			postcode = jPastDelivery.deliveryAddress.postcode;

		} else {
			firstName = null;
			lastName = null;
			address1 = null;
			address2 = null;
			city = null;
			postcode = null;
		}

        isTableOrderToCustomplace = jPastDelivery.isTableOrderToCustomplace;
        isTableOrderToRoom = jPastDelivery.isTableOrderToRoom;

	}

}
