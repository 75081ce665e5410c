/*
 * Stores messages and contacts in the providers that Phone.install registers, opens
 * SmsListActivity and reads the rows its adapter builds. The expected rows hold one entry per
 * address, newest first, each with a name, shortened text, date and a direction arrow. The list
 * loads in the background, so open and waitForRows turn the main looper until the adapter reaches
 * the expected count before any row is read. Rows are inflated fresh through getView with no
 * recycled view.
 */
package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.uc.prjstruct.STMSGLIST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SmsListTest {

	private SmsListActivity screen;

	@Before
	public void setUp() {
		Phone.install();
	}

	/**
	 * Fetched again on every call, because a reload can put a new adapter on the list.
	 */
	private ListAdapter rows() {
		return ((ListView) screen.findViewById(R.id.lv_body)).getAdapter();
	}

	private View row(int position) {
		return rows().getView(position, null, (ListView) screen.findViewById(R.id.lv_body));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Resource id the arrow's background was created from, compared against dial_in and dial_out.
	 */
	private static int arrow(View row) {
		return shadowOf(row.findViewById(R.id.iv_dial_arrow_icon).getBackground()).getCreatedFromResId();
	}

	private void open(int rowsExpected) {
		screen = Robolectric.buildActivity(SmsListActivity.class).setup().get();
		waitForRows(rowsExpected);
	}

	private void waitForRows(int count) {
		// Phone.waitFor fails the test after ten seconds if the count is never reached.
		Phone.waitFor(() -> rows().getCount() == count);
	}

	@Test
	public void listsOneRowPerAddressNewestFirst() {
		// Gives 5550001 a contact, so its row should show Alice instead of the number.
		Phone.contact("Alice", "5550001", 0, null);
		String longBody = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// Five messages from four addresses on days 1 to 5; the two for 5550001 should merge into
		// one row, so four rows are expected.
		Phone.sms("inbox", "5550001", "first", Phone.at(1, 9), 1);
		Phone.sms("sent", "5550001", "second", Phone.at(2, 9), 1);
		Phone.sms("sent", "5550002", longBody, Phone.at(3, 9), 0);
		Phone.mms("5550003", "picture text", Phone.at(4, 9), 1);
		Phone.mms("5550004", null, Phone.at(5, 9), 1);
		open(4);

		// Row 0 is the day-5 MMS with no text part, so its message is empty.
		assertEquals("", text(row(0), R.id.tv_message));
		View mms = row(1);
		assertEquals("5550003", text(mms, R.id.tv_name));
		assertEquals("picture text", text(mms, R.id.tv_message));
		assertEquals("4 Mar", text(mms, R.id.tv_sms_date));
		// An MMS in box 1 is expected to show the incoming arrow.
		assertEquals(R.drawable.dial_in, arrow(mms));
		View sent = row(2);
		assertEquals("5550002", text(sent, R.id.tv_name));
		// The 62-character body is cut to its first 50 characters.
		assertEquals(longBody.substring(0, 50), text(sent, R.id.tv_message));
		assertEquals(R.drawable.dial_out, arrow(sent));
		View alice = row(3);
		assertEquals("Alice", text(alice, R.id.tv_name));
		// The merged row shows the day-2 message, the newer of the two.
		assertEquals("second", text(alice, R.id.tv_message));
		assertEquals("2 Mar", text(alice, R.id.tv_sms_date));
		assertEquals(R.drawable.dial_out, arrow(alice));

		// The compose icon is expected to hand off to a messaging app through an ACTION_VIEW
		// intent of the mms-sms directory type.
		screen.findViewById(R.id.iv_icon).performClick();
		Intent compose = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, compose.getAction());
		assertEquals("vnd.android-dir/mms-sms", compose.getType());
	}

	@Test
	public void reloadsOnAnIncomingSmsOrWapPush() {
		Phone.sms("inbox", "5550001", "first", Phone.at(1, 9), 1);
		open(1);
		// The SMS receiver asks for a refresh only while the list is on top.
		Phone.runningOnTop(SmsListActivity.class);
		// The SMS receiver takes the SMS broadcast for itself and asks the open list to refresh.
		Phone.sms("inbox", "5550100", "new", Phone.at(2, 9), 0);
		screen.sendBroadcast(Phone.smsReceived(Phone.pdu("5550100", "new")));
		waitForRows(2);
		assertEquals("5550100", ((STMSGLIST) rows().getItem(0)).address);
		Phone.mms("5550101", "photo", Phone.at(3, 9), 1);
		// The list stays on top, so this push should trigger a reload that picks up the new MMS.
		screen.sendBroadcast(new Intent(Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION));
		waitForRows(3);
		assertEquals("5550101", ((STMSGLIST) rows().getItem(0)).address);
	}
}
