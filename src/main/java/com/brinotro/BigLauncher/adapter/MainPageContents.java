/*
 * Supplies the two pages of the main screen to a paging view: position 0 inflates the buttons
 * layout and position 1 the calendar layout. Each newly inflated page gets a wrapper object,
 * stored as the view's tag and also set on MainActivity as mButtonsPage or mCalendarPage, so the
 * activity can reach the live page.
 */
package com.brinotro.BigLauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinotro.BigLauncherFull.MainActivity;
import com.brinotro.BigLauncherFull.R;

public class MainPageContents extends BaseAdapter{
    
	private final int MAX_PAGE = 2;
	
    private LayoutInflater mInflater;
    private Context mContext;
    private MainActivity mParent;
    
    public MainPageContents(Context context){
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mParent = (MainActivity)context;
    }
    
    /**
     * Each position is its own view type, so a recycled view only comes back for the same page.
     * This depends on getViewTypeCount equalling the page count.
     */
    @Override
    public int getItemViewType(int position) {
      return position;
    }

    @Override
    public int getViewTypeCount() {
      return MAX_PAGE;
    }
    
    @Override
    public int getCount() {
        return MAX_PAGE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int page = getPageIndex(position);
        // A recycled view is returned unchanged and keeps its wrapper; only a fresh inflate builds
        // a new wrapper and replaces the activity's reference.
        if (convertView == null) {
            // page 0: buttons, page 1: calendar
            if (page == 0) {
                if (mParent.mButtonsPage != null)
                    mParent.mButtonsPage = null;
                convertView = mInflater.inflate(R.layout.adt_main_buttons, null);
                AdtMainButtons _wrapper = new AdtMainButtons(mContext, convertView);
                convertView.setTag(_wrapper);
                mParent.mButtonsPage = _wrapper;
            } else if (page == 1) {
                if (mParent.mCalendarPage != null)
                    mParent.mCalendarPage = null;
                convertView = mInflater.inflate(R.layout.adt_main_calendar, null);
                AdtMainCalendar _wrapper = new AdtMainCalendar(mContext, convertView);
                convertView.setTag(_wrapper);
                mParent.mCalendarPage = _wrapper;
            }
        }
        return convertView;
    }
    
    private int getPageIndex(int position) {
        return position;
    }
}
