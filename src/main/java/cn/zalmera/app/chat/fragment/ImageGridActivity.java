/*
 * Hosts one ImageGridFragment directly in the activity's content view, without a layout of its
 * own. Results are passed to the base class.
 */
package cn.zalmera.app.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * 图片选择处理Activity
 */
public class ImageGridActivity extends FragmentActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the earlier fragment under this tag, so
        // checking first stops a second copy from being stacked on top.
        if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, new ImageGridFragment(), "ImageGridActivity");
            transaction.commit();
        }
    }


}
