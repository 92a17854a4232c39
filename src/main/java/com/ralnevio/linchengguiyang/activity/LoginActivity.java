/*
 * Sends the typed username and password as a login request when the button is clicked, and reacts
 * only to the answer carrying the login key. A successful answer is parsed into a LoginBean, saved
 * in the user preferences, and the screen closes. Any other answer leaves the screen open and
 * shows the answer's message.
 */
package com.ralnevio.linchengguiyang.activity;

import android.view.View;
import android.widget.EditText;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.config.ResponseCodeConfig;
import com.ralnevio.linchengguiyang.core.http.HttpParams;
import com.ralnevio.linchengguiyang.core.ui.BindView;
import com.ralnevio.linchengguiyang.core.ui.ViewInject;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;
import com.ralnevio.linchengguiyang.utils.GsonUtil;

/**
 * Logs in (memberlogin) and keeps the user under APP_USER_KEY; a refused login shows the
 * server's message.
 */
public class LoginActivity extends BaseActivity {
	@BindView(id = R.id.login_username)
	EditText usernameEt;
	@BindView(id = R.id.login_password)
	EditText passwordEt;
	@BindView(id = R.id.login_btn, click = true)
	View loginBtn;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	public void widgetClick(View v) {
		if (v.getId() == R.id.login_btn) {
			// Both fields are read at click time and sent as typed, so empty fields go out as
			// empty strings because nothing checks them first.
			HttpParams params = CommonRequestHelper.params(AppConfig.METHOD_LOGIN_INFO);
			params.put("username", usernameEt.getText().toString());
			params.put("password", passwordEt.getText().toString());
			CommonRequestHelper.send(this, Constant.ResponseConstant.APP_LOGIN_INFO, params);
		}
	}

	@Override
	protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
		if (key != Constant.ResponseConstant.APP_LOGIN_INFO) {
			return;
		}
		if (ResponseCodeConfig.REQUEST_SUCCED_CODE.equals(responsecode)) {
			// On success the text of object is parsed as the user. On failure object is shown as a
			// toast, and String.valueOf turns a missing value into "null".
			LoginBean user = (LoginBean) GsonUtil.toBean(object.toString(), LoginBean.class);
			mUserPreference.putObject(user, Constant.ShareConstant.APP_USER_KEY);
			finish();
		} else {
			ViewInject.toast(String.valueOf(object));
		}
	}
}
