/*
 * Edit form for a group-buying post with a title, single and group prices, a participant count,
 * notes and one picked image. Tapping the image opens the system picker under request code 273,
 * and the result shows the picture and keeps its Uri. The getters hand out the title, the Uri and
 * a "#"-joined summary. onSubmit clears the title, price and count fields and restores the
 * placeholder image.
 */
package cn.zalmera.app.discover.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseEditFragment;
import cn.zalmera.app.util.BitmapUtil2;

/**
 * @ClassName: GroupBuyingFragment
 * @Description: (团购消息编辑)
 */
public class GroupBuyingFragment extends BaseEditFragment implements OnClickListener {
	private EditText titleEdit;
	private EditText singlePriceEdit;
	private EditText groupPriceEdit;
	private EditText peopleCountEdit;
	private EditText noticeEdit;
	
	private ImageView pickImage;
	private View placeholderView;
	
	private Uri imageUri;
	
	/**
	 * Called from initData, so the view fields are only set after the base class has run that
	 * hook; pickImage sends its clicks to onClick.
	 */
	private void bindViews() {
		titleEdit = (EditText)findViewById(R.id.title_edit1);
		singlePriceEdit = (EditText)findViewById(R.id.single_price_edit);
		groupPriceEdit = (EditText)findViewById(R.id.group_price_edit);
		peopleCountEdit = (EditText)findViewById(R.id.people_count_edit);
		noticeEdit = (EditText)findViewById(R.id.notice_edit);
		
		placeholderView = findViewById(R.id.place_holder);
		pickImage = (ImageView)findViewById(R.id.pick_image);
		pickImage.setOnClickListener(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.discover_group_buying_fragment;
	}
	
	@Override
	protected void initData() {
		bindViews();
	}
	
	@Override
	public void onSubmit() {
		titleEdit.setText("");
		singlePriceEdit.setText("");
		groupPriceEdit.setText("");
		peopleCountEdit.setText("");
		placeholderView.setVisibility(View.VISIBLE);
		pickImage.setImageResource(R.drawable.caption);
	}
	
    public String getTitleText() {
        return titleEdit.getText().toString().trim();
    }
    
    public Uri getImageUri() {
        return imageUri;
    }
    
    public String getSummary() {
        // Fields are joined with "#" in a fixed order: location text, the inherited number, then
        // the labelled single price, group price, participant count and notes. Example: prices 30
        // and 20 with 5 people give "...#单人价格:30#团购价格:20#参团人数:5#注意事项：...". The price and count
        // fields are not trimmed.
        return getLatLng().toString() +"#"+getNumber()+"#"+
        		"单人价格:"+singlePriceEdit.getText().toString()+ "#"+
        		"团购价格:"+groupPriceEdit.getText().toString()+ "#"+
        		"参团人数:"+peopleCountEdit.getText().toString()+ "#"+
        		"注意事项："+noticeEdit.getText().toString();
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data!=null) {
			// The Uri is kept for any request code that comes back with RESULT_OK, before the
			// switch runs. Only 273 also hides the placeholder and decodes a preview.
			imageUri = data.getData();
			switch (requestCode) {
			case 273:
				placeholderView.setVisibility(View.GONE);
				pickImage.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			default:
				break;
			}
		} 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pick_image:
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 273);
			break;
		}
	}
}
