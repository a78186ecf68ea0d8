/*
 * Copies a given string to the system clipboard and shows a toast echoing it. Construct the object
 * with the text, then call init to perform the copy.
 */
package com.ellazo.zd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hjq.toast.ToastUtils;

public class CopyTextUtil {
    private Context context;
    private String text;
    private ClipData myClip;
    private ClipboardManager myClipboard;

    public CopyTextUtil(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public  void init() {


        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // "text" is only the clip's label; the clip's content is the stored string.
        myClip = ClipData.newPlainText("text", text);

        myClipboard.setPrimaryClip(myClip);

        ToastUtils.show(text + " 已复制");

    }

}
