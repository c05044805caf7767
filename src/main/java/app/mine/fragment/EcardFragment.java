/*
 * Shows a paged list of e-card records fetched from the server and plays an item's SVGA effect
 * over the list when the item is tapped. initViews reads the index argument and creates the API
 * service, then loads the first page. Each request body carries that index, a page size of 10 and
 * the current page from pagingHelper. Tapping an item downloads the animation from its effect URL,
 * writes the item's wish message into it and plays it in svgaView, clearing the view when it
 * finishes. The action text posts the same body to the download endpoint and toasts the server's
 * message.
 */
package app.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.EcardInfoEntity;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.mine.adapter.EcardAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.CrashReport;

import app.api.ApiService;
import app.base.BaseRecyclerFragment2;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.RelativeSvgaListBinding;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import callback.AnimationCallback;

public class EcardFragment extends BaseRecyclerFragment2<EcardInfoEntity,RelativeSvgaListBinding> {

    /**
     * Sent as giveEcardFlag in every request; stays 0 when the fragment was created without
     * arguments.
     */
    private int index;
    private ApiService service;
    private EcardAdapter ecardAdapter;

    /**
     * True when the fragment is detached or its activity is null or finishing; async callbacks
     * check it before touching views or the binding.
     */
    private boolean isActivityGone() {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Reuses the list request body, so the current page and flag go to the download endpoint too;
     * the reply is only shown as a toast and the list is not reloaded.
     */
    private void submitEcard() {
        addSubscription(HttpHelper.Builder
                .builder(service.downloadEcard(buildEcardRequestBody()))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> entity) {
                        ToastUtils.show(entity.getMsg());
                    }
                })
                .toSubscribe());
    }

    /**
     * The page is read when the body is built, so a call made after pagingHelper has moved to page
     * 2 sends page 2.
     */
    private RequestBody buildEcardRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("giveEcardFlag", index);
        params.put("pageSize", 10);
        params.put("page", pagingHelper.getPage());
        return RequestBodies.create(params);
    }


    /**
     * A null reply or null data leaves the list as it is; otherwise the list goes to showData in
     * the base class.
     */
    private void loadEcardList() {
        addSubscription(HttpHelper.Builder
                .builder(service.listEcards(buildEcardRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<EcardInfoEntity>>>() {
                    @Override
                    public void onData(BaseEntity<List<EcardInfoEntity>> entity) {
                        if(null!=entity && null!=entity.getData()){
                            showData(entity.getData());
                        }
                    }
                })
                .toSubscribe());
    }



    /**
     * A null item is ignored, and the detached check runs before any network work starts.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position){
        EcardInfoEntity infoEntity = (EcardInfoEntity)adapter.getItem(position);
        if(null!=infoEntity){
            if(isActivityGone()){
                return;
            }
            playEcardAnim(infoEntity);
        }
    }

    private void onButtonClicked(View view){
        submitEcard();
    }

    /**
     * Passed to decodeFromURL as its third callback so the list it receives is dropped.
     */
    private static void ignoreList(List list) {
        // Ignore
    }

    /**
     * Stores index under the key "index", which initViews reads back.
     */
    public static EcardFragment newInstance(int index) {
        EcardFragment fragment = new EcardFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    private void playEcardAnim(EcardInfoEntity info) {
        try {
            // A malformed effect URL throws here. The catch records the URL and the channel in the
            // crash report, reports the exception and skips the animation.
            URL url = new URL(info.getEcardEffect());
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The StaticLayout is built with width 0 and normal alignment, in orange at a
                    // text size of 36.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(info.getWishMessage());
                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.parseColor("#FF8000"));
                    textPaint.setTextSize(36);
                    StaticLayout staticLayout = new StaticLayout(ssb, 0, ssb.length(), textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                    // Binds the laid-out message to the animation layer keyed "text".
                    dynamicEntity.setDynamicText(staticLayout, "text");
                    SVGADrawable drawable = new SVGADrawable(entity, dynamicEntity);

                    // Decoding finishes asynchronously, so the fragment may be gone by now; the
                    // check keeps the binding from being touched after that.
                    if(isActivityGone()){
                        return;
                    }
                    binding.svgaView.setImageDrawable(drawable);
                    binding.svgaView.startAnimation();
                    binding.svgaView.setCallback(new AnimationCallback() {
                        @Override
                        public void onFinished() {
                            if(isActivityGone()){
                                return;
                            }
                            binding.svgaView.stopAnimation(true);
                            binding.svgaView.clearAnimation();
                            binding.svgaView.setImageDrawable(null);
                        }
                    });

                }

                // A decode failure leaves the view unchanged and, unlike a bad URL, sends nothing
                // to the crash report.
                @Override
                public void onError() {

                }

            }, list -> ignoreList(list));
        } catch (Exception e) {
            // The channel and the failing URL are attached to the crash report before the
            // exception is posted.
            CrashReport.setAppChannel(context, DeviceUtils2.INSTANCE.getChannelName());
            CrashReport.putUserData(context, "EcardFragment-playEcartAnim", info.getEcardEffect());
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    protected void bindEvents() {
        // Uses ecardAdapter, which is assigned only in createAdapter.
        ecardAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });

        binding.actionText.setOnClickListener(view -> onButtonClicked(view));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // index must be set before loadEcardList, since the request body reads it.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        initRecyclerView4();

        // The service is created before the first load, which uses it to build the call.
        service = retrofit.createService(ApiService.class);
        loadEcardList();

    }


    @Override
    protected BaseAdapter<EcardInfoEntity> createAdapter() {
        // Starts with no data; rows arrive through showData.
        ecardAdapter = new EcardAdapter(null);
        return ecardAdapter;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.itemList;
    }

    @Override
    protected int getEmptyViewId() {
        return R.layout.emptyLayout;
    }

    @Override
    protected void onLoadMore() {
        // Loads the next page with the same request; the page number comes from pagingHelper.
        loadEcardList();
    }

    @Override
    protected RelativeSvgaListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent container.
        return RelativeSvgaListBinding.inflate(getLayoutInflater());
    }
}
