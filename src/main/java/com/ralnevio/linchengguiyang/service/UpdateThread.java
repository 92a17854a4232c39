/*
 * Downloads the update file away from the main thread and reports the outcome to the service's
 * handler. It sends what 1 when some bytes were written and what 0 when the download throws.
 */
package com.ralnevio.linchengguiyang.service;

import android.os.Message;

class UpdateThread extends Thread {
    final UpdateService service;

    UpdateThread(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Message message = new Message();
        try {
            long downloadSize = service.downloadUpdateFile(UpdateService.downloadUrl, UpdateService.updateFile.toString());
            // A size of zero or less sends no message, so the notification and service are left as
            // they were.
            if (downloadSize > 0) {
                // 下载成功
                message.what = 1;
                service.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();

            message.what = 0;
            service.handler.sendMessage(message);
        }
    }
}
