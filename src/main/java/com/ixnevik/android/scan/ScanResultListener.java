package com.ixnevik.android.scan;

public interface ScanResultListener {
	/**
	 * 通知扫描数据结果
	 * 
	 * @param manager
	 *            返回产生结果的ScanManager对象
	 * @param data
	 *            扫描数据,不为空
	 */
	void onScan(ScanManager manager, byte[] data);
}
