/*
 * Robolectric tests for SystemManager's static helpers, each checking the intent the helper sends
 * through the application. Broadcast helpers are verified from the shadow application's recorded
 * broadcasts, and the settings helper from its record of started activities.
 */
package com.ixnevik.android.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fails early when the newest broadcast has a different action, so the extra checks that
	 * follow read the intent the helper just sent.
	 */
	private Intent lastBroadcast(String action) {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals(action, last.getAction());
		return last;
	}

	@Test
	public void setSystemDateTimeSendsTheTime() {
		SystemManager.setSystemDateTime(app, 1234567890123L);
		assertEquals(1234567890123L, lastBroadcast("android.intent.action.SET_DATETIME").getLongExtra("datetime", 0));
	}

	@Test
	public void setHomeKeyEnableSendsTheState() {
		SystemManager.setHomeKeyEnable(app, false);
		// Each extra read uses a default opposite to the expected value, so a missing extra fails
		// the assertion instead of passing by default.
		assertEquals(false, lastBroadcast("android.intent.action.HOMEKEY_SWITCH_STATE").getBooleanExtra("enable", true));
		SystemManager.setHomeKeyEnable(app, true);
		assertEquals(true, lastBroadcast("android.intent.action.HOMEKEY_SWITCH_STATE").getBooleanExtra("enable", false));
	}

	@Test
	public void setStutusbarEnableSendsTheState() {
		SystemManager.setStutusbarEnable(app, false);
		assertEquals(false, lastBroadcast("android.intent.action.STATUSBAR_SWITCH_STATE").getBooleanExtra("enable", true));
		SystemManager.setStutusbarEnable(app, true);
		assertEquals(true, lastBroadcast("android.intent.action.STATUSBAR_SWITCH_STATE").getBooleanExtra("enable", false));
	}

	@Test
	public void startSystemSettingOpensSettings() {
		SystemManager.startSystemSetting(app);
		// Robolectric records startActivity calls instead of launching anything, and this returns
		// the next recorded intent.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}
}
