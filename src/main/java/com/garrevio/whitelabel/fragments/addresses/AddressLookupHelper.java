/*
 * Looks up addresses for a postcode, shows them in a dialog list, and reports the chosen address,
 * or the fact that none were found, to an AddressResultListener. The constructor injects
 * progressStack, addressLookUp and businessProfile, then wires the adapter's item clicks back to
 * onAddressResultItemClicked. lookupPostcode shows a progress entry under the key
 * searchingpostcode and removes it on both completion paths. The open dialog is kept in a field,
 * so the click handler can close it before notifying the listener.
 */
package com.garrevio.whitelabel.fragments.addresses;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressLookupHelper {

	public interface AddressResultListener {
		void onMemberAddressSelected(MemberDeliveryAddress address);
		void onNoAddressesFound();
	}

	private FragmentBase fragmentBase;
	private AddressResultListener addressResultListener;
	private AddressesLookupAdapter addressesLookupAdapter;
	private MaterialDialog addressesResultsDialog;

	@Inject ProgressStack progressStack;
	@Inject UCAddressLookUp addressLookUp;
	@Inject BusinessProfile businessProfile;

	public AddressLookupHelper(@NonNull FragmentBase fragmentBase, @NonNull AddressResultListener addressResultListener) {
		// Runs first, because lookupPostcode reads the injected fields.
		DI.getAppComponent().inject(this);

		this.fragmentBase = fragmentBase;
		this.addressResultListener = addressResultListener;
		this.addressesLookupAdapter = new AddressesLookupAdapter(this::onAddressResultItemClicked);
	}

	public void lookupPostcode(String query, boolean isCheckDeliveryArea) {
		// A null query becomes an empty string, and an empty query is still sent to the lookup.
		if (query == null || query.isEmpty()) query = "";
		final String postcode = query;

		UCAddressLookUp.Request rq = new UCAddressLookUp.Request();
		rq.postcode = postcode;
		
		if (isCheckDeliveryArea)
			rq.deliveryCheckBusinessId = businessProfile.businessId;
		else
			rq.deliveryCheckBusinessId = 0;

		progressStack.add(R.string.progress_searching, "searchingpostcode");
		// The success callback and the trailing callback both remove the same progress key, so the
		// entry does not stay on screen on either path.
		addressLookUp.requestAsync(rq)
				.subscribe(response -> {
					progressStack.remove("searchingpostcode");

					List<MemberDeliveryAddress> addresses = new ArrayList<>();

					// A null locations list leaves addresses empty, which leads to
					// onNoAddressesFound rather than a dialog.
					if (response.result.locations != null) {
						for (UCAddressLookUp.LocationMember location : response.result.locations) {

							//when house_name is missing, the address line becomes line 1
							String l1, l2;
							// For example, house_name "Flat 2" with address_line "1 High St" gives
							// l1 "Flat 2" and l2 "1 High St"; without house_name, l1 is "1 High
							// St" and l2 is null.
							if (location.house_name != null) {
								l1 = location.house_name;
								l2 = location.address_line;
							} else {
								l1 = location.address_line;
								l2 = null;
							}

							addresses.add(
								new MemberDeliveryAddress(
									-1,
									l1,
									l2,
									location.town,
									location.postcode
								));
						}
					}

					// The adapter is updated even when the list is empty, so results from an
					// earlier search do not linger.
					addressesLookupAdapter.updateData(addresses);

					// The dialog opens only when at least one address was found; otherwise only
					// the listener is told and no dialog is created.
					if (!addresses.isEmpty())
						addressesResultsDialog = AddressResultsDialogHelper.showDialog(fragmentBase.getContext(), addressesLookupAdapter);
					else
						addressResultListener.onNoAddressesFound();

				}, true, ()-> progressStack.remove("searchingpostcode"));
	}

	/**
	 * Cancels and forgets the dialog first, so a later click finds no dialog to cancel again.
	 */
	public void onAddressResultItemClicked(MemberDeliveryAddress address) {
		if (addressesResultsDialog != null) {
			addressesResultsDialog.cancel();
			addressesResultsDialog = null;
		}

		if (addressResultListener != null)
			addressResultListener.onMemberAddressSelected(address);
	}
}
