package com.velvaro.sys.sdk.widget;

import android.view.View.MeasureSpec;

import com.elvovia.demo.sys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget's example: mvn -q test -Dtest=RatioImageExample
 * A view with ratio 1.5 and 10 px of vertical padding, measured at an exact width of 300.
 */
@RunWith(RobolectricTestRunner.class)
public class RatioImageExample {

    @Test
    public void run() {
        SCCRatioImageView view = new SCCRatioImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "1.5").build());
        view.setPadding(0, 10, 0, 10);
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        System.out.println("measured " + view.getMeasuredWidth() + " x " + view.getMeasuredHeight());
    }
}
