package com.ixreza.treeow_home.common.utils.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动缩小字号的单行TextView
 * <p>
 * Shows its text on one line. When the text is wider than the view, the text size shrinks (down
 * to MIN_TEXT_SIZE_SP) until it fits; the size given in the layout or by setTextSize is the
 * largest it uses. Text that still does not fit is ellipsized at the end.
 */
public class AutoTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 9;

    private float mMaxTextSize;
    private boolean isFitting;
    private final TextPaint mMeasurePaint = new TextPaint();

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!isFitting) {
            mMaxTextSize = getTextSize();
            fitText(getWidth());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    private void fitText(int viewWidth) {
        // mMaxTextSize is 0 while the super constructor sets the first text.
        if (mMaxTextSize <= 0 || viewWidth <= 0) {
            return;
        }
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        CharSequence text = getText();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = mMaxTextSize;
        mMeasurePaint.set(getPaint());
        if (!TextUtils.isEmpty(text)) {
            mMeasurePaint.setTextSize(size);
            while (size > minSize && mMeasurePaint.measureText(text, 0, text.length()) > available) {
                size -= 1;
                mMeasurePaint.setTextSize(size);
            }
            if (size < minSize) {
                size = minSize;
            }
        }
        if (size != getTextSize()) {
            isFitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            isFitting = false;
        }
    }
}
