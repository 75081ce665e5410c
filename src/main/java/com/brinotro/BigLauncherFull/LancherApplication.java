/*
 * Application that creates a SharedPreferencesMgr on startup and starts or stops the app's own
 * service, addressed by its action string.
 */
package com.brinotro.BigLauncherFull;

import android.app.Application;
import android.content.Intent;

import com.uc.lib.LogCat;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.SharedPreferencesMgr;

public class LancherApplication extends Application implements PRJCONST
{
	private final String TAG = "LancherApplication";
	private SharedPreferencesMgr m_pPhoneDb = null;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		m_pPhoneDb = new SharedPreferencesMgr(this);
	}
	
	public void cmdStartService(int type)
	{
		LogCat.write(TAG, "cmdStartService");
    	// Starts the service by its action string within this app; type travels as the update-type
    	// extra.
    	Intent service = new Intent("android.remote.lancherapp.SERVICE");
    	service.setPackage(getPackageName());
    	service.putExtra("update-type", type);
        startService(service);
	}
	
	public void cmdStopService()
	{
		LogCat.write(TAG, "cmdStopService");
		// Same action and package as cmdStartService, so that stopService targets the same
		// service.
		Intent service = new Intent("android.remote.lancherapp.SERVICE");
		service.setPackage(getPackageName());
        stopService(service);
	}
}
