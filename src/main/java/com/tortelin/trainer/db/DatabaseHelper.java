/*
 * Opens the app's SQLite database through ORMLite and creates the RecentTrainee table on first
 * use. getHelper hands out one shared instance. An upgrade drops that table and recreates it, so
 * raising DATABASE_VERSION discards every stored row.
 */
package com.tortelin.trainer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tortelin.trainer.domain.RecentTrainee;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite），保存最近查看的会员。整个进程共用一个实例。
 * getDao 沿用 ORMLite 的实现，Dao 由 DaoManager 按实体类缓存。
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "tortelin_trainer.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 单例，使用 application context 创建。
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived instance does not hold on to an
            // activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Errors are printed, not rethrown, so a failed creation leaves the database without
            // the table and the caller is not told.
            TableUtils.createTableIfNotExists(connectionSource, RecentTrainee.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // ignoreErrors is true, so a missing table does not stop the recreate that follows.
            TableUtils.dropTable(connectionSource, RecentTrainee.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
