/*
 * Screen for searching and launching installed apps: a text field filters the app list as the user
 * types, and tapping a row starts that activity. initData builds the adapter before initUI runs,
 * because the text watcher and refreshUI both use it. Touching the background hides the soft
 * keyboard.
 */
package com.brinotro.BigLauncherFull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

public class AppInfoListActivity extends Activity 
{
	
	EditText m_txtSearchName;
	ListView m_lvAppList;
	
	AppArrayAdapter m_appArrayAdapter;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfolist);

		initData();
		initUI();
	}
	
	private void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);		
		if (m_txtSearchName != null)
		{
			imm.hideSoftInputFromWindow(m_txtSearchName.getWindowToken(), 0);
		}
	}
	private void initData()
	{
		PackageManager w_pkgManager = getPackageManager();
		LayoutInflater w_layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		
		m_appArrayAdapter = new AppArrayAdapter(w_pkgManager, w_layoutInflater);
	}
	
	private void initUI()
	{
	    LinearLayout lLayout = (LinearLayout)findViewById(R.id.frame_background); 
	    lLayout.setOnTouchListener(new View.OnTouchListener() 
	    {
	      public boolean onTouch(View v, MotionEvent event) 
	      {
	    	  hideKeyboard();
	    	  // Returning false lets the touch go on to the views, so hiding the keyboard does not
	    	  // consume the event.
	    	  return false;
	      }
	    });
		
		m_txtSearchName = (EditText)findViewById(R.id.txt_searchname);
		m_txtSearchName.addTextChangedListener(new TextWatcher()
		{
		    @Override
		    public void afterTextChanged(Editable s)
		    {
		        // Lower-cased here because filterAppInfoList compares against lower-cased labels;
		        // notifyDataSetChanged then redraws from the new filtered copy.
		        String strInput = s.toString();
		        strInput = strInput.toLowerCase();
		        
		        m_appArrayAdapter.filterAppInfoList(strInput);
		        m_appArrayAdapter.notifyDataSetChanged();
		    }

		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after)
		    {
		    	
		    }

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		        
		    }
		});
		
		m_lvAppList = (ListView)findViewById(R.id.lv_applist);
		m_lvAppList.setOnItemClickListener(onListItem_Click);
		
		refreshUI();
	}
	
	private void refreshUI()
	{
		// Attaches the adapter once; later searches update the list through notifyDataSetChanged,
		// not by calling this again.
		m_lvAppList.setAdapter(m_appArrayAdapter);
	}
	public AdapterView.OnItemClickListener onListItem_Click = new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			try
			{
				// The position indexes the filtered list, so it is the row the user sees under the
				// current search.
				ResolveInfo w_selectedAppInfo = (ResolveInfo)m_appArrayAdapter.getItem(position);
				// The tapped activity itself starts, so each launcher activity of a package is
				// reachable. If it cannot start, the catch below keeps the screen open.
				AppInfoListActivity.this.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
						.setClassName(w_selectedAppInfo.activityInfo.packageName, w_selectedAppInfo.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (Exception e)
			{
				// The failure is only printed to the log; the user sees nothing.
				e.printStackTrace();
			}
		}
	};


}
