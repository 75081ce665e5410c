/*
 * Keeps static device, path and date state shared across the program, with helpers to clear a
 * layout reference, build today's date string and test whether a named activity is on top of a
 * running task. getTodayString also refreshes the shared year, month and day fields as a side
 * effect. Nothing here sets the screen or device fields, so they keep their start values until
 * other code assigns them.
 */
package com.uc.prjcmn;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;

import com.uc.lib.LayoutLib;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class PRJFUNC {

	/**
	 * Screen width, height and density all start at 0.
	 */
	public static int W_LCD = 0;
	public static int H_LCD = 0;
	public static int DPI = 0;
	
	public static byte PHONE_MODEL 			= 0;
	public static String DEVICE_OS_VER 		= "";
	public static String DEVICE_MODEL 		= "";
	public static String DEVICE_SERIAL 		= "";
	public static boolean DEFAULT_SCREEN 	= true;
	public static boolean m_bUseSD			= true;
	
	
	public static String DEVICE_TOKEN 	= "";
	public static String APP_PATH 		= "";
	
	/**
	 * These hold a preset date until getTodayString overwrites them with the current one.
	 */
	public static int m_nYear 			= 2013;
	public static int m_nMonth 			= 4;
	public static int m_nDay 			= 14;
	
	public static LayoutLib mGrp 		= null;
	
	/**
	 * Drops the static reference so the layout object is no longer held here.
	 */
	public static void releaseValues () {
		if (mGrp != null) mGrp = null;
	}

	/**
	 * Calendar.MONTH is zero-based, hence the +1. For example, 14 April 2013 is stored as 2013, 4
	 * and 14 and formatted as "20130414", with month and day padded to two digits.
	 */
	public static String getTodayString () {
		GregorianCalendar today = new GregorianCalendar();
		
		m_nYear = today.get(Calendar.YEAR);
		m_nMonth = today.get(Calendar.MONTH) + 1;
		m_nDay = today.get(Calendar.DAY_OF_MONTH);
		
		
		return String.format("%d%02d%02d",m_nYear, m_nMonth, m_nDay);
	}
	
	/**
	 * Looks at up to 20 running tasks and returns true once any task's top activity class name
	 * contains the given string. A null context returns false without a lookup.
	 */
	public static boolean isTopActivity (Context context, String strClassName) {
		boolean bRet = false;
		
		if(context != null) {
			ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			List< RunningTaskInfo > taskInfo = activityManager.getRunningTasks(20);
			Iterator<RunningTaskInfo> iterator = taskInfo.iterator();
			RunningTaskInfo runningTaskInfo = null;
			while (iterator.hasNext()) { 
				runningTaskInfo = iterator.next();
				// This is a substring test, so a shorter name also matches any longer class name
				// that contains it.
				if (runningTaskInfo.topActivity.getClassName().contains(strClassName)) { 
				    bRet = true;
				    break;
				} 
			}
		}
		
		return bRet;
	}
}
