/*
 * Provides one row of the note editor: a checkbox next to an EditText. The checkbox's visibility
 * marks the row as a checklist item, and its ticked state strikes through and greys the text.
 * Enter and Delete presses, and checkbox clicks, are handed to an EnterOrBackListener, which the
 * owning editor must attach before any such event occurs. setNone switches the row between
 * editable and display-only.
 */
package cn.mc.module.memo.custome;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Selection;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mc.module.memo.R;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.Utils;

public class XEditText extends LinearLayout {
    public XEditText(Context context) {
        this(context,null);
    }

    public XEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public XEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private CheckBox check;
    private EditText editContent;


    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.sh_view_xedit_text, this);
        check = (CheckBox) findViewById(R.id.check);
        editContent = (EditText) findViewById(R.id.edit_content);
        check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles its checked state before calling the click listener, so
                // the listener sees the new state.
                mEnterOrBackListener.check();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // setFlags replaces every paint flag, so anti-aliasing has to be switched back
                    // on afterwards.
                    editContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    editContent.getPaint().setAntiAlias(true);
                    editContent.setTextColor(getResources().getColor(R.color.color_999999));
                }else{
                    editContent.getPaint().setFlags(0);
                    editContent.getPaint().setAntiAlias(true);
                    editContent.setTextColor(getResources().getColor(R.color.color_222222));
                }
                editContent.invalidate();
            }
        });
        editContent.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is intercepted only on checklist rows; in a plain row the EditText inserts
                // a normal newline.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN&&check.getVisibility()==VISIBLE) {
                    mEnterOrBackListener.enter();
                    return true;
                }else{
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Delete at the very start merges a checklist row and consumes the key.
                        // For a plain row it calls back() but returns false, so the EditText still
                        // handles the key.
                        if(editContent.getSelectionStart()==0) {
                            if(check.getVisibility()==VISIBLE){
                                mEnterOrBackListener.merge();
                                return true;
                            }else{
                                mEnterOrBackListener.back();
                            }
                        }
                    }
                }
                return false;
            }

        });
    }

    public void setTextHtml(String text){
        editContent.setText(Html.fromHtml(text));
    }
    public void setText(String text){
        editContent.setText(text);
    }

    /**
     * When the row is editable, focuses it, puts the cursor at the end and shows the soft
     * keyboard.
     */
    public void startInput() {
        if(!isNone) {
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            editContent.setSelection(editContent.getText().length());
            Utils.showSoftInput(AppManager.getAppManager().getCurrentActivity());
        }
    }

    /**
     * Gives the 1-based line of the cursor by counting newlines before it; for "ab\ncd" with the
     * cursor at 4 it returns 2.
     */
    public int getCurrentCursorLine() {
        int selectionStart = Selection.getSelectionStart(editContent.getText());
        String s = editContent.getText().toString().substring(0, selectionStart);
        int currentLine = s.length() - s.replaceAll("\n", "").length() + 1;
        return currentLine;
    }

    public int getCount() {
        String s = editContent.getText().toString();
        int currentLine = s.length() - s.replaceAll("\n", "").length() + 1;
        return currentLine;
    }

    /**
     * Clears the tick and toggles whether the row is a checklist item.
     */
    public void check() {
        check.setChecked(false);
        if(check.getVisibility()==GONE){
            check.setVisibility(VISIBLE);
        }else{
            check.setVisibility(GONE);
        }
    }
    public void check(int visibility) {
        check.setChecked(false);
        check.setVisibility(visibility);
    }

    public void clearCheck() {
        check.setChecked(false);
        check.setVisibility(GONE);
    }
    public void setSelect(boolean bol){
        check.setChecked(bol);
    }

    /**
     * Any visibility other than GONE counts as a checklist row.
     */
    public boolean isCheck() {
        return check.getVisibility()!=GONE;
    }
    public boolean isSelect() {
        return isCheck()&&check.isChecked();
    }

    EnterOrBackListener mEnterOrBackListener;
    public void addEnterListener(EnterOrBackListener enterOrBackListener){
        mEnterOrBackListener=enterOrBackListener;
    }

    public String getText(){
        return editContent.getText().toString();
    }
    public void setSelection(int index){
        editContent.setSelection(index);
    }

    private boolean isNone;
    /**
     * Turns off cursor and focus on the inner EditText; startInput also does nothing while this is
     * set.
     */
    public void setNone(boolean isNone){
        this.isNone = isNone;
        if(isNone){
            editContent.setCursorVisible(false);
            editContent.setFocusable(false);
            editContent.setFocusableInTouchMode(false);
        }else{
            editContent.setCursorVisible(true);
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
        }
    }

    public boolean isSelectEnd() {
        return editContent.getSelectionStart()==editContent.getText().length();
    }

    public int getSelected() {
        return editContent.getSelectionStart();
    }

    public void setText(Spanned content) {
        editContent.setText(content);
    }

    private boolean text;
    @Override
    public boolean isFocused(){
        return  editContent.isFocused();
    }

    public interface EnterOrBackListener{
        void enter();
        void merge();
        void back();
        void check();
    }
}
