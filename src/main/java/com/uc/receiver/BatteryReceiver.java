/*
 * Turns battery broadcasts into calls on a single listener, tagged with one of three event codes.
 * A registered listener receives the event code and the original intent. Without a listener every
 * broadcast is ignored.
 */
package com.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryReceiver extends BroadcastReceiver{
	
	private OnChangeBatteryStatusListener mChangeListener;
	
	public static final int BATTERY_STATE_CHANGED = 0;
	public static final int BATTERY_STATE_LOW = 1;
	public static final int BATTERY_STATE_OKAY = 2;
	
	/**
	 * The context argument is not used.
	 */
	public BatteryReceiver (Context context) {
	}

	public interface OnChangeBatteryStatusListener {
		public void OnChanged (int event, Intent intent);
	}
	
	public void setOnChangeStatusListener (OnChangeBatteryStatusListener listener) {
		mChangeListener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (mChangeListener != null) {
			String action = intent.getAction();
			
			// This check is separate from the low/okay chain below, so all three actions are
			// compared; an action matching none produces no callback.
			if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
				mChangeListener.OnChanged(BATTERY_STATE_CHANGED, intent);
			}
			if (action.equals(Intent.ACTION_BATTERY_LOW)) {
				mChangeListener.OnChanged(BATTERY_STATE_LOW, intent);
			} else if (action.equals(Intent.ACTION_BATTERY_OKAY)) {
				mChangeListener.OnChanged(BATTERY_STATE_OKAY, intent);
			}
		}
	}

}
