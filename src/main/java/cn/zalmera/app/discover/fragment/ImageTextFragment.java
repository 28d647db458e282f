/*
 * Edit form for a large image-and-text post with six text fields and six image slots. Each slot
 * starts the system image picker with its own request code, 273 to 278, and onActivityResult uses
 * that code to store the returned Uri and preview in the matching slot. getTexts and getImageUris
 * hand the values out in slot order, isIncomplete tells whether anything is still blank, and
 * onSubmit resets all twelve inputs.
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
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;

/**
 * @ClassName: ImageTextFragment
 * @Description: (大图文编辑)
 */
public class ImageTextFragment extends BaseEditFragment implements OnClickListener {
	private EditText titleEdit;
	private EditText subtitleEdit;
	private EditText line1Edit;
	private EditText line2Edit;
	private EditText line3Edit;
	private EditText line4Edit;
	
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	private ImageView imageView5;
	private ImageView imageView6;
	
	private Uri imageUri1;
	private Uri imageUri2;
	private Uri imageUri3;
	private Uri imageUri4;
	private Uri imageUri5;
	private Uri imageUri6;
	
	/**
	 * All six previews share this fragment as their click listener; onClick tells them apart by
	 * view id.
	 */
	private void bindViews() {
		titleEdit = (EditText)findViewById(R.id.title_edit1);
		subtitleEdit = (EditText)findViewById(R.id.title_edit2);
		line1Edit = (EditText)findViewById(R.id.line1_edit);
		line2Edit = (EditText)findViewById(R.id.line2_edit);
		line3Edit = (EditText)findViewById(R.id.line3_edit);
		line4Edit = (EditText)findViewById(R.id.line4_edit);
		
		imageView1 = (ImageView)findViewById(R.id.image1_preview);
		imageView2 = (ImageView)findViewById(R.id.image2_preview);
		imageView3 = (ImageView)findViewById(R.id.image3_preview);
		imageView4 = (ImageView)findViewById(R.id.image4_preview);
		imageView5 = (ImageView)findViewById(R.id.image5_preview);
		imageView6 = (ImageView)findViewById(R.id.image6_preview);
		
		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView3.setOnClickListener(this);
		imageView4.setOnClickListener(this);
		imageView5.setOnClickListener(this);
		imageView6.setOnClickListener(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.discover_image_text_fragment;
	}
	
	@Override
	protected void initData() {
		bindViews();
	}
	
	@Override
	public void onSubmit() {
		titleEdit.setText("");
		subtitleEdit.setText("");
		line1Edit.setText("");
		line2Edit.setText("");
		line3Edit.setText("");
		line4Edit.setText("");
		
		imageView1.setImageResource(R.drawable.caption);
		imageView2.setImageResource(R.drawable.caption);
		imageView3.setImageResource(R.drawable.caption);
		imageView4.setImageResource(R.drawable.caption);
		imageView5.setImageResource(R.drawable.caption);
		imageView6.setImageResource(R.drawable.caption);
		// The Uris must be cleared as well as the previews, because isIncomplete and getImageUris
		// read these fields and would otherwise report the previous post's pictures.
		imageUri1 = imageUri2 = imageUri3 = imageUri4 = imageUri5 = imageUri6 = null;
	}
	
    public ArrayList<String> getTexts() {
    	// The order is title, subtitle, then lines one to four. Each entry is trimmed, so a blank
    	// field gives an empty string rather than being skipped, and the list always has six
    	// entries.
    	ArrayList<String> lists=new ArrayList<String>();
    	lists.add(titleEdit.getText().toString().trim());
    	lists.add(subtitleEdit.getText().toString().trim());
    	lists.add(line1Edit.getText().toString().trim());
    	lists.add(line2Edit.getText().toString().trim());
    	lists.add(line3Edit.getText().toString().trim());
    	lists.add(line4Edit.getText().toString().trim());
        return lists;
    }
    
    public ArrayList<Uri> getImageUris() {
    	// Always six entries in slot order, with null for any slot not picked since the last
    	// reset; callers must handle those nulls.
    	ArrayList<Uri> imageUris=new ArrayList<Uri>();
    	imageUris.add(imageUri1);
    	imageUris.add(imageUri2);
    	imageUris.add(imageUri3);
    	imageUris.add(imageUri4);
    	imageUris.add(imageUri5);
    	imageUris.add(imageUri6);
        return imageUris;
    }
    
    public boolean isIncomplete(){
    	// True when any text field is exactly empty or any slot has no Uri. Text is compared
    	// untrimmed, so a field holding only spaces counts as filled here yet comes out empty from
    	// getTexts.
    	if(
    			titleEdit.getText().toString().equals("")||
    			subtitleEdit.getText().toString().equals("")||
    			line1Edit.getText().toString().equals("")||
    			line2Edit.getText().toString().equals("")||
    			line3Edit.getText().toString().equals("")||
    			line4Edit.getText().toString().equals("")||
    			imageUri1==null||
    			imageUri2==null||
    			imageUri3==null||
    			imageUri4==null||
    			imageUri5==null||
    			imageUri6==null
		){
    		return true;
    	}else{
    		return false; 
    	}
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug("resultcode=="+resultCode);
		// A cancelled pick or missing data changes nothing; the slot keeps its earlier image.
		if (resultCode == Activity.RESULT_OK && data!=null) {
			switch (requestCode) {
			// Request codes map to slots, 273 for slot one up to 278 for slot six, matching the
			// codes onClick sends. Example: tapping image3_preview sends 275, and its result fills
			// imageUri3 and imageView3.
			case 273:
				imageUri1 = data.getData();
				imageView1.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			case 274:
				imageUri2 = data.getData();
				imageView2.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break; 
			case 275:
				imageUri3 = data.getData();
				imageView3.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			case 276:
				imageUri4 = data.getData();
				imageView4.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			case 277:
				imageUri5 = data.getData();
				imageView5.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			case 278:
				imageUri6 = data.getData();
				imageView6.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			default:
				break;
			}
		} 
	}
	@Override
	public void onClick(View v) {
		// One pick intent is built up front and reused by whichever case matches; a click on any
		// other view builds it but starts nothing.
		Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
		switch (v.getId()) {
		case R.id.image1_preview:
			startActivityForResult(intent, 273);
			break;
		case R.id.image2_preview:
			startActivityForResult(intent, 274);
			break;
		case R.id.image3_preview:
			startActivityForResult(intent, 275);
			break;
		case R.id.image4_preview:
			startActivityForResult(intent, 276);
			break;
		case R.id.image5_preview:
			startActivityForResult(intent, 277);
			break;
		case R.id.image6_preview:
			startActivityForResult(intent, 278);
			break; 
		}
	}
}
