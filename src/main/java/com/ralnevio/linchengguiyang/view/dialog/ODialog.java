/*
 * Builds an AlertDialog from the arguments, shows it, and only then adjusts the window width and
 * button colours, since those need the shown dialog's window and buttons; the dialog is returned
 * so the caller can dismiss it later.
 */
package com.ralnevio.linchengguiyang.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.callback.DialogCallBack;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;

/**
 * The app's confirm dialog: a title, a text and up to two buttons, each calling its callback.
 */
public class ODialog {

	/**
	 * Shows the dialog at width pixels; cancelable lets back and outside touches close it, and
	 * showCancel adds the cancel button. An empty button text shows the usual word (确定, 取消). The two
	 * colours, when not -1, are the sure and cancel buttons' text colours.
	 */
	public static Dialog showLCDialog(Context context, int width, boolean cancelable, boolean showCancel,
			String title, String content, String sureStr, String cancelStr, final int sureColor, final int cancelColor,
			final DialogCallBack sureCallBack, final DialogCallBack cancelCallBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
				.setCancelable(cancelable);
		if (StringUtils.isEmpty(sureStr)) {
			sureStr = context.getString(R.string.dialog_public_sure_btn);
		}
		if (StringUtils.isEmpty(cancelStr)) {
			cancelStr = context.getString(R.string.dialog_public_cancel_btn);
		}
		// A sure button is always added; its callback may be null, and AlertDialog dismisses
		// itself after either button's click.
		builder.setPositiveButton(sureStr, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (sureCallBack != null) {
					sureCallBack.onCallBack();
				}
			}
		});
		// Without showCancel there is no negative button, so getButton later returns null for it
		// and its colour is skipped.
		if (showCancel) {
			builder.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (cancelCallBack != null) {
						cancelCallBack.onCallBack();
					}
				}
			});
		}
		AlertDialog dialog = builder.create();
		// setCancelable covers the back key; outside touches are set separately here to follow the
		// same flag.
		dialog.setCanceledOnTouchOutside(cancelable);
		// show() must come before the width and colour changes: the buttons exist only once the
		// dialog is shown, and the attributes are applied to the shown window.
		dialog.show();
		// A width of 0 or less keeps the theme's default width.
		if (width > 0) {
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = width;
			dialog.getWindow().setAttributes(lp);
		}
		// -1 means keep the default colour; as a colour int, -1 is also opaque white (0xFFFFFFFF),
		// so white can't be set through these arguments.
		if (sureColor != -1 && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(sureColor);
		}
		if (cancelColor != -1 && dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
		}
		return dialog;
	}
}
