package com.tellelia.utils.pinyin;

/** A list entry named in Chinese (or Latin letters) that lists sort and index by its pinyin. */
public class PinyinModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name spelt in pinyin, upper case, e.g. "邳州" gives "PIZHOU". */
    public String getPinyin() {
        return PinyinUtil.toPinyin(getName());
    }

    /** The letter the name files under ("A" to "Z"), or "#" when it does not start with one. */
    public String getFirstPinyin() {
        String pinyin = getPinyin();
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
