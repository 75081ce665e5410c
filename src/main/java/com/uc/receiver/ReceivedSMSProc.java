/*
 * Parses the raw PDUs of a received SMS into messages, remembers the last sender and body, and
 * builds a notice string from a resource format. The alert runs only when a notice is produced.
 * Parsing failures are logged and return null.
 */
package com.uc.receiver;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.brinotro.BigLauncherFull.R;

public class ReceivedSMSProc {
	
	Intent mIntent 		= null;
	Context mContext 	= null;
	Object[] mPdus 		= null;
	String m_message 	= "";
	String m_number 	= "";
	private final String TAG = "ReceivedSMSProc";
	
	ReceivedSMSProc (Context context, Intent intent, Object[] pdus) {
		mContext = context;
		mIntent = intent;
		mPdus = pdus;
	}
		
	public String recvMsgMainProc () {
				
		// One message slot per PDU, so an empty PDU array leaves nothing to parse.
		SmsMessage[] msgs = new SmsMessage[mPdus.length];
		
		String strMsg = "";
		int nSpamNum =0;
		
		try {
			for (int i = 0; i < msgs.length; i++) {
				msgs[i] = SmsMessage.createFromPdu((byte[]) mPdus[i]);				
				strMsg += "SMS from " + msgs[i].getOriginatingAddress();                     
				strMsg += " :";
				strMsg += msgs[i].getMessageBody().toString();
				strMsg += "\n";        
				// Each pass overwrites these, so after the loop they hold the last part's sender
				// and body.
				m_number = msgs[i].getOriginatingAddress();
				m_message = msgs[i].getMessageBody().toString();
				
			}
 		} catch (Exception e) {
			// Any exception, such as a PDU that is not a byte array, is logged and turns into a
			// null result, and no alert plays.
			Log.e(TAG, e.getMessage());
			return null;
		}
		
		// nSpamNum stays 0, so this branch is taken only when there were no PDUs (0 >= 0); one or
		// more PDUs give the formatted notice.
		if (nSpamNum >= msgs.length) {
			strMsg = null;
		} else {
			strMsg = mContext.getResources().getString(R.string.sms_msg);
			// The resource string is used as a format with the sender number as its argument.
			strMsg = String.format (strMsg, m_number);
		
			ReminderReceiver.runNotification(mContext, mIntent);
		}
		
		return strMsg;
	}	 
	
}
