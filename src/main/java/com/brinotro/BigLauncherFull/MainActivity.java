package com.brinotro.BigLauncherFull;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import com.brinotro.BigLauncher.adapter.AdtMainButtons;
import com.brinotro.BigLauncher.adapter.AdtMainCalendar;
import com.brinotro.BigLauncher.adapter.MainPageContents;
import com.uc.database.PhoneDBMgrDefault;
import com.uc.lib.LayoutLib;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.RS;
import com.uc.prjcmn.SharedPreferencesMgr;
import com.uc.receiver.BatteryReceiver;

/**
 * Home screen: the buttons page and the calendar page in one flow, a horizontal fling between
 * them, the unread SMS count and the battery level.
 */
public class MainActivity extends ActivityBase implements PRJCONST, View.OnClickListener,
		BatteryReceiver.OnChangeBatteryStatusListener {
	
	/**
	 * Filled by MainPageContents when it inflates each page.
	 */
	public AdtMainButtons mButtonsPage = null;
	public AdtMainCalendar mCalendarPage = null;
	
	private AdapterViewFlipper m_vfPages;
	private TextView m_tvBattery;
	private BatteryReceiver m_batteryReceiver;
	private GestureDetector m_gesture;
	// The unread SMS count that onResume read, handed again to a buttons page rebuilt by a page turn.
	private int m_nUnread = 0;
	
	private final int POPUP_SOS_SELECT = 1002;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		registerBaseActivityReceiver();
		
		setContentView(R.layout.activity_main);
		
		initValues();
		
		updateLCD();
	}
	
	private void initValues() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		PRJFUNC.W_LCD = dm.widthPixels;
		PRJFUNC.H_LCD = dm.heightPixels;
		PRJFUNC.DPI = dm.densityDpi;
		// Layouts are drawn for 720x1280; any other screen scales them through mGrp.
		if (PRJFUNC.W_LCD == SCREEN_WIDTH && PRJFUNC.H_LCD == SCREEN_HEIGHT) {
			PRJFUNC.DEFAULT_SCREEN = true;
		} else {
			PRJFUNC.DEFAULT_SCREEN = false;
			PRJFUNC.mGrp = new LayoutLib(PRJFUNC.W_LCD, SCREEN_WIDTH, RS.X_Z, RS.Y_Z, dm.density);
		}
		// Sets PRJFUNC.m_nYear and m_nMonth, so the calendar opens on this month.
		PRJFUNC.getTodayString();
		
		((LancherApplication) getApplication()).cmdStartService(0);
	}
	
	private void updateLCD() {
		m_tvBattery = (TextView) findViewById(R.id.tv_battery_gage);
		
		m_vfPages = (AdapterViewFlipper) findViewById(R.id.viewflow);
		m_vfPages.setAdapter(new MainPageContents(this));
		
		m_gesture = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY))
					return false;
				if (velocityX < 0)
					m_vfPages.showNext();
				else
					m_vfPages.showPrevious();
				if (mButtonsPage != null)
					mButtonsPage.setUnreadCount(m_nUnread);
				return true;
			}
		});
		
		m_batteryReceiver = new BatteryReceiver(this);
		m_batteryReceiver.setOnChangeStatusListener(this);
		IntentFilter iff = new IntentFilter();
		iff.addAction(Intent.ACTION_BATTERY_CHANGED);
		iff.addAction(Intent.ACTION_BATTERY_LOW);
		iff.addAction(Intent.ACTION_BATTERY_OKAY);
		registerReceiver(m_batteryReceiver, iff);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		m_nUnread = PhoneDBMgrDefault.getMsgCount_SMS(this, Uri.parse("content://sms/inbox"), null, "read = 0", null, null);
		if (mButtonsPage != null)
			mButtonsPage.setUnreadCount(m_nUnread);
	}
	
	@Override
	protected void onDestroy() {
		releaseValues();
		
		super.onDestroy();
		
		unRegisterBaseActivityReceiver();
	}
	
	private void releaseValues() {
		unregisterReceiver(m_batteryReceiver);
		((LancherApplication) getApplication()).cmdStopService();
		PRJFUNC.releaseValues();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch passes the fling detector first, so a swipe over a button still turns the
		// page.
		m_gesture.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void OnChanged(int event, Intent intent) {
		if (event == BatteryReceiver.BATTERY_STATE_CHANGED) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			m_tvBattery.setText((level * 100 / scale) + "%");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call:
			startActivity(new Intent(this, DialActivity.class));
			break;
		case R.id.btn_sms:
			startActivity(new Intent(this, SmsListActivity.class));
			break;
		case R.id.btn_more:
			startActivity(new Intent(this, AppInfoListActivity.class));
			break;
		case R.id.btn_gallery:
			startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
			break;
		case R.id.btn_camera:
			startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
			break;
		case R.id.btn_sos:
			Intent intent = new Intent(this, PopupContactItem.class);
			// -100 marks the SOS entry for PopupContactItem.
			intent.putExtra("ID", -100);
			intent.putExtra("NAME", getString(R.string.sos));
			intent.putExtra("NUMBER", new SharedPreferencesMgr(this).getSosDial());
			startActivityForResult(intent, POPUP_SOS_SELECT);
			break;
		}
	}
	
	public void onLongClickListner(View v) {
		if (v.getId() == R.id.btn_sos) {
			startActivity(new Intent(this, SosSetActivity.class));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == POPUP_SOS_SELECT && resultCode == RESULT_OK) {
			// 1 calls, 2 opens a message, as on the dial screen.
			int index = data.getIntExtra("SELECT_ITEM", 0);
			String address = data.getStringExtra("ADDRESS");
			if (index == 1) {
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + address)));
			} else if (index == 2) {
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + address)));
			}
		}
	}
}
