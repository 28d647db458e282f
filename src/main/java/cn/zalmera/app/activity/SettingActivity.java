/*
 * Builds the settings screen: onCreate reads the app's version name and creates two loading
 * dialogs, then initViews shows the version, wires every row to one click handler and fills in the
 * cache size. Clicks either open other activities, show a custom dialog, start an update check or
 * open a market page. Logging out goes through logout2, which clears the saved member preferences,
 * resets the member fields held in BaseInfo, hides the logout row and then asks MyApplication to
 * log out with a callback.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.service.UpdateHelper;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.LoadingDialog;
import cn.zalmera.app.util.AssetReader;
import cn.zalmera.app.util.MarketUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private View rateView;
    private View helpView;
    private View gradeRemarkView;
    private View checkUpdateView;
    private View clearCacheView;
    private View aboutView;
    private View logoutView;
    private int screenWidth;
    private ImageView backButton;
    private String versionName;//版本号
    private TextView versionText;
    private LoadingDialog updateDialog;
    TextView cacheSizeText;
    LoadingDialog clearCacheDialog;
    /**
     * Holds the activity itself and is used as the Context for the intents and the market call.
     */
    private Context context = this;

    /**
     * Must run after onCreate has set versionName, because the version label is filled here.
     */
    private void initViews() {
        backButton = (ImageView)findViewById(R.id.back_button);
        clearCacheView = findViewById(R.id.clear_cache_layout);
        helpView = findViewById(R.id.help_layout);
        gradeRemarkView = findViewById(R.id.grade_remark_layout);
        checkUpdateView = findViewById(R.id.update_layout);
        aboutView = findViewById(R.id.about_layout);
        rateView = findViewById(R.id.rate_layout);
        versionText = (TextView)findViewById(R.id.version_text);
        versionText.setText("v" + versionName);
        backButton.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        gradeRemarkView.setOnClickListener(this);
        checkUpdateView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        rateView.setOnClickListener(this);
        logoutView = findViewById(R.id.logout_layout);
        logoutView.setOnClickListener(this);
        // The logout row is shown only while BaseInfo.Omemberid is not -1, the value logout2
        // writes when it clears the member.
        if (BaseInfo.Omemberid != -1) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }
        cacheSizeText = (TextView)findViewById(R.id.cahce_size_text);
        // If reading the cache size throws, the error is printed and the label keeps the text it
        // was inflated with.
        try {
            cacheSizeText.setText(AssetReader.getCacheSize(MyApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearCacheDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_clear_cache);
        customDialog.show();
        // The init object is handed this activity and the dialog, and is set after show().
        customDialog.setOnViewInit(new SettingClearCacheDialogInit(this, customDialog));
    }

    private void rateApp() {
        // Opens the market named in BaseInfo.marketName only when that name is among the installed
        // market packages; otherwise an empty market name is passed.
        if (MarketUtils.getMarketPackageNames(getApplicationContext()).contains(BaseInfo.marketName)) {
            MarketUtils.openMarketDetail(context, getPackageName(), BaseInfo.marketName);
        } else {
            MarketUtils.openMarketDetail(context, getPackageName(), "");
        }
    }

    private void showLogoutDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_logout);
        customDialog.show();
        customDialog.setOnViewInit(new SettingDialogInit(this, customDialog));
    }

    final void logout2() {
        // Mode 0 is MODE_PRIVATE; clear() drops every key in the member preferences before the
        // host is put back.
        SharedPreferences.Editor editor = getSharedPreferences("memberinfo", 0).edit();
        editor.clear();
        // the host setting is no member data: the next start still reaches the same server
        editor.putString("host", BaseInfo.SERVICE_URL);
        // commit() writes the preferences synchronously, so they are saved before the static
        // member fields are reset.
        editor.commit();
        // Resetting these static fields makes other screens that test Omemberid against -1 treat
        // the user as logged out.
        BaseInfo.Omemberid = -1;
        BaseInfo.SHOPVENDORID = null;
        BaseInfo.VENDORID = null;
        BaseInfo.usericonpath = "";
        BaseInfo.name = "";
        logoutView.setVisibility(View.GONE);
        // The logout row is hidden before the application-level logout call is made.
        MyApplication.getInstance().logout(true, new EaseLogoutCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.clear_cache_layout:
                showClearCacheDialog();
                break;
            case R.id.help_layout:
                startActivity(new Intent(this.context, HelpActivity.class));
                break;
            case R.id.grade_remark_layout:
                startActivity(new Intent(this.context, IntegralGradeRemarkActivity.class));
                break;
            case R.id.update_layout:
                // The update check reuses the loading dialog created in onCreate.
                UpdateHelper.getInstance().forceUpdate(this, updateDialog);
                break;
            case R.id.about_layout:
                startActivity(new Intent(this.context, AboutUSActivity.class));
                break;
            case R.id.rate_layout:
                rateApp();
                break;
            case R.id.logout_layout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Only the width is kept from the display metrics, in screenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        screenWidth = dm.widthPixels;
        PackageManager manager = getPackageManager();
        try {
            // If the package lookup fails, versionName stays null.
            versionName = manager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        updateDialog = new LoadingDialog(this, "正在检测版本更新");
        clearCacheDialog = new LoadingDialog(this, "清理缓存中...");
        // Dialogs and versionName must exist before initViews runs, since it reads versionName.
        initViews();
    }
}
