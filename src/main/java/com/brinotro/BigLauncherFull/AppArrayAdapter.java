/*
 * Lists the device's launchable activities, with icon and label, for a ListView. The constructor
 * queries the package manager once for main/launcher activities. filterAppInfoList rebuilds a
 * filtered copy from that full list, and getCount, getItem and getView read only the filtered
 * copy, so positions always refer to it.
 */
package com.brinotro.BigLauncherFull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppArrayAdapter extends BaseAdapter 
{
	
	private LayoutInflater      m_layoutInflater;
	private PackageManager	    m_pkgManager;
	private List<ResolveInfo>   m_lstResolveInfo;
	
	private List<ResolveInfo>   m_lstFilteredResolveInfo;

	public AppArrayAdapter(PackageManager p_pkgManager, LayoutInflater p_layoutInflater)
	{
		m_pkgManager = p_pkgManager;
		m_layoutInflater = p_layoutInflater;
		Intent w_intentMain = new Intent(Intent.ACTION_MAIN, null);
		w_intentMain.addCategory(Intent.CATEGORY_LAUNCHER);
		m_lstResolveInfo = m_pkgManager.queryIntentActivities(w_intentMain, 0);
		// An empty filter matches every label, so the list starts with every app except those
		// labelled Contacts.
		filterAppInfoList("");
	}


	@Override
	public int getCount()
	{
		return (m_lstFilteredResolveInfo == null)? 0: m_lstFilteredResolveInfo.size();
	}

	@Override
	public Object getItem(int position)
	{
		return (m_lstFilteredResolveInfo == null)? null: m_lstFilteredResolveInfo.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView w_imgAppIcon;
		TextView w_txtAppName;
		
		if(convertView == null)
		{
			convertView = m_layoutInflater.inflate(R.layout.listitem_appinfo, parent, false);
		}
		
		w_imgAppIcon = (ImageView)convertView.findViewById(R.id.img_appicon);
		w_txtAppName = (TextView)convertView.findViewById(R.id.txt_appname);
		
		ResolveInfo w_aAppInfo = m_lstFilteredResolveInfo.get(position);
		// Icon and label come from the owning application, so several launcher activities of one
		// package show the same icon and name.
		Drawable w_drwAppIcon = m_pkgManager.getApplicationIcon(w_aAppInfo.activityInfo.applicationInfo);
		String w_strAppName = (String)m_pkgManager.getApplicationLabel(w_aAppInfo.activityInfo.applicationInfo);

		w_imgAppIcon.setBackgroundDrawable(w_drwAppIcon);
		w_txtAppName.setText(w_strAppName);
		
		return convertView;
	}

	/**
	 * Matches by substring against the lower-cased label, so the caller must pass lower-case text
	 * for a case-insensitive search. A label equal to exactly Contacts is always left out. The
	 * caller must call notifyDataSetChanged afterwards for the list to redraw.
	 */
	public void filterAppInfoList(String p_strAppName)
	{
		m_lstFilteredResolveInfo = new ArrayList<ResolveInfo>();

		for(ResolveInfo w_aResolveInfo : m_lstResolveInfo)
		{
			String w_strAppName = (String)m_pkgManager.getApplicationLabel(w_aResolveInfo.activityInfo.applicationInfo);
			
			if(!w_strAppName.equals("Contacts"))
			{
				if(w_strAppName.toLowerCase().contains(p_strAppName))
				{
					m_lstFilteredResolveInfo.add(w_aResolveInfo);
				}
			}
		}
	}


}
