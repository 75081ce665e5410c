/*
 * Opens or creates the app's own SQLite file, named by the caller, and defines its four tables:
 * contacts, message content, MMS attachments and spam addresses.
 */
package com.uc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TcDBHelper extends SQLiteOpenHelper
{   
	private String CREATE_CONTACTSLIST_SQL = "CREATE TABLE contactslist ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT);";    
    
	private String CRATE_MSGLIST_SQL = "CREATE TABLE msgcontent ( _id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, date INTEGER, read INTEGER, "+
            "msg_box INTEGER, title TEXT, body TEXT, service_center TEXT, mid INTEGER, status INTEGER, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT);";
    
	private String CRATE_MMSATTACH_SQL = "CREATE TABLE mms_attach ( _id INTEGER PRIMARY KEY AUTOINCREMENT, MMSID INTEGER, ct TEXT, FilePath TEXT, FileName TEXT, "+
            "text TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT);";
    
	/**
	 * Every table here uses an autoincrement _id key, and the dates are stored as INTEGER columns.
	 */
	private String CREATE_SPAMLIST_SQL = "CREATE TABLE spamaddrlist ( _id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, date INTEGER, descript TEXT, "+
            "data1 TEXT, data2 TEXT, data3 TEXT);";    
    
    public TcDBHelper(Context p_context, String p_dbName)
    {
        // Schema version 1 with no cursor factory. SQLiteOpenHelper runs onCreate when the
        // database is first created, and onUpgrade only when a version higher than the stored one
        // is passed here.
        super(p_context, p_dbName, null, 1);
    }

    /* creates the contacts, message content, MMS attachment and spam address tables */
    public void onCreate(SQLiteDatabase p_db)
    {
        p_db.execSQL(CREATE_CONTACTSLIST_SQL);
        p_db.execSQL(CRATE_MSGLIST_SQL);
        p_db.execSQL(CRATE_MMSATTACH_SQL);
        p_db.execSQL(CREATE_SPAMLIST_SQL);
    }

    public void onUpgrade(SQLiteDatabase p_db, int oldV, int newV)
    {
        p_db.execSQL("DROP TABLE IF EXISTS data");
        onCreate(p_db);
    }

}
