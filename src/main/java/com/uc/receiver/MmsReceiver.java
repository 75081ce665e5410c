/*
 * Handles incoming WAP push broadcasts by playing the shared alert, showing a toast and asking the
 * message list to refresh when it is on screen. Every other action is only logged.
 */
package com.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brinotro.BigLauncherFull.R;
import com.uc.prjcmn.PRJFUNC;

public class MmsReceiver extends BroadcastReceiver {

	byte[] TransactionId;
	
	Context context;
	
	public static String mStrNumber = "";
	public static long date = 0;
	public Intent m_inMainIntent;
	public Intent m_inNewIntent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Keeps the context and incoming intent in fields for this instance.
		this.context = context;
		m_inMainIntent = intent;
		
				
		String action = intent.getAction();
		Log.d("RECEIVE ACTION TYPE =", action);
		
		myAbortBroadCast ();
		
		// Only this action is handled.
		if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
			
			ReminderReceiver.runNotification (context, intent);
			
			String msg = context.getResources().getString(R.string.sms_msg2);
			// Duration 1 is Toast.LENGTH_LONG.
			Toast.makeText(context, msg, 1).show();
						
			
			// The refresh broadcast is sent only while the message list activity is the top
			// activity of a running task.
			if (PRJFUNC.isTopActivity(context, "com.brinotro.BigLauncherFull.SmsListActivity")) {
				Intent intentBroadcast = new Intent("com.brinotro.BigLauncherFull.REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION");
				context.sendBroadcast(intentBroadcast);
			}
		}
	}
	
	

	private void myAbortBroadCast () {
	}
}
