package com.example.zhibaoteacher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhibaoteacher.util.ActivityManagerApplication;

/**
 * Every screen's base. It keeps each open screen in ActivityManagerApplication's map, so that
 * logging out can close them all.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerApplication.getDestoryMap().put(toString(), this);
    }

    @Override
    protected void onDestroy() {
        ActivityManagerApplication.getDestoryMap().remove(toString());
        super.onDestroy();
    }
}
