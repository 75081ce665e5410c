/*
 * Holds one mutable date and time in public fields and converts it to and from epoch milliseconds,
 * the current clock and several text layouts. Month is kept 1-based (1 = January); every value
 * read from a Calendar gets 1 added and every value passed to one gets 1 taken away. Parsing
 * starts at parseDateString: setParseDateString stores the text and calls reset, a format-specific
 * parser fills the fields through the shared parse_date and parse_time helpers, and then
 * parse_datestring_check runs checkValidData. Any failure there resets every field.
 * getDateTimeString writes the fields back out, and the week helpers temporarily overwrite the
 * date fields and then restore them.
 */
package com.uc.lib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class MyDateTime
{
	//==================================================================================
	// CLASS VARIABLE DECLARATIONS
	//==================================================================================
	public static final int DATE_PAST 		= -1;
	/**
	 * These are the same -1, 1 and 0 that isLaterDay and isDayFuture return, although those
	 * methods return bare literals.
	 */
	public static final int DATE_FUTURE 	= 1;
	public static final int DATE_PRESENT 	= 0;
		
	/**
	 * Picks the week start in moveFirstDayOfWeek: WEEK_2 starts weeks on Monday, and any other
	 * value starts them on Sunday.
	 */
	public static final byte WEEK_1         			= 0;
	public static final byte WEEK_2             		= 1;
			
	/**
	 * getType reports one of these after a successful parse, and parseDateString(String, byte) and
	 * getDateTimeString take them as input. TYPE_NONE and TYPE_DEFAULT2 have no parser, so passing
	 * either one to the explicit parse always fails.
	 */
	public static final byte TYPE_NONE             		= 0;
	public static final byte TYPE_ZONE_GMT             	= 1;
	public static final byte TYPE_ZONE_NORMAL           = 2;
	public static final byte TYPE_FB_1         			= 3;
	public static final byte TYPE_DATETIME_LONG         = 5;
	public static final byte TYPE_DATETIME_LONG2        = 6;
	public static final byte TYPE_DEFAULT               = 7;
	public static final byte TYPE_DATE_DEFAULT          = 8;
	public static final byte TYPE_DATE_FORMAT2          = 9;
	public static final byte TYPE_DEFAULT2              = 10;

	public int mYear;
	public int mMonth;
	public int mDay;
	
	public int mHour;
	public int mMinute;
	public int mSecond;
	public int mMillisecond;
	
	/**
	 * Set only by setTimeMillisecond, setCurrentTime, getCurrentDateTime and the GMT and offset
	 * parsers; getTimeZoneDiff() reads it, while getTimeInMillis ignores it.
	 */
	public TimeZone mZone                  = null;
	public int mGmtValue                = 0;
	
	
	/**
	 * The parsers may rewrite this text: parse_ZONE_GMT upper-cases it and parse_FB_1 joins its
	 * first two space-separated parts with a plus.
	 */
	private String m_in                 	= "";		
	private boolean m_bParseSuccess         = false;
	
	//sep characters (when type is TYPE_DEFAULT)
	private String SEP_DATE              	= "-";
	private String SEP_TIME             	= ":";
	
	/**
	 * Records which parser succeeded; reset sets it back to TYPE_NONE.
	 */
	private byte m_tyDateString         	= 0;
	
	
	/**
	 * The index plus one gives the month number, so "Mar" at index 2 becomes month 3.
	 */
	private final String MONTHS[] = {
			"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
		};
	/**
	 * Only checks that the weekday token is a known name; the weekday is never compared with the
	 * parsed date.
	 */
	private final String WEEKS[] = {
			"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"
	};
	//==================================================================================
	// CONSTRUCTOR
	//==================================================================================
	public MyDateTime()
	{	
	}
	
	public MyDateTime(int year, int month, int day)
	{	
		this.mYear = year;
		this.mMonth = month;
		this.mDay = day;
	}
		
	//==================================================================================
	// PUBLIC METHOD
	//==================================================================================
	public void destory()
	{
		mZone = null;
	}
	/**
	 * Also restores the separators to "-" and ":". setParseDateString calls this, so separators
	 * set with setSepDateString before parseDateString are back to the defaults when parsing runs
	 * and only shape later output.
	 */
	public void reset()
	{
		this.mYear = 0;
		this.mMonth = 0;
		this.mDay = 0;
		this.mHour = 0;
		this.mMinute = 0;
		this.mSecond = 0;
		this.mMillisecond = 0;
		this.mZone = null;
		this.mGmtValue = 0;
		
		m_tyDateString = 0;
		m_bParseSuccess = false;
		SEP_DATE = "-";
		SEP_TIME = ":";
	}
	
	public void resetDate()
	{
		this.mYear = 0;
		this.mMonth = 0;
		this.mDay = 0;
	}
	
	public void resetTime()
	{
		this.mHour = 0;
		this.mMinute = 0;
		this.mSecond = 0;
		this.mMillisecond = 0;
	}
	
	public boolean isNumber(String str)
	{
		// Only digits pass, so signed text such as "-5" or "+09" is rejected, and the empty string
		// returns false. For null, equals returns false and the length call then throws.
		if("".equals(str)) return false;
		
		for(int i = 0; i < str.length();i++){
			if(!Character.isDigit(str.charAt(i)))
				return false;
		}
		
		return true;
	}	
	
	public static int getCurrentTimeZoneRawOffset()
	{
		GregorianCalendar now_local = new GregorianCalendar();
		TimeZone time_zone = now_local.getTimeZone();
		
		// Raw offset in milliseconds, without any daylight-saving shift.
		return time_zone.getRawOffset();
	}
	
	public static long getCurrentInMillisecond()
	{
		GregorianCalendar gc = new GregorianCalendar();
		return gc.getTimeInMillis();
	}
	
	public static long getTodayInMillisecond()
	{
		GregorianCalendar gc = new GregorianCalendar();
		
		int year = gc.get(GregorianCalendar.YEAR);
		int month = gc.get(GregorianCalendar.MONTH);
		int date = gc.get(GregorianCalendar.DATE);
		
		// Rebuilding the calendar from year, month and day alone zeroes the time fields, so the
		// result is local midnight today.
		gc = new GregorianCalendar(year, month, date);
		
		return gc.getTimeInMillis();
	}
	
	// return day count for month
	public static int getMonthDayCount(int year, int month)
	{
		// A month outside 1 to 12 falls through the switch and returns 0. checkValidData then
		// accepts month 0 only with day 0.
		int day_count = 0;
		
		switch(month)
		{
		case 1:		// 31days
		case 3:		// 31days		
		case 5:		// 31days		
		case 7:		// 31days		
		case 8:		// 31days		
		case 10:	// 31days
		case 12:	// 31days
			day_count = 31;
			break;
			
		case 4:	// 30days		
		case 6:	// 30days		
		case 9:	// 30days		
		case 11:	// 30days		
			day_count = 30;
			break;
			
		case 2:	// 28 or 29 days-- Feb 29 in years divisible by 4, except centuries not divisible by 400
			// Worked cases: 1900 is divisible by 4 and 100 but not 400, giving 28; 2000 is
			// divisible by 400, giving 29; 2012 gives 29.
			if(((year % 4) == 0 && (year % 100) != 0) || (year % 400) == 0)
				day_count = 29;
			else
				day_count = 28;
			break;
		}
		
		return day_count;
	}
	
	public int getDayFromDate(int y, int m, int d)
	{
		// The instance starts at the current instant and is lenient, so only the date changes and
		// day 32 rolls into the next month.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, m-1);
		c.set(Calendar.DATE, d);
		
		int nRet = c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so the result runs 0 (Sunday) to 6
		// (Saturday).
		nRet -= 1;  
		
		return nRet;
	}
	
	
	public int isLaterDay(int yy1, int mm1, int dd1, int yy2, int mm2, int dd2)
	{
		// Compares the first date with the second and returns 1 if it is later, -1 if earlier and
		// 0 if equal. A month or day of 0 on either side counts as equal at that level, so (2020,
		// 0, 5) against (2020, 3, 1) returns 0.
		int r = 0;
		if ( yy1 > yy2 )
		{					// If year greater then is future, less then is past 
			r = 1;
		}
		else if ( yy1 == yy2 )
		{
			if ( mm1 == 0 || mm2 == 0 )
			{
				r = 0;
			}
			else if ( mm1 > mm2 )
			{
				r = 1;
			}
			else if ( mm1 == mm2 )
			{
				if ( dd1 == 0 || dd2 == 0 )
				{
					r = 0;
				}
				else if ( dd1 > dd2 )
				{
					r = 1;
				}
				else if ( dd1 == dd2 )
				{
					r = 0;
				}
				else
				{  
					r = -1;
				}
			}
			else
			{  
				r = -1;
			}
		}
		else
		{  
			r = -1;
		}
		
		if ( r < 0 )	r = -1;
		else if ( r > 0)	r = 1;
		else	r = 0;
		return r;
	}
	
	public int isDayFuture(int yy, int mm, int dd)
	{
		GregorianCalendar now = new GregorianCalendar();

		int yy2 = now.get(Calendar.YEAR);
		// Today's date in the default time zone, with the month made 1-based to match isLaterDay.
		int mm2 = now.get(Calendar.MONTH) + 1;
		int dd2 = now.get(Calendar.DAY_OF_MONTH);

		return isLaterDay(yy,mm,dd,yy2,mm2,dd2);
	}
	
	public boolean isDayThisWeek(int nType)
	{
		boolean bResult = false;
	
		// The stored date is saved and moved to its week start before getCurrentDate overwrites
		// the same fields with today. Only date fields change, so the time fields are untouched.
		int tmp_y = this.mYear;
		int tmp_m = this.mMonth;
		int tmp_d = this.mDay;
	
		moveFirstDayOfWeek(nType);
		
		int yy1 = this.mYear;
		int mm1 = this.mMonth;
		int dd1 = this.mDay;
		
		getCurrentDate();
		moveFirstDayOfWeek(nType);
		
		int yy2 = this.mYear;
		int mm2 = this.mMonth;
		int dd2 = this.mDay;

		if ( yy1 == yy2 && mm1 == mm2 && dd1 == dd2 ) {
			bResult = true;
		}
		
		// Restores the caller's date whatever the result, so the object keeps its value after the
		// check.
		this.mYear = tmp_y;
		this.mMonth = tmp_m;
		this.mDay = tmp_d;
		
		return bResult;
	}
	
	
	public Date millisToDate(long currentTime)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentTime);
		return calendar.getTime();
	}
	
	public TimeZone getCurrentTimeZone()
	{
		GregorianCalendar now_local = new GregorianCalendar();
		return now_local.getTimeZone(); 
	}
	
	public int getCurrentTimeZoneOffset()
	{
		GregorianCalendar now_local = new GregorianCalendar();
		
		return now_local.getTimeZone().getRawOffset();
	}
	
	
	// returns the raw offset in hours, or 100 when no zone is given
	public int getTimeZoneDiff(TimeZone pZone)
	{
		if(pZone == null)
		{
			return 100;
		}
		int n1 = pZone.getRawOffset();
		// Integer division truncates toward zero: +5:30 (19800000 ms) gives 5, and -3:30 gives -3.
		return (n1/1000/60/60);
	}
	
	public void setDate(int year, int month, int day)
	{
		mYear = year;
		mMonth = month;
		mDay = day;
	}
	
	public void setTime(int hour, int minute, int second, int milliseconds)
	{
		mHour = hour;
		mMinute = minute;
		mSecond = second;
		mMillisecond = milliseconds;
	}

	
	public void setTimeMillisecond(long mili)
	{
		// Clears everything first, including the parse state and separators; the fields then come
		// from the default time zone.
		reset();
		
		Date date=new Date(mili); 
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date); 


		mYear = gc.get(GregorianCalendar.YEAR);
		mMonth = gc.get(GregorianCalendar.MONTH) + 1;
		mDay = gc.get(GregorianCalendar.DATE);
		mHour = gc.get(GregorianCalendar.HOUR_OF_DAY);
		mMinute = gc.get(GregorianCalendar.MINUTE);
		mSecond = gc.get(GregorianCalendar.SECOND);
		mMillisecond = gc.get(GregorianCalendar.MILLISECOND);
		mZone = gc.getTimeZone();
	}
	
	public void setSepDateString(String sep)
	{
		SEP_DATE = sep;
	}
	
	public void setSepTimeString(String sep)
	{
		SEP_TIME = sep;
	}	
	
	public void setParseDateString(String p_in)
	{
		m_in = p_in;
		
		// A null input becomes empty, which matches none of the lengths in parse_datestring, so
		// that parse fails.
		if (m_in == null)
			m_in = "";
		
		reset();
	}
	
	public boolean parseDateString(String p_in)
	{
		setParseDateString(p_in);	
		return parse_datestring();
	}

	public boolean parseDateString(String p_in, byte type)
	{
		setParseDateString(p_in);
		return parse_datestring(type);
	}
	
	public byte getType()
	{
		return m_tyDateString;
	}
	
	
	public int getTimeZoneDiff()
	{
		return getTimeZoneDiff(mZone);
	}
	
	public boolean isParseSuccess()
	{
		return m_bParseSuccess;
	}
	
	public String getDateTimeString(byte type)
	{
		String formated = "";
		String format;
		
		// TYPE_DATETIME_LONG gives "20120321140509" for 2012-03-21 14:05:09, with the year not
		// zero-padded. TYPE_DEFAULT2 gives "Mar 21 2012 02:05 PM" in US English. Any other type
		// gives "2012-03-21 14:05:09" with the current separators. Milliseconds and mZone are
		// never printed.
		switch(type)
		{
			case TYPE_DATETIME_LONG:
				format = "%d%02d%02d%02d%02d%02d";
				formated = String.format(format, mYear, mMonth, mDay, mHour, mMinute, mSecond);  	
				break;
				
			case TYPE_DEFAULT2: // en US format
				try
				{
					// Goes through getTimeInMillis, so the default time zone is used; if any
					// exception is thrown, the result stays empty.
					long uTC = this.getTimeInMillis();
					Date date= new Date(uTC);

					SimpleDateFormat sdf;
					sdf = new SimpleDateFormat("MMM d yyyy hh:mm aaa", Locale.US);
					formated = sdf.format(date);
				}
				catch (Exception _e)
				{
					
				}
				break;
						
			default:
				format = "%d" + SEP_DATE + "%02d" + SEP_DATE + "%02d";
				format += " ";	//separater  
				format += "%02d" + SEP_TIME + "%02d" + SEP_TIME + "%02d";
				formated = String.format(format, mYear, mMonth, mDay, mHour, mMinute, mSecond);  	
				break;
		}
		
		
		
		return formated;
	}
	
	
	
	public void setCurrentTime()
	{
		GregorianCalendar gc = new GregorianCalendar();
		mYear = gc.get(GregorianCalendar.YEAR);
		mMonth = gc.get(GregorianCalendar.MONTH) + 1;
		mDay = gc.get(GregorianCalendar.DATE);
		mHour = gc.get(GregorianCalendar.HOUR_OF_DAY);
		mMinute = gc.get(GregorianCalendar.MINUTE);
		mSecond = gc.get(GregorianCalendar.SECOND);
		mMillisecond = gc.get(GregorianCalendar.MILLISECOND);
		mZone = gc.getTimeZone();
	}
	
	
	// 1970부터 지난 밀리초 값을 리턴한다.
	public long getTimeInMillis()
	{
		// Built in the default time zone with mZone and mMillisecond ignored; the lenient calendar
		// rolls out-of-range fields over, so month 13 becomes January of the next year. The result
		// is -1 only if the calendar throws.
		GregorianCalendar cal = new GregorianCalendar(mYear, mMonth - 1, mDay, mHour, mMinute, mSecond);
		long us = -1;
		try
		{
			us = cal.getTimeInMillis();
		}
		catch (IllegalArgumentException _e)
		{
		}
		catch (Exception _e)
		{
			
		}
				
		return us;
	}
	
	private boolean parse_datestring(byte type)
	{
		boolean result = false;
		// Unlike parse_datestring(), the layout is forced here, so the input length is not checked
		// first.
		switch(type)
		{
		case TYPE_ZONE_GMT:
			result = parse_ZONE_GMT();
			break;

		case TYPE_ZONE_NORMAL:
			result = parse_ZONE_NORMAL();
			break;
	
		case TYPE_FB_1:
			result = parse_FB_1();
			break;
			
		case TYPE_DATETIME_LONG:
			result = parse_DATETIME_LONG();
			break;
					
		case TYPE_DATETIME_LONG2:
			result = parse_DATETIME_LONG2();
			break;
		
		case TYPE_DEFAULT:
			result = parse_DEFAULT();
			break;
			
		case TYPE_DATE_DEFAULT:
			result = parse_DATE_DEFAULT();
			break;

		case TYPE_DATE_FORMAT2:
			result = parse_DATE_FORMAT2();
			break;
		}

		// Both dispatchers end here, so validation and the reset on failure are the same whichever
		// way the layout was chosen.
		parse_datestring_check(result);
		return m_bParseSuccess;
	}
	
	
	// picks the parser by the length of the input
	public boolean parse_datestring()
	{
		// Length examples: 34 "Wed Mar 21 14:05:09 GMT+09:00 2012", 28 "Wed Mar 21 14:05:09 KST
		// 2012", 24 "2012-03-21T14:05:09+0900", 19 "2012-03-21 14:05:09", 14 "20120321140509", 13
		// epoch milliseconds, 10 "2012-03-21", 8 "20120321". Any other length, such as a one-digit
		// day, fails.
		boolean result = false;
		int len = m_in.length();
		if (len == 34)
		{
			result = parse_ZONE_GMT();
		}
		else if (len == 28)
		{
			result = parse_ZONE_NORMAL();
		}
		else if (len == 24)
		{
			result = parse_FB_1();
		}
		else if (len == 14)
		{
			result = parse_DATETIME_LONG();
		}
		else if (len == 13)
		{
			result = parse_DATETIME_LONG2();
		}
		else if (len == 19)
		{
			result = parse_DEFAULT();
		}
			
		else if (len == 10)
		{
			result = parse_DATE_DEFAULT();
		}
		else if (len == 8)
		{
			result = parse_DATE_FORMAT2();
		}
	
		parse_datestring_check(result);
		return m_bParseSuccess;
	}
	
	private void parse_datestring_check(boolean result)
	{
		// Range checks run only when the parser itself succeeded; a false result, from either
		// step, resets all fields, the separators and the type.
		if (result)
			result = checkValidData();
		
		m_bParseSuccess = result;
		if (!result)
			reset();
	}

	private boolean parse_ZONE_GMT()
	{
		boolean result = false;

		try
		{
			m_in = m_in.toUpperCase();
			m_in = m_in.replace("GMT ", "GMT+");
			
			// Tokens are expected as weekday, month name, day, time, zone and year; fewer than six
			// tokens fail.
			String[] d = m_in.split(" ");
			
			if (d.length < 6)
				return result;
			else
			{
				if (d.length == 7)
				{
					// zone written with a space after "GMT"
					d = m_in.split(" GMT ");
					m_in = d[0] + " GMT+" + d[1];
					d = m_in.split(" ");
				}
			}
			
			boolean valid = false;
			String str1 = "";
			
			// check weekday
			int cnt = WEEKS.length;
			// Both sides are upper-cased, so weekday and month names match without regard to case.
			d[0] = d[0].toUpperCase();
			for (int i = 0; i < cnt; i++)
			{
				str1 = WEEKS[i].toUpperCase();
				if (str1.equals(d[0]))
				{
					valid = true;
					break;
				}
			}
			if (!valid)
				return result;
			
			
			// check month
			cnt = MONTHS.length;
			d[1] = d[1].toUpperCase();
			for (int i = 0; i < cnt; i++)
			{
				str1 = MONTHS[i].toUpperCase();
				if (str1.equals(d[1]))
				{
					valid = true;
					mMonth = i + 1;
					break;
				}
			}	
			if (!valid)
				return result;

			if (!isNumber(d[2]))		return result;
			try
			{
				mDay = Integer.parseInt(d[2]);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				return result;
			}

			if (false == parse_time(d[3], ":"))										return result;
			
			
			try
			{
				// Any ID TimeZone does not recognize yields GMT instead of an error.
				mZone = TimeZone.getTimeZone(d[4]);
			}
			catch (Exception _e)
			{
				
			}
				
			if (!isNumber(d[5]))		return result;
			
			try
			{
				mYear = Integer.parseInt(d[5]);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
				return result;
			}
			
			m_tyDateString = TYPE_ZONE_GMT;
			result = true;
		}
		catch (NullPointerException _e)
		{
			_e.printStackTrace();
		}
		
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
		
		return result;
	}
	
	private boolean parse_ZONE_NORMAL()
	{
		boolean result = false;
		
		// Same token layout as the GMT form, but the zone token d[4] is skipped, so mZone stays
		// null.
		String[] d = m_in.split(" ");
		if (d.length < 6)
			return result;
		
		boolean valid = false;
		String str1 = "";
		
		// check weekday
		int cnt = WEEKS.length;
		d[0] = d[0].toLowerCase();
		for (int i = 0; i < cnt; i++)
		{
			str1 = WEEKS[i].toLowerCase();
			if (str1.equals(d[0]))
			{
				valid = true;
				break;
			}
		}
		if (!valid)
			return result;
		
		
		// check month
		cnt = MONTHS.length;
		d[1] = d[1].toLowerCase();
		for (int i = 0; i < cnt; i++)
		{
			str1 = MONTHS[i].toLowerCase();
			if (str1.equals(d[1]))
			{
				valid = true;
				mMonth = i + 1;
				break;
			}
		}	
		if (!valid)
			return result;

		if (!isNumber(d[2]))		return result;
		try
		{
			mDay = Integer.parseInt(d[2]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			return result;
		}
		
		if (false == parse_time(d[3], ":"))										return result;
		
		
		if (!isNumber(d[5]))		return result;
		try
		{
			mYear = Integer.parseInt(d[5]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			return result;
		}
		
		m_tyDateString = TYPE_ZONE_NORMAL;
		result = true;
		
		return result;
	}
	
	private boolean parse_FB_1()
	{
		boolean result = false;
		
		try 
		{
			// A space between time and offset, as in "14:05:09 0900", is turned into "+" so the
			// offset reads as positive.
			String datetime[] = m_in.split(" ");
			if (datetime.length > 1){
				m_in = datetime[0] + "+" + datetime[1];
			}
		
			datetime = m_in.split("T");
			if (datetime.length < 2) 
			{
				return result;
			}
			
			if (!parse_date(datetime[0],"-"))
				return result;
			
			// Input shorter than eight time characters throws here, and the outer catch turns that
			// into a failed parse.
			String time = datetime[1].substring(0,8);
			if (!parse_time(time, ":"))
				return result;
			
			if (datetime[1].length()>8) 
			{
				try 
				{
					// Everything after the time is split into the sign and hours plus the last two
					// minute digits: "+0900" becomes "+09" and "00", giving "GMT+09:00". A
					// one-character suffix such as "Z" throws, which is caught, so the time still
					// parses and mZone stays null.
					String z = datetime[1].substring(8,(int)(datetime[1].length()));
					String n = z.substring(0,z.length()-2);
					String f = z.substring(z.length()-2,z.length());
					mZone = TimeZone.getTimeZone("GMT" + n + ":" + f);
					
				} 
				catch (IndexOutOfBoundsException _e)
				{
					_e.printStackTrace();
				}
				catch (Exception _e)
				{
					_e.printStackTrace();
				}
			}
		}
		catch (IndexOutOfBoundsException _e)
		{
			_e.printStackTrace();
			return result;
		}
		
		m_tyDateString = TYPE_FB_1;
		result = true;
		
		return result;
	}
	
	private boolean parse_DATETIME_LONG2()
	{
		
		boolean result = false;
		
		try{
			// Epoch milliseconds read through Date in the default time zone; Long.parseLong
			// accepts a leading sign, and the millisecond part is not stored.
			Long us = Long.parseLong(m_in);
			Date date = new Date(us);
			
			mYear = date.getYear()+1900;
			mMonth = date.getMonth()+1;
			mDay = date.getDate();
			mHour = date.getHours();
			mMinute = date.getMinutes();
			mSecond = date.getSeconds();
		} catch (Exception _e)
		{
			return result;
		}
		
		m_tyDateString = TYPE_DATETIME_LONG2;
		result = true;
		return result;
	}

	private boolean parse_DATETIME_LONG()
	{
		boolean result = false;

		String[] d = new String[6];
		// Requires at least 14 characters; a shorter string fails the parse.
		if (m_in.length() < 14)
			return result;
		// Fixed positions yyyyMMddHHmmss: "20120321140509" gives 2012, 3, 21, 14, 5, 9. Characters
		// past the fourteenth are ignored when this layout is forced.
		d[0] = m_in.substring(0,  4);
		d[1] = m_in.substring(4,  6);
		d[2] = m_in.substring(6,  8);
		d[3] = m_in.substring(8,  10);
		d[4] = m_in.substring(10, 12);
		d[5] = m_in.substring(12, 14);
	
		int cnt = d.length;
		for (int i = 0; i < cnt; i++)
		{
			if (!isNumber(d[i]))
				return result;
		}
		
		try
		{
			mYear	= Integer.parseInt(d[0]);
			mMonth	= Integer.parseInt(d[1]);
			mDay		= Integer.parseInt(d[2]);
			mHour	= Integer.parseInt(d[3]);
			mMinute= Integer.parseInt(d[4]);
			mSecond= Integer.parseInt(d[5]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			return result;
		}
		
		m_tyDateString = TYPE_DATETIME_LONG;
		result = true;
		return result;
	}
	
	private boolean parse_DEFAULT()
	{
		boolean result = false;
		
		// The date and the time are split on a single space; any tokens after the second are
		// ignored.
		String[] d = m_in.split(" ");
		if (d.length < 2)
			return result;
		
		if (false == parse_date(d[0],SEP_DATE))		return result;
		if (false == parse_time(d[1],SEP_TIME))		return result;

		m_tyDateString = TYPE_DEFAULT;
		result = true;
		return result;
	}
	
	private boolean parse_DATE_DEFAULT()
	{
		boolean result = false;
		
		//2008-04-08
		if (false == parse_date(m_in,SEP_DATE))		return result;

		m_tyDateString = TYPE_DATE_DEFAULT;
		result = true;
		return result;
	}
	
	private boolean parse_DATE_FORMAT2()
	{
		boolean result = false;
		
		String strYear;
		String strMonth;
		String strDay;
		
		//20120321
		int strlen = m_in.length();
		// Only exactly eight characters are read, as yyyy, MM and dd: "20120321" gives 2012, 3,
		// 21. Non-numeric parts fail through NumberFormatException.
		if (strlen == 8){
			strYear = m_in.substring(0, 4);
			strMonth = m_in.substring(4, 6);
			strDay = m_in.substring(6, 8);
			
			try{
				mYear = Integer.parseInt(strYear);
				mMonth = Integer.parseInt(strMonth);
				mDay = Integer.parseInt(strDay);
			} catch(NumberFormatException e){
				e.printStackTrace();
				return result;
			}
			
			m_tyDateString = TYPE_DATE_FORMAT2;
			result = true;
			return result;
			
		}
		
		return result;
		
		
	}
	
	private boolean parse_date(String date, String sep)
	{
		boolean result = false;
		
		// 2008-04-08
		String[] d = date.split(sep);
		// More than three parts are allowed if all are numeric, and the extras are ignored. An
		// empty part, as in "2008--08", fails isNumber.
		if (d.length < 3)
			return result;
		
		int cnt = d.length;
		for (int i = 0; i < cnt; i++)
		{
			if (!isNumber(d[i]))
				return result;
		}
		
		try
		{
			mYear	= Integer.parseInt(d[0]);
			mMonth	= Integer.parseInt(d[1]);
			mDay		= Integer.parseInt(d[2]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			return result;
		}
		
		result = true;
		return result;
	}
	
	private boolean parse_time(String time, String sep)
	{
		boolean result = false;
		
		// 14:22:53
		String[] d = time.split(sep);
		// Fractional seconds such as "14:22:53.5" fail because "53.5" is not all digits.
		if (d.length < 3)
			return result;
		
		int cnt = d.length;
		for (int i = 0; i < cnt; i++)
		{
			if (!isNumber(d[i]))
				return result;
		}
		
		try
		{
			mHour	= Integer.parseInt(d[0]);
			mMinute= Integer.parseInt(d[1]);
			mSecond= Integer.parseInt(d[2]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			return result;
		}
		
		result = true;
		return result;
	}
	
	private boolean checkValidData()
	{
		boolean result = false;
						
		// The bounds are inclusive and have no lower year limit, so hour 24, minute 60, second 60,
		// day 0 and negative years all pass. Feb 29 is checked against the leap rule, so
		// 2013-02-29 fails while 2012-02-29 passes.
		if (mYear			> 9999)													return result;
		if (mMonth		< 0	||	mMonth		> 12)							return result;
		
		int day_c = getMonthDayCount(mYear, mMonth);
		
		if (mDay			< 0	||	mDay			> day_c)					return result;
		if (mHour		< 0	||	mHour		> 24)								return result;
		if (mMinute		< 0	||	mMinute	> 60)								return result;
		if (mSecond		< 0	||	mSecond	> 60)								return result;
		
		result = true;
		return result;
	}
	
	public void getCurrentDateTime()
	{
		// Same as setCurrentTime except that mMillisecond is left as it was.
		GregorianCalendar cal = new GregorianCalendar();
		mYear		= cal.get(GregorianCalendar.YEAR);
		mMonth	= cal.get(GregorianCalendar.MONTH) + 1;
		mDay		= cal.get(GregorianCalendar.DATE);
		mHour	= cal.get(GregorianCalendar.HOUR_OF_DAY);
		mMinute	= cal.get(GregorianCalendar.MINUTE);
		mSecond	= cal.get(GregorianCalendar.SECOND);
		mZone    = cal.getTimeZone();
	}
	
	public void getCurrentDate()
	{
		// Only the date fields are written, which is why isDayThisWeek can call this without
		// disturbing the time.
		GregorianCalendar cal = new GregorianCalendar();
		mYear		= cal.get(GregorianCalendar.YEAR);
		mMonth	= cal.get(GregorianCalendar.MONTH) + 1;
		mDay		= cal.get(GregorianCalendar.DATE);
	}
	

	// moves the date back to the first day of its week (Sunday, or Monday for WEEK_2)
	public void moveFirstDayOfWeek(int nType)
	{
		int yy = this.mYear;
		int mm = this.mMonth;
		int dd = this.mDay;
		
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, yy);
		c.set(Calendar.MONTH, mm-1);
		c.set(Calendar.DATE, dd);
		
		
		// For WEEK_2 the weekday number is shifted down one (Sunday wraps to 7), so after the
		// minus one below nRet counts days since the week start. Wednesday 2012-03-21 has
		// DAY_OF_WEEK 4, giving the 18th with WEEK_1 and the 19th with WEEK_2.
		int nRet = c.get(Calendar.DAY_OF_WEEK);
		
		if (nType == WEEK_2){
			if (--nRet < 1)
				nRet = 7;
		}
		
		nRet -= 1;
		dd = dd - nRet;
		
		
		// A negative day borrows from the previous month, wrapping the year at January. Friday
		// 2012-03-02 with WEEK_1 gives dd = -3, then 29 + (-3) = 26, so the date becomes
		// 2012-02-26.
		if (dd < 1){
			if (--mm < 1){
				mm = 12;
				yy -= 1;
			}
			
			dd = this.getMonthDayCount(yy, mm) + dd;
		}

		
		
		this.mYear = yy;
		this.mMonth = mm;
		this.mDay = dd;
	}
	
	
	
	public int isDayFuture()
	{
		// Compares the stored date against today with isLaterDay, returning 1, 0 or -1.
		return isDayFuture(mYear, mMonth, mDay);
	}
	
}
