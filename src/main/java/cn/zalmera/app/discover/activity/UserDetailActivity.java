/*
 * Shows another user's profile from intent extras: label, distance, name, avatar URL and user ID.
 * It offers two actions. One opens ValidateFriendActivity with the name and user ID; the other
 * opens ReportActivity with no extras. initViews runs findViews first because initTitleBar writes
 * into those views.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.LogUtil;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity extends BaseBackActivity implements View.OnClickListener{

    private TextView btnValidate;
    private TextView btnReport;
    private TextView tvName;
    private TextView tvDistance;
    private TextView tvLabel;
    private CircleImageView avatar;
    private String name;
    private int userId;
    private String dis;
    private String label;
    private String picUrl;

    private void initTitleBar() {
        Intent intent = getIntent();
        label = intent.getStringExtra("label");
        dis = intent.getStringExtra("dis");
        name = intent.getStringExtra("name");
        picUrl = intent.getStringExtra("picurl");
        // A missing userid becomes -1, and that value is forwarded as it is to
        // ValidateFriendActivity.
        userId = intent.getIntExtra("userid",-1);
        LogUtil.info("--label-"+label+"--dis-"+dis+"-picurl--"+picUrl+"--name-"+name+"--userid-"+userId);
        // A null label or name shows as empty text.
        tvLabel.setText(label);
        // "dis" is cut to one digit after the decimal point, so "1.2345" is shown as "1.2km". When
        // dis is missing, the layout's default text stays.
        if(!TextUtils.isEmpty(dis)){
            int dot = dis.indexOf('.');
            // Without a dot the text is kept whole, so "3" shows "3km". A trailing dot such as
            // "2." fails dot + 2 <= length and shows "2.km".
            tvDistance.setText((dot >= 0 && dot + 2 <= dis.length() ? dis.substring(0, dot + 2) : dis)+"km");
        }
        tvName.setText(name);
        // The avatar is requested only for a non-empty URL, and Picasso loads it asynchronously.
        // Otherwise the layout's image stays.
        if(!TextUtils.isEmpty(picUrl)){
            Picasso.with(this).load(picUrl).into(avatar);
        }
    }

    private void initContentView() {
        btnValidate.setOnClickListener(this);
        btnReport.setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "详细资料";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initViews() {
        findViews();
        initTitleBar();
        initContentView();
    }

    private void findViews() {
        avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        btnValidate = (TextView) findViewById(R.id.helloBtn);
        btnReport = (TextView) findViewById(R.id.sayhelloBtn);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvLabel = (TextView) findViewById(R.id.tv_label);
    }

    @Override
    public void onClick(View view) {
        // One Intent is built per click. R.id.helloBtn is the validate button and R.id.sayhelloBtn
        // the report button, as findViews binds them. Any other id starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.helloBtn:
                intent.setClass(UserDetailActivity.this, ValidateFriendActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("userid",userId);
                startActivity(intent);
                break;
            case R.id.sayhelloBtn:
                intent.setClass(UserDetailActivity.this, ReportActivity.class);
                startActivity(intent);
                break;
        }
    }
}
