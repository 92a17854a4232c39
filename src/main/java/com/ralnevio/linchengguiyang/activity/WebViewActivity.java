/*
 * Both values come from the launching intent and are read once, at creation. A caller that omits
 * name gets an empty title.
 */
package com.ralnevio.linchengguiyang.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.base.BaseActivity;

/**
 * Loads the page uri_key under the title name.
 */
public class WebViewActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_webview);
	}

	@Override
	public void initWidget() {
		((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("name"));
		((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("uri_key"));
	}
}
