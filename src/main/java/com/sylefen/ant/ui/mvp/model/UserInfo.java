package com.sylefen.ant.ui.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.sylefen.ant.ui.mvp.model.req.ReqEditUserInfo;
import com.tellelia.utils.PreferenceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The logged-in user as User/User/info returns it. The last one loaded is kept in preferences
 * (saveUserInfo) so screens can read it without a request (getLocalInfo); logout clears it.
 * It extends the edit request so the profile screen can edit the loaded values in place.
 */
public class UserInfo extends ReqEditUserInfo {
    private static final String KEY = "local_user_info";

    public String member_id;
    public String member_avatar_url;
    public String member_wx_bind;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String user_mobile;
    public String user_level;
    public String amount;
    public String is_depot;
    public String daili_type;
    public String is_sign;
    public int is_daili;
    public int is_lessoner;
    public String fensi_num;
    public String likes_num;
    public String guanzhu_num;
    public String points;

    public String getUserName() {
        return user_name;
    }

    public String getUserAvatar() {
        return user_avatar;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public static void saveUserInfo(Context context, UserInfo info) {
        PreferenceUtil.putObject(KEY, info);
    }

    /**
     * The stored user, or null when none was saved or it was cleared.
     */
    public static UserInfo getLocalInfo() {
        return PreferenceUtil.getObject(KEY, UserInfo.class);
    }

    public static void clear(Context context) {
        PreferenceUtil.putString(KEY, "");
    }

    /**
     * Points push at the stored user: alias "need_" + user_id and the agent or normal topic.
     * With no stored user the device stays on the offline topic only.
     */
    public static void setPush(Context context) {
        UserInfo info = getLocalInfo();
        if (info == null || TextUtils.isEmpty(info.user_id)) {
            MiPushClient.subscribe(context, "need_offline", null);
            return;
        }
        MiPushClient.unsubscribe(context, "need_offline", null);
        MiPushClient.setAlias(context, "need_" + info.user_id, null);
        MiPushClient.subscribe(context, info.is_daili == 0 ? "need_normal" : "need_agent", null);
    }
}
