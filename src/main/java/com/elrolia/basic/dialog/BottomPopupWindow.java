/*
 * Shows a bottom sheet that lists the given strings as tappable rows, each followed by a thin
 * divider, plus a cancel row. initView supplies the strings and the activity before showing; after
 * recreation, onCreate restores the strings from saved state and the activity from the fragment.
 * onCreateDialog inflates the view, fills the rows and measures their natural height. onResume
 * applies that height while pinning the window full-width to the bottom. A tapped row passes its
 * text to the registered callback and closes the sheet.
 */
package com.elrolia.basic.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

public class BottomPopupWindow extends DialogFragment {


    /** 操作结果回调 */
    private OnclickCallBack onclickCallBack;
    private AppCompatActivity mContext;
    /**
     * Set by setAdapter from the measured layout and read in onResume; it stays 0 until the dialog
     * content has been built.
     */
    private int popupHeight;
    private LinearLayout linearLayout;

    private String[] strings;
    private View inflate;
    private LinearLayout ll_cover;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 创建一个Diaog并返回
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        // 设置Content前设定
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dialog是否可以取消
        dialog.setCancelable(true);
        // 点击dialog外部是否取消dialog
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(inflateView());
        // 设置dialog消失监听
        dialog.setOnDismissListener(dialogInterface);
        return dialog;
    }

    public View inflateView() {
        // 找到弹出的页面
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.buttom_popup_layout, null);
        ll_cover = inflate.findViewById(R.id.ll_cover);
        linearLayout = inflate.findViewById(R.id.linear_layout);
        // 点弹出菜单外面销毁对话框
        inflate.findViewById(R.id.popupwindw_rootview)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        // 点取消按钮取消对话框
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置popwindow器适配器
        setAdapter();

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // dialog设置在窗口底部而不是默认的垂直居中
        Window window = getDialog().getWindow();

        // 设置对话框布局占满宽度
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, popupHeight);

        // 设置布局在底部
        window.setGravity(Gravity.BOTTOM);


    }

    /**
     * 创建一个新的实例，参数不被使用
     */
    @SuppressLint("ValidFragment")
    public BottomPopupWindow(int popupHeight, int num) {
        this();
    }

    // 消失回调
    android.content.DialogInterface.OnDismissListener dialogInterface;

    public void setOnDismiss(android.content.DialogInterface.OnDismissListener dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    // 消失
    @Override
    public void onDetach() {
        super.onDetach();
        // Calls the same listener when the fragment detaches, passing whatever getDialog returns
        // at that moment.
        if (dialogInterface != null) {
            dialogInterface.onDismiss(getDialog());
        }
    }




    public BottomPopupWindow() {
    }

    public void initView(final Activity activity, String[] strings) {
        this.strings = strings;
        mContext = (AppCompatActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation initView has not run, so the array saved in onSaveInstanceState is
        // restored; an array set through initView takes precedence over saved state.
        if (strings == null && savedInstanceState != null) {
            strings = savedInstanceState.getStringArray("strings");
        }
        if (mContext == null) {
            // Falls back to the host activity; the cast throws if the host is not an
            // AppCompatActivity.
            mContext = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("strings", strings);
    }

    // 把数据设置给适配器
    private void setAdapter() {
        // 设置适配器
        linearLayout.removeAllViews();


        // strings must be non-null here. Each string adds a text row and then a one-pixel divider,
        // so three strings give six children.
        for (String str : strings) {
            linearLayout.addView(textViewFactory(str));
            linearLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.line_1px,null));
        }

        //计算布局高度
        inflate.measure(0, 0);
        popupHeight = inflate.getMeasuredHeight();
    }

    /** 代码工厂生产TextView */
    public View textViewFactory(String str) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item_text, null);
        // Only this exact label reveals the cover row in the sheet's layout; the label is still
        // added as a normal item as well.
        if("从封面图库中选择".equals(str)){
            ll_cover.setVisibility(View.VISIBLE);

        }
        TextView textView = view.findViewById(R.id.text);
        textView.setText(str);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onclickCallBack receives the tapped item's text, then the sheet closes. A sheet
                // restored after recreation has no callback and only closes.
                if (onclickCallBack != null) {
                    onclickCallBack.callBack(((TextView) v).getText().toString());
                }
                dismiss();
            }
        });
        return view;
    }







    public void setOnclickCallBack(OnclickCallBack onclickCallBack) {
        this.onclickCallBack = onclickCallBack;
    }

    public void showButtom(View view) {
        // tag为空
        show(mContext.getSupportFragmentManager(), "");
    }

    public void showAtLocation() {
    }

    /** 回调 */
    public interface OnclickCallBack {
        void callBack(String content);
    }
}
