// Stand-in for UpdateApp's UpdateDialogFragment: shows the new version, size and log; "立即升级" downloads the APK
// through the bean's HttpManager and opens it for install.
package com.vector.update_app;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment {
    private static final String KEY = "update_dialog_values";
    private TextView progress;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final UpdateAppBean bean = (UpdateAppBean) getArguments().getSerializable(KEY);
        setCancelable(!bean.constraint);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getActivity());
        title.setText("是否升级到" + bean.newVersion + "版本？");
        title.setTextSize(18);
        layout.addView(title);
        TextView size = new TextView(getActivity());
        size.setText("新版本大小：" + bean.targetSize);
        layout.addView(size);
        TextView log = new TextView(getActivity());
        log.setText(bean.updateLog);
        layout.addView(log);
        progress = new TextView(getActivity());
        layout.addView(progress);
        final Button ok = new Button(getActivity());
        ok.setText("立即升级");
        layout.addView(ok);
        if (!bean.constraint) {
            Button close = new Button(getActivity());
            close.setText("以后再说");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            layout.addView(close);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok.setEnabled(false);
                download(bean);
            }
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(layout);
        return dialog;
    }

    private void download(UpdateAppBean bean) {
        String url = bean.apkFileUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        bean.httpManager.download(url, bean.targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float value, long total) {
                progress.setText(Math.round(value * 100) + "%");
            }

            @Override
            public void onError(String error) {
                progress.setText("下载失败：" + error);
            }

            @Override
            public void onResponse(File file) {
                progress.setText("下载完成：" + file.getPath());
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(install);
                } catch (RuntimeException e) {
                    progress.setText("无法打开安装包：" + file.getPath());
                }
            }
        });
    }
}
