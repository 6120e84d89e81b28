/*
 * Implements the update library's download hook with OkHttp: the request runs on OkHttp's own
 * thread, the body is streamed into path/fileName, and each progress step, the finished file or
 * the error is posted to the main thread through one Handler.
 */
package cn.mc.module.personal.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包；进度与结果回到主线程
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // OkHttp calls onFailure and onResponse on its own threads, so every callback is posted
        // through this main-looper Handler.
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it reaches onError through
                    // the same catch block.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final File file = new File(path, fileName);
                    // contentLength is -1 when the server sends no length; progress then stays 0,
                    // but the file is still written in full.
                    long total = response.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Worked out after each chunk, for example 4096 of 8192 bytes gives
                            // 0.5, and copied into finals for the posted lambda.
                            final float progress = total > 0 ? (float) done / total : 0;
                            final long size = total;
                            main.post(() -> callback.onProgress(progress, size));
                        }
                    }
                    main.post(() -> callback.onResponse(file));
                } catch (final IOException e) {
                    main.post(() -> callback.onError(String.valueOf(e.getMessage())));
                } finally {
                    // Closing the response frees the connection whether the copy succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }
}
