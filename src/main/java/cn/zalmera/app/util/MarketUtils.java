package cn.zalmera.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */
public class MarketUtils {
    /**
     * 查询能打开应用市场详情页的应用
     */
    public static List<ResolveInfo> getMarketResolveInfos(Context context) {

        Intent i = new Intent();
        i.setData(Uri.parse("market://details?id=android.browser"));
        PackageManager packageManager = context.getPackageManager();
        // Matching uses this intent's data, so the list holds every activity registered for market
        // details links.
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
        return list;
    }

    /**
     * 进入Market（应用商店）
     * @param marketPkg 可以传入null
     */
    public static void openMarketDetail(Context context, String pkgName, String marketPkg){
        try {
            // An empty pkgName does nothing. When marketPkg is set, the intent is limited to that
            // store app.
            if(!TextUtils.isEmpty(pkgName))
            {
                Uri uri = Uri.parse("market://details?id=" + pkgName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if(!TextUtils.isEmpty(marketPkg))
                    intent.setPackage(marketPkg);
                // NEW_TASK lets a non-Activity context start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // ActivityNotFoundException, thrown when no app handles the link, ends up here.
            e.printStackTrace();
        }
    }

    /**
     * 获取市场列表
     */
    public static ArrayList<String> getMarketPackageNames(Context context) {
        ArrayList<String> marketList = new ArrayList<String>();
        List<ResolveInfo> rList = getMarketResolveInfos(context);
        // Null or empty results give an empty list, never null.
        if (rList==null || rList.size() == 0) {
            return marketList;
        }
        ResolveInfo rInfo = null;
        for (int i = 0, size = rList.size(); i < size; i++) {
            try {
                rInfo = rList.get(i);
                // A package with several matching activities is added once per activity, so the
                // list can hold duplicates.
                final String pkgName = rInfo.activityInfo.packageName;
                final CharSequence label = rList.get(i).loadLabel(context.getPackageManager());
                if(!TextUtils.isEmpty(pkgName))
                {
                    marketList.add(pkgName);
                    // The label is only logged.
                    LogUtil.debug("label=" + label);
                    LogUtil.debug("pkgName=" + pkgName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return marketList;
    }
}
