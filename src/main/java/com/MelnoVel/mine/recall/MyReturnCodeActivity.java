/*
 * Shows the user's recall code and a QR code built from the download link in the launching
 * intent's "data" extra. The user can copy the code, open the income screen, or save a screenshot.
 * initPresenter reads the extra, fills the code and QR views, and then schedules a one-off
 * bottom-margin adjustment. Sharing hides the action views, captures the screen, saves the image
 * and shows the views again, all in one synchronous pass.
 */
package com.melnovel.mine.recall;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.toolkit.show.ViewUtils;
import com.melnovel.common.entity.RecallInfoEntity;
import com.melnovel.common.utils.AppUtils;
import com.melnovel.common.utils.ImageUtils;
import com.melnovel.common.utils.PictureSaveUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.picture.tools.ScreenUtils;

import app.api.ApiService;
import app.base.BaseActivity;
import app.ui.binding.RowItemBinding;

@ARouter(path = "/module_mine/MyReturnCodeActivity")
public class MyReturnCodeActivity extends BaseActivity<RowItemBinding> {

    private ApiService service;
    /**
     * Stays null when the intent has no "data" extra; the code and QR views then keep their layout
     * defaults.
     */
    private RecallInfoEntity recallInfo = null;

    @Override
    protected RowItemBinding createBinding() {
        return RowItemBinding.inflate(getLayoutInflater());
    }

    /**
     * 统一控制分享时需要隐藏/显示的 View
     */
    private void setActionsVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the space these views occupy, so the rest of the layout
        // does not shift in the captured image.
        binding.endLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.rowLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.bottomLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onIncomeClick(View view) {
        RouterManager.getInstance()
                .build("/module_mine/RecallInComeActivity")
                .navigation(context);
    }

    private void onCopyClick(View view) {
        AppUtils.INSTANCE.copyToClipboard(ViewUtils.getViewValue(binding.labelText), context);
    }

    private void onShareClick(View view) {

        setActionsVisible(false);

        // The capture runs right after the views are hidden, in the same call, so the saved
        // picture leaves out the three action areas.
        Bitmap bitmap = ImageUtils.captureScreen(
                (android.app.Activity) context, 0.8f);

        PictureSaveUtils.saveBitmapToPublic(context, bitmap);

        // 保存完成恢复界面
        setActionsVisible(true);

    }

    /**
     * 根据内容高度自动调整底部 margin（适配不同屏幕）
     */
    private void adjustBottomMargin() {

        // A spec of 0 is MeasureSpec UNSPECIFIED, so both views report their natural height
        // whatever the parent's bounds are.
        binding.leftIcon.measure(0, 0);
        binding.contentLayout.measure(0, 0);

        int contentH = binding.contentLayout.getMeasuredHeight();
        int iconH = binding.leftIcon.getMeasuredHeight();
        int screenH = ScreenUtils.getScreenHeight(this);

        float bottomSpacing = iconH * 0.55f;

        // Example: a screen of 2000, content of 1400 and an icon of 200 give a spacing of 110 and
        // a bottom margin of 490. When content plus spacing reaches the screen height, the margin
        // is left unchanged.
        if (contentH + bottomSpacing < screenH) {

            // Requires the content layout to sit in a RelativeLayout; a parent of any other type
            // would make this cast fail.
            ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams)
                    binding.contentLayout.getLayoutParams();

            lp.setMargins(0, 0, 0,
                    (int) (screenH - contentH - bottomSpacing));

            binding.contentLayout.setLayoutParams(lp);
        }
    }

    private void showRecallInfo(RecallInfoEntity entity) {
        Bitmap qrCode = ImageUtils.createQrCode(entity.getDownloadUrl());
        binding.rightIcon.setImageBitmap(qrCode);
        binding.labelText.setText(entity.getRecallCode());

    }

    @Override
    protected void initViews() {
        // 返回
        binding.iconImage.setOnClickListener(this::onBackClick);
        // 收益明细
        binding.valueText.setOnClickListener(this::onIncomeClick);
        // 复制返回码
        binding.rowLayout.setOnClickListener(this::onCopyClick);
        // 分享
        binding.bottomLayout.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void initPresenter(Bundle instance) {
        // 初始化状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        binding.endLayout.setLayoutParams(createRelativeLayoutParams());

        service = retrofit.createService(ApiService.class);

        // Android 13 and later use the typed overload; older versions only have the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            recallInfo = getIntent().getParcelableExtra("data", RecallInfoEntity.class);
        } else {
            recallInfo = getIntent().getParcelableExtra("data");
        }

        if (recallInfo != null) {
            showRecallInfo(recallInfo);
        }

        // Deferred by 100 ms so the measurement runs after the views are attached and filled with
        // the recall data.
        binding.contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustBottomMargin();
            }
        }, 100);

    }

}
