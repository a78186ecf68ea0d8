/*
 * Holds two values shared across the app, a push tag and the last push payload, in one lazily
 * created instance reached through getInstance. Each setter replaces the stored value.
 */
package com.ellazo.zd.manager;

import com.ellazo.zd.net.bean.response.PushJsonResponse;

public class MessageManager {
  private int pushTag = 0;
  private PushJsonResponse mPushJson;

  public static MessageManager getInstance() {
    return Holder.INSTANCE;
  }

  private MessageManager() {
  }

  public int getPushTag() {
    return pushTag;
  }

  public void setPushTag(int pushTag) {
    this.pushTag = pushTag;
  }

  public PushJsonResponse getPushJson() {
    return mPushJson;
  }

  public void setPushJson(PushJsonResponse mPushJson) {
    this.mPushJson = mPushJson;
  }

  /**
   * The JVM initializes Holder, and so creates the single instance, only when getInstance first
   * reads INSTANCE.
   */
  private static class Holder {

    private static final MessageManager INSTANCE = new MessageManager();

  }

}
