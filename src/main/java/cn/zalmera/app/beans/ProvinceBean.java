/*
 * Supplies a fixed list of thirty province-level region names as strings.
 */
package cn.zalmera.app.beans;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
	/**
	 * Builds a new ArrayList on every call, so a caller may sort or edit its copy without
	 * affecting later calls; entries keep the insertion order below.
	 */
	public static List<String> getProvincelist(){
		List<String> list = new ArrayList<>();
		list.add("安徽省");
		list.add("北京市");
		list.add("重庆市");
		list.add("福建省");
		list.add("甘肃省");
		list.add("广东省");
		list.add("广西壮族自治区");
		list.add("河北省");
		list.add("河南省");
		list.add("黑龙江省");
		list.add("湖北省");
		list.add("湖南省");
		list.add("海南省");
		list.add("吉林省");
		list.add("江西省");
		list.add("江苏省");
		list.add("辽宁省");
		list.add("宁夏回族自治区");
		list.add("内蒙古自治区");
		list.add("青海省");
		list.add("上海市");
		list.add("陕西省");
		list.add("山东省");
		list.add("山西省");
		list.add("四川省");
		list.add("天津市");
		list.add("新疆维吾尔自治区");
		list.add("西藏自治区");
		list.add("云南省");
		list.add("浙江省");

		return  list;
	}
}
