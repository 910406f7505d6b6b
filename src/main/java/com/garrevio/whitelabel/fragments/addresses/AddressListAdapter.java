/*
 * Lists the member's delivery addresses in a RecyclerView and passes row taps and long presses to
 * the supplied controller. update() takes the addresses array from the cache into currentItems and
 * refreshes the list, so the list stays empty until update() is first called. Binding, item ids
 * and click handling all index that same array by adapter position. A row's selected mark shows
 * only when the basket has a subscription and the address is flagged selected.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private MemberDeliveryAddressesCache memberDeliveryAddressesCache;
	private BasketUserDetailsCache basketUserDetailsCache;
	private AddressItemsController controller;
	private MemberDeliveryAddress[] currentItems;
	private Basket basket;

	public AddressListAdapter(@NonNull Basket basket, @NonNull MemberDeliveryAddressesCache memberDeliveryAddressesCache, @NonNull BasketUserDetailsCache basketUserDetailsCache, AddressItemsController controller) {
		this.basket = basket;
		this.memberDeliveryAddressesCache = memberDeliveryAddressesCache;
		this.basketUserDetailsCache = basketUserDetailsCache;
		this.controller = controller;
		// RecyclerView tracks rows by the address id returned from getItemId, so duplicate ids in
		// the array would confuse animations and recycling.
		setHasStableIds(true);
	}

	public void update() {
		// Assigning the array keeps a reference to the cache's own array, so later in-place edits
		// to it appear on the next rebind.
		currentItems = memberDeliveryAddressesCache.addresses;
		notifyDataSetChanged();
	}

	@Override
	public AddressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
			.from(parent.getContext())
			.inflate(AddressItemViewHolder.layout, parent, false);

		return new AddressItemViewHolder(view, controller);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MemberDeliveryAddress address = currentItems[position];

		// onCreateViewHolder returns this holder type for every viewType, so this check always
		// passes for holders this adapter creates.
		if (holder instanceof AddressItemViewHolder) {
			((AddressItemViewHolder) holder).bind(address, basket.hasSubscription && address.selected );
		}
	}

	@Override
	public int getItemCount() {
		// A null array, before the first update(), gives zero rows instead of failing.
		return currentItems != null ? currentItems.length : 0;
	}

	@Override
	public long getItemId(int position) {
		if (currentItems != null)
			return currentItems[position].id;
		else
			return -1;
	}

	public class AddressItemViewHolder extends RecyclerView.ViewHolder {

		@LayoutRes
		public static final int layout = R.layout.address_list_item_vh;

		@BindView(R.id.tv_company_name)
		TextView tv_company_name;

		@BindView(R.id.tv_address_line_1)
		TextView tv_address_line_1;

		@BindView(R.id.tv_address_line_2)
		TextView tv_address_line_2;

		@BindView(R.id.tv_city)
		TextView tv_city;

		@BindView(R.id.tv_postcode)
		TextView tv_postcode;

		@BindView(R.id.ivSelectedMark)
		ImageView ivSelectedMark;

		AddressItemViewHolder(View view, @NonNull AddressItemsController controller) {
			super(view);

			ButterKnife.bind(this, view);

			view.setOnClickListener(v->{
				  int position = getAdapterPosition();
				  // NO_POSITION is reported while the row is being removed or the data is
				  // changing, so the tap is ignored rather than indexing the array with -1.
				  if (position == RecyclerView.NO_POSITION) return;
				  controller.onAddressTap(currentItems[position]);
			 });

			view.setOnLongClickListener(v->{
				int position = getAdapterPosition();
				if (position == RecyclerView.NO_POSITION) return false;
				controller.onAddressLongPress(currentItems[position]);
				// Returning true consumes the long press so no ordinary click follows it.
				return true;
			});
		}

		public void bind(@NonNull MemberDeliveryAddress address, boolean _isSelectedMarkVisible) {
			bindAddressLine(tv_company_name, address.company_name);
			bindAddressLine(tv_address_line_1, address.address1);
			bindAddressLine(tv_address_line_2, address.address2);
			bindAddressLine(tv_city, address.city);
			bindAddressLine(tv_postcode, address.postcode);

			ivSelectedMark.setVisibility(_isSelectedMarkVisible ? View.VISIBLE : View.GONE);
		}

		public void bindAddressLine(TextView tv, String text) {
			// Each missing or empty field hides its line, for example an address without address2
			// shows one line fewer. The else branch restores visibility because a recycled holder
			// may still be hidden from a previous address.
			if (text == null || text.isEmpty()) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(text);
			}
		}
	}
}
