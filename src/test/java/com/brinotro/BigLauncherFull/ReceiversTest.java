/*
 * Sends broadcasts to the app's receivers under Robolectric and checks what they leave behind: the
 * latest toast, the vibration length recorded by the shadow vibrator, refresh broadcasts sent by
 * the application, and started activities and services. Every broadcast goes through send, which
 * idles the main looper so the receivers have run before any assertion. Tests that expect an alert
 * set the ringer mode first. The SMS and MMS tests put SmsListActivity on top first, because the
 * refresh is only expected then.
 */
package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;

import com.uc.receiver.ReminderReceiver;
import com.uc.receiver.RemiderRemoveReceiver;
import com.valsarix.service.LancherService;
import com.valsarix.service.RemoteServiceStartupIntentReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	/**
	 * The Robolectric application, used as the broadcast sender, the source of system services and
	 * the object whose shadow records sent broadcasts and started components.
	 */
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Fixes the ringer mode before a broadcast, so every expectation about vibration rests on a
	 * known mode.
	 */
	private void ringer(int mode) {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
	}

	/**
	 * Duration of the last vibrate call the shadow saw; 0 when nothing vibrated.
	 */
	private long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/**
	 * sendBroadcast only queues delivery; without the idle the receivers would not yet have run
	 * when the assertions read toasts or vibration.
	 */
	private void send(Intent intent) {
		app.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	private boolean refreshAsked() {
		// Scans every broadcast sent during the test, not just the latest, because alerts and
		// refreshes can be sent in either order.
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (ActivityBase.REFRESH_ALL_ACTIVITIES_ACTIVITY_ACTION.equals(sent.getAction())) return true;
		}
		return false;
	}

	@Test
	public void incomingSmsAlertsShowsTheSenderAndRefreshesTheOpenList() {
		ringer(AudioManager.RINGER_MODE_VIBRATE);
		Phone.runningOnTop(SmsListActivity.class);
		// A PDU from national sender 5550123 carrying the 7-bit text Hello.
		send(Phone.smsReceived(Phone.pdu("5550123", "Hello")));
		assertEquals("New SMS from 5550123", ShadowToast.getTextOfLatestToast());
		assertEquals(5000, vibrated());
		assertTrue(refreshAsked());
	}

	@Test
	public void brokenOrMissingPdusShowNothing() {
		ringer(AudioManager.RINGER_MODE_NORMAL);
		// Three bytes that don't form a PDU, then an intent with no pdus extra at all; neither may
		// alert, even in normal mode.
		send(Phone.smsReceived(new byte[] {1, 2, 3}));
		send(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, vibrated());
		// Without SmsListActivity on top no refresh is asked for.
		assertFalse(refreshAsked());
	}

	@Test
	public void incomingMmsAlertsAndRefreshesTheOpenList() {
		ringer(AudioManager.RINGER_MODE_VIBRATE);
		Phone.runningOnTop(SmsListActivity.class);
		// Robolectric registers manifest receivers by their actions alone, so the push goes untyped.
		send(new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED"));
		// The MMS toast is a fixed string resource, not a sender, since the untyped push carries
		// no data.
		assertEquals(app.getString(R.string.sms_msg2), ShadowToast.getTextOfLatestToast());
		assertEquals(5000, vibrated());
		assertTrue(refreshAsked());
	}

	@Test
	public void reminderAlertsFromTheThirdDeliveryOn() {
		// The counter is static, so it is reset to count this test's deliveries from zero.
		ReminderReceiver.m_nCount = 0;
		ringer(AudioManager.RINGER_MODE_VIBRATE);
		Intent reminder = new Intent(app, ReminderReceiver.class);
		send(reminder);
		send(reminder);
		// The first two deliveries must stay silent.
		assertEquals(0, vibrated());
		send(reminder);
		assertEquals(5000, vibrated());
		// The remove screen is expected to finish itself during setup.
		assertTrue(Robolectric.buildActivity(RemiderRemoveReceiver.class).setup().get().isFinishing());
	}

	@Test
	public void bootStartsTheHomeScreenInANewTask() {
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// The start comes from a receiver rather than an activity, so the new-task flag is
		// required.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Called directly with another action to check that only boot starts the home screen; null
		// means nothing was started.
		new RemoteServiceStartupIntentReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void applicationStartsAndStopsTheServiceByItsAction() {
		LancherApplication launcher = (LancherApplication) app;
		launcher.cmdStartService(3);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("android.remote.lancherapp.SERVICE", started.getAction());
		assertEquals(3, started.getIntExtra("update-type", 0));
		// Resolving the action through the package manager checks that the manifest maps it to
		// LancherService.
		assertEquals(LancherService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
		launcher.cmdStopService();
		assertEquals("android.remote.lancherapp.SERVICE", shadowOf(app).getNextStoppedService().getAction());
	}
}
