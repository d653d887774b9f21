/*
 * Shows the teacher-management screen by inflating its layout, and holds no logic or state of its
 * own.
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;

import com.example.zhibaoteacher.R;

/**老师管理界面
 */
public class TeacherManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_manage);

    }
}
