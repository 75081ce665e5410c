/*
 * Plain record for one message thread entry with counts, last body and state flags.
 */
package com.uc.prjstruct;

public class STMSGLIST {
	public int _id 					= 0;
	public int thread_id 			= 0;
	public int unread_cnt 			= 0;
	public int count 				= 0;
	
	public String address 			= ""; 
	public String body 				= "";
	public byte is_mms 				= 0;
	public int msg_box 				= 0;
	/**
	 * Starts as read (1), unlike the other flags here, which start at 0.
	 */
	public byte is_read 			= 1;
    public long date 				= 0;
    public byte is_check 			= 0;
    public byte is_hide 			= 0;
    public byte has_mms 			= 0;
}
