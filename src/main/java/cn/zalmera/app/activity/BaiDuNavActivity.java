/*
 * Hosts the Baidu route-guidance view. The guide manager builds the view in onCreate, and this
 * activity forwards every lifecycle, configuration and back-key event to it. The destination node
 * arrives as a serializable intent extra, and showCustomizedLayer2 can draw it as a custom map
 * layer. A main-looper handler is created before anything else and receives a delayed message each
 * time the screen resumes.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.UserIconUtil;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度导航
 */
public class BaiDuNavActivity extends Activity
{
	private BNRoutePlanNode routePlanNode = null;
	private Handler handler = null;

	/**
	 * First loads the user icon. It then replaces the guide's custom layer items with one marker
	 * at routePlanNode's longitude, latitude and coordinate type, and turns the layer on. If no
	 * node was passed, the item list is left unchanged but the layer is still shown.
	 */
	final void showCustomizedLayer2() {
		List<BNRouteGuideManager.CustomizedLayerItem> items = new ArrayList<BNRouteGuideManager.CustomizedLayerItem>();
		UserIconUtil.loadUserIcon(BaseInfo.usericonpath);
		if (routePlanNode != null) {
			BNRouteGuideManager.CustomizedLayerItem item2 = new BNRouteGuideManager.CustomizedLayerItem(routePlanNode.getLongitude(), routePlanNode.getLatitude(),
					routePlanNode.getCoordinateType(), null, 1);
			items.add(item2);
			BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		}
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		
        initHandler();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
        {
        }
        
        //获取诱导页面
		View view = BNRouteGuideManager.getInstance().onCreate(this, new BaiDuNavGuideListener(this));
		// The guide manager may return no view. In that case no content is set and the activity
		// carries on without failing.
		if (view != null)
		{
			setContentView(view);
		}
		
		Intent intent = getIntent();
		if(intent!=null)
		{
			Bundle bundle = intent.getExtras();
			if(bundle!=null)
			{
				// Stays null when the intent has no extras or no entry under this key.
				// showCustomizedLayer2 checks for that case before building a marker.
				routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		BNRouteGuideManager.getInstance().onPause();
		MobclickAgent.onPause(this); //统计获取的时长  
	}

	@Override
	protected void onDestroy()
	{
		BNRouteGuideManager.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		BNRouteGuideManager.getInstance().onResume();
		super.onResume();
		
        // Each resume queues an empty message with code 1 for the handler, to arrive 5 × 1000 =
        // 5000 ms later. The handler is non-null here because onCreate calls initHandler first.
        handler.sendEmptyMessageDelayed(1, 5l*1000);
        MobclickAgent.onResume(this); //统计获取的时长  
	}
	
	

	@Override
	protected void onStop()
	{
		BNRouteGuideManager.getInstance().onStop();
		super.onStop();
	}
	
	@Override
	public void onBackPressed()
    {
        // super is not called, so the back key does not finish the activity by default. What
        // happens is left entirely to the guide manager.
        BNRouteGuideManager.getInstance().onBackPressed(false);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	private void initHandler()
	{
	   // Creates the handler only once. It is bound to the main looper, so its messages are
	   // handled on the UI thread.
	   if (handler== null)
	   {
	       handler = new BaiDuNavHandler(this,this.getMainLooper());
	   }
	}
	
	
}
