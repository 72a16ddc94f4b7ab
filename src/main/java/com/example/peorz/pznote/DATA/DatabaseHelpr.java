/*
 * Opens the app's SQLite database and creates its one Note table on first use. The shorter
 * constructors all chain to the four-argument one, filling in schema version 1 and a null cursor
 * factory.
 */
package com.example.peorz.pznote.DATA;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelpr extends SQLiteOpenHelper {

    private static final int Version = 1;
    private Context context = null;

    public DatabaseHelpr(Context context, String name,
                         SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }
    public DatabaseHelpr(Context context, String name) {

        this(context, name, Version);
        this.context = context;

    }
    public DatabaseHelpr(Context context, String name, int version) {

        this(context, name, null, version);
        this.context = context;
    }

    /**
     * A null name makes SQLiteOpenHelper use an in-memory database, so rows written through this
     * constructor are separate from the named "Peorzbase" file.
     */
    public DatabaseHelpr(Context context) {

        this(context, null);
        this.context = context;

    }

    /**
     * Runs only when the database is first created; autoincrement ids start at 1, and time holds
     * whatever text the caller formats.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建数据表字段
        String sql = "create table Note("
                + "id integer primary key autoincrement,"
                + "title varchar(100),"
                + "message varchar(500),"
                + "time text)";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }
}
