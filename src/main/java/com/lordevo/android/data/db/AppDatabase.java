package com.lordevo.android.data.db;

import androidx.room.RoomDatabase;

import dao.BookDao;

/**
 * Abstract: AppDatabase_Impl supplies the concrete bookDao() and the open configuration.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Provides access to the books table
     */
    public abstract BookDao bookDao();
}
