/*
 * Sends a change in quantity for one item to the server-side basket, then copies the server's
 * answer into the shared Basket. Callers fill a Request with the item, a signed change and
 * optional size, options, line, instructions, reward and weekday data. requestRaw copies these
 * into a new ApiRequest and adds the session token, device identifier, previous-order flag and two
 * order-method flags taken from the injected caches. The returned Single emits true only when the
 * server reports success and the basket has been replaced.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Single;

public final class UCBasketChangeItemQuantity
		extends UseCase<UCBasketChangeItemQuantity.Request, Boolean> {

	/**
	 * Caller-side input. Only itemId and quantityChange are fixed at construction; the optional
	 * fields stay null until the caller sets them, and requestRaw copies them one to one into
	 * ApiRequest.
	 */
	@Keep
	public static final class Request {
		public final int itemId;
		public final int quantityChange;
		public Integer sizeId = null;
		public SparseArray<int[]> options = null;
		public Integer lineId = null;
		public String instructions = null;
		public int addAsReward;
		public Integer weekday;
		@Nullable
		public HashMap<String, Integer> weekdaysQuantity;

		/**
		 * This constructor sets addAsReward to 0. Both constructors leave weekday and
		 * weekdaysQuantity null.
		 */
		public Request(int itemId, int quantityChange) {
			this.itemId = itemId;
			this.quantityChange = quantityChange;
			this.addAsReward = 0;
		}

		public Request(int itemId, int quantityChange,int addAsReward) {
			this.itemId = itemId;
			this.quantityChange = quantityChange;
			this.addAsReward = addAsReward;
		}
	}

	/**
	 * The body sent to the server, built anew on every requestRaw call from a Request plus session
	 * and cache data.
	 */
	@Keep
	public static final class ApiRequest {
		@Keep
		String orderChannel = "android";
		public String sessionToken;
		String deviceIdentifier;
		public boolean orderPlacedPreviously;
		public int itemId;
		int quantityChange;
		public @Nullable String instructions;
		@Nullable
    Integer basketLineId;
		@Nullable
    public Integer sizeId;
		public @Nullable HashMap<Integer, int[]> options;
		/**
		 * Gson writes these two flags under the names given in SerializedName. Each holds 1 or 0
		 * rather than a boolean.
		 */
		@SuppressWarnings("WeakerAccess")
    @SerializedName("is_table_order_to_room")
    public int isTableOrderToRoom;
		@SuppressWarnings("WeakerAccess")
    @SerializedName("is_table_order_to_customplace")
    public int isTableOrderToCusomPlace;
		public int addAsReward;
		public Integer weekday;
		@Nullable
    public HashMap<String, Integer> weekdaysQuantity;
	}

	@Inject Basket basket;
	@Inject UserDetailsCache userDetailsCache;
	@Inject StoreCache storeCache;

	/**
	 * super(...) runs first. The inject call then fills basket, userDetailsCache and storeCache,
	 * so they are set before requestRaw can be called on this instance.
	 */
	@SuppressWarnings("WeakerAccess")
	public UCBasketChangeItemQuantity(UseCaseDependencies dependencies) {
		super(dependencies, "changeItemBasketQuantity.json");
		DI.getAppComponent().inject(this);
	}

	@NonNull
	@Override
	public Single<Boolean> requestRaw(Request r) {
		ApiRequest request = new ApiRequest();
		request.sessionToken = sessionLazy.get().getSessionToken();
		request.deviceIdentifier = constants.DEVICE_ID;
		request.orderPlacedPreviously = userDetailsCache.hasPreviouslyOrdered();

		request.itemId = r.itemId;
		request.quantityChange = r.quantityChange;
		request.sizeId = r.sizeId;
		request.basketLineId = r.lineId;
		request.instructions = r.instructions;
		request.addAsReward = r.addAsReward;
		request.weekday = r.weekday;
		request.weekdaysQuantity = r.weekdaysQuantity;

		// Each flag is 1 only when the cached order method equals its matching value. A null order
		// method gives 0 for both flags.
		request.isTableOrderToRoom = storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.ROOM_ORDER ? 1:0;
		request.isTableOrderToCusomPlace = storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.CUSTOM_PLACE_ORDER ? 1:0;

		// A null options map leaves request.options null. Otherwise each SparseArray key becomes a
		// map key holding the same int array; for example, a SparseArray of {3 -> [7, 9]} becomes
		// the map {3: [7, 9]}.
		final int optionsCount = r.options != null ? r.options.size() : 0;
		if(r.options != null) {
			request.options = new HashMap<>(optionsCount);
			for(int i = 0; i < optionsCount; ++i) {
				final int optionId = r.options.keyAt(i);
				final int[] optionValueIds = r.options.valueAt(i);
				request.options.put(optionId, optionValueIds);
			}
		}

		debugRequest(request);
		return api.basketChangeItemQuantity(runtimeUrl(), request)
				.map(response -> {
					debugResponse(response);

					// The version check comes before updateSessionToken, so on this path neither
					// the session token nor the basket is touched.
					if(weNeedNewerVersion(response)) {
						return false;
					}

					updateSessionToken(response);
					// Only a successful result replaces the basket. A failure with message
					// INSUFFICIENT_STOCK also shows a dialog, and any other failure returns false
					// without one.
					if (response.result.status) {
						basket.setFromJson(response.result.basket);
						return true;
					} else if("INSUFFICIENT_STOCK".equals(response.result.message)){
						contextStack.submitDialog(DialogAction.getInstance(R.string.basket_dialog_insufficient_stock_title, R.string.basket_dialog_insufficient_stock_body));
					}
					return false;
				});
	}
}
