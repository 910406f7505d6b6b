/*
 * Package-private callback for tap and long-press on a MemberDeliveryAddress item, each given a
 * non-null address.
 */
package com.garrevio.whitelabel.fragments.addresses;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;

interface AddressItemsController {

	void onAddressTap(@NonNull MemberDeliveryAddress address);

	void onAddressLongPress(@NonNull MemberDeliveryAddress address);
}
