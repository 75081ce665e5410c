/*
 * Shows one contact as a centered popup on a transparent, title-less window and returns the user's
 * choice to the activity that launched it. onCreate copies the ID, NAME and NUMBER extras into
 * mValue and flags the SOS entry. updateLCD then fills in the photo and name and wires the dial
 * and SMS buttons to onClick. A button press runs pressButton, which picks the address and sets a
 * RESULT_OK result with SELECT_ITEM (1 for dial, 2 for SMS) and ADDRESS. Back runs onCancel with
 * RESULT_CANCELED, and both paths finish the activity.
 */
package com.brinotro.BigLauncherFull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uc.database.ContactsDbDefault;
import com.uc.lib.LayoutLib;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.SharedPreferencesMgr;
import com.uc.prjstruct.STCONTACTLIST;

public class PopupContactItem extends Activity implements OnClickListener {

	private Context mContext;

	private STCONTACTLIST mValue;

	private ImageView	m_ivPhoto;
	private TextView 	m_tvName;
	
	private boolean m_bSos = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		// The window feature has to be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.pop_contact_item);
		
		mValue = new STCONTACTLIST();

		Intent intent = getIntent();
		// A missing ID extra reads as 0, which is then treated as an ordinary contact.
		mValue._id = intent.getIntExtra("ID", 0);
		// -100 marks the SOS entry
		if( mValue._id == -100){
			m_bSos = true;
		}
		mValue.name = intent.getStringExtra("NAME");
		mValue.address = intent.getStringExtra("NUMBER");

		updateLCD();
	}

	@Override
	public void onBackPressed() {
		// onCancel already sets RESULT_CANCELED and calls finish; super then handles the back
		// press as usual.
		onCancel();
		super.onBackPressed();
	}


	@Override
	protected void onDestroy() {
		releaseValues();
		super.onDestroy();
	}

	private void releaseValues(){
		
	}

	@Override
	public void onClick(View v) {
		switch( v.getId() ){
		case R.id.tv_dial:
			pressButton(1);
			break;
		case R.id.tv_sms:
			pressButton(2);
			break;
		}
	}

	private void updateLCD(){
		m_ivPhoto = (ImageView)findViewById(R.id.iv_photo);
		
		// The SOS entry skips the photo lookup by id, since its id of -100 is only a marker.
		if( m_bSos ){
			ImageView ivPhotoFrm = (ImageView)findViewById(R.id.iv_photo_frm);
			ivPhotoFrm.setVisibility(View.INVISIBLE);
			m_ivPhoto.setImageResource(R.drawable.icon_sos);
		}else{
			Bitmap bitmap = ContactsDbDefault.getContactPhotoFromContactID(mContext, mValue._id);
			if( bitmap != null ){
				m_ivPhoto.setImageBitmap(bitmap);		
			}else{
				m_ivPhoto.setImageResource(R.drawable.no_photo);		
			}
		}
		
		m_tvName = (TextView)findViewById(R.id.tv_name);
		m_tvName.setText(mValue.name);

		TextView tvSms = (TextView)findViewById(R.id.tv_dial);
		tvSms.setOnClickListener(this);
		tvSms = (TextView)findViewById(R.id.tv_sms);
		tvSms.setOnClickListener(this);
		
		// Views are relaid out only when not on the default screen, and scaleView does nothing
		// while PRJFUNC.mGrp is null.
		boolean defaultScreen = PRJFUNC.DEFAULT_SCREEN;
		if( !defaultScreen ){
			scaleView();
		}
	}


	private void scaleView(){
		if( PRJFUNC.mGrp != null ){
			RelativeLayout frm_bg2 = (RelativeLayout)findViewById(R.id.frm_bg2);
			PRJFUNC.mGrp.relayoutView(frm_bg2, LayoutLib.LP_FrameLayout);
			
			ImageView iv_top_gradient = (ImageView) findViewById(R.id.iv_top_gradient);
			PRJFUNC.mGrp.relayoutView(iv_top_gradient, LayoutLib.LP_RelativeLayout);
			
			RelativeLayout frm_top = (RelativeLayout)findViewById(R.id.frm_top);
			PRJFUNC.mGrp.relayoutView(frm_top, LayoutLib.LP_RelativeLayout );
			
			
			ImageView iv_photo = (ImageView)findViewById(R.id.iv_photo);
			PRJFUNC.mGrp.relayoutView(iv_photo, LayoutLib.LP_RelativeLayout);

			TextView	tv_name = (TextView)findViewById(R.id.tv_name);
			PRJFUNC.mGrp.relayoutView(tv_name, LayoutLib.LP_RelativeLayout );
			
			TextView	tv_dial = (TextView)findViewById(R.id.tv_dial);
			PRJFUNC.mGrp.relayoutView(tv_dial, LayoutLib.LP_LinearLayout);

			TextView	tv_sms = (TextView)findViewById(R.id.tv_sms);
			PRJFUNC.mGrp.relayoutView(tv_sms, LayoutLib.LP_LinearLayout);
						
		}
	}

	private String getAddressWithSos(int open){
		// Returns the stored SOS dial address for open 1 or the SOS SMS address for open 2. Any
		// other value yields the empty string, which pressButton treats as no stored address.
		SharedPreferencesMgr	pPhoneDb = new SharedPreferencesMgr(mContext);
		String	address = "";
		if( open == 1 ){
			address = pPhoneDb.getSosDial();
		}else if( open == 2 ){
			address = pPhoneDb.getSosSms();
		}
		
		return address;
	}
	
	private void pressButton(int open){
		// The launching intent is reused as the result, so the caller gets its own ID, NAME and
		// NUMBER extras back along with SELECT_ITEM and ADDRESS.
		Intent intent = getIntent();
		
		String address;
		if( m_bSos ){
			address = getAddressWithSos(open);
			// For SOS, an empty stored address falls back to the NUMBER extra; for example, with
			// no SOS SMS address saved, pressing SMS returns that number.
			if( "".equals(address) ){
				address = mValue.address;	
			}
		}else{
			address = mValue.address;	

		}
		if( open == 1 ){
			intent.putExtra("SELECT_ITEM", 1);
			intent.putExtra("ADDRESS", address);
			setResult(RESULT_OK, intent);
		}else if( open == 2 ){
			intent.putExtra("SELECT_ITEM", 2);
			intent.putExtra("ADDRESS", address);
			setResult(RESULT_OK, intent);
		}else{
			setResult(RESULT_CANCELED, intent);
		}
		finish();
	}

	private void onCancel(){
		Intent intent = getIntent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}
}
