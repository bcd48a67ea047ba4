package com.lordevo.android.data.db;

import dao.BookDao;

import e1.r_2;

/**
 * Abstract: AppDatabase_Impl supplies the concrete bookDao() and the open configuration.
 */
public abstract class AppDatabase extends r_2 {

    /**
     * Provides access to the books table
     */
    public abstract BookDao bookDao();
}
