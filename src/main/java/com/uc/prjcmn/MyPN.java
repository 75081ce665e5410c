/*
 * Holds two shared static strings, gallery and camera, both starting empty.
 */
package com.uc.prjcmn;


public class MyPN {
	public static String gallery = "";
	public static String camera = "";
	
	
}
