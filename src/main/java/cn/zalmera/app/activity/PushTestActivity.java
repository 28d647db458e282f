/*
 * Displays the activity_push_test layout and, in onCreate, reads the launching intent's extras
 * into a local Bundle.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.zalmera.app.R;

public class PushTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_test);

        Bundle bundle = getIntent().getExtras();


    }
}
