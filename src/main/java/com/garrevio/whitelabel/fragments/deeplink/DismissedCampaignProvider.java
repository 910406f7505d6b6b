/*
 * Keeps a SQLite record of campaign ids the user dismissed, each with the time it was dismissed.
 * Writes (saving one id and pruning old ones) are queued on one background executor, so they run
 * one after another in the order submitted. Each write calls its optional callback on that
 * executor thread once its database work finishes. Lookups read the same table directly on the
 * caller's thread. Pruning reads every row, keeps those newer than six months, recreates the table
 * and writes the survivors back.
 */
package com.garrevio.whitelabel.fragments.deeplink;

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
import com.garrevio.whitelabel.models.deeplink.DismissedCampaign;
import com.garrevio.whitelabel.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.functions.Action0;

public class DismissedCampaignProvider {
    @Inject
    DBHelper dbHelper;

    /**
     * Single-threaded, so a save queued after a prune runs only once the table has been recreated
     * and refilled.
     */
    private final ExecutorService databaseThreadService;

    private final Handler uiThreadHandler;

    public DismissedCampaignProvider() {
        databaseThreadService = Executors.newSingleThreadExecutor();
        uiThreadHandler = new Handler(Looper.getMainLooper());
        DI.getAppComponent().inject(this);
    }

    void saveDismissedCampaign(int campaignId, @Nullable final Action0 callback) {
        databaseThreadService.submit(() -> {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Runs the table-creation statement before inserting so the insert has a table to
            // write into.
            db.execSQL(DBContract.DismissedCampaignTable.SQL_CREATE_TABLE);

            DismissedCampaign dismissedCampaign = new DismissedCampaign(campaignId, Util.getCurrentTime().getMillis());

            ContentValues values = new ContentValues();
            values.put("campaignId", dismissedCampaign.getCampaignId());
            values.put("dateCreatedTimestamp", dismissedCampaign.getDateCreatedTimeStamp());

            // If the new row conflicts with an existing one under the table's constraints, the old
            // row is replaced rather than the insert failing, so dismissing the same id again can
            // refresh its timestamp.
            db.insertWithOnConflict("dismissedCampaigns", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (callback != null) callback.call();
        });
    }

    void removeOldCampaigns(@Nullable final Action0 callback) {
        databaseThreadService.submit(() -> {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            List<DismissedCampaign> dismissedCampaignsToKeep = new ArrayList<>();

            List<DismissedCampaign> dismissedCampaigns = getDismissedCampaigns(db);
            // Rows strictly newer than this cutoff survive; with a cutoff of 1000 ms, a row
            // stamped 1000 is dropped and one stamped 1001 is kept.
            long sixMonthsAgo = Util.getCurrentTime().minusMonths(6).getMillis();
            for (DismissedCampaign dc : dismissedCampaigns) {
                if (dc.getDateCreatedTimeStamp() > sixMonthsAgo) {
                    dismissedCampaignsToKeep.add(dc);
                }
            }

            // The table is dropped and rebuilt instead of deleting old rows in place; kept rows
            // are reinserted with their original timestamps, so they still expire on a later
            // prune.
            db.execSQL("DROP TABLE IF EXISTS dismissedCampaigns");
            db.execSQL(DBContract.DismissedCampaignTable.SQL_CREATE_TABLE);

            for (DismissedCampaign dc : dismissedCampaignsToKeep) {
                ContentValues values = new ContentValues();
                values.put("campaignId", dc.getCampaignId());
                values.put("dateCreatedTimestamp", dc.getDateCreatedTimeStamp());

                db.insert("dismissedCampaigns", null, values);
            }

            if (callback != null) callback.call();
        });
    }

    /**
     * Runs synchronously on the caller's thread and returns true when at least one row holds the
     * given id.
     */
    boolean containsCampaign(int campaignId) {

        final String[] projection = {
                "campaignId",
                "dateCreatedTimestamp"
        };

        // Which row to match
        final String selection = "campaignId=?";
        // The id is passed as a bound argument, converted to its decimal string.
        String[] selectionArgs = {campaignId + ""};
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Run the query
        Cursor cursor = db.query(
                "dismissedCampaigns",   //the table we're querying
                projection,                 //the columns to return
                selection,                  //the columns for the where clause
                selectionArgs,              //the values for the where clause
                null,                   //don't group rows
                null,                   //don't filter by row groups
                null               //the sort order
        );

        // A null cursor is treated as "not dismissed".
        if (cursor != null) {
            boolean result = cursor.getCount() > 0;
            cursor.close();
            return result;
        }
        return false;
    }

    /**
     * Reads every row with no filter or ordering; an empty table yields an empty list. Takes the
     * database as a parameter so the prune task can reuse the handle it already opened.
     */
    private List<DismissedCampaign> getDismissedCampaigns(@NonNull SQLiteDatabase db) {
        List<DismissedCampaign> list = new ArrayList<>();
        final String[] projection = {
                "campaignId",
                "dateCreatedTimestamp"
        };

        Cursor cursor = db.query(
                "dismissedCampaigns",
                projection,
                null,
                null,
                null,
                null,
                null
        );

        int campaignsId = cursor.getColumnIndex("campaignId");
        int datesCreatedTimestamps = cursor.getColumnIndex("dateCreatedTimestamp");

        // moveToFirst returns false on an empty result, which skips the loop.
        if (cursor.moveToFirst()) {
            do {
                int campaignId = cursor.getInt(campaignsId);
                long createdAt = cursor.getLong(datesCreatedTimestamps);
                list.add(new DismissedCampaign(campaignId, createdAt));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Reads on the caller's thread and returns null, not an empty array, when no rows exist, so
     * callers must check for null.
     */
    public Integer[] getDismissedCampaignIds() {
        List<DismissedCampaign> dismissedCampaigns = getDismissedCampaigns(dbHelper.getWritableDatabase());
        if (dismissedCampaigns != null && dismissedCampaigns.size() > 0) {
            Integer[] result = new Integer[dismissedCampaigns.size()];
            for (int i = 0; i < dismissedCampaigns.size(); i++) {
                result[i] = dismissedCampaigns.get(i).getCampaignId();
            }
            return result;
        }
        return null;
    }
}
