/*
 * Defines the operations every message storage backend must supply: MMS part reads, spam address
 * list upkeep, SMS and MMS inserts, read-state updates, deletes and list queries. MessageDao holds
 * one implementation chosen by setDBType and forwards its calls here, adjusting some arguments
 * before the call and some results after it. List queries fill an ArrayList the caller supplies
 * rather than returning a new one. Box numbers passed in follow the MsgBox codes set for the
 * active backend.
 */
package com.uc.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.util.ArrayList;

public interface MessageDatabase
{	
	////////////////////////////////////////////////////////////////////////////////////////////
	//default MMS manager functions
	
	public Bitmap getMmsImage(Context p_context, String p_mid);
	
	public byte[] getMmsData(Context p_context, String p_mid);
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//spam message manager functions
	
	public boolean isAddressInSpamDB(Context p_context, String p_address);

	public int deleteSpamDBAll(Context p_context);

	public int deleteAddressInSpamDB(Context p_context, String p_address);

	public long addAddress2SpamDB(Context p_context, String p_address, long p_date, String p_descript);

	public void getSpamList(Context p_context, ArrayList<STSPAMLIST> p_array);
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//default message manager functions

	public Uri insertMessage_SMS(Context p_context, String p_address, String p_msg, long p_date, int p_msg_box, int p_is_read);

	/**
	 * p_date arrives as a decimal string because MessageDao converts the long date before calling.
	 * The String result is passed straight back to MessageDao's caller.
	 */
	public String insertMessage_Mms(Context p_context, String thread_id, String p_address, String p_title, String p_date, String p_body, int p_msg_box, int p_read);

	public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, byte[] p_data, String p_text);
	
	public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, String p_path, String p_text);
	
   	////////////////////////////////////////////////////////////////////////////////////////////
   	//search message functions

   	public int setMsgReadState(Context p_context, ArrayList<String> p_address);

   	public int setMsgReadState(Context p_context, long p_date);
   	
   	public int deleteMsgContentFromIDs(Context p_context, long[] p_ids);

   	public int deleteMsgContentFromDate(Context p_context, long p_date);
   	
   	public int deleteDraftMessageFromAddrs(Context p_context, ArrayList<String> p_addrs);
   	
   	public int deleteMessageFromAddrs(Context p_context, ArrayList<String> p_addrs);

   	public int deleteDraftMessageAll(Context p_context);

   	public int deleteMessageAll(Context p_context);
   	
   	/**
   	 * Implementations need only fill p_array. MessageDao merges equal-date entries, keeps one
   	 * entry per address and sorts by date afterwards.
   	 */
   	public void getMessageList_All(Context p_context, ArrayList<STMSGLIST> p_array, long p_start_date, long p_end_date);

   	public void getMessageList_Draft(Context p_context, ArrayList<STMSGLIST> p_array);

   	public void getMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs, long p_start_date, long p_end_date);
   	
   	public void getDraftMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs);
}
