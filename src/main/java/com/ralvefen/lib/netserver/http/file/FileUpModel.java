/*
 * Mutable holder that pairs an upload's File with a form name string; both fields stay null until
 * their setters run.
 */
package com.ralvefen.lib.netserver.http.file;

import java.io.File;

/**
 * 上传文件：表单中的文件名与文件
 */
public class FileUpModel {

    private String fileFormName;
    private File file;

    public void setFileFormName(String fileFormName) {
        this.fileFormName = fileFormName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
