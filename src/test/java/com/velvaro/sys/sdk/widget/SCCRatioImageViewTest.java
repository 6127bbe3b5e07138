/*
 * Checks that SCCRatioImageView gives its content area the width-to-height ratio set by the ratio
 * attribute or by setRatio. The side with an EXACTLY spec is expected to set the other, with
 * padding added back. Without a ratio, it is expected to measure like a plain AppCompatImageView.
 */
package com.velvaro.sys.sdk.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.View.MeasureSpec;

import com.elvovia.demo.sys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SCCRatioImageViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SCCRatioImageView withRatio(String ratio) {
        return new SCCRatioImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, ratio).build());
    }

    private static String measure(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static int atMost(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Test
    public void ratioFromAttributeSizesOneSideFromTheOther() {
        SCCRatioImageView view = withRatio("1.5");
        view.setPadding(10, 5, 10, 5);
        // Exact width 320 less 20 px of padding leaves 300; 300 / 1.5 = 200, plus 10 px is 210.
        // From exact height 210: 200 × 1.5 = 300, plus 20 px is 320. When both sides are exact,
        // the width wins over 999.
        assertEquals("320x210", measure(view, exactly(320), atMost(1000)));
        assertEquals("320x210", measure(view, atMost(1000), exactly(210)));
        assertEquals("320x210", measure(view, exactly(320), exactly(999)));
    }

    @Test
    public void noRatioMeasuresAsPlainImageView() {
        AppCompatImageView plain = new AppCompatImageView(context);
        // The expected size is whatever a plain AppCompatImageView measures under the same specs.
        assertEquals(measure(plain, exactly(300), atMost(500)),
                measure(new SCCRatioImageView(context), exactly(300), atMost(500)));
    }

    @Test
    public void setRatioTakesEffectAtNextMeasure() {
        SCCRatioImageView view = withRatio("1.5");
        // No padding here, so width 300 / 1.5 gives height 200.
        assertEquals("300x200", measure(view, exactly(300), atMost(1000)));
        view.setRatio(3f);
        // After setRatio(3f), width 600 / 3 gives height 200 on the next measure.
        assertEquals("600x200", measure(view, exactly(600), atMost(1000)));
    }
}
