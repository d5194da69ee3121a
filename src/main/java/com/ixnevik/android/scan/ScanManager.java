/*
 * Abstract barcode-scanner control that subclasses implement to switch the scanner on or off,
 * start a scan and report results to one registered listener through the protected context and
 * listener fields.
 */
package com.ixnevik.android.scan;

import android.content.Context;

public abstract class ScanManager {
	/**
	 * Subclasses hand scan results to this listener; it holds one listener at a time.
	 */
	protected ScanResultListener mListener;
	protected Context mContext;

	protected ScanManager(Context context) {
		mContext = context;
	}

	/**
	 * 设置是否使用扫描头
	 * 
	 * @param enable
	 *            true:启用, false:停用
	 */
	public abstract void setEnable(boolean enable);

	/**
	 * 开始扫描,扫描完成后通过设置的扫描监听器通知
	 */
	public abstract void startScan();

	/**
	 * 设置扫描事件监听器,不再需要监听时请调用unregisterResultListener方法
	 */
	public abstract void registerResultListener(ScanResultListener listener);

	/**
	 * 删除事件监听器
	 * 
	 */
	public abstract void unregisterResultListener();
}
