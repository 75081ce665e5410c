/*
 * Opens the app's main activity when the device finishes booting; other broadcast actions only
 * produce a debug log.
 */
package com.valsarix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brinotro.BigLauncherFull.MainActivity;
import com.uc.lib.LogCat;

/**
 * 开机启动
 */
public class RemoteServiceStartupIntentReceiver extends BroadcastReceiver
{
	private final String TAG = "RemoteServiceStartupIntentReceiver";

	@Override
	public void onReceive(final Context context, Intent intent)
	{
		Log.d(TAG, "onReceive()...");
		String action = intent.getAction();
		// Calling equals on the constant keeps a null action from throwing.
		if(Intent.ACTION_BOOT_COMPLETED.equals(action))
		{
			LogCat.write(TAG, ".......REBOOT......");
			startApp(context);
		}
	}
	
    private void startApp(Context context) {
        Intent intentItem = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so starting one from it needs NEW_TASK.
        intentItem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentItem);
    }


}
