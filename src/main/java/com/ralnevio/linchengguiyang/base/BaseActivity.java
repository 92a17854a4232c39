/*
 * Every screen is created through the same fixed sequence, and its clicks and network answers are
 * routed to hooks it can override. Subclasses must implement setRootView and override only the
 * other hooks they need. The class also holds the shared user preferences and at most one progress
 * dialog.
 */
package com.ralnevio.linchengguiyang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralnevio.linchengguiyang.core.ui.BindView;
import com.ralnevio.linchengguiyang.core.utils.PreferenceUtils;
import com.ralnevio.linchengguiyang.view.dialog.ProgressCustomDialog;

import java.lang.reflect.Field;

/**
 * The screens' base: setRootView, then the @BindView fields are bound, then initData and
 * initWidget run. Clicks on bound views go to widgetClick; request answers to
 * dispatchNetResponse on the main thread.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	protected Context mContext;
	protected PreferenceUtils mUserPreference;
	protected ProgressCustomDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mUserPreference = BaseApplication.getInstance().getUserPreferenceHelper(this);
		// The order matters: bindViews looks views up in the content that setRootView set, and
		// initData and initWidget may then use the bound fields.
		setRootView();
		bindViews();
		initData();
		initWidget();
	}

	public abstract void setRootView();

	public void initData() {
	}

	public void initWidget() {
	}

	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	private void bindViews() {
		// Walks from the concrete class up to, but not including, BaseActivity, so annotated
		// fields in intermediate base classes are bound too. An id that is not in the layout
		// leaves its field null and gets no click listener.
		for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				BindView bind = field.getAnnotation(BindView.class);
				if (bind == null) {
					continue;
				}
				View view = findViewById(bind.id());
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (bind.click() && view != null) {
					view.setOnClickListener(this);
				}
			}
		}
	}

	public void showActivity(Activity from, Class<?> cls) {
		startActivity(new Intent(from, cls));
	}

	/** Hands a request's answer to dispatchNetResponse on the main thread. */
	public void onNetResponse(final String responsecode, final int key, final String json, final Object object) {
		// runOnUiThread runs the code at once when called on the main thread and posts it
		// otherwise, so request code may call this from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dispatchNetResponse(responsecode, key, json, object);
			}
		});
	}

	protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
	}

	public void showProgressDialog(String message) {
		// Cancelling first keeps at most one dialog open.
		cancelProgressDialog();
		mProgressDialog = new ProgressCustomDialog(this).showProgressDialog(message);
	}

	public void cancelProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.cancel();
			mProgressDialog = null;
		}
	}
}
