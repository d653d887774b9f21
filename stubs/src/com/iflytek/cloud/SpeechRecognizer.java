/*
 * Stand-in for iFlytek's speech recognizer (com.iflytek.cloud, which no registry serves): there is no
 * microphone and no cloud service here. What the "microphone hears" is the text of the Java system
 * property `speech.heard` (e.g. -Dspeech.heard=小朋友在搭积木), read when listening starts. On the main
 * thread a session then reports onBeginOfSpeech, onEndOfSpeech and one onResult(.., isLast=true) holding
 * that text as it is, as {"sn":1,"ls":true,"ws":[{"cw":[{"w":"<text>"}]}]} (or the bare text when
 * RESULT_TYPE is "plain"). With the property unset or empty, or after stopListening() before anything
 * was heard, it reports onError with MSP_ERROR_NO_DATA, as the service does when nobody spoke.
 * stopListening() stops hearing; what was heard is still recognized. cancel() (and destroy()) ends the
 * session with no further callback. Parameters are kept in a map
 * (PARAMS set to null clears them); none changes what is heard, and no audio file is written to
 * ASR_AUDIO_PATH since there is no audio.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Session session;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener listener) {
        final Session started = new Session(listener, System.getProperty("speech.heard"));
        session = started;
        main.post(new Runnable() {
            @Override
            public void run() {
                started.hear();
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        if (session != null) {
            session.listening = false;
        }
    }

    public void cancel() {
        session = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private class Session {
        final RecognizerListener listener;
        final String heard;
        boolean listening = true;

        Session(RecognizerListener listener, String heard) {
            this.listener = listener;
            this.heard = heard;
        }

        void hear() {
            if (session != this) {
                return;
            }
            listener.onBeginOfSpeech();
            if (!listening || heard == null || heard.isEmpty()) {
                session = null;
                listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "没有听到说话"));
                return;
            }
            listening = false;
            listener.onEndOfSpeech();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (session == Session.this) {
                        session = null;
                        listener.onResult(new RecognizerResult("plain".equals(params.get(SpeechConstant.RESULT_TYPE))
                                ? heard : "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(heard) + "}]}]}"), true);
                    }
                }
            });
        }
    }
}
