/*
 * Takes a six-digit numeric password and draws it as six bordered cells with one dot for each
 * digit typed. The input rules are set in the constructor, the drawing is done in onDraw, and a
 * text watcher triggers a redraw and informs the listener after each change.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit password box: one cell per digit, each typed digit shown as a dot. The listener gets
 * the whole text after every change.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Used both as the input length limit and as the number of cells drawn.
     */
    private final int textLength = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The cursor and the long-press menu are switched off, so the box behaves only as a row of
        // cells.
        setCursorVisible(false);
        setLongClickable(false);
        // The background is transparent, so only the cells drawn in onDraw are visible.
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A redraw is needed so the number of dots follows the text length; the listener
                // then gets the full text, e.g. "123" after the third digit.
                invalidate();
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell gets an equal share of the width, e.g. a width of 600 px gives cells of 100
        // px.
        float cell = (float) getWidth() / textLength;
        float height = getHeight();
        for (int i = 0; i < textLength; i++) {
            // Each rectangle is inset by 1 px so that the 2 px stroke of neighbouring cells does
            // not overlap.
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, borderPaint);
        }
        for (int i = 0; i < length(); i++) {
            // A dot is centred in its cell with radius min(cell, height) / 8, e.g. 100 by 80 px
            // cells give dots of radius 10.
            canvas.drawCircle(i * cell + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public int getTextLength() {
        return textLength;
    }

    public void clearText() {
        setText("");
    }

    public interface OnTextChangeListener {
        void onTextChange(String result);
    }
}
