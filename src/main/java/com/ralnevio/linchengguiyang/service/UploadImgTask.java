/*
 * Tracks one image's upload state in ImgUploadDB around a BaseAsyncTask run. Status 1 is written
 * before execution, then 2 when the result is the string "1" and 0 for any other result. Once
 * onResult runs, the row always ends in 2 or 0.
 */
package com.ralnevio.linchengguiyang.service;

import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.data.database.ImgUploadDB;
import com.ralnevio.linchengguiyang.data.entity.UploadImgEntity;
import com.ralnevio.linchengguiyang.utils.BaseAsyncTask;

class UploadImgTask extends BaseAsyncTask {
    final UploadImgService service;
    final UploadImgEntity entity;

    UploadImgTask(UploadImgService service, UploadImgEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onProgress(Integer progress) {
    }

    @Override
    public void onResult(String result) {

        //更新结果为成功或失败的db
        if ("1".equals(result)) {
            entity.setUploadStatus(2);
            ImgUploadDB.getInstance(service).update(entity);
            OLog.debug("test", entity.getServerPicUrl() + "上传成功");
        } else {
            entity.setUploadStatus(0);
            ImgUploadDB.getInstance(service).update(entity);
            OLog.debug("test", entity.getServerPicUrl() + "上传失败");
        }
    }

    /**
     * 更新为正在上传db
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        entity.setUploadStatus(1);
        ImgUploadDB.getInstance(service).update(entity);
    }
}
