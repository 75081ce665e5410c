/*
 * Minimal contact record holding a name, an address and a starred flag.
 */
package com.uc.prjstruct;

public class STCONTACTSIMPLE {
	public String name 			= "";
	public String address 		= "";
	public byte is_starred 		= 0;
}
