/*
 * Lets the member view and edit a profile (portrait, nickname, sex, skin type, weight, height,
 * birthday, location and labels) and save it to the service. onCreate binds the views, requests
 * the picture path and loads the member's current data. When launched with isOneGoIn set to "yes"
 * it first fetches a member ID behind a progress dialog. Each row either starts a child activity,
 * whose result onActivityResult writes back into a TextView, or opens a CustomDialog set up by a
 * helper init class. The apply button reads the values back from those TextViews and posts an
 * editmember request, then runs SaveProfileClickListener; each request in this class is a POST of
 * one "json" form parameter to BaseInfo.SERVICE_URL, answered by a callback class.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.PictureGuid;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CityPicker;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.BitmapUtil;
import cn.zalmera.app.util.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OrganizingDataActivity extends BaseActivity implements View.OnClickListener {

    String tag = "OrganizingDataActivity";

    private Context context = this;
    private ImageView back;
    private RelativeLayout personalNickNameRl;

    private RelativeLayout personalSexRl;

    private RelativeLayout personalSkinRl;

    private RelativeLayout personalWeightRl;

    private RelativeLayout personalHeightRl;

    private RelativeLayout personalSkinTypeRl;

    private RelativeLayout personalLocationRl;

    private RelativeLayout personalTagRl;
    private RelativeLayout personalPortraitRl;

    CircleImageView portraitImage;
    TextView personalIdTv;
    TextView personalNickNameTv;
    TextView personalSexTv;
    TextView personalSkinTv;
    TextView personalWeightTv;
    TextView personalHeightTv;

    TextView personalBirthdayTv;
    TextView personalLocationTv;
    TextView personalTagTv;
    private TextView apply;
    CityPicker cityPicker;
    PictureGuid pictureGuid;
    WindowManager windowManager;
    int screenHeight;
    int screenWidth;

    SweetAlertDialog progressDialog;
    SweetAlertDialog alert;

     /**
      * Compressed JPEG bytes of the picked portrait, set in onActivityResult; null until a photo
      * has been picked.
      */
     InputStream portraitStream;

     String nickName;
     /**
      * Sex code sent to the service: 0 when the sex text is empty, 1 for "女", 2 for "男" and 3 for
      * any other text.
      */
     int sex;
     String birthDay;
     String skinType;

    // request codes for startActivityForResult
    private final int REQUEST_CODE_CHOOSE_PHOTO = 0;
    private final int REQUEST_CODE_MODIFY_NICK_NAME = 1;
    private final int REQUEST_CODE_MODIFY_SEX = 2;
    private final int REQUEST_CODE_CHOOSE_SKIN = 3;
    private final int REQUEST_CODE_TAG = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizing_data);
        initViews();
        loadPicturePath();
        pictureGuid = new PictureGuid();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Only the exact extra "yes" sets isOneGoIn and starts fetchMemberId. A missing extra
        // skips both without a null dereference.
        if (getIntent().getStringExtra("isOneGoIn") != null) {
            if (getIntent().getStringExtra("isOneGoIn").equals("yes")) {
                isOneGoIn = true;
                fetchMemberId();
            }
        }

        // Runs on every create, after any member ID fetch has been started, and uses
        // BaseInfo.Omemberid as it stands at this moment.
        loadMemberInfo();
    }

    /**
     * Encodes the profile JSON with getBytes() (platform default charset) and places the Base64
     * text as a quoted string in "data". The raw JSON also goes to InfoUpdateCallback. For
     * example, {"sex":1} is sent as {name:"editmember", data:"<Base64 of that text>"}.
     */
    void editMember(String profileJson) {
        String base64Str = Base64Util.encode(profileJson.getBytes());
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"editmember\", data:\"" + base64Str + "\"}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new InfoUpdateCallback(OrganizingDataActivity.this , profileJson));
    }

    private void initViews() {
        back = (ImageView) findViewById(R.id.iv_back);
        personalNickNameRl = (RelativeLayout) findViewById(R.id.rl_personal_nick_name);
        personalSexRl = (RelativeLayout) findViewById(R.id.rl_personal_sex);
        personalSkinRl = (RelativeLayout) findViewById(R.id.rl_personal_skin);
        personalWeightRl = (RelativeLayout) findViewById(R.id.rl_personal_weight);
        personalHeightRl = (RelativeLayout) findViewById(R.id.rl_personal_height);
        personalSkinTypeRl = (RelativeLayout) findViewById(R.id.rl_personal_skin_type);
        personalLocationRl = (RelativeLayout) findViewById(R.id.rl_personal_location);
        personalTagRl = (RelativeLayout) findViewById(R.id.rl_personal_tag);
        personalPortraitRl = (RelativeLayout) findViewById(R.id.rl_personal_portrait);
        portraitImage = (CircleImageView) findViewById(R.id.iv_my_head);
        personalIdTv = (TextView) findViewById(R.id.tv_personal_id);
        personalNickNameTv = (TextView) findViewById(R.id.tv_personal_nick_name_information);
        personalSexTv = (TextView) findViewById(R.id.tv_personal_sex_information);
        personalSkinTv = (TextView) findViewById(R.id.tv_personal_skin_information);
        personalWeightTv = (TextView) findViewById(R.id.tv_personal_weight_information);
        personalHeightTv = (TextView) findViewById(R.id.tv_personal_height_information);
        personalBirthdayTv = (TextView) findViewById(R.id.tv_personal_birthday_information);
        personalLocationTv = (TextView) findViewById(R.id.tv_personal_location_information);
        personalTagTv = (TextView) findViewById(R.id.tv_personal_tag_information);

        // The "" + prefix turns the member ID into text. It is set here during view setup.
        personalIdTv.setText("" + BaseInfo.Omemberid);

        apply = (TextView) findViewById(R.id.tv_apply);
        back.setOnClickListener(this);
        personalNickNameRl.setOnClickListener(this);
        personalSexRl.setOnClickListener(this);
        personalSkinRl.setOnClickListener(this);
        personalWeightRl.setOnClickListener(this);
        personalHeightRl.setOnClickListener(this);
        personalSkinTypeRl.setOnClickListener(this);
        personalLocationRl.setOnClickListener(this);
        personalTagRl.setOnClickListener(this);
        personalPortraitRl.setOnClickListener(this);
        // Every value is read from the displayed text, not from the fields, so whatever the result
        // handlers and dialogs last showed is what gets saved.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int weight;
                int height;
                String labels;

                // An empty nickname is sent as ""; otherwise the text is trimmed first.
                if (TextUtils.isEmpty(personalNickNameTv.getText().toString())) {
                    nickName = "";
                } else {
                    nickName = personalNickNameTv.getText().toString().trim();
                }

                // The trimmed sex text is matched exactly, so "女" gives 1, "男" gives 2, any other
                // non-empty text gives 3 and empty gives 0.
                if (TextUtils.isEmpty(personalSexTv.getText().toString())) {
                    sex = 0;
                } else if (personalSexTv.getText().toString().trim().equals("女")) {
                    sex = 1;
                } else if (personalSexTv.getText().toString().trim().equals("男")) {
                    sex = 2;
                } else {
                    sex = 3;
                }


                // Weight counts only when the text contains "千克". The unit is stripped and the
                // rest parsed, so "55千克" gives 55. A remainder that is not an integer makes
                // parseInt throw NumberFormatException.
                if (TextUtils.isEmpty(personalWeightTv.getText().toString()) || !personalWeightTv.getText().toString().contains("千克")) {
                    weight = 0;
                } else {
                    weight = Integer.parseInt(personalWeightTv.getText().toString().replace("千克", "").trim());
                }

                // Height counts only when the text contains "米".
                if (TextUtils.isEmpty(personalHeightTv.getText().toString()) || !personalHeightTv.getText().toString().contains("米")) {
                    height = 0;
                } else {


                    // Both "." and "米" are removed before parsing, so "1.65米" gives 165 and "1.7米"
                    // gives 17. The number depends on how many decimals the text shows.
                    height = Integer.parseInt(personalHeightTv.getText().toString().replace(".", "").replace("米", "").trim());


                }

                // A birthday without "-" is replaced by the default "1970-01-31"; otherwise the
                // text is sent verbatim.
                if (TextUtils.isEmpty(personalBirthdayTv.getText().toString()) || !personalBirthdayTv.getText().toString().contains("-")) {
                    birthDay = "1970-01-31";
                } else {
                    birthDay = personalBirthdayTv.getText().toString();
                }
                // Labels are sent as shown, that is the comma-separated string built in
                // onActivityResult, or "" when empty.
                if (TextUtils.isEmpty(personalTagTv.getText().toString())) {
                    labels = "";
                } else {
                    labels = personalTagTv.getText().toString();
                }

                // Keys are sent exactly as written, including "lable" and "skincolor". JSONObject
                // keeps the int values as JSON numbers and quotes the strings.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("memberid", BaseInfo.Omemberid);
                map.put("membername", nickName);
                map.put("sex", sex);
                // skinType is taken from the displayed skin text, like the other fields.
                skinType = personalSkinTv.getText().toString().trim();
                map.put("skincolor", skinType);
                map.put("weight", weight);
                map.put("height", height);
                map.put("birthday", birthDay);
                map.put("signature", "");
                map.put("uemail", "");
                map.put("lable", labels);
                JSONObject info = new JSONObject(map);
                 // The editmember request is started before the listener below is invoked directly
                 // with the apply view, so both steps start within the same click.
                 editMember(info.toString());

                // The location (editmemberarea), a picked portrait and the end of the save.
                new SaveProfileClickListener(OrganizingDataActivity.this).onClick(v);
            }
        });
    }

    /**
     * memberid is written unquoted into the payload. The same text is logged, and the reply goes
     * to LoadUserInfoCallback.
     */
    private void loadMemberInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"getmember\", data:{memberid:" + BaseInfo.Omemberid  + "}}");
        LogUtil.debug("{name:\"getmember\", data:{memberid:" + BaseInfo.Omemberid  + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new LoadUserInfoCallback(this));
    }

    private void showWeightPickerDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_picker_weight);
        dialog.show();
        dialog.setOnViewInit(new WeightPickerDialogInit(this, dialog));
    }

    private void showHeightPickerDialog() {
        // Height reuses the weight picker layout, and only the init class (HeightPickerDialogInit)
        // differs. In both pickers the init object is attached after show().
        CustomDialog dialog1 = new CustomDialog(this, R.layout.dialog_picker_weight);
        dialog1.show();
        dialog1.setOnViewInit(new HeightPickerDialogInit(this, dialog1));
    }

    private void showBirthdayPickerDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_birthday_picker);
        dialog.show();
        dialog.setOnViewInit(new DatePickerDialogInit(this, dialog));
    }

    /**
     * Sends the portrait file name (the member GUID from pictureGuid) to the service.
     */
    public void savePortrait() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"editmemberportrait\", data:{memberid:" + BaseInfo.Omemberid  + ", filename:\""+pictureGuid.getMember_guid()+"\"}}" );
        LogUtil.debug("{name:\"editmemberportrait\", data:{memberid:" + BaseInfo.Omemberid  + ", filename:\""+pictureGuid.getMember_guid()+"\"}}" );
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new AvatarUploadCallback(this) );

    }

    /**
     * Asks the service for the picture path with pictype 1; the result goes
     * to FtpInfoCallback2.
     */
    public void loadPicturePath() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"getpicpath\", data:{ pictype:1}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new FtpInfoCallback2(this) );

    }


  /**
   * OrganizingDataHandler is built with this activity and receives the message that fetchMemberId
   * posts.
   */
  Handler handler=new OrganizingDataHandler(this);
    /**
     * The progress dialog is stored in a field so that other code can dismiss it later.
     * setCancelable(false) keeps back presses from closing it. DelayThread is started and message
     * 273 is posted right away, without waiting for the thread.
     */
    public void fetchMemberId() {
        progressDialog = new SweetAlertDialog(this, 5);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        progressDialog.setTitleText("获取会员ID");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DelayThread delayThread = new DelayThread(this);
        delayThread.start();
        handler.sendEmptyMessage(273);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO:

                if (data != null) {
                    Uri originalUri = data.getData();
                    LogUtil.info("uri==" + originalUri);
                    Bitmap bitmap;
                    // Paths ending in "jpg" or "png" are decoded directly. Any other URI is
                    // resolved through the MediaStore DATA column of the first row the query
                    // returns.
                    if (originalUri.getPath().endsWith("jpg") || originalUri.getPath().endsWith("png")) {
                        bitmap = BitmapUtil.decodeSampledBitmap(originalUri.getPath());
                    } else {
                        Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
                        cursor.moveToFirst();

                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        bitmap = BitmapUtil.decodeSampledBitmap(path);
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG quality starts at 100 and drops by 10 while the output exceeds 150 KB.
                    // Sizes are counted in whole KB, so up to 150*1024+1023 bytes still passes.
                    // For example, an image that is 400 KB at 100 is re-encoded at 90, 80, and so
                    // on until it fits.
                    int photoSize = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, photoSize, baos);
                    while (baos.toByteArray().length / 1024 > 150) {
                        photoSize-=10;
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, photoSize, baos);
                    }
                    // The view shows the decoded bitmap, while the compressed bytes are kept
                    // separately for upload.
                    portraitImage.setImageBitmap(bitmap);
                    LogUtil.debug(baos.toByteArray().length / 1024);
                    portraitStream = new ByteArrayInputStream(baos.toByteArray());
                }
                break;
            case REQUEST_CODE_MODIFY_NICK_NAME:

                if (data != null) {
                    // The extra key "nikename" must match the key the nickname screen puts in its
                    // result.
                    personalNickNameTv.setText(data.getStringExtra("nikename"));

                }
                break;
            case REQUEST_CODE_MODIFY_SEX:

                if (data != null) {
                    personalSexTv.setText(data.getStringExtra("sex"));

                }
                break;
            case REQUEST_CODE_CHOOSE_SKIN:

                if (data != null) {
                    // selectArg values "1" to "5" map to the five skin texts. Any other value
                    // leaves the current text unchanged.
                    switch (data.getStringExtra("selectArg")) {
                        case "1":
                            personalSkinTv.setText("干性肤质");
                            break;
                        case "2":
                            personalSkinTv.setText("油性肤质");
                            break;
                        case "3":
                            personalSkinTv.setText("混合型肤质");
                            break;
                        case "4":
                            personalSkinTv.setText("中性肤质");
                            break;
                        case "5":
                            personalSkinTv.setText("敏感性肤质");
                            break;
                    }
                }
                break;
            case REQUEST_CODE_TAG:
                if (data != null) {
                    // Each of the ten extras is "-1" when unselected, and any other value appends
                    // that slot's fixed label plus a comma; the trailing comma is then removed.
                    // For example, one="1", three="3" and the rest "-1" give "时尚,自拍".
                    // PersonalityLabelActivity.returnSelectedLabels sets all ten keys, so none of
                    // them is null there.
                    StringBuffer sb = new StringBuffer();
                    if (!data.getStringExtra("one").equals("-1")) {
                        sb.append("时尚");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("two").equals("-1")) {
                        sb.append("旅游");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("three").equals("-1")) {
                        sb.append("自拍");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("four").equals("-1")) {
                        sb.append("游戏");
                        sb.append(",");
                    }

                    if (!data.getStringExtra("five").equals("-1")) {
                        sb.append("音乐");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("six").equals("-1")) {
                        sb.append("欧巴");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("seven").equals("-1")) {
                        sb.append("爱美");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("eight").equals("-1")) {
                        sb.append("电影");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("nine").equals("-1")) {
                        sb.append("吃货");
                        sb.append(",");
                    }
                    if (!data.getStringExtra("ten").equals("-1")) {
                        sb.append("摄影");
                        sb.append(",");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    LogUtil.info("label==" + sb.toString());
                    // Kept so that the next tag click can pass the current selection back to
                    // PersonalityLabelActivity as "label".
                    labels1 = sb.toString();
                    personalTagTv.setText(labels1);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Null until a tag result arrives. Passing null as "label" leaves PersonalityLabelActivity
     * with no labels highlighted.
     */
    String labels1;

    // FTP settings from getpicpath (url, port, user, password, path), used by the portrait upload.
    String memberName;
    int gender;
    String birthday;
    String location;
    String signature;

    /**
     * True only when the activity was started with isOneGoIn equal to "yes".
     */
    boolean isOneGoIn;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is made on every click. Only the rows that start child activities use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.rl_personal_nick_name:
                intent.setClass(this, ModifyNickNameActivity.class);
                // The current nickname is passed as "username" so that the edit screen can show
                // it.
                intent.putExtra("username", personalNickNameTv.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_MODIFY_NICK_NAME);
                break;

            case R.id.rl_personal_portrait:

                // Opens the system image picker for any image type. Its result arrives under
                // REQUEST_CODE_CHOOSE_PHOTO.
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
                break;

            case R.id.rl_personal_sex:
                intent.setClass(this, ChooseSexActivity.class);
                intent.putExtra("sex", personalSexTv.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_MODIFY_SEX);
                break;
            case R.id.rl_personal_weight:
                showWeightPickerDialog();
                break;
            case R.id.rl_personal_height:
                showHeightPickerDialog();
                break;
            // The rl_personal_skin row opens the birthday picker. The skin type row is
            // rl_personal_skin_type, handled below.
            case R.id.rl_personal_skin:
                showBirthdayPickerDialog();
                break;
            case R.id.rl_personal_skin_type:
                intent.setClass(this, ChooseSkinActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_SKIN);

                break;
            case R.id.rl_personal_location:
                CustomDialog dialog = new CustomDialog(this, R.layout.fragment_mine_modify_location);
                dialog.show();
                // The location dialog is set up by CityPickerDialogInit, which is given this
                // activity and the dialog.
                dialog.setOnViewInit(new CityPickerDialogInit(this, dialog));

                break;
            case R.id.rl_personal_tag:
                intent.setClass(context, PersonalityLabelActivity.class);
                // Passes the last label string so that PersonalityLabelActivity can pre-select
                // matching buttons.
                intent.putExtra("label", labels1);
                startActivityForResult(intent, REQUEST_CODE_TAG);
                break;
            default:
                break;
        }
    }
}
