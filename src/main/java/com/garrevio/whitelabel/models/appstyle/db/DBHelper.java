/*
 * Opens the style database through SQLiteOpenHelper, creating all seven DBContract tables on first
 * use. On a version change in either direction, it drops them and creates them again empty. No
 * data is migrated: onDowngrade calls onUpgrade, which ends by calling onCreate.
 */
package com.garrevio.whitelabel.models.appstyle.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrevio.whitelabel.WhitelabelApp;

/**
 * Handles database creation and updating/downgrading
 */

public final class DBHelper extends SQLiteOpenHelper {


    /**
     * A null cursor factory selects the default cursors; the database is not opened here but when
     * a readable or writable database is first requested.
     */
    public DBHelper(WhitelabelApp application) {

        super(
                application,
                DBContract.NAME,
                null,
                DBContract.VERSION
        );
    }

    /**
     * SQLiteOpenHelper calls this when the database has no version yet, and onUpgrade calls it
     * after dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(DBContract.ColourTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.AppTextTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.StaticDisplaySettingTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.ImagePathTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.DismissedCampaignTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.DelayedDriverOrderUpdateTable.SQL_CREATE_TABLE);
        db.execSQL(DBContract.EnRouteOrderCheckTable.SQL_CREATE_TABLE);
    }

    /**
     * Drops every table whatever oldVersion and newVersion are, so an upgrade from 3 to 4 and one
     * from 1 to 4 both end with seven empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        db.execSQL(DBContract.ColourTable.SQL_DELETE_TABLE);
        db.execSQL(DBContract.AppTextTable.SQL_DELETE_TABLE);
        db.execSQL(DBContract.StaticDisplaySettingTable.SQL_DELETE_TABLE);
        db.execSQL(DBContract.ImagePathTable.SQL_DELETE_TABLE);
        db.execSQL(DBContract.DismissedCampaignTable.SQL_DELETE_TABLE);

        db.execSQL(DBContract.DelayedDriverOrderUpdateTable.SQL_DELETE_TABLE);
        db.execSQL(DBContract.EnRouteOrderCheckTable.SQL_DELETE_TABLE);
        // Recreates the schema after the drops; a table left out of the drop list would keep its
        // old columns, since CREATE uses IF NOT EXISTS.
        onCreate(db);

    }

    /**
     * Without this override, SQLiteOpenHelper throws on a downgrade; here a lower version rebuilds
     * the schema the same way as an upgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        onUpgrade(db, oldVersion, newVersion);
    }
}
