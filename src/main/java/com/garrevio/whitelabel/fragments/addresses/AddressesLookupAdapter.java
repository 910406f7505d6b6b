/*
 * Shows MemberDeliveryAddress items in a RecyclerView, one text line per address, and passes the
 * tapped address to the callback given at construction. updateData replaces the adapter's own list
 * and redraws every row, and each bind builds the label from the address fields.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Addresses to pick from (postcode lookup results or saved addresses); a tap hands the address on.
 */
public class AddressesLookupAdapter extends RecyclerView.Adapter<AddressesLookupAdapter.AddressViewHolder> {

	private final Action1<MemberDeliveryAddress> onAddressClicked;
	private final List<MemberDeliveryAddress> addresses = new ArrayList<>();

	public AddressesLookupAdapter(@NonNull Action1<MemberDeliveryAddress> onAddressClicked) {
		this.onAddressClicked = onAddressClicked;
	}

	/**
	 * The entries are copied into the adapter's own list, so later changes to the caller's list
	 * stay unseen until updateData runs again. The address objects themselves are shared, not
	 * copied. notifyDataSetChanged redraws every row with no item animations.
	 */
	public void updateData(@NonNull List<MemberDeliveryAddress> addresses) {
		this.addresses.clear();
		this.addresses.addAll(addresses);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		return new AddressViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
		final MemberDeliveryAddress address = addresses.get(position);
		// address1 always starts the label. StringBuilder throws on a null string, so address1
		// must not be null.
		StringBuilder label = new StringBuilder(address.address1);
		// Null or blank parts are skipped, and the others are appended untrimmed after ", ". For
		// example, "1 High St" with address2 "", city "Leeds" and postcode "LS1 1AA" gives "1 High
		// St, Leeds, LS1 1AA".
		for (String part : new String[]{address.address2, address.city, address.postcode}) {
			if (part != null && !part.trim().isEmpty()) {
				label.append(", ").append(part);
			}
		}
		holder.tvAddress.setText(label);
		// The listener is set again on every bind and captures this position's address, so a
		// recycled row reports the address it currently shows.
		holder.itemView.setOnClickListener(v -> onAddressClicked.call(address));
	}

	@Override
	public int getItemCount() {
		return addresses.size();
	}

	static final class AddressViewHolder extends RecyclerView.ViewHolder {
		final TextView tvAddress;

		AddressViewHolder(@NonNull View itemView) {
			super(itemView);
			// text1 is the TextView inside android.R.layout.simple_list_item_1, the layout
			// inflated in onCreateViewHolder.
			tvAddress = itemView.findViewById(android.R.id.text1);
		}
	}
}
