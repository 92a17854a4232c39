package com.ralnevio.linchengguiyang.activity;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.base.BaseActivity;

/**
 * The launcher: shows the home page and starts what the rest of the app needs.
 */
public class MainActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initWidget() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_content, new IndexHomeFragment()).commit();
	}
}
