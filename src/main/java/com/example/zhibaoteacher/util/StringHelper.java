package com.example.zhibaoteacher.util;

public class StringHelper {

    /**
     * True for null and for "".
     */
    public static boolean IsEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
