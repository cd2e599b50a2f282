package com.tellelia.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.List;

/** Spells Chinese names in pinyin (over pinyin4j) and sorts lists by it. */
public class PinyinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Each Chinese character becomes its (first) pinyin reading, every other character is kept
     * upper-cased, so "邳州" gives "PIZHOU" and "Ann" gives "ANN". A null name gives "".
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /** Sorts the list in place by pinyin, entries filed under "#" last. */
    public static void sortWithPinyin(List<? extends PinyinModel> list) {
        Collections.sort(list, (a, b) -> {
            boolean aOther = "#".equals(a.getFirstPinyin());
            boolean bOther = "#".equals(b.getFirstPinyin());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getPinyin().compareTo(b.getPinyin());
        });
    }
}
