/*
 * Wires the main screen's button panel inside a given root view. Five buttons and the SMS button
 * forward their clicks to MainActivity.onClick, the SOS button also forwards long clicks, and an
 * unread-count badge is shown on the SMS button. The constructor does all the wiring and
 * optionally rescales the views. It must run before setUnreadCount, which uses the badge view it
 * finds.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinotro.BigLauncherFull.MainActivity;
import com.brinotro.BigLauncherFull.R;
import com.uc.lib.LayoutLib;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;

public class AdtMainButtons implements PRJCONST {
	
	private final int[] idres_btn = {R.id.btn_call, R.id.btn_gallery, R.id.btn_camera, R.id.btn_sos, R.id.btn_more  };
	private MainActivity  	mParent = null;
	private View m_Vlayout = null;
	private TextView m_tvUnreadCnt;
	
	public AdtMainButtons(Context context, View base) {
		mParent =	(MainActivity)context;
		m_Vlayout = base;

		updateLCD(base);
	}
	
	private void updateLCD(View V){
		if (m_Vlayout != null) {
			int cnt = idres_btn.length;
			for (int i = 0; i < cnt ; i++) {
				// No null check follows, so the root view must contain every id in idres_btn, or
				// this throws NullPointerException.
				LinearLayout  lLayout = (LinearLayout)V.findViewById(idres_btn[i]);
				
				lLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mParent.onClick(v);
					}
				});
			}
			
			RelativeLayout rLayout = (RelativeLayout)V.findViewById(R.id.btn_sms);
			rLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mParent.onClick(v);
				}
			});
			
			LinearLayout lLayout = (LinearLayout)V.findViewById(R.id.btn_sos);
			lLayout.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					mParent.onLongClickListner(v);
					// Returning true consumes the long press, so no ordinary click follows it on
					// the SOS button.
					return true;
				}
			});
			
			// The badge must be found before scaleView, which relayouts it.
			m_tvUnreadCnt = (TextView)V.findViewById(R.id.tv_unreadcnt);
			
			if (!PRJFUNC.DEFAULT_SCREEN){
				scaleView(V);
			}
		}	
	}
	
	private void scaleView(View V){
		final int[] idres_iv = {R.id.iv_call, R.id.iv_gallery, R.id.iv_camera, R.id.iv_sos, R.id.iv_more  };
		int cnt = idres_btn.length;
		for (int i = 0; i < cnt ; i++) {
			LinearLayout  lLayout = (LinearLayout)V.findViewById(idres_btn[i]);
			PRJFUNC.mGrp.relayoutView(lLayout, LayoutLib.LP_LinearLayout);
		}
		cnt = idres_iv.length;
		for (int i = 0; i < cnt ; i++) {
			ImageView  _iv = (ImageView)V.findViewById(idres_iv[i]);
			PRJFUNC.mGrp.relayoutView(_iv, LayoutLib.LP_LinearLayout);
		}
		
		RelativeLayout rLayout = (RelativeLayout)V.findViewById(R.id.btn_sms);
		PRJFUNC.mGrp.relayoutView(rLayout, LayoutLib.LP_LinearLayout);
		ImageView _iv = (ImageView)V.findViewById(R.id.iv_sms);
		PRJFUNC.mGrp.relayoutView(_iv, LayoutLib.LP_RelativeLayout);
		PRJFUNC.mGrp.relayoutView(m_tvUnreadCnt, LayoutLib.LP_RelativeLayout);
	}
	
	public void setUnreadCount(int cnt){
		// Counts above 9 show as "9", so the badge holds one digit. Counts below 1 hide the badge,
		// though the text is still set, so 0 gives an invisible "0".
		if (cnt > 9)
			cnt = 9;
		
		if (cnt < 1)
			m_tvUnreadCnt.setVisibility(View.INVISIBLE);
		else
			m_tvUnreadCnt.setVisibility(View.VISIBLE);
		m_tvUnreadCnt.setText(cnt+"");
	}
	
}
