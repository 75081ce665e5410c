/*
 * Static helpers that read and change the Android contacts provider through a ContentResolver:
 * group membership, group counts and group edits, the starred flag, contact photos, and lookups
 * from a phone number to a name, an id or a small STCONTACTSIMPLE record. Most methods open one
 * cursor, read the first row or loop over the rows, and close it in a finally block. Each method
 * except logcat_db returns a fallback value such as false, 0, -1, "" or null when the resolver is
 * missing or a query fails, and prints the exception instead of throwing it.
 * getContactPhotoFromPhoneNumber chains a PhoneLookup query into getContactPhotoFromPhotoID, and
 * the Context overloads only get the resolver and delegate. No state is kept between calls.
 */
package com.uc.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Groups;
import android.util.Log;

import com.uc.prjstruct.STCONTACTSIMPLE;

import java.io.InputStream;

public class ContactsDbDefault {
	// DEBUG ONLY!!!!
	public static void logcat_db(Context context) {
		Log.d("__logcat_db__", "-------- start ------");
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		try {
			Uri uri = Uri.parse("content://com.btb.ums.provider.MessageProvider/sms");
			c = cr.query(uri, null, null, null, null);
			if (c != null && c.moveToFirst()) {
				do {
					// Every column of every row is written to the log as "name = value"; a column
					// whose getString throws is logged with the "!EXCEPTION!" text instead, so one
					// unreadable column does not end the dump.
					for (int i = 0; i < c.getColumnCount(); i++) {
						String col_name = c.getColumnName(i);
						String col_value = "!EXCEPTION!";
						try {
							col_value = c.getString(i);
						} catch (Exception e) {
						}
						Log.d("__logcat_db__", col_name + " = " + col_value);
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		Log.d("__logcat_db__", "-------- end ------");
	}

	/**
	 * 
	 * @param p_cr
	 * @param contact_id
	 * @return Returns TRUE if Contact is stored in a group. FALSE is 
	 *		   not stored in any group
	 */
	public static boolean isGrouppedContact(ContentResolver p_cr, int contact_id) {
		if (p_cr == null)
			return false;
		Cursor cursor = null;
		try {
			Uri uri = ContactsContract.Data.CONTENT_URI;
			String projection[] = { ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
					ContactsContract.Data.MIMETYPE };
			// Any Data row of the group-membership MIME type for this contact is enough, so
			// moveToFirst alone decides the result and the GROUP_ROW_ID value is never read.
			String selection = ContactsContract.Data.CONTACT_ID + " = " + contact_id + " AND " + ContactsContract.Data.MIMETYPE + "  =  '"
					+ ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "' ";
			cursor = p_cr.query(uri, projection, selection, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					return true;
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Sets STARRED on every raw contact linked to the aggregate contact and returns how many rows
	 * changed; a negative id or a failed update gives 0.
	 */
	public static int updateStarredInDB(Context context, long contactid, int value) {
		if (contactid < 0)
			return 0;
		int result = 0;
		try {
			ContentValues cv = new ContentValues();
			cv.put(ContactsContract.RawContacts.STARRED, value);

			result = context.getContentResolver().update(ContactsContract.RawContacts.CONTENT_URI, cv,
					ContactsContract.Data.CONTACT_ID + "=" + contactid, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void deleteGroup(Context context, long groupid) {
		try {
			context.getContentResolver().delete(Groups.CONTENT_URI, Groups._ID + " = " + groupid, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts a group row that is visible, marked to sync and not deleted; the new row's URI is
	 * dropped, so callers cannot learn the new id from here.
	 */
	public static void addGroup(Context context, String name) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(Groups.TITLE, name);
			cv.put(Groups.DELETED, 0);
			cv.put(Groups.SHOULD_SYNC, 1);
			cv.put(Groups.GROUP_VISIBLE, 1);
			context.getContentResolver().insert(Groups.CONTENT_URI, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void renameGroup(Context context, long groupid, String name) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(Groups.TITLE, name);
			context.getContentResolver().update(Groups.CONTENT_URI, cv, Groups._ID + " = " + groupid, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getContactsCountInGroup(Context context, int p_grp_id) {
		if (context == null)
			return 0;
		ContentResolver cr = context.getContentResolver();
		if (cr == null)
			return 0;
		int cnt = 0;
		Cursor cur = null;
		try {
			// The summary URI adds a per-group member count; the projection has one column, so
			// index 0 is SUMMARY_COUNT, and a missing group leaves cnt at 0.
			cur = cr.query(Groups.CONTENT_SUMMARY_URI, new String[] { Groups.SUMMARY_COUNT },
					Groups._ID + " = " + p_grp_id, null, null);
			if (cur == null)
				return 0;
			if (cur.moveToFirst()) {
				cnt = cur.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return cnt;
	}
	
	/**
	 * Returns Bitmap opened through input stream from ContactContract data base.
	 * @param context 
	 * @param contact_id 
	 * @return Bitmap object containing Contact photo
	 */
	public static Bitmap getContactPhotoFromContactID(Context context, long contact_id) {
		if (context == null)
			return null;
		ContentResolver p_cr = context.getContentResolver();
		return getContactPhotoFromContactID(p_cr, contact_id);
	}

	/**
	 * Opens the contact's photo stream from the Contacts URI built from the id and decodes it; any
	 * failure leaves null.
	 */
	public static Bitmap getContactPhotoFromContactID(ContentResolver p_cr, long contact_id) {
		Bitmap contactPhoto = null;
		if (p_cr == null) {
			return contactPhoto;
		}
		try {
			Uri contactPhotoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact_id);
			InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(p_cr, contactPhotoUri);
			contactPhoto = BitmapFactory.decodeStream(photoDataStream);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contactPhoto;
	}

	/**
	 * Returns Bitmap decoded from the photo blob stored in ContactContract data base.
	 * @param p_cr
	 * @param photo_id contains photo id.  
	 * @return Bitmap object containing Contact photo
	 */
	public static Bitmap getContactPhotoFromPhotoID(ContentResolver p_cr, int photo_id) {
		Bitmap contactPhoto = null;
		// Ids of 0 or below are rejected up front, so a contact without a photo (photo id 0) never
		// reaches a query.
		if (p_cr == null || photo_id <= 0) {
			return contactPhoto;
		}
		Cursor cur = null;
		try {
			// The photo id is a row id in the Data table, so appending it to Data.CONTENT_URI
			// selects that single row and its PHOTO blob.
			Uri photoUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photo_id);
			cur = p_cr.query(photoUri, new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO }, null, null, null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					try {
						int photoCol = cur.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO);
						// Rows are tried in order until one blob decodes into a bitmap; null blobs
						// or blobs that fail to decode are skipped, and a NullPointerException
						// inside the loop keeps whatever has been decoded so far.
						do {
							byte[] data = cur.getBlob(photoCol);
							if (data != null) {
								contactPhoto = BitmapFactory.decodeByteArray(data, 0, data.length);
								if (contactPhoto != null) {
									break; // That's it!!!
								}
							}
						} while (cur.moveToNext());
					} catch(NullPointerException e) {
					}
				}
				else return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null && !cur.isClosed())
				cur.close();
		}
		return contactPhoto;
	}

	public static Bitmap getContactPhotoFromPhotoID(Context context, int photo_id) {
		Bitmap contactPhoto = null;
		if (context != null) {
			ContentResolver p_cr = context.getContentResolver();
			if (p_cr != null) contactPhoto = getContactPhotoFromPhotoID(p_cr, photo_id);
		}
		return contactPhoto;
	}

	/**
	 *
	 * @param context
	 * @param p_number
	 * @return Contact photo 
	 */
	public static Bitmap getContactPhotoFromPhoneNumber(Context context, String p_number) {
		if (context == null)
			return null;
		ContentResolver cr = context.getContentResolver();
		if (cr == null)
			return null;
		Bitmap contact_photo = null;
		Cursor cursor = null;
		try {
			// PhoneLookup matches by phone number rather than by exact text, and the number is
			// URI-encoded so characters such as '+' or '#' survive as one path segment.
			Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(p_number));
			String[] projection = { ContactsContract.PhoneLookup.PHOTO_ID, ContactsContract.PhoneLookup.NUMBER };
			cursor = cr.query(lookupUri, projection, null, null, null);
			if (cursor == null)
				return null;
			if (cursor.moveToFirst()) {
				int photo_id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
				// The lookup cursor is closed and set to null before the photo query, so only one
				// cursor is open at a time and the finally block does not close it twice.
				cursor.close();
				cursor = null;
				if (photo_id > 0) {
					contact_photo = getContactPhotoFromPhotoID(cr, photo_id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		return contact_photo;
	}

	/**
	 * 
	 * @param context
	 * @param p_number
	 * @return NULL on failure
	 */
	public static STCONTACTSIMPLE getContactValuesFromNumber(Context context, String p_number) {
		if (context == null) {
			return null;
		}
		ContentResolver cr = context.getContentResolver();
		if (cr == null)
			return null;
		Cursor cursor = null;
		STCONTACTSIMPLE entry = null;
		try {
			Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(p_number));
			String[] projection = new String[] { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
					ContactsContract.PhoneLookup.PHOTO_ID, ContactsContract.PhoneLookup.STARRED };
			cursor = cr.query(lookupUri, projection, null, null, null);
			if (cursor == null) return null;
			if (cursor.moveToFirst()) {
				entry = new STCONTACTSIMPLE();
				// Only the name, the number passed in and the starred flag are copied into the
				// entry; STARRED is narrowed to a byte, so 1 stays 1.
				entry.name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
				entry.address = p_number;
				entry.is_starred = (byte) cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.STARRED));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Resetting to null makes a failure after the entry was created return null rather
			// than a half-filled record.
			entry = null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return entry;
	}

	/**
	 * 
	 * @param context
	 * @param p_id
	 * @return NULL returned if Activity isn't active
	 */
	public static String getPhoneNumberFromContactID(Context context, long p_id) {
		if (context == null)
			return null;
		String number = "";
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		try {
			String selection = Phone.CONTACT_ID + " = " + p_id;
			c = cr.query(Phone.CONTENT_URI, null, selection, null, null);
			if (c != null && c.moveToFirst()) {
				// Only the first phone row of the contact is used; its hyphens are removed, so
				// "555-123-4567" becomes "5551234567". No rows gives null, while an exception
				// returns whatever number held at that point.
				number = c.getString(c.getColumnIndex(Phone.NUMBER));
				number = number.replace("-", "");
			} else return null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return number;
	}

	public static long getContactIDFromNumber(Context context, String p_number, int is_sim) {
		long ret = -1;
		Cursor c = null;
		try {
			Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
			String[] projection = { ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER };
			String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1";
			String[] selectionArgs = null;
			String sortOrder = null;
			c = context.getContentResolver().query(contactUri, projection, selection, selectionArgs, sortOrder);
			if (c != null && c.moveToFirst()) {
				// Unlike PhoneLookup, this selection needs NUMBER to equal p_number as exact text,
				// so "555-1234" does not match a stored "5551234".
				selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
				// One Phone query runs for each contact with a phone number until the first match,
				// whose id is returned; the phones cursor is closed before the break, and -1 is
				// returned when nothing matches or a query fails.
				do {
					long contact_id = c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID));
					selectionArgs = new String[] { contact_id + "", p_number };
					Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection,
							selectionArgs, null);
					if (phones != null) {
						if (phones.moveToFirst()) {
							ret = contact_id;
							phones.close();
							break;
						}
						phones.close();
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return ret;
	}
	
	/***
	 * 
	 * @param context
	 * @param p_number
	 * @return Empty string under error occured NULL if Activity isn't active
	 */
	public static String getContactNameFromNumber(Context context, String p_number) {
		if (context == null)
			return null;
		ContentResolver cr = context.getContentResolver();
		if (cr == null)
			return null;
		// Starting with "" separates the outcomes: "" means no match or an error, and null means
		// the context, the resolver or the cursor was missing.
		String name = "";
		Cursor cursor = null;
		try {
			Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(p_number));
			String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME };
			cursor = cr.query(lookupUri, projection, null, null, null);
			if (cursor == null) return null;
			if (cursor.moveToFirst()) {
				name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) cursor.close();
		}
		return name;
	}
}
