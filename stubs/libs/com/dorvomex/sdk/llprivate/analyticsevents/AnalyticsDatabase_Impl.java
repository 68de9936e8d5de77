// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the implementation Room generates for its
// analytics database (one table, analyticsEvent, as the AnalyticsEvent entity and its DAO describe it).
package com.dorvomex.sdk.llprivate.analyticsevents;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {

    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `analyticsEvent` (`serverType` TEXT, "
            + "`accountID` TEXT, `jsonString` TEXT, `retryCount` INTEGER NOT NULL, "
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";

    /** Identifies the schema: the table's definition, so a changed schema gets a different hash. */
    private static final String IDENTITY_HASH = Integer.toHexString(CREATE_TABLE.hashCode());

    private volatile AnalyticsEventDao analyticsEventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `analyticsEvent`");
            }

            // The body is empty in this stub, so callbacks added through the database builder get
            // no onCreate call, unlike Room's generated code, which calls each of them here.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            // Room's generated code also calls each builder callback's onOpen at this point; this
            // stub does not.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "analyticsEvent");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `analyticsEvent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(AnalyticsEventDao.class, AnalyticsEventDao_Impl.getRequiredConverters());
        return typeConverters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public AnalyticsEventDao analyticsEventDao() {
        if (analyticsEventDao != null) {
            return analyticsEventDao;
        }
        synchronized (this) {
            if (analyticsEventDao == null) {
                analyticsEventDao = new AnalyticsEventDao_Impl(this);
            }
            return analyticsEventDao;
        }
    }
}
