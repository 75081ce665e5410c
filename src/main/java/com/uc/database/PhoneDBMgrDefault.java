package com.uc.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;

import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STCONTACTSIMPLE;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Static helpers over the SMS, MMS and contacts providers. Each method opens and closes its own
 * cursors. Most methods log exceptions and return -1, 0, null or false instead of throwing.
 */
@SuppressWarnings("unused")
public class PhoneDBMgrDefault {

	/**
	 * These mirror the values of the platform's SMS type column; the draft filter below uses 3
	 * directly.
	 */
	public static final int MESSAGE_TYPE_ALL    = 0;
	public static final int MESSAGE_TYPE_INBOX  = 1;
	public static final int MESSAGE_TYPE_SENT   = 2;
	public static final int MESSAGE_TYPE_DRAFT  = 3;
	public static final int MESSAGE_TYPE_OUTBOX = 4;
	public static final int MESSAGE_TYPE_FAILED = 5; // for failed outgoing messages
	public static final int MESSAGE_TYPE_QUEUED = 6; // for messages to send later
	
    public static final Uri SMS_URI = Uri.parse( "content://sms/" );
    public static final Uri MMS_URI = Uri.parse("content://mms/");
    
/**
 * <PRE>
 * public static void logcat_db(Context context)
 * 내용      : 메세지 프로바이더의 sms 테이블 내용을 로그로 출력한다.
 * 전달인자   : Context - Activity Context
 * 리턴값     : 없음
 * </PRE>
 */
    public static void logcat_db(Context context) {
		Log.d("__logcat_db__", "-------- start ------" );
    	ContentResolver cr;
    	Cursor cur;
		
		cr = context.getContentResolver();
		cur = null;
		
		try {
			Uri uriSMSURI = Uri.parse( "content://com.btb.ums.provider.MessageProvider/sms" );
			String[] projection = null;
			String selection = null;
			String sortOrder = null;
			
			// Dumps every column of every row to the log. An early return still closes the cursor
			// in finally, but the end marker is then not logged.
			cur = cr.query( uriSMSURI, projection, selection, null, sortOrder );
			if(cur == null) return;
			if( !cur.moveToFirst() ) return;
			
			do {
				for( int nIndex = 0; nIndex < cur.getColumnCount(); nIndex++ ) {
					Log.d("__logcat_db__",  cur.getColumnName(nIndex)+" = "+ cur.getString(nIndex) );
				}
			} while (cur.moveToNext());
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(cur != null) cur.close();
			cur = null;
		}
		

		Log.d("__logcat_db__", "-------- end ------" );
		
	}
    
    /**
     * <PRE>
     * public static String getPhoneNumberFromMMSSMSID(Context context, Uri p_uri, long p_ThreadId)
     * 내용      : 대화방 번호로 전화번호를 획득한다.
     * 전달인자   : Context - Activity Context
     *            : Uri- Sms URI
     *            : long - 대화방 번호
     * 리턴값     : String - sms의 전화번호
     * </PRE>
     */
    public static String getPhoneNumberFromMMSSMSID(Context context, Uri p_uri, long p_ThreadId) {
    	String sRet = null;
    	ContentResolver cr;
    	Cursor cursor;
    	
    	sRet = "";
    	if( null == context ) {
    		sRet = null;
    	} else {
    		cr = context.getContentResolver();
    		cursor = null;
    		String[] projection = new String[] {"address"};
    		// Returns "" when no row matches or the query fails, and null only for a null context.
    		// A null address also becomes "".
    		String selection = "thread_id = '"+ p_ThreadId +"'";
    		String[] selectionArgs = null;
    		String sortOrder = null;
    		
    		try {
    			cursor = cr.query( p_uri, projection, selection, selectionArgs, sortOrder );
    			if( cursor.moveToFirst() ) {
    				String sNum = cursor.getString( cursor.getColumnIndex( "address" ) );
    				if( sNum == null ) {
    					sNum = "";
    				}
    				sRet = sNum;
    			}
    		} catch(Exception e) {
    			e.printStackTrace();
    		} finally {
    			if( cursor != null ) {
    				cursor.close();
    			}
    		}
    	}

    	return sRet;
    }
    
