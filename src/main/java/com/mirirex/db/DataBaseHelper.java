package com.mirirex.db;

import dao.TaskDao;

import e.e_2;

public abstract class DataBaseHelper extends e_2 {

    /**
     * DataBaseHelper_Impl implements this and creates one TaskDao lazily per instance.
     */
    public abstract TaskDao getTaskDao();
}
