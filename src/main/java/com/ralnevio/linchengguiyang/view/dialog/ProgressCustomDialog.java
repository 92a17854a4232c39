/*
 * Wraps a loading dialog with a spinning image and a message, keeping at most one live dialog:
 * each show method cancels the previous one before creating a new one. The text comes either from
 * the argument or from content stored earlier with setContent. update changes the text of the live
 * dialog, posting through the Handler when one was given. The inner dialog closes itself when its
 * window loses focus unless setContent(content, true) was called.
 */
package com.ralnevio.linchengguiyang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;

public class ProgressCustomDialog {
	private Context mContext;
	private Handler mHandler;
	private CustomProgressDialog mCustomProgressDialog;
	private String mContent;
	/**
	 * Defaults to false, so by default the dialog closes whenever its window loses focus.
	 */
	private boolean enableFocus;

	public CustomProgressDialog dialog(){
		return mCustomProgressDialog;
	}
	
	public ProgressCustomDialog(Context context) {
		this.mContext = context;
	}

	public ProgressCustomDialog(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * 设置等待显示的内容
	 */
	public ProgressCustomDialog setContent(String content) {
		this.mContent = content;
		return this;
	}

	/**
	 * 设置等待显示的内容
	 */
	public ProgressCustomDialog setContent(String content,boolean enableFocus) {
		this.mContent = content;
		this.enableFocus = enableFocus;
		return this;
	}

	/**
	 * Outside touches don't close the dialog; the inner constructor sets this too.
	 */
	public ProgressCustomDialog showProgressDialog(String strMessage){
		if (mCustomProgressDialog != null) {
			mCustomProgressDialog.cancel();
		}
		mCustomProgressDialog = new CustomProgressDialog(mContext, strMessage);
		mCustomProgressDialog.setCanceledOnTouchOutside(false);
		mCustomProgressDialog.show();
		return this;
	}

	/**
	 * 显示progress，与showProgressDialog相同，立即显示
	 */
	public ProgressCustomDialog showDelayProgressDialog(String strMessage){
		if (mCustomProgressDialog != null) {
			mCustomProgressDialog.cancel();
		}
		mCustomProgressDialog = new CustomProgressDialog(mContext, strMessage);
		mCustomProgressDialog.setCanceledOnTouchOutside(false);
		mCustomProgressDialog.show();
		return this;
	}



	/**
	 * 显示正在下载等待的Progress
	 */
	public void show() {
		if (mCustomProgressDialog != null) {
			mCustomProgressDialog.cancel();
		}
		// Uses the text from setContent; if none was set, the message view is given null and shows
		// empty.
		mCustomProgressDialog = new CustomProgressDialog(mContext, mContent);
		mCustomProgressDialog.show();
	}

	public void update(String message){
		if(mCustomProgressDialog!=null){
			mCustomProgressDialog.updateContent(message);
		}
	}

	/**
	 * Keeps the reference, so isShow returns false afterwards and the next show cancels this
	 * instance again.
	 */
	public void dismiss() {
		if (mCustomProgressDialog != null) {
			mCustomProgressDialog.dismiss();
		}
	}

	public void cancel() {
		if (mCustomProgressDialog != null) {
			// Clearing the reference makes update and dismiss do nothing until a new dialog is
			// shown.
			mCustomProgressDialog.cancel();
			mCustomProgressDialog = null;
		}
	}

	public boolean isShow() {
		if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
			return true;
		}
		return false;
	}
	
	public class CustomProgressDialog extends Dialog {
		private TextView tvMsg;

		public CustomProgressDialog(Context context, String strMessage) {
			this(context, R.style.Custom_Progress, strMessage);
		}

		public CustomProgressDialog(Context context, int theme,
				String strMessage) {
			super(context, theme);
			this.setContentView(R.layout.public_dialog_progress_lay1);
			// Centres the dialog window on screen.
			this.getWindow().getAttributes().gravity = Gravity.CENTER;
			tvMsg = (TextView) this.findViewById(R.id.progress_content);
			if (tvMsg != null) {
				tvMsg.setText(strMessage);
			}
			this.setCanceledOnTouchOutside(false);
			final ProgressBar image = (ProgressBar) this.findViewById(R.id.progress_loadingimg);

			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(  
					context, R.anim.loading_animation);  
			image.startAnimation(hyperspaceJumpAnimation);  
		}
		
		/**
		 * With a Handler the text is set on that Handler's thread, so callers on other threads can
		 * pass a main-thread Handler; without one the caller must already be on the UI thread.
		 */
		public void updateContent(final String txt){
			if(mHandler!=null){
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if(tvMsg!=null){
							tvMsg.setText(txt);
						}
					}
				});
			}else{
				if(tvMsg!=null){
					tvMsg.setText(txt);
				}
			}
		}
		
		public void onWindowFocusChanged(boolean hasFocus){
			// enableFocus is read from the outer object at callback time, so a later setContent
			// also changes an already shown dialog.
			if(!hasFocus&&!enableFocus){
				dismiss();
			}
		}
	}
}
