/*
 * Decides whether stores can take orders for a given order method and time, then builds list-level
 * answers from those checks for store pickers and summaries. Most checks combine a store's order
 * time model, holiday state, per-user location data and one of its timetables: today's table, a
 * multiple-day table or subscriptions. computeTotalOrderDelayTime adds build, delivery and advance
 * minutes, and that sum moves the time handed to timetable lookups. The only held state is the
 * injected business profile, which is filled in by the constructor and read only by
 * shouldShowViewOtherStores.
 */
package com.garrevio.whitelabel.fragments;

import android.content.res.Resources;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.business.StoreTimeTableDay;
import com.garrevio.whitelabel.models.business.SubscriptionDay;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;
import com.garrevio.whitelabel.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class StoreHelper
{
	/**
	 * Filled by the constructor's injection call and read only in shouldShowViewOtherStores.
	 */
	@Inject
	BusinessProfile businessProfile;

	public StoreHelper()
	{
		// Fills businessProfile from the app component, so that component must already be built
		// before any StoreHelper is created.
		DI.getAppComponent().inject(this);
	}

	/**
	 * Keys of the SparseArray returned by getStoresForStoreAdapter; all four keys are always put,
	 * each holding a list that may be empty.
	 */
	public static final int STORE_ADAPTER_INDEX_DELIVERY_STORES = 0;

	public static final int STORE_ADAPTER_INDEX_COLLECTION_STORES = 1;

	public static final int STORE_ADAPTER_INDEX_NOT_ADDED_DELIVERY_STORES = 2;

	public static final int STORE_ADAPTER_INDEX_NOT_ADDED_COLLECTION_STORES = 3;

	/**
	 * Whether the store can take this order now. Subscription stores skip the holiday and location
	 * checks. All other stores need location data and must offer the method, and each order time
	 * model then asks its own timetable.
	 */
	public boolean acceptsOrders(@NonNull Store store, @NonNull OrderMethod orderMethod, @NonNull DateTime dateTime)
	{
		if (store.orderTimeModel == OrderTimeModel.SUBSCRIPTION)
		{
			return acceptsSubscriptionOrders(store, orderMethod);
		}

		if (isOnHoliday(store))
		{
			return false;
		}

		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			boolean isDeliveryType = isDeliveryType(orderMethod);
			if (offers(store, orderMethod))
			{
				// For delivery with build 20, delivery 15 and advance 10 minutes, the delay is 45,
				// so an order at 12:00 completes no earlier than 12:45; for collection the
				// delivery part is 0.
				int minutesDelay = computeTotalOrderDelayTime(store, locationData, isDeliveryType);
				DateTime earliestCompleteTime = dateTime.plusMinutes(minutesDelay);
				switch (store.orderTimeModel)
				{
					case PREORDER_SAME_DAY:
						// all dates that have any future time available
						return (store.timeTableToday != null) && (store.timeTableToday.anyFutureTimeOnDate(isDeliveryType, dateTime));
					case PREORDER_NEXT_SEGMENT:
						// all dates that have some segment with a future time
						return (store.timeTableToday != null) && (store.timeTableToday.getNextOpenSegment(isDeliveryType, dateTime) != null);
					case NEXT_WORKING_DAYS:
					case NEXT_WORKING_DAYS_WITHOUT_SELECT:
						// These models ask the multiple-day table for the next open day after the
						// delay minutes; today's table is not consulted here.
						return (store.timeTableMultipleDays != null) && (store.timeTableMultipleDays.getNextOpenTable(isDeliveryType, minutesDelay) != null);
					// Both the order time and the completion time must fall in open hours: with a
					// 13:00 close and a 45-minute delay, 12:20 passes but 12:30 fails because
					// 13:15 is past closing.
					default:
						// now and now+prep time
						return (isOpenFor(store, isDeliveryType, dateTime) && (isOpenFor(store, isDeliveryType, earliestCompleteTime)));
				}
			}
		}

		return false;
	}

	/**
	 * Looser than acceptsOrders. The default branch only needs some open time left today after the
	 * completion time, so a store that is closed now but opens later today still counts.
	 */
	public boolean willAcceptOrdersToday(@NonNull Store store, @NonNull OrderMethod orderMethod, @NonNull DateTime dateTime)
	{
		if (store.orderTimeModel == OrderTimeModel.SUBSCRIPTION)
		{
			return acceptsSubscriptionOrders(store, orderMethod);
		}

		if (isOnHoliday(store))
		{
			return false;
		}

		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			boolean isDelivery = isDeliveryType(orderMethod);
			if (offers(store, orderMethod))
			{
				int minutesDelay = computeTotalOrderDelayTime(store, locationData, isDelivery);
				DateTime earliestCompleteTime = dateTime.plusMinutes(minutesDelay);
				switch (store.orderTimeModel)
				{
					case NEXT_WORKING_DAYS:
						if (store.timeTableMultipleDays != null)
						{
							StoreTimeTableDay nextTimeTable = store.timeTableMultipleDays.getNextOpenTable(isDelivery, minutesDelay);
							// Finding an open day is not enough here; that day must also have a
							// segment open at or after the completion time.
							return (nextTimeTable != null) && (nextTimeTable.getNextOpenSegment(isDelivery, earliestCompleteTime) != null);
						}
						else
						{
							return false;
						}
					case NEXT_WORKING_DAYS_WITHOUT_SELECT:
						if (store.timeTableMultipleDays != null)
						{
							StoreTimeTableDay nextTimeTable = store.timeTableMultipleDays.getNextOpenTable(isDelivery, minutesDelay);
							return nextTimeTable != null;
						}
						// Leads to the final return false when the multiple-day table is null.
						break;
					default:
						// all dates that have any time available
						return (store.timeTableToday != null) && (store.timeTableToday.anyFutureTimeOnDate(isDelivery, earliestCompleteTime));
				}
			}
		}

		return false;
	}

	/**
	 * True when the store offers the method and some subscription carries the matching delivery or
	 * collection type. Any method other than DELIVERY or COLLECTION, and a null or empty
	 * subscription array, give false.
	 */
	private boolean acceptsSubscriptionOrders(@NonNull Store store, @NonNull OrderMethod orderMethod)
	{
		if (store.storeSubscription != null)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (orderMethod == OrderMethod.DELIVERY || orderMethod == OrderMethod.COLLECTION)
				{
					if (offers(store, orderMethod) && subscription.hasOrderType(orderMethod == OrderMethod.DELIVERY))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * DELIVERY needs the store flag, location data that can deliver and no delivery redirect.
	 * DELIVERY_BY_AGENT is offered exactly when a redirect is set, so a store offers one of these
	 * two kinds of delivery, never both.
	 */
	private boolean offers(@NonNull Store store, @NonNull OrderMethod orderMethod)
	{
		if (orderMethod == OrderMethod.DELIVERY)
		{
			StoreUserLocationData data = store.getStoreUserLocationData();

			return store.hasDeliveries
					&& (data != null)
					&& data.canDeliver
					&& store.deliveryRedirect == null;
		}
		else if (orderMethod == OrderMethod.DELIVERY_BY_AGENT)
		{
			// The redirect alone decides agent delivery; hasDeliveries and canDeliver are not
			// checked here.
			return store.deliveryRedirect != null;
		}
		else if (orderMethod == OrderMethod.COLLECTION)
		{
			return store.hasCollections;
		}
		else if (orderMethod == OrderMethod.TABLE || orderMethod == OrderMethod.ROOM_ORDER || orderMethod == OrderMethod.CUSTOM_PLACE_ORDER)
		{
			// Table, room and custom-place orders are reported as offered without checking any
			// store flag.
			return true;
		}

		return false;
	}

	/**
	 * Agent delivery is treated as delivery, so it uses delivery segments and includes delivery
	 * minutes in the delay.
	 */
	private boolean isDeliveryType(@NonNull OrderMethod orderMethod)
	{
		return orderMethod == OrderMethod.DELIVERY || orderMethod == OrderMethod.DELIVERY_BY_AGENT;
	}

	/**
	 * True only when delivery is possible from the user's location and a non-empty
	 * next-open-delivery text exists.
	 */
	public boolean hasNextOpenDelivery(@NonNull Store store)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		return store.hasDeliveries && (locationData != null) && locationData.canDeliver && locationData.nextOpenDelivery != null && !locationData.nextOpenDelivery.isEmpty();
	}

	/**
	 * Returns the raw text without checking hasDeliveries, or null when there is no location data.
	 */
	public String getNextOpenDelivery(@NonNull Store store)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		return locationData != null ? locationData.nextOpenDelivery : null;
	}

	/**
	 * Looks for a table open at now plus the full delay and lets that table compute the time; null
	 * without location data or an open table.
	 */
	@Nullable
	public DateTime computeEarliestOrderAcceptance(@NonNull Store store, boolean forDelivery)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			int minutesFromNow = this.computeTotalOrderDelayTime(store, locationData, forDelivery);
			StoreTimeTableDay timeTable = getNextOpenTable(store, forDelivery, minutesFromNow);
			if (timeTable != null)
			{
				return timeTable.computeEarliestOrderAcceptance(forDelivery);
			}
		}

		return null;
	}

	/**
	 * Returns null unless the store actually offers the requested kind; a delivery request to a
	 * store that cannot deliver does not fall back to collection.
	 */
	@Nullable
	public DateTime computeEarliestOrderCompletion(@NonNull Store store, boolean delivery, OrderTimeModel orderModel)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			boolean isDelivery = delivery && store.hasDeliveries && locationData.canDeliver;
			boolean isCollection = !delivery && store.hasCollections;
			if (isDelivery || isCollection)
			{
				// Inside this branch delivery and isDelivery are equal, so the lookup and the
				// delay use the same kind.
				int minutesFromNow = this.computeTotalOrderDelayTime(store, locationData, delivery);
				StoreTimeTableDay timeTable = getNextOpenTable(store, delivery, minutesFromNow);
				if (timeTable != null)
				{
					// The table receives the delay parts separately, while the lookup above used
					// their sum.
					return timeTable.computeEarliestOrderCompletion(isDelivery, getBuildTimeMinutes(store, isDelivery), locationData.deliveryTimeMinutes, locationData.advancedOrderDelayTimeMins, orderModel);
				}
			}
		}

		return null;
	}

	/**
	 * Returns the segment open at now plus the delay from the table found for that instant, or
	 * null.
	 */
	public StoreTimeSegment getEarliestOrderCompletionSegment(@NonNull Store store, boolean delivery)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			int minutesDelay = this.computeTotalOrderDelayTime(store, locationData, delivery);
			DateTime dateTime = Util.getCurrentTime().plusMinutes(minutesDelay);
			StoreTimeTableDay timeTable = getNextOpenTable(store, delivery, dateTime);
			if (timeTable != null)
			{
				return timeTable.getNextOpenSegment(delivery, dateTime);
			}
		}

		return null;
	}

	/**
	 * Sums build, delivery and advance minutes, with delivery minutes only for delivery. For
	 * collection, a store build time of 12 plus an advance delay of 10 gives 22.
	 */
	public int computeTotalOrderDelayTime(@NonNull Store store, @NonNull StoreUserLocationData locationData, boolean isDelivery)
	{
		int buildMinutes = getBuildTimeMinutes(store, isDelivery);
		int deliveryTime = isDelivery ? locationData.deliveryTimeMinutes : 0;
		int advancedDelayTime = locationData.advancedOrderDelayTimeMins;
		return buildMinutes + deliveryTime + advancedDelayTime;
	}

	/**
	 * Sorts stores into the four keyed lists. With showStoreStatus, every store lands in exactly
	 * one delivery list and exactly one collection list. Without it, the not-added lists stay
	 * empty, and the delivery list holds at most one store.
	 */
	public SparseArray<List<Store>> getStoresForStoreAdapter(List<Store> stores, boolean showStoreStatus)
	{
		SparseArray<List<Store>> storeListSparseArray = new SparseArray<>();
		List<Store> deliveryList = new ArrayList<>();
		List<Store> collectionList = new ArrayList<>();
		List<Store> notAddedAsDeliveryList = new ArrayList<>();
		List<Store> notAddedAsCollectionList = new ArrayList<>();

		if (showStoreStatus)
		{
			DateTime earliestOrderTime = Util.getCurrentTime();
			for (Store store : stores)
			{
				// A store with only next-open-delivery text still counts as a delivery store even
				// if it accepts nothing today.
				if (willAcceptOrdersToday(store, OrderMethod.DELIVERY, earliestOrderTime) || willAcceptOrdersToday(store, OrderMethod.DELIVERY_BY_AGENT, earliestOrderTime) || hasNextOpenDelivery(store))
				{
					deliveryList.add(store);
				}
				else
				{
					notAddedAsDeliveryList.add(store);
				}

				if (willAcceptOrdersToday(store, OrderMethod.COLLECTION, earliestOrderTime))
				{
					collectionList.add(store);
				}
				else
				{
					notAddedAsCollectionList.add(store);
				}
			}
		}
		else
		{
			DateTime earliestOrderTime = Util.getCurrentTime();
			boolean added = false;
			Store storeToRemove = null;
			// Pass 0 looks for the first store taking delivery right now. Pass 1 visits every
			// store to collect today's collection stores and, only if pass 0 found none, picks the
			// first store taking delivery later today.
			for (int i = 0; i < 2; i++)
			{
				for (Store store : stores)
				{
					if (i == 0)
					{
						if (acceptsOrders(store, OrderMethod.DELIVERY, earliestOrderTime)
								|| acceptsOrders(store, OrderMethod.DELIVERY_BY_AGENT, earliestOrderTime))
						{
							storeToRemove = store;
							added = true;
							// Leaves only the inner loop, so pass 1 still runs and fills the
							// collection list.
							break;
						}
					}
					else
					{
						if (!added && (willAcceptOrdersToday(store, OrderMethod.DELIVERY, earliestOrderTime)
								|| willAcceptOrdersToday(store, OrderMethod.DELIVERY_BY_AGENT, earliestOrderTime)))
						{
							storeToRemove = store;
							added = true;
						}
						if (willAcceptOrdersToday(store, OrderMethod.COLLECTION, earliestOrderTime))
						{
							collectionList.add(store);
						}
					}
				}
			}

			// Adding here rather than inside the loops keeps the delivery list to a single store.
			if (storeToRemove != null)
			{
				deliveryList.add(storeToRemove);
			}
		}

		storeListSparseArray.put(STORE_ADAPTER_INDEX_DELIVERY_STORES, deliveryList);
		storeListSparseArray.put(STORE_ADAPTER_INDEX_COLLECTION_STORES, collectionList);
		storeListSparseArray.put(STORE_ADAPTER_INDEX_NOT_ADDED_DELIVERY_STORES, notAddedAsDeliveryList);
		storeListSparseArray.put(STORE_ADAPTER_INDEX_NOT_ADDED_COLLECTION_STORES, notAddedAsCollectionList);
		return storeListSparseArray;
	}

	/**
	 * Checks plain DELIVERY only; agent delivery is not counted. currently selects acceptsOrders
	 * at the present time instead of willAcceptOrdersToday.
	 */
	public boolean deliveryOffered(@Nullable List<Store> stores, boolean currently)
	{
		if (stores != null && !stores.isEmpty())
		{
			DateTime earliestOrderTime = Util.getCurrentTime();
			for (Store store : stores)
			{
				if (currently)
				{
					if (acceptsOrders(store, OrderMethod.DELIVERY, earliestOrderTime))
					{
						return true;
					}
				}
				else
				{
					if (willAcceptOrdersToday(store, OrderMethod.DELIVERY, earliestOrderTime))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Looks only at the store flags, not at timetables or location.
	 */
	public boolean hasCollectionOrDelivery(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			for (Store store : stores)
			{
				if (store.hasCollections || store.hasDeliveries)
				{
					return true;
				}
			}
		}

		return false;
	}

	public boolean hasOrderToTable(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			for (Store store : stores)
			{
				if (store.hasOrderToTable)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the first non-empty message from a store on holiday; a holiday store with an empty
	 * message is passed over.
	 */
	@Nullable
	public String getAnyHolidayMessage(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			for (Store store : stores)
			{
				if (isOnHoliday(store))
				{
					String message = getHolidayMessage(store);
					if (message != null && !message.isEmpty())
					{
						return message;
					}
				}
			}
		}

		return null;
	}

	/**
	 * True only when every store has location data; a null or empty list gives false.
	 */
	public boolean areStoreDistancesAvailable(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			for (Store store : stores)
			{
				if (store.getStoreUserLocationData() == null)
				{
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Sorts the caller's list in place with the distance comparator, so the caller sees the new
	 * order. Picks the first store that offers delivery and has any delivery segment, without
	 * checking the current time.
	 */
	public Store getBestDeliveryOffer(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			Collections.sort(stores, StoreCache.COMPARATOR_DISTANCE_ORDER);
			for (Store store : stores)
			{
				if (offers(store, OrderMethod.DELIVERY) && offersEver(store, true))
				{
					return store;
				}
			}
		}

		return null;
	}

	/**
	 * Sorts the caller's list in place and returns the first store that will accept collection
	 * today, or null.
	 */
	public Store findBestCollectionOfferToday(@Nullable List<Store> stores)
	{
		if (stores != null && !stores.isEmpty())
		{
			Collections.sort(stores, StoreCache.COMPARATOR_DISTANCE_ORDER);
			DateTime earliest = Util.getCurrentTime();
			for (Store store : stores)
			{
				if (willAcceptOrdersToday(store, OrderMethod.COLLECTION, earliest))
				{
					return store;
				}
			}
		}

		return null;
	}

	/**
	 * Prefers the first store in sorted order that takes delivery and is open now. Otherwise it
	 * returns the first that takes delivery but is not open now, for example a PREORDER_SAME_DAY
	 * store whose segment starts later.
	 */
	@Nullable
	public Store getBestDeliveryStoreInfo(@Nullable List<Store> stores)
	{
		Store nowAvailable = null;
		Store soonAvailable = null;
		if (stores != null && !stores.isEmpty())
		{
			Collections.sort(stores, StoreCache.COMPARATOR_DISTANCE_ORDER);
			DateTime currentTime = Util.getCurrentTime();

			for (Store store : stores)
			{
				// Also skips subscription stores whose today table carries a holiday message,
				// which acceptsOrders alone would let through.
				if (isOnHoliday(store))
				{
					continue;
				}

				if (offers(store, OrderMethod.DELIVERY) && acceptsOrders(store, OrderMethod.DELIVERY, currentTime))
				{
					if (isOpenFor(store, true, currentTime))
					{
						nowAvailable = store;
						break;
					}
					else if (soonAvailable == null)
					{
						soonAvailable = store;
					}
				}
			}
		}

		return nowAvailable != null ? nowAvailable : soonAvailable;
	}

	/**
	 * currently counts stores taking collection now. Otherwise it counts stores with any
	 * collection segment at all.
	 */
	public int getNumberOfCollectionStores(@Nullable List<Store> stores, boolean currently)
	{
		int count = 0;
		DateTime earliestOrderTime = Util.getCurrentTime();
		if (stores != null && !stores.isEmpty())
		{
			for (Store store : stores)
			{
				if (currently)
				{
					if (acceptsOrders(store, OrderMethod.COLLECTION, earliestOrderTime))
					{
						count++;
					}
				}
				else
				{
					if (offersEver(store, false))
					{
						count++;
					}
				}
			}
		}

		return count;
	}

	/**
	 * Uses only the first subscription with a WEEKDAYS cycle and asks whether it covers more than
	 * one weekday for the requested kind.
	 */
	public boolean hasMultipleSubscriptionDays(@Nullable Store store, boolean forDelivery)
	{
		if (store != null)
		{
			StoreSubscription subscription = getStoreSubscription(store, StoreSubscription.CycleType.WEEKDAYS);
			if (subscription != null)
			{
				return forDelivery ? subscription.weekdaysCountForDelivery > 1 : subscription.weekdaysCountForCollection > 1;
			}
		}

		return false;
	}

	/**
	 * Needs the table-order flag, table segments and no holiday, then tests the current time
	 * against those segments.
	 */
	public boolean isCurrentlyAcceptingTableOrders(@NonNull Store store)
	{
		if (store.hasOrderToTable && store.tableTimeSegment != null && !isOnHoliday(store))
		{
			DateTime currentTime = Util.getCurrentTime();
			return containsTableDateTime(store, currentTime);
		}

		return false;
	}

	/**
	 * The bounds are exclusive: a time exactly at a segment's start or end does not count as
	 * inside.
	 */
	public boolean containsTableDateTime(@NonNull Store store, DateTime dateTime)
	{
		if (store.tableTimeSegment != null && store.tableTimeSegment.length > 0)
		{
			for (StoreTimeSegment segment : store.tableTimeSegment)
			{
				DateTime startTime = new DateTime(segment.startTime);
				DateTime endTime = new DateTime(segment.endTime);
				if (dateTime.isAfter(startTime) && dateTime.isBefore(endTime))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * When today's table exists it alone decides, and the multiple-day table is ignored. Otherwise
	 * any day with a segment of the requested kind is enough.
	 */
	public boolean offersEver(@NonNull Store store, boolean delivery)
	{
		if (delivery)
		{
			if (store.hasDeliveries)
			{
				if (store.timeTableToday != null)
				{
					return (store.timeTableToday.timeSegmentsDelivery != null) && (store.timeTableToday.timeSegmentsDelivery.length > 0);
				}
				else if (store.timeTableMultipleDays != null && store.timeTableMultipleDays.days != null)
				{
					for (StoreTimeTableDay day : store.timeTableMultipleDays.days)
					{
						if (day.timeSegmentsDelivery != null && day.timeSegmentsDelivery.length > 0)
						{
							return true;
						}
					}
				}
			}
		}
		else
		{
			if (store.hasCollections)
			{
				if (store.timeTableToday != null)
				{
					return (store.timeTableToday.timeSegmentsCollection != null) && (store.timeTableToday.timeSegmentsCollection.length > 0);
				}
				else if (store.timeTableMultipleDays != null && store.timeTableMultipleDays.days != null)
				{
					for (StoreTimeTableDay day : store.timeTableMultipleDays.days)
					{
						if (day.timeSegmentsCollection != null && day.timeSegmentsCollection.length > 0)
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * The order time model chooses the source: multiple-day tables, subscriptions, or today's
	 * table for every other model.
	 */
	public boolean hasTimeOnTimeTables(@NonNull Store store)
	{
		switch (store.orderTimeModel)
		{
			case NEXT_WORKING_DAYS:
			case NEXT_WORKING_DAYS_WITHOUT_SELECT:
				if (store.timeTableMultipleDays != null && store.timeTableMultipleDays.days != null && store.timeTableMultipleDays.days.length > 0)
				{
					for (StoreTimeTableDay day : store.timeTableMultipleDays.days)
					{
						if (day != null && day.hasAnyTimes())
						{
							return true;
						}
					}
				}
				return false;
			case SUBSCRIPTION:
				if (store.storeSubscription != null)
				{
					for (StoreSubscription subscription : store.storeSubscription)
					{
						if (subscription.hasValidSubscriptionCycle())
						{
							return true;
						}
					}
				}
				return false;
			default:
				return store.timeTableToday != null && store.timeTableToday.hasAnyTimes();
		}
	}

	/**
	 * Only today's table can mark a holiday, so a store with only a multiple-day table is never on
	 * holiday here.
	 */
	public boolean isOnHoliday(@NonNull Store store)
	{
		return store.timeTableToday != null && (store.timeTableToday.holidayMessage != null);
	}

	/**
	 * Precedence is today's table, then the multiple-day table, then subscriptions. In the
	 * subscription case the answer ignores both delivery and when.
	 */
	public boolean isOpenFor(@NonNull Store store, boolean delivery, DateTime when)
	{
		if (store.timeTableToday != null)
		{
			return store.timeTableToday.contains(delivery, when);
		}
		else if (store.timeTableMultipleDays != null)
		{
			return store.timeTableMultipleDays.getNextOpenTable(delivery, when) != null;
		}
		else if (store.storeSubscription != null)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasValidSubscriptionCycle())
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Fails early when the store flag for the requested kind is off, then needs some subscription
	 * with that order type.
	 */
	public boolean hasOrderTypeForSubscription(@NonNull Store store, boolean delivery)
	{
		if (delivery && !store.hasDeliveries)
		{
			return false;
		}

		if (!delivery && !store.hasCollections)
		{
			return false;
		}

		if (store.storeSubscription != null)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasOrderType(delivery))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * True if any subscription reports delivery days.
	 */
	public boolean hasDeliveryDays(@NonNull Store store)
	{
		if (store.storeSubscription != null)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasDeliveryDays())
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Builds a comma-separated summary of subscription days for delivery or collection. Any
	 * non-weekday cycle type makes the summary list only the weekly, fortnightly and monthly
	 * labels, ignoring weekdays. Otherwise the selected days are grouped into ranges.
	 */
	public String getSubscriptionSummary(@NonNull Store store, Resources resources, boolean delivery)
	{
		if (store.storeSubscription != null)
		{
			Set<StoreSubscription.CycleType> cycleTypeSet = new HashSet<>();
			Set<Integer> days = new HashSet<>();
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.cycleType != StoreSubscription.CycleType.WEEKDAYS)
				{
					cycleTypeSet.add(subscription.cycleType);
				}
				else
				{
					for (int i = 0; i < subscription.days.size(); i++)
					{
						Integer dayOfWeek = subscription.days.keyAt(i);
						SubscriptionDay day = subscription.days.valueAt(i);
						if (delivery && day.hasDelivery)
						{
							days.add(dayOfWeek);
						}
						else if (!delivery && day.hasCollection)
						{
							days.add(dayOfWeek);
						}
					}
				}
			}

			List<String> shortLabels = new ArrayList<>();
			List<String> fullLabels = new ArrayList<>();
			// With cycle labels, fullLabels stays empty, so the short labels are returned below.
			if (cycleTypeSet.size() > 0)
			{
				if (cycleTypeSet.contains(StoreSubscription.CycleType.WEEKLY))
				{
					shortLabels.add(resources.getString(R.string.cycle_type_label_weekly));
				}
				if (cycleTypeSet.contains(StoreSubscription.CycleType.FORTNIGHTLY))
				{
					shortLabels.add(resources.getString(R.string.cycle_type_label_fortnightly));
				}
				if (cycleTypeSet.contains(StoreSubscription.CycleType.MONTHLY))
				{
					shortLabels.add(resources.getString(R.string.cycle_type_label_monthly));
				}
			}
			else
			{
				// Groups the selected days into runs of consecutive days, with Monday 1 through
				// Sunday 7. For example {Mon, Tue, Wed, Fri, Sun} gives [Mon, Tue, Wed], [Fri] and
				// [Sun].
				List<List<Integer>> runs = new ArrayList<>();
				List<Integer> run = new ArrayList<>();
				List<Integer> allDays = new ArrayList<>();
				allDays.add(DateTimeConstants.MONDAY);
				allDays.add(DateTimeConstants.TUESDAY);
				allDays.add(DateTimeConstants.WEDNESDAY);
				allDays.add(DateTimeConstants.THURSDAY);
				allDays.add(DateTimeConstants.FRIDAY);
				allDays.add(DateTimeConstants.SATURDAY);
				allDays.add(DateTimeConstants.SUNDAY);
				for (Integer i : allDays)
				{
					if (days.contains(i))
					{
						if (!run.isEmpty())
						{
							int j = run.get(run.size() - 1);
							if (j + 1 == i)
							{
								run.add(i);
							}
							else
							{
								runs.add(run);
								run = new ArrayList<>();
								run.add(i);
							}
						}
						else
						{
							run.add(i);
						}
					}
				}

				// The last run is added even when empty. With no days at all, runs holds one empty
				// list, nothing is labeled and an empty string results.
				runs.add(run);
				if (runs.size() >= 2)
				{
					List<Integer> firstRun = runs.get(0);
					Integer firstDay = firstRun.get(0);
					List<Integer> lastRun = runs.get(runs.size() - 1);
					Integer lastDay = lastRun.get(lastRun.size() - 1);
					// Joins a run ending on Sunday with one starting on Monday across the week
					// boundary. In the example, [Sun, Mon, Tue, Wed] moves to the end, giving
					// [Fri] and [Sun, Mon, Tue, Wed].
					if (firstDay == DateTimeConstants.MONDAY && lastDay == DateTimeConstants.SUNDAY)
					{
						List<Integer> mergedRun = new ArrayList<>();
						mergedRun.addAll(lastRun);
						mergedRun.addAll(firstRun);
						runs.remove(runs.size() - 1);
						runs.remove(0);
						runs.add(mergedRun);
					}
				}

				for (List<Integer> run2 : runs)
				{
					// Runs of three or more days become a range such as "Sun-Wed"; shorter runs
					// list each day, so the example yields "Fri" and "Sun-Wed".
					if (run2.size() >= 3)
					{
						Integer firstDay = run2.get(0);
						Integer lastDay = run2.get(run2.size() - 1);
						// Any date with this weekday works, since it is used only to get Joda's
						// day name text in the current locale.
						LocalDate firstDate = new LocalDate().withDayOfWeek(firstDay);
						LocalDate lastDate = new LocalDate().withDayOfWeek(lastDay);
						shortLabels.add(firstDate.dayOfWeek().getAsShortText() + "-" + lastDate.dayOfWeek().getAsShortText());
						fullLabels.add(firstDate.dayOfWeek().getAsText() + "-" + lastDate.dayOfWeek().getAsText());
					}
					else
					{
						for (Integer j : run2)
						{
							LocalDate date = new LocalDate().withDayOfWeek(j);
							shortLabels.add(date.dayOfWeek().getAsShortText());
							fullLabels.add(date.dayOfWeek().getAsText());
						}
					}
				}
			}

			// use the full day names only when the summary stays short enough
			if (fullLabels.size() > 0)
			{
				StringBuilder fullSummaryBuilder = new StringBuilder();
				for (String fullDays : fullLabels)
				{
					if (fullSummaryBuilder.length() > 0)
					{
						fullSummaryBuilder.append(", ");
					}
					fullSummaryBuilder.append(fullDays);
				}

				// The full names are kept when the kind label's length plus 2 plus the joined text
				// fits in 30 characters. With an 8-character label, "Monday, Friday" (14) fits at
				// 24, but "Monday-Wednesday, Friday" (24) reaches 34 and falls back to short
				// names.
				int approxLength = delivery ? resources.getString(R.string.label_delivery).length() + 2 : resources.getString(R.string.label_collection).length() + 2;
				if (approxLength + fullSummaryBuilder.length() <= 30)
				{
					return fullSummaryBuilder.toString();
				}
			}

			StringBuilder sb = new StringBuilder();
			for (String summary : shortLabels)
			{
				if (sb.length() > 0)
				{
					sb.append(", ");
				}
				sb.append(summary);
			}

			return sb.toString();
		}

		// An empty string, not null, when the store has no subscriptions.
		return "";
	}

	public int getBuildTimeMinutes(Store store, boolean delivery)
	{
		StoreUserLocationData locationData = store.getStoreUserLocationData();
		if (locationData != null)
		{
			// Collection uses the store's own build time when one is set; otherwise the location data's build time applies.
			if (delivery || store.collectionBuildTimeMins <= 0)
			{
				return locationData.buildTimeMinutes;
			}
			else
			{
				return store.collectionBuildTimeMins;
			}
		}

		// Without location data the build time is 0.
		return 0;
	}

	/**
	 * Turns a minute offset from the current time into an instant and uses the DateTime overload.
	 */
	@Nullable
	public StoreTimeTableDay getNextOpenTable(@NonNull Store store, boolean delivery, int minutesFromNow)
	{
		return getNextOpenTable(store, delivery, Util.getCurrentTime().plusMinutes(minutesFromNow));
	}

	/**
	 * Returns today's table only if a segment covers dateTime, with no fallback to the
	 * multiple-day table. Only stores without today's table use the multiple-day lookup.
	 */
	@Nullable
	public StoreTimeTableDay getNextOpenTable(@NonNull Store store, boolean delivery, DateTime dateTime)
	{
		if (store.timeTableToday != null)
		{
			StoreTimeSegment segment = store.timeTableToday.getOpenSegmentFor(delivery, dateTime);
			if (segment != null)
			{
				return store.timeTableToday;
			}
		}
		else if (store.timeTableMultipleDays != null)
		{
			return store.timeTableMultipleDays.getNextOpenTable(delivery, dateTime);
		}

		return null;
	}

	public String getHolidayMessage(@NonNull Store store)
	{
		return store.timeTableToday != null ? store.timeTableToday.holidayMessage : null;
	}

	/**
	 * True if any subscription has a valid cycle; null or empty arrays give false.
	 */
	public boolean hasValidSubscriptionCycles(@NonNull Store store)
	{
		if (store.storeSubscription != null && store.storeSubscription.length > 0)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasValidSubscriptionCycle())
				{
					return true;
				}
			}
		}

		return false;
	}

	public boolean hasCycleType(@NonNull Store store, StoreSubscription.CycleType cycleType)
	{
		if (store.storeSubscription != null && store.storeSubscription.length > 0)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasCycleType(cycleType))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the first subscription having the cycle type, in array order, or null.
	 */
	public StoreSubscription getStoreSubscription(@NonNull Store store, StoreSubscription.CycleType cycleType)
	{
		if (store.storeSubscription != null && store.storeSubscription.length > 0)
		{
			for (StoreSubscription subscription : store.storeSubscription)
			{
				if (subscription.hasCycleType(cycleType))
				{
					return subscription;
				}
			}
		}

		return null;
	}

	/**
	 * Preference order is weekdays, weekly, fortnightly, then monthly. The type checks look at
	 * every subscription, not only those with a valid cycle.
	 */
	public String getAnySubscriptionCycle(@NonNull Store store)
	{
		if (hasValidSubscriptionCycles(store))
		{
			if (hasCycleType(store, StoreSubscription.CycleType.WEEKDAYS))
			{
				return StoreSubscription.CycleType.toString(StoreSubscription.CycleType.WEEKDAYS);
			}
			else if (hasCycleType(store, StoreSubscription.CycleType.WEEKLY))
			{
				return StoreSubscription.CycleType.toString(StoreSubscription.CycleType.WEEKLY);
			}
			else if (hasCycleType(store, StoreSubscription.CycleType.FORTNIGHTLY))
			{
				return StoreSubscription.CycleType.toString(StoreSubscription.CycleType.FORTNIGHTLY);
			}
			else if (hasCycleType(store, StoreSubscription.CycleType.MONTHLY))
			{
				return StoreSubscription.CycleType.toString(StoreSubscription.CycleType.MONTHLY);
			}
		}

		return null;
	}

	/**
	 * Return true if the given stores should include a "view other stores" option
	 * */
	public boolean shouldShowViewOtherStores(@NonNull List<Store> stores)
	{
		// A business-wide NEXT_WORKING_DAYS model with more than one store always shows the
		// option.
		if (businessProfile.orderTimeModel != null && businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS && stores.size() > 1)
		{
			return true;
		}

		if (stores.size() > 1)
		{
			DateTime now = Util.getCurrentTime();
			int countDelivery = 0;
			int countCollection = 0;
			int countNextOpen = 0;

			for (Store store : stores)
			{
				if (store.getStoreUserLocationData() != null)
				{
					if (willAcceptOrdersToday(store, OrderMethod.COLLECTION, now))
					{
						countCollection++;
					}

					// countDelivery stops at 1, so it only records whether any store delivers
					// today, and the delivery checks are skipped once one is found.
					if (countDelivery < 1 && (willAcceptOrdersToday(store, OrderMethod.DELIVERY, now) || willAcceptOrdersToday(store, OrderMethod.DELIVERY_BY_AGENT, now)))
					{
						countDelivery++;
					}

					if (hasNextOpenDelivery(store))
					{
						countNextOpen++;
					}
				}
			}

			// Shows the option when both delivery and collection are available, or when two or
			// more stores offer collection or next-open delivery; stores without location data
			// were not counted.
			return (countDelivery > 0 && countCollection > 0) || countCollection > 1 || countNextOpen > 1;
		}

		return false;
	}

	/**
	 * Returns the first guest-services store, in list order, whose lowercased name contains the
	 * selected store's lowercased name. The selected store matches itself if it is flagged and
	 * present in the list.
	 */
	@Nullable
	public Store getStoreDoubleForGuestServices(Store selectedStore, List<Store> availableStores)
	{
		String storeName = selectedStore.name.toLowerCase();
		for (Store store : availableStores)
		{
			if (store.name.toLowerCase().contains(storeName) && store.isGuestServicesStore)
			{
				return store;
			}
		}

		return null;
	}
}
