/*
 * Shows either the recent call log or the phone's contacts in one list, switched by tab frames,
 * while the keypad and favourites tabs hand off to other apps. Every onResume and every change of
 * tab runs load_data, which shows a progress dialog and starts a worker thread. That thread
 * refills the arrays through load_data_in_thread and builds a fresh adapter, then posts
 * THREAD_LOADOK. The handler then closes the dialog and refreshPage binds the adapter that matches
 * m_nPage. The search box filters the contact adapter against m_aryContact. selectContactItem
 * opens PopupContactItem, and its result chooses between calling and texting.
 */
package com.brinotro.BigLauncherFull;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brinotro.BigLauncher.adapter.Adapter_DialContact;
import com.brinotro.BigLauncher.adapter.Adapter_DialLog;
import com.uc.lib.MYSLIB;
import com.uc.prjcmn.PRJCONST;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjstruct.STCALLLOG;
import com.uc.prjstruct.STCONTACTLIST;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class DialActivity extends ActivityBase implements PRJCONST, View.OnClickListener
{
	private Context			mContext;
	private EditText		m_etSearch;
	private	RelativeLayout	m_frmSearch;
	private	ListView		m_lvContents;
	
	private Dialog m_dlgProgress;
	private ArrayAdapter<STCONTACTLIST> m_adtContact = null;
	private ArrayList<STCONTACTLIST>	m_aryContact = null;
	private ArrayList<STCALLLOG>		m_aryCalllog = null;
	private ArrayAdapter<STCALLLOG> m_adtCalllog = null;
	
	public final int PAGE_KEYPAD	=	0;
	public final int PAGE_LOGS		=	1;
	public final int PAGE_FAVOR		=	2;
	public final int PAGE_CONTACT	=	3;
	/**
	 * Starts at -1 so that no tab matches until initValues sets PAGE_LOGS; loadPage compares
	 * against it, so tapping the current tab again does not reload.
	 */
	public int m_nPage = -1;
	
	/**
	 * Latest loader thread; once stopThread sets it to null, the handler drops THREAD_LOADOK after
	 * closing the dialog.
	 */
	private Thread		m_thread = null;
	/**
	 * Only message this activity sends to its handler; it is sent once load_data_in_thread has filled the
	 * lists.
	 */
	private final int	THREAD_LOADOK				= 10001;
	
	/**
	 * Request code for PopupContactItem, matched again in onActivityResult.
	 */
	private final int POPUP_CONTACT_ITEM_SELECT		= 1001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();
	    
		setContentView(R.layout.activity_dial);
		mContext = this;
		
		initValues();
	    updateLCD();
	}
	
	private void initValues()
	{
		m_nPage = PAGE_LOGS;
	}
	
	@Override
	public void onBackPressed()
	{
		goBack();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Home is consumed by returning true; Back finishes the activity through goBack but still
		// returns false.
		boolean bRet = false;
		if (keyCode == KeyEvent.KEYCODE_HOME )
		{
			bRet = true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			goBack();
		}
		return bRet;
	}
	
	@Override
	protected void onDestroy()
	{
		// Runs before super.onDestroy so that the progress dialog is dismissed and the loader
		// reference is dropped while the window still exists.
		releaseValues();
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}
	
	private void releaseValues()
	{
		stopThread();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
    @Override
	protected void onResume()
    {
		// Reloads the current page on every resume, so returning from the popup, a call or the
		// dialer refreshes the list.
		load_data();
		
    	super.onResume();
    }
    
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.frm_tab_keypad:
			callDialpad();
			break;
		case R.id.frm_tab_logs:
			loadPage(PAGE_LOGS);
			break;
		case R.id.frm_tab_favor:
			callFavorites();
			break;
		case R.id.frm_tab_contact:
			loadPage(PAGE_CONTACT);
			break;
		default:
			break;
		}
	}
	
	private void updateLCD()
	{
		// All four tab frames share this activity as their click listener, and onClick dispatches
		// on the view id.
		int [] idres = { R.id.frm_tab_keypad,R.id.frm_tab_logs,R.id.frm_tab_favor,R.id.frm_tab_contact };
		int cnt = idres.length;
		
		for( int i = 0; i < cnt; i++ )
		{
			RelativeLayout rLayout = (RelativeLayout) findViewById(idres[i]);
			rLayout.setOnClickListener(this);
		}
		
		// --- List view contents ---
		m_lvContents	=	(ListView) findViewById(R.id.lv_body);
		m_frmSearch		=	(RelativeLayout) findViewById(R.id.frm_search);
		m_etSearch		=	(EditText) findViewById(R.id.et_search);
		
		m_etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {}
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override
		    public void afterTextChanged(Editable s) 
		    {
		    	String strInput = s.toString();
				strInput = strInput.toLowerCase();
				
		    	if(m_aryContact != null)
		    	{
		    		int cnt = m_aryContact.size();
		    		if(cnt >= 1)
		    		{
		    			if(m_adtContact != null)
		    			{
			    			m_adtContact.clear();
			    			
			    			for( int i = 0; i < cnt; i++)
			    			{
			    				boolean bAdd = false;
			    				STCONTACTLIST item = m_aryContact.get(i);
			    				
			    				if((strInput == null) || "".equals(strInput))
			    				{
			    					bAdd = true;
			    				} else
			    				{
			    					String name = item.name;
				    				name = name.toLowerCase();
				    				
			    					String address = item.address;
				    				address = address.toLowerCase();
			    					
			    					if(name.contains(strInput) || address.contains(strInput))
			    					{
			    						bAdd = true;
			    					}
			    				}
			    				
			    				if(bAdd)
			    				{
			    					m_adtContact.add(item);
			    				}
			    			}
			    			
			    			m_adtContact.notifyDataSetChanged();
		    			}
		    		}
		    	} 
		    }
		});
		
		// Tab and icon sizes are only recomputed when the screen is not the default one.
		if( PRJFUNC.DEFAULT_SCREEN == false )
			scaleView();
	}
	
	/**
	 * Sizes the keypad, logs and favourites frames to a quarter of PRJFUNC.W_LCD, and all four
	 * icons to two thirds of that, square. For example, W_LCD 720 gives frames 180 wide and icons
	 * 120 by 120.
	 */
	private void scaleView()
	{
		int [] idres = { R.id.frm_tab_keypad, R.id.frm_tab_logs, R.id.frm_tab_favor };
		
		int width = PRJFUNC.W_LCD / 4;
		int cnt = idres.length;
		
		for( int i = 0; i < cnt; i++ )
		{
			RelativeLayout rLayout = (RelativeLayout) findViewById(idres[i]);
			RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) rLayout.getLayoutParams();
			
			rParams.width = width;
			rLayout.requestLayout();
		}
		
		idres = new int [] { R.id.iv_keypad, R.id.iv_logs, R.id.iv_favor, R.id.iv_contact };
		width = width * 2 / 3;
		cnt = idres.length;
		for( int i = 0; i < cnt; i++ )
		{
			ImageView ivIcon = (ImageView) findViewById(idres[i]);
			RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
			
			rParams.width = width;
			rParams.height = width;
			ivIcon.requestLayout();
		}
	}
	
	/**
	 * Marks the active tab with the selected background and hides its alpha overlay, while the
	 * other tab gets the normal selector and a visible overlay; then it binds that page's adapter.
	 * Any m_nPage other than logs or contacts changes nothing.
	 */
	private synchronized void refreshPage()
	{
		if(m_lvContents != null)
        {
        	if(m_nPage == PAGE_LOGS)
			{
				ImageView ivLogAlpha = (ImageView) findViewById(R.id.iv_log_apha);
				ivLogAlpha.setVisibility(View.INVISIBLE);
				RelativeLayout layoutLogs = (RelativeLayout) findViewById(R.id.frm_tab_logs);
				layoutLogs.setBackgroundResource(R.drawable.xml_button_trans_dialbtn_sel);
				
				ImageView ivContactAlpha = (ImageView) findViewById(R.id.iv_contact_apha);
				ivContactAlpha.setVisibility(View.VISIBLE);
				RelativeLayout layoutContact = (RelativeLayout) findViewById(R.id.frm_tab_contact);
				layoutContact.setBackgroundResource(R.drawable.xml_button_trans_bg_selector);
				
				if(m_adtCalllog != null)
					m_lvContents.setAdapter(m_adtCalllog);
			} else if(m_nPage == PAGE_CONTACT)
			{
				ImageView ivLogAlpha = (ImageView) findViewById(R.id.iv_log_apha);
				ivLogAlpha.setVisibility(View.VISIBLE);
				RelativeLayout layoutLogs = (RelativeLayout) findViewById(R.id.frm_tab_logs);
				layoutLogs.setBackgroundResource(R.drawable.xml_button_trans_bg_selector);
				
				ImageView ivContactAlpha = (ImageView) findViewById(R.id.iv_contact_apha);
				ivContactAlpha.setVisibility(View.INVISIBLE);
				RelativeLayout layoutContact = (RelativeLayout) findViewById(R.id.frm_tab_contact);
				layoutContact.setBackgroundResource(R.drawable.xml_button_trans_dialbtn_sel);
				
				if(m_adtContact != null)
					m_lvContents.setAdapter(m_adtContact);
			}
        }
	}
	
	private void goBack()
	{
		goMainActivity();
	}

	private void goMainActivity()
	{
		this.finish();
	}
	
	private void callDialpad()
	{
		Intent intent = new Intent(Intent.ACTION_DIAL);  
		startActivity(intent);  
	}
	
	public void callDial(String number)
	{
		// ACTION_CALL places the call straight away instead of opening the dialer, which on
		// Android requires the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:"+ number));
		this.startActivity(intent);
	}
	
	private void sendSms(String address, String message)
	{
		// The smsto URI picks the recipient, and the sms_body extra prefills the message text.
		Uri uri = Uri.parse("smsto:" + address);  
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
		it.putExtra("sms_body", message);  
		startActivity(it);  
	}
	
	private void callFavorites()
	{
		Intent intent = new Intent("com.android.contacts.action.LIST_STARRED");
		startActivity(intent);
	}
	
	public void selectContactItem(STCONTACTLIST value)
	{
		Intent intent;
		// Passes the contact's id, name and number; the popup's choice comes back through
		// onActivityResult under POPUP_CONTACT_ITEM_SELECT.
		intent = new Intent(this, PopupContactItem.class);
		intent.putExtra("ID", value._id);
		intent.putExtra("NAME", value.name);
    	intent.putExtra("NUMBER", value.address);
    	
    	startActivityForResult(intent, POPUP_CONTACT_ITEM_SELECT);
	}
	
	private void loadPage(int page)
	{
		if((m_nPage == page) == false)
		{
			m_nPage = page;
			// The search box is shown only on the contacts page.
			if(page == PAGE_CONTACT)
				m_frmSearch.setVisibility(View.VISIBLE);
			else
				m_frmSearch.setVisibility(View.GONE);
				
			load_data();
		}
	}
	
	/**
	 * Every message closes the progress dialog first, even when the loader has already been
	 * stopped.
	 */
	private final Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			closeProgress();
			
			if(m_thread == null) return;
			switch (msg.what)
			{
			case THREAD_LOADOK:
				refreshPage();
				break;
			default:
				break;
			}
		}
	};
	
	private void load_data()
	{
		showProgress(getString(R.string.please_wait));
		// Each call replaces m_thread with a new thread. The thread does the content-provider
		// queries off the UI thread and only signals completion.
		m_thread = new Thread()
		{
			public void run()
			{
				load_data_in_thread();
				handler.sendEmptyMessage(THREAD_LOADOK);
			}
		};
		
		m_thread.start();
	}
	
	/**
	 * Empties both arrays but refills only the one for the current page. Each adapter is built
	 * over its own new list, so clear() on the adapter during search never empties m_aryContact,
	 * which stays the source for filtering.
	 */
	private synchronized void load_data_in_thread()
	{
		if(m_aryCalllog != null)   
			m_aryCalllog.clear();
		
		if(m_aryContact != null)   
			m_aryContact.clear();
		
		if(m_nPage == PAGE_LOGS)
		{
			if(m_aryCalllog == null)   
				m_aryCalllog = new ArrayList<STCALLLOG>();   
			
			calllog_link_adapter();
			
			m_adtCalllog = new Adapter_DialLog(mContext, R.layout.adt_diallog, new ArrayList<STCALLLOG>());
			int cnt = m_aryCalllog.size();
			
			for( int i = 0; i < cnt; i++)
			{
				m_adtCalllog.add(m_aryCalllog.get(i));
			}
		} else if(m_nPage == PAGE_CONTACT)
        {
        	if(m_aryContact == null)  
        		m_aryContact = new ArrayList<STCONTACTLIST>();   
        	
        	// false selects every contact that has a phone number, with no provider sort order;
        	// the list is sorted by name right after.
        	contactlist_link_adapter_phone(false);
        	// sort
        	Collections.sort( m_aryContact, new sort_byname_STCONTACT() ); 
        	
        	m_adtContact = new Adapter_DialContact(mContext, R.layout.adt_dialcontact_item, new ArrayList<STCONTACTLIST>());
			int cnt = m_aryContact.size();
			
			for( int i = 0; i < cnt; i++)
			{
				m_adtContact.add(m_aryContact.get(i));
			}
        }
	}
	
	/**
	 * Reads the call log newest first and keeps only numbers that MYSLIB.isPhoneNumber accepts. A
	 * continue in this do-while still advances the cursor. The limit check runs after each kept
	 * entry, so at most 101 entries are added.
	 */
	private void calllog_link_adapter()
	{
		if(m_aryCalllog == null) return;
		
		ContentResolver cr = getContentResolver();
		if( cr == null ) return;
		
		Cursor cur = null;
		try
		{
			Uri contactUri = CallLog.Calls.CONTENT_URI;
			String [] projection = new String [] { 
				CallLog.Calls._ID,
				CallLog.Calls.CACHED_NAME,
				CallLog.Calls.NUMBER,
				CallLog.Calls.TYPE,
				CallLog.Calls.DATE
			};
			cur = cr.query( contactUri, projection, null, null, "date DESC" );
			if ( (cur == null) || !cur.moveToFirst() ) return;
			
			int cnt = 0;
			String saveNum = "";
			String sep_string = "";
			do
			{
				String strNumber = cur.getString(cur.getColumnIndex(CallLog.Calls.NUMBER));
				// skip not phone number
				if( MYSLIB.isPhoneNumber(strNumber) == false )
				{
					continue;
				} else
				{
					STCALLLOG item = new STCALLLOG();
					
					item._id = cur.getInt(cur.getColumnIndex(CallLog.Calls._ID));
					item.name = cur.getString(cur.getColumnIndex(CallLog.Calls.CACHED_NAME));
					item.number = strNumber;
					item.type = (byte) cur.getInt(cur.getColumnIndex(CallLog.Calls.TYPE));
					item.date = cur.getLong(cur.getColumnIndex(CallLog.Calls.DATE));
					
                    // date
                    Date dt = new Date(item.date);   
					// Dates are compared as yyyy/MM/dd strings in the default time zone. Because
					// rows arrive newest first, calls from the same day sit next to each other.
					SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);    
					
					String str1 = sdFormat.format(dt);
					// is_sep marks the first entry of each day and str_sep holds that day's header
					// text. For example, three calls on one day and then two on the previous day
					// give is_sep true, false, false, true, false.
					if(str1.equals(sep_string))
					{
						item.is_sep = false;
					} else
					{
						item.str_sep = sdFormat.format(dt);
						item.is_sep = true;
					}
					sep_string = str1;
					
					if(!saveNum.equals(strNumber) || item.is_sep)
						saveNum = strNumber;
					
					// An empty cached name falls back to the number, so every row shows some
					// label.
					if((item.name == null) || "".equals(item.name))
						item.name = item.number;
					
					m_aryCalllog.add(item);
					cnt += 1;
				}
				
				if(cnt > 100) break;
			} while ( cur.moveToNext() );
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if(cur != null)
			{
				cur.close();
			}
		}
	}
	
	/**
	 * Queries only contacts with HAS_PHONE_NUMBER = 1. bFav also restricts to starred contacts and
	 * sorts by localised name. Returns true once rows were read, and false with no resolver, no
	 * target array, an empty result or an exception. Each contact costs one more query through
	 * getPhoneNumber.
	 */
	private boolean contactlist_link_adapter_phone(boolean bFav)
	{
		boolean bRet = false;
		
		ContentResolver cr = getContentResolver();
		if (cr == null)
		{
			bRet = false;
		} else
		{
			if (m_aryContact != null)
			{
				Cursor cur = null;
				try
				{
					Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
					String[] projection = new String[]
					{
						ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.HAS_PHONE_NUMBER,
						ContactsContract.Contacts.STARRED,
					};
					
					String selectionClause = ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1";
					String sortOrder = null;
					if (bFav)
					{
						selectionClause += " AND " + ContactsContract.Contacts.STARRED + " = 1";
						
						sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC";
					}
					
					cur = cr.query(contactUri, projection, selectionClause, null, sortOrder);
					if ((cur == null) || !cur.moveToFirst()) return false;

					do
					{
						STCONTACTLIST item = new STCONTACTLIST();
						
						item._id = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts._ID));
						item.name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
						// getPhoneNumber yields an empty string when no phone row is found.
						item.address = getPhoneNumber(item._id + "");
						item.starred = (byte) cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.STARRED));
						
						m_aryContact.add(item);
					} while (cur.moveToNext());
					
					bRet = true;
				} catch (IllegalStateException stateEx)
				{
					bRet = false;
					stateEx.printStackTrace();
				} catch (Exception e)
				{
					bRet = false;
					e.printStackTrace();
				} finally
				{
					if (cur != null) cur.close();
				}
			}
		}
		return bRet;
	}
	
	/**
	 * Looks up Data rows of the phone MIME type for the given contact id and returns the NUMBER of
	 * the first row returned. It returns an empty string when there are no rows or the query
	 * throws.
	 */
	private String getPhoneNumber(String contact_id)
	{
		String phoneNumber = "";
		String strid = contact_id;
		Cursor c = null;
		try
		{
			c = getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[] {
						ContactsContract.Data._ID,
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.CommonDataKinds.Phone.TYPE,
						ContactsContract.Data.DATA3 },
					ContactsContract.Data.CONTACT_ID + "=? AND "
							+ ContactsContract.CommonDataKinds.Phone.MIMETYPE
							+ "='vnd.android.cursor.item/phone_v2'",
					new String[] { String.valueOf(strid) }, null);
			
			if (c.moveToFirst())
			{
				int phoneColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				phoneNumber = c.getString(phoneColumn);
				Log.d("DATA", phoneNumber);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (c != null)
			{
				c.close();
			}
		}
		return phoneNumber;
	}
	
	/**
	 * Any earlier dialog is closed first, so m_dlgProgress holds at most one. The dialog is
	 * indeterminate and cannot be cancelled by the user.
	 */
	private void showProgress( String strMsg )
	{
		closeProgress();
		
		m_dlgProgress = ProgressDialog.show( DialActivity.this, null, strMsg, true, false ); 
	}
	
	private void closeProgress()
	{
		if( m_dlgProgress != null )
		{
			m_dlgProgress.dismiss();
			m_dlgProgress = null;
		}
	}
	
	private void stopThread()
	{
		// close dialog
		if( m_dlgProgress != null ) closeProgress();
		// thread stop
		if( m_thread != null )
		{
			// interrupt() only sets the thread's interrupt flag.
			if( m_thread.isAlive() ) m_thread.interrupt();
			m_thread = null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// SELECT_ITEM 1 dials ADDRESS and 2 opens SMS with an empty body; any other value,
		// including the default 0, does nothing.
		if(requestCode == POPUP_CONTACT_ITEM_SELECT)
		{
			if( (resultCode == RESULT_OK) )
			{
				int index = data.getIntExtra("SELECT_ITEM", 0);
				String number = data.getStringExtra("ADDRESS");
		        
				if(index == 1)
				{
					// 1. call
					callDial(number);
				} else if(index == 2)
				{
					// 2. message
					sendSms(number, "");
				}
			}
		}
	}
	
	/**
	 * Orders by name ignoring case, so lowercase names stand among the capitalised ones.
	 */
	public class sort_byname_STCONTACT implements Comparator<STCONTACTLIST>
	{
        /**
         * For example, "alice" against "Bob" gives a negative result, so alice comes first.
         */
        @Override
        public int compare(STCONTACTLIST o1, STCONTACTLIST o2)
        {
        	// Ascending by name
            return o1.name.compareToIgnoreCase(o2.name);
        }
	}
}
