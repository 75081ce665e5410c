/*
 * Plain record for one spam list entry with a check flag.
 */
package com.uc.prjstruct;

public class STSPAMLIST {
	public long _id = 0;
	public String name 	= "";
	public String address 	= "";
	public byte is_check 	= 0;
}
