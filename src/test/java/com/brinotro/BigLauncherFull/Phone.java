package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import phone.PhoneProvider;

/** What the tests' phone holds, stored through the stand-in providers as the phone would. */
class Phone {

	static ContentResolver cr() {
		return RuntimeEnvironment.getApplication().getContentResolver();
	}

	static void install() {
		Robolectric.setupContentProvider(PhoneProvider.class, PhoneProvider.AUTHORITIES);
	}

	static Uri sms(String box, String address, String body, long date, int read) {
		ContentValues cv = new ContentValues();
		cv.put("address", address);
		cv.put("body", body);
		cv.put("date", date);
		cv.put("read", read);
		return cr().insert(Uri.parse("content://sms/" + box), cv);
	}

	/** An MMS with its sender and, when text is given, its text part; returns its id. */
	static String mms(String address, String text, long date, int box) {
		ContentValues cv = new ContentValues();
		cv.put("date", date);
		cv.put("msg_box", box);
		cv.put("read", 1);
		String id = cr().insert(Uri.parse("content://mms/"), cv).getLastPathSegment();
		ContentValues addr = new ContentValues();
		addr.put("address", address);
		cr().insert(Uri.parse("content://mms/" + id + "/addr"), addr);
		if (text == null) return id;
		ContentValues part = new ContentValues();
		part.put("ct", "text/plain");
		part.put("text", text);
		cr().insert(Uri.parse("content://mms/" + id + "/part"), part);
		return id;
	}

	/** An SMS-DELIVER PDU, as the radio hands it over: no SMSC, a national sender, 7-bit text. */
	static byte[] pdu(String sender, String text) {
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		b.write(0x00);
		b.write(0x04);
		b.write(sender.length());
		b.write(0x81);
		String digits = sender.length() % 2 == 1 ? sender + "F" : sender;
		for (int i = 0; i < digits.length(); i += 2) b.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		b.write(0x00);
		b.write(0x00);
		for (int i = 0; i < 7; i++) b.write(0x11);
		b.write(text.length());
		int acc = 0, bits = 0;
		for (char c : text.toCharArray()) {
			acc |= (c & 0x7f) << bits;
			for (bits += 7; bits >= 8; bits -= 8, acc >>= 8) b.write(acc & 0xff);
		}
		if (bits > 0) b.write(acc & 0xff);
		return b.toByteArray();
	}

	static Intent smsReceived(Object... pdus) {
		return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus);
	}

	/** Makes the given activity the top of a running task, as the activity manager reports it. */
	static void runningOnTop(Class<?> activity) {
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = new android.content.ComponentName(RuntimeEnvironment.getApplication(), activity);
		shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(task));
	}

	/** A time in March 2026, the month the tests' messages and calls are dated in. */
	static long at(int day, int hour) {
		Calendar c = Calendar.getInstance();
		c.set(2026, Calendar.MARCH, day, hour, 0, 0);
		return c.getTimeInMillis();
	}

	static void call(String number, String name, int type, long date) {
		ContentValues cv = new ContentValues();
		cv.put("number", number);
		cv.put("name", name);
		cv.put("type", type);
		cv.put("date", date);
		cr().insert(Uri.parse("content://call_log/calls"), cv);
	}

	/** A contact, with its phone row when number is given and its photo row when photo is. */
	static long contact(String name, String number, int starred, byte[] photo) {
		ContentValues cv = new ContentValues();
		cv.put("display_name", name);
		cv.put("has_phone_number", number == null ? 0 : 1);
		cv.put("starred", starred);
		long id = Long.parseLong(cr().insert(Uri.parse("content://com.android.contacts/contacts"), cv).getLastPathSegment());
		if (number != null) data(id, "vnd.android.cursor.item/phone_v2", "data1", number);
		if (photo != null) {
			ContentValues p = new ContentValues();
			p.put("photo_id", data(id, "vnd.android.cursor.item/photo", "data15", photo));
			cr().update(Uri.parse("content://com.android.contacts/contacts/" + id), p, null, null);
		}
		return id;
	}

	/** A data row; its raw contact is numbered apart from its contact, as on a phone. */
	private static long data(long contact, String mimetype, String column, Object value) {
		ContentValues cv = new ContentValues();
		cv.put("raw_contact_id", contact + 100);
		cv.put("contact_id", contact);
		cv.put("mimetype", mimetype);
		if (value instanceof byte[]) cv.put(column, (byte[]) value);
		else cv.put(column, (String) value);
		return Long.parseLong(cr().insert(Uri.parse("content://com.android.contacts/data"), cv).getLastPathSegment());
	}

	/** Runs the main looper until a screen's background load has shown its result. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
