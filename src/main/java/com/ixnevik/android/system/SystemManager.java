/*
 * Static helpers that ask the device's system software to change the clock, the home key or the
 * status bar by sending broadcasts with custom actions and extras. Each call returns at once, with
 * no confirmation that any receiver acted. startSystemSetting instead launches the platform
 * settings screen as an activity.
 */
package com.ixnevik.android.system;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class SystemManager {
	/**
	 * 设置系统日期和时间
	 * 
	 * @param c
	 *            上下文
	 * @param systemTime
	 *            时间
	 */
	public static void setSystemDateTime(Context c, long systemTime) {
		Intent timeIntent = new Intent("android.intent.action.SET_DATETIME");
		timeIntent.putExtra("datetime", systemTime);
		c.sendBroadcast(timeIntent);
	}

	/**
	 * 启用或者停用系统主页键,停用后主页键不再响应
	 * 
	 * @param context
	 *            上下文
	 * @param enable
	 *            启用/停用
	 */
	public static void setHomeKeyEnable(Context context, boolean enable) {
		Intent _intent = new Intent("android.intent.action.HOMEKEY_SWITCH_STATE");
		// The home-key and status-bar switches both carry a boolean extra named enable.
		_intent.putExtra("enable", enable);
		context.sendBroadcast(_intent);
	}

	/**
	 * 启用或者停用系统状态栏下拉,停用后状态栏不再响应
	 * 
	 * @param context
	 *            上下文
	 * @param enable
	 *            启用/停用
	 */
	public static void setStutusbarEnable(Context context, boolean enable) {
		Intent _intent = new Intent("android.intent.action.STATUSBAR_SWITCH_STATE");
		_intent.putExtra("enable", enable);
		context.sendBroadcast(_intent);
	}

	/**
	 * 进入系统设置
	 * 
	 * @param context
	 *            上下文
	 */
	public static void startSystemSetting(Context context) {
		// Settings.ACTION_SETTINGS is the standard action for the main system settings screen.
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		context.startActivity(intent);
	}
}
