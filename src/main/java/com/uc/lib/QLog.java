package com.uc.lib;

import android.util.Log;

/**
 * @file QLog.java
 */

public class QLog {
	/**
	 * Callers ask isDebugging() before building a debug line.
	 */
	private static boolean D = true;
	
	public static boolean isDebugging(){
		return D;
	}
	
	public static void d(String szTag, String szLog){
		Log.d(szTag, szLog);
	}
	
	public static void i(String szTag, String szLog){
		Log.i(szTag, szLog);
	}
	
	public static void e(String szTag, String szLog, Throwable tr){
		Log.e(szTag, szLog, tr);
	}
}
