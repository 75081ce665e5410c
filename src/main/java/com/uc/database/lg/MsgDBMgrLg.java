/*
 * Implements the MessageDatabase interface with bodies that do no work: lookups and inserts return
 * null, counts return zero, the spam check returns false, and list-filling methods leave the
 * caller's list untouched. No state is kept, so calls can come in any order and each gives the
 * same result whatever its arguments.
 */
package com.uc.database.lg;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.uc.database.MessageDatabase;
import com.uc.prjstruct.STMSGLIST;
import com.uc.prjstruct.STSMSMMS;
import com.uc.prjstruct.STSPAMLIST;

import java.util.ArrayList;

public class MsgDBMgrLg implements MessageDatabase
{
	/**
	 * Both MMS reads return null for any message ID, so callers need a null path before decoding
	 * or using the data.
	 */
	@Override
	public Bitmap getMmsImage(Context p_context, String p_mid)
	{
		return null;
	}

	@Override
	public byte[] getMmsData(Context p_context, String p_mid)
	{
		return null;
	}

	/**
	 * No address is ever reported as spam, so spam filtering lets every message through.
	 */
	@Override
	public boolean isAddressInSpamDB(Context p_context, String p_address)
	{
		return false;
	}

	@Override
	public int deleteSpamDBAll(Context p_context)
	{
		return 0;
	}

	@Override
	public int deleteAddressInSpamDB(Context p_context, String p_address)
	{
		return 0;
	}

	/**
	 * The returned row ID is always 0L, whatever address, date or description is given.
	 */
	@Override
	public long addAddress2SpamDB(Context p_context, String p_address, long p_date, String p_descript)
	{
		return 0L;
	}

	/**
	 * The list is neither cleared nor filled; entries already in it stay there.
	 */
	@Override
	public void getSpamList(Context p_context, ArrayList<STSPAMLIST> p_array)
	{
		
	}

	/**
	 * Every insert returns null in place of a Uri or ID, so callers cannot refer to the new
	 * message afterwards.
	 */
	@Override
	public Uri insertMessage_SMS(Context p_context, String p_address, String p_msg, long p_date, int p_msg_box, int p_is_read)
	{
		return null;
	}
	
	@Override
	public String insertMessage_Mms(Context p_context, String thread_id, String p_address, String p_title, String p_date, String p_body, int p_msg_box, int p_read)
	{
		return null;
	}

	@Override
	public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, String p_path, String p_text)
	{
		return null;
	}

	@Override
	public Uri insertMessage_MmsAttach(Context p_context, String p_mid, String p_ct, byte[] p_data, String p_text)
	{
		return null;
	}
	
	/**
	 * Both read-state updates and all the delete methods report 0 affected rows.
	 */
	@Override
	public int setMsgReadState(Context p_context, ArrayList<String> p_address)
	{
		return 0;
	}

	@Override
	public int setMsgReadState(Context p_context, long p_date)
	{
		return 0;
	}

	@Override
	public int deleteMsgContentFromIDs(Context p_context, long[] p_ids)
	{
		return 0;
	}

	@Override
	public int deleteMsgContentFromDate(Context p_context, long p_date)
	{
		return 0;
	}

	@Override
	public int deleteDraftMessageFromAddrs(Context p_context, ArrayList<String> p_addrs)
	{
		return 0;
	}

	@Override
	public int deleteMessageFromAddrs(Context p_context, ArrayList<String> p_addrs)
	{
		return 0;
	}

	@Override
	public int deleteDraftMessageAll(Context p_context)
	{
		return 0;
	}

	@Override
	public int deleteMessageAll(Context p_context)
	{
		return 0;
	}

	/**
	 * Time span and address arguments are ignored; the list comes back exactly as it was passed
	 * in.
	 */
	@Override
	public void getMessageList_All(Context p_context, ArrayList<STMSGLIST> p_array, long p_spanLimitTime, long p_spanCurrentTime)
	{
	}

	@Override
	public void getMessageList_Draft(Context p_context, ArrayList<STMSGLIST> p_array)
	{
	}

	@Override
	public void getMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs, long p_spanLimitTime, long p_spanCurrentTime)
	{
	}

	@Override
	public void getDraftMsgContentList(Context p_context, ArrayList<STSMSMMS> p_array, String[] p_addrs)
	{
	}
}
