/*
 * Builds styled text one segment at a time. The Builder holds the pending segment and its styles,
 * and each append or create commits that segment to one shared SpannableStringBuilder. Only the
 * styles that were set are attached, and then they are reset, so styles never carry over to the
 * next segment. Calling create again commits an empty segment and returns the same builder
 * instance.
 */
package com.ixreza.treeow_home.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 富文本拼接：getBuilder(text).setXxx(...) 作用于当前这一段，append(next) 开始新的一段，最后 create()
 */
public class SpannableStringUtils {

    public static Builder getBuilder(@NonNull CharSequence text) {
        return new Builder(text);
    }

    /**
     * 可点击的文字，不加下划线，颜色由 setForegroundColor 决定
     */
    public static class Clickable extends ClickableSpan {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (mListener != null) {
                mListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    public static class Builder {

        /**
         * Marks a color as unset. A color equal to this value cannot be told apart from unset, so
         * it adds no span.
         */
        private static final int DEFAULT_COLOR = 0x12000000;

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        private int mForegroundColor = DEFAULT_COLOR;
        private int mBackgroundColor = DEFAULT_COLOR;
        private ClickableSpan mClickSpan;

        private Builder(@NonNull CharSequence text) {
            this.mText = text;
        }

        public Builder setForegroundColor(int color) {
            this.mForegroundColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.mBackgroundColor = color;
            return this;
        }

        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.mClickSpan = clickSpan;
            return this;
        }

        public Builder append(@NonNull CharSequence text) {
            setSpan();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            setSpan();
            return mBuilder;
        }

        /**
         * 把当前这一段连同它的样式加入结果，然后清空样式
         */
        private void setSpan() {
            // start and end bracket exactly the text just appended, so the spans cover only this
            // segment. An empty segment gives start equal to end.
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from growing into this segment's
            // spans.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (mForegroundColor != DEFAULT_COLOR) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, flag);
                mForegroundColor = DEFAULT_COLOR;
            }
            if (mBackgroundColor != DEFAULT_COLOR) {
                mBuilder.setSpan(new BackgroundColorSpan(mBackgroundColor), start, end, flag);
                mBackgroundColor = DEFAULT_COLOR;
            }
            if (mClickSpan != null) {
                // The span object itself is attached, not a copy. Setting the same instance again
                // on a later segment moves it, because SpannableStringBuilder updates an existing
                // span's range.
                mBuilder.setSpan(mClickSpan, start, end, flag);
                mClickSpan = null;
            }
            // Clearing the text means a second create adds nothing, rather than repeating the last
            // segment.
            mText = "";
        }
    }
}
