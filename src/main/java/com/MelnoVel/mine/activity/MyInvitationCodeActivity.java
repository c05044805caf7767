/*
 * Shows the user's invite code and a QR code of their invite registration link, and offers copy,
 * share, save and income-screen actions. initPresenter creates the ApiService and calls
 * loadInviterInfo. Its callback stores the result in inviterInfo and fills the QR image and code
 * text. showShareDialog reads that field, so sharing before the response arrives only shows a
 * toast. The share dialog is handed saveInviteImage, which hides three controls, captures the
 * activity as a bitmap, saves it, then shows the controls again.
 */
package com.melnovel.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.api.ApiService;
import app.base.BaseActivity;
import app.http.ResultCallback;
import com.lxj.xpopup.XPopup;
import app.ui.binding.ItemCardBinding2;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.show.ToastUtils;
import com.raltedor.toolkit.show.ViewUtils;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.AppUtils;
import com.melnovel.common.utils.ImageUtils;
import com.melnovel.common.utils.PictureSaveUtils;
import com.melnovel.mine.dialog.ShareInvitationCodeDialog;
import com.melnovel.mine.entity.InviterInfoEntity;

@ARouter(path = "/module_mine/MyInvitationCodeActivity")
public class MyInvitationCodeActivity extends BaseActivity<ItemCardBinding2> {

    /**
     * Created in initPresenter; loadInviterInfo uses it, so it must not run before that.
     */
    private ApiService apiService;

    /**
     * Set only when a response carries non-null data; showShareDialog treats null as "not loaded
     * yet".
     */
    private InviterInfoEntity inviterInfo;

    private void onBackClick(View view) {
        finish();
    }

    private void onIncomeClick(View view) {
        RouterManager.getInstance()
                .build("/module_mine/MyInComeActivity")
                .navigation(context);
    }

    private void onCopyClick(View view) {
        // Copies the text currently shown in viewText, which loadInviterInfo sets to the invite
        // code.
        AppUtils.INSTANCE.copyToClipboard(ViewUtils.getViewValue(binding.viewText), context);
    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    private void loadInviterInfo() {
        addSubscription(HttpHelper.Builder.builder(apiService.getPromotionInfo())
                .callback(new ResultCallback<BaseEntity<InviterInfoEntity>>() {
                    @Override
                    public void onData(BaseEntity<InviterInfoEntity> entity) {
                        // A null entity or null data leaves inviterInfo and the views unchanged,
                        // so sharing keeps reporting failure.
                        if (entity != null && entity.getData() != null) {
                            inviterInfo = entity.getData();
                            // The QR code encodes the registration URL rather than the code
                            // itself; the same URL is passed to the share dialog.
                            Bitmap bitmap = ImageUtils.createQrCode(entity.getData().getInviteRegUrl());
                            binding.imageIcon.setImageBitmap(bitmap);
                            binding.viewText.setText(entity.getData().getInviterCode());
                        }
                    }
                })
                .toSubscribe());
    }


    private void saveInviteImage() {
        // Hides the top-right view and the copy and share buttons so they are left out of the
        // captured image; INVISIBLE keeps their space, so the layout does not shift in the
        // picture.
        toggleLoading(false);
        Bitmap bitmap = ImageUtils.captureActivity((Activity) context, 0.8f);
        PictureSaveUtils.saveBitmapToPublic(context, bitmap);
        // Brings the three views back after the bitmap has been captured and handed to the save
        // call.
        toggleLoading(true);
    }

    /**
     * true makes all three views VISIBLE, false makes them INVISIBLE.
     */
    private void toggleLoading(boolean visible) {
        binding.viewTopRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.viewLayoutLeft.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.viewPie.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    private void showShareDialog() {
        // Guards against sharing before loadInviterInfo has delivered data.
        if (inviterInfo == null) {
            ToastUtils.show("获取邀请码信息失败");
            return;
        }
        // saveInviteImage is passed to the dialog as its callback, so saving the invite image is
        // triggered from inside the dialog.
        ShareInvitationCodeDialog dialog = new ShareInvitationCodeDialog(context, inviterInfo.getInviteRegUrl(), this::saveInviteImage);
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }


    @Override
    protected ItemCardBinding2 createBinding() {
        return ItemCardBinding2.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled ahead of super.onCreate, so the flag is already set when the base class's
        // onCreate runs.
        setImmersionEnabled(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // viewNom closes the screen, viewLayoutRight opens the income screen, viewLayoutLeft
        // copies the code and viewPie opens the share dialog.
        binding.viewNom.setOnClickListener(this::onBackClick);
        binding.viewLayoutRight.setOnClickListener(this::onIncomeClick);
        binding.viewLayoutLeft.setOnClickListener(this::onCopyClick);
        binding.viewPie.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        binding.viewTopRight.setLayoutParams(createRelativeLayoutParams());
        // The service must exist before loadInviterInfo, which uses it immediately.
        apiService = retrofit.createService(ApiService.class);
        loadInviterInfo();
    }
}
