/*
 * Wraps one private preferences file and stores a first-run time and two emergency contact strings
 * under fixed keys. Each setter opens an editor and commits it at once. Getters return 0 or an
 * empty string for keys that were never written.
 */
package com.uc.prjcmn;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesMgr  {
	private SharedPreferences pref = null;
	private final String DB_NAME = "com.valsarix.lancherapp";
	
	private final String F_FIRSTRUN 	= "f_first_runtime";
	private final String F_SOS_DIAL 	= "sos_dial";
	private final String F_SOS_SMS 		= "sos_sms";
	
	public SharedPreferencesMgr(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		pref = context.getSharedPreferences(DB_NAME, 0);
	}
	
	/**
	 * Removes every key in the file, not only the three used here. commit writes the change
	 * synchronously.
	 */
	public void clearSharedPreferences () {
		if (pref != null) {
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();		
			
			editor.commit();
		}
	}
	
	public void setFirstRunTime (long first_time) {      
		SharedPreferences.Editor editor = pref.edit();
					
		editor.putLong(F_FIRSTRUN, first_time);				
		editor.commit();
	}
	
	/**
	 * Returns 0 when no first-run time has been stored.
	 */
	public long getFirstRunTime () {return pref.getLong(F_FIRSTRUN, 0);   }
	
	/**
	 * A null argument leaves that stored value as it was, so one of the two can be updated alone.
	 */
	public void setSosPhone (String dial, String sms) {
		SharedPreferences.Editor editor = pref.edit();

		if (dial != null) 	editor.putString(F_SOS_DIAL, dial);		
		if (sms != null)  	editor.putString(F_SOS_SMS, sms);		
					
		editor.commit();
	}
	
	public String getSosDial () {return pref.getString(F_SOS_DIAL, "");  }
	public String getSosSms () {return pref.getString(F_SOS_SMS, "");  }
}
