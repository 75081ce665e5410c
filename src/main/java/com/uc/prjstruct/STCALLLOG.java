/*
 * Plain record for one call log entry, which can also stand for a separator, with grouping and
 * check fields.
 */
package com.uc.prjstruct;

public class STCALLLOG {
	public int _id 					= 0;
	public boolean is_sep 			= false;
	public String str_sep 			= "";
	
	public String  name 			= "";
	public String  number 			= "";
    public byte type      			= 0;
    public long date      			= 0;
    public byte depth 				= 0;
    public int child 				= 0;
    
    public byte is_check 			= 0;
    public byte is_open 			= 0;
}
