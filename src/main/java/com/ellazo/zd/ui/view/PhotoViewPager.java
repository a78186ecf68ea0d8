/*
 * ViewPager subclass that keeps the superclass's touch interception but turns the two exception
 * types it can raise there into a refusal to intercept.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ellazo.base.widget.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager
{
    public PhotoViewPager(Context context)
    {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean result = false;
        try
        {
            // If either exception is caught, result stays false, so the event goes on to the child
            // view instead of ending touch dispatch with a crash.
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e)
        {
            result = false;
        } catch (ArrayIndexOutOfBoundsException e)
        {
            result = false;
        }
        return result;
    }
}
