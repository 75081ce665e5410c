/*
 * An activity that finishes as soon as it is created, so it shows nothing.
 */
package com.uc.receiver;

import android.app.Activity;
import android.os.Bundle;

public class RemiderRemoveReceiver extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
		finish();
	}
}
