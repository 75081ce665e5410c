/*
 * Base activity that listens for two app-wide broadcast actions: one finishes the activity and the
 * other calls reloadPage. A subclass calls registerBaseActivityReceiver and
 * unRegisterBaseActivityReceiver as a pair. While registered, each instance reacts to either
 * broadcast.
 */
package com.brinotro.BigLauncherFull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ActivityBase extends Activity{
	
	public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION="com.brinotro.BigLauncherFull.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";
	public static final String REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION="com.brinotro.BigLauncherFull.REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION";
	/**
	 * One filter covering both actions, shared by all instances.
	 */
	public static final IntentFilter INTENT_FILTER = createIntentFilter();
    private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();
	
    private static IntentFilter createIntentFilter() {
    	
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
    	filter.addAction(REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION);
    	
    	return filter;
    	
    }
    
    /**
     * As an inner class, its finish and reloadPage calls act on the activity that owns it.
     */
    public class BaseActivityReceiver extends BroadcastReceiver {
     
    	@Override
    	public void onReceive(Context context, Intent intent) {
    		
        	String action = intent.getAction();
     
        	if( FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION.equals( action ) ) {
        		
        		finish();
        		
        	} else if( REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION.equals( action ) ) {
        		
        		reloadPage();
        		
        	}
        	
        }
        
    }
    
    /**
     * Empty here; a subclass can override it to redraw on the refresh broadcast.
     */
    public void reloadPage(){
    	
    }
    
    protected void registerBaseActivityReceiver() {
        
    	registerReceiver(baseActivityReceiver, INTENT_FILTER);
        
    }
     
    /**
     * Must follow a matching register call, since Android throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    protected void unRegisterBaseActivityReceiver() {
         
    	unregisterReceiver(baseActivityReceiver);
        
    }
    
}
