package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brinotro.BigLauncher.adapter.Adapter_DialContact;
import com.uc.prjstruct.STCALLLOG;
import com.uc.prjstruct.STCONTACTLIST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialScreenTest {

	private DialActivity dial;

	@Before
	public void setUp() {
		Phone.install();
	}

	private ListView list() {
		return (ListView) dial.findViewById(R.id.lv_body);
	}

	private DialActivity open() {
		dial = Robolectric.buildActivity(DialActivity.class).setup().get();
		Phone.waitFor(() -> list().getAdapter() != null);
		return dial;
	}

	private void openContacts() {
		open();
		dial.findViewById(R.id.frm_tab_contact).performClick();
		Phone.waitFor(() -> list().getAdapter() instanceof Adapter_DialContact);
	}

	private View row(int position) {
		return list().getAdapter().getView(position, null, list());
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		ListAdapter adapter = list().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) names.add(((STCONTACTLIST) adapter.getItem(i)).name);
		return names;
	}

	private static int resourceOf(android.graphics.drawable.Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void callLogListsCallsNewestFirstUnderDateHeaders() {
		Phone.call("5550001", null, Calls.OUTGOING_TYPE, Phone.at(8, 10));
		Phone.call("5550002", "Bob", Calls.INCOMING_TYPE, Phone.at(10, 9));
		Phone.call("Private", null, Calls.INCOMING_TYPE, Phone.at(10, 10));
		Phone.call("+15550003", "", Calls.MISSED_TYPE, Phone.at(10, 11));
		open();
		ListAdapter adapter = list().getAdapter();
		assertEquals(3, adapter.getCount());
		STCALLLOG missed = (STCALLLOG) adapter.getItem(0), bob = (STCALLLOG) adapter.getItem(1),
				out = (STCALLLOG) adapter.getItem(2);
		assertEquals("+15550003", missed.name);
		assertTrue(missed.is_sep);
		assertEquals("2026/03/10", missed.str_sep);
		assertEquals("Bob", bob.name);
		assertFalse(bob.is_sep);
		assertEquals("5550001", out.name);
		assertTrue(out.is_sep);
		assertEquals("2026/03/08", out.str_sep);

		View bobRow = row(1);
		assertEquals(View.GONE, bobRow.findViewById(R.id.tv_sep_time).getVisibility());
		assertEquals(R.drawable.dial_in, resourceOf(bobRow.findViewById(R.id.iv_dial_arrow_icon).getBackground()));
		View outRow = row(2);
		assertEquals("2026/03/08", ((TextView) outRow.findViewById(R.id.tv_sep_time)).getText().toString());
		assertEquals(R.drawable.dial_out, resourceOf(outRow.findViewById(R.id.iv_dial_arrow_icon).getBackground()));

		bobRow.findViewById(R.id.iv_dial_btn).performClick();
		Intent call = shadowOf(dial).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5550002"), call.getData());
	}

	@Test
	public void callLogKeepsAtMost101NumbersAndSkipsTheRest() {
		for (int i = 0; i < 120; i++) {
			Phone.call(String.valueOf(5550000 + i), null, Calls.INCOMING_TYPE, Phone.at(1, 0) + i * 60000L);
			Phone.call("Unknown", null, Calls.INCOMING_TYPE, Phone.at(1, 0) + i * 60000L + 1);
		}
		open();
		assertEquals(101, list().getAdapter().getCount());
		assertEquals("5550119", ((STCALLLOG) list().getAdapter().getItem(0)).number);
		assertEquals("5550019", ((STCALLLOG) list().getAdapter().getItem(100)).number);
	}

	@Test
	public void contactsWithANumberAreSortedAndFilteredByTheSearchField() {
		Phone.contact("Dave", "5559999", 0, null);
		Phone.contact("Carol", null, 0, null);
		Phone.contact("bob", "5550002", 0, null);
		Phone.contact("Alice", "5550001", 1, null);
		openContacts();
		assertEquals(View.VISIBLE, dial.findViewById(R.id.frm_search).getVisibility());
		assertEquals(List.of("Alice", "bob", "Dave"), names());

		EditText search = (EditText) dial.findViewById(R.id.et_search);
		search.setText("ALI");
		assertEquals(List.of("Alice"), names());
		search.setText("9999");
		assertEquals(List.of("Dave"), names());
		search.setText("B");
		assertEquals(List.of("bob"), names());
		search.setText("");
		assertEquals(List.of("Alice", "bob", "Dave"), names());
	}

	@Test
	public void keypadAndFavouriteTabsOpenTheSystemScreens() {
		open();
		dial.findViewById(R.id.frm_tab_keypad).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(dial).getNextStartedActivity().getAction());
		dial.findViewById(R.id.frm_tab_favor).performClick();
		assertEquals("com.android.contacts.action.LIST_STARRED", shadowOf(dial).getNextStartedActivity().getAction());
	}

	/** Taps a contact row and opens the popup it asks for. */
	private PopupContactItem popupFor(int position, ShadowActivity.IntentForResult[] asked) {
		row(position).findViewById(R.id.item_bg).performClick();
		asked[0] = shadowOf(dial).getNextStartedActivityForResult();
		return Robolectric.buildActivity(PopupContactItem.class, asked[0].intent).setup().get();
	}

	private Intent choose(PopupContactItem popup, int choice, ShadowActivity.IntentForResult asked) {
		popup.findViewById(choice).performClick();
		shadowOf(dial).receiveResult(asked.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		return shadowOf(dial).getNextStartedActivity();
	}

	@Test
	public void contactPopupShowsTheContactAndCallsOrTextsIt() {
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFF00FF00);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		long alice = Phone.contact("Alice", "5550001", 0, png.toByteArray());
		Phone.contact("bob", "5550002", 0, null);
		openContacts();

		ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
		PopupContactItem popup = popupFor(0, asked);
		assertEquals(alice, asked[0].intent.getIntExtra("ID", 0));
		assertEquals("Alice", ((TextView) popup.findViewById(R.id.tv_name)).getText().toString());
		assertNotEquals(R.drawable.no_photo, resourceOf(((ImageView) popup.findViewById(R.id.iv_photo)).getDrawable()));
		Intent call = choose(popup, R.id.tv_dial, asked[0]);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5550001"), call.getData());

		popup = popupFor(1, asked);
		assertEquals(R.drawable.no_photo, resourceOf(((ImageView) popup.findViewById(R.id.iv_photo)).getDrawable()));
		Intent sms = choose(popup, R.id.tv_sms, asked[0]);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(Uri.parse("smsto:5550002"), sms.getData());

		popup = popupFor(1, asked);
		popup.onBackPressed();
		assertTrue(popup.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
	}
}
