/*
 * Shows the static help screen from the activity_help layout, with no further logic.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;

import com.example.zhibaoteacher.R;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
