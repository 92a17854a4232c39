/*
 * Gives the rest of the app one object for driving the chat connection. init runs
 * updateSendStatusToFailure on ChatMsgDB and starts ChatService. join, logOut and sendMsg each
 * wrap a request in a broadcast restricted to this app's package, with the request under a shared
 * extras key. isConnected asks NettyClient directly rather than going through a broadcast.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.database.ChatMsgDB;

public class IMManager {

	private IMManager() {

	}

	private static IMManager manager;

	/**
	 * Created on the first call and returned unchanged on later calls.
	 */
	public static IMManager getInstance() {
		if (manager == null) {
			manager = new IMManager();
		}
		return manager;
	}

	/**
	 * Runs the same database call that ClientHandler makes when the channel fails, before
	 * ChatService is started.
	 */
	public void init(Context mContext){
		ChatMsgDB.getInstance(mContext).updateSendStatusToFailure();
		 Intent intent = new Intent(mContext, ChatService.class);
		mContext.startService(intent);
		 
	}
	
	public boolean isConnected(){
		return NettyClient.getInstance(BaseApplication.getInstance()).isConnected();
	}
	public void join(BaseMsgReq joinReq){
		 Intent intent = new Intent("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_JOIN");  
		 intent.setPackage(BaseApplication.getInstance().getPackageName());
		 Bundle bundle = new Bundle();  
		 bundle.putSerializable("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_DATA", joinReq);
		 intent.putExtras(bundle);  
		 BaseApplication.getInstance().sendBroadcast(intent); 
	}
	
	public void logOut(BaseMsgReq logoutReq){
		 Intent intent = new Intent("com.ralnevio.linchengguiyang.merchant.SOCKET_SEND_MSG_LOGOUT");  
		 intent.setPackage(BaseApplication.getInstance().getPackageName());
		 Bundle bundle = new Bundle();  
		 bundle.putSerializable("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_DATA", logoutReq);
		 intent.putExtras(bundle);  
		 BaseApplication.getInstance().sendBroadcast(intent); 
	}
	
	
	
	/**
	 * A null request is ignored and no broadcast is sent.
	 */
	public void sendMsg(SendMsgReq sendMsgReq) {
	 if(sendMsgReq!=null){
		 Intent intent = new Intent("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG");  
		 intent.setPackage(BaseApplication.getInstance().getPackageName());
		 Bundle bundle = new Bundle();  
		 bundle.putSerializable("com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_DATA", sendMsgReq);
		 intent.putExtras(bundle);  
		 BaseApplication.getInstance().sendBroadcast(intent);
	 }
	}
	
}
