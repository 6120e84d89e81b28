/*
 * Shows a dialog for entering a phone number, with an address book shortcut, and enables confirm
 * only while the field holds exactly 11 characters. onCreateView inflates the layout and attaches
 * a text watcher that checks that rule again after every edit. setUiBeforShow wires the three
 * buttons and loads the preset text kept in edtInputContent. Taps are forwarded to the two
 * listeners, which the caller must register beforehand through the chained setters. Confirm passes
 * the current text to its listener but leaves the dialog open.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;
import com.elrolia.basic.base.BaseTextWatcher;

/**
 * Description :设置手机号的dialog
 */
public class PhoneDialog extends BaseDialog<PhoneDialog> implements View.OnClickListener {


    private EditText edtInput;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvAddressBook;

    /**
     * Holds the preset text until the view exists; setUiBeforShow copies it into edtInput.
     */
    private String edtInputContent;

    private OnClickAddressBookListener onClickAddressBookListener;
    private OnSureClickListener onSureClickListener;


    /**
     * Passes a width scale of 0.8 to the base dialog, as the minute picker does.
     */
    public PhoneDialog(Context context) {
        super(context, true);
        widthScale(0.8f);
    }

    @Override
    public void onClick(View view) {
        // Confirm sends the field text exactly as typed, with no trimming or digit check, and does
        // not dismiss, so closing the dialog is up to the listener. The address book tap passes no
        // data. Cancel dismisses without calling either listener.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            onSureClickListener.onSureClickListener(edtInput.getText().toString());

        } else if (id == R.id.tv_address_book) {
            onClickAddressBookListener.onClickAddressBookListener();

        }
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_phone, null);
        tvTitle = inflate.findViewById(R.id.tv_title);
        edtInput = inflate.findViewById(R.id.edt_input);
        tvAddressBook = inflate.findViewById(R.id.tv_address_book);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvSure = inflate.findViewById(R.id.tv_sure);

        // 输入满11位时才启用确定按钮
        if (edtInput.getText().toString().length() == 11) {
            tvSure.setClickable(true);
            tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_FF8000));
        } else {
            tvSure.setClickable(false);
            tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_80FF8000));
        }

        // Counts the whole field after each edit, not just the changed part. Pasting 11 characters
        // enables confirm, and deleting one switches it back to unclickable with the
        // color_80FF8000 colour.
        edtInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Editable editText = edtInput.getText();
                // The watcher is detached while the length is read and re-attached right after, so
                // it stays registered for later edits.
                edtInput.removeTextChangedListener(this);
                int selEndIndex = editText.length();
                edtInput.addTextChangedListener(this);
                if (selEndIndex == 11) {
                    tvSure.setClickable(true);
                    tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_FF8000));
                } else {
                    tvSure.setClickable(false);
                    tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_80FF8000));

                }
            }
        });
        return inflate;
    }

    /**
     * Can be called before or after the view is built. It always stores the text for
     * setUiBeforShow, and if edtInput already exists it also writes the text to the field at once,
     * which runs the watcher.
     */
    public void setEdtInputContent(String edtInputContent) {
        this.edtInputContent = edtInputContent;
        if (edtInput != null) {
            edtInput.setText(edtInputContent);
        }
    }

    /**
     * Stores the address book callback and returns this dialog so setters can be chained.
     */
    public PhoneDialog setonClickAddressBookListener(OnClickAddressBookListener onClickAddressBookListener) {
        this.onClickAddressBookListener = onClickAddressBookListener;
        return this;
    }

    /**
     * Stores the callback that receives the entered text on confirm, and returns this dialog for
     * chaining.
     */
    public PhoneDialog setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvAddressBook.setOnClickListener(this);
        // Runs after onCreateView has attached the watcher, so setting the preset text here also
        // sets the confirm state. It comes after setOnClickListener, which makes the button
        // clickable again. An 11-character preset shows the button enabled.
        edtInput.setText(edtInputContent);
    }


    public interface OnClickAddressBookListener {
        void onClickAddressBookListener();
    }

    public interface OnSureClickListener {
        void onSureClickListener(String content);
    }
}
