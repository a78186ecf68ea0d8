package com.ralvefen.lib.netserver.call;

/**
 * Listens for a WebSocket connection opening, receiving text messages and closing.
 */
public interface WebSocketCallback {

    //当连接成功时调用此方法
    void onOpen();

    //当接收到消息时调用此方法
    void onMessage(String text);

    //当连接断开时调用此方法
    void onClosed();

}
