/*
 * Stand-in for iFlytek speech's (com.iflytek.cloud, which no registry serves) error codes: success, and
 * the "no speech heard" code that the stand-in recognizer reports.
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
}
