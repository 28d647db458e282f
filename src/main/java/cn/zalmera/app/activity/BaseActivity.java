package cn.zalmera.app.activity;

import android.app.Activity;

/**
 * 根activity
 */
public class BaseActivity extends Activity
{    

}
