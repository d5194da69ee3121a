/*
 * Robolectric tests for OneDimensionalSanManager that read its outgoing broadcasts from the shadow
 * application's recorded broadcast list. Incoming scans are simulated by broadcasting GET_SCANDATA
 * intents, then draining the main looper so the manager's receiver runs before any assertion.
 * JUnit builds a new test-class instance per test, so each test starts with a fresh manager and an
 * empty scans list.
 */
package com.ixnevik.android.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixnevik.android.scan.impl.OneDimensionalSanManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneDimensionalSanManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ScanManager manager = new OneDimensionalSanManager(app);
	private final List<byte[]> scans = new ArrayList<byte[]>();
	/**
	 * Records each delivered payload in arrival order and checks that the callback names the
	 * manager under test as its source.
	 */
	private final ScanResultListener listener = new ScanResultListener() {
		public void onScan(ScanManager from, byte[] data) {
			assertSame(manager, from);
			scans.add(data);
		}
	};

	/**
	 * Returns the most recent broadcast the manager sent; this throws if nothing was sent yet.
	 */
	private Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	private void sendScan(Intent intent) {
		app.sendBroadcast(intent.setAction("android.intent.action.GET_SCANDATA"));
		// Delivery to registered receivers is queued on the main looper, so without idling, scans
		// would still be empty when asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void setEnableSwitchesTheScanKey() {
		manager.setEnable(true);
		assertEquals("android.intent.action.SCANKEY_SWITCH", lastBroadcast().getAction());
		// The -1 default separates a missing extra from the 0 sent on disable.
		assertEquals(1, lastBroadcast().getIntExtra("android.intent.extra.SCANKEY_SWITCH_DATA", -1));
		manager.setEnable(false);
		assertEquals(0, lastBroadcast().getIntExtra("android.intent.extra.SCANKEY_SWITCH_DATA", -1));
	}

	@Test
	public void startScanAsksForAScan() {
		manager.startScan();
		assertEquals("android.intent.action.START_SCAN", lastBroadcast().getAction());
	}

	@Test
	public void registeredListenerGetsEachScanWithData() {
		manager.registerResultListener(listener);
		sendScan(new Intent().putExtra("android.intent.extra.SCAN_DATA", new byte[] { 1, 2 }));
		// This intent lacks SCAN_DATA and must produce no callback, so three broadcasts yield
		// exactly two recorded scans.
		sendScan(new Intent().putExtra("other", 1));
		sendScan(new Intent().putExtra("android.intent.extra.SCAN_DATA", new byte[] { 3 }));
		assertEquals(2, scans.size());
		assertArrayEquals(new byte[] { 1, 2 }, scans.get(0));
		assertArrayEquals(new byte[] { 3 }, scans.get(1));
	}

	@Test
	public void unregisteredListenerGetsNoMoreScans() {
		manager.registerResultListener(listener);
		manager.unregisterResultListener();
		sendScan(new Intent().putExtra("android.intent.extra.SCAN_DATA", new byte[] { 1 }));
		assertEquals(0, scans.size());
	}
}
