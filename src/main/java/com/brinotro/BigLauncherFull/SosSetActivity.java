/*
 * Lets the user enter an SOS phone number and SMS text, fills both fields from
 * SharedPreferencesMgr, and stores them only when both are non-empty, then closes the screen.
 * onCreate creates m_pPhoneDb before updateLCD so the stored values can be shown, and onDestroy
 * drops it. Touching the background hides the soft keyboard for both fields.
 */
package com.brinotro.BigLauncherFull;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.SharedPreferencesMgr;

public class SosSetActivity extends ActivityBase implements PRJCONST, View.OnClickListener{
	
	private Context mContext;
	
	private EditText m_etDial, m_etSms;
	
	/**
	 * Source and destination of the SOS values; null after releaseValues.
	 */
	SharedPreferencesMgr m_pPhoneDb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		registerBaseActivityReceiver();
	    
	    setContentView(R.layout.activity_sosset);
	    
	    mContext = this;
	    
	    // Must come before updateLCD, which fills the fields only when this is non-null.
	    m_pPhoneDb = new SharedPreferencesMgr(mContext);
	    
	    updateLCD();
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean iResult = false;
	    // Reads the event's key code rather than the keyCode parameter; BACK closes the screen and
	    // is consumed.
	    switch (event.getKeyCode()) {
	    case KeyEvent.KEYCODE_HOME:
	    	iResult = true;
	        break;
	    case KeyEvent.KEYCODE_BACK:
	    	goBack();
	    	iResult = true;
            break;
	    }
	    return iResult;
	}
	
	@Override
	protected void onDestroy() {
		releaseValues();
		
		super.onDestroy();
		
		unRegisterBaseActivityReceiver();
	}
	
	private void releaseValues() {
		m_pPhoneDb = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			saveSos();
			break;
		}
	}
	
	private void hideKeyboard() {
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	if (m_etDial != null) {
			imm.hideSoftInputFromWindow(m_etDial.getWindowToken(), 0);
		}
    	if (m_etSms != null) {
			imm.hideSoftInputFromWindow(m_etSms.getWindowToken(), 0);
		}
    }
	
	private void updateLCD() {
		RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.frame_background);
		rLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
			    // Returning false lets the touch continue to normal handling after the keyboard is
			    // hidden.
			    return false;
			}
		});
		
		m_etDial = (EditText) findViewById(R.id.et_dial);
		m_etDial.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				// Returning false leaves every key to the EditText's default handling.
				return false;
			}
		});
		m_etSms =  (EditText) findViewById(R.id.et_sms);
		m_etSms.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				return false;
			}
		});
		
		if (m_pPhoneDb != null) {
			m_etDial.setText(m_pPhoneDb.getSosDial());
			m_etSms.setText(m_pPhoneDb.getSosSms());
		}
		
		Button _btn = (Button) findViewById(R.id.btn_save);
		_btn.setOnClickListener(this);
		
		if (!PRJFUNC.DEFAULT_SCREEN) {
    		scaleView();
    	}
    }
	
	private void scaleView() {
    	if (PRJFUNC.mGrp == null) {
		}
    }

	private void goBack() {
		goMainActivity();
	}
	
	private void goMainActivity() {
		this.finish();
	}

	private void saveSos() {
		String dial = m_etDial.getText().toString();
		// An empty number stops the save with a toast, and the SMS field is checked only after the
		// number passes.
		if (dial == null || "".equals(dial)) {
			showToastMessage(getString(R.string.sos_set_msg1));
			return;
		}
		String sms = m_etSms.getText().toString();
		if (sms == null || "".equals(sms)) {
			showToastMessage(getString(R.string.sos_set_msg2));
			return;
		}
		
		// Number and text are stored together in one call, and the screen closes only after a
		// successful store.
		m_pPhoneDb.setSosPhone(dial, sms);
		
		this.goBack();
	}
	
	private void showToastMessage(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
}
