/*
 * Adds nothing to PopupWindow; it behaves just as the platform class does.
 */
package com.example.zhibaoteacher.util;

import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {
}
