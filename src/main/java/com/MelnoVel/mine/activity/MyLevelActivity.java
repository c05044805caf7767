/*
 * Shows the user's level for one of three level types chosen by radio tabs, and requests the level
 * detail with the selected tab number as the type parameter. onTabChecked restyles the views for
 * the new tab, updates currentTab and calls loadLevel. The response callback drops any result
 * whose tab no longer matches currentTab. bindLevel then writes the level, experience and progress
 * either into the tab-1 views or into the views shared by tabs 2 and 3. It also picks a header
 * background and a colour set from the level, in bands of roughly ten levels. At start,
 * initPresenter creates the service, loads tab 1 and refreshes the cached user info.
 */
package com.melnovel.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.account.UserInfoView2;
import app.account.callback.UserApi;
import app.api.ApiService;
import app.base.BaseActivity;
import app.http.ResultCallback;
import app.http.RequestBodies;
import app.json.GsonProvider;
import com.MelnoVel.app.R;
import app.ui.binding.ContentPageBinding;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.utils.CrashLogger;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.MmkvStore;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.mine.entity.MyLevelEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/MyLevelActivity")
public class MyLevelActivity extends BaseActivity<ContentPageBinding> {

    /**
     * trailingPanel uses the normal background on tabs 1 and 3 and the selected one on tab 2.
     */
    private static final int tabBgNormal = R.mipmap.bg_level_body_default;
    private static final int tabBgSelected = R.mipmap.bg_level_body_second;
    /**
     * The four colour arrays are indexed by the band that bindLevel picks, 0 to 10. Each must keep
     * eleven entries, and entries at the same index belong together.
     */
    private static final String[] textColors = new String[]{"#686FDC", "#F67E64", "#01A8DA", "#7C4DEF", "#D834B4", "#18A97F", "#FF3A7D", "#01A8DA", "#695BF4", "#FE5F7B", "#F95A5A"};
    private static final String[] bgColors = new String[]{"#9AA2FF", "#FFAA89", "#7ACFEA", "#C99CF5", "#E9B5F5", "#90F1BD", "#FFA4C0", "#7ACFEA", "#A0A4FF", "#F5ACA8", "#FFB79F"};
    private static final String[] gradientStartColors = new String[]{"#656CDE", "#F7504F", "#08A6DA", "#7F56F5", "#FD30D0", "#28D8B6", "#F55B61", "#08A6DA", "#6865F4", "#FD5B7A", "#F35B1E"};
    private static final String[] gradientEndColors = new String[]{"#9D85FF", "#FF8946", "#0EAFE2", "#A479FF", "#EA69FF", "#4DDBBA", "#FF7379", "#0EAFE2", "#767CF2", "#FF6746", "#FFA675"};
    /**
     * For the checked tab, one of these three goes on valueTertiary, valueTextTertiary or
     * optionPrimary; the other two get level_tab_unchecked.
     */
    private static final int tabBgDefault = R.mipmap.bg_level_tab_first_checked;
    private static final int tabUnderlineSecond = R.mipmap.bg_level_tab_second_checked;
    private static final int tabUnderlineThird = R.mipmap.bg_level_tab_third_checked;
    /**
     * Card backgrounds for valueTextWrap on tabs 2 and 3, followed by the label backgrounds for
     * bodyLabelSecondary on the same tabs.
     */
    private static final int tabIndicatorSecond = R.mipmap.bg_level_card_second;
    private static final int tabIndicatorThird = R.mipmap.bg_level_card_third;
    private static final int tabIconSecond = R.mipmap.bg_level_label_second;
    private static final int tabIconThird = R.mipmap.bg_level_label_third;
    /**
     * bodyMedia shows tabIconSelected on tab 2 and tabIconDefault on tab 3.
     */
    private static final int tabIconSelected = R.mipmap.ic_level_second;
    private static final int tabIconDefault = R.mipmap.ic_level_third;

    /**
     * Created in initPresenter before the first loadLevel.
     */
    private ApiService apiService;
    // 当前选中的等级类型（1、2、3），请求时作为 type 参数
    private int currentTab = 1;


