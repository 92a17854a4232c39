/*
 * Builds the app's dialogs from string resources and shows them. Each ComfirmDialog method picks a
 * title, a message and two button labels, then hands them to ODialog.showLCDialog with the width
 * from getDialogW and returns the resulting Dialog. CustomProgressDialog creates, shows, tests,
 * updates and dismisses ProgressCustomDialog instances that the caller keeps between calls.
 * Nothing is stored here; every method works only on the Context or dialog passed in.
 */
package com.ralnevio.linchengguiyang.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.callback.DialogCallBack;
import com.ralnevio.linchengguiyang.view.dialog.ODialog;
import com.ralnevio.linchengguiyang.view.dialog.ProgressCustomDialog;

public class DialogUtils {

	/**
	 * 各种确认对话框，统一通过 ODialog.showLCDialog 显示
	 */
	public static class ComfirmDialog{
		/** 删除我的房屋 */
		public static Dialog showMyHouseDeleteDialog(Context context, final DialogCallBack callBack) {
			// Each confirmation method resolves its texts through context.getString before
			// anything is shown. An unknown resource id makes getString throw
			// Resources.NotFoundException, and no dialog is built.
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_my_house_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			// The arguments are the width, then true, true, the four strings, -1, -1, callBack in
			// the first callback slot and null in the second. The Dialog from ODialog goes
			// straight back to the caller.
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		/** 删除我的二手信息 */
		public static Dialog showMyUsedDeleteDialog(Context context, final DialogCallBack callBack) {
			// Same call as showMyHouseDeleteDialog; only the message resource differs.
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_my_used_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		
		/** 删除我的论坛帖子 */
		public static Dialog showMyForumDeleteDialog(Context context, final DialogCallBack callBack) {
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_my_forum_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		
		/** 论坛通用确认对话框，内容由调用方传入 */
		public static Dialog showForumCommDialog(Context context, String mesage, final DialogCallBack callBack) {
			// Title and buttons come from resources, but the message is the caller's mesage as is,
			// so a null or empty string reaches ODialog unchanged.
			String Title = context.getString(R.string.dialog_public_title);
			String content = mesage;
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		
		/**
		 * Same layout as showMyForumDeleteDialog, only with the
		 * dialog_content_my_forum_relay_delete message.
		 */
		public static Dialog showMyColForumDeleteDialog(Context context, final DialogCallBack callBack) {
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_my_forum_relay_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		/** 地址管理删除操作 */
		public static Dialog showAddressDeleteDialog(Context context, final DialogCallBack callBack) {
			// Address deletion uses the shared title and buttons with its own message resource.
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_address_manager_delete_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		
		/** 订单状态变更确认，内容由调用方传入 */
		public static Dialog showOrderChangeDialog(Context context,String contents, final DialogCallBack callBack) {
			String Title = context.getString(R.string.dialog_public_title);
			// contents from the caller becomes the message directly, as in showForumCommDialog.
			String content =contents;
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		
		/** 密码重置成功 */
		public static Dialog showPWDChangeSuccessDialog(Context context, final DialogCallBack callBack) {
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_pwd_reset);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			// The cancel label is an empty string instead of a resource.
			String cancelStr = "";
			// Unlike the other confirmation methods, this one passes false as the fourth argument.
			// Only the sure callback is supplied.
			return ODialog.showLCDialog(context, getDialogW(context), true, false, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		//-----------------------------商城界面 

		/** 删除优惠券操作 */
		public static Dialog showCouponDeleteDialog(Context context, final DialogCallBack callBack) {
			// This dialog uses its own title resource instead of dialog_public_title.
			String Title = context.getString(R.string.dialog_title_coupon_delete);
			String content = context.getString(R.string.dialog_content_coupon_delete);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		/** 是否放弃修改手机号码 */
		public static Dialog showGiveUpEditPhoneDialog(Context context, final DialogCallBack callBack, final DialogCallBack callBack2) {
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_give_up_edit_phone);
			// The button labels come from the edit-again and give-up resources rather than the
			// shared sure and cancel ones.
			String sureStr = context.getString(R.string.dialog_edit_again_sure_btn);
			String cancelStr = context.getString(R.string.dialog_give_up_cancel_btn);
			// callBack goes in the first slot and callBack2 in the second, as in
			// showCartGoodDeleteDialog.
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, callBack2);
		}
		
		/**
		 *  拨打电话
		 * @param context
		 * @param phoneNumber 电话号码
		 * @param callBack
		 * @return
		 */
		public static Dialog showCallPhoneDialog(Context context,String phoneNumber,final DialogCallBack callBack) {
			String Title = context.getString(R.string.dialog_title_phone_call);
			// ResourceFormat.formatStrResource builds the message from the phone-call template
			// resource and phoneNumber, so the number shown is whatever string the caller passes.
			String content = ResourceFormat.formatStrResource(context, R.string.dialog_content_phone_call_show, phoneNumber);
			String sureStr = context.getString(R.string.dialog_call_sure_btn);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		/**
		 * 删除收藏
		 * @param context
		 * @param callBack
		 * @return
		 */
		public static Dialog collectDeleteDialog(Context context,final DialogCallBack callBack){
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_collect_delete);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}
		/**
		 * 删除购物车商品
		 * @param context
		 * @param sureCallBack
		 * @param cancelCallBack
		 * @return
		 */
		public static Dialog showCartGoodDeleteDialog(Context context,final DialogCallBack sureCallBack, final DialogCallBack cancelCallBack) {
			// The title, the message and both button labels use cart-specific resources.
			String Title = context.getString(R.string.dialog_title_cart_delete);
			String content = context.getString(R.string.dialog_content_good_delete);
			String sureStr = context.getString(R.string.dialog_delete_sure_btn);
			String cancelStr = context.getString(R.string.dialog_delete_cancel_btn);
			// sureCallBack goes in the first callback slot and cancelCallBack in the second. These
			// two methods are the only ones here that fill the second slot.
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, sureCallBack, cancelCallBack);
		}

		/**
		 * 版本更新的Dialog
		 */
		public static Dialog showVersionUpdateDialog(Context context,String version,final DialogCallBack callBack){
			String Title = context.getString(R.string.dialog_title_version_update);
			// ResourceFormat.formatStrResource puts the version string into the update template,
			// as in showCallPhoneDialog.
			String content = ResourceFormat.formatStrResource(context, R.string.dialog_content_version_update, version);
			String sureStr = context.getString(R.string.dialog_update_sure_btn);
			String cancelStr = context.getString(R.string.dialog_update_cancel_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content, sureStr, cancelStr, -1, -1, callBack, null);
		}

		/**
		 * 未付款的订单提示对话框
		 */
		public static Dialog showNoPayHintDialog(Context context,String content,final DialogCallBack callBack){
			// The title reuses dialog_title_cart_delete, and the message is the caller's content,
			// with no resource lookup.
			String Title = context.getString(R.string.dialog_title_cart_delete);
			String cancelStr = context.getString(R.string.dialog_public_cancel_btn);
			String sureStr = context.getString(R.string.dialog_public_sure_btn);
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content,sureStr, cancelStr, -1, -1, callBack, null);
		}
		/**
		 * 退出
		 */
		public static Dialog showExitsDialog(Context context,final DialogCallBack callBack){
			String Title = context.getString(R.string.dialog_public_title);
			String content = context.getString(R.string.dialog_content_app_exits);
			// Both button labels are empty strings here. The flags, the -1 values and the single
			// callback match the other confirmation dialogs.
			return ODialog.showLCDialog(context, getDialogW(context), true, true, Title, content,"", "", -1, -1, callBack, null);
		}
	}
	
	/***************************************************/
	/* CustomProgressDialog                            */
	/***************************************************/
	public static class CustomProgressDialog {
		/**
		 * show progress
		 * 
		 * @param context
		 * @param message
		 * @return
		 */
		public static ProgressCustomDialog showProgress(Context context, String message) {
			// setContent returns the dialog, so creation and content are chained. The dialog is
			// shown before it is returned, and the caller must keep the reference for isShow,
			// updateMessage or dimiss.
			ProgressCustomDialog progressDialog = new ProgressCustomDialog(context).setContent(message);
			progressDialog.show();
			return progressDialog;
		}

		/**
		 * show delay progress
		 * 
		 * @param context
		 * @param message
		 * @return
		 */
		public static ProgressCustomDialog showDelayProgress(Context context, String message,Handler handler) {
			// This variant uses the constructor that takes handler and the two-argument setContent
			// with true. Otherwise it shows and returns the dialog like showProgress.
			ProgressCustomDialog progressDialog = new ProgressCustomDialog(context,handler).setContent(message,true);
			progressDialog.show();
			return progressDialog;
		}

		/**
		 * check is progressDialog showing
		 * 
		 * @param progressDialog
		 * @return
		 */
		public static boolean isShow(ProgressCustomDialog progressDialog) {
			// A null reference counts as not showing, so callers can test a dialog that was never
			// created.
			return progressDialog != null && progressDialog.isShow();
		}

		/**
		 * dismiss progress
		 * 
		 * @param progressDialog
		 */
		public void dimiss(ProgressCustomDialog progressDialog) {
			// Does nothing for null or for a dialog that is not showing; otherwise dismiss runs
			// before cancel. dimiss is not static, so it needs a CustomProgressDialog instance.
			if (progressDialog != null && progressDialog.isShow()) {
				progressDialog.dismiss();
				progressDialog.cancel();
			}
		}

		/**
		 * update progress message
		 * 
		 * @param progressDialog
		 * @param content
		 */
		public static boolean updateMessage(ProgressCustomDialog progressDialog, String content) {
			// Returns false only for null. Any other dialog gets the new content and true, whether
			// it is showing or not.
			if (progressDialog == null) {
				return false;
			} else {
				progressDialog.update(content);
				return true;
			}
		}
	}

	/**
	 * 对话框宽度：屏幕宽度减去 100 像素
	 */
	public static int getDialogW(Context context) {
		// Reads the current display width on every call, so a rotation is picked up. For example,
		// a width of 1080 pixels gives 980. The 100 is raw pixels, not dp, and a width under 100
		// gives a negative value.
		return context.getResources().getDisplayMetrics().widthPixels - 100;
	}
}
