/*
 * Builds a fixed local list from the static cityNames array. Each name is wrapped in a User, the
 * list is sorted by pinyin and handed to the view in one call; no network request is made.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.User;
import com.sylefen.ant.ui.mvp.view.WalletView2;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.pinyin.PinyinUtil;

import java.util.ArrayList;

public class CityListPresenter extends ListPresenter<WalletView2> {
    /**
     * This public, mutable static array is read on every loadData call, so a change to it shows on
     * the next load.
     */
    public static String[] cityNames = new String[]{"邳州", "新沂", "金坛", "溧阳", "常熟", "张家港", "太仓", "昆山", "吴江",
            "如皋", "通州", "海门", "启东", "大丰", "东台", "高邮", "仪征", "江都", "扬中", "句容",
            "丹阳", "兴化", "姜堰", "泰兴", "靖江", "福州", "南平", "三明", "复兴", "高领", "共兴",
            "柯家寨", "匹克", "匹夫", "旗舰", "启航", "如阳", "如果", "科比","韦德","诺维斯基","麦迪","乔丹","姚明"};

    @Override
    public void loadData() {
        ArrayList<User> cityArray = new ArrayList<>();
        for (String name1 : cityNames) {
            User user = new User();
            user.setName(name1);
            cityArray.add(user);
        }

        // The sort works in place on cityArray before showList receives it.
        PinyinUtil.sortWithPinyin(cityArray);
        view.showList(cityArray, true);
    }
}
