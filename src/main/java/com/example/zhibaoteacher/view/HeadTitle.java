package com.example.zhibaoteacher.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhibaoteacher.R;

/**
 * Title bar of every screen: a back area that finishes the activity, the title (from app:titleText
 * or set in code), a right text that is visible but empty until a screen fills it, and a right area
 * with an image that stays hidden until a screen shows it.
 */
public class HeadTitle extends RelativeLayout {
    private LinearLayout llBack;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout llRight;
    private ImageView ivRight;

    public HeadTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head_title, this);
        llBack = findViewById(R.id.head_back);
        tvTitle = findViewById(R.id.head_title);
        tvRight = findViewById(R.id.head_right_text);
        llRight = findViewById(R.id.head_right);
        ivRight = findViewById(R.id.head_right_image);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadTitle);
        tvTitle.setText(a.getString(R.styleable.HeadTitle_titleText));
        a.recycle();

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightImage() {
        return ivRight;
    }

    public LinearLayout getRightLinearlayout() {
        return llRight;
    }

    public LinearLayout getBackLinearLayout() {
        return llBack;
    }
}
