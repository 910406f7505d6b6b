/*
 * Persists EnRouteOrderCheck rows in the SQLite table enRouteOrderCheckTable. Each operation is
 * submitted to one single-thread executor, so saves, removals and reads run one at a time in the
 * order they were submitted, and a read queued after a write sees that write. Completions and
 * query results are posted to the main looper. orderId is stored as an integer and every other
 * field as text, produced with String.valueOf or DateTime.toString and parsed back in
 * getEnRouteOrderChecks.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.db.DBContract;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.youmesushistyling.models.EnRouteOrderCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

public class EnRouteOrderCheckProvider
{
	@Inject
	DBHelper dbHelper;
	
	/**
	 * If a task throws, the exception is held in the Future that submit returns, which is
	 * discarded, so that task's callback is never posted.
	 */
	private final ExecutorService databaseThreadService = Executors.newSingleThreadExecutor();
	
	/**
	 * Callers' callbacks always run on the main thread, never on the database thread.
	 */
	private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
	
	public EnRouteOrderCheckProvider()
	{
		DI.getAppComponent().inject(this);
	}
	
	public void save(@NonNull List<EnRouteOrderCheck> enRouteOrderChecks,
	                 boolean replacing,
	                 @Nullable Action0 completed)
	{
		databaseThreadService.submit(() ->
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Only save runs the table's create statement. remove, removeAllEnRouteOrderChecks and
			// getEnRouteOrderChecks rely on the table already being present.
			db.execSQL(DBContract.EnRouteOrderCheckTable.SQL_CREATE_TABLE);
			
			List<ContentValues> contentValuesList = new ArrayList<>();
			for (EnRouteOrderCheck enRouteOrderCheck : enRouteOrderChecks)
			{
				contentValuesList.add(getContentValues(enRouteOrderCheck));
			}
			
			for (ContentValues contentValues : contentValuesList)
			{
				// Rows are inserted one at a time with no enclosing transaction. replacing chooses
				// CONFLICT_REPLACE, which overwrites the conflicting row, or CONFLICT_IGNORE,
				// which keeps the existing row and drops the new one. The presenter passes true
				// after updating checks it has just read, and false when seeding checks from
				// fetched orders.
				db.insertWithOnConflict(
					"enRouteOrderCheckTable",
					null,
					contentValues,
					replacing ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE
				);
			}
			
			// The completion is posted only after every row has been inserted.
			uiThreadHandler.post(() ->
			{
				if (completed != null)
				{
					completed.call();
				}
			});
		});
	}
	
	public void save(@NonNull EnRouteOrderCheck enRouteOrderCheck,
	                 boolean replacing,
	                 @Nullable Action0 completed)
	{
		List<EnRouteOrderCheck> enRouteOrderChecks = new ArrayList<>(Collections.singletonList(enRouteOrderCheck));
		save(enRouteOrderChecks, replacing, completed);
	}
	
	/**
	 * Maps a check to columns: orderId as an int and every other value as a string. For example,
	 * enRoute false becomes "false" and a radius of 150 becomes "150". Null coordinates or a null
	 * start time are stored as SQL NULL, which the reader turns back into null.
	 */
	private ContentValues getContentValues(@NonNull EnRouteOrderCheck enRouteOrderCheck)
	{
		int orderId = enRouteOrderCheck.getOrderId();
		String enteredStoreRadius = String.valueOf(enRouteOrderCheck.enteredStoreRadius());
		String leftStoreRadius = String.valueOf(enRouteOrderCheck.leftStoreRadius());
		String storeCheckingRadiusMetres = String.valueOf(enRouteOrderCheck.getStoreCheckingRadiusMetres());
		String storeLatitude = enRouteOrderCheck.getStoreLatitude() != null ?
			String.valueOf(enRouteOrderCheck.getStoreLatitude()) :
			null;
		String storeLongitude = enRouteOrderCheck.getStoreLongitude() != null ?
			String.valueOf(enRouteOrderCheck.getStoreLongitude()) :
			null;
		// DateTime.toString writes ISO-8601 text, which DateTime.parse accepts when the row is
		// read back.
		String startEnRouteRadiusCheckingTime = enRouteOrderCheck.getStartEnRouteRadiusCheckingTime() != null ?
			enRouteOrderCheck.getStartEnRouteRadiusCheckingTime().toString() :
			null;
		String enRouteCheckingRadiusMetres = String.valueOf(enRouteOrderCheck.getEnRouteCheckingRadiusMetres());
		String customerLatitude = enRouteOrderCheck.getCustomerLatitude() != null ?
			String.valueOf(enRouteOrderCheck.getCustomerLatitude()) :
			null;
		String customerLongitude = enRouteOrderCheck.getCustomerLongitude() != null ?
			String.valueOf(enRouteOrderCheck.getCustomerLongitude()) :
			null;
		String enRoute = String.valueOf(enRouteOrderCheck.isEnRoute());
		
		ContentValues contentValues = new ContentValues();
		contentValues.put("orderId", orderId);
		contentValues.put("enteredStoreRadius", enteredStoreRadius);
		contentValues.put("leftStoreRadius", leftStoreRadius);
		contentValues.put("storeCheckingRadiusMetres", storeCheckingRadiusMetres);
		contentValues.put("storeLatitude", storeLatitude);
		contentValues.put("storeLongitude", storeLongitude);
		contentValues.put("startEnRouteRadiusCheckingTime", startEnRouteRadiusCheckingTime);
		contentValues.put("enRouteCheckingRadiusMetres", enRouteCheckingRadiusMetres);
		contentValues.put("customerLatitude", customerLatitude);
		contentValues.put("customerLongitude", customerLongitude);
		contentValues.put("enRoute", enRoute);
		return contentValues;
	}
	
	/**
	 * A null array deletes nothing but still posts completed. Each id gets its own delete, with
	 * the where clause built from the id's text, for example "orderId=42".
	 */
	public void remove(@Nullable Integer[] orderIds,
	                   @Nullable Action0 completed)
	{
		databaseThreadService.submit(() ->
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (orderIds != null)
			{
				for (Integer orderId : orderIds)
				{
					String whereClause = "orderId=" + orderId;
					db.delete("enRouteOrderCheckTable", whereClause, null);
				}
			}
			
			uiThreadHandler.post(() ->
			{
				if (completed != null)
				{
					completed.call();
				}
			});
		});
	}
	
	/**
	 * Boxes the single id and hands it to the array overload, so it follows the same threading and
	 * callback rules.
	 */
	public void remove(int orderId, @Nullable Action0 completed)
	{
		Integer[] orderIds = new Integer[]{orderId};
		remove(orderIds, completed);
	}
	
	public void removeAllEnRouteOrderChecks(@Nullable Action0 completed)
	{
		databaseThreadService.submit(() ->
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			
			String whereClause = null;
			// A null where clause makes SQLiteDatabase.delete remove every row in the table.
			db.delete("enRouteOrderCheckTable", whereClause, null);
			
			uiThreadHandler.post(() ->
			{
				if (completed != null)
				{
					completed.call();
				}
			});
		});
	}
	
	/**
	 * Reads every row. The handler receives a list on the main thread that may be empty but is
	 * never null.
	 */
	public void getEnRouteOrderChecks(@NonNull Action1<List<EnRouteOrderCheck>> handler)
	{
		databaseThreadService.submit(() ->
		{
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			List<EnRouteOrderCheck> enRouteOrderChecks = new ArrayList<>();
			
			Cursor cursor = db.query(
				"enRouteOrderCheckTable",
				new String[]{
					"orderId",
					"enteredStoreRadius",
					"leftStoreRadius",
					"storeCheckingRadiusMetres",
					"storeLatitude",
					"storeLongitude",
					"startEnRouteRadiusCheckingTime",
					"enRouteCheckingRadiusMetres",
					"customerLatitude",
					"customerLongitude",
					"enRoute"},
				null,
				null,
				null,
				null,
				null
			);
			
			// Column indexes are looked up once, before the loop, rather than once per row.
			int orderIdIndex = cursor.getColumnIndex("orderId");
			int enteredStoreRadiusIndex = cursor.getColumnIndex("enteredStoreRadius");
			int leftStoreRadiusIndex = cursor.getColumnIndex("leftStoreRadius");
			int storeCheckingRadiusMetresIndex = cursor.getColumnIndex("storeCheckingRadiusMetres");
			int storeLatitudeIndex = cursor.getColumnIndex("storeLatitude");
			int storeLongitudeIndex = cursor.getColumnIndex("storeLongitude");
			int startEnRouteRadiusCheckingTimeIndex = cursor.getColumnIndex("startEnRouteRadiusCheckingTime");
			int enRouteCheckingRadiusMetresIndex = cursor.getColumnIndex("enRouteCheckingRadiusMetres");
			int customerLatitudeIndex = cursor.getColumnIndex("customerLatitude");
			int customerLongitudeIndex = cursor.getColumnIndex("customerLongitude");
			int enRouteIndex = cursor.getColumnIndex("enRoute");
			
			if (cursor.moveToFirst())
			{
				do
				{
					int orderId = cursor.getInt(orderIdIndex);
					
					String enteredStoreRadiusText = cursor.getString(enteredStoreRadiusIndex);
					// Boolean.valueOf is true only for "true", ignoring case, so a NULL or any
					// other text reads as false.
					boolean enteredStoreRadius = Boolean.valueOf(enteredStoreRadiusText);
					
					String leftStoreRadiusText = cursor.getString(leftStoreRadiusIndex);
					boolean leftStoreRadius = Boolean.valueOf(leftStoreRadiusText);
					
					String storeCheckingRadiusMetresText = cursor.getString(storeCheckingRadiusMetresIndex);
					// A NULL radius reads as 0. Text that is not a valid integer throws
					// NumberFormatException, which ends the task before the handler is posted.
					int storeCheckingRadiusMetres = storeCheckingRadiusMetresText != null ?
						Integer.valueOf(storeCheckingRadiusMetresText) : 0;
					
					String storeLatitudeText = cursor.getString(storeLatitudeIndex);
					// A NULL coordinate stays null rather than becoming 0, so the check can still
					// tell "unset" apart from a real value.
					Float storeLatitude = storeLatitudeText != null ? Float.valueOf(storeLatitudeText) : null;
					
					String storeLongitudeText = cursor.getString(storeLongitudeIndex);
					Float storeLongitude = storeLongitudeText != null ? Float.valueOf(storeLongitudeText) : null;
					
					String startEnRouteRadiusCheckingTimeText = cursor.getString(startEnRouteRadiusCheckingTimeIndex);
					DateTime startEnRouteRadiusCheckingTime = startEnRouteRadiusCheckingTimeText != null ?
						DateTime.parse(startEnRouteRadiusCheckingTimeText) :
						null;
					
					String enRouteCheckingRadiusMetresText = cursor.getString(enRouteCheckingRadiusMetresIndex);
					int enRouteCheckingRadiusMetres = enRouteCheckingRadiusMetresText != null ?
						Integer.valueOf(enRouteCheckingRadiusMetresText) : 0;
					
					String customerLatitudeText = cursor.getString(customerLatitudeIndex);
					Float customerLatitude = customerLatitudeText != null ? Float.valueOf(customerLatitudeText) : null;
					
					String customerLongitudeText = cursor.getString(customerLongitudeIndex);
					Float customerLongitude = customerLongitudeText != null ? Float.valueOf(customerLongitudeText) : null;
					
					String enRouteText = cursor.getString(enRouteIndex);
					boolean enRoute = Boolean.valueOf(enRouteText);
					
					EnRouteOrderCheck enRouteOrderCheck = new EnRouteOrderCheck(
						orderId,
						enteredStoreRadius,
						leftStoreRadius,
						storeCheckingRadiusMetres,
						storeLatitude,
						storeLongitude,
						startEnRouteRadiusCheckingTime,
						enRouteCheckingRadiusMetres,
						customerLatitude,
						customerLongitude,
						enRoute);
					
					enRouteOrderChecks.add(enRouteOrderCheck);
				}while (cursor.moveToNext());
			}
			
			cursor.close();
			
			// The list is built entirely on the database thread and is not touched there again
			// after being posted.
			uiThreadHandler.post(() -> handler.call(enRouteOrderChecks));
		});
	}
}
