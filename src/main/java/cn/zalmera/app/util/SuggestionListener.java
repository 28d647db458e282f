package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import java.util.List;

/**
 * suggestion查询回调
 * */
public interface SuggestionListener {
	/** 获取联想关键字成功 */
	public void onResult(List<LocationBean> list);

	/** 获取联想关键字失败 */
	public void onFailure();

}
