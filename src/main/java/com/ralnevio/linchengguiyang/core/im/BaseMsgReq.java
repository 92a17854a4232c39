/*
 * Base for IM request payloads: the constructor stamps each instance with the stored user's id,
 * the app device id and the client type constant, all serialized with it.
 */
package com.ralnevio.linchengguiyang.core.im;

import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.LoginBean;

import java.io.Serializable;

public class BaseMsgReq implements Serializable {

	private String userId;
	private String deviceId;
	private int clientType;
	
	public BaseMsgReq() {
		// The stored login is read once per construction, so a request built before login keeps id
		// "0" even after the user signs in.
		LoginBean userInfo = (LoginBean) BaseApplication.getInstance().getUserPreferenceHelper(BaseApplication.getInstance()).getObject("APP_USER_KEY");
		if(userInfo != null){
			userId = userInfo.id;//用户id，未登录时为"0"
		}else{
			userId = "0";
		}
		deviceId = BaseApplication.getInstance().getAppDeviceId();
		clientType = com.ralnevio.linchengguiyang.config.Constant.CLIENT_TYPE;
	}
	
	public String getUserId() {
		return userId;
	}

	public int getClientType() {
		return clientType;
	}
	
	
}
