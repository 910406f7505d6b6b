/*
 * Keeps driver order updates in a local SQLite table so they can be stored, removed and read back
 * later. Every database step runs on one background thread, and each result is handed to the main
 * thread. All three public methods submit their task to the same single-thread executor, so tasks
 * run one at a time in the order they were submitted, and a save followed by a read sees the saved
 * row. Callbacks are posted through a handler bound to the main looper. The database helper and
 * Gson are set by field injection in the constructor.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;
import com.garrevio.whitelabel.models.appstyle.db.DBContract;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;
import com.garrevio.whitelabel.youmesushistyling.models.DelayedDriverOrderUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class DelayedDriverOrderUpdateProvider {

    /**
     * One worker thread runs all database tasks, which keeps writes and reads from overlapping and
     * keeps them in submission order.
     */
    private final ExecutorService databaseThreadService;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread called
     * the method.
     */
    private final Handler uiThreadHandler;

    @Inject
    DBHelper dbHelper;

    @Inject
    Gson gson;

    public DelayedDriverOrderUpdateProvider() {
        this.databaseThreadService = Executors.newSingleThreadExecutor();
        this.uiThreadHandler = new Handler(Looper.getMainLooper());

        // Runs before the constructor returns, so dbHelper and gson are set before any method can
        // queue a task that reads them.
        DI.getAppComponent().inject(this);
    }

    public void save(@NonNull DelayedDriverOrderUpdate driverOrderUpdate, @Nullable Action0 onFinished) {
        this.databaseThreadService.submit(() -> {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Runs the table's create statement on every save, before the insert needs the table.
            db.execSQL(DBContract.DelayedDriverOrderUpdateTable.SQL_CREATE_TABLE);

            int orderId = driverOrderUpdate.getOrderId();
            String status = driverOrderUpdate.getStatus();
            String captureTimestamp = driverOrderUpdate.getCaptureTimestamp();
            // Coordinates are stored as text, so 52.5 is stored as "52.5"; a missing coordinate
            // stays null and becomes SQL NULL rather than the string "null".
            String locationLat = driverOrderUpdate.getLocationLatitude() != null ? String.valueOf(driverOrderUpdate.getLocationLatitude()) : null;
            String locationLng = driverOrderUpdate.getLocationLongitude() != null ? String.valueOf(driverOrderUpdate.getLocationLongitude()) : null;

            String svgData = driverOrderUpdate.getSvgCustomerSignature();
            // The date-of-birth ID list is stored as one JSON string, which the read path turns
            // back into a JDobIDType array.
            String jsonCustomerDobIdentification = driverOrderUpdate.getCustomerDobIds() != null ? gson.toJson(driverOrderUpdate.getCustomerDobIds()) : null;
            String dob = driverOrderUpdate.getCustomerDob();

            ContentValues values = new ContentValues();
            values.put("orderId", orderId);
            values.put("status", status);
            values.put("captureTimestamp", captureTimestamp);
            values.put("locationLat", locationLat);
            values.put("locationLng", locationLng);
            values.put("signature", svgData);
            values.put("dobIdentification", jsonCustomerDobIdentification);
            values.put("dob", dob);

            // With CONFLICT_REPLACE, a row that breaks a unique or primary-key constraint replaces
            // the stored row instead of failing; which columns can clash depends on the table's
            // schema. onFinished is posted only after the insert has run.
            db.insertWithOnConflict("delayedDriverOrderUpdateTable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            this.uiThreadHandler.post(() -> {
                if (onFinished != null) onFinished.call();
            });
        });
    }

    public void remove(int orderId, @Nullable Action1<Integer> onFinished) {
        this.databaseThreadService.submit(() -> {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // delete returns the number of rows removed, which is 0 when no row has that orderId;
            // that count is passed to onFinished on the main thread.
            int itemsRemoved = db.delete("delayedDriverOrderUpdateTable", "orderId=" + orderId, null);
            this.uiThreadHandler.post(() -> {
                if (onFinished != null) onFinished.call(itemsRemoved);
            });
        });
    }

    public void getDelayedDriverOrderUpdates(@NonNull Action1<List<DelayedDriverOrderUpdate>> onFetched) {
        this.databaseThreadService.submit(() -> {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            List<DelayedDriverOrderUpdate> updates = new ArrayList<>();

            String[] projection = {
                    "orderId",
                    "status",
                    "captureTimestamp",
                    "locationLat",
                    "locationLng",
                    "signature",
                    "dobIdentification",
                    "dob"
            };

            // With no selection or sort order, every stored row is returned, in whatever order
            // SQLite yields.
            Cursor cursor = db.query("delayedDriverOrderUpdateTable", projection, null, null, null, null, null);

            // Column indexes are looked up once, outside the loop, and reused for each row.
            int orderIdIndex = cursor.getColumnIndex("orderId");
            int statusIndex = cursor.getColumnIndex("status");
            int captureTimestampIndex = cursor.getColumnIndex("captureTimestamp");
            int locationLatitudeIndex = cursor.getColumnIndex("locationLat");
            int locationLongitudeIndex = cursor.getColumnIndex("locationLng");
            int signatureIndex = cursor.getColumnIndex("signature");
            int jsonDobIdentificationIndex = cursor.getColumnIndex("dobIdentification");
            int dobIndex = cursor.getColumnIndex("dob");

            // moveToFirst is false for an empty table, so the loop is skipped and onFetched still
            // receives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    int orderId = cursor.getInt(orderIdIndex);

                    String status = cursor.getString(statusIndex);
                    String captureTimestamp = cursor.getString(captureTimestampIndex);
                    String locationLat = cursor.getString(locationLatitudeIndex);
                    String locationLng = cursor.getString(locationLongitudeIndex);

                    String signatureSvg = cursor.getString(signatureIndex);
                    String json = cursor.getString(jsonDobIdentificationIndex);
                    String dob = cursor.getString(dobIndex);

                    // Reverses the text encoding used by save: "52.5" becomes 52.5f, and NULL
                    // stays null.
                    Float delayedOrderUpdateLat = locationLat != null ? Float.valueOf(locationLat) : null;
                    Float delayedOrderUpdateLng = locationLng != null ? Float.valueOf(locationLng) : null;
                    JDriverAppSettings.JDobIDType[] dobIDTypes = json != null ? gson.fromJson(json, JDriverAppSettings.JDobIDType[].class) : null;


                    DelayedDriverOrderUpdate driverOrderUpdate = new DelayedDriverOrderUpdate(
                            orderId,
                            status,
                            captureTimestamp,
                            delayedOrderUpdateLat,
                            delayedOrderUpdateLng,
                            signatureSvg,
                            dobIDTypes,
                            dob);

                    updates.add(driverOrderUpdate);
                } while (cursor.moveToNext());
            }
            // Closed before the callback is posted; the list holds plain objects, so nothing from
            // the cursor is needed afterwards.
            cursor.close();

            // onFetched is non-null by contract and is called with no null check.
            this.uiThreadHandler.post(() -> onFetched.call(updates));
        });
    }
}
