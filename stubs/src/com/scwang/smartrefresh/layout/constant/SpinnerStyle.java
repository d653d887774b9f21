/*
 * Stand-in for SmartRefreshLayout 1.x's (com.scwang.smartrefresh.layout, which no registry serves) spinner
 * styles: how a footer moves while it is pulled. Only the style the app sets is here.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
