/*
 * Declares a Room database whose only DAO accessor returns a TaskDao.
 */
package com.mirirex.db;

import dao.TaskDao;

import android.arch.persistence.room.RoomDatabase;

public abstract class DataBaseHelper extends RoomDatabase {

    public abstract TaskDao getTaskDao();
}
