/*
 * Shows a pushed chest from the MaterialModel carried by the launching intent under "model": the
 * screen title is set from that model, then its chest type decides which dialog opens. Types 2, 4
 * and 5 open the chest dialog with styles 1, 2 and 3. Types 3 and 6 open the picture dialog. Any
 * other type opens no dialog. onCreate must run initViews before setupChestType, because
 * setupChestType reads the model and the type label that initViews fills in.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.CallUtil;
import cn.zalmera.app.util.LogUtil;

/**
 * 推送的宝箱
 */
public class NotifyChestActivity extends BaseActivity {
    MaterialModel model;
    private FrameLayout chestLayout;
    private TextView typeText;
    private View clickView;

    private void initViews() {
        // The intent must carry this extra, since the title line below calls toString on it and a
        // null model would throw there.
        model = getIntent().getParcelableExtra("model");
        LogUtil.log("NotifyChestActivity=model="+model);
        TextView titleText= (TextView) findViewById(R.id.toptitle);
        titleText.setText(model.toString());
        clickView = findViewById(R.id.basetop_iv_back);
        clickView.setOnClickListener(new BackClickListener(this));
        typeText = (TextView) findViewById(R.id.activity_bottletime_tv_type);
    }

    /**
     * The style number is the only chest-specific value handed to the dialog's init object;
     * setupChestType maps chest types 2, 4 and 5 to styles 1, 2 and 3.
     */
    private void showChestDialog(int style) {
        CustomDialog dialog = new CustomDialog(this,R.layout.activity_bottletimefloat_coupon);
        dialog.show();
        dialog.setOnViewInit(new ShowChestDialogInit(this, style));
    }

    /**
     * Unlike the chest dialog, the init object here also receives the dialog itself along with the
     * title, picture URL and link.
     */
    private void showPicDialog(String picUrl, String title, String url) {
        final CustomDialog dialog = new CustomDialog(this,R.layout.item_bottletimefloat_text);
        dialog.show();
        dialog.setOnViewInit(new ShowPicDialogInit(this,title, picUrl,dialog, url));
    }

    private void setupChestType() {
        chestLayout= (FrameLayout) findViewById(R.id.activity_bottletime_content);
        int chestType = model.getChestType();
        switch (chestType) {
            case 2:
                showChestDialog(1);
                break;
            case 4:
               showChestDialog(2);
                break;
            case 5:
               showChestDialog(3);
                break;
            case 3:
                // Type 3 passes an empty link and also sets the type label, while type 6 passes
                // the model's own link and leaves the label as laid out.
                showPicDialog(model.getPicUrl(), model.getTitle(), "");
                typeText.setText("图文");
                break;
            case 6:
                showPicDialog(model.getPicUrl(), model.getTitle(), model.getUrl());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen; when CallUtil reports that the main screen should be
        // started, MainActivity is launched first.
        if(CallUtil.shouldStartMain(this)){
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottletime);
        initViews();
        setupChestType();
    }

}
