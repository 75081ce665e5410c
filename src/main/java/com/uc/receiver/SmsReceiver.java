/*
 * Handles incoming SMS broadcasts. It first tries to stop an ordered broadcast from reaching
 * lower-priority receivers, then reads the raw PDUs from the extras, plays an alert and hands the
 * PDUs to ReceivedSMSProc to build a notice. The notice is passed to LogCat.show, and the message
 * list is told to refresh when its activity is on top. Actions other than SMS_RECEIVED are only
 * logged, though the abort attempt still runs for them.
 */
package com.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;

import com.uc.lib.LogCat;
import com.uc.prjcmn.PRJFUNC;

public class SmsReceiver extends BroadcastReceiver {
    public Object[] objPdu;
		byte[] TransactionId;
		Context context;
	public static long date = 0;
	
	public boolean m_bPrevNetStateIsWifi = false;
	
	
	@Override
    public void onReceive(Context context, Intent intent) 
    {
		this.context = context;
		
		
		String action = intent.getAction();	
		
		Log.d("RECEIVE ACTION TYPE =",action);
		
		// Runs before the action check, so any broadcast this receiver gets is aborted when
		// possible.
		myAbortBroadCast ();
		
		if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) 
		{
			
			Bundle bundle = intent.getExtras();
			
			if (bundle != null) {
                // The "pdus" extra holds the raw message parts; without them nothing else happens.
                Object[] pdus = (Object[])bundle.get("pdus");
                if (pdus  == null) { 	return; }		
                
                // The alert plays before parsing, so it sounds even if ReceivedSMSProc later
                // fails. That also means each SMS triggers runNotification twice, here and inside
                // recvMsgMainProc.
                runNotification (context, intent);
                
                ReceivedSMSProc receivedSMSProc = new ReceivedSMSProc (context, intent, pdus);
                String strMsg = receivedSMSProc.recvMsgMainProc();
                
               	// strMsg can be null if parsing failed or there were no parts.
               	LogCat.show (context, strMsg, Gravity.CENTER, -1, 1);
                
    			// The refresh broadcast is sent only while the message list activity is the top
    			// activity of a running task.
    			if (PRJFUNC.isTopActivity(context, "com.brinotro.BigLauncherFull.SmsListActivity")) {
    				Intent intentBroadcast = new Intent("com.brinotro.BigLauncherFull.REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION");
    				context.sendBroadcast(intentBroadcast);
    			}
            }
			
		}
	}
	
	
	/**
	 * Any exception from abortBroadcast is printed and ignored so handling continues.
	 */
	private void myAbortBroadCast () {
		
		try {
    		abortBroadcast();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same steps as ReminderReceiver.runNotification: a short vibration during a call, a
	 * 5 s vibration when idle in vibrate mode, then the default notification sound, with the
	 * player released when it finishes.
	 */
	private void runNotification (Context context, Intent intent) {
		AudioManager mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		TelephonyManager mTM = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		boolean bNowTelCallState = false;
		
		if (mTM.getCallState() != TelephonyManager.CALL_STATE_IDLE) bNowTelCallState = true;
		final Vibrator vi = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);				
        
        if (!bNowTelCallState)
        {
        	if(AudioManager.RINGER_MODE_VIBRATE == mAM.getRingerMode()) {
        		vi.vibrate(5*1000);
        	}
        }
        else  vi.vibrate(500);

     	try {
 			MediaPlayer mPlayer = MediaPlayer.create(context, Settings.System.DEFAULT_NOTIFICATION_URI);
 			
 			if(mPlayer != null){				
 				mPlayer.start();
 				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
 					public void onCompletion(MediaPlayer mp) { mp.release(); }
 				});
 	        }
 		} catch (IllegalStateException e) {
 			e.printStackTrace();
 		}
	}
	
}
