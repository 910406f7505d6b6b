/*
 * Defines the database file name, schema version and, for each table, its name, column names and
 * the CREATE and DROP statements that the helper runs. Each nested class groups one table's
 * constants, and its CREATE string is built once at class initialisation with String.format from
 * those same column constants, so each column name is written only once. Every table is keyed on
 * an INTEGER PRIMARY KEY id column.
 */
package com.garrevio.whitelabel.models.appstyle.db;

/**
 * Database entity classes and static values for database access and creation
 */

public final class DBContract {

    /**
     * Schema version passed to SQLiteOpenHelper; raising it (say from 4 to 5) makes
     * DBHelper.onUpgrade run on the next open, which drops and recreates every table, so stored
     * rows are lost rather than migrated.
     */
    public static final int VERSION = 4;
    /**
     * Relative file name, so SQLiteOpenHelper places it in the app's own database directory.
     */
    public static final String NAME = "style.db";

    /**
     * Private constructor because the class only holds constants and is never instantiated.
     */
    private DBContract() {
    }

    /**
     * Colour values keyed by a numeric colour id; abstract only to stop instantiation, as it
     * declares no abstract members.
     */
    public static abstract class ColourTable {

        public static final String TABLE_NAME = "colours";

        public static final String COLUMN_COLOUR_ID = "colourId";
        public static final String COLUMN_COLOUR_VALUE = "colourValue";

