package cn.zalmera.app.wheel.widget;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * 判定输入的是否是日期
 * 
 */

public class JudgeDate {
	/**
	 * 判断字符串是否为日期 true or false
	 * 
	 * @param strDate
	 * @param ff
	 *            日期格式
	 * @return
	 */
	public static boolean isDate(String strDate, String ff) {

		if (isNull(strDate)) {
			return false;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(ff);
			// Non-lenient parsing rejects out-of-range fields, such as month 13. Any parse failure
			// returns false.
			sdf.setLenient(false);

			try {
				ParsePosition pos = new ParsePosition(0);
				return sdf.parse(strDate, pos) != null && pos.getIndex() == strDate.length();
			} catch (Exception e) {
				return false;
			}
		}
	}

	/**
	 * 判断字符串是否为null
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNull(String str) {
		return str == null;
	}
}
