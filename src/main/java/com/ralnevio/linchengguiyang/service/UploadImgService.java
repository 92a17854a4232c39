/*
 * Retries failed image uploads each time the service is started. It queries ImgUploadDB for
 * entries that failed, skips those without a local picture path, and starts one UploadImgTask per
 * remaining entry. Each task records its own status back in the same database.
 */
package com.ralnevio.linchengguiyang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.database.ImgUploadDB;
import com.ralnevio.linchengguiyang.data.entity.UploadImgEntity;

import java.util.List;

/**
 * 查询上传失败的图片并重新上传
 */
public class UploadImgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {

        // The service is started rather than bound, so binding returns null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadPendingImages();

        // Every start command runs a new query; tasks started by earlier commands are not tracked
        // here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 查询待上传图片
     */
    private void loadPendingImages() {
        List<UploadImgEntity> list = ImgUploadDB.getInstance(this).queryAllWithLoadFailure();
        if (list != null && !list.isEmpty()) {
            OLog.debug("test", "图片数量" + list.size());
            for (UploadImgEntity entity : list) {
                // An entry with an empty local path has nothing to send and keeps its database
                // status unchanged.
                if (!StringUtils.isEmpty(entity.getLocalPic()))
                    uploadImage(entity);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(UploadImgEntity entity) {
        new UploadImgTask(this, entity).
                execute(entity.getLocalPic(), entity.getServerPicUrl(), entity.getServerThumbPicUrl());
    }
}
