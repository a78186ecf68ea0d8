/*
 * Item view pairing an image with a text label, both set once from XML. The constructor inflates a
 * fixed layout, finds the image and text children, reads the drawable resource and the label, and
 * applies them.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellazo.zd.R;

public class ImageItemView extends LinearLayout {
    private ImageView mIvSrc;
    private TextView mTvText;

    private int srcId;
    private String text;

    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_image_item, this);

        mIvSrc = findViewById(R.id.iv_src);
        mTvText = findViewById(R.id.tv_text);

        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageItemView);
            if (typedArray != null) {
                // Without the attribute the resource id falls back to -1, and if reading the
                // attributes throws it stays 0; either value goes straight to setImageResource
                // below.
                srcId = typedArray.getResourceId(0, -1);
                text = typedArray.getString(1);
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIvSrc.setImageResource(srcId);
        mTvText.setText(text);
    }

}
