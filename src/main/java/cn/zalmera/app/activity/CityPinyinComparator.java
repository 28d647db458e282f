/*
 * Raw Comparator that casts both arguments to City, so any other element type throws
 * ClassCastException during sorting.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.beans.City;

import java.util.Comparator;

class CityPinyinComparator implements Comparator {
	 final CitySelectActivity activity;

	 CityPinyinComparator(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
    public int compare(Object lhs, Object rhs) {
        City sideIndex1 = (City) lhs;
        City sideIndex2 = (City) rhs;
        return compareByPinyin(sideIndex1, sideIndex2);
    }

    // Orders cities by the first letter of their pinyin only
    public int compareByPinyin(City sideIndex1, City sideIndex2) {

        // getPinyi must be non-empty, since substring(0, 1) throws on an empty string; "beijing"
        // and "baoding" both give "b" and compare as 0.
        String s1 = sideIndex1.getPinyi().substring(0, 1);
        String s2 = sideIndex2.getPinyi().substring(0, 1);

        int result = s1.compareTo(s2);

        if (result == 0) {
            result = s1.compareTo(s2);

        }
        return result;
    }
}
