/*
 * Delivers OkHttp results to callbacks. sendSuccessMessage or sendFailureMessage packs a result
 * into a Message, and sendMessage posts it to a Handler bound to the Looper of the thread that
 * built this object. handleMessage then unpacks the Message on that thread and calls onSuccess or
 * onFailure. The three onSuccess overloads chain down to the single-string one, so a subclass
 * overrides whichever level of detail it needs. Without a Looper at construction, messages are
 * handled at once on the sending thread.
 */
package com.example.zhibaoteacher.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class HttpResponseHandler {
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    private Handler handler;

    public HttpResponseHandler() {
        // The no-argument Handler constructor binds to the current thread's Looper and throws
        // without one, hence this check.
        if (Looper.myLooper() != null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    HttpResponseHandler.this.handleMessage(msg);
                }
            };
        }
    }

    public void onSuccess(int statusCode,  //返回码
                          Headers headers,//头信息集合
                          String responseString) {
        // Drops the headers and passes on to the two-argument overload.
        onSuccess(statusCode, responseString);
    }

    public void onSuccess(int statusCode, String responseString) {
        onSuccess(responseString);
    }

    /**
     * Empty by default; a subclass overrides this to receive just the body text.
     */
    public void onSuccess(String responseString) {

    }

    /**
     * Empty by default, so failures are ignored unless a subclass overrides it.
     */
    public void onFailure(Request request,//请求
                          IOException e//异常
    ) {

    }


    protected void sendSuccessMessage(Response response) {
        try {
            // Any status code, including 404 or 500, is reported as success here. body().string()
            // reads the whole body into memory, and if that read fails the same request is
            // reported as a failure.
            sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[]{
                    new Integer(response.code()),
                    response.headers(),
                    response.body().string()
            }));
        } catch (IOException e) {
            e.printStackTrace();
            sendFailureMessage(response.request(), e);
        }
    }

    protected void sendFailureMessage(Request request, IOException ioe) {
        // The payload is packed with the exception first and the request second; handleMessage
        // unpacks it in that order.
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{ioe, request}));
    }


    protected void handleSuccessMessage(int statusCode, Headers headers, String responseString) {
        onSuccess(statusCode, headers, responseString);
    }

    protected void handleFailureMessage(Request request, IOException ioe) {
        onFailure(request, ioe);
    }

    protected void handleMessage(Message msg) {
        Object[] response;

        switch (msg.what) {
            case SUCCESS_MESSAGE:
                response = (Object[]) msg.obj;
                // The indexes match the packing order in sendSuccessMessage: code, headers, body.
                handleSuccessMessage(((Integer) response[0]), (Headers) response[1], (String) response[2]);
                break;
            case FAILURE_MESSAGE:
                response = (Object[]) msg.obj;
                handleFailureMessage((Request) response[1], (IOException) response[0]);
                break;
            default:
                break;
        }
    }

    protected void sendMessage(Message msg) {
        // With a handler the callback runs later on the handler's thread; without one it runs now,
        // on the caller's thread.
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            handleMessage(msg);
        }
    }

    /**
     * Uses the handler's message pool when one exists. Otherwise it takes a message from the
     * global pool and fills in what and obj by hand.
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if (handler != null) {
            msg = handler.obtainMessage(responseMessage, response);
        } else {
            msg = Message.obtain();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }
}
