/*
 * Compound view that inflates a container holding a label and a check icon, and draws one of two
 * looks: selected (stroked outline, tinted fill, main-colour text, icon shown) or unselected (flat
 * light fill, normal text, icon gone). The starting state and label come from XML attributes;
 * callers then switch state with setSelectStatus and can adjust only the text colour with
 * setNormalColor or setForbidColor.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ellazo.zd.R;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * 选择按钮
 */
public class SelectButton extends FrameLayout {

   private final ShapeFrameLayout mSflContainer;

   private final TextView mTvText;

   private final ImageView mIvSelect;


   private boolean isSelect;

   private String selectText;

    public SelectButton(Context context) {
        this(context,null);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_select_button,this);
        mSflContainer = findViewById(R.id.sfl_container);
        mTvText = findViewById(R.id.tv_text);
        mIvSelect = findViewById(R.id.iv_select);
        // Index 0 of the styleable is the starting selected flag and index 1 the label; if reading
        // throws, the flag stays false and the label null, so the view starts unselected.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SelectButton);
            if (typedArray != null){
                isSelect = typedArray.getBoolean(0,false);
                selectText = typedArray.getString(1);
                typedArray.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // One of the two looks is always applied here, so the background, text colour and icon
        // match the flag even when no attribute was set.
        if (isSelect) {
            setSelect();
        }else {
            setUnSelect();
        }

        mTvText.setText(selectText);

    }

    private void setSelect() {
        isSelect = true;
        mSflContainer.getShapeDrawableBuilder()
                .setStrokeWidth(2)
                .setStrokeColor(ContextCompat.getColor(getContext(),R.color.color_main))
                .setSolidColor(ContextCompat.getColor(getContext(),R.color.color_main_press))
                .intoBackground();
        mTvText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_main));
        mIvSelect.setVisibility(VISIBLE);
    }

    private void setUnSelect() {
        isSelect = false;
        mSflContainer.getShapeDrawableBuilder()
                .setStrokeWidth(0)
                .setStrokeColor(ContextCompat.getColor(getContext(),R.color.color_F9F9F9))
                .setSolidColor(ContextCompat.getColor(getContext(),R.color.color_F9F9F9))
                .intoBackground();
        mTvText.setTextColor(ContextCompat.getColor(getContext(),R.color.first_text));
        mIvSelect.setVisibility(GONE);
    }

    /**
     * Resets the text colour only while unselected, so a selected button keeps its main-colour
     * text; after setForbidColor on an unselected button, this returns it to first_text.
     */
    public void setNormalColor(){
        if (isSelect) {
            return;
        }
        mTvText.setTextColor(ContextCompat.getColor(getContext(),R.color.first_text));
    }

    /**
     * Changes only the text colour and leaves the state, background and icon as they are; the next
     * setSelectStatus call overwrites it.
     */
    public void setForbidColor(){
        mTvText.setTextColor(ContextCompat.getColor(getContext(),R.color.line_color));
    }

    /**
     * Nothing in this class toggles on touch, so callers drive the state here; passing the current
     * state again simply reapplies the same look.
     */
    public void setSelectStatus(boolean isSelect){
        this.isSelect = isSelect;
        if (isSelect){
            setSelect();
        }else {
            setUnSelect();
        }
    }

    public boolean isSelect(){
        return isSelect;
    }
}
