/*
 * Sorts PinyinModel names with PinyinUtil.sortWithPinyin and checks the pinyin and initial each
 * model derives from its name.
 */
package com.tellelia.utils;

import com.tellelia.utils.pinyin.PinyinModel;
import com.tellelia.utils.pinyin.PinyinUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UtilsPinyinSortTest {

    /**
     * Only the name is set; getPinyin and getFirstPinyin are expected to derive their values from
     * it.
     */
    private static PinyinModel named(String name) {
        PinyinModel model = new PinyinModel();
        model.setName(name);
        return model;
    }

    @Test
    public void sortsChineseAndLatinNamesByPinyinWithOthersLast() {
        List<PinyinModel> list = new ArrayList<>();
        for (String name : new String[]{"张家港", "1号店", "邳州", "Ann", "常熟"}) {
            list.add(named(name));
        }

        PinyinUtil.sortWithPinyin(list);

        List<String> names = new ArrayList<>();
        for (PinyinModel model : list) {
            names.add(model.getName());
        }
        // Expected order: Ann (A), 常熟 (C), 邳州 (P), 张家港 (Z), then 1号店, whose initial is # and so
        // sorts after every letter.
        assertEquals("[Ann, 常熟, 邳州, 张家港, 1号店]", names.toString());
    }

    @Test
    public void firstPinyinIsTheInitialLetterOrHash() {
        assertEquals("PIZHOU", named("邳州").getPinyin());
        assertEquals("P", named("邳州").getFirstPinyin());
        assertEquals("A", named("ann").getFirstPinyin());
        // A name starting with a digit gets #, and a lowercase Latin name gets its uppercase
        // initial.
        assertEquals("#", named("1号店").getFirstPinyin());
    }
}
