/*
 * Builds and sends one HTTP request per builder object. Callers chain url, tag, paramsMap,
 * fileParams and userToken, then call one execute method, and the result arrives on the main
 * thread through OnResultListener. Before sending, toServer swaps the scheme, host and port of the
 * given URL for the shared server value, which setServer can change for all later requests. A POST
 * body is multipart when files were added and a form otherwise, while GET and DELETE put the
 * parameters in the query string. All requests share one OkHttpClient.
 */
package com.rentalio.ywyd.core.http;

import android.os.Handler;
import android.os.Looper;

import com.rentalio.ywyd.core.manager.UserInfoManager;
import com.rentalio.ywyd.core.manager.UserInfoMethod;
import com.rentalio.ywyd.core.util.L;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：OkGoUtils.getInstance().url(..).tag(..).paramsMap(..).userToken().executeGet/Post/Delete(listener)。
 * 每次 getInstance() 都返回新的请求对象，同时进行的请求互不影响。
 * 代码里写的地址只取路径和参数，协议、主机和端口换成 setServer 设置的服务器地址。
 */
public class OkGoUtils {

    /**
     * One client for all instances so connections and threads are pooled; a call fails with
     * NETWORK_ERROR after 15 s without a connection or 30 s without read or write progress.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** 协议 + 主机 + 端口 */
    private static final Pattern ORIGIN = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*");

    /**
     * Read by execute on any thread, hence volatile; starts from the ywyd.server system property
     * when it is set, else the built-in local address.
     */
    private static volatile String server = System.getProperty("ywyd.server", "http://127.0.0.1:8086");

    private String url;
    private String tag;
    private String token;
    /**
     * Insertion order is kept, so form fields, multipart parts and query parameters go out in the
     * order they were added; a later paramsMap with an existing key replaces the value but keeps
     * its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public static OkGoUtils getInstance() {
        return new OkGoUtils();
    }

    /**
     * 设置服务器地址，例如 http://127.0.0.1:8086
     */
    public static void setServer(String baseUrl) {
        // Strips only one trailing slash so that joining with a path that begins with a slash
        // gives a single slash; baseUrl must not be null.
        server = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public static String getServer() {
        return server;
    }

    /**
     * 把代码中地址的协议、主机和端口换成当前服务器地址，保留路径、参数和 #片段
     */
    public static String toServer(String codeUrl) {
        if (codeUrl == null) {
            return null;
        }
        Matcher matcher = ORIGIN.matcher(codeUrl);
        return matcher.find() ? server + codeUrl.substring(matcher.end()) : codeUrl;
    }

    public OkGoUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkGoUtils tag(String tag) {
        this.tag = tag;
        return this;
    }

    public OkGoUtils paramsMap(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /**
     * 上传文件；有文件时 POST 以 multipart/form-data 发送（普通参数作为表单字段）
     */
    public OkGoUtils fileParams(String key, File file) {
        files.put(key, file);
        return this;
    }

    /**
     * 请求头带上登录 token
     */
    public OkGoUtils userToken() {
        // Reads the stored token at call time, so it must run after login has stored it; if the
        // value is null no token header is sent.
        this.token = UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", false);
        return this;
    }

    public void executeGet(OnResultListener listener) {
        execute(OkGoMethodEnum.GET, listener);
    }

    public void executePost(OnResultListener listener) {
        execute(OkGoMethodEnum.POST, listener);
    }

    public void executeDelete(OnResultListener listener) {
        execute(OkGoMethodEnum.DELETE, listener);
    }

    private void execute(OkGoMethodEnum method, final OnResultListener listener) {
        // Bound to the main looper so every listener callback, including the early address error,
        // runs on the main thread even though OkHttp reports from its own threads.
        final Handler handler = new Handler(Looper.getMainLooper());
        // String.valueOf turns a null url into the text null, which HttpUrl.parse rejects, so a
        // missing url ends in the error callback instead of an exception.
        HttpUrl httpUrl = HttpUrl.parse(String.valueOf(toServer(url)));
        if (httpUrl == null) {
            handler.post(() -> listener.onError(RequestCodeEnum.NETWORK_ERROR, "请求地址错误：" + url));
            return;
        }
        Request.Builder builder = new Request.Builder().tag(tag);
        if (token != null) {
            builder.header("token", token);
        }
        // Files only matter for POST; GET and DELETE ignore them.
        if (method == OkGoMethodEnum.POST && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is sent as its String.valueOf text, so a null value goes out as the
                // word null.
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Each file part carries the file's name and a generic binary type; the file is
                // read when OkHttp writes the body, so it must still exist then.
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            builder.url(httpUrl).post(multipart.build());
        } else if (method == OkGoMethodEnum.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(httpUrl).post(form.build());
        } else {
            // GET and DELETE add params to any query string the URL already has.
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(urlBuilder.build());
            if (method == OkGoMethodEnum.DELETE) {
                builder.delete();
            } else {
                builder.get();
            }
        }
        final Request request = builder.build();
        L.d("【" + tag + "】" + request.method() + " " + request.url() + " " + params);
        // enqueue returns at once and runs the call on OkHttp's worker threads; the callbacks
        // below hand results back through handler.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.d("【" + tag + "】请求失败：" + e);
                handler.post(() -> listener.onError(RequestCodeEnum.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read fully here, on the worker thread, because it can be read
                    // only once and not after close; a missing body counts as an empty string.
                    final String body = response.body() != null ? response.body().string() : "";
                    final int code = response.code();
                    L.d("【" + tag + "】" + code + " " + body);
                    // Only status 200 counts as success; any other code, including other 2xx ones,
                    // goes to onError as SERVER_ERROR with text such as HTTP 404, and that body is
                    // only logged.
                    if (code == 200) {
                        handler.post(() -> listener.onSuccess(body));
                    } else {
                        handler.post(() -> listener.onError(RequestCodeEnum.SERVER_ERROR, "HTTP " + code));
                    }
                } catch (IOException e) {
                    // A failure while reading the body is reported the same way as a network
                    // failure.
                    onFailure(call, e);
                } finally {
                    // Closing in finally releases the response on every path, including the error
                    // branches.
                    response.close();
                }
            }
        });
    }
}
