package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinotro.BigLauncher.adapter.Adapter_Calendar;
import com.uc.prjcmn.PRJFUNC;
import com.uc.prjcmn.SharedPreferencesMgr;
import com.uc.prjcmn.StCalendarDate;
import com.uc.receiver.BatteryReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private MainActivity home;

	@Before
	public void setUp() {
		Phone.install();
	}

	private MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
				.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
		home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		return home;
	}

	private void fling(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	private AdapterViewFlipper pages() {
		return (AdapterViewFlipper) home.findViewById(R.id.viewflow);
	}

	private TextView unread() {
		return (TextView) home.findViewById(R.id.tv_unreadcnt);
	}

	private Intent click(int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeShowsButtonsUnreadCountBatteryAndSwipesToTheCalendar() {
		long now = System.currentTimeMillis();
		Phone.sms("inbox", "5550101", "one", now - 3000, 0);
		Phone.sms("inbox", "5550102", "two", now - 2000, 0);
		Phone.sms("inbox", "5550103", "read", now - 1000, 1);
		Phone.sms("sent", "5550104", "mine", now, 0);
		launch();
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 38);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 50);
		home.sendBroadcast(battery);
		shadowOf(home.getMainLooper()).idle();

		assertEquals(2, pages().getCount());
		assertEquals(0, pages().getDisplayedChild());
		assertTrue(home.mButtonsPage != null && pages().getCurrentView().findViewById(R.id.btn_call) != null);
		assertEquals(View.VISIBLE, unread().getVisibility());
		assertEquals("2", unread().getText().toString());
		assertEquals("76%", ((TextView) home.findViewById(R.id.tv_battery_gage)).getText().toString());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("android.remote.lancherapp.SERVICE", service.getAction());

		fling(300, 20);
		assertEquals(1, pages().getDisplayedChild());
		assertTrue(home.mCalendarPage != null);
		String month = new java.text.SimpleDateFormat("MMM yyyy").format(new java.util.Date());
		assertEquals(month, ((TextView) pages().getCurrentView().findViewById(R.id.tv_calendar_month)).getText().toString());
		fling(20, 300);
		assertEquals(0, pages().getDisplayedChild());
		assertEquals(View.VISIBLE, unread().getVisibility());
		assertEquals("2", unread().getText().toString());
	}

	@Test
	public void unreadBadgeIsOneDigitAndHiddenWithoutUnread() {
		launch();
		home.mButtonsPage.setUnreadCount(15);
		assertEquals("9", unread().getText().toString());
		assertEquals(View.VISIBLE, unread().getVisibility());
		home.mButtonsPage.setUnreadCount(0);
		assertEquals(View.INVISIBLE, unread().getVisibility());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		launch();
		assertEquals(DialActivity.class.getName(), click(R.id.btn_call).getComponent().getClassName());
		assertEquals(SmsListActivity.class.getName(), click(R.id.btn_sms).getComponent().getClassName());
		assertEquals(AppInfoListActivity.class.getName(), click(R.id.btn_more).getComponent().getClassName());
		Intent gallery = click(R.id.btn_gallery);
		assertEquals(Intent.ACTION_VIEW, gallery.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, click(R.id.btn_camera).getAction());

		new SharedPreferencesMgr(home).setSosPhone("112", "5550199");
		Intent sos = click(R.id.btn_sos);
		assertEquals(PopupContactItem.class.getName(), sos.getComponent().getClassName());
		assertEquals(-100, sos.getIntExtra("ID", 0));
		assertEquals("SOS", sos.getStringExtra("NAME"));
		assertEquals("112", sos.getStringExtra("NUMBER"));

		assertTrue(home.findViewById(R.id.btn_sos).performLongClick());
		assertEquals(SosSetActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** Opens the SOS popup from the home screen, picks a choice there and hands the result back. */
	private Intent sosChoice(int choice) {
		ShadowActivity.IntentForResult forResult;
		home.findViewById(R.id.btn_sos).performClick();
		forResult = shadowOf(home).getNextStartedActivityForResult();
		PopupContactItem popup = Robolectric.buildActivity(PopupContactItem.class, forResult.intent).setup().get();
		assertEquals("SOS", ((TextView) popup.findViewById(R.id.tv_name)).getText().toString());
		// Off the 720-pixel reference screen the popup's frame is scaled to the screen.
		assertEquals((int) (600 * (PRJFUNC.W_LCD / 720f)), popup.findViewById(R.id.frm_bg2).getLayoutParams().width);
		popup.findViewById(choice).performClick();
		assertTrue(popup.isFinishing());
		shadowOf(home).receiveResult(forResult.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void sosPopupCallsTheSavedNumberAndTextsTheSavedSmsNumber() {
		launch();
		new SharedPreferencesMgr(home).setSosPhone("112", "5550199");
		Intent call = sosChoice(R.id.tv_dial);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:112"), call.getData());
		Intent sms = sosChoice(R.id.tv_sms);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(Uri.parse("smsto:5550199"), sms.getData());
	}

	@Test
	public void sosSmsFallsBackToTheDialNumberWhenNoneIsSaved() {
		launch();
		new SharedPreferencesMgr(home).setSosPhone("112", "");
		assertEquals(Uri.parse("smsto:112"), sosChoice(R.id.tv_sms).getData());
	}

	private Adapter_Calendar calendar() {
		return (Adapter_Calendar) ((GridView) pages().getCurrentView().findViewById(R.id.gv_calendar)).getAdapter();
	}

	private List<String> cells() {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < calendar().getCount(); i++) texts.add(calendar().getItem(i).text);
		return texts;
	}

	/** Moves the calendar page from this month to the given one with its arrows. */
	private void showMonth(int year, int month) {
		Calendar now = Calendar.getInstance();
		int steps = (year * 12 + month) - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1);
		int arrow = steps < 0 ? R.id.iv_calendar_prev : R.id.iv_calendar_next;
		for (int i = 0; i < Math.abs(steps); i++) pages().getCurrentView().findViewById(arrow).performClick();
	}

	private String title() {
		return ((TextView) pages().getCurrentView().findViewById(R.id.tv_calendar_month)).getText().toString();
	}

	@Test
	public void calendarShowsAMonthInSixWeeksAfterWeekdayHeaders() {
		launch();
		pages().showNext();
		showMonth(2024, 3);
		assertEquals("Mar 2024", title());
		List<String> cells = cells();
		assertEquals(49, cells.size());
		assertEquals(List.of("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), cells.subList(0, 7));
		// 1 March 2024 is a Friday: Sunday to Thursday hold the end of February, a leap month.
		assertEquals(List.of("25", "26", "27", "28", "29", "1"), cells.subList(7, 13));
		StCalendarDate feb = calendar().getItem(7), first = calendar().getItem(12);
		assertFalse(feb.enableClick);
		assertEquals(2, feb.m_nMonth);
		assertTrue(first.enableClick);
		assertEquals("31", cells.get(42));
		StCalendarDate april = calendar().getItem(43);
		assertEquals("1", april.text);
		assertEquals(4, april.m_nMonth);
		assertFalse(april.enableClick);
		assertEquals("6", cells.get(48));
	}

	@Test
	public void calendarArrowsWrapAcrossTheYearEnd() {
		launch();
		pages().showNext();
		showMonth(2024, 12);
		assertEquals("Dec 2024", title());
		// 1 December 2024 is a Sunday: no leading cells, and the last rows run into January.
		assertEquals("1", calendar().getItem(7).text);
		StCalendarDate jan = calendar().getItem(48);
		assertEquals("11", jan.text);
		assertEquals(1, jan.m_nMonth);
		assertEquals(2025, jan.m_nYear);
		pages().getCurrentView().findViewById(R.id.iv_calendar_next).performClick();
		assertEquals("Jan 2025", title());
		// 1 January 2025 is a Wednesday, after 29 to 31 December of the year before.
		StCalendarDate dec = calendar().getItem(7);
		assertEquals("29", dec.text);
		assertEquals(12, dec.m_nMonth);
		assertEquals(2024, dec.m_nYear);
		assertEquals("1", calendar().getItem(10).text);
		pages().getCurrentView().findViewById(R.id.iv_calendar_prev).performClick();
		assertEquals("Dec 2024", title());
	}

	@Test
	public void calendarHighlightsTodayOnly() {
		launch();
		pages().showNext();
		Calendar now = Calendar.getInstance();
		Calendar first = (Calendar) now.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int today = 7 + first.get(Calendar.DAY_OF_WEEK) - 1 + now.get(Calendar.DAY_OF_MONTH) - 1;
		assertEquals(List.of(today), highlighted());
		pages().getCurrentView().findViewById(R.id.iv_calendar_next).performClick();
		assertEquals(List.of(), highlighted());
	}

	private List<Integer> highlighted() {
		GridView grid = (GridView) pages().getCurrentView().findViewById(R.id.gv_calendar);
		int highlight = home.getResources().getColor(R.color.calendar_today_bg);
		List<Integer> cells = new ArrayList<Integer>();
		for (int i = 7; i < 49; i++) {
			View cell = calendar().getView(i, null, grid);
			if (((ColorDrawable) cell.findViewById(R.id.item_bg).getBackground()).getColor() == highlight) cells.add(i);
		}
		return cells;
	}

	@Test
	public void batteryReceiverMapsEachActionToItsEvent() {
		final List<Integer> events = new ArrayList<Integer>();
		BatteryReceiver receiver = new BatteryReceiver(RuntimeEnvironment.getApplication());
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BATTERY_CHANGED));
		receiver.setOnChangeStatusListener((event, intent) -> events.add(event));
		for (String action : new String[] {Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_BATTERY_LOW,
				Intent.ACTION_BATTERY_OKAY, Intent.ACTION_POWER_CONNECTED}) {
			receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(action));
		}
		assertEquals(List.of(BatteryReceiver.BATTERY_STATE_CHANGED, BatteryReceiver.BATTERY_STATE_LOW,
				BatteryReceiver.BATTERY_STATE_OKAY), events);
	}

	/** Opens every screen after the home screen has set the scale, and inflates a row of each list. */
	private void openEveryScreen() {
		Phone.call("5550001", "Ann", android.provider.CallLog.Calls.INCOMING_TYPE, 1000L);
		Phone.contact("Ann", "5550001", 0, null);
		Phone.sms("inbox", "5550001", "hello", 1000L, 1);
		launch();
		pages().showNext();
		GridView grid = (GridView) pages().getCurrentView().findViewById(R.id.gv_calendar);
		calendar().getView(0, null, grid);
		calendar().getView(7, null, grid);
		DialActivity dial = Robolectric.buildActivity(DialActivity.class).setup().get();
		ListView dialList = (ListView) dial.findViewById(R.id.lv_body);
		Phone.waitFor(() -> dialList.getAdapter() != null);
		dialList.getAdapter().getView(0, null, dialList);
		dial.findViewById(R.id.frm_tab_contact).performClick();
		Phone.waitFor(() -> dialList.getAdapter() instanceof com.brinotro.BigLauncher.adapter.Adapter_DialContact);
		dialList.getAdapter().getView(0, null, dialList);
		SmsListActivity sms = Robolectric.buildActivity(SmsListActivity.class).setup().get();
		ListView smsList = (ListView) sms.findViewById(R.id.lv_body);
		Phone.waitFor(() -> smsList.getAdapter().getCount() == 1);
		smsList.getAdapter().getView(0, null, smsList);
		AppInfoListActivity apps = Robolectric.buildActivity(AppInfoListActivity.class).setup().get();
		ListView appList = (ListView) apps.findViewById(R.id.lv_applist);
		appList.getAdapter().getView(0, null, appList);
		assertFalse(Robolectric.buildActivity(SosSetActivity.class).setup().get().isFinishing());
		assertFalse(Robolectric.buildActivity(PopupContactItem.class).setup().get().isFinishing());
	}

	@Test
	public void everyScreenOpensScaledOffTheReferenceScreen() {
		openEveryScreen();
		assertFalse(PRJFUNC.DEFAULT_SCREEN);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void everyScreenOpensUnscaledOnTheReferenceScreen() {
		// As in a new process, where nothing has made the scaler yet.
		PRJFUNC.releaseValues();
		openEveryScreen();
		assertTrue(PRJFUNC.DEFAULT_SCREEN);
		assertNull(PRJFUNC.mGrp);
	}
}
