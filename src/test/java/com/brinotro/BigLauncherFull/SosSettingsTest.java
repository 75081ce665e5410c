/*
 * Checks that SosSetActivity shows the SOS dial and SMS numbers stored through
 * SharedPreferencesMgr, saves new ones and finishes when both are filled. An empty field should
 * instead bring up its own toast while storage stays unchanged and the screen open. saved builds a
 * fresh manager on each call, so every read goes back to what was stored.
 */
package com.brinotro.BigLauncherFull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.uc.prjcmn.SharedPreferencesMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SosSettingsTest {

	private SosSetActivity screen;

	private SharedPreferencesMgr saved() {
		return new SharedPreferencesMgr(RuntimeEnvironment.getApplication());
	}

	/**
	 * Types into both fields and clicks save, the same path a user takes.
	 */
	private void save(String dial, String sms) {
		((EditText) screen.findViewById(R.id.et_dial)).setText(dial);
		((EditText) screen.findViewById(R.id.et_sms)).setText(sms);
		screen.findViewById(R.id.btn_save).performClick();
	}

	@Test
	public void showsTheSavedNumbersAndSavesNewOnes() {
		// setSosPhone takes the dial number first and the SMS number second, as the field reads
		// below confirm.
		saved().setSosPhone("112", "5550199");
		screen = Robolectric.buildActivity(SosSetActivity.class).setup().get();
		assertEquals("112", ((EditText) screen.findViewById(R.id.et_dial)).getText().toString());
		assertEquals("5550199", ((EditText) screen.findViewById(R.id.et_sms)).getText().toString());
		save("911", "5550100");
		assertEquals("911", saved().getSosDial());
		assertEquals("5550100", saved().getSosSms());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anEmptyNumberIsRefusedWithItsMessage() {
		saved().setSosPhone("112", "5550199");
		screen = Robolectric.buildActivity(SosSetActivity.class).setup().get();
		save("", "5550100");
		// An empty dial field brings up msg1 and an empty SMS field msg2, so the toast tells which
		// field is missing.
		assertEquals(screen.getString(R.string.sos_set_msg1), ShadowToast.getTextOfLatestToast());
		save("911", "");
		assertEquals(screen.getString(R.string.sos_set_msg2), ShadowToast.getTextOfLatestToast());
		// Neither refused save wrote anything, and the screen stays open for another try.
		assertEquals("112", saved().getSosDial());
		assertEquals("5550199", saved().getSosSms());
		assertFalse(screen.isFinishing());
	}
}
