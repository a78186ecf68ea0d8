/*
 * Checks under Robolectric that a RegexEditText with regexType mobile only lets text of a
 * mobile-number shape into the field, and that RatioFrameLayout derives its height from its width
 * only when sizeRatio is set.
 */
package com.ellazo.base.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.ellazo.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input rule of RegexEditText and the measuring of RatioFrameLayout. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mobileTypeRefusesWhatIsNoMobileNumber() {
        RegexEditText phone = new RegexEditText(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.regexType, "mobile").build());
        Editable text = phone.getText();
        // A leading 2 is refused outright, so the field stays empty.
        text.append("2");
        assertEquals("", text.toString());
        // Ten digits go in and the letter is dropped. The next 1 makes eleven digits, and the
        // final 2 would make twelve, so it is dropped too.
        for (char c : "1380000000a12".toCharArray()) {
            text.append(String.valueOf(c));
        }
        assertEquals("letter and 12th digit refused", "13800000001", text.toString());
        // Removing the fourth character leaves ten digits, which the rule still accepts.
        text.delete(3, 4);
        assertEquals("1380000001", text.toString());
        text.clear();
        assertEquals("", text.toString());
    }

    @Test
    public void ratioSetsHeightFromWidthAndWithoutRatioMeasuresAsFrameLayout() {
        RatioFrameLayout wide = new RatioFrameLayout(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.sizeRatio, "16:9").build());
        // A width of 1600 at 16:9 gives 1600 * 9 / 16 = 900, even though the height spec is
        // unspecified.
        wide.measure(exactly(1600), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(900, wide.getMeasuredHeight());

        RatioFrameLayout plain = new RatioFrameLayout(context);
        plain.addView(new View(context), new FrameLayout.LayoutParams(100, 40));
        // With no ratio, the exact width holds and the height wraps the 40-pixel child within the
        // 1000 limit.
        plain.measure(exactly(1600), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(1600, plain.getMeasuredWidth());
        assertEquals(40, plain.getMeasuredHeight());
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }
}
