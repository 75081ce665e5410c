/*
 * Keeps static scale factors, a default font size, an input padding and logo dimensions;
 * rebuildPosition accepts a model code and changes nothing.
 */
package com.uc.prjcmn;

public class RS {
	
	public static float X_Z 	= 1.0f;
	public static float Y_Z 	= 1.0f;
	
	public static float DEFAULT_FONTSIZE = 14;
	public static int XPAD_INPUT_FIELD 	= 15;
	
	public static int WIMG_account_login_logo = 278;
	public static int HIMG_account_login_logo = 85;

	public static void rebuildPosition (int nPhoneModel) {
	}
}