    public static int getMsgCount_MMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String p_number) {
		int nRet = -1;
		ContentResolver cr;
		
		if( null == context ) {
			nRet = -1;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				nRet = -1;
			} else {
				nRet = getMsgCount_MMS(cr, p_uri, projection, selection, selectionArgs, sortOrder,p_number );
			}
		}
		return nRet;
	}

    /**
     * <PRE>
     * public static int getMsgCount_MMS(ContentResolver p_cr, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String p_number )
     * @param p_cr : ContentResolver
     * @param p_uri : MMS Uri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * @param p_number : 전화번호 (없으면 전체)
     * @return
     * 내용      : MMS 를 카운트 한다. 전화번호가 있으면 그 번호의 MMS 만 센다.
     * 리턴값     : int - mms의 개수 (오류: -1)
     * </PRE>
     */
    public static int getMsgCount_MMS(ContentResolver p_cr, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String p_number) {
		int nRet = -1;
	   	Cursor cur = null;
		
		if( null == p_cr ) {
			nRet = -1;
		} else {
			try {
				cur = p_cr.query(
					p_uri,  // uri
					projection,  // projection
					selection,  // selection
					selectionArgs,  // selectionArgs
					sortOrder );  // sortOrder

				if( null == cur ) {
					nRet = -1;
				} else {
					// With no number, the raw row count is returned. With a number, each row costs
					// an extra addr query and must match exactly, so a differently formatted
					// address is not counted. An empty cursor then gives -1 rather than 0.
					nRet = cur.getCount();
					
					if( p_number == null || "".equals(p_number) )
					{
						
					}
					else
					{
						if( cur.moveToFirst() ) 
						{	
							int cntCount = 0;
							
							do {
								String mid = cur.getString( cur.getColumnIndex( "_id"));
								
								String phoneno = getPhoneAddressFromMMSDB(p_cr, mid);
								
								if(p_number.equals(phoneno))
									cntCount++;
								
							} while( cur.moveToNext() );
							
							nRet = cntCount;
						}
						else
						{
							nRet = -1;
						}
					}
				} // if( null == cur )
			} catch(IllegalStateException e) {
				nRet = -1;
				e.printStackTrace();
			} catch(Exception e) {
				nRet = -1;
				e.printStackTrace();
			} finally {
				if( null != cur ) {
					cur.close();
				}
			}
		}
		return nRet;
	}
    
	/**
     * <PRE>
     * public static int getMsgCount_SMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder )
     * @param context : Context
     * @return sms의 개수
     * 내용      : SMS를 카운트 한다.
     * 전달인자   : Context - Activity Context
     *            : Uri- Sms URI
     * 리턴값     : int - sms의 개수 (오류: -1)
     * </PRE>
     */
	public static int getMsgCount_SMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
		int nRet = -1;
		ContentResolver cr;
		
		if( null == context ) {
				nRet = -1;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				nRet = -1;
			} else {
				nRet = getMsgCount_SMS(cr, p_uri, projection, selection, selectionArgs, sortOrder);
			}
		}
		return nRet;
	}
	
	/**
     * <PRE>
     * public static int getMsgCount_SMS(ContentResolver p_cr, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
     * @param p_cr : ContentResolver
     * @param p_uri : SMS Uri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * @return
     * 내용      : SMS를 카운트 한다.
     * 리턴값     : int - sms의 개수 (오류: -1)
     * </PRE>
     */
	@SuppressWarnings("static-access")
	public static int getMsgCount_SMS(ContentResolver p_cr, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int nRet;
	   	Cursor cur = null;
	   	
		nRet = 0;
		
		try {
			cur = p_cr.query(
					p_uri,  // uri
					projection,  // projection
					selection,  // selection
					selectionArgs,  // selectionArgs
					sortOrder );  // sortOrder
			
			if( null == cur ) {
				nRet = -1;
			} else {
				// A null resolver throws inside the try and gives -1.
				nRet = cur.getCount();
			}
		} catch(Exception e) {
			nRet = -1;
			e.printStackTrace();
		} finally {
			if( null != cur ) {
				cur.close();
			}
		}
		return nRet;
	}
	
	public static boolean isGrouppedContact(ContentResolver p_cr, int contact_id)
	{
		boolean bRet = false;
		Cursor cursor = null;
		
		if( p_cr == null )
		{
			bRet = false;
		}
		else
		{
			try {
				Uri uri = ContactsContract.Data.CONTENT_URI;
				
		        String[] projection = new String[] {
		            ContactsContract.Data.CONTACT_ID,
		            ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
		            ContactsContract.Data.MIMETYPE
	            };
		        
		        String selection = 
		        		ContactsContract.Data.CONTACT_ID
		        		+ " = " + contact_id
		        		+ " AND " 
		        		+ ContactsContract.Data.MIMETYPE
		        		+ "  =  '"
		        		+ ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
		        		+"' ";
		        
		        String sortOrder = null;
		        
		        // True for membership in any group; which group is not checked.
		        cursor = p_cr.query(uri, projection, selection, null, sortOrder);
		        
		        if( cursor != null )
		        {
		        	if( cursor.moveToFirst() )
		        	{
		        		bRet = true;
		        	}
		        	else
		        	{
		        		bRet = false;
		        	}
		        }
		        else
		        {
		        	bRet = false;
		        }
			} catch(IllegalStateException e) {
				e.printStackTrace();
				bRet = false;
			} catch(Exception e) {
				e.printStackTrace();
				bRet = false;
			} finally {
				if( cursor != null )
				{
					cursor.close();
				}
			}
		}
		
		return bRet;
	}
	
	/**
     * <PRE>
     * public static int updateStarredInDB(Context context, long contactid, int value)
     * @param context : Context
     * @param contactid : contact id
     * @param value : starred 값
     * @return 변경된 Row 수
     * 내용      : 입력받은 연락처의 즐겨찾기(starred) 값을 변경한다.
     * 전달인자   : Context - Activity Context
     *            : long - contact id
     *            : int - starred 값
     * 리턴값     : int - 변경된 Row 수 (최소: 0)
     * </PRE>
     */
	public static int updateStarredInDB(Context context, long contactid, int value)
	{
    	int nRet = 0;
    	
    	if( contactid < 0 )
    	{
    	}
    	else
    	{
			try {
				ContentValues cv = new ContentValues();
				cv.put( ContactsContract.RawContacts.STARRED, value );
				// Updates every raw contact of the contact. Negative ids are skipped, and failures
				// return 0.
				nRet = context.getContentResolver().update(ContactsContract.RawContacts.CONTENT_URI, cv,  ContactsContract.RawContacts.CONTACT_ID + "=" +  contactid , null);
			} catch(Exception e) {
				e.printStackTrace();
			}
    	}
    	return nRet;
	}
	
	public static void deleteGroup(Context context, long groupid)
	{
		try {
			context.getContentResolver().delete( ContactsContract.Groups.CONTENT_URI, ContactsContract.Groups._ID + " = " + groupid, null);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void addGroup(Context context, String name)
	{
		// Failures are only logged; the caller gets no result.
		try {
			ContentValues cv = new ContentValues();
			cv.put(ContactsContract.Groups.TITLE, name);
			cv.put(ContactsContract.Groups.DELETED, 0 );
			cv.put(ContactsContract.Groups.SHOULD_SYNC, 1);
			cv.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
			
			context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, cv);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void renameGroup(Context context, long groupid, String name)
	{
		try {
			ContentValues cv = new ContentValues();
			cv.put( ContactsContract.Groups.TITLE, name );
			
			context.getContentResolver().update(ContactsContract.Groups.CONTENT_URI, cv,  ContactsContract.Groups._ID + " = "+ groupid, null);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int getContactsCountInGroup(Context context, int p_grp_id )
	{
		int nRet = 0;
		ContentResolver cr;
		if( null == context ) {
			nRet = 0;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				nRet = 0;
			} else {
		    	Cursor cursor = null;

				try {
					// The count comes from SUMMARY_COUNT on the group summary URI. A missing group
					// or a failure gives 0.
					cursor = cr.query( ContactsContract.Groups.CONTENT_SUMMARY_URI,
							new String[] { ContactsContract.Groups.SUMMARY_COUNT },//프로젝션
							ContactsContract.Groups._ID + " = " + p_grp_id,//셀렉션
							null,//셀럭션 아규먼트
							null );//정렬
					if( null == cursor ) {
						nRet = 0;
					} else if( cursor.moveToFirst() ) {
						nRet = cursor.getInt(0);
					}
				} catch(Exception e) {
					nRet = 0;
					e.printStackTrace();
				} finally {
					if( cursor != null ) {
						cursor.close();
					}
					cursor = null;
				}
			}
		}

		return nRet;
	}

	/**
     * <PRE>
     * public static Bitmap getContactPhotoFromContactID(Context context, long contact_id))
     * @param context : Context
     * @param contact_id : contact_id
     * @return 비트맵 (없을 경우 null)
     * 내용      : contact_id 로 사진을 가져온다.
     * 전달인자   : Context - Activity Context
     *			contact_id - contact_id
     * 리턴값     : Bitmap - 아바타 이미지
     * </PRE>
     */
	public static Bitmap getContactPhotoFromContactID(Context context, long contact_id)
	{
		Bitmap bmRet = null;
		ContentResolver cr = null;
		if( null == context ) {
			bmRet = null;
		} else {
			cr = context.getContentResolver();
			bmRet = getContactPhotoFromContactID(cr, contact_id);
		}
		return bmRet;
	}
	
	/**
     * <PRE>
     * public static Bitmap getContactPhotoFromContactID(ContentResolver p_cr, long contact_id))
     * @param p_cr : ContentResolver
     * @param contact_id : contact_id
     * @return 비트맵 (없을 경우 null)
     * 내용      : contact_id 로 사진을 가져온다.
     * 전달인자   : ContentResolver - 콘텐츠 리졸버
     *			contact_id - contact_id
     * 리턴값     : Bitmap - 아바타 이미지
     * </PRE>
     */
	public static Bitmap getContactPhotoFromContactID(ContentResolver p_cr, long contact_id)
	{
		Bitmap bmRet = null;
		
		if( p_cr == null )
		{
			bmRet = null;
		}
		else
		{
			InputStream photoDataStream;
			Uri contactPhotoUri;
			
			try {
				contactPhotoUri = ContentUris.withAppendedId( ContactsContract.Contacts.CONTENT_URI, contact_id);
				
				// A contact without a photo yields a null stream, and decoding it gives null.
				photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(p_cr, contactPhotoUri);
				
				bmRet = BitmapFactory.decodeStream( photoDataStream );
			} catch(IllegalStateException e) {
				e.printStackTrace();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				
			}
		}
		return bmRet;
	}
	
	/**
     * <PRE>
     * public static Bitmap getContactPhotoFromPhotoID(ContentResolver p_cr, int photo_id)
     * @param p_cr : ContentResolver
     * @param photo_id : photo_id
     * @return 비트맵 (없을 경우 null)
     * 내용      : photo_id 로 사진을 가져온다.
     * 전달인자   : ContentResolver - 콘텐츠 리졸버
     *			photo_id - photo_id
     * 리턴값     : Bitmap - 아바타 이미지
     * </PRE>
     */
	public static Bitmap getContactPhotoFromPhotoID(ContentResolver p_cr, int photo_id) {
		Bitmap bmRet = null;
		if( null == p_cr ) {
			bmRet = null;
		} else if( photo_id <= 0 ) { ////no photo
			bmRet = null;
		} else {
			Uri    photo_uri = null;
			Cursor cur = null;
			
			try {
				photo_uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photo_id);

				cur = p_cr.query(
						photo_uri,  // uri
						new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO },  // projection
						null, // selection
						null,  // selectionArgs
						null );  // sortOrder

				if( null == cur ) {
					bmRet = null;
				} else if( cur.moveToFirst() ) {
					try {
						int photoCol;
						byte[] data;
						bmRet = null;
						
						photoCol = cur.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO);

						// Takes the first blob that decodes; rows with null or undecodable data
						// are passed over.
						do {
							data = cur.getBlob( photoCol );
							if( data != null ) {
								bmRet = BitmapFactory.decodeByteArray( data, 0, data.length );

								if( null != bmRet ) {
									break;
								}
							}
						} while( cur.moveToNext() );
					} catch(NullPointerException e) {
						bmRet = null;
					}
				}
				
			} catch(Exception e) {
				bmRet = null;
				e.printStackTrace();
			} finally {
				if( null != cur && !cur.isClosed() ) {
					cur.close();
				}
			}
		}
		
		return bmRet;
	}
	
	/**
     * <PRE>
     * public static Bitmap getContactPhotoFromPhotoID(Context context, int photo_id)
     * @param context : Context
     * @param photo_id : photo_id
     * @return 비트맵 (없을 경우 null)
     * 내용      : photo_id 로 사진을 가져온다.
     * 전달인자   : Context - Activity Context
     *			photo_id - photo_id
     * 리턴값     : Bitmap - 아바타 이미지
     * </PRE>
     */
	public static Bitmap getContactPhotoFromPhotoID(Context context, int photo_id) {
		Bitmap bmRet = null;
		ContentResolver cr = null;
		if( null == context ) {
			bmRet = null;
		} else {
			cr = context.getContentResolver();
			if( null != cr ) {
				bmRet = getContactPhotoFromPhotoID(cr, photo_id);
			}
		}
		return bmRet;
	}
	
	/**
     * <PRE>
     * public static Bitmap getContactPhotoFromPhoneNumber(Context context, String p_number) {
     * @param context : Context
     * @param p_number : 전화번호
     * @return 비트맵 (없을 경우 null)
     * 내용      : 전화번호로 사진을 가져온다.
     * 전달인자   : Context - Activity Context
     *            : String - 전화번호
     * 리턴값     : Bitmap - 아바타 이미지
     * </PRE>
     */
	public static Bitmap getContactPhotoFromPhoneNumber(Context context, String p_number) {
		Bitmap bmRet = null;
		ContentResolver cr = null;
		Cursor cur = null;

		if( null == context ) {
			bmRet = null;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				bmRet = null;
			} else {
				try {
					Uri uri = Uri.withAppendedPath( ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode( p_number ) );
					String[] projection = new String[] {
							ContactsContract.PhoneLookup.PHOTO_ID,
							ContactsContract.PhoneLookup.NUMBER };

					cur = cr.query( uri,             // uri
							projection,  // projection
							null,        // selection
							null,        // selectionArgs
							null );      // sortOrder

					if( null == cur ) {
						return null;
					} else if( cur.moveToFirst() ) {
						// Only the first lookup match is used. The cursor is closed and set to
						// null before the photo query, so only one cursor is open at a time and
						// the finally block does not close it twice.
						int photoID = cur.getInt( cur.getColumnIndex( ContactsContract.PhoneLookup.PHOTO_ID ) );
						cur.close();
						cur = null;

						if( photoID > 0 ) {
							bmRet = getContactPhotoFromPhotoID( cr, photoID );
						}
					}
				} catch(Exception e) {
					bmRet = null;
					e.printStackTrace();
				} finally {
					if( null != cur && !cur.isClosed() ) {
						cur.close();
					}
				}
			}
		}
		return bmRet;
	}

	public static STCONTACTSIMPLE getContactValuesFromNumber(Context context, String p_number) {
		STCONTACTSIMPLE stRet = null;
		ContentResolver cr = null;
		Cursor cursor = null;

		if( null == context ) {
			stRet = null;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				stRet = null;
			} else {
				try {
					Uri uri = Uri.withAppendedPath( ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode( p_number ) );
					String[] projection = new String[] {
						ContactsContract.PhoneLookup._ID,
						ContactsContract.PhoneLookup.DISPLAY_NAME,
						ContactsContract.PhoneLookup.PHOTO_ID,
						ContactsContract.PhoneLookup.STARRED };

					cursor = cr.query(
						uri,  // uri
						projection,  // projection
						null,  // selection
						null,  // selectionArgs
						null );  // sortOrder

					if( null == cursor ) {
						stRet = null;
					} else if( !cursor.moveToFirst() ) {
						stRet = null;
					} else {
						stRet = new STCONTACTSIMPLE();
						
						// Only the name, the starred flag and the number passed in are filled. The
						// result is null when no contact matches.
						stRet.name = cursor.getString(
								cursor.getColumnIndexOrThrow(
									ContactsContract.PhoneLookup.DISPLAY_NAME
									) );

						stRet.address = p_number;
						stRet.is_starred = (byte)cursor.getInt(
								cursor.getColumnIndexOrThrow(
									ContactsContract.PhoneLookup.STARRED
									) );
					}
				} catch(Exception e) {
					stRet = null;
					e.printStackTrace();
				} finally {
					if( cursor != null ) {
						cursor.close();
					}
				}
			}
		}
		
		return stRet;
	}
	
	/**
	 * <PRE>
	 * public static String getPhoneNumberFromContactID(Context context, long p_id )
	 * 내용      : Contact ID 로 전화번호를 획득한다.
	 * 전달인자   : Context - Activity Context
	 *            : long - Contact ID
	 * 리턴값     : String - 전화번호
	 * </PRE>
	 */
	public static String getPhoneNumberFromContactID(Context context, long p_id) {
		String sNum = "";
		ContentResolver cr;
		Cursor curPhone;
		
		if( null == context ) {
			sNum = null;
		} else {
			cr = context.getContentResolver();
			curPhone = null;
			
			try {
				String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = "+ p_id;
				curPhone = cr.query( 
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						selection,
						null,
						null );
				
				if( null == curPhone ) {
					sNum = null;
				} else {
					if( !curPhone.moveToFirst() ) {
						sNum = null;
					} else {
						sNum = curPhone.getString( curPhone.getColumnIndex( ContactsContract.CommonDataKinds.Phone.NUMBER ) );
						// Only the first phone row is used, and only hyphens are removed:
						// "555-0100" becomes "5550100", while spaces and parentheses stay. A row
						// with a null number ends in the catch and returns null.
						sNum = sNum.replace("-", "");
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if( curPhone != null ) {
					curPhone.close();
				}
			}
		}

		return sNum;		
	}


    /**
     * <PRE>
     * public static long getContactIDFromNumber(Context context, String p_number, int is_sim)
     * 내용      : 전화번호로 contactID 를 획득한다.
     * 전달인자   : Context - Activity Context
     *           : String - 전화번호
     *           : int - sim 정보
     * 리턴값     : long - ContactID
     * 			-1 : 일치하는 사항이 없음.
     * </PRE>
     */
	@SuppressWarnings("unused")
	public static long getContactIDFromNumber(Context context, String p_number, int is_sim)
	{
		long lRet = -1;
		Cursor cursor = null;

		try {
			Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
			String[] projection;
			String selection;

			projection = new String[] { ContactsContract.Contacts._ID,  ContactsContract.Contacts.HAS_PHONE_NUMBER };
			selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1";
			
			// Runs one phone query per contact that has a number, comparing NUMBER exactly. The
			// first match wins, and -1 means none matched.
			cursor = context.getContentResolver().query( contactUri, projection, selection, null, null );
			
			if( cursor != null && cursor.moveToFirst() ) {
				selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND "+  ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
				
				do {
					long id = cursor.getLong( cursor.getColumnIndex( ContactsContract.Contacts._ID ) );
					String[] selectionArgs = new String[]{ id +"", p_number };
					Cursor phones = context.getContentResolver().query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
							null,
							selection,
							selectionArgs,
							null );
					
					if( phones != null ) {
						if( phones.moveToFirst() ) {   
							lRet = id;
							phones.close();
							break;
						}
						phones.close();
					}
				} while( cursor.moveToNext() );
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if( cursor != null) {
				cursor.close();
			}
		}
		return lRet;
	}
	
	public static String getContactNameFromNumber(Context context, String p_number) {
    	String sRet;
    	ContentResolver cr;
    	Cursor cursor;
    	
    	sRet = "";
    	if( null == context ) {
    		sRet = null;
    	} else {
    		cr = context.getContentResolver();
    		if( null == cr ) {
    			sRet = null;
    		} else {
    			cursor = null;
    			
    			try {
    				Uri uri = Uri.withAppendedPath( ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode( p_number ) );
    				String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME };
    				cursor = cr.query(
    					uri,  // uri
    					projection,  // projection
    					null,  // selection
    					null,  // selectionArgs
    					null );  // sortOrder
    				
    				// Returns null for a missing context, resolver or cursor, and "" for no match
    				// or an exception. Otherwise it returns the display name.
    				if( null == cursor ) {
    					sRet = null;
    				} else if( cursor.moveToFirst() ) {
    					sRet = cursor.getString(
    						cursor.getColumnIndexOrThrow(
    								ContactsContract.PhoneLookup.DISPLAY_NAME
    							) );
    				}
    			} catch(Exception e) {
    				sRet = "";
    				e.printStackTrace();
    			} finally {
    				if( cursor != null ) {
    					cursor.close();
    				}    				
    			}
    		}
    	}

    	return sRet;
	}
	
	
	/**
	 * <PRE>
	 * public static String getMmsTextFromPardID()
	 * 내용      : part ID 로 MMS의 텍스트 내용을 획득한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 *           : String - part ID
	 * 리턴값     : String - 내용
	 * </PRE>
	 */
	public static String getMmsTextFromPardID(ContentResolver p_cr, String p_part_id) {
		Uri partURI = Uri.parse("content://mms/part/" + p_part_id);

		InputStream is = null;
		StringBuilder sb = new StringBuilder();

		try {
			is = p_cr.openInputStream(partURI);
			if (is != null) {
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				BufferedReader reader = new BufferedReader(isr);
				String temp = reader.readLine();

				// Lines are joined without separators, so "a\nb" becomes "ab". An IOException
				// returns the text read so far.
				while (temp != null) {
					sb.append(temp);
					temp = reader.readLine();
				}
			}
		} catch (IOException e) {
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

        return sb.toString();
	}

	public static String getMmsTextBody(ContentResolver p_cr, String mmsID)  {    	

		String body = "";
		String selectionPart = "mid=" + mmsID;
		Uri uri = Uri.parse("content://mms/part");
		Cursor cursor = null;
		
		try {
			cursor = p_cr.query(uri, null, selectionPart, null, null);
			if( cursor == null || !cursor.moveToFirst() ) return null;
			
			do {
			    String partId = cursor.getString(cursor.getColumnIndex("_id"));
				String type = cursor.getString(cursor.getColumnIndex("ct"));
				// Each text/plain part overwrites body, so the last one wins. Returns null when
				// there are no parts at all, and "" when none of them is text/plain.
				if ("text/plain".equals(type)) {
					String data = cursor.getString(cursor.getColumnIndex("_data"));
					if (data != null) {
						body = getMmsTextFromPardID( p_cr, partId );
					} else {
						body = cursor.getString(cursor.getColumnIndex("text"));
					}
				}
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if( cursor != null ) cursor.close();
		}
		return body;
	}
    
	/**
	 * <PRE>
	 * public static Bitmap getMmsImage(Context context, String p_mid)
	 * 내용      : MMS의 이미지 정보를 얻는다.
	 * 전달인자   : Context - 컨텍스트
	 *           : String - 이미지 ID
	 * 리턴값     : Bitmap - 이미지
	 * </PRE>
	 */
	public static Bitmap getMmsImage(Context context, String p_mid)  {
		// Only IOException is caught; other failures, including a null context, reach the caller.
		Uri partURI = Uri.parse("content://mms/part/" + p_mid);
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			is = context.getContentResolver().openInputStream(partURI);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * <PRE>
	 * public static String getPhoneAddressFromMMSDB(ContentResolver p_cr, String p_mid)
	 * 내용      : MMS DB 로 이동해서 아드래스 정보를 획득한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 * 			: String - mmssdb의 _id
	 * 리턴값     : String - sms의 전화번호
	 * </PRE>
	 */
	public static String getPhoneAddressFromMMSDB(ContentResolver p_cr, String p_mid) {
		// Takes the first non-empty address among the message's addr rows. If all of them are
		// empty, the last row's value (null or "") is returned, and null is returned when there
		// are no rows. Query failures are not caught here and reach the caller.
		Cursor curAddr = null;
		String addr = null;//전화번호

		Uri uriAddr = Uri.parse("content://mms/" + p_mid + "/addr");

		curAddr = p_cr.query(uriAddr, null, null, null, null);

		if( curAddr != null )
		{
			if(curAddr.moveToFirst())
			{
				do
				{
					addr = curAddr.getString(curAddr.getColumnIndex( "address" ));
				} while( (addr == null || "".equals(addr) ) && curAddr.moveToNext()  );
			}
			curAddr.close();		
		}

		// 주소가 토큰으로 저장된 경우 type=151 인 주소를 다시 찾는다
		if( "insert-address-token".equals(addr) )
		{
			// The placeholder is replaced by the first non-empty address among rows with type=151.
			// If that query finds no row, the placeholder itself is returned.
			curAddr = p_cr.query(uriAddr, null, "type=151", null, null);
			if( curAddr != null )
			{
				if(curAddr.moveToFirst())
				{
					do
					{
						addr = curAddr.getString(curAddr.getColumnIndex( "address" ));
					} while( (addr == null || "".equals(addr) ) && curAddr.moveToNext());
				}
				curAddr.close();
			}
		}

		return addr;
	}
	
	/**
	 * <PRE>
	 * public static boolean getMsgList_MMS(ArrayList<STMSGLIST> p_array, Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder )
	 * 내용      : 전체 MMS 메세지 리스트를 획득한다.
	 * 전달인자   : ArrayList<STMSGLIST> - 결과 리스트
	 *            : Context - Activity Context
	 *            : Uri- MMS URI
	 *		: String[] - projection
	 *		: String - Selection
	 *		: String[] - SelectionArgs
	 *		: String - sortOrder
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	@SuppressWarnings("deprecation")
	public static boolean getMsgList_MMS(ArrayList<STMSGLIST> p_array, Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
		boolean bRet = false;
		ContentResolver cr;
		
		if( null == context ) {
			bRet = false;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				bRet = false;
			} else {
				bRet = false;
			   	Cursor curPdu = null;

				try {
					curPdu = context.getContentResolver().query(
							p_uri,  // uri
							projection,  // projection
							selection,  // selection
							selectionArgs,  // selectionArgs
							sortOrder );  // sortOrder

					if( curPdu == null ) {
						bRet = false;
					} else if( !curPdu.moveToFirst() ) {
						bRet = false;
					} else {
						do {
							STMSGLIST item = new STMSGLIST();

							item._id    = curPdu.getInt( curPdu.getColumnIndex( "_id"  ));
							item.thread_id = curPdu.getInt( curPdu.getColumnIndex( "thread_id"    ));
							item.date      = curPdu.getLong(  curPdu.getColumnIndex( "date" ));
							item.msg_box   = (byte)curPdu.getInt( curPdu.getColumnIndex( "msg_box"  ));
							item.is_read   = (byte)curPdu.getInt( curPdu.getColumnIndex( "read"  ));
							// Every row from this method is flagged as MMS.
							item.is_mms    = 1;
							item.has_mms   = 1;
							
				            String mid = "" + item._id;
						    item.address = getPhoneAddressFromMMSDB(cr, mid );
					        item.body = getMmsTextBody(cr, mid);
					        // Messages without an address are dropped, but the method still
					        // returns true once the query had rows. p_array is appended to, not
					        // cleared.
					        if( item.address != null && !"".equals(item.address) ) {
					        	p_array.add( item );
					        }
						} while( curPdu.moveToNext() );
						
						bRet = true;
					}
				} catch(IllegalStateException e) {
					e.printStackTrace();
				} catch(Exception e) {
					e.printStackTrace();
				} finally {
					if( curPdu != null ) {
						curPdu.close();
					}
				}
			}
		}
		return bRet;
	}

	/**
	 * <PRE>
	 * public static ArrayList<STMSGLIST> getMsgList_MMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder )
	 * 내용      : 전체 MMS 메세지 리스트를 획득한다.
	 * 전달인자   : Context - Activity Context
	 *            : Uri- MMS URI
	 *		: String[] - projection
	 *		: String - Selection
	 *		: String[] - SelectionArgs
	 *		: String - sortOrder
	 * 리턴값     : ArrayList<STMSGLIST> - 리스트
	 * </PRE>
	 */
	public static ArrayList<STMSGLIST> getMsgList_MMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
		ArrayList<STMSGLIST> array = new ArrayList<STMSGLIST>();
		
		// Any failure, including an empty query, yields null rather than an empty list.
		if( !getMsgList_MMS(array, context, p_uri, projection, selection, selectionArgs, sortOrder) ) {
			array = null;
		}
		return array;
	}
	
	/**
	 * <PRE>
	 * public static ArrayList<STMSGLIST> getMsgList_SMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder )
	 * 내용      : 전체 SMS 메세지 리스트를 획득한다.
	 * 전달인자   : Context - Activity Context
	 *            : Uri- Sms URI
	 *		: String[] - projection
	 *		: String - Selection
	 *		: String[] - SelectionArgs
	 *		: String - sortOrder
	 * 리턴값     : ArrayList<STMSGLIST> - 리스트
	 * </PRE>
	 */
	@SuppressWarnings("deprecation")
	public static ArrayList<STMSGLIST> getMsgList_SMS(Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
		ArrayList<STMSGLIST> array = null;
		STMSGLIST item = null;
	   	Cursor cur = null;
		ContentResolver cr;
		
		if( context == null ) {
			return null;
		} else if( (cr = context.getContentResolver()) == null ) {
			return null;
		}
		
		try {
			cur = context.getContentResolver().query(
					p_uri,  // uri
					projection,  // projection
					selection,  // selection
					selectionArgs,  // selectionArgs
					sortOrder );  // sortOrder

			if( cur == null ) {
				array = null;
			} else if( !cur.moveToFirst() ) {
				array = null;
			} else {
				// The list is created only after a first row exists, so no rows gives null rather
				// than an empty list. Rows with a null address are skipped.
				array = new ArrayList<STMSGLIST>();
				do {
					item = new STMSGLIST();

					item._id       = cur.getInt( cur.getColumnIndex( "_id"       ));
					item.thread_id = cur.getInt( cur.getColumnIndex( "thread_id" ));
					item.address   = cur.getString(  cur.getColumnIndex( "address"   ));
					item.body      = cur.getString(  cur.getColumnIndex( "body"      ));
					item.date      = cur.getLong(  cur.getColumnIndex( "date"      ));
					// For SMS, msg_box is filled from the type column.
					item.msg_box   = (byte)cur.getInt( cur.getColumnIndex( "type"      ));
					item.is_read   = (byte)cur.getInt( cur.getColumnIndex( "read"      ));

					if( item.address != null ) {
						array.add( item );
					}
				} while( cur.moveToNext() );
			}
		} catch(IllegalStateException e) {
			array = null;
			e.printStackTrace();
		} catch(Exception e) {
			array = null;
			e.printStackTrace();
		} finally {
			if( cur != null ) {
				cur.close();
			}
		}
		return array;
	}
	
	/**
	 * <PRE>
	 * public static boolean getMsgList_SMS(ArrayList<STMSGLIST> p_array, Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder )
	 * 내용      : 전체 SMS 메세지 리스트를 획득한다.
	 * 전달인자   : ArrayList<STMSGLIST> - 결과 리스트
	 *            : Context - Activity Context
	 *            : Uri- Sms URI
	 *		: String[] - projection
	 *		: String - Selection
	 *		: String[] - SelectionArgs
	 *		: String - sortOrder
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	@SuppressWarnings("deprecation")
	public static boolean getMsgList_SMS(ArrayList<STMSGLIST> p_array, Context context, Uri p_uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
		STMSGLIST item;
	   	Cursor cur = null;
		boolean bRet;
		ContentResolver cr;
		
		if( p_array == null ) {
			return false;
		}
		if( context == null ) {
			return false;
		} else if( (cr = context.getContentResolver()) == null ) {
			return false;
		}
		
		bRet = false;
		try {
			cur = cr.query(
					p_uri,  // uri
					projection,  // projection
					selection,  // selection
					selectionArgs,  // selectionArgs
					sortOrder );  // sortOrder

			if( cur == null ) {
				bRet = false;
			} else if( !cur.moveToFirst() ) {
				bRet = false;
			} else {
				// Items are appended to p_array. Those added before an exception stay there even
				// though false is returned.
				do {
					item = new STMSGLIST();

					item._id       = cur.getInt( cur.getColumnIndex( "_id"       ));
					item.thread_id = cur.getInt( cur.getColumnIndex( "thread_id" ));
					item.address   = cur.getString(  cur.getColumnIndex( "address"   ));
					item.body      = cur.getString(  cur.getColumnIndex( "body"      ));
					item.date      = cur.getLong(  cur.getColumnIndex( "date"      ));
					item.msg_box   = (byte)cur.getInt( cur.getColumnIndex( "type"      ));
					item.is_read   = (byte)cur.getInt( cur.getColumnIndex( "read"      ));

					if( item.address != null ) {
						p_array.add( item );
					}
				} while( cur.moveToNext() );
				
				bRet = true;
			}
		} catch(IllegalStateException e) {
			e.printStackTrace();
			bRet = false;
		} catch(Exception e) {
			e.printStackTrace();
			bRet = false;
		} finally {
			if( cur != null ) {
				cur.close();
			}
		}
		return bRet;
	}	
	
	/**
	 * <PRE>
	 * public static int deleteDraftMsgFromNumber(Context context, ArrayList<String> number)
	 * 내용      : 전화번호로 MMS/SMS 임시 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : ArrayList<String> - 지울 번호들
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteDraftMsgFromNumber(Context context, ArrayList<String> number) {
		int nRet = 0;
		
		// Sums the SMS and MMS draft deletions.
		nRet = deleteDraftMsgFromNumber_SMS(context, number);
		nRet = nRet + deleteDraftMsgFromNumber_MMS(context, number);
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteDraftMsgFromNumber_MMS(Context context, String p_number )
	 * 내용      : 전화번호로 등록된 MMS 메세지를 모두 삭제한다..(DRAFT만)
	 * 전달인자   : Context - Activity Context
	 *            : String - 번호
	 * 리턴값     : int - 지워진 메세지의 수 (최소: 0)
	 * </PRE>
	 */
	public static int deleteDraftMsgFromNumber_MMS(Context context, String p_number ) {
		int nRet = 0;
		
		if( null == p_number ) {
			nRet = 0;
		} else {
			ArrayList<String> number = new ArrayList<String>();
			
			number.add(p_number);
			nRet = deleteDraftMsgFromNumber_MMS(context, number);
		}
		
		return nRet;
	}

	/**
	 * <PRE>
	 * public static int deleteDraftMsgFromNumber_MMS(Context context, ArrayList<String> number )
	 * 내용      : 전화번호로 등록된 MMS 메세지를 모두 삭제한다..(DRAFT만)
	 * 전달인자   : Context - Activity Context
	 *            : ArrayList<String> - 지울 번호들
	 * 리턴값     : int - 지워진 메세지의 수 (최소: 0)
	 * </PRE>
	 */
	public static int deleteDraftMsgFromNumber_MMS(Context context, ArrayList<String> number) {
		int nRet = 0;
		
		if( null == context || null == number ) {
			nRet = 0;
		} else {
			Uri uriMms = Uri.parse( "content://mms/drafts/" );
			
			nRet = deleteMsgFromNumbers_MMS(context, uriMms, number, false);
		}
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteDraftMsgFromNumber_SMS(Context context, String p_number )
	 * 내용      : 전화번호로 등록된 SMS 메세지를 모두 삭제한다..(DRAFT만)
	 * 전달인자   : Context - Activity Context
	 *            : String - 번호
	 * 리턴값     : int - 지워진 메세지의 수 (최소: 0)
	 * </PRE>
	 */
	public static int deleteDraftMsgFromNumber_SMS(Context context, String p_number ) {
		int nRet = 0;
		
		if( null == p_number ) {
			nRet = 0;
		} else {
			ArrayList<String> number = new ArrayList<String>();
			
			number.add(p_number);
			nRet = deleteDraftMsgFromNumber_SMS(context, number);
		}
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteDraftMsgFromNumber_SMS(Context context, ArrayList<String> number )
	 * 내용      : 전화번호로 등록된 SMS 메세지를 모두 삭제한다.(DRAFT만)
	 * 전달인자   : Context - Activity Context
	 *            : ArrayList<String> - 지울 번호들
	 * 리턴값     : int - 지워진 메세지의 수 (최소: 0)
	 * </PRE>
	 */
	public static int deleteDraftMsgFromNumber_SMS(Context context, ArrayList<String> number) {
		int nRet = 0;
		
		if( null == context || null == number ) {
			nRet = 0;
		} else {
			Uri uriSms = Uri.parse( "content://sms/" );
			String selection = "(";
			int cnt = number.size();
			String[] selectionArgs = new String[cnt];
			
			for( int i= 0 ; i < cnt ; i++ )
			{
				if( i == 0 )
					selection = selection + "address = ?";
				else
					selection = selection + " OR address = ?";
				// A null entry becomes the text "null" here as well.
				selectionArgs[i] = String.valueOf( number.get(i) );
			}
			// Example for two numbers: "(address = ? OR address = ?) AND type = 3", where 3 is
			// MESSAGE_TYPE_DRAFT.
			selection = selection + ") AND type = 3";		
			
			nRet = deleteMessage_SMS(context, uriSms, selection, selectionArgs );
		}
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromSmsID(Context context, String smsID )
	 * 내용      : SMS ID로 개별 SMS 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : String - SMS ID
	 * 리턴값     : int - 삭제된 Row 수
	 * </PRE>
	 */
	public static int deleteMsgFromSmsID(Context context, String smsID ) {
		int nRet = 0;
		ContentResolver cr;
		Uri uri = null;
		
		if( null == context ) {
			nRet = 0;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				nRet = 0;
			} else {
				try {
					uri = Uri.parse( "content://sms" );
					String select = "_id = " + smsID;
					nRet = cr.delete( uri, select, null );
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromMmsID(Context context, String mmsID )
	 * 내용      : MMS ID로 개별 MMS 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : String - MMS ID
	 * 리턴값     : int - 삭제된 Row 수
	 * </PRE>
	 */
	public static int deleteMsgFromMmsID(Context context, String mmsID ) {
		int nRet;
		ContentResolver cr;
		Cursor curPdu;

		if( null == context ) {
			nRet = -1;
		} else {
			cr = context.getContentResolver();
			curPdu = null;

			Uri uriPdu = Uri.parse( "content://mms" );
			Uri uriAddr = Uri.parse("content://mms/" + mmsID + "/addr");
			Uri uriPart = Uri.parse("content://mms/" + mmsID + "/part");
			
			try
			{
				String selection = "_id = " + mmsID ;
				curPdu = cr.query(
						uriPdu,  // uri
						null,  // projection
						selection,  // selection
						null,  // selectionArgs
						null );  // sortOrder

				if( curPdu == null ) {
					nRet = -1;
				} else if( !curPdu.moveToNext() ) {
					nRet = -1;
				} else {
					try {
						// The addr and part rows go first, while the id still names an existing
						// message. A failure there is only logged, and the pdu row is still
						// deleted.
						cr.delete(uriAddr, null, null );
						cr.delete(uriPart, null, null );
					}
					catch(Exception e )
					{
						e.printStackTrace();
					}
					
		 			nRet = cr.delete( uriPdu, selection, null );
 	 			} 
			} catch(Exception e) {
				e.printStackTrace();
				nRet = 0;
			} finally {
				if( curPdu != null ) {
					curPdu.close();
				}
			}
		}
		
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromNumbers_MMS(Context context, Uri uriMMS, String p_keyValue)
	 * 내용      : 전화번호로 MMS 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : Uri - 삭제할 URI
	 *            : String - 지울 키 값 (null 이면 전부)
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMsgFromNumbers_MMS(Context context, Uri p_uri, String p_keyValue) {
		int nRet = 0;
		
		if( null == p_keyValue ) {
			// A null key means every message under p_uri is deleted.
			nRet = deleteMsgFromNumbers_MMS(context, p_uri, null, true);
		} else {
			ArrayList<String> strArr = new ArrayList<String>();
			strArr.add( p_keyValue );
	
			nRet = deleteMsgFromNumbers_MMS(context, p_uri, strArr, false);
		}
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromNumbers_MMS(Context context, Uri uriMMS, ArrayList<String> p_keyValue, boolean bAll)
	 * 내용      : 전화번호로 MMS 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : Uri - 삭제할 URI
	 *            : ArrayList<String> - 지울 키 값들
	 *            : boolean - 전부 지울 것인가?
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMsgFromNumbers_MMS(Context context, Uri p_uri, ArrayList<String> p_keyValue, boolean bAll) {
		int nRet;
		int cnt;
		
		cnt = 0;
		if( p_keyValue != null ) {
			cnt = p_keyValue.size();
		}

		// Without bAll, a null or empty number list deletes nothing and skips the query.
		if( bAll == false ) {
			if( null == p_keyValue ) {
				return 0;
			} else if( cnt <= 0 ) {
				return 0;
			}
		}
		
		if( null == context ) {
			nRet = 0;
		} else {
			ContentResolver cr = context.getContentResolver();
			Cursor curPdu = null;
			
			Uri uriPdu = p_uri;
	
			String selection = null;
			
			try
			{
				curPdu = cr.query(
						uriPdu,  // uri
						null,  // projection
						selection,  // selection
						null,  // selectionArgs
						null );  // sortOrder
	
				if( curPdu == null ) {
					nRet = 0;
				} else if( !curPdu.moveToFirst() ) {
					nRet = 0;
				} else {
		 			nRet = 0;
		 			
					do {
		 				// Every row under p_uri is read. With numbers, each row needs an addr
		 				// query and an exact address match.
		 				String mmsID = curPdu.getString(curPdu.getColumnIndex("_id"));
		 				boolean bDel = false;
		 				
		 				if( bAll == true ) {
		 					bDel = true;
		 				} else if( cnt <= 0 ) {
		 					bDel = true;
		 				} else if ( cnt > 0 ) {
		 					String phoneNo = getPhoneAddressFromMMSDB(cr, mmsID );
	        	 			for( int i = 0 ; i < cnt ; i++ ) {
	        	 				if( p_keyValue.get(i).equals( phoneNo ) ) {
	        	 					bDel = true;
	        	 					break;
	        	 				}
	        	 			}
	 	        		}
	 				
	 	 				if( bDel == true )
	 	 				{
		 					try {
			 					// Same order as deleteMsgFromMmsID: the child rows are deleted
			 					// first, then the pdu row by id under p_uri.
			 					cr.delete( Uri.parse("content://mms/" + mmsID +"/addr"), null, null);
			 					cr.delete( Uri.parse("content://mms/" + mmsID +"/part"), null, null);
		 					}
		 					catch(Exception e )
		 					{
		 						e.printStackTrace();
		 					}
		 					
		 					nRet += cr.delete( uriPdu, "_id="+ mmsID, null );
	 					}
	        		} while( curPdu.moveToNext() );
		 			
				}
			} catch(Exception e) {
				// The count is reset to 0 on failure, even if rows were already deleted.
				nRet = 0;
				e.printStackTrace();
			} finally {
				if( curPdu != null ) {
					curPdu.close();
				}
			}
		}
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMessage_MMS(Context context, String selection, String[] selectionArgs)
	 * 내용      : 매칭되는 MMS 메세지를 삭제한다.
	 * 전달인자   : Context - Activity Context
	 *            : String - delete using 문에 사용될 where 조건문
	 *            : String[] - where 조건문(?)에 사용될 값
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMessage_MMS(Context context, String selection, String[] selectionArgs) {
		ContentResolver cr;
		Cursor curPdu;
		int nRet = 0;
		
		if( null == context ) {
			nRet = 0;
		} else {
			cr = context.getContentResolver();
			curPdu = null;
			Uri uriPdu = MMS_URI;
			
			try
			{
				curPdu = cr.query(
						uriPdu,    // uri
						null,      // projection
						selection,  // selection
						selectionArgs,  // selectionArgs
						null );    // sortOrder

				if( curPdu == null ) {
					nRet = 0;
				} else if( !curPdu.moveToFirst() ) {
					nRet = 0;
				} else {
					do {
						String mmsID = curPdu.getString(curPdu.getColumnIndex("_id"));
						try
						{
							cr.delete( Uri.parse("content://mms/" + mmsID +"/addr"), null, null);
							cr.delete( Uri.parse("content://mms/" + mmsID +"/part"), null, null);
						}
						catch(Exception e )
						{
							e.printStackTrace();
						}

						// Each matched message is removed together with its addr and part rows.
						// The pdu delete always targets MMS_URI by id.
						nRet += cr.delete( MMS_URI, "_id="+ mmsID, null );
					} while( curPdu.moveToNext() );
				}
			} catch(Exception e) {
				nRet = 0;
				e.printStackTrace();
			} finally {
				if( curPdu != null ) {
					curPdu.close();
				}
			}
		}
		
		return nRet;
	}


	/**
	 * <PRE>
	 * public static int deleteAllMsg_SMS(Context context )
	 * 내용      : SMS 메세지 전체를 삭제한다.
	 * 전달인자   : Context - 컨텍스트
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteAllMsg_SMS(Context context) {
		int nRet;
		ContentResolver cr;
		Uri uri = null;

		if( null == context ) {
			nRet = 0;
		} else {
			cr = context.getContentResolver();
			nRet = 0;
			try
			{
	 			uri = Uri.parse( "content://sms/" );
	 			nRet = cr.delete( uri, null, null );
 			} catch(Exception e) {
				e.printStackTrace();
 			}
		}
		
	  	return nRet;
	}

	public static int deleteAllDraftMsg_SMS(Context context) {
		int nRet;
		ContentResolver cr;
		Uri uri = null;

		if( null == context ) {
			nRet = 0;
		} else {
			cr = context.getContentResolver();
			nRet = 0;
			try
			{
	 			uri = Uri.parse( "content://sms/draft/" );
	 			// Targets the SMS draft URI with no selection, so every SMS draft row is deleted.
	 			nRet = cr.delete( uri, null, null );
 			} catch(Exception e) {
				e.printStackTrace();
 			}
		}
	  	return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromNumbers_SMS(Context context, Uri uriSMS, String p_keyValue)
	 * 내용      : 넘버로 SMS 메세지를 삭제한다.
	 * 전달인자   : Context - 컨텍스트
	 * 			: Uri - 삭제 URI
	 *            : String - 번호
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMsgFromNumbers_SMS(Context context, Uri p_uri, String p_keyValue) {
		ArrayList<String> strArr = new ArrayList<String>();
		strArr.add( p_keyValue );

		return deleteMsgFromNumbers_SMS(context, p_uri, strArr);
	}
	
	/**
	 * <PRE>
	 * public static int deleteMsgFromNumbers_SMS(Context context, Uri p_uri, ArrayList<String> p_keyValue) 
	 * 내용      : 넘버로 SMS 메세지를 삭제한다.
	 * 전달인자   : Context - 컨텍스트
	 * 			: Uri - 삭제 URI
	 *            : ArrayList<String> - 넘버들
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMsgFromNumbers_SMS(Context context, Uri p_uri, ArrayList<String> p_keyValue) {
		int nRet;
		int cnt;
		ContentResolver cr;
		
		nRet = -1;
		// Returns -1 without touching the provider when the list is null or empty or the context
		// is null. Returns 0 on an exception.
		if( p_keyValue == null || p_keyValue.isEmpty() ) { 
		} else if( context == null ) {
		} else {
			cr = context.getContentResolver();

			// Example: two numbers give "address = ? OR address = ?". There is no box filter, so
			// every matching message under p_uri is deleted.
			String selection = "";

			try
			{
				cnt = p_keyValue.size();
				String[] selectionArgs = new String[cnt];
				for( int i= 0 ; i < cnt ; i++ )
				{
					if( i == 0 )
						selection = selection + "address = ?";
					else
						selection = selection + " OR address = ?";
					// String.valueOf turns a null entry into the text "null", which is then
					// matched literally.
					selectionArgs[i] = String.valueOf( p_keyValue.get(i) );
				}
				nRet = cr.delete( p_uri, selection, selectionArgs );
			} catch(Exception e) {
				nRet = 0;
				e.printStackTrace();
			} finally {
				
			}
		}
		return nRet;
	}

	/**
	 * <PRE>
	 * public static int deleteMessage_SMS(Context context, Uri p_uri, String selection, String[] selectionArgs)
	 * 내용      : SMS 메세지를 삭제한다.
	 * 전달인자   : Context - 컨텍스트
	 * 			: Uri - 삭제 URI
	 * 			: String - 조건
	 * 			: String[] - 조건에 사용될 값
	 * 리턴값     : int - 지워진 메세지 수
	 * </PRE>
	 */
	public static int deleteMessage_SMS(Context context, Uri p_uri, String selection, String[] selectionArgs) {
		int nRet;
		ContentResolver cr;
		
		if( context == null ) {
			nRet = -1;
		} else {
			cr = context.getContentResolver();
			try {
				nRet = cr.delete( p_uri, selection, selectionArgs );
			} catch(Exception e) {
				nRet = 0;
				e.printStackTrace();
			} finally {
				
			}
		}
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_MMS_Pdu(Context context, Uri p_uri, String thread_id, long date, int read, String sub)
	 * 내용      : MMS 메세지를 pdu DB에 inset 한다.
	 * 전달인자   : Context - Activity Context
	 * 			: Uri - 타켓 Uri
	 *            : String - Thread ID
	 *            : long - 날자 ID
	 *            : int - 읽었는지 결과 - 얀안읽음, 1읽음
	 *            : String - 제목 (가끔 씀)
	 * 리턴값     : Uri - insert 된 uri (오류시: null)
	 * </PRE>
	 */
	public static Uri insertMsgToDB_MMS_Pdu(Context context, Uri p_uri, String thread_id, long date, int read, String sub)
	{
		ContentResolver cr;
		Uri uriRet;
		
		if( null == context ) {
			uriRet = null;
		} else {
			cr = context.getContentResolver();
			
			uriRet = null;
			
			ContentValues cv_msg = new ContentValues();
			cv_msg.put( "thread_id",  thread_id );
			cv_msg.put( "date",        date   );
			cv_msg.put( "read",        read      );
			cv_msg.put( "sub",         sub       );
	         
			// Exceptions from the insert are not caught and reach the caller.
			uriRet = cr.insert( p_uri, cv_msg );
		}

		return uriRet;
	}

	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_MMS_Pdu(Context context, String thread_id, long date, int read, String sub, int msg_box)
	 * 내용      : MMS 메세지를 pdu DB에 inset 한다 (날자가 0 이하면 날자를 넣지 않음)
	 * 전달인자   : Context - Activity Context
	 *            : String - Thread ID
	 *            : long - 날자 ID
	 *            : int - 읽었는지 결과 - 얀안읽음, 1읽음
	 *            : String - 제목 (가끔 씀)
	 *            : int - 메세지 발신 type
	 * 리턴값     : Uri - insert 된 uri (오류시: null)
	 * </PRE>
	 */
	public static Uri insertMsgToDB_MMS_Pdu(Context context, String thread_id, long date, int read, String sub, int msg_box) {
		ContentResolver cr;
		Uri uriRet;
		
		if( null == context ) {
			uriRet = null;
		} else {
			cr = context.getContentResolver();
			
			uriRet = null;
			
			ContentValues cv_msg = new ContentValues();
			cv_msg.put( "thread_id",  thread_id );
			// A date of 0 or less leaves the column out of the insert.
			if( date > 0 ) {
				cv_msg.put( "date",        date  );
			}
			cv_msg.put( "read",        read      );
			cv_msg.put( "sub",         sub       );
			cv_msg.put( "msg_box",     msg_box   );
	         	        
			uriRet = cr.insert( Uri.parse( "content://mms" ), cv_msg );		
		}

		return uriRet;
	}

	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_MMS_Addr(Context context, String msg_id, String address)
	 * 내용      : MMS 메세지를 addr DB에 inset 한다.
	 * 전달인자   : Context - Activity Context
	 *            : String - mms id 
	 *            : String - 주소
	 * 리턴값     : Uri - insert 된 uri (오류시: null)
	 * </PRE>
	 */
	public static Uri insertMsgToDB_MMS_Addr(Context context, String msg_id, String address) {
		ContentResolver cr;
		Uri uriRet;

		if( null == context ) {
			uriRet = null;
		} else {
			cr = context.getContentResolver();

			ContentValues cv_addr1 = new ContentValues();
			cv_addr1.put( "msg_id", msg_id    );
			cv_addr1.put( "address", address  );
			uriRet = cr.insert( Uri.parse("content://mms/" + msg_id +"/addr"), cv_addr1 );
		}
		return uriRet;
	}

	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_MMS_Part(Context context, String mid, String ct, String filePath)
	 * 내용      : 파일 내용으로 MMS 메세지를 part DB에 inset 한다.
	 *            (text/plain 이면 파일의 텍스트를, 아니면 파일 데이타를 넣는다)
	 * 전달인자   : Context - Activity Context
	 *            : String - mms_id
	 *            : String - 데이타의 mime-type
	 *            : String - 파일 경로
	 * 리턴값     : Uri - insert 된 uri (오류시: null)
	 * </PRE>
	 */
	public static Uri insertMsgToDB_MMS_Part(Context context, String mid, String ct, String filePath) {
		Uri mmsPartUri;
		ContentResolver cr;
		
		if( null == context || null == filePath ) {
			mmsPartUri = null;
		} else if( null == ct || "".equals(ct) ) {
			mmsPartUri = null;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				mmsPartUri = null;
			} else {
				File file = new File(filePath);

				ContentValues mmsPartValue = new ContentValues();
				mmsPartValue.put( "ct", ct  );

				Uri partUri = Uri.parse("content://mms/" + mid + "/part");
				if( "text/plain".equals(ct) ) {
					StringBuilder text = new StringBuilder();
					BufferedReader br = null;

					try {
						br = new BufferedReader(new FileReader(file));
						String line;

						while( (line = br.readLine()) != null ) {
							text.append(line);
							// A newline follows every line, the last one included: a file holding
							// "a" and "b" gives "a\nb\n". A read failure still inserts whatever
							// text was gathered, which may be empty.
							text.append('\n');
						}
					} catch( IOException e ) {
						//You'll need to add proper error handling here
					} finally {
						try {
							if( br != null ) {
								br.close();
							}
						} catch( IOException e ) {
							e.printStackTrace();
						}
					}

					mmsPartValue.put( "text", text.substring(0) );

					mmsPartUri =  cr.insert( partUri, mmsPartValue );
				} else {
					// The row is inserted first so that the file bytes can be copied into the URI
					// it returns.
					mmsPartUri =  cr.insert( partUri, mmsPartValue );

					try (OutputStream os = cr.openOutputStream( mmsPartUri );
						InputStream is = cr.openInputStream( Uri.fromFile(file) )) {

						byte[] buffer = new byte[1024];
						while(true) {                        
							int len = is.read(buffer);
							if(len == -1 ) break;                        
							os.write(buffer, 0, len);                        
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return mmsPartUri;
	}

	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_MMS_Part(Context context, String mid, String ct, byte[] p_data)
	 * 내용      : MMS 메세지를 part DB에 inset 한다.
	 * 전달인자   : Context - Activity Context
	 *            : String - mms_id
	 *            : String - 데이타의 mime-type
	 *            : byte[] - 데이타
	 * 리턴값     : Uri - insert 된 uri (오류시: null)
	 * </PRE>
	 */
	public static Uri insertMsgToDB_MMS_Part(Context context, String mid, String ct, byte[] p_data) {
		Uri mmsPartUri;
		ContentResolver cr;
		FileOutputStream partFile = null;
		String filePath;

		if( null == context || null == p_data ) {
			mmsPartUri = null;
		} else if( null == ct || "".equals(ct) ) {
			mmsPartUri = null;
		} else {
			cr = context.getContentResolver();
			if( null == cr ) {
				mmsPartUri = null;
			} else {
				mmsPartUri = null;
				String fileExt = ct.substring(ct.length()-4);
				if( fileExt.indexOf("/") != -1) {
					fileExt = fileExt.substring(fileExt.indexOf("/")+1);
				}
				if( fileExt.indexOf("*") != -1 ) {
					fileExt = "unknown";
				}
				// The bytes are always written to a file in the app folder on external storage,
				// named by the current time in milliseconds, and deleted once the part is stored.
				filePath = new StringBuilder()
						.append(Environment.getExternalStorageDirectory())
						.append("/")
						.append(PRJFUNC.APP_PATH)
						.append("/")
						.append(System.currentTimeMillis())
						.append(".")
						.append(fileExt)
						.toString();

				partFile = null;
				
				try {
					partFile = new FileOutputStream(filePath);
					partFile.write(p_data);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if( partFile != null ) {
							partFile.flush();
							partFile.close();
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				
				File file = new File(filePath);
	
				ContentValues mmsPartValue = new ContentValues();
				mmsPartValue.put( "ct", ct  );
	
				Uri partUri = Uri.parse("content://mms/" + mid + "/part");
	
				// For application/smi and text/plain, the raw bytes are decoded with the platform
				// default charset and stored inline in the text column.
				if( "application/smi".endsWith(ct) || "text/plain".endsWith(ct) ) {
					try {
						String str;
						str = new String(p_data);
						mmsPartValue.put( "text", str );
						mmsPartUri = context.getContentResolver().insert( partUri, mmsPartValue );
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// The part row must exist before its stream can be opened, so the insert comes
					// before openOutputStream on the returned URI.
					mmsPartUri = context.getContentResolver().insert( partUri, mmsPartValue );
					
					try (OutputStream os = context.getContentResolver().openOutputStream( mmsPartUri );
						InputStream is = context.getContentResolver().openInputStream( Uri.fromFile(file) )) {
	
						byte[] buffer = new byte[1024];
						while(true) {                        
							int len = is.read(buffer);
							if(len == -1 ) break;                        
							os.write(buffer, 0, len);                        
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				file.delete();
			} // if( null == cr )
		} //if( null == context )
		
		return mmsPartUri;
	}
	
	/**
	 * <PRE>
	 * public static Uri insertMsgToDB_SMS(Context context, Uri p_uri, String p_number, String p_msg, long p_date, int p_is_read)
	 * 내용      : SMS 메세지를 DB에 inset 한다.
	 * 전달인자   : Context - Activity Context
	 *            : Uri - 타켓 Uri
	 *            : String - 전화번호
	 *            : String - 내용
	 *            : long - 날자
	 *            : int - 읽었는지 결과
	 * 리턴값     : Uri - insert 된 uri
	 * </PRE>
	 */
	public static Uri insertMsgToDB_SMS(Context context, Uri p_uri, String p_number, String p_msg, long p_date, int p_is_read) {
 	         		
		ContentValues cv = new ContentValues();
		cv.put( "address",  p_number );
		cv.put( "body",     p_msg    );
		cv.put( "date",     p_date   );
		// The read flag is passed as text, so 1 becomes "1". Which box the message lands in
		// depends on p_uri.
		cv.put( "read",     p_is_read + "" );
		return context.getContentResolver().insert( p_uri, cv );
	}
	
	/**
	 * <PRE>
	 * public static int setMsgReadState(Context context, ArrayList<String> p_number) 
	 * 내용      : 전화번호로 메세지를 읽음으로 표시한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList - 전화번호
	 * 리턴값     : int - 설정된 수
	 * </PRE>
	 */
	public static int setMsgReadState(Context context, ArrayList<String> p_number) {
		// Sums the SMS and MMS rows marked read.
		int nRet = setMsgReadState_SMS(context, p_number);
		return nRet +  setMsgReadState_MMS(context, p_number);
	}
	
	/**
	 * <PRE>
	 * public static int setMsgReadState_MMS(Context context, ArrayList<String> p_number) 
	 * 내용      : 전화번호로 mms 메세지를 읽음으로 표시한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList - 전화번호
	 * 리턴값     : int - 설정된 수
	 * </PRE>
	 */
	public static int setMsgReadState_MMS(Context context, ArrayList<String> p_number) {
		int nRet;

		if( null == context ) {
			nRet = 0;
		} else {		
			ContentResolver cr;
			cr = context.getContentResolver();
			
			nRet = setMsgReadState_MMS(cr, p_number);
		}
			
		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int setMsgReadState_MMS(ContentResolver p_cr, ArrayList<String> p_number) 
	 * 내용      : 전화번호로 mms 메세지를 읽음으로 표시한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 *            : ArrayList - 전화번호
	 * 리턴값     : int - 설정된 수
	 * </PRE>
	 */
	public static int setMsgReadState_MMS(ContentResolver p_cr, ArrayList<String> p_number) {
		int nRet;
		Uri uriPdu;		
		if( null == p_cr || null == p_number ) {
			nRet = 0;
		} else {
			nRet = 0;

			int count = p_number.size();
			// Every unread MMS is fetched, and its address is looked up one query at a time. That
			// address is then compared exactly against each number.
			String selection = "read = 0";

			Cursor curPdu = null;
			try {
				uriPdu = Uri.parse( "content://mms" );

				curPdu = p_cr.query(
						uriPdu,    // uri
						null,      // projection
						selection,  // selection
						null,  // selectionArgs
						null );    // sortOrder

				if( curPdu == null ) {
					nRet = 0;
				} else if( !curPdu.moveToFirst() ) {
					nRet = 0;
				} else {
					do {
						String mmsID = curPdu.getString(curPdu.getColumnIndex("_id"));
						String phoneno = getPhoneAddressFromMMSDB(p_cr, mmsID);
						boolean bUpdate = false;

						for( int i = 0 ; i < count ; i++ ) {
							if( p_number.get(i).equals(phoneno) ) {
								bUpdate = true;
								break;
							}
						}

						if( bUpdate == true ) {
							try {
								ContentValues cv = new ContentValues();
								cv.put("read", "1");
								nRet += p_cr.update(uriPdu, cv, "_id="+ mmsID, null );
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
					} while( curPdu.moveToNext() );
				}
			} catch(Exception e) {
				// Any exception resets the count to 0, even if some messages were already marked
				// read.
				nRet = 0;
				e.printStackTrace();
			} finally {
				if( curPdu != null ) {
					curPdu.close();
				}
			}
		}

		return nRet;
	}

	/**
	 * <PRE>
	 * public static int setMsgReadState_SMS(Context context, ArrayList<String> p_number) 
	 * 내용      : 전화번호로 sms 메세지를 읽음으로 표시한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList - 전화번호
	 * 리턴값     : int - 설정된 수
	 * </PRE>
	 */
	public static int setMsgReadState_SMS(Context context, ArrayList<String> p_number) {
		int nRet;

		if( null == context ) {
			nRet = 0;
		} else {		
			ContentResolver cr;
			cr = context.getContentResolver();

			nRet = setMsgReadState_SMS(cr, p_number);
		}

		return nRet;
	}
	
	/**
	 * <PRE>
	 * public static int setMsgReadState_SMS(ContentResolver p_cr, ArrayList<String> p_number) 
	 * 내용      : 전화번호로 sms 메세지를 읽음으로 표시한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 *            : ArrayList - 전화번호
	 * 리턴값     : int - 설정된 수
	 * </PRE>
	 */
	public static int setMsgReadState_SMS(ContentResolver p_cr, ArrayList<String> p_number) {
		int nRet;
		Uri uriSms;

		if( null == p_cr || null == p_number ) {
			nRet = 0;
		} else if( null == (uriSms = Uri.parse( "content://sms/" )) ){
			nRet = 0;
		} else {
			ContentValues cv;
			int cnt;
			String selection = "(";

			cnt = p_number.size();
			String[] selectionArgs = new String[cnt];
			for(int i = 0; i < cnt ; i++) {
				if( i == 0 ) {
					selection = selection + "address = ?";
				} else {
					selection = selection + " OR address = ?";
				}
				selectionArgs[i] = String.valueOf( p_number.get(i) );
			}
			// Example: "(address = ? OR address = ?) AND read = 0". Limiting the update to unread
			// rows makes the return value the number of messages actually changed.
			selection = selection + ") AND read = 0";

			try {
				cv = new ContentValues();
				cv.put("read", "1");
				nRet = p_cr.update( uriSms, cv, selection, selectionArgs );
			} catch(Exception e) {
				nRet = 0;
				e.printStackTrace();
			}
		}

		return nRet;    	
	}

	/**
	 * <PRE>
	 * public static ArrayList<STSMSMMS> getMessageList(Context context, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : ArrayList<STSMSMMS> - 메세지
	 * </PRE>
	 */
	public static ArrayList<STSMSMMS> getMessageList(Context context, String[] p_number, String date1, String date2, int[] msg_box) {
		ArrayList<STSMSMMS> array = new ArrayList<STSMSMMS>();

		getMessageList(context, array, p_number, date1, date2, msg_box);		
		return array;
	}

	/**
	 * <PRE>
	 * public static boolean getMessageList(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList<STSMSMMS> - 결과 객체 배열
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	public static boolean getMessageList(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box) {
		// SMS results are appended first and MMS results after them. Each block is sorted newest
		// first on its own, so the combined list is not ordered by date as a whole. Returns true
		// if either half found rows.
		boolean bRet = getMessageList_SMS(context, p_array, p_number, date1, date2, msg_box);
		boolean bMms = getMessageList_MMS(context, p_array, p_number, date1, date2, msg_box);

		if( bMms == true ) {
			bRet = true;
		}
			
		return bRet;
	}
	
	/**
	 * <PRE>
	 * public static ArrayList<STSMSMMS> getMessageList_MMS(Context context, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 MMS 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : ArrayList<STSMSMMS> - 메세지
	 * </PRE>
	 */
	public static ArrayList<STSMSMMS> getMessageList_MMS(Context context, String[] p_number, String date1, String date2, int[] msg_box) {
		ArrayList<STSMSMMS> array = new ArrayList<STSMSMMS>();

		if( !getMessageList_MMS(context, array, p_number, date1, date2, msg_box) ) {
			array = null;
		}
		return array;
	}
	
	/**
	 * <PRE>
	 * public static boolean getMessageList_MMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 MMS 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList<STSMSMMS> - 결과 객체 배열
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	public static boolean getMessageList_MMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box) {
		boolean bRet;
		ContentResolver cr;
		
		if( context == null ) {
			bRet = false;
		} else {
			cr = context.getContentResolver();

			bRet = getMessageList_MMS(cr, p_array, p_number, date1, date2, msg_box);
		}
		return bRet;    	
	}

	/**
	 * Builds the MMS where-clause from the date range and the msg_box filter. The date bounds here
	 * are exclusive, while the SMS version uses inclusive ones. Both date strings are pasted into
	 * the SQL, so they must be plain numbers. Returns null when neither filter is set.
	 */
	private static String getSelection_getMessageList_MMS(String[] p_number, String date1, String date2, int[] msg_box)
	{
		// 1. 날자 체크
		// 2. msg_box 체크
		String selection2 = "";
		if( date1 == null )
		{
			date1 = "";
		}

		if( date2 == null )
		{
			date2 = "";
		}

		
		if( !"".equals(date1) && !"".equals(date2) )
		{
			selection2 = "date > " + date1 + " AND date < "+ date2;		
		} else if("".equals(date1)) {
			if( "".equals(date2) ) {
				//  둘다 없는 것.
			} else {
				selection2 = "date < "+ date2;
			}
		} else if( "".equals(date2) ) {
			selection2 = "date > " + date1;
		}

		String selection3 = "";
		if( msg_box != null )
		{
			int cnt = msg_box.length;
			
			// Zero entries are skipped. A positive value becomes msg_box = v, joined with OR, and a
			// negative one becomes msg_box <> v, joined with AND. Example: {-1, -3} gives
			// "msg_box <> 1 AND msg_box <> 3".
			for( int i = 0; i <  cnt; i++ )
			{
				if( msg_box[i] == 0 )
				{
					continue;
				}
				
				int value;
				if( msg_box[i] > 0 )
				{
					value = msg_box[i];
				}
				else
				{
					value = -msg_box[i];
				}
				
				if( "".equals(selection3) )
				{
					if( msg_box[i] > 0 )
					{
						selection3 += "msg_box = " + value;
					}
					else if( msg_box[i] < 0 )
					{
						selection3 += "msg_box <> " + value;
					}
					else
					{
						
					}
				}
				else
				{
					if( msg_box[i] > 0 )
					{
						selection3 += " OR msg_box = " + value;
					}
					else if( msg_box[i] < 0 )
					{
						selection3 += " AND msg_box <> " + value;
					}
					else
					{
						
					}
				}
			}
		}
		
		String selection;

		
		if( "".equals(selection2) && "".equals(selection3) )
		{
			selection = null;
		}
		else
		{
			if( "".equals(selection2) )
			{
				selection = selection3;
			}
			else if( "".equals(selection3) )
			{
				selection = selection2;
			}
			else
			{
				// Example: date1 "100", date2 "200" and msg_box {2} give "(date > 100 AND date <
				// 200) AND (msg_box = 2)".
				selection =  "(" + selection2 +") "+ "AND ("+ selection3 +")";
			}
		}
		
		return selection;
	}

	// 첫 번호가 일치하고, 나머지 번호들도 같은 날자의 MMS 주소로 존재하면 true
	private static boolean getIsContinue_getMessageList_MMS(ContentResolver p_cr, String phoneno, String[] p_number, long date)
	{
		boolean bContinue = false;
		
		if( p_number == null )
		{
			bContinue = true;
		}
		else
		{
			// p_number must hold at least one entry. The first number is compared with this
			// message's address, and the rest are checked against any MMS that carries exactly the
			// same date.
			if( p_number[0].equals(phoneno) )
			{
				bContinue = true;

				if( p_number.length == 1 )
				{
					
				}
				else
				{
					for( int i = 1; i < p_number.length; i++ )
					{
						int mid1;
						String phoneno1;
						// The same date query runs once per extra number. A number passes if any
						// MMS with that date has it as its address, and the loop stops at the
						// first number that fails.
						Cursor cur1 = p_cr.query(MMS_URI, new String[] { "_id", "date" },
								"date = ?", new String[] { date+""}, null);
						
						if( cur1 == null )
						{
							bContinue = false;
						}
						
						if( !cur1.moveToFirst() )
						{
							bContinue = false;
						}
						
						if( bContinue )
						{
							bContinue = false;
							do {
								mid1 = cur1.getInt( cur1.getColumnIndex( "_id"));
								
								phoneno1 = getPhoneAddressFromMMSDB(p_cr, mid1+"");
								
								if( p_number[i].equals(phoneno1) )
								{
									bContinue = true;
									break;
								}
								
							} while( cur1.moveToNext() );
						}
						
						if( cur1 != null )
						{
							cur1.close();
						}
						
						if( bContinue == false )
						{
							break;
						}
					}
				}
			}
			else
			{
				bContinue = false;
			}
		}
		
		return bContinue;
	}
	
	/**
	 * <PRE>
	 * public static boolean getMessageList_MMS(ContentResolver p_cr, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 MMS 목록을 획득한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 *            : ArrayList<STSMSMMS> - 결과 객체 배열
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	public static boolean getMessageList_MMS(ContentResolver p_cr, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box)
	{
		STSMSMMS item;
	   	Cursor curPdu;
		boolean bRet;
		String sortOrder = "date DESC";
		
		if( p_array == null )
		{
			bRet = false;
		}
		else if( p_cr == null )
		{
			bRet = false;
		}
		else
		{
			// 1. 날자 체크
			// 2. msg_box 체크
			String selection = getSelection_getMessageList_MMS(p_number, date1, date2, msg_box);
						
			if( "".equals(selection) )
			{
				selection = null;
			}
			
			bRet = false;
			curPdu = null;
			
			try {
				curPdu = p_cr.query(MMS_URI, null, selection, null, sortOrder);

				if( curPdu == null )
				{
					bRet = false;
				}
				else if( !curPdu.moveToFirst() )
				{
					bRet = false;
				}
				else
				{
					
					do {
						int mid = curPdu.getInt( curPdu.getColumnIndex( "_id"));
						
						long date = curPdu.getLong(curPdu.getColumnIndex( "date" ));
						
						String phoneno = getPhoneAddressFromMMSDB(p_cr, mid+"");
						
						boolean bContinue;
						bContinue = getIsContinue_getMessageList_MMS( p_cr, phoneno, p_number, date );

						// Inside a do-while, continue jumps to the moveToNext() test, so a skipped
						// row still advances the cursor. With p_number null no row is skipped.
						if( bContinue == false ) continue;
						item = new STSMSMMS();

						item._id       = mid;
						item.is_mms    = 1;
						item.address = phoneno;
						item.msg_box   = (byte)curPdu.getInt( curPdu.getColumnIndex( "msg_box"  ));
						item.read   = (byte)curPdu.getInt( curPdu.getColumnIndex( "read"  ));
						item.date      = date;
						
						
						Uri uriPart = Uri.parse("content://mms/" + item._id + "/part");
						Cursor curPart = p_cr.query(uriPart, null, null, null, null);
						
						if( curPart == null )
						{
						}
						else if( !curPart.moveToFirst() )
						{
							curPart.close();
						}
						else
						{
							String partId;
							String type;
							// Every part id and content type is recorded. The body comes from the
							// first text/plain part with non-empty text. That text is read through
							// the part stream when _data is set, and from the inline text column
							// otherwise.
							item.part_id = new ArrayList<String>();
							item.part_type = new ArrayList<String>();
							do {
								    partId = curPart.getString(curPart.getColumnIndex("_id"));
									type = curPart.getString(curPart.getColumnIndex("ct"));
									item.part_id.add( partId );
									item.part_type.add( type );
									if( item.body == null || "".equals(item.body) )
									{
										if( "text/plain".equals(type) )
										{
									        String body;
											
									        String data = curPart.getString(curPart.getColumnIndex("_data"));
											if (data != null) {
												body = getMmsTextFromPardID( p_cr, partId );
											} else {
												body = curPart.getString(curPart.getColumnIndex("text"));
											}
											
											if( body != null && !"".equals(body) )
											{
												item.body = body;
											}					
										}
									}
								} while (curPart.moveToNext());
								
								if( curPart != null )
								{
									curPart.close();
								}
								
								// A message is added only if it has a non-empty address and at
								// least one part. A message whose part query returns nothing is
								// never added.
								if( item.address != null && !"".equals(item.address) )
								{
									if( item.part_id.size() > 0 )
									{
										p_array.add( item );
									}
								}
						}						
					} while( curPdu.moveToNext() );
					
					bRet = true;
				}
			} catch(IllegalStateException e) {
				e.printStackTrace();
				bRet = false;
			} catch(Exception e) {
				e.printStackTrace();
				bRet = false;
			} finally {
				if( curPdu != null )
				{
					curPdu.close();
				}
			}
		}
		
		return bRet;    	
	}	
	
	/**
	 * <PRE>
	 * public static ArrayList<STSMSMMS> getMessageList_SMS(Context context, String[] p_number, String date1, String date2, int[] msg_box)
	 * 내용      : 번호, 기간으로 SMS 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : ArrayList<STSMSMMS> - 메세지
	 * </PRE>
	 */
	public static ArrayList<STSMSMMS> getMessageList_SMS(Context context, String[] p_number, String date1, String date2, int[] msg_box) {
		ArrayList<STSMSMMS> array = new ArrayList<STSMSMMS>();

		if( !getMessageList_SMS(context, array, p_number, date1, date2, msg_box) ) {
			array = null;
		}
		return array;
	}
	
	/**
	 * <PRE>
	 * public static boolean getMessageList_SMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String data2, int[] msg_box)
	 * 내용      : 번호, 기간으로 SMS 목록을 획득한다.
	 * 전달인자   : Context - 콘텍스트
	 *            : ArrayList<STSMSMMS> - 결과 객체 배열
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	public static boolean getMessageList_SMS(Context context, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box) {
		boolean bRet;
		ContentResolver cr;
		
		if( context == null ) {
			bRet = false;
		} else {
			cr = context.getContentResolver();

			bRet = getMessageList_SMS(cr, p_array, p_number, date1, date2, msg_box);
		}
		return bRet;    	
	}
	
	/**
	 * <PRE>
	 * public static boolean getMessageList_SMS(ContentResolver p_cr, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String data2, int[] msg_box)
	 * 내용      : 번호, 기간으로 SMS 목록을 획득한다.
	 * 전달인자   : ContentResolver - 콘텐츠 리졸버
	 *            : ArrayList<STSMSMMS> - 결과 객체 배열
	 *            : String[] - 전화번호들
	 *            : String - 최소 일자
	 *            : String - 최대 일자
	 *            : int[] - 원하는 msg_box 목록 (+ 는 있어야할것, - 는 없어야할것. 0은 NULL)
	 * 리턴값     : boolean - true:성공  false: 실패
	 * </PRE>
	 */
	public static boolean getMessageList_SMS(ContentResolver p_cr, ArrayList<STSMSMMS> p_array, String[] p_number, String date1, String date2, int[] msg_box) {
		// SMS를 읽어들인다. (시간순. 최신이 먼저)
		STSMSMMS item;
	   	Cursor cur;
		boolean bRet;
		int cntAddress = 0;
		String sortOrder = "date DESC";
		
		if( p_array == null ) {
			return false;
		}
		if( p_cr == null ) {
			return false;
		}

		// 1. 번호 체크
		// 2. 날자 체크
		// 3. msg_box 체크
		
		String selection1 = "";
		String[] selectionArgs = null;
		if( p_number != null )
		{
			cntAddress = p_number.length;
			if( p_number.length > 0 )
			{
				// Only the first number goes into the query; the other numbers are checked per row
				// below.
				selection1 = "address = ?";
				selectionArgs = new String[] { String.valueOf( p_number[0] ) };
			}
		}
		
		String selection2 = "";
		if( date1 == null )
		{
			date1 = "";
		}

		if( date2 == null )
		{
			date2 = "";
		}

		
		// These bounds are inclusive: date1 "100" alone gives "date >= 100".
		if( !"".equals(date1) && !"".equals(date2) )
		{
			selection2 = selection2 + "date >= "+ date1 + " AND " + "date <= "+ date2;		
		} else if("".equals(date1)) {
			if( "".equals(date2) ) {
				//  둘다 없는 것.
			} else {
				selection2 = selection2 + "date <= "+ date2;
			}
		} else if( "".equals(date2) ) {
			selection2 = selection2 + "date >= " + date1;
		}
		
		String selection3 = "";
		if( msg_box != null )
		{
			int cnt = msg_box.length;
			
			// This uses the same encoding as the MMS filter, but on the SMS type column. For
			// example, {-3} gives "type <> 3", which drops drafts (MESSAGE_TYPE_DRAFT).
			for( int i = 0; i <  cnt; i++ )
			{
				if( msg_box[i] == 0 )
				{
					continue;
				}
				
				int value;
				if( msg_box[i] > 0 )
				{
					value = msg_box[i];
				}
				else
				{
					value = -msg_box[i];
				}
				
				if( "".equals(selection3) )
				{
					if( msg_box[i] > 0 )
					{
						selection3 += "type = " + value;
					}
					else if( msg_box[i] < 0 )
					{
						selection3 += "type <> " + value;
					}
					else
					{
						
					}
				}
				else
				{
					if( msg_box[i] > 0 )
					{
						selection3 += " OR type = " + value;
					}
					else if( msg_box[i] < 0 )
					{
						selection3 += " AND type <> " + value;
					}
					else
					{
						
					}
				}
			}
		}
		String selection;

		// Each non-empty part is wrapped in parentheses and joined with AND. Example: a number
		// plus msg_box {1} gives "(address = ?) AND (type = 1)", and selectionArgs then holds just
		// the first number.
		if( "".equals(selection1) && "".equals(selection2) && "".equals(selection3) )
		{
			selection = null;
		}
		else
		{
			if( "".equals(selection1) && "".equals(selection2) )
			{
				selection = selection3;
			}
			else if( "".equals(selection2) && "".equals(selection3) )
			{
				selection = selection1;
			}
			else if( "".equals(selection1) && "".equals(selection3) )
			{
				selection = selection2;
			}
			else if( "".equals(selection1) )
			{
				selection = "(" + selection2 + ") AND (" + selection3 + ")";
			}
			else if( "".equals(selection2) )
			{
				selection = "(" + selection1 + ") AND (" + selection3 + ")";			
			}
			else if( "".equals(selection3) )
			{
				selection = "(" + selection1 + ") AND (" + selection2 + ")";			
			}
			else
			{
				selection =  "(" + selection1 + ") AND ("+ selection2 +") AND ("+ selection3 +")"; 
			}
		}
		
		cur = null;
		try {
			cur = p_cr.query(
				SMS_URI,
				null,
				selection,  // selection
				selectionArgs,  // selectionArgs
				sortOrder );  // sortOrder

			if( cur == null ) {
				bRet = false;
			} else if( !cur.moveToFirst() ) {
				bRet = false;
			} else {
				do {
					boolean bGet = true;
					String body = cur.getString(cur.getColumnIndex( "body"));
					byte type = (byte)cur.getInt( cur.getColumnIndex( "type"));
					long date      = cur.getLong(  cur.getColumnIndex( "date"  ));
					
					// 나머지 번호들에도 같은 내용, 같은 날자의 메세지가 있어야 한다
					if( cntAddress > 1 )
					{
						// Reusing selection is harmless here because the outer query has already
						// run. A row is kept only if every other number has an SMS with exactly
						// the same body and date.
						selection =  "address = ? AND body = ? AND date = ?";
						
						for( int i = 1; i < cntAddress; i++  )
						{
							Cursor cur1 = p_cr.query(
								SMS_URI,  // uri
								new String[] { "address","body", "date" },  // projection
								selection,  // selection
							new String[] {p_number[i], body, date+"" },  // selectionArgs											
							null );  // sortOrder
							
							if( cur1 == null ) {
								bGet = false;
							} else if( !cur1.moveToFirst() ) {
								bGet = false;
							}

							cur1.close();
							
							if( bGet == false )
							{
								break;
							}
						}
					}
					
					if( bGet == true )
					{
						item = new STSMSMMS();

						item._id       = cur.getInt( cur.getColumnIndex( "_id"       ));
						item.address = cur.getString(  cur.getColumnIndex( "address" ));
						item.body      = body;
						item.msg_box   = type;
						item.read   = (byte)cur.getInt( cur.getColumnIndex( "read"  ));
						item.date      = date;
						item.part_id = null;
						item.part_type = null;

						if( item.address != null && !"".equals(item.address) ) {
							p_array.add( item );
						}
					}
				} while( cur.moveToNext() );

				bRet = true;
			}
		} catch(IllegalStateException e) {
			e.printStackTrace();
			bRet = false;
		} catch(Exception e) {
			e.printStackTrace();
			bRet = false;
		} finally {
			if( cur != null ) {
				cur.close();
			}
		}
		return bRet;
	}
}
