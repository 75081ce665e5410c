/*
 * Android service that only logs when it is created and started. It offers no binding interface,
 * so it can only be started, not bound.
 */
package com.valsarix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.uc.lib.LogCat;
import com.uc.prjcmn.PRJCONST;

public class LancherService extends Service implements PRJCONST
{
	private final String TAG = "LancherService";

	@Override
	public IBinder onBind(Intent arg0)
	{
		// Returning null means any bindService call gets no interface back.
		return null;
	}

	@Override
	public void onCreate()
	{
		LogCat.write(TAG, "onCreate()");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		LogCat.write(TAG, "onStart()");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
