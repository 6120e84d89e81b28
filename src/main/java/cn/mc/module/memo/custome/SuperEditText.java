/*
 * Builds a checklist-style note editor: a vertical stack of XEditText rows, each either plain text
 * or a checklist item with a tick box, kept in the same order in editTextList and rootLayout.
 * setJsonContent parses a stored string into rows, and toString serializes the rows back into that
 * same format. Enter, Delete and checkbox events raised by a row come back through
 * MyEnterOrBackListener, which splits, merges or removes rows around it. When the view is not
 * focusable, ticking a box writes the serialized text straight back to the stored TabShortHand
 * record.
 */
package cn.mc.module.memo.custome;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.mc.module.memo.R;

import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuperEditText extends LinearLayout {

    public SuperEditText(Context context) {
        this(context, null);
    }

    /**
     * Markers used in the serialized text: kSelectKeyword separates rows, and kSelectKeywordTrue
     * or kSelectKeywordFalse opens a checked or unchecked checklist row. Each must be exactly one
     * character, because parsing strips them with substring(1) and toString drops the trailing
     * separator with length() - 1.
     */
    public static String kSelectKeyword = "\u28eb";
    public static String kSelectKeywordTrue = "\u2847";
    public static String kSelectKeywordFalse = "\u28dd";
    public SuperEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    private LinearLayout rootLayout;
    private XEditText firstEdit;
    /**
     * Holds the rows in the same order as rootLayout's children; neighbour lookups by index in
     * check, merage, enter and back rely on the two staying in step.
     */
    List<XEditText> editTextList = new ArrayList<>();
    private String jsonContent;
    TabShortHand tabShortHand;
    /**
     * Read from the isFocusable attribute, defaulting to true; when false, every row is made
     * non-editable and checkbox taps save to the database.
     */
    public boolean isFocusable;

    public void initView(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SuperEditText);
        isFocusable = array.getBoolean(R.styleable.SuperEditText_isFocusable, true);
        array.recycle();
        setVerticalScrollBarEnabled(true);
        setVerticalFadingEdgeEnabled(true);
        LayoutInflater.from(getContext()).inflate(R.layout.sh_super_edit, this);
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv_root);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        firstEdit = (XEditText) findViewById(R.id.first_edit);
        // The first row never shows the spacer above it; clearFirstTop repeats this after rows are
        // added or removed.
        firstEdit.findViewById(R.id.top_view).setVisibility(GONE);
        firstEdit.setNone(!isFocusable);
        firstEdit.startInput();
        firstEdit.addEnterListener(new MyEnterOrBackListener(firstEdit));
        editTextList.add(firstEdit);

    }

    public void setJsonContent(TabShortHand tabShortHand) {
        this.tabShortHand = tabShortHand;
        setJsonContent(this.tabShortHand.contentJson,false);
    }

    /**
     * Rebuilds every row from the stored text, reusing firstEdit for the first segment and
     * creating new rows for the rest.
     */
    public void setJsonContent(String json, boolean isHtml) {
        // Turns each newline that precedes a check marker into a row separator, so every checklist
        // item starts its own segment.
        json = json.replace("\n" + kSelectKeywordTrue, kSelectKeyword + kSelectKeywordTrue);
        json = json.replace("\n" + kSelectKeywordFalse, kSelectKeyword + kSelectKeywordFalse);

        this.jsonContent = json;
        List<String> contentList = new ArrayList<>();
        contentList.addAll(Arrays.asList(jsonContent.split(kSelectKeyword)));
        List<String> strings = new ArrayList<>();
        // insert positions of the split-off text, kept apart so that multi-digit indexes stay intact
        List<Integer> positions = new ArrayList<>();



        // A checklist segment holds only its first line; any text after the first newline is moved
        // into a new plain segment placed right after it. Example: [A, T1\nB, F2\nC] becomes [A,
        // T1, F2], with strings [B, C] and positions [2, 3].
        for (int i = 0; i < contentList.size(); i++) {
            if(contentList.get(i).startsWith(kSelectKeywordTrue) || contentList.get(i).startsWith(kSelectKeywordFalse)){
                if(contentList.get(i).indexOf("\n") >=0 ){
                    if(!TextUtils.isEmpty(contentList.get(i).substring(contentList.get(i).indexOf("\n")))) {
                        positions.add(i + 1);
                        strings.add(contentList.get(i).substring(contentList.get(i).indexOf("\n") + 1));
                        contentList.set(i, contentList.get(i).substring(0, contentList.get(i).indexOf("\n")));
                    }
                }
            }
        }


        // Adding i makes up for earlier insertions that have already shifted the list: B goes in
        // at 2 and C at 3 + 1 = 4, which gives [A, T1, B, F2, C].
        for (int i = 0; i < strings.size(); i++) {
            contentList.add(positions.get(i) + i, strings.get(i));
        }


        //去除多余的
        editTextList.clear();
        editTextList.add(firstEdit);

        rootLayout.removeAllViews();
        for (int i = 0; i < contentList.size(); i++) {
            XEditText editText;
            String content = contentList.get(i);
            if (i == 0) {
                editText = firstEdit;
            } else {
                editText = createXeditText();
                editTextList.add(editText);
            }
            rootLayout.addView(editText);
            // The leading marker decides whether the box is shown and ticked, and it is stripped
            // before the text is shown.
            if (content.startsWith(kSelectKeywordTrue)) {
                editText.check(VISIBLE);
                editText.setSelect(true);
                content = content.substring(1);
            } else {
                if(content.startsWith(kSelectKeywordFalse)){
                    editText.check(VISIBLE);
                    editText.setSelect(false);
                    content = content.substring(1);
                }else{
                    editText.clearCheck();
                }
            }
            if (isHtml) {
                // Raw newlines would be lost by the HTML parse, so they are first turned into
                // <br>.
                editText.setTextHtml(content.replace("\n","<br>"));
            } else {
                editText.setText(content);
            }
            editText.setNone(!isFocusable);
        }
    }

    /**
     * Counts non-overlapping occurrences of key by jumping past each match; for example "aaaa"
     * with "aa" gives 2.
     */
    public static int getSubCount(String str, String key) {
        int count = 0;
        int index = 0;
        while ((index = str.indexOf(key, index)) != -1) {
            System.out.println("index=" + index);
            index = index + key.length();
            count++;
        }
        return count;
    }

    public void setJsonContent(Spanned content) {

        firstEdit.setText(content);
    }

    /**
     * Hides the spacer on whichever row is now first; callers invoke it after changing the row
     * stack.
     */
    public void clearFirstTop() {
        rootLayout.getChildAt(0).findViewById(R.id.top_view).setVisibility(GONE);
    }

    public void clearFocused() {
        for (XEditText xEditText : editTextList) {
            if (xEditText.isFocused()) {
                xEditText.setFocusable(false);
                xEditText.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Toggles checklist state on the focused row. A single-line plain row just shows its box, and
     * a checklist row is turned back into text by merage. A multi-line plain row is split so that
     * only the cursor's line becomes a checklist item. Only the first focused row is handled.
     */
    public void check() {
        for (XEditText xEditText : editTextList) {
            if (xEditText.isFocused()) {//拿到当前获取焦点的view
                int indexOf = editTextList.indexOf(xEditText);//拿到第几个
                int count = xEditText.getCount();//拿到总共是第几行

                if (count == 1 || xEditText.isCheck()) {
                    if (xEditText.isCheck()) {
                        merage(xEditText);
                    } else {
                        xEditText.check();
                    }
                } else {
                    int currentLine = xEditText.getCurrentCursorLine();//拿到当前是第几行
                    //含有第几行的内容
                    String[] strings = split(xEditText.getText().toString());

                    String currentContent = "";
                    if (strings.length >= currentLine) {
                        currentContent = clenarSp(strings, currentLine - 1);
                    }
                    String beforeContent = "";
                    for (int i = 0; i < currentLine - 1; i++) {
                        beforeContent = beforeContent + "\n" + clenarSp(strings, i);
                    }
                    if (beforeContent.length() > 0)
                        beforeContent = beforeContent.substring(1);


                    String afterContent = "";

                    for (int i = currentLine; i < strings.length; i++) {
                        afterContent = afterContent + "\n" + clenarSp(strings, i);
                    }

                    if (afterContent.length() > 0)
                        afterContent = afterContent.substring(1);
                    XEditText beforeEdit = createXeditText();
                    XEditText currentEdit = createXeditText();
                    XEditText afterEdit = createXeditText();
                    editTextList.remove(xEditText);
                    rootLayout.removeView(xEditText);
                    if (currentLine != strings.length)
                        editTextList.add(indexOf, afterEdit);
                    editTextList.add(indexOf, currentEdit);
                    if (currentLine != 1)
                        editTextList.add(indexOf, beforeEdit);
                    if (currentLine != strings.length)
                        rootLayout.addView(afterEdit, indexOf);

                    rootLayout.addView(currentEdit, indexOf);

                    if (currentLine != 1)
                        rootLayout.addView(beforeEdit, indexOf);

                    beforeEdit.setText(beforeContent);
                    currentEdit.setText(currentContent);
                    afterEdit.setText(afterContent);


                    currentEdit.check();
                    currentEdit.startInput();

                }
                break;
            }
        }
        clearFirstTop();
    }

    /**
     * Returns the inner EditText of the focused row, or null if no row has focus.
     */
    public EditText getCurrentFocusedView() {
        EditText editText = null;
        for (XEditText xEditText : editTextList) {
            if (xEditText.isFocused()) {//拿到当前获取焦点的view
                editText = xEditText.findViewById(R.id.edit_content);
                break;
            }
        }
        return editText;
    }

    /**
     * Each newline gets a space added before the split, so trailing empty lines survive
     * String.split. For example "a\n" gives ["a", ""], which agrees with XEditText.getCount's line
     * count of 2.
     */
    public String[] split(String s) {
        String[] temp = s.replace("\n", "\n ").split("\n");
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].startsWith(" ")) {
                temp[i] = temp[i].substring(1);
            }
        }
        return temp;
    }

    /**
     * Turns a checklist row back into plain text and absorbs any plain rows directly above and
     * below it into that text. Checklist neighbours are left alone.
     */
    private void merage(XEditText xEditText) {
        String up = "";
        String down = "";
        String currentContent = xEditText.getText();

        // The cursor offset is read before the text changes, so that it can be put back after the
        // text above is prepended.
        int index = xEditText.getSelected();
        int index1 = editTextList.indexOf(xEditText);
        if (index1 > 0) {
            XEditText xEditTextUp = editTextList.get(index1 - 1);
            if (!xEditTextUp.isCheck()) {
                String upStr = xEditTextUp.getText();
                editTextList.remove(xEditTextUp);
                rootLayout.removeView(xEditTextUp);
                up = upStr + "\n";
            }
        }
        // The index is looked up again because removing the row above shifts this row's position.
        int index2 = editTextList.indexOf(xEditText);
        if (index2 < editTextList.size() - 1) {
            XEditText xEditTextDown = editTextList.get(index2 + 1);
            if (!xEditTextDown.isCheck()) {
                String downStr = xEditTextDown.getText();
                editTextList.remove(xEditTextDown);
                rootLayout.removeView(xEditTextDown);
                down = "\n" + downStr;
            }
        }
        // check() hides the box here, since this row is a checklist item when it is merged.
        xEditText.check();
        xEditText.setText(up + currentContent + down);
        xEditText.startInput();
        // Example: with up "ab\n", current "cd" and the cursor at 1, the text becomes "ab\ncd" and
        // the cursor goes to 1 + 3 = 4, after the same character as before.
        if (StringUtils.isEmpty(currentContent)) {
            xEditText.setSelection(up.length());
        } else {
            xEditText.setSelection(index + up.length());
        }
    }


    /**
     * Returns the element at i, or an empty string when i is out of range.
     */
    private String clenarSp(String[] strings, int i) {
        String str = "";
        try {
            str = strings[i];
        } catch (Exception e) {

        }

        return str;
    }


    /**
     * New rows get their own listener so their key and checkbox events act on themselves.
     */
    public XEditText createXeditText() {
        XEditText editText = new XEditText(getContext());
        LinearLayout linearLayout = editText.findViewById(R.id.content_layout);
        EditText editContent = editText.findViewById(R.id.edit_content);
        editText.addEnterListener(new MyEnterOrBackListener(editText));
        return editText;
    }

    public class MyEnterOrBackListener implements XEditText.EnterOrBackListener {
        private XEditText xEditText;

        public MyEnterOrBackListener(XEditText xEditText) {
            this.xEditText = xEditText;
        }

        /**
         * Runs on Enter in a row whose box is shown. It inserts a new row just below this one. If
         * the cursor is not at the end, the text after the cursor moves to the new row, and
         * check() toggles the new row's box so that the checklist continues.
         */
        @Override
        public void enter() {
            int index = editTextList.indexOf(xEditText);
            XEditText editText = createXeditText();
            index = index + 1;
            editTextList.add(index, editText);
            rootLayout.addView(editText, index);

            if (xEditText.isCheck()) {
                if (!xEditText.isSelectEnd()) {
                    String text = xEditText.getText().substring(xEditText.getSelected());
                    editText.setText(text);
                    text = xEditText.getText().substring(0, xEditText.getSelected());
                    xEditText.setText(text);
                }
                editText.check();
            }
            editText.startInput();
            clearFirstTop();
        }

        /**
         * Runs on Delete with the cursor at the start of a plain row; nothing happens on the first
         * row. Only the first line of a multi-line row is joined onto the row above, while a
         * single-line or empty row is merged into that row entirely and then removed.
         */
        @Override
        public void back() {
            int i = editTextList.indexOf(xEditText);
            if (i != 0) {
                XEditText xEditTextup = editTextList.get(i - 1);
                if (!TextUtils.isEmpty(xEditText.getText())) {
                    if (xEditText.getText().toString().contains("\n")) {
                        String uptext = xEditText.getText().toString();
                        uptext = uptext.substring(0, uptext.indexOf("\n"));
                        String currentText = xEditText.getText().toString();
                        xEditText.setText(currentText.substring(currentText.indexOf("\n") + 1, currentText.length()));
                        xEditTextup.setText(xEditTextup.getText().toString() + uptext);
                    } else {
                        xEditTextup.setText(xEditTextup.getText().toString() + xEditText.getText());
                        editTextList.remove(xEditText);
                        rootLayout.removeView(xEditText);
                    }
                } else {
                    editTextList.remove(xEditText);
                    rootLayout.removeView(xEditText);
                }
                xEditTextup.startInput();
            }
            clearFirstTop();
        }

        @Override
        public void merge() {
            merage(xEditText);
            clearFirstTop();
        }

        /**
         * In read-only mode, a checkbox tap saves the serialized content with sysState 0. This
         * relies on tabShortHand having been set through setJsonContent(TabShortHand).
         */
        @Override
        public void check() {
            if(!isFocusable)
            {
                tabShortHand.contentJson = SuperEditText.this.toString();
                tabShortHand.sysState = 0;
                DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.update(tabShortHand);
            }

        }
    }
    /**
     * Writes rows in the format setJsonContent reads: checklist rows get their true or false
     * marker, and rows are joined by newlines. Neighbouring plain rows therefore read back as one
     * row.
     */
    @Override
    public String toString() {
        String content = "";
        for (int i = 0; i < editTextList.size(); i++) {
            XEditText xEditText = editTextList.get(i);
            if (xEditText.isCheck()) {
                if (xEditText.isSelect()) {
                    content += kSelectKeywordTrue + xEditText.getText().toString();
                } else {
                    content += kSelectKeywordFalse +  xEditText.getText().toString();
                }
            } else {
                content += xEditText.getText().toString();
            }
            content += kSelectKeyword;
        }
        content = content.substring(0, content.length() - 1).replace(kSelectKeyword, "\n");
        return content;
    }

    /**
     * Appends an arbitrary view to the layout, outside editTextList, and shows or hides firstEdit
     * according to isFirst.
     */
    public void addView(View view, boolean isFirst) {
        if (isFirst) {
            firstEdit.setVisibility(VISIBLE);
        } else {
            firstEdit.setVisibility(GONE);
        }
        rootLayout.addView(view);
    }

    public void clearAllData() {
        rootLayout.removeAllViews();
    }
}
