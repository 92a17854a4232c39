/*
 * A Serializable user record with public fields; its id is what CommonRequestHelper.userId
 * returns.
 */
package com.ralnevio.linchengguiyang.data;

/**
 * The logged-in user (memberlogin's answer), kept under APP_USER_KEY.
 */
public class LoginBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	public String id;
	public String username;
	public String nickname;
	public String headimage;
}
