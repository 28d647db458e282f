/*
 * Turns a string into pinyin initials with pinyin4j. Each non-ASCII character that has a reading
 * becomes the uppercase first letter of that reading, and every other character is copied.
 * Example: "张三abc" gives "ZSabc".
 */
package cn.zalmera.app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音
 */

public class PinyinUtils {
    /**
     * 获取拼音的首字母
     */
    public static String toPinyin(String str) {
        String pinyin = "";
        // str must be non-null.
        char[] chars = str.toCharArray();
        HanyuPinyinOutputFormat HanyuPinyin = new HanyuPinyinOutputFormat();
        HanyuPinyin.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        HanyuPinyin.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            //遍历要转换的字符串
            if (chars[i]>128) {
                //非ASCII字符按汉字处理
                try {
                String[] hanYuPinyinPings = PinyinHelper.toHanyuPinyinStringArray(chars[i], HanyuPinyin);
                if (hanYuPinyinPings == null || hanYuPinyinPings.length == 0) {
                    //没有拼音的字符原样保留
                    pinyin += chars[i];
                } else {
                    // 取第一个读音的首字母
                    pinyin += hanYuPinyinPings[0].charAt(0);
                }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On this exception the character is dropped from the result.
                    e.printStackTrace();
                }
            } else {
                //非中文则原样返回
                pinyin += chars[i];
            }
        }
        return pinyin;
    }
}
