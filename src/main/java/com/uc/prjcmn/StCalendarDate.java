/*
 * Holds one calendar date entry: a text label, weekday, click flag, top flag and the year, month
 * and day.
 */
package com.uc.prjcmn;

public class StCalendarDate {
	public boolean isTop 			= false;
	public String text 				= "0";
	public int week_day 			= 0;
	public boolean enableClick 		= true;
	public int m_nYear 				= 0;
	public int m_nMonth 			= 0;
	public int m_nDay 				= 0;
}
