/*
 * Runs on the handler's thread and turns the download result posted by UpdateThread into a final
 * notification. With what 0 it shows the failure text; with what 1 it shows success and attaches
 * an install intent. Both cases post under the layout id, so they replace any earlier notification
 * with that id, and both stop the service; what 1 also calls onDownloadComplete first.
 */
package com.ralnevio.linchengguiyang.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralnevio.linchengguiyang.R;

class UpdateHandler extends Handler {
    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                service.notification.setLatestEventInfo(service, service.notificationTitle, "下载失败", null);
                service.notificationManager.notify(R.layout.cs_download_notification_item, service.notification);
                service.stopSelf();
                break;
            case 1:
                // 下载完成,点击安装
                Uri uri = Uri.fromFile(UpdateService.updateFile);
                Intent install_intent = new Intent(Intent.ACTION_VIEW);
                install_intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The intent views the downloaded file with the package-archive MIME type, so
                // tapping the notification opens the system installer; the request code and flags
                // are both 0.
                service.pendingIntent = PendingIntent.getActivity(service, 0, install_intent, 0);
                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                service.notification.setLatestEventInfo(service, service.notificationTitle, "下载成功", service.pendingIntent);
                service.notificationManager.notify(R.layout.cs_download_notification_item, service.notification);
                service.onDownloadComplete();
                service.stopSelf();
                break;
            default:
                break;
        }
    }
}
