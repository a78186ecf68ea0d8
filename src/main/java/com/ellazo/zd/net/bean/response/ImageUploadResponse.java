/*
 * Response type for an upload whose data is a list of entries, each carrying the id of one stored
 * file.
 */
package com.ellazo.zd.net.bean.response;

import java.util.List;

/**
 * 图片上传结果，data 为上传的文件列表
 */
public class ImageUploadResponse extends BaseResponse<List<ImageUploadResponse.DataResponse>> {

    public static class DataResponse {

        private String upFileId;//文件objectId

        public String getUpFileId() {
            return upFileId;
        }

        public void setUpFileId(String upFileId) {
            this.upFileId = upFileId;
        }
    }
}
