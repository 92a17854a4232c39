/*
 * Android service that keeps chat messaging running in the foreground. onCreate looks up
 * startForeground/stopForeground by reflection and shows notification 1, then creates the
 * preference store and the NettyClient and registers ChatReceiver for connectivity changes and the
 * app's send, join and logout actions. Every onStartCommand asks the client to connect. onDestroy
 * drops the foreground state, unregisters the receiver and broadcasts a destroy action. Binders
 * get a ChatBinder holding this service.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;

import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.core.utils.PreferenceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ChatService extends Service {

	static final String TAG = ChatService.class.getSimpleName();
	
	private NotificationManager notificationManager;
	/**
	 * Set in initNotificationAndForeground; both stay null when lookup fails, which sends the
	 * compat helpers to the NotificationManager path.
	 */
	private Method startForegroundMethod;
	private Method stopForegroundMethod;
	/**
	 * Argument arrays reused and refilled before each reflective invoke.
	 */
	private Object[] startForegroundArgs = new Object[2];
	private Object[] stopForegroundArgs = new Object[1];
	
	@SuppressWarnings("rawtypes")
	private static final Class[] START_FOREGROUND_SIGNATURE = new Class[] {
			int.class, Notification.class};
	@SuppressWarnings("rawtypes")
	private static final Class[] STOP_FOREGROUND_SIGNATURE = new Class[] { boolean.class };
	
	private ChatBinder binder = new ChatBinder(this);

	/**
	 * Passes true to stopForeground, which also removes the notification; without the method it
	 * only cancels the given id. Reflection errors are printed and swallowed.
	 */
	private void stopForegroundCompat(int id) {
		if (stopForegroundMethod != null) {
			stopForegroundArgs[0] = Boolean.TRUE;
			try {
				stopForegroundMethod.invoke(this, stopForegroundArgs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			return;
		}

		notificationManager.cancel(id);
	}

	/**
	 * Uses the fallback path, which just posts the notification without foreground status, when
	 * startForeground was not found.
	 */
	private void startForegroundCompat(int id, Notification notification) {
		if (startForegroundMethod != null) {
			startForegroundArgs[0] = Integer.valueOf(id);
			startForegroundArgs[1] = notification;
			try {
				startForegroundMethod.invoke(this, startForegroundArgs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			return;
		}
		notificationManager.notify(id, notification);
	}

	private void initNotificationAndForeground() {
		// Assigned first because both compat helpers' fallback path needs it.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			startForegroundMethod = ChatService.class.getMethod(
					"startForeground", START_FOREGROUND_SIGNATURE);
			stopForegroundMethod = ChatService.class.getMethod("stopForeground",
					STOP_FOREGROUND_SIGNATURE);
		} catch (NoSuchMethodException e) {
			stopForegroundMethod = null;
			startForegroundMethod = null;
		}
		// Id 1 must match the id onDestroy passes to stopForegroundCompat.
		startForegroundCompat(1, new Notification());
	}

	/**用户信息*/
	PreferenceUtils userInfoStore = null;
	
	/**操作套接字*/
	NettyClient socketClient; //套接字操作
	
	/**
	 * Registration here pairs with unregisterReceiver in onDestroy, since onCreate runs once per
	 * service instance.
	 */
	private void initComponents() {
		//用户信息
		userInfoStore = new PreferenceUtils(ChatService.this, "APP_USER_INFO");
		//获取套接字
		socketClient = NettyClient.getInstance(ChatService.this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG");
		filter.addAction("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_JOIN");
		filter.addAction("com.ralnevio.linchengguiyang.merchant.SOCKET_SEND_MSG_LOGOUT");
		registerReceiver(messageReceiver, filter);
	}
	
	private void sendDestroyBroadcast(){
		Intent intent = new Intent("com.ralnevio.linchengguiyang.service.destory");
		sendBroadcast(intent);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		// service create
		super.onCreate();
		OLog.info(TAG, "onCreate");
		initNotificationAndForeground();
		initComponents();
	}

	@Override
	public void onDestroy() {
		// service destroy
		super.onDestroy();
		stopForegroundCompat(1);
		unregisterReceiver(messageReceiver);
		sendDestroyBroadcast();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// service start
		OLog.info(TAG, "onStartCommand");
		// socketClient is set by initComponents in onCreate, which runs before any onStartCommand;
		// a connect is requested again on every start command.
		socketClient.connect(); //尝试连接套接字
		return super.onStartCommand(intent, flags, startId);
	}

	Handler handler = new ChatHandler(this);
	
	/**网络及消息广播监听*/
	private final BroadcastReceiver messageReceiver = new ChatReceiver(this);
}