    /**
     * Fills one set of views from levelEntity. Tab 1 writes cardTitle, topTitle, primaryLabel,
     * bodyLabelPrimary and trailingProgress. Tabs 2 and 3 share bodyLabelSecondary, detailTitle,
     * sectionTitle, statusPrimary and footerProgress. A null entity leaves the screen as it was.
     */
    private void bindLevel(MyLevelEntity levelEntity) {
        if ((levelEntity == null)) return;
        int level = levelEntity.getLevel();
        // Experience gained within the current level, as an absolute value. For example, exp 350
        // with expStart 200 gives 150; with expEnd 500 the bar max is 300, so the bar is half
        // full.
        int progress = Math.abs(levelEntity.getExp() - levelEntity.getExpStart());
        if (currentTab == 1) {
            binding.cardTitle.setText(MessageFormat.format("Lv.{0} ", level));
            binding.topTitle.setText(MessageFormat.format("Lv.{0} ", level));
            // Shows current and end experience through formatExp, so 12000 and 50000 appear as
            // 1.20w/5.00w.
            binding.primaryLabel.setText(MessageFormat.format("{0}/{1}", formatExp(levelEntity.getExp()), formatExp(levelEntity.getExpEnd())));
            // When expEnd is 0, the bar is forced full at 100 of 100 and the next-level label is
            // hidden instead of showing level + 1.
            if (levelEntity.getExpEnd() == 0) {
                binding.trailingProgress.setMax(100f);
                binding.trailingProgress.setProgress(100f);
                binding.bodyLabelPrimary.setVisibility(View.GONE);
            } else {
                binding.bodyLabelPrimary.setVisibility(View.VISIBLE);
                binding.bodyLabelPrimary.setText(MessageFormat.format("Lv.{0} ", level + 1));
                binding.trailingProgress.setMax(levelEntity.getExpEnd() - levelEntity.getExpStart());
                // Zero progress is not written to trailingProgress, unlike footerProgress in the
                // branch below.
                if (progress != 0) {
                    binding.trailingProgress.setProgress(progress);
                }
            }
        } else {
            // Tabs 2 and 3 write into the same views; onTabChecked recolours them for each tab.
            binding.bodyLabelSecondary.setText(MessageFormat.format("等级{0} ", level));
            binding.detailTitle.setText(MessageFormat.format("Lv.{0} ", level));
            binding.sectionTitle.setText(MessageFormat.format("{0}/{1}", formatExp(levelEntity.getExp()), formatExp(levelEntity.getExpEnd())));
            if (levelEntity.getExpEnd() == 0) {
                binding.footerProgress.setMax(100f);
                binding.footerProgress.setProgress(100f);
                binding.statusPrimary.setVisibility(View.GONE);
            } else {
                binding.statusPrimary.setVisibility(View.VISIBLE);
                binding.statusPrimary.setText(MessageFormat.format("Lv.{0} ", level + 1));
                binding.footerProgress.setMax(levelEntity.getExpEnd() - levelEntity.getExpStart());
                binding.footerProgress.setProgress(progress);
            }
        }
        // Bands are tested from the top: 100 and above is band 10, 91 to 99 is 9, and so on down
        // to 11 to 20 as 1, with 10 or lower as 0. Level 45, for example, first passes level > 40
        // and uses band 4. This runs on every tab, although topPanel is hidden on tabs 2 and 3.
        if (level >= 100) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_10);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.valueTabs.getLayoutParams();
            // Only band 10 sets valueTabs' end margin, to 75dp converted to pixels for this
            // device.
            layoutParams.setMarginEnd(DeviceUtils2.INSTANCE.dpToPx(this, 75.0f));
            applyLevelTheme(10);
        } else if (level > 90) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_9);
            applyLevelTheme(9);
        } else if (level > 80) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_8);
            applyLevelTheme(8);
        } else if (level > 70) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_7);
            applyLevelTheme(7);
        } else if (level > 60) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_6);
            applyLevelTheme(6);
        } else if (level > 50) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_5);
            applyLevelTheme(5);
        } else if (level > 40) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_4);
            applyLevelTheme(4);
        } else if (level > 30) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_3);
            applyLevelTheme(3);
        } else if (level > 20) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_2);
            applyLevelTheme(2);
        } else if (level > 10) {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_1);
            applyLevelTheme(1);
        } else {
            binding.topPanel.setBackgroundResource(R.mipmap.bg_level_grade_0);
            applyLevelTheme(0);
        }
    }

    /**
     * Values of 10000 and up are divided by 10000, rounded half-up to two decimals and suffixed
     * with "w", so 15678 becomes 1.57w. Values of 9999 and below, including negatives, print as
     * plain integers.
     */
    private String formatExp(int exp) {
        if (exp > 9999) {
            BigDecimal bigDecimal = new BigDecimal(exp);
            BigDecimal temp = new BigDecimal(10000);
            return bigDecimal.divide(temp, 2, RoundingMode.HALF_UP).toString() + "w";
        } else {
            return String.valueOf(exp);
        }
    }

    /**
     * 按等级档位（大约每十级一档）设置文字和进度条颜色
     *
     * @param levelIndex 等级档位下标，0~10
     */
    private void applyLevelTheme(int levelIndex) {
        // levelIndex outside 0 to 10 throws ArrayIndexOutOfBoundsException. These colours land on
        // tab-1 views, on secondaryLabel and on trailingProgress.
        binding.secondaryLabel.setTextColor(Color.parseColor(textColors[levelIndex]));
        binding.topTitle.setTextColor(Color.parseColor(textColors[levelIndex]));
        binding.primaryLabel.setTextColor(Color.parseColor(textColors[levelIndex]));
        binding.bodyLabelPrimary.setTextColor(Color.parseColor(textColors[levelIndex]));
        binding.trailingProgress.setBgColor(bgColors[levelIndex]);
        // The gradient runs from gradientStartColors to gradientEndColors at the same index.
        binding.trailingProgress.setGradientColors(new int[]{
                Color.parseColor(gradientStartColors[levelIndex]),
                Color.parseColor(gradientEndColors[levelIndex])
        });
    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * i is the id of the newly checked radio button. Each branch returns early if its tab is
     * already current. Otherwise it swaps backgrounds, visibilities and text colours for that tab,
     * sets currentTab and reloads.
     */
    private void onTabChecked(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_level_first) {
            if (currentTab == 1) return;
            binding.trailingPanel.setBackgroundResource(tabBgNormal);

            binding.valueTertiary.setBackgroundResource(tabBgDefault);
            binding.valueTextTertiary.setBackgroundResource(R.color.level_tab_unchecked);
            binding.optionPrimary.setBackgroundResource(R.color.level_tab_unchecked);
            // Tab 1 shows topPanel and topSection and hides the valueTextWrap card together with
            // both per-tab groups.
            binding.topPanel.setVisibility(View.VISIBLE);
            binding.valueTextWrap.setVisibility(View.GONE);
            binding.topSection.setVisibility(View.VISIBLE);
            binding.valueTextSecondary.setTextColor(getResources().getColor(R.color.level_text_default));
            binding.footerTitle.setTextColor(getResources().getColor(R.color.level_text_default));
            binding.valueTextGroup.setVisibility(View.GONE);
            binding.valueTextParent.setVisibility(View.GONE);
            // currentTab is set before loadLevel, because both the request body and the response
            // check read it.
            currentTab = 1;
            loadLevel();
        } else if (i == R.id.rb_level_second) {
            if (currentTab == 2) return;
            // On tabs 2 and 3, footerProgress colours are fixed per tab here rather than taken
            // from the level band.
            binding.footerProgress.setBgColor("#C86E1B");
            binding.footerProgress.setGradientColors(new int[]{
                    Color.parseColor("#FEB700"),
                    Color.parseColor("#FF7909")
            });
            binding.trailingPanel.setBackgroundResource(tabBgSelected);
            binding.valueTertiary.setBackgroundResource(R.color.level_tab_unchecked);
            binding.valueTextTertiary.setBackgroundResource(tabUnderlineSecond);
            binding.optionPrimary.setBackgroundResource(R.color.level_tab_unchecked);
            binding.topPanel.setVisibility(View.GONE);
            binding.valueTextWrap.setVisibility(View.VISIBLE);
            binding.valueTextWrap.setBackgroundResource(tabIndicatorSecond);
            binding.bodyMedia.setImageResource(tabIconSelected);
            binding.bodyLabelSecondary.setBackgroundResource(tabIconSecond);
            binding.segmentPrimary.setTextColor(getResources().getColor(R.color.level_text_second));
            binding.detailTitle.setTextColor(getResources().getColor(R.color.level_text_second));
            binding.sectionTitle.setTextColor(getResources().getColor(R.color.level_text_second));
            binding.statusPrimary.setTextColor(getResources().getColor(R.color.level_text_second));
            binding.topSection.setVisibility(View.GONE);
            binding.valueTextGroup.setVisibility(View.VISIBLE);
            binding.valueTextPrimary.setTextColor(getResources().getColor(R.color.level_hint_second));
            binding.footerLabel.setTextColor(getResources().getColor(R.color.level_hint_second));
            // Tab 2 shows valueTextGroup and hides valueTextParent; tab 3 does the reverse.
            binding.valueTextParent.setVisibility(View.GONE);
            currentTab = 2;
            loadLevel();
        } else if (i == R.id.rb_level_third) {
            if (currentTab == 3) return;
            binding.footerProgress.setBgColor("#DB249D");
            binding.footerProgress.setGradientColors(new int[]{
                    Color.parseColor("#FF8AFA"),
                    Color.parseColor("#F62CE2")
            });
            binding.trailingPanel.setBackgroundResource(tabBgNormal);
            binding.valueTertiary.setBackgroundResource(R.color.level_tab_unchecked);
            binding.valueTextTertiary.setBackgroundResource(R.color.level_tab_unchecked);
            binding.optionPrimary.setBackgroundResource(tabUnderlineThird);
            binding.topPanel.setVisibility(View.GONE);
            binding.valueTextWrap.setVisibility(View.VISIBLE);
            binding.valueTextWrap.setBackgroundResource(tabIndicatorThird);
            binding.bodyMedia.setImageResource(tabIconDefault);
            binding.bodyLabelSecondary.setBackgroundResource(tabIconThird);
            binding.segmentPrimary.setTextColor(getResources().getColor(R.color.level_text_third));
            binding.detailTitle.setTextColor(getResources().getColor(R.color.level_text_third));
            binding.sectionTitle.setTextColor(getResources().getColor(R.color.level_text_third));
            binding.statusPrimary.setTextColor(getResources().getColor(R.color.level_text_third));
            binding.topSection.setVisibility(View.GONE);
            binding.valueTextGroup.setVisibility(View.GONE);
            binding.valueTextParent.setVisibility(View.VISIBLE);
            binding.segmentSecondary.setTextColor(getResources().getColor(R.color.level_text_default));
            binding.segmentTertiary.setTextColor(getResources().getColor(R.color.level_text_default));
            currentTab = 3;
            // Same order as the other tabs: currentTab is updated first, then the level for type 3
            // is requested.
            loadLevel();
        }
    }

    private void loadLevel() {
        // Captures the tab at request time, so a reply that arrives after a tab switch is dropped
        // instead of being drawn for the wrong tab. For example, a request for tab 2 followed by a
        // switch to tab 3 sees 2 != 3 and returns.
        final int requestTab = currentTab;
        addSubscription(HttpHelper.Builder.builder(apiService.getLevelDetail(buildLevelRequestBody()))
                .callback(new ResultCallback<BaseEntity<MyLevelEntity>>() {
                    @Override
                    public void onData(BaseEntity<MyLevelEntity> levelEntityBaseEntity) {
                        if (requestTab != currentTab) return;
                        // getData may be null; bindLevel returns early in that case.
                        bindLevel(levelEntityBaseEntity.getData());
                    }
                })
                .toSubscribe());
    }

    private RequestBody buildLevelRequestBody() {
        Map<String, Object> params = new HashMap<>();
        // type is the tab number, 1, 2 or 3, read at the moment the body is built.
        params.put("type", currentTab);
        return RequestBodies.create(params);
    }

    /**
     * Reads the cached user's id and records an entry tagged with this class name. It then
     * requests fresh user info and stores it as JSON under the "userInfo" key.
     */
    private void reportUserInfo() {
        int userId = (int) UserInfoCache.Companion.getCachedUserInfo().getUserId();
        CrashLogger.INSTANCE.recordCrash(userId, getClass().getSimpleName(), "viewCreated()");
        UserApi.Companion.getInstance().requestUserInfo(userId, 0, new UserInfoView2() {
            @Override
            public void queryUserInfoById(UserInfoEntity data) {
                // Replaces whatever "userInfo" string was stored before with this response.
                MmkvStore.Companion.putString("userInfo", GsonProvider.INSTANCE.getGson().toJson(data));
            }
        });
    }

    @Override
    protected void initViews() {
        binding.actionIcon.setOnClickListener(this::onBackClick);
        // Every tab change goes through onTabChecked, where re-checking the current tab does
        // nothing.
        binding.valueGroup.setOnCheckedChangeListener(this::onTabChecked);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        binding.valueTextBlock.setLayoutParams(createLinearLayoutParams());
        apiService = retrofit.createService(ApiService.class);
        // The first load uses currentTab's initial value of 1, which matches the tab-1 layout
        // shown at start.
        loadLevel();
        reportUserInfo();
    }

    @Override
    protected ContentPageBinding createBinding() {
        return ContentPageBinding.inflate(getLayoutInflater());
    }
}
