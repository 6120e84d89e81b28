/*
 * An EditText that, whenever an edit changes the text's length, sets the same text again and then
 * puts the caret back where it was. onDraw only delegates to the superclass.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoLineEditText extends EditText {

    public AutoLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AutoLineEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoLineEditText(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (lengthBefore != lengthAfter) {
            int position = this.getSelectionStart();
            // setText calls onTextChanged again with start 0 and with the old and new lengths.
            // Because the text is unchanged, those lengths are equal and the nested call does
            // nothing. Example: typing one character gives lengthBefore 0 and lengthAfter 1, which
            // triggers one reset.
            setText(text);
            setSelection(position);
        }

    }

}
