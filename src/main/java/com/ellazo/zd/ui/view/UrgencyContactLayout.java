/*
 * Frame view that inflates a contact row with three text fields, for relationship, name and phone,
 * and fills them only when setInfo is called; until then they show whatever the inflated layout
 * defines.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.zd.R;

/**
 * 紧急联系人布局
 */
public class UrgencyContactLayout extends FrameLayout {

    private AppCompatTextView mTvRelationship;

    private AppCompatTextView mTvName;

    private AppCompatTextView mTvPhone;

    public UrgencyContactLayout(Context context) {
        this(context, null);
    }

    public UrgencyContactLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrgencyContactLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_urgency_contact, this);

        mTvRelationship = findViewById(R.id.tv_relationship);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
    }

    /**
     * Each argument goes straight into its own field with no formatting or checks, so callers must
     * pass the values in relationship, name, phone order.
     */
    public void setInfo(String relationship, String name, String phone) {
        mTvRelationship.setText(relationship);
        mTvName.setText(name);
        mTvPhone.setText(phone);
    }
}
