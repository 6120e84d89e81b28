/*
 * An OkHttp interceptor that logs each request URL, rewrites POST bodies, sends the request on,
 * and logs the response body text before returning the response unchanged. For POST, alterBody
 * wraps the original body so that, when OkHttp writes it, the original bytes are read into memory,
 * unwrapped if quoted, logged, and replaced by RSAEncrypt.encryption output when they parse as a
 * JSON object. The isInterceptNet flag is checked after that rewrite and before the network call.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elrolia.basic.base.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

import org.json.JSONObject;

public class McInterceptor implements Interceptor {

    private Context context;
    private boolean isInterceptNet = false;
    public String TAG = "OKHTTP_LOG";
    public String interceptorStr = "\u2708\u2638\u2655\u260E\u2704\u2600\u2601\u2602\u2603\u262F";

    public McInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.a(TAG + "requestUrl:",request.url().toString());
        if ("POST".equals(request.method())) {
            // Only POST bodies are swapped and the method is kept; the wrapper does no work until
            // OkHttp calls its writeTo.
            request = request.newBuilder().method(request.method(), alterBody(request.body())).build();
        }
        // When the flag is true the chain is never called and null is returned; it starts false
        // and nothing shown sets it.
        if (isInterceptNet){
            return null;
        }
        Response response = null;
        try {
            response = chain.proceed(request);
            response.newBuilder();
            // Any status other than 200 posts a Runnable to the current activity's UI thread
            // through AppManager.
            if (response.code()!=200){
                AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }catch (Exception e){
            // The exception is logged and rethrown, so callers still see the failure.
            Log.e("e",e.getMessage());
            throw e;
        }
        BufferedSource source = response.body().source();
        // Asking for Long.MAX_VALUE bytes loads the whole body into the source's buffer, and
        // reading a clone below leaves those bytes in place for whoever later reads
        // response.body().
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // The log decodes as UTF-8 whatever charset the response declares.
        Charset charset = Charset.forName("UTF-8");
        String s1 = buffer.clone().readString(charset);
        LogUtils.json(TAG + "resultBody:", s1);
        return response;
    }

    private RequestBody alterBody(RequestBody body) {
        RequestBody requestBody = new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                // The content type is passed through, but contentLength is not overridden, so
                // OkHttp's default of -1 marks the length as unknown.
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);

                // The original body is written into a local buffer and never into the sink, so
                // only the text written below reaches the wire.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                buffer.writeTo(byteArrayOutputStream);
                // toString decodes with the platform default charset.
                String oldJson = byteArrayOutputStream.toString();
                // A body serialized as a JSON string, such as "{\"a\":1}", becomes {"a":1}: the
                // outer quotes go and every backslash is removed, including real escapes inside
                // values.
                if (oldJson.startsWith("\"")&&oldJson.endsWith("\"")){
                    oldJson = oldJson.substring(1,oldJson.length()-1).replace("\\","");
                }
                LogUtils.a(TAG + "requestBody:", oldJson);
                // Only text that parses as a JSON object is encrypted; arrays and plain text are
                // sent as the decoded text.
                if(isJson(oldJson)){
                    sink.writeUtf8(RSAEncrypt.encryption(oldJson));
                }else{
                    sink.writeUtf8(oldJson);
                }

            }
        };
        return requestBody;
    }

    // Replaces quotes inside string values with '”' so the value stays valid JSON
    private static String jsonString(String json) {
        char[] charst = json.toCharArray();
        // From each ':' followed by '"', every later quote not followed by ',' or '}' becomes '”'
        // until one that is. So {"k":"a"b"} gives {"k":"a”b"}. A ':' or quote as the last
        // character reads past the array and throws ArrayIndexOutOfBoundsException.
        for (int key = 0, length = charst.length; key < length; key++) {
            if (charst[key] == ':') {
                if (charst[key + 1] == '\"') {
                    for (int key2 = key + 2; key2 < length; key2++) {
                        if (charst[key2] == '\"') {
                            if (charst[key2 + 1] == ',' || charst[key2 + 1] == '}') {
                                break;
                            } else {
                                if (charst[key2] == '\"')
                                    charst[key2] = '”';
                            }
                        }
                    }
                }
            }
        }
        String retnValue = new String(charst);
        return retnValue;
    }

    public boolean isJson(String content){
        try {
            // Any exception from the JSONObject constructor counts as not JSON.
            JSONObject jsonStr= new JSONObject(content);
            return true;
        }catch(Exception e){
            return false;
        }
    }

}
