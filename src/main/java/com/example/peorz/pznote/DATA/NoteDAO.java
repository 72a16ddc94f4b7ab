/*
 * Opens a writable in-memory database at construction through the helper's unnamed constructor.
 */
package com.example.peorz.pznote.DATA;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class NoteDAO {

    private DatabaseHelpr helpr;
    private SQLiteDatabase db;

    public NoteDAO(Context context) {
        helpr = new DatabaseHelpr(context);
        db = helpr.getWritableDatabase();
    }
}
