package com.example.zhibaoteacher.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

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
 * The app's requests to its server, over one shared OkHttpClient. The answer goes to the handler
 * on the thread that made it (see HttpResponseHandler). An answer with a body goes to onSuccess
 * whatever its status, since the body carries the server's msg; one without a body, and a failed
 * connection, go to onFailure.
 */
public class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * GET with the params added to the url's query (null values as empty).
     */
    public static void get(Context context, String url, Map<String, ?> params, HttpResponseHandler handler) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), text(entry.getValue()));
        }
        send(new Request.Builder().url(builder.build()).build(), handler);
    }

    /**
     * POST as a form. A java.io.File value, or a "file" value naming a file that exists, is sent
     * as a file part of a multipart form; every other value is sent as text (a JSONArray as its
     * JSON text, null as empty).
     */
    public static void post(Context context, String url, Map<String, ?> params, HttpResponseHandler handler) {
        boolean multipart = false;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            multipart |= asFile(entry.getKey(), entry.getValue()) != null;
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                File file = asFile(entry.getKey(), entry.getValue());
                if (file != null) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else {
                    builder.addFormDataPart(entry.getKey(), text(entry.getValue()));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                builder.add(entry.getKey(), text(entry.getValue()));
            }
            body = builder.build();
        }
        send(new Request.Builder().url(url).post(body).build(), handler);
    }

    private static File asFile(String key, Object value) {
        if (value instanceof File) {
            return (File) value;
        }
        if ("file".equals(key) && value instanceof String && new File((String) value).isFile()) {
            return new File((String) value);
        }
        return null;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static void send(final Request request, final HttpResponseHandler handler) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendFailureMessage(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() || response.body().contentLength() != 0) {
                    handler.sendSuccessMessage(response);
                } else {
                    response.close();
                    handler.sendFailureMessage(request, new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
