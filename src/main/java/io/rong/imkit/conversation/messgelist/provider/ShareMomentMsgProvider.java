/*
 * Renders a shared "moment" message as a transparent, bubble-less card. The sharer's name and
 * avatar are always bound. Then, depending on the first resource URL and the type, the card shows
 * either a video cover with text or a horizontal photo strip with text. A tap hands the moment's
 * content id, as a string, to the host through BaseManager.callFunction with
 * JUMP_TO_MOMENT_DETAIL.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageUtils;

import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.ShareMomentMsgModel;

import io.rong.imkit.R;
import io.rong.imkit.adapter.MomentPhotoAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import app.constants.FunType;

public class ShareMomentMsgProvider extends BaseMessageItemProvider<ShareMomentMsgModel> {


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ShareMomentMsgModel && !messageContent.isDestruct()) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Turns the bubble off in the shared config when each holder is created.
        mConfig.showContentBubble = false;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_share_moment_provider, parent, false);
        // Changes the parent ViewGroup passed in, not just the inflated card. The container behind
        // the card becomes transparent.
        parent.setBackgroundResource(R.color.color_transparent);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareMomentMsgModel data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tvUserName = holder.getView(R.id.tvUserName);
        tvUserName.setText(data.getUserName());
        ImageView ivUserHead = holder.getView(R.id.ivUserHead);
        ImageUtils.Loader loader = ImageUtils.Loader;
        // The avatar goes through the cached load path, unlike the cover, which is loaded below
        // with rounded corners.
        loader.loadWithCache(holder.getContext(), data.getUserPhoto(), ivUserHead);
        ConstraintLayout imageLayout = holder.getView(R.id.iamgeLayout);
        ConstraintLayout videoLayout = holder.getView(R.id.videoLayout);
        // With no URLs, or an empty first URL, binding stops after the header. Both layouts are
        // hidden first so a recycled view shows nothing from an earlier message.
        imageLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        if (data.getResourceUrls() == null || data.getResourceUrls().isEmpty()) {
            return;
        }
        // Only the first URL is checked. When it is empty, the later URLs are ignored and no media
        // section is shown.
        if (data.getResourceUrls().get(0).isEmpty()) {
            return;
        }
        String firstUrl = data.getResourceUrls().get(0);
        // Type 2 uses only the first URL, as a cover with 6.0F corners, and puts the text in the
        // video section's own text view. Every other type goes to the photo branch.
        if (data.getType() == 2) {
            ImageView ivVideoCover = holder.getView(R.id.ivVideoCover);
            loader.loadAllCorners(holder.getContext(), firstUrl, 6.0F, ivVideoCover);
            TextView tvMsgContent2 = holder.getView(R.id.tvMsgContent2);
            tvMsgContent2.setText(data.getContent());
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            TextView tvMsgContent = holder.getView(R.id.tvMsgContent);
            tvMsgContent.setText(data.getContent());
            // The whole URL list goes to the adapter. A new adapter and layout manager are built
            // on every bind, so a recycled row never shows the previous message's photos.
            MomentPhotoAdapter adapter = new MomentPhotoAdapter(data.getResourceUrls());
            RecyclerView recyclerView = holder.getView(R.id.photoRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Visibility is set last, after the content is filled, because both layouts were
            // hidden at the start of bind.
            imageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareMomentMsgModel shareMomentMsgModel) {
        return new SpannableString(context.getString(R.string.str_message_moment_share));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ShareMomentMsgModel data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A null message makes no host call.
        if (data == null) {
            return false;
        }
        List args = new ArrayList<>();
        // The id is turned into a string by concatenation, so an id of 42 is passed as "42".
        args.add(""+data.getContentId());
        BaseManager.Companion.getInstance().callFunction(FunType.JUMP_TO_MOMENT_DETAIL, args);
        // The jump happens through the host call, and false is returned either way.
        return false;
    }


}
