/*
 * Drives a scanner purely through system broadcasts. setEnable and startScan send broadcast
 * intents through the stored context, while registerResultListener stores the listener and
 * registers an internal receiver for scan-data broadcasts. That receiver takes the byte array
 * extra and passes it to the current listener. unregisterResultListener clears the listener and
 * removes the same receiver, so it should follow a registerResultListener call.
 */
package com.ixnevik.android.scan.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixnevik.android.scan.ScanManager;
import com.ixnevik.android.scan.ScanResultListener;

public class OneDimensionalSanManager extends ScanManager {
	private static final String RECEIVE_SCANDATA_ACTION = "android.intent.action.GET_SCANDATA";
	private static final String RECEIVE_SCANDATA_EXTRA = "android.intent.extra.SCAN_DATA";
	private static final String ENABLE_SCANNER_ACTION = "android.intent.action.SCANKEY_SWITCH";
	private static final String ENABLE_SCANNER_EXTRA = "android.intent.extra.SCANKEY_SWITCH_DATA";
	private static final String START_SCAN_ACTION = "android.intent.action.START_SCAN";
	private static final int ENABLE_SCANNER_EXTRA_ON = 1;
	private static final int ENABLE_SCANNER_EXTRA_OFF = 0;

	public OneDimensionalSanManager(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public void setEnable(boolean enable) {
		// The switch extra is an int, so setEnable(true) sends 1 and setEnable(false) sends 0.
		int status = enable ? ENABLE_SCANNER_EXTRA_ON : ENABLE_SCANNER_EXTRA_OFF;
		Intent enableScanner = new Intent();
		enableScanner.setAction(ENABLE_SCANNER_ACTION);
		enableScanner.putExtra(ENABLE_SCANNER_EXTRA, status);
		mContext.sendBroadcast(enableScanner);
	}

	@Override
	public void startScan() {
		Intent startscaner = new Intent();
		startscaner.setAction(START_SCAN_ACTION);
		// This only requests a scan; the data arrives later through mIntentReceiver, so register a
		// listener first or the result is dropped.
		mContext.sendBroadcast(startscaner);
	}

	@Override
	public void registerResultListener(ScanResultListener listener) {
		// The listener is set before the receiver is registered, so a broadcast arriving right
		// after registration already finds it.
		mListener = listener;
		IntentFilter filter = new IntentFilter();
		filter.addAction(RECEIVE_SCANDATA_ACTION);
		mContext.registerReceiver(mIntentReceiver, filter);
	}

	@Override
	public void unregisterResultListener() {
		mListener = null;
		// Android throws IllegalArgumentException if this receiver is not currently registered.
		mContext.unregisterReceiver(mIntentReceiver);
	}

	/**
	 * One receiver instance per manager, so register and unregister always refer to the same
	 * object.
	 */
	private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			String Action = intent.getAction();
			if (Action.equals(RECEIVE_SCANDATA_ACTION)) {
				byte[] barcode = bundle.getByteArray(RECEIVE_SCANDATA_EXTRA);
				// A missing extra or a missing listener drops the broadcast silently, which keeps
				// the listener's non-null data promise.
				if (mListener != null && barcode != null) {
					mListener.onScan(OneDimensionalSanManager.this, barcode);
				}
			}
		}
	};
}
