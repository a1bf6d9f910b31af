/*
 * Stand-in for EllipsizeTextView of the ellipsize library (com.dinuscxj:ellipsizetextview), which
 * no registry here serves: a TextView that, when its text needs more than android:maxLines lines,
 * cuts it and shows the given ellipsis text (e.g. "... Read more") in its place, keeping the last
 * ellipsizeIndex characters of the text after it. Only the members the app calls.
 */
package com.dinuscxj.ellipsize;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {
    private CharSequence fullText;
    private CharSequence ellipsizeText;
    private int ellipsizeIndex;
    private boolean cutting;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEllipsizeText(CharSequence ellipsizeText, int ellipsizeIndex) {
        this.ellipsizeText = ellipsizeText;
        this.ellipsizeIndex = ellipsizeIndex;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!cutting) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (ellipsizeText == null || fullText == null || width <= 0) {
            return;
        }
        CharSequence shown = fit(fullText, width);
        if (!TextUtils.equals(shown, getText())) {
            cutting = true;
            setText(shown);
            cutting = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private CharSequence fit(CharSequence text, int width) {
        int maxLines = getMaxLines();
        StaticLayout layout = layout(text, width);
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE || layout.getLineCount() <= maxLines) {
            return text;
        }
        int tailStart = Math.max(0, text.length() - Math.max(0, ellipsizeIndex));
        CharSequence tail = text.subSequence(tailStart, text.length());
        for (int end = Math.min(tailStart, layout.getLineEnd(maxLines - 1)); end >= 0; end--) {
            CharSequence cut = new SpannableStringBuilder(text.subSequence(0, end)).append(ellipsizeText).append(tail);
            if (end == 0 || layout(cut, width).getLineCount() <= maxLines) {
                return cut;
            }
        }
        return text;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
    }
}
