/*
 * Plain record for one SMS or MMS message, with lists of MMS part ids and types.
 */
package com.uc.prjstruct;

import java.util.ArrayList;

public class STSMSMMS {
	public int _id 					= 0;
	public byte is_mms 				= 0;
	public String address 			= "";
	public String body 				= "";
	public int msg_box 				= 0;
	public byte read 				= 0;
    public long date 				= 0;
    /**
     * Both part lists stay null until assigned.
     */
    public ArrayList<String> part_id = null;
    public ArrayList<String> part_type = null;
    public byte is_default 			= 1;
    
}
