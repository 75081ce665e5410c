package com.brinotro.BigLauncherFull;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher on Robolectric, the host that runs it here, and prints what the home screen
 * shows. Not a test: it asserts nothing, and `mvn test` leaves it out. Run it with
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Phone.install();
		// What a phone holds: two unread messages and one read.
		long now = System.currentTimeMillis();
		Phone.sms("inbox", "5550101", "Are you coming?", now - 60000, 0);
		Phone.sms("inbox", "5550102", "Call me", now - 120000, 0);
		Phone.sms("inbox", "5550101", "Hello", now - 180000, 1);
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 76);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
				.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		ShadowLooper.idleMainLooper();

		System.out.println("Home screen, buttons page:");
		int[] labels = {R.id.tv_call, R.id.tv_sms, R.id.tv_gallery, R.id.tv_camera, R.id.tv_sos, R.id.tv_more};
		StringBuilder line = new StringBuilder("  buttons:");
		for (int id : labels) line.append(" [").append(((TextView) home.findViewById(id)).getText()).append("]");
		System.out.println(line);
		TextView unread = (TextView) home.findViewById(R.id.tv_unreadcnt);
		System.out.println("  unread SMS on the SMS button: "
				+ (unread.getVisibility() == View.VISIBLE ? unread.getText() : "(hidden)"));
		System.out.println("  battery: " + ((TextView) home.findViewById(R.id.tv_battery_gage)).getText());

		// A swipe from right to left turns to the calendar page.
		long t = SystemClock.uptimeMillis();
		home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 200, 0));
		home.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 20, 200, 0));
		ShadowLooper.idleMainLooper();
		AdapterViewFlipper pages = (AdapterViewFlipper) home.findViewById(R.id.viewflow);
		System.out.println("Home screen, page " + (pages.getDisplayedChild() + 1) + " of " + pages.getCount()
				+ " after a swipe: calendar of "
				+ ((TextView) pages.getCurrentView().findViewById(R.id.tv_calendar_month)).getText());
	}
}
