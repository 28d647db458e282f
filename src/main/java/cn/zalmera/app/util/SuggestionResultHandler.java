/*
 * Turns Baidu keyword suggestions into LocationBeans carrying city, district and the suggestion
 * key as the name, for BaiduMapUtil.mSuggestionsGetListener. It calls destroySuggestion on both
 * the success and failure paths.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion查询的回调结果
 * */
public class SuggestionResultHandler implements OnGetSuggestionResultListener {
	/** 获取联想的建议的结果 */
	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		// Only null checks decide failure; no error code is examined.
		if (result == null || result.getAllSuggestions() == null) {
			if (BaiduMapUtil.mSuggestionsGetListener != null) {
				BaiduMapUtil.mSuggestionsGetListener.onFailure();
			}
			BaiduMapUtil.destroySuggestion();
		} else {
			List<LocationBean> list = new ArrayList<LocationBean>();
			for (SuggestionResult.SuggestionInfo suggestionInfo : result.getAllSuggestions()) {
				// Entries without a key are skipped, so the list can end up empty; an empty list
				// still goes to onResult, not onFailure.
				if (suggestionInfo.key != null) {
					LocationBean lb = new LocationBean();
					lb.setCity(suggestionInfo.city);
					lb.setDistrict(suggestionInfo.district);
					lb.setLocName(suggestionInfo.key);
					list.add(lb);
				}
			}
			if (BaiduMapUtil.mSuggestionsGetListener != null) {
				BaiduMapUtil.mSuggestionsGetListener.onResult(list);
			}
			BaiduMapUtil.destroySuggestion();
		}
	}
}
