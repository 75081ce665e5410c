/*
 * Keeps messages, MMS attachment records and a spam address list in a local SQLite database,
 * opened through TcDBHelper under the name set in the constructor. Every public method opens its
 * own helper and database, runs one query, insert, update or delete, and closes them in a finally
 * block, so no connection lives between calls and the only shared state is the database name.
 * Exceptions are printed and swallowed, and the method returns its default: 0, false, null, or the
 * caller's list left as it was. The delete methods all build a WHERE clause and pass it to
 * deleteMessage, which also removes attachment rows linked by mid. The two read paths map rows
 * into caller-supplied lists, either one row per address or every message for one address.
 */
package com.uc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;

import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MsgDbMgrMy implements MessageDatabase
{
	/**
	 * The body runs after the field initializer that sets mDbName to an empty string, so every
	 * helper this class opens uses the name assigned here.
	 */
	public MsgDbMgrMy()
	{
		// All tables in this class (msgcontent, mms_attach, spamaddrlist) are read and written
		// through this one database file.
		mDbName = "clist.db";
	}
	
	@Override
	public Bitmap getMmsImage(Context p_cont, String p_mid)
	{
		// Always returns null; no image is loaded from the attachment table here.
		return null;
	}
	
	@Override
	public byte[] getMmsData(Context p_cont, String p_mid)
	{
		// Always returns null; attachment bytes are written to files by insertMessage_MmsAttach
		// but are not read back here.
		return null;
	}
	
	@Override
	public boolean isAddressInSpamDB(Context p_cont, String p_address)
	{
		boolean bRet = false;
		// A null or empty address returns false without opening the database.
		if (p_address == null || "".equals(p_address)) return bRet;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getReadableDatabase();
			String selection = SpamAddrData.C_ADDRESS+" = ?";
			// Matches the stored address exactly through a bound argument, so quotes in the
			// address need no escaping.
			cursor = sdb.query(SpamAddrData.TABLE_NAME, null, selection, new String[] {p_address}, null, null, null);
			// True as soon as the cursor has at least one row; duplicate entries for the same
			// address still give true.
			if (cursor != null)
				if (cursor.moveToFirst())
					bRet = true;
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			// Closes the cursor before the database, and the database before the helper, the
			// reverse of the order they were opened.
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return bRet;
	}
	
	@Override
	public int deleteSpamDBAll(Context p_cont)
	{
		int ret = 0;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			// A null WHERE clause deletes every row; the return value is the number of rows
			// removed, or 0 if an exception occurs.
			ret = sdb.delete(SpamAddrData.TABLE_NAME, null, null);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return ret;
	}
	
	@Override
	public int deleteAddressInSpamDB(Context p_cont, String p_address)
	{
		int ret = 0;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			// Removes every row whose address equals p_address exactly, so duplicates are removed
			// together and the count covers all of them.
			ret = sdb.delete(SpamAddrData.TABLE_NAME, SpamAddrData.C_ADDRESS+" = ?", new String[] {p_address});
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return ret;
	}
	
	@Override
	public long addAddress2SpamDB(Context p_cont, String p_address, long p_date, String p_descript)
	{
		// Stays 0 if an exception occurs; SQLiteDatabase.insert itself returns -1 on failure and
		// the new row id on success.
		long ret = 0;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put(SpamAddrData.C_ADDRESS, p_address);
			// A date of 0 or less is replaced by the current time in milliseconds, so every stored
			// entry has a usable date for the newest-first sort in getSpamList.
			if (p_date > 0)
				values.put(SpamAddrData.C_DATE, p_date);
			else
				values.put(SpamAddrData.C_DATE, getCurTime());
			// A null description leaves the column out of the insert, so it takes the column's
			// default.
			if (p_descript != null) values.put(SpamAddrData.C_DESC, p_descript);
			
			ret = sdb.insert(SpamAddrData.TABLE_NAME, null, values);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return ret;
	}

	@Override
	public void getSpamList(Context p_cont, ArrayList<STSPAMLIST> p_array)
	{
		// Entries are appended to p_array, which is not cleared first.
		if (p_cont == null) return; 
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getReadableDatabase();
            // Sorted by date descending, so the most recently added spam address comes first; only
            // the address column is copied into each STSPAMLIST.
            cursor = sdb.query(SpamAddrData.TABLE_NAME, null, null, null, null, null, "date desc");
            if (cursor != null)
            {
            	if (cursor.moveToFirst())
            	{
            		do
	            	{
	            		String strAddr = cursor.getString(cursor.getColumnIndex(SpamAddrData.C_ADDRESS));
	            		STSPAMLIST sl = new STSPAMLIST();
	            		sl.address = strAddr;
	            		p_array.add(sl);
	            	} while (cursor.moveToNext());
            	}
            }
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
	}

	/**
	 * Writes one SMS row with no mid, which marks it as SMS rather than MMS when lists are read
	 * back.
	 */
	@Override
	public Uri insertMessage_SMS(Context p_cont, String p_address, String p_msg, long p_date, int p_msg_box, int p_is_read)
	{
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put(MessageData.C_ADDRESS, p_address);
			values.put(MessageData.C_BODY, p_msg);
			values.put(MessageData.C_DATE, p_date);
			values.put(MessageData.C_MSG_BOX, p_msg_box);
			values.put(MessageData.C_READ, p_is_read);
			
			// The insert result is discarded.
			sdb.insert(MessageData.TABLE_NAME, null, values);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		// Returns null in every case, including a successful insert.
		return null;
	}
	
	@Override
	public String insertMessage_Mms(Context p_cont, String p_threadID, String p_address, String p_title, String p_date, String p_body,
			int p_msg_box, int p_read)
	{
		String ret = null;
		// Returns null without writing when the context or address is null.
		if (p_cont == null || p_address == null) return ret;
		
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		// The current time in milliseconds, as text, becomes the new message's mid; it is stored
		// in the row and returned, and attachments are later linked to the message through it.
		ret = getCurTime()+"";
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put(MessageData.C_THREAD_ID, p_threadID);
			values.put(MessageData.C_ADDRESS, p_address);
			if (p_title != null)
				values.put(MessageData.C_TITLE, p_title);
			if (p_body != null)
				values.put(MessageData.C_BODY, p_body);
			// p_date is stored as given, as text; when null, the current time is stored as a
			// number instead.
			if (p_date != null)
				values.put(MessageData.C_DATE, p_date);
			else
				values.put(MessageData.C_DATE, getCurTime());
			values.put(MessageData.C_MSG_BOX, p_msg_box);
			values.put(MessageData.C_READ, p_read);
			values.put(MessageData.C_MID, ret);
			
			long ret2 = sdb.insert(MessageData.TABLE_NAME, null, values);
			// insert returns -1 on failure, so the caller gets null instead of a mid that has no
			// row.
			if (ret2 < 0) ret = null;
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return ret;
	}

	@Override
	public Uri insertMessage_MmsAttach(Context p_cont, String p_mid, String p_ct, String p_path, String p_text)
	{
		// Context, content type, file path and mid must all be non-null and non-empty, otherwise
		// nothing is written and null is returned.
		if (p_cont == null || p_path == null || p_ct == null || p_mid == null) return null;
		if ("".equals(p_mid) || "".equals(p_path) || "".equals(p_ct)) return null;
		
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			// MMSID holds the mid returned by insertMessage_Mms; deleteMessage later finds
			// attachments by this value.
			values.put(MmsAttachData.C_MMSID, p_mid);
			values.put(MmsAttachData.C_CT, p_ct);
			values.put(MmsAttachData.C_FILE_PATH, p_path);
			if (p_text != null) values.put(MmsAttachData.C_TEXT, p_text);
			
			sdb.insert(MmsAttachData.TABLE_NAME, null, values);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		// Returns null in every case; the attachment row id is not returned.
		return null;
	}

	@Override
	public Uri insertMessage_MmsAttach(Context p_cont, String p_mid, String p_ct, byte[] p_data, String p_text)
	{
		Uri uri = null;
		// Null data or an empty content type returns null before any file is written.
		if (p_data == null || p_ct == null || "".equals(p_ct)) return uri;
		String ext = p_ct.substring(p_ct.length()-4);
		if (ext.indexOf("/") != -1)
			ext = ext.substring(ext.indexOf("/")+1);
		if (ext.indexOf("*") != -1)
			ext = "unknown";
		// The file name is the current time in milliseconds plus the extension, placed under the
		// app folder on external storage, e.g. .../<APP_PATH>/1700000000000.jpeg.
		String path = Environment.getExternalStorageDirectory()+"/"+PRJFUNC.APP_PATH+"/"+System.currentTimeMillis()+"."+ext;
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(path);
			fos.write(p_data);
		}
		catch (IOException e) { e.printStackTrace(); }
		finally
		{
			// Flush and close are in their own try, so a failure there is printed and the
			// attachment row is still inserted below.
			try { fos.flush(); fos.close(); }
			catch (Exception ex) { ex.printStackTrace(); }
		}
		
		// Records the file path through the path overload, which returns null, so this method's
		// result is null as well.
		uri = insertMessage_MmsAttach(p_cont, p_mid, p_ct, path, p_text);
		return uri;
	}

	@Override
	public int setMsgReadState(Context p_cont, ArrayList<String> p_address)
	{
		int ret = 0;
		// A null context or list returns 0 without touching the database.
		if (p_cont == null || p_address == null) return ret;
		String selection = "(";
		int cnt = p_address.size();
		// Each address is quoted with escapeQuote and joined with OR, e.g. ["a","b"] gives
		// "(address ='a'OR address ='b') AND read = 0".
		for (int i = 0; i < cnt; i++)
		{
			String selTmp = MessageData.C_ADDRESS+" ='"+escapeQuote(p_address.get(i))+"'";
			if (i == 0)
				selection += selTmp;
			else
				selection += "OR "+selTmp;
		}
		// Limiting the update to unread rows makes the returned count the number of messages that
		// actually changed from unread to read.
		selection += ") AND "+MessageData.C_READ+" = 0";
		
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues cv = new ContentValues();
			cv.put(MessageData.C_READ, 1);
			// The selection already holds its values inline, so no arguments are passed; the
			// result is the number of rows updated, or 0 on exception.
			ret = sdb.update(MessageData.TABLE_NAME, cv, selection, null);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		return ret;
	}
	
	@Override
	public int setMsgReadState(Context p_cont, long p_date)
	{
		int ret = 0;
		if (p_cont == null) return ret;
		// Matches by exact timestamp, e.g. p_date 1700000000000 gives "date = 1700000000000 AND
		// read = 0"; every unread message with that same date is marked read.
		String selection = MessageData.C_DATE+" = "+p_date;
		selection += " AND "+MessageData.C_READ+" = 0";
		
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
			
			ContentValues cv = new ContentValues();
			cv.put(MessageData.C_READ, 1);
			ret = sdb.update(MessageData.TABLE_NAME, cv, selection, null);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		
		return ret;
	}

	@Override
	public int deleteMsgContentFromIDs(Context p_cont, long[] p_ids)
	{
		// An empty array would leave the selection empty, which SQLiteDatabase treats as no
		// WHERE clause, so it deletes nothing instead.
		if (p_ids == null || p_ids.length == 0) return 0;
		// Builds an OR list of ids, e.g. {4, 9} gives "_id=4 OR _id=9".
		String selection = "";
		int cnt = p_ids.length;
		for (int i = 0; i < cnt; i++)
		{
			String selTmp = "_id="+p_ids[i];
			if (i == 0)
				selection += selTmp;
			else
				selection += " OR "+selTmp;
		}
		
		// deleteMessage also removes the attachments of any MMS among these rows and returns the
		// number of message rows deleted.
		return deleteMessage(p_cont, selection, null);
	}
	
	@Override
	public int deleteMsgContentFromDate(Context p_cont, long p_date)
	{
		String selection = MessageData.C_DATE+"=?";
		// The date is bound as text; all messages with exactly this timestamp are deleted.
		String[] selectionArgs = { p_date+"" };
		return deleteMessage(p_cont, selection, selectionArgs);
	}

	@Override
	public int deleteDraftMessageFromAddrs(Context p_cont, ArrayList<String> p_addrs)
	{
		// With a list, drafts of those addresses are deleted, e.g. ["a"] gives "(address='a') AND
		// msg_box=3"; with null, every draft is deleted.
		String selection = "";
		if (p_addrs != null)
		{
			selection += "(";
			int cnt = p_addrs.size();
			for (int i = 0; i < cnt; i++)
			{
				String selTmp = MessageData.C_ADDRESS+"='"+escapeQuote(p_addrs.get(i))+"'";
				if (i == 0)
					selection += selTmp;
				else
					selection += "OR "+selTmp;
			}
			selection += ") AND " + MessageData.C_MSG_BOX+"="+MsgCol_MSGBOX.DRAFT;
		}
		else
		{
			selection = MessageData.C_MSG_BOX+"="+MsgCol_MSGBOX.DRAFT;
		}
		return deleteMessage(p_cont, selection, null);
	}
	
	@Override
	public int deleteMessageFromAddrs(Context p_cont, ArrayList<String> p_addrs)
	{
		// As with the id list, an empty address list deletes nothing.
		if (p_addrs == null || p_addrs.isEmpty()) return 0;
		// Each address is quoted with escapeQuote and joined with OR, so every message of any
		// listed address is deleted, whatever its box.
		String selection = "";
		int cnt = p_addrs.size();
		for (int i = 0; i < cnt; i++)
		{
			String selTmp = MessageData.C_ADDRESS+"='"+escapeQuote(p_addrs.get(i))+"'";
			if (i == 0)
				selection += selTmp;
			else
				selection += "OR "+selTmp;
		}
		return deleteMessage(p_cont, selection, null);
	}

	@Override
	public int deleteDraftMessageAll(Context p_cont)
	{
		String selection = MessageData.C_MSG_BOX+"=?";
		// The DRAFT box number is bound as a text argument.
		String[] selectionArgs = { MsgCol_MSGBOX.DRAFT+"" };
		return deleteMessage(p_cont, selection, selectionArgs);
	}

	@Override
	public int deleteMessageAll(Context p_cont)
	{
		// A null selection makes deleteMessage match every message row, and so every linked
		// attachment row as well.
		String selection = null;
		String[] selectionArgs = null;
		return deleteMessage(p_cont, selection, selectionArgs);
	}
	
	/**
	 * Central delete path: it reads the matching message rows first and then deletes them one by
	 * one by _id, so each MMS can have its attachments removed before its own row.
	 */
	private int deleteMessage(Context p_cont, String selection, String[] selectionArgs)
	{
		int nRet = 0;
		// A null context returns 0 without opening the database.
		if (p_cont == null) return nRet; 
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getWritableDatabase();
            // The full rows are fetched so that both _id and mid are at hand for each message.
            cursor = sdb.query(MessageData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
            if (cursor != null)
            {
            	if (cursor.moveToFirst())
            	{
            		do
            		{
            			String id = cursor.getString(cursor.getColumnIndex(MessageData.C_ID));
            			// A row with a null mid, such as one written by insertMessage_SMS, reads
            			// as 0 here and skips the attachment step.
            			long nMid = cursor.getLong(cursor.getColumnIndex(MessageData.C_MID));
            			if (nMid > 0)
            			{
            				// Remove the attachments that belong to this MMS first
            				Cursor curAtt = null;
            				try
            				{
            					// Attachments are matched on MMSID equal to this message's mid,
            					// the value that insertMessage_Mms returned and
            					// insertMessage_MmsAttach stored.
            					curAtt = sdb.query(MmsAttachData.TABLE_NAME, null, MmsAttachData.C_MMSID+" = ?", new String[] {nMid+""}, null, null, null);
            					if (curAtt.moveToFirst())
            					{
            						do
            						{
            							String attId = curAtt.getString(curAtt.getColumnIndex(MmsAttachData.C_ID));
            							// Attachments are deleted by their own _id, one at a time,
            							// while the attachment cursor is still open.
            							sdb.delete(MmsAttachData.TABLE_NAME, MmsAttachData._ID+"=?", new String[] {attId});
            						} while (curAtt.moveToNext());
            					}
            				}
            				catch (Exception ex) { ex.printStackTrace(); }
            				finally { if (curAtt != null) curAtt.close(); }
            			}
            			
            			// Only message rows are counted in the result; deleted attachment rows are
            			// not added.
            			nRet += sdb.delete(MessageData.TABLE_NAME, MessageData._ID+"=?", new String[] {id});
            		} while (cursor.moveToNext());
            	}
            }
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
		
		// On an exception partway through, rows deleted so far stay deleted and the count reached
		// so far is returned.
		return nRet;
	}

	@Override
	public void getMessageList_All(Context p_cont, ArrayList<STMSGLIST> p_array, long p_date_start, long p_date_end)
	{
		if (p_cont == null || p_array == null) return;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		
		String selection2 = "";
		// A bound of 0 or less is left out, e.g. start 1000 and end 0 give "date >= 1000".
		if (p_date_start > 0 && p_date_end > 0)
			selection2 += MessageData.C_DATE+" >= "+p_date_start +" AND " + MessageData.C_DATE+" <= "+p_date_end;
		else if (p_date_start > 0)
			selection2 += MessageData.C_DATE+" >= "+p_date_start;
		else if (p_date_end > 0)
			selection2 += MessageData.C_DATE+" <= "+p_date_end; 
		// Messages in the SPAM box are always excluded; the date range is joined with AND, e.g.
		// "msg_box <> 7 AND date >= 1000 AND date <= 2000".
		String selection = MessageData.C_MSG_BOX+" <> "+MsgCol_MSGBOX.SPAM;
		if (!"".equals(selection2)) selection += " AND " + selection2;
		// One row is returned per address. With max(date) among the columns, SQLite takes the
		// other columns from that address's newest message. The date order sorts the groups.
		String groupBy = "address";
		String sortOrder = MessageData.C_DATE +" desc";
		
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getReadableDatabase();
			// "*" brings back every column of the chosen row, and the extra max(date) column is
			// what makes SQLite pick the newest row in each address group.
			cursor = sdb.query(MessageData.TABLE_NAME, new String[] {"*", "max(" + MessageData.C_DATE + ")"}, selection, null, groupBy, null, sortOrder);
            if (cursor != null)
            {
            	if (cursor.moveToFirst())
            	{
            		do
	            	{
	            		STMSGLIST mi = new STMSGLIST();
	            		mi._id = cursor.getInt(cursor.getColumnIndex(MessageData._ID));
	            		mi.address = cursor.getString(cursor.getColumnIndex(MessageData.C_ADDRESS));
	            		mi.body = cursor.getString(cursor.getColumnIndex(MessageData.C_BODY));
	            		mi.date = cursor.getLong(cursor.getColumnIndex(MessageData.C_DATE));
	            		// Box and read flags are narrowed to byte, which holds the small box
	            		// numbers defined in MsgCol_MSGBOX.
	            		mi.msg_box = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_MSG_BOX));
	            		mi.is_read = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_READ));
	            		String mid = cursor.getString(cursor.getColumnIndex(MessageData.C_MID));
	            		if (mid == null) mid = "";
	            		// A non-empty mid marks the entry as MMS; both is_mms and has_mms are set
	            		// to 1.
	            		if (!"".equals(mid))
	            		{
	            			mi.is_mms = 1;
	            			mi.has_mms = 1;
	            		}
	            		p_array.add(mi);
	            	} while (cursor.moveToNext());
            	}
            }
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
	}
	
	@Override
	public void getMessageList_Draft(Context p_cont, ArrayList<STMSGLIST> p_array)
	{
		if (p_cont == null || p_array == null) return;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		
		// Every draft is listed, one entry per row, with no grouping by address and no date limit.
		String selection = MessageData.C_MSG_BOX+"="+MsgCol_MSGBOX.DRAFT;
		String sortOrder = MessageData.C_DATE +" desc";
		
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getReadableDatabase();
			cursor = sdb.query(MessageData.TABLE_NAME, null, selection, null, null, null, sortOrder);
            if (cursor != null)
            {
            	if (cursor.moveToFirst())
            	{
            		do
	            	{
	            		STMSGLIST mi = new STMSGLIST();
	            		mi._id = cursor.getInt(cursor.getColumnIndex(MessageData._ID));
	            		mi.address = cursor.getString(cursor.getColumnIndex(MessageData.C_ADDRESS));
	            		mi.body = cursor.getString(cursor.getColumnIndex(MessageData.C_BODY));
	            		mi.date = cursor.getLong(cursor.getColumnIndex(MessageData.C_DATE));
	            		mi.msg_box = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_MSG_BOX));
	            		mi.is_read = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_READ));
	            		// As in getMessageList_All, a non-empty mid sets both MMS flags.
	            		String mid = cursor.getString(cursor.getColumnIndex(MessageData.C_MID));
	            		if (mid == null) mid = "";
	            		if (!"".equals(mid))
	            		{
	            			mi.is_mms = 1;
	            			mi.has_mms = 1;
	            		}
	            		p_array.add(mi);
	            	} while (cursor.moveToNext());
            	}
            }
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
	}
	
	@Override
	public void getMsgContentList(Context p_cont, ArrayList<STSMSMMS> p_array, String[] p_addrs, long p_date_start, long p_date_end)
	{
		// Only the first address is used, so p_addrs needs at least one element. A date of 0 or
		// less is passed as null and adds no bound, as in getMessageList_All.
		String selection = getSelctionQuery_getMessageContent(p_addrs[0], p_date_start > 0 ? p_date_start+"" : null, p_date_end > 0 ? p_date_end+"" : null, 
				new int[] {MsgCol_MSGBOX.INBOX, MsgCol_MSGBOX.OUTBOX, MsgCol_MSGBOX.SENT, MsgCol_MSGBOX.FAILED} );
		// Newest messages first; the selection holds its values inline, so no selection arguments
		// are passed.
		String sortOrder = MessageData.C_DATE +" desc";
		getMessageContent(p_array, p_cont, null, null, selection, null, sortOrder);
	}
	
	@Override
	public void getDraftMsgContentList(Context p_cont, ArrayList<STSMSMMS> p_array, String[] p_addrs)
	{
		// Only the first address is used, with no date bounds and only the DRAFT box.
		String selection = getSelctionQuery_getMessageContent(p_addrs[0], null, null, new int[] {MsgCol_MSGBOX.DRAFT});
		String sortOrder = MessageData.C_DATE +" desc";
		getMessageContent(p_array, p_cont, null, null, selection, null, sortOrder);
	}
	

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Function internal
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private long getCurTime()
	{
		// Milliseconds since the epoch; used as the default date and as the value of a new MMS
		// mid.
		return System.currentTimeMillis();
	}
	
	// Doubles single quotes so the value can be placed inside a quoted SQL literal
	private static String escapeQuote(String p_str)
	{
		// For example O'Neil becomes O''Neil; a null argument becomes the text "null".
		return String.valueOf(p_str).replace("'", "''");
	}
	
	/**
	 * Builds a WHERE clause from up to three parts: an address match, an optional date range and a
	 * list of box conditions, each wrapped in parentheses and joined with AND.
	 */
	private String getSelctionQuery_getMessageContent(String p_addr, String p_date_start, String p_date_end, int[] p_msg_box)
	{
		// The address part is always present, so the returned clause always filters by address.
		String selection1 = MessageData.C_ADDRESS+"='"+escapeQuote(p_addr)+"'";
		
		String selection2 = "";
		if (p_date_start == null) p_date_start = "";
		if (p_date_end == null) p_date_end = "";
		// Empty or null bounds are left out, e.g. start "1000" with no end gives "date >= 1000".
		if (!"".equals(p_date_start) && !"".equals(p_date_end))
			selection2 += MessageData.C_DATE+" >= "+p_date_start +" AND " + MessageData.C_DATE+" <= "+p_date_end;
		else if (!"".equals(p_date_start))
			selection2 += MessageData.C_DATE+" >= "+p_date_start;
		else if (!"".equals(p_date_end))
			selection2 += MessageData.C_DATE+" <= "+p_date_end; 
		
		// Positive values select a box, negative values exclude it
		String selection3 = "";
		if (p_msg_box != null)
		{
			int cnt = p_msg_box.length;
			for (int i = 0; i < cnt; i++)
			{
				// ALL (0) adds no condition for that element.
				if (p_msg_box[i] == MsgCol_MSGBOX.ALL) continue;
				int val = 0;
				if (p_msg_box[i] > 0)
					val = p_msg_box[i]; 
				else
					val = -p_msg_box[i];
				
				// The first condition is written without a leading OR, e.g. {1, 4} gives "msg_box
				// = 1 OR msg_box = 4", and {-7} gives "msg_box <> 7".
				if (i == 0)
				{
					if (p_msg_box[i] > 0)
						selection3 += MessageData.C_MSG_BOX+" = "+val;
					else if (p_msg_box[i] < 0)
						selection3 += MessageData.C_MSG_BOX+" <> "+val;
				}
				else
				{
					if (p_msg_box[i] > 0)
						selection3 += " OR " + MessageData.C_MSG_BOX+" = "+val;
					else if (p_msg_box[i] < 0)
						selection3 += "OR " + MessageData.C_MSG_BOX+" <> "+val;
				}
			}
		}
		
		String selection = "";
		// Picks the join for whichever parts are non-empty; e.g. address "555", no dates and boxes
		// {1, 4, 2, 5} give "(address='555') AND (msg_box = 1 OR msg_box = 4 OR msg_box = 2 OR
		// msg_box = 5)".
		if ("".equals(selection1) && "".equals(selection2) && "".equals(selection3))
			selection = null;
		else if ("".equals(selection1) && "".equals(selection2))
			selection = selection3;
		else if ("".equals(selection2) && "".equals(selection3))
			selection = selection1;
		else if ("".equals(selection1) && "".equals(selection3))
			selection = selection2;
		else if ("".equals(selection1))
			selection = "("+selection2+")"+" AND "+"("+selection3+")";
		else if ("".equals(selection2))
			selection = "("+selection1+")"+" AND "+"("+selection3+")";
		else if ("".equals(selection3))
			selection = "("+selection1+")"+" AND "+"("+selection2+")";
		else
			selection = "("+selection1+")"+" AND "+"("+selection2+")"+" AND "+"("+selection3+")";
		
		return selection;
	}
	
	/**
	 * Appends one STSMSMMS per matching row to p_array; only the selection and sort order reach
	 * the query.
	 */
	private void getMessageContent(ArrayList<STSMSMMS> p_array, Context p_cont, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		if (p_cont == null || p_array == null) return;
		TcDBHelper dbHelper = null;
		SQLiteDatabase sdb = null;
		Cursor cursor = null;
		
		try
		{
			dbHelper = new TcDBHelper(p_cont, mDbName);
			sdb = dbHelper.getReadableDatabase();
			// Reads every column of the matching rows, ordered by the given sort order.
			cursor = sdb.query(MessageData.TABLE_NAME, null, selection, null, null, null, sortOrder);
            
			if (cursor != null)
            {
            	if (cursor.moveToFirst())
            	{
            		do
	            	{
	            		STSMSMMS mi = new STSMSMMS();
	            		mi._id = cursor.getInt(cursor.getColumnIndex(MessageData._ID));
	            		mi.address = cursor.getString(cursor.getColumnIndex(MessageData.C_ADDRESS));
	            		mi.body = cursor.getString(cursor.getColumnIndex(MessageData.C_BODY));
	            		mi.date = cursor.getLong(cursor.getColumnIndex(MessageData.C_DATE));
	            		mi.msg_box = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_MSG_BOX));
	            		mi.read = (byte)cursor.getInt(cursor.getColumnIndex(MessageData.C_READ));
	            		String mid = cursor.getString(cursor.getColumnIndex(MessageData.C_MID));
	            		if (mid == null) mid = "";
	            		// A non-empty mid sets is_mms; has_mms is not set on this type.
	            		if (!"".equals(mid))
	            		{
	            			mi.is_mms = 1;
	            		}
	            		p_array.add(mi);
	            	} while (cursor.moveToNext());
            	}
            }
		}
		catch (Exception ex) { ex.printStackTrace(); }
		finally
		{
			if (cursor != null) cursor.close();
			if (sdb != null) sdb.close();
			if (dbHelper != null) dbHelper.close();
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Define
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	private String mDbName = "";

	/**
	 * Box numbers stored in the msg_box column; getSelctionQuery_getMessageContent also reads
	 * negative values as "not this box".
	 */
	public static final class MsgCol_MSGBOX
	{
		public static final int	ALL		= 0;
		public static final int	INBOX	= 1;
		public static final int	SENT	= 2;
		public static final int	DRAFT	= 3;
		public static final int	OUTBOX	= 4;
		public static final int	FAILED	= 5;
		public static final int	QUEUED	= 6;
		public static final int	SPAM	= 7;
	}
	
	/**
	 * Column names of the message table; C_ID and BaseColumns._ID are both "_id" and are used
	 * interchangeably above.
	 */
	public static final class MessageData implements BaseColumns
	{
		public static final String TABLE_NAME = "msgcontent";
		
		public static final String C_ID = "_id";
		public static final String C_THREAD_ID = "thread_id";
		public static final String C_ADDRESS = "address";
		public static final String C_TITLE = "title";
		public static final String C_BODY = "body";
		public static final String C_DATE = "date";
		public static final String C_MSG_BOX = "msg_box";
		public static final String C_READ = "read";
		public static final String C_STATUS = "status";
		public static final String C_SERVICE_CENTER = "service_center";
		/**
		 * Empty for SMS rows; for MMS rows it holds the text of a millisecond time and links the
		 * row to its mms_attach entries.
		 */
		public static final String C_MID = "mid";
		
		public static final String C_DATA1 = "data1";
		public static final String C_DATA2 = "data2";
		public static final String C_DATA3 = "data3";
		public static final String C_DATA4 = "data4";
		public static final String C_DATA5 = "data5";
	}

	/**
	 * Column names of the attachment table; each row points at a file on storage through FilePath
	 * and at its message through MMSID.
	 */
	public static final class MmsAttachData implements BaseColumns
	{
		public static final String TABLE_NAME = "mms_attach";
		
		public static final String C_ID = "_id";
		/**
		 * Holds the mid of the owning message row, which deleteMessage uses to remove attachments
		 * together with their message.
		 */
		public static final String C_MMSID = "MMSID";
		public static final String C_FILE_PATH = "FilePath";
		public static final String C_FILE_NAME = "FileName";
		public static final String C_CT = "ct";
		public static final String C_TEXT = "text";
		
		public static final String C_DATA1 = "data1";
		public static final String C_DATA2 = "data2";
		public static final String C_DATA3 = "data3";
		public static final String C_DATA4 = "data4";
		public static final String C_DATA5 = "data5";
	}
	
	/**
	 * Column names of the spam address table, which is read and written only by the spam methods
	 * above.
	 */
	public static final class SpamAddrData implements BaseColumns
	{
		public static final String TABLE_NAME = "spamaddrlist";
		
		public static final String C_ID = "_id";
		public static final String C_ADDRESS = "address";
		public static final String C_DATE = "date";
		public static final String C_DESC = "descript";
		
		public static final String C_DATA1 = "data1";
		public static final String C_DATA2 = "data2";
		public static final String C_DATA3 = "data3";
	}

}
