/*
 * Runs the alert sequence on received broadcasts once a static counter has passed 1, holding a
 * partial wake lock while doing so. Its static runNotification is shared with other receivers: it
 * vibrates depending on call state and ringer mode, then plays the default notification sound.
 */
package com.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class ReminderReceiver extends BroadcastReceiver {

	public static int m_nCount = 0;
	
	@Override
    public void onReceive(Context context, Intent intent) 
    {
        // A partial wake lock keeps the CPU running until the work below is done; it is released
        // at the end.
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE); 
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");   
        wl.acquire();  

        
        // The count is static. On the first call it is 0 and on the second 1, so neither alerts;
        // from the third call on it is 2 or more and the alert runs. The count returns to 0 if the
        // process restarts.
        if (m_nCount > 1) runNotification (context, intent);
        
        
        m_nCount++;
        wl.release();  
    }
	
	/**
	 * During a call (any state other than idle) it vibrates for 0.5 s. When idle it vibrates for 5
	 * s only if the ringer is in vibrate mode. The sound is played in every case.
	 */
	public static void runNotification (Context context, Intent intent) {
		
		AudioManager mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		TelephonyManager mTM = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		boolean bNowTelCallState = false;
		
		if (mTM.getCallState() != TelephonyManager.CALL_STATE_IDLE) bNowTelCallState = true;
		final Vibrator vi = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);				
        
        if (!bNowTelCallState)
        {
        	if(AudioManager.RINGER_MODE_VIBRATE == mAM.getRingerMode())
        	{
        		vi.vibrate(5*1000);
        	}
        }
        else  vi.vibrate(500);

        try {
			// MediaPlayer.create returns null when the sound cannot be prepared, hence the null
			// check.
			MediaPlayer mPlayer = MediaPlayer.create(context, Settings.System.DEFAULT_NOTIFICATION_URI);
			
			if(mPlayer != null){				
				mPlayer.start();
				// The player releases itself when playback completes, since no other code keeps a
				// reference to it.
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) { mp.release(); }
				});
	        }
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
