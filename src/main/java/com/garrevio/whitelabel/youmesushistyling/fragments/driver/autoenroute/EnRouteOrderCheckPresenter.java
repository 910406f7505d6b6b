/*
 * Tracks, for each active driver order, whether the driver has entered and then left the store's
 * radius and later come within a set distance of the customer, and keeps that state in the
 * database through EnRouteOrderCheckProvider. onDriverOrdersFetched builds fresh checks from the
 * cached orders and syncs the stored set to them. invalidateEnRouteOrderChecks advances each
 * stored check from a new location fix. getEnRouteOrdersIds reports the ids marked en route, and
 * onEnRouteOrdersConfirmed deletes them. Each public method first reads the user's
 * automaticEnRouteDetection flag: when it is off, stored checks are wiped or the callback runs
 * straight away. Provider callbacks arrive on the main thread.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;
import com.garrevio.whitelabel.youmesushistyling.models.EnRouteOrderCheck;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

public class EnRouteOrderCheckPresenter
{
	@Inject
	EnRouteOrderCheckProvider enRouteOrderCheckProvider;
	
	@Inject
	DriverOrdersCache driverOrdersCache;
	
	@Inject
	StoreCache storeCache;
	
	@Inject
	UserDetailsCache userDetailsCache;
	
	
	public EnRouteOrderCheckPresenter()
	{
		// The injected fields stay null until this runs, so every method depends on this
		// constructor having completed.
		DI.getAppComponent().inject(this);
	}
	
	private boolean isAutoEnRouteEnabled()
	{
		return userDetailsCache.automaticEnRouteDetection;
	}
	
	public void onDriverOrdersFetched()
	{
		if (isAutoEnRouteEnabled())
		{
			List<DriverOrder> driverOrders = driverOrdersCache.getDriverOrders();
			List<EnRouteOrderCheck> enRouteOrderChecks = new ArrayList<>();
			for (DriverOrder driverOrder : driverOrders)
			{
				// Only pending or accepted orders get a check. An order whose store is missing
				// from StoreCache is skipped, so any stored check for it is removed by
				// performSanityClean.
				if (driverOrder.status != null &&
					("pending".equals(driverOrder.status) || "accepted".equals(driverOrder.status)))
				{
					Store store = storeCache.getStore(driverOrder.storeId);
					if (store != null)
					{
						enRouteOrderChecks.add(EnRouteOrderCheck.getInstance(driverOrder, store));
					}
				}
			}
			// This also runs when the list is empty, and in that case every stored check is
			// deleted.
			performSanityClean(enRouteOrderChecks);
		}
		else
		{
			// Passing a null callback means nothing is told when the wipe finishes.
			enRouteOrderCheckProvider.removeAllEnRouteOrderChecks(null);
		}
	}
	
	/**
	 * Saves the new EnRouteOrderChecks to db, but ensures that any previous
	 * EnRouteOrderChecks not relating to active orders are removed
	 *
	 * @param newOrderChecks
	 */
	private void performSanityClean(@NonNull List<EnRouteOrderCheck> newOrderChecks)
	{
		// These are the ids of the orders that should keep a check.
		List<Integer> orderIds = new ArrayList<>();
		for (EnRouteOrderCheck newOrderCheck : newOrderChecks)
		{
			orderIds.add(newOrderCheck.getOrderId());
		}
		
		/*
		 * get rid of any persisted orderChecks that aren't related to the latest driverOrders fetched
		 */
		enRouteOrderCheckProvider.getEnRouteOrderChecks(persistedOrderChecks ->
		{
			List<Integer> orderIdsToRemove = new ArrayList<>();
			for (EnRouteOrderCheck persistedOrderCheck : persistedOrderChecks)
			{
				Integer persistedOrderId = persistedOrderCheck.getOrderId();
				// contains uses equals, so the boxed ids are compared by value.
				if (!orderIds.contains(persistedOrderId))
				{
					orderIdsToRemove.add(persistedOrderId);
				}
			}
			
			// null makes remove delete nothing, but its callback still runs, so the save below
			// always happens.
			Integer[] idsToRemove = null;
			if (!orderIdsToRemove.isEmpty())
			{
				idsToRemove = orderIdsToRemove.toArray(new Integer[0]);
			}
			
			// The save is queued only after the removal completes. replacing=false inserts with
			// CONFLICT_IGNORE, so a row that conflicts with an existing one keeps its stored
			// progress instead of being reset by the freshly built check.
			enRouteOrderCheckProvider.remove(idsToRemove, () ->
				//save the new enRouteOrderChecks
				enRouteOrderCheckProvider.save(newOrderChecks, false, null));
		});
	}
	
	/**
	 * Each stored check moves through three stages: entered store radius, then left store radius,
	 * then en route. For example, with a 100 m store radius, a fix 80 m from the store sets
	 * entered. A later fix 150 m away sets left, and in that same call the customer-distance test
	 * also runs. The updated list is written back with replace, and completed runs once that write
	 * is done.
	 */
	public void invalidateEnRouteOrderChecks(@NonNull Location lastLocation, @NonNull Action0 completed)
	{
		if (isAutoEnRouteEnabled())
		{
			enRouteOrderCheckProvider.getEnRouteOrderChecks(enRouteOrderChecks ->
			{
				if (enRouteOrderChecks != null)
				{
					for (EnRouteOrderCheck enRouteOrderCheck : enRouteOrderChecks)
					{
						if (!enRouteOrderCheck.isEnRoute())
						{
							Location storeLocation = new Location("");
							storeLocation.setLatitude(enRouteOrderCheck.getStoreLatitude());
							storeLocation.setLongitude(enRouteOrderCheck.getStoreLongitude());
							
							if (!enRouteOrderCheck.enteredStoreRadius())
							{
								// distanceTo returns metres, which matches the units of
								// getStoreCheckingRadiusMetres.
								double distanceToStore = lastLocation.distanceTo(storeLocation);
								if (distanceToStore <= enRouteOrderCheck.getStoreCheckingRadiusMetres())
								{
									enRouteOrderCheck.setEnteredStoreRadius(true);
								}
							}
							else if (enRouteOrderCheck.enteredStoreRadius() &&
									!enRouteOrderCheck.leftStoreRadius())
							{
								double distanceToStore = lastLocation.distanceTo(storeLocation);
								if (distanceToStore > enRouteOrderCheck.getStoreCheckingRadiusMetres())
								{
									enRouteOrderCheck.setLeftStoreRadius(true);
								}
							}
							
							// leftStoreRadius may have been set just above, so a single fix can
							// both mark the exit and test the customer distance.
							if (enRouteOrderCheck.leftStoreRadius())
							{
								DateTime startEnRouteRadiusCheckingTime = enRouteOrderCheck.getStartEnRouteRadiusCheckingTime();
								if (startEnRouteRadiusCheckingTime != null)
								{
									// The comparison is strict, and a null start time means the
									// check never becomes en route.
									if (Util.getCurrentTime().isAfter(startEnRouteRadiusCheckingTime))
									{
										Location customerLocation = new Location("");
										customerLocation.setLatitude(enRouteOrderCheck.getCustomerLatitude());
										customerLocation.setLongitude(enRouteOrderCheck.getCustomerLongitude());
										
										// Status is read from the live order cache on each fix,
										// because the check does not store it. A pending order is
										// only marked en route once it has been accepted.
										DriverOrder driverOrder = driverOrdersCache.getDriverOrderById(enRouteOrderCheck.getOrderId());
										boolean orderAccepted = driverOrder != null && "accepted".equals(driverOrder.status);
										
										if (orderAccepted)
										{
											double distanceToCustomer = lastLocation.distanceTo(customerLocation);
											if (distanceToCustomer <= enRouteOrderCheck.getEnRouteCheckingRadiusMetres())
											{
												enRouteOrderCheck.setEnRoute(true);
											}
										}
									}
								}
							}
						}
					}
					
					/*
					 * Note that the nature of the above code is that we can assume
					 * that the last state of EnRouteOrderCheck objects were the
					 * same when fetched, so we can now re-save using 'replace'
					 * functionality
					 */
					enRouteOrderCheckProvider.save(enRouteOrderChecks, true, completed);
				}
				else
				{
					// Calling completed on this branch as well means the caller's callback runs on
					// every path.
					completed.call();
				}
			});
		}else
		{
			completed.call();
		}
	}
	
	/**
	 * All EnRoute orderIds are returned to the provided Action1.
	 * If no EnRoute orders are found null is returned to the provided
	 * Action1;
	 *
	 * @param handler
	 */
	public void getEnRouteOrdersIds(Action1<Integer[]> handler)
	{
		if (isAutoEnRouteEnabled())
		{
			enRouteOrderCheckProvider.getEnRouteOrderChecks(enRouteOrderChecks ->
			{
				List<EnRouteOrderCheck> enRouteOrders = new ArrayList<>();
				Integer[] enRouteOrderIds = null;
				if (enRouteOrderChecks != null)
				{
					for (EnRouteOrderCheck check : enRouteOrderChecks)
					{
						if (check.isEnRoute())
						{
							enRouteOrders.add(check);
						}
					}
					
					if (enRouteOrders.size() > 0)
					{
						enRouteOrderIds = new Integer[enRouteOrders.size()];
						for (int i = 0; i < enRouteOrders.size(); i++)
						{
							enRouteOrderIds[i] = enRouteOrders.get(i).getOrderId();
						}
					}
				}
				
				// The handler runs on the main thread, because the provider posts its results
				// there.
				handler.call(enRouteOrderIds);
			});
		}else
		{
			handler.call(null);
		}
	}
	
	/**
	 * When detection is on and ids are given, completed is passed to remove and runs on the main
	 * thread after the deletion. On every other path it is called synchronously, and only if it is
	 * non-null.
	 */
	public void onEnRouteOrdersConfirmed(@Nullable Integer[] enRoutedDriverOrderIds,
	                                     @Nullable Action0 completed)
	{
		if (isAutoEnRouteEnabled())
		{
			if (enRoutedDriverOrderIds != null)
			{
				enRouteOrderCheckProvider.remove(enRoutedDriverOrderIds, completed);
				// Returning here keeps completed from being called a second time below.
				return;
			}
		}
		if (completed != null)
		{
			completed.call();
		}
	}
}
