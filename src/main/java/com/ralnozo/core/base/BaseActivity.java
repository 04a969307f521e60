package com.ralnozo.core.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
