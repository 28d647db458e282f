/*
 * Cleans form text before it is sent, either to digits and dots only or to a label escaped for a
 * JSON string.
 */
package cn.zalmera.app.util;

public class EncodeUtil {
    /** 去掉显示用的单位（如 "170cm"、"50kg"），只留数值提交 */
    public static String encode(String text) {
        return text.replaceAll("[^0-9.]", "");
    }

    /** 标签放进 json 字符串前转义引号和反斜杠 */
    public static String encodeLabel(String label) {
        return label.trim().replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
