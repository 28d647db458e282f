/*
 * Drives the beauty parlor detail screen from messages. Message 1 returns the image pager to
 * activity.lastOffset, the page last recorded by BeautyParlorPageChangeListener. Message 2 carries
 * the parsed BPDetailData, which is stored on the activity and shown. It is also used to queue the
 * header image downloads, each answered by BeautyParlorImageListener, before the title, code,
 * rating stars, address, distance, hours and score are filled in.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;

class BeautyParlorDetailHandler extends Handler {
    final BeautyParlorDetailActivity activity;

    BeautyParlorDetailHandler(BeautyParlorDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.viewPager.setCurrentItem(activity.lastOffset);
                break;
            case 2:
                activity.detailData = (BPDetailData) msg.obj;
                activity.showDetail(activity.detailData);

                activity.phoneNumber = activity.detailData.getLocalphoneno();
                LogUtil.debug("AAAAAAAAAAAAAAAAAAAAAA"+activity.detailData.getAddress()+ activity.detailData.getName());
                // The bitmaps list is replaced before the requests go out; each image response
                // appends to it.
                activity.bitmaps = new ArrayList<Bitmap>();
                for (int i = 0; i < activity.detailData.getPicture().size(); i++) {
                    // One request is queued per entry of getPicture(), each loading getPicfile()
                    // scaled to at most 1600x320 in RGB_565. The shared tag groups these requests
                    // in the queue.
                    ImageRequest imageRequest = new ImageRequest(activity.detailData.getPicfile(), new BeautyParlorImageListener(this), 1600, 320, Bitmap.Config.RGB_565,
                            new NoOpErrorListener(this)
                    );
                    imageRequest.setTag("imageRequest_BeautyParlorDetailActivity");
                    MyApplication.getRequestQueue().add(imageRequest);
                    MyApplication.getRequestQueue().start();
                }
                Log.i("nnnn2", "" + String.valueOf(activity.detailData));
                activity.titleView.setText(activity.detailData.getName());
                activity.ratingText.setText("编号:"+activity.detailData.getInvitecode());

                double aaptitude = activity.detailData.getAptitude();
                // Aptitude maps to stars in steps of two: up to 2 gives one star, up to 4 two, up
                // to 6 three, up to 8 four, and anything higher five. For example, 5.5 shows three
                // stars.
                if (aaptitude<=(double)2){
                    activity.openTimeText.setText(String.valueOf("资质:\u2605"));
                }else if (aaptitude<=(double)4){
                    activity.openTimeText.setText(String.valueOf("资质:\u2605\u2605"));
                }else if (aaptitude<=(double)6){
                    activity.openTimeText.setText(String.valueOf("资质:\u2605\u2605\u2605"));
                }else if (aaptitude<=(double)8){
                    activity.openTimeText.setText(String.valueOf("资质:\u2605\u2605\u2605\u2605"));
                }else {
                    activity.openTimeText.setText(String.valueOf("资质:\u2605\u2605\u2605\u2605\u2605"));
                }

                if(activity.detailData.getAddress()!=null){
                    activity.distanceText.setText(activity.detailData.getAddress());
                }
                String str=new String(""+activity.detailData.getDistance());
                String[] split = str.split("\\.");
                // The distance text is cut from the double's string form. When the whole part is 0
                // and there are more than two decimals, two digits are kept by truncation, so
                // 0.1234 shows 0.12km. Otherwise only the whole part shows, so 3.7 shows 3km.
                if(split[0].equals("0")&&split[1].length()>2){

                activity.reviewCountText.setText("0."+split[1].substring(0,2)+"km");
                }else{
                activity.reviewCountText.setText(split[0]+"km");
                }


                activity.statusText.setText("工作时间: "+activity.detailData.getWorktime() );
                activity.feeText.setText("信用:"+activity.detailData.getScore()+"分");


                break;
            default:
                break;
        }
    }
}
