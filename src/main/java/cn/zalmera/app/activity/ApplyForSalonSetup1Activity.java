/*
 * First step of the salon application. It collects a short name, full name, legal name and ID
 * number, then checks the short name. When that name passes, all four values are stored in the
 * "ApplicationInformation" preferences and step 2 is opened. A timer task created with this
 * activity runs 600 ms after the views are set up. The three later fields and the short-name box
 * get helper listeners that are also built with this activity.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

import java.util.Timer;

/**
 * 申请开店第1步界面
 *
 */
public class ApplyForSalonSetup1Activity extends BaseActivity implements OnClickListener {
    private View backView;

    EditText shortNameEdit;
    EditText fullNameEdit;
    EditText legalNameEdit;
    EditText idCardEdit;
    Button nextButton;

    private boolean shortNameValid;
    private boolean fullNameValid;
    private boolean legalNameValid;

    /**
     * Static, and reassigned on every onCreate, so it keeps pointing at the last created step-1
     * screen.
     */
    public static ApplyForSalonSetup1Activity instance;

    private void initViews() {
        backView = findViewById(R.id.applyforsalon_setup1_back);

        nextButton = (Button) findViewById(R.id.applyforsalon_setup1_next_button);
        legalNameEdit = (EditText) findViewById(R.id.applyforsalon_setup1_legalname_edit);
        fullNameEdit = (EditText) findViewById(R.id.applyforsalon_setup1_fullname_edit);
        shortNameEdit = (EditText) findViewById(R.id.applyforsalon_setup1_shortname_edit);
        idCardEdit = (EditText) findViewById(R.id.applyforsalon_setup1_idno_edit);

        backView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // java.util.Timer runs the task on its own background thread, not on the UI thread, after
        // 600 ms.
        new Timer().schedule(new ApplyForSalonShowKeyboardTask(this), 600);
    }

    private void bindListeners() {
        fullNameEdit.setOnClickListener(new ApplyForSalonFirstFocusListener(this));

        legalNameEdit.setOnClickListener(new ApplyForSalonSecondFocusListener(this));

        idCardEdit.setOnClickListener(new ApplyForSalonThirdFocusListener(this));

        shortNameEdit.addTextChangedListener(new ApplyForSalonNameWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyforsalon_setup1_back:
                finish();
                break;
            case R.id.applyforsalon_setup1_next_button:
                String nameString=shortNameEdit.getText().toString();
                String fullNameString=fullNameEdit.getText().toString();
                String legalNameString=legalNameEdit.getText().toString();
                String regex = "^[A-Za-z\\u4e00-\\u9fa5\\(\\)\\-]+$";
                String regex2 = "^[A-Za-z\\u4e00-\\u9fa5]+$";
                //判断名称是否是由中英文字符和(),-组成
                shortNameValid = nameString.matches(regex);
                fullNameValid = fullNameString.matches(regex);
                legalNameValid = legalNameString.matches(regex2);
                // The empty check comes first so an empty name gets its own message. An empty
                // string would also fail regex, because "+" needs at least one character.
                if(nameString.equals("")){
                    Toast.makeText(ApplyForSalonSetup1Activity.this,"美容院简称不能为空哦",Toast.LENGTH_SHORT).show();
                }else if(!shortNameValid){
                    Toast.makeText(ApplyForSalonSetup1Activity.this,"简称只能输入中英文、英文小括号和“-”，请重新输入",Toast.LENGTH_SHORT).show();
                }else{
                    // These are the same preferences, by name and mode, that
                    // ApplyForSalonSetup2Activity opens in its onCreate.
                    SharedPreferences applicationInformation = getSharedPreferences("ApplicationInformation", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = applicationInformation.edit();
                    edit.putString("name",shortNameEdit.getText().toString());
                    edit.putString("fullname",fullNameEdit.getText().toString());
                    edit.putString("legalname",legalNameEdit.getText().toString());
                    edit.putString("idcard",idCardEdit.getText().toString());
                    // commit writes synchronously, so the values are stored before step 2 starts.
                    edit.commit();
                    startActivity(new Intent(ApplyForSalonSetup1Activity.this,
                            ApplyForSalonSetup2Activity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_applyfor_salon_setup1);

        initViews();
        bindListeners();
    }
}
