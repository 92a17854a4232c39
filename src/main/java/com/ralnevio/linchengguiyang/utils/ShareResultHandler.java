/*
 * Runs on the handler's thread and shows the server's answer to a share report. For what 1 it
 * reads the NetStatus in msg.obj and toasts one of two texts: a success text with any points and
 * experience granted, or the returned message object.
 */
package com.ralnevio.linchengguiyang.utils;

import android.os.Handler;
import android.os.Message;

import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.core.ui.ViewInject;
import com.ralnevio.linchengguiyang.data.helper.NetStatus;

import org.json.JSONException;
import org.json.JSONObject;

class ShareResultHandler extends Handler {
    final ShareManager manager;

    ShareResultHandler(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                NetStatus ro = (NetStatus) msg.obj;
                // Only an info value equal to the string "500" is treated as success here; any
                // other value shows ro.object as the message.
                if ("500".equals(ro.info)) {
                    JSONObject jo = new JSONObject();
                    try {
                        // The msg field is itself JSON text and is parsed a second time. On a
                        // parse error jo stays empty, so both optInt calls return 0 and only the
                        // plain success text appears. For example, add_jifen 5 and add_empiric 0
                        // give the success text, then ",获得5" and the point unit.
                        jo = new JSONObject(new JSONObject(ro.json).optString("msg"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    int addJifen = jo.optInt("add_jifen");
                    int addEmpiric = jo.optInt("add_empiric");

                    StringBuilder builder = new StringBuilder();
                    builder.append("分享成功");
                    if (addJifen > 0)
                        builder.append(",获得").append(addJifen).append(AppConfig.pointUnit);
                    if (addEmpiric > 0)
                        builder.append(",获得").append(addEmpiric).append("经验");
                    ViewInject.toast(builder.toString());

                } else {
                    ViewInject.toast(ro.object.toString());
                }
                break;
            }
            default:
                break;
        }
    }
}
