/*
 * Holds four counts from a response: a total, plus counts that are not uploaded for today, for
 * three and for a week, each with a getter and a setter.
 */
package com.ellazo.zd.net.bean.response;

public class FhrNumResponse {

  /**
   * Boxed Integer fields stay null until set, so unboxing a getter's result into an int throws
   * NullPointerException.
   */
  private Integer todayNotUploadCount;
  private Integer totalCount;
  private Integer threeNotUploadCount;
  private Integer weekNotUploadCount;

  public Integer getTodayNotUploadCount() {
    return todayNotUploadCount;
  }

  public void setTodayNotUploadCount(Integer todayNotUploadCount) {
    this.todayNotUploadCount = todayNotUploadCount;
  }

  public Integer getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  public Integer getThreeNotUploadCount() {
    return threeNotUploadCount;
  }

  public void setThreeNotUploadCount(Integer threeNotUploadCount) {
    this.threeNotUploadCount = threeNotUploadCount;
  }

  public Integer getWeekNotUploadCount() {
    return weekNotUploadCount;
  }

  public void setWeekNotUploadCount(Integer weekNotUploadCount) {
    this.weekNotUploadCount = weekNotUploadCount;
  }

}
