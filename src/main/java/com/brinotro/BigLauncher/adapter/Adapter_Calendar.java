/*
 * Binds calendar day cells, one StCalendarDate per grid position, into a recycled item layout for
 * MainActivity. Each cell's height comes from a fixed share computed once, and top-row entries get
 * a shorter share. getView then sets the separators, the clickable look, the text colour, the
 * today highlight and the label from the date fields. A ViewHolder built once per inflated view
 * caches the child views, so recycled cells skip the lookups.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinotro.BigLauncherFull.MainActivity;
import com.brinotro.BigLauncherFull.R;
import com.uc.lib.LayoutLib;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.StCalendarDate;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class Adapter_Calendar extends ArrayAdapter<StCalendarDate>{
	
	private int ITEM_LAYOUT = -1;
	private MainActivity	mParent;
	private int H_ITEM = 0;
	
	public Adapter_Calendar(Context context, int p_res, ArrayList<StCalendarDate> p_items) {
		super(context, p_res, p_items);
		// The context must be a MainActivity, or this cast throws ClassCastException; it is kept
		// to read colour resources.
		mParent = (MainActivity) context;
		ITEM_LAYOUT = p_res;
		
		// Cell height is one seventh of PRJFUNC.W_LCD. With W_LCD at 700 this gives 100, and top
		// cells get 100 * 2 / 3 = 66 after integer division.
		H_ITEM = PRJFUNC.W_LCD / 7;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder v;
		View item = convertView;
		if (item == null){
			LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			item = vi.inflate(ITEM_LAYOUT, null);
			v = new ViewHolder(item);
			item.setTag(v);
		}else{
			v = (ViewHolder)item.getTag();
		}
		// The row view's id is set to its position on each bind, so a recycled view carries its
		// current position rather than the one it was inflated for.
		item.setId(position);
		
		StCalendarDate value = getItem(position);
		if (value != null && v.m_flBg != null){
			
			RelativeLayout.LayoutParams	fParams = (RelativeLayout.LayoutParams)v.m_flBg.getLayoutParams();
			// Both branches set the height and the visibility because views are recycled; a cell
			// that was a top cell must be reset when it is reused for a normal one.
			if (value.isTop){
				fParams.height = H_ITEM * 2 / 3;
				v.m_ivSepTop.setVisibility(View.VISIBLE);
			}else{
				fParams.height = H_ITEM;
				v.m_ivSepTop.setVisibility(View.INVISIBLE);
			}
		
			if (v.m_ivSepLeft != null){
				// Cells with week_day 0, 7, 14 and so on get the left separator.
				if (value.week_day % 7 == 0){ //left
					v.m_ivSepLeft.setVisibility(View.VISIBLE);
				}else{
					v.m_ivSepLeft.setVisibility(View.INVISIBLE);
				}
			}
			
			if (v.m_ivClick != null && v.m_tvDate != null){
				if (value.enableClick){
					v.m_ivClick.setBackgroundResource(R.drawable.xml_button_trans_bg_selector);
					v.m_tvDate.setTextColor(Color.WHITE);
				}else{
					v.m_ivClick.setBackgroundResource(R.drawable.xml_button_trans_bg);
					v.m_tvDate.setTextColor(mParent.getResources().getColor(R.color.calendar_disable_date));
				}
				
				// Today is the cell whose day, month (1 to 12) and year are today's. Disabled cells
				// are never highlighted.
				GregorianCalendar today = new GregorianCalendar();
				if (value.m_nDay == today.get(GregorianCalendar.DATE) && value.m_nMonth == today.get(GregorianCalendar.MONTH) + 1
						&& value.m_nYear == today.get(GregorianCalendar.YEAR) && value.enableClick){
					v.m_flBg.setBackgroundColor(mParent.getResources().getColor(R.color.calendar_today_bg));
				}else{
					v.m_flBg.setBackgroundColor(Color.TRANSPARENT);
				}
				
				v.m_tvDate.setText(value.text);
			}
		}
		return item;
	}
	
	private class ViewHolder{
		public	FrameLayout	m_flBg;
		public	ImageView	m_ivClick;
		public	TextView	m_tvDate;
		public	ImageView	m_ivSepLeft, m_ivSepTop;
		
		public ViewHolder(View v){
			m_flBg = (FrameLayout)v.findViewById(R.id.item_bg);
			m_ivClick = (ImageView)v.findViewById(R.id.iv_click);
			m_tvDate = (TextView)v.findViewById(R.id.tv_item_date);
			m_ivSepLeft = (ImageView)v.findViewById(R.id.iv_sep_left);
			m_ivSepTop = (ImageView)v.findViewById(R.id.iv_sep_top);
			
			if (!PRJFUNC.DEFAULT_SCREEN){
				scaleView();
			}
		}
		
		private void scaleView(){
			PRJFUNC.mGrp.relayoutView(m_flBg, LayoutLib.LP_RelativeLayout);
		}
	}

}
