/*
 * Pairs an optional image File with an isAdd flag; the no-argument and flag-only constructors
 * leave the file null until setFile is called.
 */
package com.ellazo.zd.net.bean;

import java.io.File;

public class ImageSelectBean {

  private File mFile;
  private boolean isAdd;

  public ImageSelectBean(){

  }

  public ImageSelectBean(boolean isAdd){
    this.isAdd = isAdd;
  }

  public ImageSelectBean(File mFile, boolean isAdd) {
    this.mFile = mFile;
    this.isAdd = isAdd;
  }

  public File getFile() {
    return mFile;
  }

  public void setFile(File file) {
    mFile = file;
  }

  public boolean isAdd() {
    return isAdd;
  }

  public void setAdd(boolean add) {
    isAdd = add;
  }

}
