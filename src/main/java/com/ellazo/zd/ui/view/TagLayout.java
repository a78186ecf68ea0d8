/*
 * Linear container that inflates its own title text view and sets that title's text and colour
 * once, from XML attributes, during construction; there is no setter, so the title stays fixed
 * afterwards.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.zd.R;

/**
 * 标签布局
 */
public class TagLayout extends LinearLayoutCompat {

    private TextView mTvTagTitle;

    private String tagTitle;

    private int tagTitleColor;


    public TagLayout(Context context) {
        this(context,null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_tag_layout,this);
        mTvTagTitle = findViewById(R.id.tv_tag_title);

        // Index 0 supplies the title and index 1 its colour, defaulting to first_text; if reading
        // throws, the colour stays 0, which setTextColor treats as fully transparent.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TagLayout);
            if (typedArray != null){
                tagTitle = typedArray.getString(0);
                tagTitleColor = typedArray.getColor(1,getResources().getColor(R.color.first_text));
                typedArray.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        mTvTagTitle.setText(tagTitle);
        mTvTagTitle.setTextColor(tagTitleColor);

    }
}
