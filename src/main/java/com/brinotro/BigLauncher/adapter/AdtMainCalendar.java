/*
 * Shows one month as a grid with previous and next buttons. The constructor copies the starting
 * year and month from PRJFUNC, wires the buttons and the adapter, and draws that month. Each
 * button moves the stored month by one, wrapping the year, and then calls refreshCalendar, which
 * rebuilds every cell from those two fields. Months run from 1 to 12 throughout.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinotro.BigLauncherFull.MainActivity;
import com.brinotro.BigLauncherFull.R;
import com.uc.lib.LayoutLib;
import com.uc.lib.MyDateTime;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.StCalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdtMainCalendar implements PRJCONST{
	private MainActivity mParent;
	private View mV;
	
	/**
	 * Year and 1-based month on screen; after construction only nextMonth and prevMonth change
	 * them.
	 */
	private int m_nYear;
	private int m_nMonth;
	
	private Adapter_Calendar m_adapter;
	private GridView m_gridview;
	
	private TextView m_tvMonth;
	
	public AdtMainCalendar(Context context, View base){
		mParent = (MainActivity)context;
		mV = base;
		m_nYear = PRJFUNC.m_nYear;
		m_nMonth = PRJFUNC.m_nMonth;
		updateLCD(base);
	}
	
	private void updateLCD(View view){
		if(mV!=null){
			
			ImageView prevButton = (ImageView) view.findViewById(R.id.iv_calendar_prev);
			prevButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					prevMonth();
				}
			});
			
			ImageView nextButton = (ImageView) view.findViewById(R.id.iv_calendar_next);
			nextButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					nextMonth();
				}
			});
			
			m_tvMonth = (TextView)view.findViewById(R.id.tv_calendar_month);
			
			// Starts empty, so the grid shows nothing until refreshCalendar fills it.
			m_adapter = new Adapter_Calendar(mParent, R.layout.adt_calendar_item, new ArrayList<StCalendarDate>());
			
			m_gridview = (GridView)view.findViewById(R.id.gv_calendar);
			m_gridview.setAdapter(m_adapter);
			
			if (!PRJFUNC.DEFAULT_SCREEN) {
			    scaleView(view);
			}
			
			refreshCalendar();
		}
	}
	
	private void scaleView(View view) {
		if (PRJFUNC.mGrp == null)
			return;
		FrameLayout fLayout = (FrameLayout)view.findViewById(R.id.frm_calendar_top);
		PRJFUNC.mGrp.relayoutView(fLayout, LayoutLib.LP_RelativeLayout);
		
		ImageView prevButton = (ImageView) view.findViewById(R.id.iv_calendar_prev);
		PRJFUNC.mGrp.relayoutView(prevButton, LayoutLib.LP_RelativeLayout);
		
		ImageView nextButton = (ImageView) view.findViewById(R.id.iv_calendar_next);
		PRJFUNC.mGrp.relayoutView(nextButton, LayoutLib.LP_RelativeLayout);
	}

	
	/**
	 * Refills the adapter with 7 weekday header cells and then 42 day cells (six rows of seven),
	 * so the grid holds 49 items. Does nothing if updateLCD never built the adapter.
	 */
	public void refreshCalendar(){
		if (m_adapter == null)
			return;
		
		m_adapter.clear();
		
		// Date takes years since 1900 and a 0-based month, hence the offsets; using day 1 makes
		// getDay give the column of the 1st, with 0 for Sunday.
		Date calendarDate = new Date(m_nYear-1900, m_nMonth-1, 1);

		SimpleDateFormat formatter = new SimpleDateFormat("MMM yyyy");  
		String dateString = formatter.format(calendarDate);  
		m_tvMonth.setText(dateString);
		
		int weekday = calendarDate.getDay();
		
		
		// Headers start at Sunday to match getDay, so cell i % 7 lines up with its weekday.
		String[] text = new String[] {
				mParent.getResources().getString(R.string.sun),
				mParent.getResources().getString(R.string.mon),
				mParent.getResources().getString(R.string.tue),
				mParent.getResources().getString(R.string.wed),
				mParent.getResources().getString(R.string.thu),
				mParent.getResources().getString(R.string.fri),
				mParent.getResources().getString(R.string.sat),
		};
    	int cnt = text.length;
    	for (int i = 0; i < cnt; i++) {
			StCalendarDate date = new StCalendarDate();
			date.text = text[i];
			date.enableClick = false;
			date.isTop = true;
			date.week_day = i;
			m_adapter.add(date);
		}
    	
    	int month_cnt = MyDateTime.getMonthDayCount(m_nYear, m_nMonth);
    	int prev_month_cnt = GetPrevMonthDayCount(m_nYear, m_nMonth);
    	
    	int day = 0;
    	// cur_month says which month a cell belongs to: -1 for the previous month, 0 for the shown
    	// month, 1 for the next.
    	int cur_month = 0;
    	// Leading cells come from the previous month. Example: if the 1st falls on weekday 3 and
    	// the previous month has 30 days, day starts at 30 - 3 + 1 = 28, giving 28, 29, 30 and
    	// then 1. If the 1st is a Sunday, no previous-month cells appear.
    	if (weekday == 0) {
    		day = 1;
    		cur_month = 0;
    	} else {
    		day = prev_month_cnt - weekday + 1;
    		cur_month = -1;
    	}
    	
    	for (int i = 0; i < ((6 * 7)); i++) {
    		StCalendarDate date = new StCalendarDate();
			date.isTop = false;
			date.text = day + "";
    		if (cur_month == 0)
    			date.enableClick = true;
    		else
    			date.enableClick = false;
			date.week_day = i % 7;
			
			int month = m_nMonth;
			int year = m_nYear;
			
			// Cells outside the shown month carry their real year and month, so the month before
			// January becomes December of the year before.
			if(cur_month < 0) {
    			month = m_nMonth - 1;
    			if (month < 1) {
    				month = 12;
    				year = m_nYear - 1;
    			}
    		} else if (cur_month > 0) {
    			month = m_nMonth + 1;
    			if (month > 12) {
    				month = 1;
    				year = m_nYear + 1;
    			}
    		}
			date.m_nYear = year;
			date.m_nMonth = month;
			date.m_nDay = day;
			
			day++;
			
			m_adapter.add(date);
			
			// Once day passes the length of its month it restarts at 1 and cur_month moves
			// forward. In the next month it just counts up until all 42 cells are filled.
			if (cur_month < 0) {
    			if (day > prev_month_cnt) {
    				day = 1;
    				cur_month = 0;
    			}
    		} else if (cur_month == 0) {
    			if (day > month_cnt) {
    				day = 1;
    				cur_month = 1;
    			}
    		}
    	}
	}
	
	/**
	 * Moves forward one month, turning December into January of the next year, then redraws.
	 */
	private void nextMonth() {
		m_nMonth++;
		if (m_nMonth > 12) {
			m_nMonth = 1;
			m_nYear++;
		}
		refreshCalendar();
	}
	
	/**
	 * Moves back one month, turning January into December of the year before, then redraws.
	 */
	private void prevMonth() {
		m_nMonth--;
		if (m_nMonth < 1) {
			m_nMonth = 12;
			m_nYear--;
		}
		refreshCalendar();
	}
	
	/**
	 * Returns the day count of the month before the given one, treating the month before 1 as
	 * December of the year before.
	 */
	private int GetPrevMonthDayCount(int year, int month) {
		int nMonth = (month - 1);
		if (nMonth < 1) {
			nMonth = 12;
			year = year - 1;
		}
		
		int day_cnt = MyDateTime.getMonthDayCount(year, nMonth);
		return day_cnt;
	}
}
