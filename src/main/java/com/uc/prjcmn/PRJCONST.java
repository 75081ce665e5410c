/*
 * Collects constants shared through an interface: version and mode flags, model codes, a reference
 * screen size, storage names and weekday numbers.
 */
package com.uc.prjcmn;

public interface PRJCONST {	
	
	String APP_VER 		= "1.0";
	boolean IS_TEST 	= false;
	boolean IS_TRIAL 	= false;

	byte MODEL_LG_SU660 	= 0x01;
	byte MODEL_SHW_M110S	= 0x02;
	byte MODEL_IM_A800S 	= 0x03;
	byte MODEL_SHV_E120S 	= 0x04;
	
	int SCREEN_WIDTH 	= 720,
		SCREEN_HEIGHT 	= 1280,
		SCREEN_DPI 		= 320;

	byte PHONE_NORMAL 	= 0;
	
	String APP_FOLDER 	= "lancherapp";
	String MYDBFILE 	= "clist.db";

	/**
	 * Weekdays count from 0 for Sunday, while java.util.Calendar counts Sunday as 1, so converting
	 * between them needs an offset.
	 */
	int WEEK_SUNDAY 	= 0;
	int WEEK_MONDAY 	= 1;
	int WEEK_TUESDAY 	= 2;
	int WEEK_WEDNESDAY 	= 3;
	int WEEK_THURSDAY 	= 4;
	int WEEK_FRIDAY 	= 5;
	int WEEK_SATURDAY 	= 6;
	
}
