/*
 * Image view that keeps a width-to-height ratio. During measuring it replaces one dimension's spec
 * with a value worked out from the other, and then lets the normal measuring run. The ratio comes
 * from a "ratio" attribute looked up by name at runtime, or from setRatio.
 */
package com.velvaro.sys.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velvaro.sys.sdk.utils.ResourceUtils;

public class SCCRatioImageView extends AppCompatImageView {

    /**
     * Content width divided by content height. Zero turns the adjustment off, so the view measures
     * like a plain image view.
     */
    private float ratio = 0f;

    public SCCRatioImageView(Context context) {
        this(context, null);
    }

    public SCCRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCCRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the styleable array is not found, no attributes are read and ratio stays 0.
        final int[] styleableArrayId = ResourceUtils.getStyleableArrayId(context, "RatioRelativeLayout");
        if (styleableArrayId != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, styleableArrayId);
            if (a.hasValue(ResourceUtils.getStyleableId(context, "ratio"))) {
                ratio = a.getFloat(ResourceUtils.getStyleableId(context, "ratio"), 0f);
            }
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is removed so the ratio applies to the content area; it is added back to the
        // computed size below.
        wSize -= this.getPaddingLeft() + this.getPaddingRight();
        hSize -= this.getPaddingTop() + this.getPaddingBottom();

        // Example: exact width 300, ratio 1.5, no padding gives height (int)(200 + 0.5) = 200.
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY && ratio != 0) {
            // 根据宽度计算高度
            int newHeight = (int) (wSize / ratio + 0.5f);
            newHeight += this.getPaddingTop() + this.getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    newHeight, MeasureSpec.EXACTLY);
        } else if (wMode != MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY && ratio != 0) {
            // 根据高度计算宽度
            int newWidth = (int) (hSize * ratio + 0.5f);
            newWidth += this.getPaddingLeft() + this.getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    newWidth, MeasureSpec.EXACTLY);
        } else if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY && ratio != 0) {
            // 两个都为精准值时 根据宽度计算高度
            int newHeight = (int) (wSize / ratio + 0.5f);
            newHeight += this.getPaddingTop() + this.getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    newHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the value. Nothing here asks for a new layout, so the ratio takes effect at the
     * next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
