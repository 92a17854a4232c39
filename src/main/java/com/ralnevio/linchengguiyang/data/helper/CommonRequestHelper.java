/*
 * Builds GET requests for the city service and reads the code and msg of each answer. params adds
 * the operation and the app's fixed fields. send passes them to DataToServerHelper with the SOAP
 * url. The activity form turns success and failure into one onNetResponse call under a caller's
 * key, while share reports to a Handler instead.
 */
package com.ralnevio.linchengguiyang.data.helper;

import android.os.Handler;

import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.callback.ServerDataCallBack;
import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.config.ServerSetting;
import com.ralnevio.linchengguiyang.core.http.HttpParams;
import com.ralnevio.linchengguiyang.core.manager.HttpManager;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.utils.DataToServerHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the city service. An answer is {"code": ..., "msg": ...}; it reaches the screen
 * as dispatchNetResponse(code, key, json, msg).
 */
public class CommonRequestHelper {
	/**
	 * One HttpManager, shared by every request.
	 */
	private static final HttpManager HTTP = new HttpManager();

	/** The parameters every request carries, with its operation. */
	public static HttpParams params(String operate) {
		HttpParams params = new HttpParams();
		params.put(Constant.RequestParamConstant.METHOD_KEY, operate);
		params.put("appid", AppConfig.PUBLIC_APPID);
		params.put("devicetype", AppConfig.PUBLIC_DEVICE_TYPE);
		params.put("version", AppConfig.PUBLIC_VERSION);
		return params;
	}

	public static void send(HttpParams params, ServerDataCallBack callBack) {
		DataToServerHelper.sendData(HTTP, ServerSetting.url(AppConfig.APP_SOAP_URL), null, params,
				DataToServerHelper.RequestMode.HTTP_GET, false, callBack);
	}

	/** Sends a request whose answer reaches the activity under key. */
	public static void send(final BaseActivity activity, final int key, HttpParams params) {
		send(params, new ServerDataCallBack() {
			@Override
			public void onSuccess(String json) {
				// code and msg are read from the same text, so a body that is not JSON gives the
				// code "" and the whole body as msg.
				activity.onNetResponse(code(json), key, json, msg(json));
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// On failure the error number takes the place of the code, and the json is null.
				activity.onNetResponse(String.valueOf(errorNo), key, null, strMsg);
			}
		});
	}

	/** The stored user's id, "0" when nobody is logged in. */
	public static String userId(android.content.Context context) {
		// Reads the LoginBean stored under APP_USER_KEY; with no stored user it returns "0", and a
		// stored user whose id is null gives null.
		LoginBean user = (LoginBean) BaseApplication.getInstance().getUserPreferenceHelper(context).getObject(Constant.ShareConstant.APP_USER_KEY);
		return user == null ? "0" : user.id;
	}

	/** Collects a product (type 1) for the user; answers under APP_COLLECT_ADD. */
	public static void collection(BaseActivity activity, int id, int type, String userId) {
		// The progress dialog is shown before the request goes out.
		activity.showProgressDialog("");
		HttpParams params = params(AppConfig.METHOD_COLLECT_ADD);
		params.put("id", id);
		params.put("type", type);
		params.put(Constant.RequestParamConstant.USER_ID_KEY, userId);
		send(activity, Constant.ResponseConstant.APP_COLLECT_ADD, params);
	}

	/** Tells the server of a share; its answer reaches handler as what 1 with a NetStatus. */
	public static void share(BaseActivity activity, String userId, int shareType, String shareId, final Handler handler) {
		HttpParams params = params(AppConfig.METHOD_SHARE);
		params.put(Constant.RequestParamConstant.USER_ID_KEY, userId);
		params.put("type", shareType);
		params.put("id", shareId);
		send(params, new ServerDataCallBack() {
			@Override
			public void onSuccess(String json) {
				// what 1 is used for both success and failure; the NetStatus tells them apart by
				// its code and json.
				handler.obtainMessage(1, new NetStatus(code(json), json, msg(json))).sendToTarget();
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				handler.obtainMessage(1, new NetStatus(String.valueOf(errorNo), null, strMsg)).sendToTarget();
			}
		});
	}

	public static String code(String json) {
		try {
			// A missing code gives "" from optString, the same as unparsable text; for example
			// {"code":"0","msg":"ok"} gives "0".
			return new JSONObject(json).optString("code");
		} catch (JSONException e) {
			return "";
		}
	}

	public static String msg(String json) {
		try {
			return new JSONObject(json).optString("msg");
		} catch (JSONException e) {
			// Text that does not parse comes back whole as the message, e.g. a plain-text error
			// body.
			return json;
		}
	}
}
