/*
 * Renders a member's rank page. initThings sets up the title bar and asks the MyMemberPresenter
 * returned by createPresenter to load data, and showMember, the MemberInfoView callback, fills the
 * views from the MyMember it receives. showMember maps the numeric user_level to a tier label and
 * icon, then hands off to showGradeAndUpgrade for the exact grade and the next-grade hint. It then
 * fills experience, points, the rank chain and an HTML section in the WebView. The bound view
 * fields are null until MyMemberActivity_ViewBinding assigns them, and again after unbind.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.MyMemberPresenter;
import com.sylefen.ant.ui.mvp.view.MemberInfoView;
import com.sylefen.ant.ui.mvp.model.MyMember;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.util.List;

public class MyMemberActivity extends BaseMvpActivity implements MemberInfoView {

    /**
     * The fields below are assigned by MyMemberActivity_ViewBinding using these ids from
     * activity_my_member, so renaming a field or an id means changing that binding as well.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_exper)
    TextView tvExper;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_now_grade)
    TextView tvNowGrade;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * showMember sets this to a tier label for levels below 22. For higher levels it keeps its
     * previous value, which starts as empty.
     */
    String gradeText = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_member;
    }

    /**
     * Sets tvGrade to the exact grade for level i, and tvUpgrade to even_worse + up_level + the
     * upgrade string of the next grade. Levels 1–3 are bronze, 4–7 silver, 8–11 gold, 12–16
     * platinum and 17–21 diamond, and anything above 21 shows the_supreme_king with highest_grade.
     * For example, i = 9 with up_level "120" gives gold_three and even_worse + "120" +
     * upgrade_gold_two.
     */
    private void showGradeAndUpgrade(MyMember myMember, int i) {
        TextView upradeTextView;
        String upgradeText = null;
        // The first split is at 4, so bronze levels 1–3 are handled at the bottom. Inside this
        // branch, each nested range test picks a tier before the exact grade is chosen.
        if (i >= 4) {
            if (i < 8) {
                if (i == 4) {
                    tvGrade.setText(R.string.silver_four);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_silver_three);
                } else if (i == 5) {
                    tvGrade.setText(R.string.silver_three);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_silver_two);
                } else if (i == 6) {
                    tvGrade.setText(R.string.silver_two);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_silver_one);

                } else if (i == 7) {
                    tvGrade.setText(R.string.silver_one);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_gold_four);
                } else {
                    return;
                }
            } else if (i < 12) {
                if (i == 8) {
                    tvGrade.setText(R.string.gold_four);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_gold_three);
                } else if (i == 9) {
                    tvGrade.setText(R.string.gold_three);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_gold_two);
                } else if (i == 10) {
                    tvGrade.setText(R.string.gold_two);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_gold_one);
                } else if (i == 11) {
                    tvGrade.setText(R.string.gold_one);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_platinum_five);

                } else {
                    return;

                }
            } else if (i < 17) {
                if (i == 12) {
                    tvGrade.setText(R.string.platinum_five);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_platinum_four);
                } else if (i == 13) {
                    tvGrade.setText(R.string.platinum_four);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_platinum_three);
                } else if (i == 14) {
                    tvGrade.setText(R.string.platinum_three);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_platinum_two);
                } else if (i == 15) {
                    tvGrade.setText(R.string.platinum_two);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_platinum_one);
                } else if (i == 16) {
                    tvGrade.setText(R.string.platinum_one);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_diamonds_five);
                } else {
                    return;

                }
            } else if (i < 22) {
                if (i == 17) {
                    tvGrade.setText(R.string.diamond_five);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_diamonds_four);
                } else if (i == 18) {
                    tvGrade.setText(R.string.diamond_four);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_diamonds_three);

                } else if (i == 19) {
                    tvGrade.setText(R.string.diamond_three);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_diamonds_two);
                } else if (i == 20) {
                    tvGrade.setText(R.string.diamond_two);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_diamonds_one);
                } else if (i == 21) {
                    tvGrade.setText(R.string.diamond_one);
                    upradeTextView = tvUpgrade;
                    upgradeText = getString(R.string.even_worse)
                            + myMember.up_level
                            + getString(R.string.upgrade_extreme);
                } else {
                    return;
                }
            } else {
                // Only levels of 22 and above get here. This branch returns early because it sets
                // both texts directly instead of going through upgradeText.
                if (i > 21) {
                    tvGrade.setText(R.string.the_supreme_king);
                    tvUpgrade.setText(R.string.highest_grade);
                }
                return;
            }
        } else if (i == 1) {
            tvGrade.setText(R.string.bronze_three);
            upradeTextView = tvUpgrade;
            upgradeText = getString(R.string.even_worse)
                    + myMember.up_level
                    + getString(R.string.upgrade_bronze_two);
        } else if (i == 2) {
            tvGrade.setText(R.string.bronze_two);
            upradeTextView = tvUpgrade;
            upgradeText = getString(R.string.even_worse)
                    + myMember.up_level
                    + getString(R.string.upgrade_bronze_one);
        } else if (i == 3) {
            tvGrade.setText(R.string.bronze_one);
            upradeTextView = tvUpgrade;
            upgradeText = getString(R.string.even_worse)
                    + myMember.up_level
                    + getString(R.string.upgrade_silver_four);
        } else {
            // Levels of 0 and below end here and leave the previous grade and upgrade texts on
            // screen.
            return;
        }
        // Only the branches that assigned both upradeTextView and upgradeText reach this line;
        // every other path has already returned.
        upradeTextView.setText(upgradeText);
    }

    /**
     * Returns a new presenter on each call. createPresenter delegates here, which is what makes
     * the MyMemberPresenter cast in initThings valid.
     */
    public MyMemberPresenter createMemberPresenter() {
        return new MyMemberPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createMemberPresenter();
    }

    @Override
    public void initListeners() {
        // Tapping the title bar's right text, which initThings sets to rank_privilege, opens
        // PrivilegeRewardActivity.
        titleBar.getTvRight().setOnClickListener(v -> {
            ActivityUtils.startActivity(this, PrivilegeRewardActivity.class);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The title bar is configured before the load request below, so its right text and colour
        // are already in place when member data comes back.
        titleBar.setView(this);
        titleBar.setRightText(getString(R.string.rank_privilege));
        titleBar.getTvRight().setTextColor(Color.parseColor("#AABDCA"));
        ((MyMemberPresenter) presenter).loadMyMember();
    }

    @Override
    public void showMember(MyMember myMember) {
        // A null or empty user_level skips the icon and grade texts, but experience, points, the
        // rank chain and the WebView are still filled. A non-numeric level makes Integer.parseInt
        // throw NumberFormatException before any text view is set.
        if (!TextUtils.isEmpty(myMember.user_level)) {
            int i = Integer.parseInt(myMember.user_level);
            // These thresholds (4, 8, 12, 17, 22) are the same ones used in showGradeAndUpgrade.
            // For example, level 10 fails i < 4 and i < 8, passes i < 12, and gets platinum_member
            // with the ic_member_huangjin background.
            if (i < 4) {
                gradeText = getString(R.string.silver_member);
                imgGrade.setBackgroundResource(R.drawable.ic_member_qingtong);
            } else if (i < 8) {
                gradeText = getString(R.string.gold_member);
                imgGrade.setBackgroundResource(R.drawable.ic_member_by);
            } else if (i < 12) {
                gradeText = getString(R.string.platinum_member);

                imgGrade.setBackgroundResource(R.drawable.ic_member_huangjin);

            } else if (i < 17) {
                gradeText = getString(R.string.diamond_members);
                imgGrade.setBackgroundResource(R.drawable.ic_member_bojin);

            } else if (i < 22) {
                gradeText = getString(R.string.supreme_king);
                imgGrade.setBackgroundResource(R.drawable.ic_member_zuanshi);
            } else {
                // Levels 22 and above only set the icon; gradeText is left unchanged.
                imgGrade.setBackgroundResource(R.drawable.ic_member_wangzhe);
            }
            showGradeAndUpgrade(myMember, i);
        }
        // Each label is the resource string concatenated with the raw field, so a null user_exper
        // or points value shows as "null".
        tvExper.setText(getString(R.string.experience_value_colon) + myMember.user_exper);
        tvTicket.setText(getString(R.string.food_stamps_colon) + myMember.points);
        String level = "";
        // The duanwei entries are joined with "──" between items and none after the last, so
        // ["A","B","C"] gives "A──B──C". An empty list leaves the text empty, and the list must
        // not be null because size() is called on it.
        List<String> nowGrade = myMember.duanwei;
        for (int i = 0; i < nowGrade.size(); i++) {
            if (i == nowGrade.size() - 1) {
                level = level + nowGrade.get(i);

            } else {
                level = level + nowGrade.get(i) + "──";
            }
        }
        tvNowGrade.setText(level);
        // The HTML built by WebViewUtils.getHtmlData from myMember.webview is loaded as UTF-8
        // text/html, with a null base URL and a null history URL.
        webview.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(myMember.webview), "text/html", "utf-8", null);
    }
}
