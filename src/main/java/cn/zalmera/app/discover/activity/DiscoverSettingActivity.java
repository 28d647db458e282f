/*
 * Edits the discovery filters (sex, nearby age and four distances), which are stored in PrefsStore
 * as strings. initTitleBar loads the saved strings over the defaults, initContentView reflects
 * them in a radio group and five seek bars, and the listeners write changes back. The sex choice
 * is saved on every change, but each seek bar's value is saved only when the finger is lifted. Age
 * maps to seek progress with an offset of 18 and distances with a factor of 10, so a distance bar
 * holds tenths of a kilometre.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.AppCompatSeekBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

/**
 * 发现设置
 */
public class DiscoverSettingActivity extends BaseBackActivity
        implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private RadioGroup sexGroup;
    private TextView nearAgeValue;
    private TextView nearDisValue;
    private TextView treeDisValue;
    private TextView babyDisValue;
    private TextView deskDisValue;
    private AppCompatSeekBar nearAgeSeekBar;
    private AppCompatSeekBar nearDisSeekBar;
    private AppCompatSeekBar treeDisSeekBar;
    private AppCompatSeekBar babyDisSeekBar;
    private AppCompatSeekBar deskDisSeekBar;

    /**0为男,1为女,2为都可以*/
    private int sex;


    /**
     * Default of 60 years, shown as seek progress 42.
     */
    private int nearAge=60;
    /**
     * Distance defaults of 5.0 km show as progress 50 on their bars.
     */
    private float nearDis=5.0f;
    private float treeDis=5.0f;
    private float babyDis=5.0f;
    private float deskDis=5.0f;
    private PrefsStore settings;

    /**
     * Despite its name, this only loads settings. A missing key (null) keeps the default, and any
     * stored string must parse as a number or parseInt/parseFloat throws. Values this screen
     * writes are ""+int or ""+float and parse back unchanged.
     */
    private void initTitleBar() {
        settings=PrefsStore.getInstance(this);
        String sex_str=settings.getString("dicset_sex");
        String nearAge_str=settings.getString("dicset_nearAge");
        String nearDis_str=settings.getString("dicset_nearDis");
        String treeDis_str=settings.getString("dicset_treeDis");
        String babyDis_str=settings.getString("dicset_babyDis");
        String deskDis_str=settings.getString("dicset_deskDis");
        LogUtil.info("dicset_sex=="+sex_str);
        if (sex_str!=null){
            sex = Integer.parseInt(sex_str);
        }

        if (nearAge_str!=null){
            nearAge=Integer.parseInt(nearAge_str);
        }
        if (nearDis_str!=null){
            nearDis=Float.parseFloat(nearDis_str);
        }
        if (treeDis_str!=null){
            treeDis=Float.parseFloat(treeDis_str);
        }
        if (babyDis_str!=null){
            babyDis=Float.parseFloat(babyDis_str);
        }
        if (deskDis_str!=null){
            deskDis=Float.parseFloat(deskDis_str);
        }

        LogUtil.info("sex--"+sex+"--nearAge--"+nearAge+"---nearDis---"+nearDis+"--treeDis--"+treeDis+"---babyDis---"+babyDis+"---deskDis---"+deskDis);


    }

    private void initContentView() {
        sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
        sexGroup.setOnCheckedChangeListener(this);
        // Same codes as FilterDialog and the searchnearby request: 0 both, 1 man, 2 woman. sex is 0
        // unless a value was saved, so both is checked by default. Any other stored value leaves no
        // button checked.
        if (sex==0){
            sexGroup.check(R.id.rb_both);
        }else if (sex==1){
            sexGroup.check(R.id.rb_man);
        }else if (sex==2){
            sexGroup.check(R.id.rb_woman);
        }


        nearAgeValue = (TextView) findViewById(R.id.tv_near_age_value);
        nearAgeValue.setText(nearAge+"");
        nearDisValue = (TextView) findViewById(R.id.tv_near_dis_value);
        nearDisValue.setText(nearDis +"km");
        treeDisValue = (TextView) findViewById(R.id.tv_tree_dis_value);
        treeDisValue.setText(treeDis+"km");
        babyDisValue = (TextView) findViewById(R.id.tv_baby_dis_value);
        babyDisValue.setText(babyDis+"km");
        deskDisValue = (TextView) findViewById(R.id.tv_desk_dis_value);
        deskDisValue.setText(deskDis+"km");
        nearAgeSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_near_age);
        // Listeners are attached before setProgress, so each setProgress call can run
        // onProgressChanged, which recomputes the field and label from the progress; e.g. age 60
        // becomes progress 42 and then 60 again. A saved value beyond the bar's maximum comes back
        // clamped.
        nearAgeSeekBar.setOnSeekBarChangeListener(this);
        nearAgeSeekBar.setProgress(nearAge-18);
        nearDisSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_near_dis);
        nearDisSeekBar.setOnSeekBarChangeListener(this);
        // The cast truncates toward zero; e.g. 2.5 km gives progress 25.
        nearDisSeekBar.setProgress((int)(nearDis*10));
        treeDisSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_tree_dis);
        treeDisSeekBar.setOnSeekBarChangeListener(this);
        treeDisSeekBar.setProgress((int)(treeDis*10));
        babyDisSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_baby_dis);
        babyDisSeekBar.setOnSeekBarChangeListener(this);
        babyDisSeekBar.setProgress((int)(babyDis*10));
        deskDisSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_desk_dis);
        deskDisSeekBar.setOnSeekBarChangeListener(this);
        deskDisSeekBar.setProgress((int)(deskDis*10));
    }

    @Override
    protected String getTitleText() {
        return "工具设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_setting;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        initContentView();
    }

    /**
     * Every change is saved at once. An unknown id falls back to 0, the same as the both button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_man:
                sex=1;
                break;
            case R.id.rb_woman:
                sex=2;
                break;
            case R.id.rb_both:
                sex=0;
                break;
            default:
                sex=0;
                break;
        }
        settings.putString("dicset_sex",""+sex);
    }

    /**
     * Updates only the field and its label and persists nothing, so a drag writes nothing until
     * onStopTrackingTouch. For example, progress 37 on a distance bar gives 3.7 km.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.debug("----onProgressChanged-------->>" + progress);
        switch (seekBar.getId()) {
            case R.id.sb_near_age:
                // 附近年龄
                nearAge=progress+18;
                nearAgeValue.setText(nearAge+"");

                break;
            case R.id.sb_near_dis:
                // 附近距离
                nearDis =progress/10.0f;
                nearDisValue.setText(nearDis +"km");
                break;
            case R.id.sb_tree_dis:
                treeDis=progress/10.0f;
                treeDisValue.setText(treeDis+"km");
                break;
            case R.id.sb_baby_dis:
                babyDis=progress/10.0f;
                babyDisValue.setText(babyDis+"km");
                break;
            case R.id.sb_desk_dis:
                deskDis=progress/10.0f;
                deskDisValue.setText(deskDis+"km");
                break;
        }
    }

    /**
     * Nothing to do when a drag starts; saving waits for the release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Saves only the bar that was released, using the field that onProgressChanged last set. The
     * setProgress calls in initContentView do not reach this method, so opening the screen writes
     * no seek values.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.info("onStopTrackingTouch---nearAge--"+nearAge+"--nearDis--"+nearDis+"--treeDis--"+treeDis+"--babyDis--"+babyDis+"--deskDis--"+deskDis);
        switch (seekBar.getId()){
            case R.id.sb_near_age:
                // 附近年龄
                settings.putString("dicset_nearAge",""+nearAge);

                break;
            case R.id.sb_near_dis:
                // 附近距离
                settings.putString("dicset_nearDis",""+nearDis);
                break;
            case R.id.sb_tree_dis:
                settings.putString("dicset_treeDis",""+treeDis);
                break;
            case R.id.sb_baby_dis:
                settings.putString("dicset_babyDis",""+babyDis);
                break;
            case R.id.sb_desk_dis:
                settings.putString("dicset_deskDis",""+deskDis);
                break;
        }
    }
}
