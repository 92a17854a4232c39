package com.ralnevio.linchengguiyang.utils;

import com.ralnevio.linchengguiyang.callback.ServerDataCallBack;
import com.ralnevio.linchengguiyang.core.http.HttpCallBack;
import com.ralnevio.linchengguiyang.core.http.HttpParams;
import com.ralnevio.linchengguiyang.core.manager.HttpManager;
import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.data.BaseBean;

/**
 * 数据发送-总的控制，
 * 
 */

public class DataToServerHelper {
	
	public enum RequestMode {
		HTTP_GET, HTTP_POST
	}

	/**
	 * 
	 * @param http
	 *            http链接
	 * @param url
	 *            路径
	 * @param bean
	 *            返回的想要转换的对象
	 * @param params
	 *            参数
	 * @param mode
	 *            get-post其中一个,默认用的是post
	 * @param useCache
	 *            是否使用缓存机制
	 * @param callBack
	 *            回调操作
	 */
	public static void sendData(HttpManager http, String url, Class<? extends BaseBean> bean, HttpParams params, RequestMode mode, boolean useCache,
			final ServerDataCallBack callBack) {
		// A null mode is treated as HTTP_POST.
		if (mode == null) {
			mode = RequestMode.HTTP_POST;
		}
		//目前只处理get请求，其他方式不发送
		switch (mode) {
			// Only HTTP_GET is dispatched. HTTP_POST, including the null default, matches no case,
			// so no request is sent.
			case HTTP_GET:
				get(http, url, bean,params, useCache, callBack);
				break;
		}
	}

	public static void sendFile() {
		
	}
	public static void downFile() {
		
	}
	public static void downImage() {
		
	}
	
	/**
	 * 网络的get请求 
	 * @param http http请求方式
	 * @param url 路径
	 * @param bean 封装的实体对象
	 * @param params 参数列表
	 * @param useCache 是否读取缓存
	 * @param callBack
	 */
	private static void get(HttpManager http, String url, final Class<? extends BaseBean> bean, HttpParams params, boolean useCache,
			final ServerDataCallBack callBack) {
		http.get(url, params, useCache, new HttpCallBack(){

			@Override
			public void onPreStart() {
				OLog.i(OLog.LOG_TAG, "这个咋调用呢？");
			}

			@Override
			public void onSuccess(String t) {
				// The full response body is logged before the callback runs.
				OLog.i(OLog.LOG_TAG, "请求成功："+t);
				// callBack is optional; the request is still sent when it is null.
				if (callBack!=null) {
					callBack.onSuccess(t);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Failures are logged, then handed to callBack when there is one.
				OLog.i(OLog.LOG_TAG, "请求失败：["+errorNo+"] "+strMsg);
				if (callBack!=null) {
					callBack.onFailure(errorNo, String.valueOf(strMsg));
				}
			}

			@Override
			public void onFinish() {
				OLog.i(OLog.LOG_TAG, "请求结束啦");
			}
			
		});

	}
	

}
