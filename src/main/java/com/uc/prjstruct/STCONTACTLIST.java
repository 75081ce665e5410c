/*
 * Plain record for a contact or group entry, with SIM, starred, check and open flags.
 */
package com.uc.prjstruct;

public class STCONTACTLIST {
	public int _id 			= 0;
	public String name 		= "";
	public String address 	= "";
	public byte is_sim 		= 0;
	public byte starred    	= 0;
	
	public byte is_check 	= 0;
	public byte is_group 	= 0;
	public byte is_open 	= 0;
	public int cnt_child = 0;
}
