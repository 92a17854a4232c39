/*
 * Posts the typed comment for the shop named by the launching intent. On success it finishes and
 * hands back the saved comment for the caller to add to its list. The caller chooses both the
 * comment kind (comment_type) and the result code (where_in), so callers can tell their results
 * apart by code.
 */
package com.ralnevio.linchengguiyang.activity;

import android.content.Intent;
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
import com.ralnevio.linchengguiyang.data.find.CommentEntity;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;
import com.ralnevio.linchengguiyang.utils.GsonUtil;

import java.util.ArrayList;

/**
 * Sends a comment (submitcomments) on shop_id and returns it to its caller: result where_in,
 * with the comment in a list under newComment.
 */
public class YellowPageDiscussActivity extends BaseActivity {
	@BindView(id = R.id.discuss_content)
	EditText contentEt;
	@BindView(id = R.id.discuss_send, click = true)
	View sendBtn;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_discuss);
	}

	@Override
	public void widgetClick(View v) {
		if (v.getId() == R.id.discuss_send) {
			HttpParams params = CommonRequestHelper.params(AppConfig.METHOD_COMMENT_COMMIT);
			// Missing extras fall back: a missing shop_id is sent as an empty string through
			// HttpParams.put, and a missing comment_type as 0. The user id is looked up through
			// CommonRequestHelper.userId when send is pressed.
			params.put("id", getIntent().getStringExtra("shop_id"));
			params.put("type", getIntent().getIntExtra("comment_type", 0));
			params.put(Constant.RequestParamConstant.USER_ID_KEY, CommonRequestHelper.userId(this));
			params.put("content", contentEt.getText().toString());
			CommonRequestHelper.send(this, Constant.ResponseConstant.APP_COMMENT_COMMIT, params);
		}
	}

	@Override
	protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
		if (key != Constant.ResponseConstant.APP_COMMENT_COMMIT) {
			return;
		}
		if (ResponseCodeConfig.REQUEST_SUCCED_CODE.equals(responsecode)) {
			// The one parsed comment is wrapped in an ArrayList so the caller always receives a
			// list under newComment. The result code defaults to RESULT_OK (-1) when the caller
			// passed no where_in.
			ArrayList<CommentEntity> comments = new ArrayList<CommentEntity>();
			comments.add((CommentEntity) GsonUtil.toBean(object.toString(), CommentEntity.class));
			Intent data = new Intent();
			data.putExtra("newComment", comments);
			setResult(getIntent().getIntExtra("where_in", RESULT_OK), data);
			finish();
		} else {
			ViewInject.toast(String.valueOf(object));
		}
	}
}
