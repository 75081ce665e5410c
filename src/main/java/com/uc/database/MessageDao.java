/*
 * Gives the rest of the program one entry point for reading, inserting and deleting SMS and MMS
 * records and spam addresses, whichever storage backend serves the phone. The constructor picks a
 * backend type from PRJFUNC.PHONE_MODEL. setDBType then builds the matching MessageDatabase
 * implementation and rewrites the shared MsgBox numbers to that backend's box codes. Most methods
 * forward straight to that implementation. The rest make small adjustments: seconds-based SMS
 * dates on one model, one-item wrappers for delete calls, and merging and sorting of message lists
 * after the backend fills them.
 */
package com.uc.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.uc.database.samsung.MsgDbMgrSamsung;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MessageDao
{
	public final byte DB_NONE = 0;	
	public final byte DB_MY = 1;
	public final byte DB_DEFAULT = 2;
	public final byte DB_LG_SU660 = 3;
	public final byte DB_SHW_M110S = 4;

	public static final int MSGBOX_NOCOL = 100;
	
	/**
	 * Box codes are static and writable, so each setDBType call changes them for every reader in
	 * the process, not only for this instance. Callers must read them after a backend is chosen.
	 * The initial values match the DB_MY numbering.
	 */
	public static class MsgBox
	{
		public static int	ALL = 0, 
				INBOX = 1, SENT = 2, DRAFT = 3, OUTBOX = 4, FAILED = 5, QUEUED = 6, SPAM = 7;
	}

	/**
	 * Starts as DB_NONE, so the constructor's first setDBType call never takes the early return.
	 */
	public byte mDbType = DB_NONE;
	/**
	 * Set only by setDBType, and never null after the constructor, because every branch there
	 * assigns an implementation.
	 */
	private MessageDatabase	mpMsgDb = null;

	public MessageDao()
	{
		// MODEL_SHW_M110S selects DB_SHW_M110S; every other model, LG and IM-A800S included, gets
		// DB_DEFAULT. DB_MY and DB_LG_SU660 are never chosen here.
		int type = DB_DEFAULT;

		if (PRJFUNC.PHONE_MODEL == PRJCONST.MODEL_LG_SU660) {
			type = DB_DEFAULT;
		}
		else if (PRJFUNC.PHONE_MODEL == PRJCONST.MODEL_SHW_M110S)
			type = DB_SHW_M110S;

		setDBType(type);
	}

	/**
	 * Reselecting the current type returns at once and keeps the existing backend and box codes.
	 * Any value other than DB_MY or DB_SHW_M110S, including DB_NONE and DB_LG_SU660, lands in the
	 * default branch. The int is narrowed to a byte before it is compared and stored.
	 */
	public void setDBType(int p_db_type)
	{
		if ((byte)p_db_type == mDbType)
			return;

		mDbType = (byte)p_db_type;
		mpMsgDb = null;
		
		if (mDbType == DB_MY)
		{			
			mpMsgDb = new MsgDbMgrMy();
			
			MsgBox.ALL = 0;
			MsgBox.INBOX = 1; 
			MsgBox.SENT = 2; 
			MsgBox.DRAFT = 3; 
			MsgBox.OUTBOX = 4; 
			MsgBox.FAILED = 5; 
			MsgBox.QUEUED = 6; 
			MsgBox.SPAM = 7;
		}
		else if (mDbType == DB_SHW_M110S)
		{
			mpMsgDb = new MsgDbMgrSamsung();
		
			MsgBox.ALL = 100;
			MsgBox.INBOX = 0; 
			MsgBox.SENT = 1; 
			MsgBox.DRAFT = 2; 
			MsgBox.OUTBOX = 1; 			
			MsgBox.FAILED = 100; 
			MsgBox.QUEUED = 3; 
			MsgBox.SPAM = 4;
		}
		else
		{
			// Default numbering matches DB_MY except for SPAM, which is 100 here.
			mpMsgDb = new MsgDbMgrDefault();
			
			MsgBox.ALL = 0;
			MsgBox.INBOX = 1; 
			MsgBox.SENT = 2; 
			MsgBox.DRAFT = 3; 
			MsgBox.OUTBOX = 4; 
			MsgBox.FAILED = 5; 
			MsgBox.QUEUED = 6; 
			MsgBox.SPAM = 100;
		}
	}
	
	
    //##################################################################################################################
    //
    //
    //                          default functions 
    //
    //
    //##################################################################################################################        
	
	public Bitmap getMmsImage(Context p_context, String p_mid)
	{
		return mpMsgDb.getMmsImage(p_context, p_mid);
	}
	
	public byte[] getMmsData(Context p_context, String p_mid)
	{
		return mpMsgDb.getMmsData(p_context, p_mid);
	}
	
    //##################################################################################################################
    //
    //
    //                          spam message functions
    //
    //
    //##################################################################################################################
	
	public boolean isAddressInSpamDB(Context p_context, String p_address)
	{
		return mpMsgDb.isAddressInSpamDB(p_context, p_address);
	}

	public int deleteSpamDBAll(Context p_context)
	{
		return mpMsgDb.deleteSpamDBAll(p_context);
	}

	public int deleteAddressInSpamDB(Context p_context, String p_address)
	{
		return mpMsgDb.deleteAddressInSpamDB(p_context, p_address);
	}

	public long addAddress2SpamDB(Context p_context, String p_address, long p_date, String p_descript)
	{
		return mpMsgDb.addAddress2SpamDB(p_context, p_address, p_date, p_descript);
	}

	public void getSpamList(Context p_context, ArrayList<STSPAMLIST> p_array)
	{
		mpMsgDb.getSpamList(p_context, p_array);
	}   	
    
    //##################################################################################################################
    //
    //
    //                          insert message functions 
    //
    //
    //##################################################################################################################
	
	public Uri insertDraftMessage_SMS(Context p_context, String p_address, String p_msg, long p_date, int p_is_read)
    {
		// The draft box in the active backend's numbering.
		int msg_box = MsgBox.DRAFT;
		
        if (mDbType == DB_MY) msg_box = 3;
        
        return insertMessage_SMS(p_context, p_address, p_msg, p_date, msg_box, p_is_read);
    }
	    
    public Uri insertMessage_SMS(Context p_context, String p_address, String p_msg, long p_date, int p_msg_box, int p_is_read)
    {
    	// MODEL_IM_A800S stores SMS dates in whole seconds. Integer division truncates, e.g.
    	// 1700000000123 becomes 1700000000. MMS inserts get no such conversion.
    	if(PRJFUNC.PHONE_MODEL == PRJCONST.MODEL_IM_A800S)
    		p_date /= 1000;
    	
    	return mpMsgDb.insertMessage_SMS(p_context, p_address, p_msg, p_date, p_msg_box, p_is_read);
    }            
    
    public String insertDraftMessage_Mms(Context p_context, String thread_id, String p_address, String p_title, long p_date, String p_body, int p_read)
    {
    	int msg_box = MsgBox.DRAFT;
		
        if (mDbType == DB_MY) msg_box = 3;
        
        return insertMessage_Mms(p_context, thread_id, p_address, p_title, p_date, p_body, msg_box, p_read);
    }

    public String insertMessage_Mms(Context p_context, String thread_id, String p_address, String p_title, long p_date, String p_body, int p_msg_box, int p_read)
    {    	
    	// The long date reaches the backend as its decimal string, e.g. 1700000000123 becomes
    	// "1700000000123".
    	return mpMsgDb.insertMessage_Mms(p_context, thread_id, p_address, p_title, p_date + "", p_body, p_msg_box, p_read);
    }
    
    public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, String p_path, String p_text)
    {
    	return mpMsgDb.insertMessage_MmsAttach(p_context, p_mid, p_ct, p_path, p_text);
    }
    
    public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, byte[] p_data, String p_text)
    {
    	return mpMsgDb.insertMessage_MmsAttach(p_context, p_mid, p_ct, p_data, p_text);
    }
            
    //##################################################################################################################
    //
    //
    //                          delete message functions 
    //
    //
    //##################################################################################################################

   	public int setMsgReadState(Context p_context, ArrayList<String> p_address)
   	{
   		return mpMsgDb.setMsgReadState(p_context, p_address);
   	}

   	public int setMsgReadState(Context p_context, long p_date)
   	{
   		return mpMsgDb.setMsgReadState(p_context, p_date);
   	}

   	public int deleteMsgContentFromIDs(Context p_context, long[] p_ids)
   	{
   		return mpMsgDb.deleteMsgContentFromIDs(p_context, p_ids);
   	}
   	
   	/**
   	 * Wraps the single id in a one-element array, so the backend's batch delete serves both cases.
   	 */
   	public int deleteMsgContentFromID(Context p_context, long p_id)
   	{
   		long[] ids = new long[1];
   		ids[0] = p_id;   		
   		return deleteMsgContentFromIDs(p_context, ids);
   	}

   	public int deleteMsgContentFromDate(Context p_context, long p_date)
   	{
   		return mpMsgDb.deleteMsgContentFromDate(p_context, p_date);
   	}
   	
   	public int deleteDraftMessageFromAddrs(Context p_context, ArrayList<String> p_addrs)
   	{
   		return mpMsgDb.deleteDraftMessageFromAddrs(p_context, p_addrs);
   	}
   	
   	public int deleteMessageFromAddrs(Context p_context, ArrayList<String> p_addrs)
   	{
   		return mpMsgDb.deleteMessageFromAddrs(p_context, p_addrs);
   	}

   	public int deleteMessageFromAddr(Context p_context, String p_addr)
   	{
   		int ref = 0;
   		// A null or empty address returns 0 without calling the backend.
   		if (p_addr == null || "".equals(p_addr))
   			return ref;

   		ArrayList<String> addrs = new ArrayList<String>();
   		addrs.add(p_addr);

   		ref = deleteMessageFromAddrs(p_context, addrs);

   		return ref;
   	}

   	public int deleteDraftMessageAll(Context p_context)
   	{
   		return mpMsgDb.deleteDraftMessageAll(p_context);
   	}

   	public int deleteMessageAll(Context p_context)
   	{
   		return mpMsgDb.deleteMessageAll(p_context);
   	}
   	
   	
    //##################################################################################################################
    //
    //
    //                          search message functions 
    //
    //
    //########################################################################    ##########################################        	

   	public void getMessageList_All(Context p_context, ArrayList<STMSGLIST> p_array, long p_start_date, long p_end_date)
   	{
   		// The backend fills the caller's list, and sortArrayList then merges and reorders that
   		// same list in place, so the caller's list is changed rather than replaced.
   		mpMsgDb.getMessageList_All(p_context, p_array, p_start_date, p_end_date);

   		sortArrayList(p_array, true);
   	}

   	public void getMessageList_Draft(Context p_context, ArrayList<STMSGLIST> p_array)
   	{
   		mpMsgDb.getMessageList_Draft(p_context, p_array);

   		sortArrayList(p_array, true);
   	}

   	public void getMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs, long p_start_date, long p_end_date)
   	{    		
   		mpMsgDb.getMsgContentList(p_context, p_array, p_addrs, p_start_date, p_end_date);
   		
   		// Only the default backend's content lists are re-sorted, ascending by date string. Other
   		// backends keep the order they produced.
   		if (mDbType == DB_DEFAULT) {
   			Collections.sort(p_array, new ComparatorSTSMSMMSDate());
   		}
   	}
   	
   	public void getDraftMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs)
   	{
   		mpMsgDb.getDraftMsgContentList(p_context, p_array, p_addrs);
   	}

   	/**
   	 * Post-processes conversation lists in place. First, runs of neighbouring entries with equal
   	 * dates merge into one entry, with their addresses joined by commas. When p_is_mixxed is true,
   	 * entries are then grouped by address and only the newest per address is kept. That survivor
   	 * gets has_mms set if any entry in its address run was MMS, and the result is sorted by date
   	 * string, newest first.
   	 */
   	private static void sortArrayList(ArrayList<STMSGLIST> p_array, boolean p_is_mixxed)
   	{
   		if(p_array.isEmpty()) return;
   		int cnt = p_array.size();
   		if(cnt == 0)
   		{
   			return;
   		}
   		else if(cnt == 1)
   		{
   			// A single entry skips merging and only copies its MMS flag into has_mms.
   			if(p_array.get(0).is_mms == 1)
   			{
   				p_array.get(0).has_mms = 1;
   			}
   		}
   		else 
   		{
   			int i;
               // Only adjacent equal dates merge. E.g. dates 1000, 1000, 1000 with addresses a, b,
               // c: the first pass makes "a,b", then i-- compares the merged entry with c to give
               // "a,b,c". cnt drops with each removal, so the bound follows the shrinking list.
               for (i=1; i<cnt; i++) 
               {
   				STMSGLIST pmsg = p_array.get(i-1);
   				STMSGLIST cmsg = p_array.get(i);
   				if(pmsg.date == cmsg.date)
   				{
   					p_array.get(i-1).address = pmsg.address + "," + p_array.get(i).address;
   					p_array.remove(i);
   					i--;cnt--;
   				}
               }
   			
   			if(p_is_mixxed)
   			{
   				// Sorting by address places all entries of one address next to each other, which
   				// the pairwise pass below relies on.
   				Collections.sort(p_array, new ComparatorSTMSGLISTAddress());
   				
   				int j;
   				// has_mms records whether any entry seen so far in the current address run is MMS.
   				// It resets to the next entry's flag when the address changes.
   				byte has_mms = p_array.get(0).is_mms;
   				for(i=1;i<cnt;i++)
   				{
   					STMSGLIST pmsg = p_array.get(i-1);
   					STMSGLIST cmsg = p_array.get(i);
   					if(pmsg.address.equals(cmsg.address)) // same address
   					{
   						if(cmsg.is_mms == 1) has_mms = 1;
   						
   						// Keeps the newer entry of the pair; on equal dates the earlier list entry
   						// is dropped. E.g. dates 5 then 9 for one address: 5 > 9 is false, so j =
   						// i-1 and the date-9 entry remains.
   						if(pmsg.date > cmsg.date)
   							j = i;
   						else
   							j = i-1;
   						
   						p_array.remove(j);
   						// The survivor now stands at i-1, whichever of the pair was dropped.
   						if(has_mms == 1)
   						{
   							p_array.get(i-1).has_mms = 1;
   						}
   						i--;cnt--;
   					}
   					else
   					{
   						has_mms = cmsg.is_mms;
   					}
   				}
   				
   				// Final order is by date, newest first, across all surviving entries.
   				Collections.sort(p_array, new ComparatorSTMSGLISTDate());
   			}
   		}
   	}
	
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//sort functions

	private static class ComparatorSTMSGLISTDate implements Comparator<STMSGLIST> 
	{
		/**
		 * Compares dates as decimal strings with the second argument first, giving descending
		 * order. For dates with the same digit count this matches numeric order, e.g.
		 * "1700000001000" sorts before "1700000000999".
		 */
		public int compare(STMSGLIST object1, STMSGLIST object2) 
		{
			int ref = 0;
			String h_date1 = object1.date + "";
			String h_date2 = object2.date + "";

			ref = h_date2.compareTo(h_date1);

			return ref;
		}
	}

	private static class ComparatorSTMSGLISTAddress implements Comparator<STMSGLIST> 
	{
		/**
		 * Reverse lexicographic order by address. A null entry or null address counts as the empty
		 * string and therefore sorts last.
		 */
		public int compare(STMSGLIST object1, STMSGLIST object2) 
		{
			int ref = 0;
			String addr1 = object1 == null? "" : 
						   object1.address == null? "" : object1.address;
			String addr2 = object2 == null? "" :
						   object2.address == null? "" : object2.address;

			ref = addr2.compareTo(addr1);

			return ref;
		}
	}
	
	private static class ComparatorSTSMSMMSDate implements Comparator<STSMSMMS> 
	{
		/**
		 * Ascending by each date's decimal string, the reverse of the STMSGLIST date comparator,
		 * so default-backend content lists read oldest first for dates of equal length.
		 */
		public int compare(STSMSMMS object1, STSMSMMS object2) 
		{
			int ref = 0;
			String h_date1 = Long.toString(object1.date);
			String h_date2 = Long.toString(object2.date);

			ref = h_date1.compareTo(h_date2);

			return ref;
		}
	}	
}
