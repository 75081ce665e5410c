/*
 * Binds message threads into recycled rows for SmsListActivity. Each row shows a photo and a
 * contact name looked up from the address, a shortened body, a direction icon chosen from the
 * message box and a short date. Every bind queries the contacts store for both the photo and the
 * name. A holder caches the child views once per inflated row.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinotro.BigLauncherFull.R;
import com.brinotro.BigLauncherFull.SmsListActivity;
import com.uc.database.ContactsDbDefault;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STMSGLIST;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Adapter_SmsList extends ArrayAdapter<STMSGLIST> implements PRJCONST {
	
	private int ITEM_LAYOUT = -1;
	private SmsListActivity	mParent;
	
	public Adapter_SmsList(Context context, int p_res, ArrayList<STMSGLIST> p_items) {
		super(context, p_res, p_items);
		
		// The context must be a SmsListActivity, or this cast throws ClassCastException.
		mParent = (SmsListActivity) context;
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
		
		final STMSGLIST value = getItem(position);
		if (value != null && v.m_flBg != null){
			
			if (v.m_flBg != null){
				v.m_flBg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			if (v.m_ivPhoto != null){
				Bitmap bmp1 = ContactsDbDefault.getContactPhotoFromPhoneNumber(mParent, value.address);
				if (bmp1 != null){
					v.m_ivPhoto.setImageBitmap(bmp1);
				}else{
					v.m_ivPhoto.setImageResource(R.drawable.no_photo);
				}
			}
			
			if (v.m_tvName != null){
				
				String name = ContactsDbDefault.getContactNameFromNumber(mParent, value.address);
				// A missing or empty contact name falls back to the raw address.
				if (name == null || "".equals(name)){
					name = value.address;
				}
				// A count above 1 replaces the name with count + 1 in brackets, so count 3 shows
				// "(4)", while count 1 keeps the name.
				if (value.count > 1){
					name = "(" +(value.count + 1) + ")";
				}
				v.m_tvName.setText(name);
			}
			
			if (v.m_tvMessage != null){
				String message = value.body;
				// Bodies longer than 50 characters are cut to their first 50, with no ellipsis
				// added; shorter ones pass through unchanged.
				if (message.length() > 50){
					message = message.substring(0, 50);
				}
				v.m_tvMessage.setText(message);
			}
			
			if (v.m_ivArrowIcon != null){
				// 1 = inbox, 2 = sent, 4 = outbox
				switch(value.msg_box){
				case 1 :
					v.m_ivArrowIcon.setBackgroundResource(R.drawable.dial_in); break;
				case 2 : 
					v.m_ivArrowIcon.setBackgroundResource(R.drawable.dial_out); break;
				case 4 : 
					v.m_ivArrowIcon.setBackgroundResource(R.drawable.dial_out); break;
				default : 
					v.m_ivArrowIcon.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			
			if (v.m_tvTime != null){
				Date dt = new Date(value.date);
				// A new formatter is built on each bind. The US locale fixes English month names,
				// so the output looks like "5 Mar" whatever the device language.
				SimpleDateFormat sdFormat = new SimpleDateFormat("d MMM", Locale.US);
				String str_date = sdFormat.format(dt);
				v.m_tvTime.setText(str_date);
			}
		}
	
		return item;
	}
	
	private class ViewHolder{
		public	RelativeLayout	m_flBg;
		public	ImageView		m_ivPhoto, m_ivArrowIcon;
		public	TextView		m_tvName, m_tvMessage, m_tvTime;
		
		public ViewHolder(View v){
			m_flBg = (RelativeLayout)v.findViewById(R.id.item_bg);
			m_ivPhoto = (ImageView)v.findViewById(R.id.iv_photo);
			m_tvName = (TextView)v.findViewById(R.id.tv_name);
			m_tvMessage = (TextView)v.findViewById(R.id.tv_message);
			m_ivArrowIcon = (ImageView)v.findViewById(R.id.iv_dial_arrow_icon);
			m_tvTime = (TextView)v.findViewById(R.id.tv_sms_date);
			
			if (!PRJFUNC.DEFAULT_SCREEN){
				scaleView();
			}
		}
		
		private void scaleView(){
			
		}
	}
}
