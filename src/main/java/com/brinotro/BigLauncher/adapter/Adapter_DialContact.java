/*
 * Binds contact entries into a recycled list row for DialActivity, showing a photo and a name and
 * sending row clicks back to the activity's selectContactItem. A per-view holder caches the child
 * lookups. Each bind replaces the click listener so it refers to the item now shown.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.uc.prjstruct.STCONTACTLIST;

import java.util.ArrayList;

public class Adapter_DialContact extends ArrayAdapter<STCONTACTLIST> implements PRJCONST {
	
	private int ITEM_LAYOUT = -1;
	private DialActivity	mParent;
	
	public Adapter_DialContact(Context context, int p_res, ArrayList<STCONTACTLIST> p_items) {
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
		
		final STCONTACTLIST value = getItem(position);
		if (value != null && v.m_flBg != null){
			if (v.m_flBg != null){
				// The listener captures the final value of this bind, and recycled rows get a new
				// listener, so a click always reports the entry currently displayed.
				v.m_flBg.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mParent.selectContactItem(value);
					}
				});
			}
			
			if (v.m_ivPhoto != null){
				Bitmap bmp1 = null;
				// Entries with is_group equal to 1 get no photo lookup and fall through to
				// no_photo. All others query the contact photo by _id on every bind.
				if (value.is_group == 1){
					bmp1 = null;
				}else{
					bmp1 = ContactsDbDefault.getContactPhotoFromContactID(mParent, value._id);
				}
				if (bmp1 != null){
					v.m_ivPhoto.setImageBitmap(bmp1);
				}else{
					// Resetting to no_photo matters on recycled rows, which would otherwise keep
					// the previous contact's bitmap.
					v.m_ivPhoto.setImageResource(R.drawable.no_photo);
				}
			}
			
			if (v.m_tvName != null){
				String name = value.name;
				v.m_tvName.setText(name);
			}
			
		}
	
		return item;
	}
	
	private class ViewHolder{
		public	RelativeLayout	m_flBg;
		public	ImageView		m_ivPhoto;
		public	TextView		m_tvName;
		
		public ViewHolder(View v){
			m_flBg = (RelativeLayout)v.findViewById(R.id.item_bg);
			m_ivPhoto = (ImageView)v.findViewById(R.id.iv_photo);
			m_tvName = (TextView)v.findViewById(R.id.tv_name);
			
			if (!PRJFUNC.DEFAULT_SCREEN){
				scaleView();
			}
		}
		
		private void scaleView(){
			
		}
	}

}
