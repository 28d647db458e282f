/*
 * Lets the user toggle ten label buttons and returns the choice to the caller. A comma-separated
 * "label" extra is split in readLabels, and initViews pre-selects the buttons whose text matches.
 * The boolean array tag holds one selection flag per button, by index. onClick flips a flag and
 * restyles its button, and returnSelectedLabels turns the flags into ten result extras, which
 * OrganizingDataActivity maps back to label texts.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

public class PersonalityLabelActivity extends BaseActivity implements View.OnClickListener {

    private Button confirm;
    private ImageView back;

    private Button personalTag1Bt;
    private Button personalTag2Bt;
    private Button personalTag3Bt;
    private Button personalTag4Bt;
    private Button personalTag5Bt;
    private Button personalTag6Bt;
    private Button personalTag7Bt;
    private Button personalTag8Bt;
    private Button personalTag9Bt;
    private Button personalTag10Bt;
    private RelativeLayout rl_tag;

    /**
     * tag[i] is true when button i+1 is selected. Index i must match both the i-th child of rl_tag
     * and the personalTag(i+1)Bt handled in onClick.
     */
    private boolean[] tag = new boolean[10];
    private String[] label;

    private void readLabels() {

        // This reads the caller's comma-separated labels; empty or null leaves
        // label null.
        String label1 = getIntent().getStringExtra("label");
        if (!TextUtils.isEmpty(label1)){
            // Splitting "时尚,自拍" gives two entries, each compared in full with a button's text.
            label = label1.split(",");

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initViews() {
        rl_tag= (RelativeLayout) findViewById(R.id.rl_tag);
        personalTag1Bt = (Button) findViewById(R.id.btn_personal_tag1);
        personalTag2Bt = (Button) findViewById(R.id.btn_personal_tag2);
        personalTag3Bt = (Button) findViewById(R.id.btn_personal_tag3);
        personalTag4Bt = (Button) findViewById(R.id.btn_personal_tag4);
        personalTag5Bt = (Button) findViewById(R.id.btn_personal_tag5);
        personalTag6Bt = (Button) findViewById(R.id.btn_personal_tag6);
        personalTag7Bt = (Button) findViewById(R.id.btn_personal_tag7);
        personalTag8Bt = (Button) findViewById(R.id.btn_personal_tag8);
        personalTag9Bt = (Button) findViewById(R.id.btn_personal_tag9);
        personalTag10Bt = (Button) findViewById(R.id.btn_personal_tag10);
        confirm = (Button) findViewById(R.id.btn_confirm);
        back = (ImageView) findViewById(R.id.iv_back);

        personalTag1Bt.setOnClickListener(this);
        personalTag2Bt.setOnClickListener(this);
        personalTag3Bt.setOnClickListener(this);
        personalTag4Bt.setOnClickListener(this);
        personalTag5Bt.setOnClickListener(this);
        personalTag6Bt.setOnClickListener(this);
        personalTag7Bt.setOnClickListener(this);
        personalTag8Bt.setOnClickListener(this);
        personalTag9Bt.setOnClickListener(this);
        personalTag10Bt.setOnClickListener(this);
        // Back and confirm use separate listener classes, while the ten tag buttons share this
        // activity's onClick.
        back.setOnClickListener(new PersonalityLabelClickListener(this));
        confirm.setOnClickListener(new PersonalityLabelClickListener2(this));
        // highlight the labels passed in by the caller
        if (label != null){
            // Every child of rl_tag is cast to Button and compared with each incoming label. A
            // match styles the button as selected and sets tag[m], so onClick and
            // returnSelectedLabels treat it as chosen.
            int childCount = rl_tag.getChildCount();
            for (int m = 0; m < childCount; m++) {
                Button button = (Button) rl_tag.getChildAt(m);
                CharSequence labelStr = button.getText();
                for(int n=0;n<label.length;n++){
                   if(label[n].equals(labelStr)){
                       button.setBackgroundResource(R.drawable.message_category);
                       button.setTextColor(0xFFFF64BE);
                       tag[m] = true;
                       break;
               }

                }
            }
        }

    }

    /**
     * Returns the selection: it reuses the starting intent, adds one extra
     * per tag and finishes with result code 1.
     */
    public void returnSelectedLabels() {
        Intent intent = getIntent();
        // A selected slot i sends the string i+1, and an unselected one sends "-1".
        // OrganizingDataActivity only tests for "-1", so any other value counts as selected.
        if(tag[0]){
            intent.putExtra("one","1");
        }
        else{
            intent.putExtra("one","-1");
        }
        if(tag[1]){
            intent.putExtra("two","2");
        }
        else{
            intent.putExtra("two","-1");
        }
        if(tag[2]){
            intent.putExtra("three","3");
        }
        else{
            intent.putExtra("three","-1");
        }
        if(tag[3]){
            intent.putExtra("four","4");
        }
        else{
            intent.putExtra("four","-1");
        }
        if(tag[4]){
            intent.putExtra("five","5");
        }
        else{
            intent.putExtra("five","-1");
        }
        if(tag[5]){
            intent.putExtra("six","6");
        }
        else{
            intent.putExtra("six","-1");
        }
        if(tag[6]){
            intent.putExtra("seven","7");
        }
        else{
            intent.putExtra("seven","-1");
        }
        if(tag[7]){
            intent.putExtra("eight","8");
        }
        else{
            intent.putExtra("eight","-1");
        }
        if(tag[8]){
            intent.putExtra("nine","9");
        }
        else{
            intent.putExtra("nine","-1");
        }
        if(tag[9]){
            intent.putExtra("ten","10");
        }
        else{
            intent.putExtra("ten","-1");
        }

        // The starting intent is reused, so its "label" extra goes back as well.
        // OrganizingDataActivity ignores the result code of 1 and reads only the ten keys.
        setResult(1, intent);
        this.finish();

    }

    /**
     * The top padding of 10 and the pink text mark a selected button. deselectButton resets the
     * padding to 0, so the two calls must stay paired.
     */
    public void selectButton(Button v1) {
        v1.setBackgroundResource(R.drawable.message_category);
        v1.setPadding(0, 10, 0, 0);
        v1.setTextColor(Color.parseColor("#ff64be"));
    }

    /**
     * Restores the white background, zero padding and the message_category1 text colour.
     */
    public void deselectButton(Button v1) {
        v1.setBackgroundResource(R.drawable.message_category_white);
        v1.setPadding(0, 0, 0, 0);
        v1.setTextColor(getResources().getColor(R.color.message_category1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_tag1:
                if (tag[0]) {
                    deselectButton(personalTag1Bt);
                } else {
                    selectButton(personalTag1Bt);
                }
                tag[0] = !tag[0];
                break;
            case R.id.btn_personal_tag2:
                if (tag[1]) {
                    deselectButton(personalTag2Bt);
                } else {
                    selectButton(personalTag2Bt);
                }
                tag[1] = !tag[1];
                break;
            case R.id.btn_personal_tag3:
                if (tag[2]) {
                    deselectButton(personalTag3Bt);
                } else {
                    selectButton(personalTag3Bt);
                }
                tag[2] = !tag[2];
                break;
            case R.id.btn_personal_tag4:
                if (tag[3]) {
                    deselectButton(personalTag4Bt);
                } else {
                    selectButton(personalTag4Bt);
                }
                tag[3] = !tag[3];
                break;
            case R.id.btn_personal_tag5:
                if (tag[4]) {
                    deselectButton(personalTag5Bt);
                } else {
                    selectButton(personalTag5Bt);
                }
                tag[4] = !tag[4];
                break;
            case R.id.btn_personal_tag6:
                if (tag[5]) {
                    deselectButton(personalTag6Bt);
                } else {
                    selectButton(personalTag6Bt);
                }
                tag[5] = !tag[5];
                break;
            case R.id.btn_personal_tag7:
                if (tag[6]) {
                    deselectButton(personalTag7Bt);
                } else {
                    selectButton(personalTag7Bt);
                }
                tag[6] = !tag[6];
                break;
            case R.id.btn_personal_tag8:
                if (tag[7]) {
                    deselectButton(personalTag8Bt);
                } else {
                    selectButton(personalTag8Bt);
                }
                tag[7] = !tag[7];
                break;
            case R.id.btn_personal_tag9:
                if (tag[8]) {
                    deselectButton(personalTag9Bt);
                } else {
                    selectButton(personalTag9Bt);
                }
                tag[8] = !tag[8];
                break;
            case R.id.btn_personal_tag10:
                if (tag[9]) {
                    deselectButton(personalTag10Bt);
                } else {
                    selectButton(personalTag10Bt);
                }
                tag[9] = !tag[9];
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_label);
        // readLabels must run before initViews, because initViews reads label to pre-select
        // buttons.
        readLabels();

        initViews();
    }
}
