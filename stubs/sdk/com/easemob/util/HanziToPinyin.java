// Stand-in for the Easemob chat SDK: splits a text into tokens; each Chinese character becomes a
// token whose target is its pinyin in capitals (through pinyin4j), and each run of other characters
// one token whose target is the text itself.
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {
    /**
     * Unlike the SDK's Token, this one has no type field to tell Latin, pinyin and unknown runs
     * apart.
     */
    public static class Token {
        public String source;
        public String target;

        Token(String source, String target) {
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin instance = new HanziToPinyin();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin = null;
            }
            if (pinyin != null && pinyin.length > 0) {
                if (other.length() > 0) {
                    tokens.add(new Token(other.toString(), other.toString()));
                    other.setLength(0);
                }
                tokens.add(new Token(String.valueOf(c), pinyin[0]));
            } else {
                other.append(c);
            }
        }
        if (other.length() > 0) {
            tokens.add(new Token(other.toString(), other.toString()));
        }
        return tokens;
    }
}
