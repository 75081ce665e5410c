/*
 * Lists the messages that MessageDao loads and reloads them whenever an SMS or WAP push arrives
 * while the screen is in front. Each onResume, and each broadcast through reloadPage, calls
 * load_data. That shows a progress dialog the user cannot cancel and starts a worker thread, which
 * refills m_arySms and then posts THREAD_LOADOK to the main-thread handler. The handler closes the
 * dialog and copies the list into the adapter. The receiver is registered in onResume and
 * unregistered in onPause, so those two calls must stay paired. Tapping the icon opens the system
 * messaging screen.
 */
package com.brinotro.BigLauncherFull;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brinotro.BigLauncher.adapter.Adapter_SmsList;
import com.uc.database.MessageDao;
import com.uc.lib.LayoutLib;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STCONTACTLIST;
import com.uc.prjstruct.STMSGLIST;

import java.util.ArrayList;

public class SmsListActivity extends ActivityBase implements PRJCONST, View.OnClickListener{
	
	private Context mContext;
	
	private ListView m_lvContents;
	/**
	 * Created empty in updateLCD; only refreshPage fills it, by copying from m_arySms.
	 */
	private ArrayAdapter<STMSGLIST> m_adtSms = null;
	/**
	 * Filled on the worker thread and read on the main thread, with both accesses synchronized on
	 * the activity; null until the first load runs.
	 */
	private ArrayList<STMSGLIST> m_arySms = null;
	
	private Dialog m_dlgProgress;
	private Thread m_thread = null;
	/**
	 * Message code the worker posts once its load is done; handleMessage acts on no other value.
	 */
	private final int THREAD_LOADOK = 10001;
	
	/**
	 * Request code for PopupContactItem; onActivityResult ignores every result.
	 */
	private final int POPUP_CONTACT_ITEM_SELECT = 1001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		registerBaseActivityReceiver();
	    
	    setContentView(R.layout.activity_smslist);
	    
	    mContext = this;
	    
	    initValues();
	    
