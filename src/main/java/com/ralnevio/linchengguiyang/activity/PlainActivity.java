/*
 * Every plain screen shares one layout. Its title is the concrete subclass's simple name, for
 * example CartActivity, and its body lists the launching intent's extras, one "key = value" line
 * each.
 */
package com.ralnevio.linchengguiyang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.base.BaseActivity;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * The plain screens' base: one layout showing the screen's name and what its caller handed it.
 */
public abstract class PlainActivity extends BaseActivity {

	@Override
	public void setRootView() {
		setContentView(R.layout.plain_screen);
	}

	@Override
	public void initWidget() {
		((TextView) findViewById(R.id.plain_title)).setText(getClass().getSimpleName());
		StringBuilder sb = new StringBuilder();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Keys are sorted so the listing keeps a stable order. An int[] is expanded because
			// String.valueOf would print only its type and hash. Example: extras shop_id="7" and
			// ids={1,2} give "ids = [1, 2]" then "shop_id = 7".
			for (String key : new TreeSet<String>(extras.keySet())) {
				Object value = extras.get(key);
				sb.append(key).append(" = ")
						.append(value instanceof int[] ? Arrays.toString((int[]) value) : String.valueOf(value))
						.append('\n');
			}
		}
		((TextView) findViewById(R.id.plain_extras)).setText(sb.toString());
	}
}
