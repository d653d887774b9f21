/*
 * Stand-in for iFlytek speech's (com.iflytek.cloud, which no registry serves) recognition result: the text
 * of a result, in the form asked for by SpeechConstant.RESULT_TYPE.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