	    // Must follow setContentView because it looks views up by id, and runs before onResume's
	    // first load so that m_adtSms exists when refreshPage is called.
	    updateLCD();
	}
	
	private void initValues() {
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having registered it.
        unregisterReceiver(mBroadcastReceiver);
    }
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	    // Load data
	    load_data();
	    
	    // registerReceiver
	    IntentFilter iff= new IntentFilter();
        iff.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        iff.addAction(Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION);
        // Broadcasts therefore reach this screen only between onResume and onPause.
        registerReceiver(mBroadcastReceiver, iff);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * Both actions lead to the same full reload; any other action is ignored.
	 */
	private void receivedBroadcast(Intent intent) {
		String action = intent.getAction();
		if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)) {
			reloadPage();
		} else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(action)) {
			reloadPage();
		}
	}
	
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			receivedBroadcast(intent);
		}
	};
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	    // HOME is consumed and BACK goes back once, when released; other keys take the normal
	    // dispatch.
	    int keycode = event.getKeyCode();
	    boolean iResult = false;
	    switch(keycode) {
	    case KeyEvent.KEYCODE_HOME:
	    	iResult = true;
	    	break;
	    case KeyEvent.KEYCODE_BACK:
	    	if (event.getAction() == KeyEvent.ACTION_UP) goBack();
	        break;
	    default:
	    	iResult = super.dispatchKeyEvent(event);
	    }
	    return iResult;
	}
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// HOME key-down is swallowed; every other key returns false without calling super, so it
		// gets no default onKeyDown handling here.
		boolean iResult = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_HOME:
			iResult = true;
			break;
		}
		return iResult;
	}
	
	@Override
	protected void onDestroy() {
		// Stops the worker and closes the dialog before the window goes away.
		releaseValues();
		
		super.onDestroy();
		
		unRegisterBaseActivityReceiver();
	}
	
	private void releaseValues() {
		stopThread();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_icon:
			sendSms();
			break;
		}
	}
	
	@Override
	public void reloadPage() {
		load_data();
		
		super.reloadPage();
	}
	
	private void updateLCD() {
		m_lvContents = (ListView) findViewById(R.id.lv_body);
		
		m_adtSms = new Adapter_SmsList(mContext, R.layout.adt_smslist_item, new ArrayList<STMSGLIST>());
		m_lvContents.setAdapter(m_adtSms);
		
		ImageView _iv = (ImageView) findViewById(R.id.iv_icon);
		_iv.setOnClickListener(this);
		
    	// Scaling is applied only when the screen is not the default size.
    	if (!PRJFUNC.DEFAULT_SCREEN) {
    		scaleView();
    	}
    }
	
	private void scaleView() {
    	if (PRJFUNC.mGrp != null) {
    		LinearLayout lLayout = (LinearLayout) findViewById(R.id.frm_top);
    		PRJFUNC.mGrp.relayoutView(lLayout, LayoutLib.LP_RelativeLayout);
    		
    		ImageView _iv = (ImageView) findViewById(R.id.iv_icon);
    		PRJFUNC.mGrp.relayoutView(_iv, LayoutLib.LP_LinearLayout);
		}
    }
	
	/**
	 * Runs on the main thread after THREAD_LOADOK. It shares load_data_in_thread's lock, so a later load
	 * never clears or fills m_arySms while it is read here.
	 */
	private synchronized void refreshPage() {
    	if (m_adtSms != null) {
    		m_adtSms.clear();
    		
    		// Not null here, because this runs only after load_data_in_thread has created the
    		// list.
    		int cnt = m_arySms.size();
    		for (int i=0; i<cnt; i++) {
    			m_adtSms.add(m_arySms.get(i));
    		}
    	}
    }
	
	private void goBack() {
		goMainActivity();
	}
	
	private void goMainActivity() {
		this.finish();
	}

	private void sendSms() {
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.setType("vnd.android-dir/mms-sms");
		startActivity(sendIntent);
	}
	
	/**
	 * Passes the contact's id, name and address as extras and expects a result under
	 * POPUP_CONTACT_ITEM_SELECT.
	 */
	public void selectContactItem(STCONTACTLIST value) {
		Intent intent = new Intent(this, PopupContactItem.class);
		intent.putExtra("ID", value._id);
		intent.putExtra("NAME", value.name);
		intent.putExtra("NUMBER", value.address);
		startActivityForResult(intent, POPUP_CONTACT_ITEM_SELECT);
	}

	private void load_data() {
		// Show dialog 
		showProgress(getString(R.string.please_wait));
		
		// Each call replaces m_thread. An earlier worker that is still running is not stopped
		// here; the shared lock makes the two loads run one after the other.
		m_thread = new Thread() {
			@Override
			public void run() {
				load_data_in_thread();
                // Sent only after load_data_in_thread returns, so the handler always sees a complete list.
                handler.sendEmptyMessage(THREAD_LOADOK);
			}
		};
		m_thread.start();
	}
	
	private synchronized void load_data_in_thread() {
		// The first load creates the list, and later loads clear and reuse the same object.
		if (m_arySms == null) {
			m_arySms = new ArrayList<STMSGLIST>();
		} else {
			m_arySms.clear();
		}
		
		MessageDao pMsgDb = new MessageDao();
		pMsgDb.getMessageList_All(mContext, m_arySms, -1L, -1L);
	}
	
	private void showProgress(String strMsg) {
    	// Dismisses any dialog that is already open, so repeated loads do not stack dialogs.
    	closeProgress();
    	m_dlgProgress = ProgressDialog.show(this, null, strMsg, true, false);
    }
	
	private void closeProgress() {
        if (m_dlgProgress != null) {
        	m_dlgProgress.dismiss();
	        m_dlgProgress = null;
	    }
	}
	
    private void stopThread() {
        if (m_dlgProgress != null) {
        	closeProgress();
        }
        if (m_thread != null) {
            if (m_thread.isAlive()) {
                // interrupt only sets a flag. load_data_in_thread never checks it, so the worker may still
                // run to the end.
                m_thread.interrupt();
            }
            // Clearing m_thread makes handleMessage skip the refresh if a worker still posts
            // THREAD_LOADOK later.
            m_thread = null;
	    }
    }
    
    /**
     * Created during activity construction, so it handles messages on the main thread's looper.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	closeProgress();
        	// When stopThread has already run, a late message only closes the dialog.
        	if (m_thread != null) {
    	    	switch(msg.what) {
    	    	case THREAD_LOADOK:
    	    		refreshPage();
    	    		break;
    	    	}
        	}
        }
    };
}
