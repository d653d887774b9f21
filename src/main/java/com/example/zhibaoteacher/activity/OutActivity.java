/*
 * Shows the activity_out layout on top of the base activity setup, with no logic of its own.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;

import com.example.zhibaoteacher.R;

public class OutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out);
    }
}
