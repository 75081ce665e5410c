/*
 * Entry for address selection, either a group with a name or a single named address.
 */
package com.uc.prjstruct;

public class STSELECTADDR {
	public byte is_group 			= 0;
	public String grp_name 			= "";
	
	public String name 				= "";
	public String address 			= "";
}
