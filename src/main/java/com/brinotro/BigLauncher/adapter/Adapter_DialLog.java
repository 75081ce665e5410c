/*
 * Binds call-log entries into recycled rows for DialActivity. Each bind shows or hides a section
 * header, fetches a photo by phone number, and sets the name or a count label, the number and a
 * direction icon; it also hides the time field. Tapping the dial icon sends the entry's number to
 * the activity's callDial. The holder caches the child views once per inflated row.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.CallLog.Calls;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinotro.BigLauncherFull.DialActivity;
import com.brinotro.BigLauncherFull.R;
import com.uc.database.ContactsDbDefault;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STCALLLOG;

import java.util.ArrayList;

public class Adapter_DialLog extends ArrayAdapter<STCALLLOG> implements PRJCONST {
	
	private int ITEM_LAYOUT = -1;
	private DialActivity	mParent;
	
	public Adapter_DialLog(Context context, int p_res, ArrayList<STCALLLOG> p_items) {
		super(context, p_res, p_items);
		mParent = (DialActivity) context;
		ITEM_LAYOUT = p_res;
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
		item.setId(position);
		
		final STCALLLOG value = getItem(position);
		if (value != null && v.m_flBg != null){
			
			if (v.m_tvSep != null){
				// Rows with is_sep show a header above them carrying str_sep. Other rows use GONE
				// rather than INVISIBLE, which removes the header's space entirely.
				if (value.is_sep){
					v.m_tvSep.setVisibility(View.VISIBLE);
					v.m_tvSep.setText(value.str_sep);
				}else{
					v.m_tvSep.setVisibility(View.GONE);
				}
			}
			if (v.m_flBg != null){
				v.m_flBg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			if (v.m_ivDialIcon != null){
				// The listener captures this bind's entry, so on a recycled row a tap dials the
				// number now shown.
				v.m_ivDialIcon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mParent.callDial(value.number);
					}
				});
			}
			
			if (v.m_ivPhoto != null){
				// The photo is looked up by number on each bind. With no match the row falls back
				// to no_photo, so a recycled row does not keep another caller's picture.
				Bitmap bmp1 = ContactsDbDefault.getContactPhotoFromPhoneNumber(mParent, value.number);
				if (bmp1 != null){
					v.m_ivPhoto.setImageBitmap(bmp1);
				}else{
					v.m_ivPhoto.setImageResource(R.drawable.no_photo);
				}
			}
			
			if (v.m_tvName != null){
				String name = value.name;
				// When child exceeds 1 the name is replaced by a count label of child + 1, so
				// child 2 shows "(3)". Child 0 or 1 leaves the name as it is.
				if (value.child > 1){
					name = "(" +(value.child + 1) + ")";
				}
				v.m_tvName.setText(name);
			}
			
			if (v.m_tvNumber != null){
				v.m_tvNumber.setText(value.number);
			}
			
			if (v.m_ivArrowIcon != null){
				if (value.type == Calls.INCOMING_TYPE){
					v.m_ivArrowIcon.setBackgroundResource(R.drawable.dial_in);
				}else if(value.type == Calls.OUTGOING_TYPE){
					v.m_ivArrowIcon.setBackgroundResource(R.drawable.dial_out);
				}else if(value.type == Calls.MISSED_TYPE){
					// Missed and any other types set a transparent colour, which replaces whatever
					// arrow drawable a recycled row held.
					v.m_ivArrowIcon.setBackgroundColor(Color.TRANSPARENT);
				}else{
					v.m_ivArrowIcon.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			
			if (v.m_tvTime != null){
				// The time field is hidden for every entry.
				v.m_tvTime.setVisibility(View.GONE);
			}
		}
	
		return item;
	}
	
	private class ViewHolder{
		public	RelativeLayout	m_flBg;
		public	ImageView		m_ivPhoto, m_ivDialIcon, m_ivArrowIcon;
		public	TextView		m_tvName, m_tvNumber, m_tvTime, m_tvSep;
		
		public ViewHolder(View v){
			m_tvSep = (TextView)v.findViewById(R.id.tv_sep_time);
			m_flBg = (RelativeLayout)v.findViewById(R.id.item_bg);
			m_ivPhoto = (ImageView)v.findViewById(R.id.iv_photo);
			m_ivDialIcon = (ImageView)v.findViewById(R.id.iv_dial_btn);
			m_tvName = (TextView)v.findViewById(R.id.tv_name);
			m_tvNumber = (TextView)v.findViewById(R.id.tv_phonenum);
			m_ivArrowIcon = (ImageView)v.findViewById(R.id.iv_dial_arrow_icon);
			m_tvTime = (TextView)v.findViewById(R.id.tv_time);
			
			if (!PRJFUNC.DEFAULT_SCREEN){
				scaleView();
			}
		}
		
		private void scaleView(){
			
		}
	}
}