        /**
         * Expands to CREATE TABLE IF NOT EXISTS colours (colourId INTEGER PRIMARY KEY, colourValue
         * INTEGER); IF NOT EXISTS lets the statement run without failing on a database that
         * already has the table.
         */
        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s INTEGER)",
                        TABLE_NAME, COLUMN_COLOUR_ID, COLUMN_COLOUR_VALUE);

        /**
         * IF EXISTS keeps the upgrade path from failing when the table is absent from the database
         * being upgraded.
         */
        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Texts keyed by id, each with a title and an HTML string, both stored as TEXT.
     */
    public static abstract class AppTextTable {

        public static final String TABLE_NAME = "texts";

        public static final String COLUMN_TEXT_ID = "textId";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_HTML_STRING = "htmlString";

        /**
         * The three placeholders after the table name must line up with the three column
         * arguments; a missing argument makes String.format throw when the class initialises.
         */
        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT)",
                        TABLE_NAME, COLUMN_TEXT_ID, COLUMN_TITLE, COLUMN_HTML_STRING);
        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Settings keyed by id, with separate columns for string, boolean, integer and double values.
     */
    public static abstract class StaticDisplaySettingTable {

        public static final String TABLE_NAME = "displaysettings";

        public static final String COLUMN_SETTING_ID = "settingId";
        public static final String COLUMN_STRING_VALUE = "stringValue";
        /**
         * SQLite has no boolean type, so this column is declared INTEGER in the CREATE statement
         * below.
         */
        public static final String COLUMN_BOOL_VALUE = "boolValue";
        public static final String COLUMN_INTEGER_VALUE = "integerValue";
        public static final String COLUMN_DOUBLE_VALUE = "doubleValue";

        /**
         * Placeholder order is settingId, stringValue, boolValue, integerValue, doubleValue;
         * DECIMAL gives the last column NUMERIC affinity in SQLite.
         */
        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT, %s INTEGER, %s INTEGER, %s DECIMAL)",
                        TABLE_NAME, COLUMN_SETTING_ID, COLUMN_STRING_VALUE, COLUMN_BOOL_VALUE, COLUMN_INTEGER_VALUE, COLUMN_DOUBLE_VALUE);

        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Image paths stored as TEXT, keyed by image id.
     */
    public static abstract class ImagePathTable {

        public static final String TABLE_NAME = "imagePaths";

        public static final String COLUMN_IMAGE_ID = "imageId";
        public static final String COLUMN_PATH = "path";

        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT)",
                        TABLE_NAME, COLUMN_IMAGE_ID, COLUMN_PATH);

        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    }

    /**
     * Campaign ids with an integer creation timestamp; because the id is the primary key, there
     * can be at most one row per campaign.
     */
    public static abstract class DismissedCampaignTable {

        public static final String TABLE_NAME = "dismissedCampaigns";

        public static final String COLUMN_CAMPAIGN_ID = "campaignId";
        public static final String COLUMN_DATE_CREATED_TIMESTAMP = "dateCreatedTimestamp";

        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s INTEGER)",
                        TABLE_NAME, COLUMN_CAMPAIGN_ID, COLUMN_DATE_CREATED_TIMESTAMP);

        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Order updates keyed by order id; the primary key allows only one row per order.
     */
    public static abstract class DelayedDriverOrderUpdateTable {
        public static final String TABLE_NAME = "delayedDriverOrderUpdateTable";

        public static final String COLUMN_ORDER_ID = "orderId";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_CAPTURE_TIMESTAMP = "captureTimestamp";
        public static final String COLUMN_LOCATION_LAT = "locationLat";
        public static final String COLUMN_LOCATION_LNG = "locationLng";
        public static final String COLUMN_SIGNATURE = "signature";
        public static final String COLUMN_DOB_IDENTIFICATION = "dobIdentification";
        public static final String COLUMN_DOB = "dob";

        /**
         * Apart from the id, all seven columns, including the coordinates and the timestamp, are
         * declared TEXT and so get text affinity in SQLite.
         */
        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)",
                        TABLE_NAME, COLUMN_ORDER_ID, COLUMN_STATUS, COLUMN_CAPTURE_TIMESTAMP, COLUMN_LOCATION_LAT, COLUMN_LOCATION_LNG, COLUMN_SIGNATURE,
                        COLUMN_DOB_IDENTIFICATION, COLUMN_DOB);

        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Per-order data keyed by order id: store and customer coordinates, two radii in metres, a
     * start time and three further values.
     */
    public static abstract class EnRouteOrderCheckTable {
        public static final String TABLE_NAME = "enRouteOrderCheckTable";

        public static final String COLUMN_ORDER_ID = "orderId";
        public static final String COLUMN_ENTERED_STORE_RADIUS = "enteredStoreRadius";
        public static final String COLUMN_LEFT_STORE_RADIUS = "leftStoreRadius";
        public static final String COLUMN_STORE_CHECKING_RADIUS_METRES = "storeCheckingRadiusMetres";
        public static final String COLUMN_STORE_LATITUDE = "storeLatitude";
        public static final String COLUMN_STORE_LONGITUDE = "storeLongitude";
        public static final String COLUMN_START_EN_ROUTE_RADIUS_CHECKING_TIME = "startEnRouteRadiusCheckingTime";
        public static final String COLUMN_EN_ROUTE_CHECKING_RADIUS_METRES = "enRouteCheckingRadiusMetres";
        public static final String COLUMN_CUSTOMER_LATITUDE = "customerLatitude";
        public static final String COLUMN_CUSTOMER_LONGITUDE = "customerLongitude";
        public static final String COLUMN_EN_ROUTE = "enRoute";

        /**
         * Eleven placeholders: the table name, the INTEGER primary key and ten TEXT columns;
         * adding a column means adding both a placeholder and an argument in the same position.
         */
        public static final String SQL_CREATE_TABLE =
                String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)",
                        TABLE_NAME, COLUMN_ORDER_ID, COLUMN_ENTERED_STORE_RADIUS, COLUMN_LEFT_STORE_RADIUS, COLUMN_STORE_CHECKING_RADIUS_METRES,
                        COLUMN_STORE_LATITUDE, COLUMN_STORE_LONGITUDE, COLUMN_START_EN_ROUTE_RADIUS_CHECKING_TIME, COLUMN_EN_ROUTE_CHECKING_RADIUS_METRES,
                        COLUMN_CUSTOMER_LATITUDE, COLUMN_CUSTOMER_LONGITUDE, COLUMN_EN_ROUTE);

        /**
         * Dropped along with the other tables in DBHelper.onUpgrade, so its rows do not survive a
         * version change.
         */
        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    }
}
