/*
 * Stand-in for iFlytek speech's (com.iflytek.cloud, which no registry serves) init listener: told the
 * result code once a recognizer is ready.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
