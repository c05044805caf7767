/*
 * Drives the KTV room panel: a host seat, a signing-target seat, a bidder seat, three guest seats
 * and a song bar with scrolling lyrics. Seat, price-panel, song and countdown state arrive as
 * chat-room key/value entries. onChatRoomKVUpdate, onChatRoomKVRemove and chatRoomAttrs pass them
 * through onKvChanged onto the UI thread and into dispatchKvUpdate, whose setters store fields and
 * then call initView to redraw the seats. Chat-room command messages reach onResult and start the
 * signing result animations and resets. Listeners registered in initViews feed speaking
 * animations, lyric loading and playback, and onDestroy removes them again.
 */
package app.gameroom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.agora.AgoraManager;
import app.agora.events.MediaPlayerEventAdapter;
import app.agora.events.MusicCenterEventAdapter;
import app.agora.events.RtcEventAdapter;
import app.agora2.AgoraChannelBean;
import api.ApiService;
import app.base.BaseRecyclerFragment2;
import app.binding.RoomPanelBinding;
import app.constants.FunType;
import app.constants.HttpCode;
import app.constants.MusicSyncType;
import app.core.RoomManager;
import app.http.RequestBodies;
import app.http.ResultCallback;
import image.BitmapLoader;
import app.json.GsonProvider;
import app.list.binding.AudioPermissionHelper;
import com.lxj.xpopup.XPopup;
import com.MelnoVel.app.R;
import app.room2.MengXinPaiCallback;
import app.rtc.AudioMixingTrack;
import app.rtc.ClientRole;
import app.rtc.ConnectionChangedReason;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.http.utils.ParamsUtils;
import com.raltedor.toolkit.keyboard.KeyBoardUtils;
import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.raltedor.toolkit.show.ViewUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.base.adapter.BaseViewHolder;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.IMTokenEntity;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.entity.RoomGiftDataEntity;
import com.melnovel.common.entity.RoomGiftRecieverEntity;
import com.melnovel.common.entity.RoomKv.CoupleCountdownEntity;
import com.melnovel.common.entity.RoomKv.GuestInfo;
import com.melnovel.common.entity.RoomKv.MengXinUserInfo;
import com.melnovel.common.entity.RoomKv.SignUpBidderInfo;
import com.melnovel.common.entity.RoomKv.SignUpKvInfo;
import com.melnovel.common.entity.RoomKv.SignUpPricePanel;
import com.melnovel.common.entity.RoomKv.SongInfoKtv;
import com.melnovel.common.entity.RoomMsgEntity;
import com.melnovel.common.entity.RtmTokenEntity;
import com.melnovel.common.entity.SongEntity;
import com.melnovel.common.entity.UserApplyRank;
import com.melnovel.common.event.RoomLayoutChangeEvent;
import com.melnovel.common.event.ShowMicApplyDialogEvent;
import com.melnovel.common.event.ShowUserInfoEvent;
import com.melnovel.common.utils.AssetFileCopier;
import com.melnovel.common.utils.LyricsArchiveUtils;
import com.melnovel.common.utils.MmkvStore;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.common.utils.dialog.IxviDor;
import com.melnovel.common.utils.dialog.view.PublishDialogView;
import com.melnovel.common.utils.dialog.view.room.InviteMicView;
import com.melnovel.common.utils.dialog.view.room.MengXinPaiView;
import com.melnovel.room.beans.MagicGiftEntity;
import com.melnovel.room.beans.MengxinCoinEntity;
import com.melnovel.room.beans.RoomGuideEntity;
import com.melnovel.room.dialog.SongPickDialog;
import com.melnovel.room.event.GoneGuideSignEvent;
import com.melnovel.room.fgm.ktv.PopKtvDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.opensource.svgaplayer.SVGACache;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.CrashReport;

import io.agora.lyrics_view.DownloadManager;
import io.agora.lyrics_view.LrcLoadUtils;
import io.agora.lyrics_view.bean.LrcData;
import io.agora.mediaplayer.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.rong.common.utils.StringUtils;
import io.rong.imkit.biz.RongChatRoomHelper;
import io.rong.imkit.listener.ChatRoomAttrsListener;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.SvgaLoader;
import callback.AnimationCallback;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import room.adapter.GuestGridAdapter;
import room.service.RoomResultCallback;

import ixvidor.DialogLauncher;
import ixvidor.TextCountDownTimer;

/**
 * The fragment is itself the KV status listener, the message result callback and the attribute
 * listener. initViews registers it with the chat-room helper under its simple class name, and
 * onDestroy unregisters it. Most handlers first check isUiGone, because these callbacks can arrive
 * after the fragment has left its activity.
 */
public class KtvRoomFragment extends BaseRecyclerFragment2<GuestInfo, RoomPanelBinding>
        implements RongChatRoomClient.KVStatusListener, RoomResultCallback<Message>, ChatRoomAttrsListener {

    /**
     * Holds the one-off popup shown last: the protocol page, the seat list or the KTV dialog. Each
     * new show overwrites the reference. resetSong, checkAudioPermission and onDestroy dismiss
     * whatever it points to.
     */
    private BasePopupView popupView = null;
    // 孟信派弹窗
    private MengXinPaiView mengXinPaiView;
    /**
     * Last host entry parsed from the compereInfo key, or null when the seat is empty. onGiftSent
     * and showInviteDialog act for the host only while it is non-null.
     */
    private GuestInfo compereInfo;
    // 自己的userId
    private int selfUserId;
    /**
     * A value of 0 means no host. onCompereClick uses this to choose between opening a profile and
     * asking to go on mic, and several branches compare it with selfUserId.
     */
    private int compereUserId;
    // 麦上坐人
    private GuestGridAdapter guestAdapter;
    // key-音量动画view ~ value-动画是否正在播放
    private Map<AppCompatImageView, Boolean> seatSpeakingMap;

    // 孟信派面板数据
    private SignUpPricePanel pricePanel;
    /**
     * Queue snapshot taken once in initViews. onMicButtonClick and showInviteDialog search it so
     * that a user who is already queued is not asked or allowed to apply again.
     */
    private List<UserApplyRank> applyRankList;

    // 聊天室id
    private String chatroomId;
    // 缓存消息
    private RoomMsgEntity pendingMsg = null;
    /**
     * Code of the current contract song, or 0 when there is none. resetSong and setContractSong
     * write it, requestSong sets it before the server call, and updateSignPanel checks for 0 to
     * choose the signing target's button state.
     */
    private long songCode;

    // 房间id
    private int roomId;
    /**
     * Created in initViews. Every HTTP helper below dereferences it, so none of them may run
     * before initViews.
     */
    private ApiService apiService;

    /**
     * 主持人信息
     */
    // 主持人头像
    private String comperePhoto;
    // 主持人名字
    private String compereName;
    // 主持人头像框
    private String compereDecoration;
    // 麦位状态
    private int compereMicStatus;
    // 性别
    private int compereGender;
    /**
     * Privilege nickname value passed to applyTextStyle along with the name. It is reset to 0 when
     * the host seat empties.
     */
    private int compereNickname;

    /**
     * 签约者信息
     */
    private int signTargetUserId;
    // 签约者头像
    private String signTargetPhoto;
    // 签约者名字
    private String signTargetName;
    // 签约者头像框
    private String signTargetDecoration;
    // 麦位状态
    private int signTargetMicStatus;
    // 性别
    private int signTargetGender;
    /**
     * Same role as compereNickname, but for the signing-target seat label.
     */
    private int signTargetNickname;

    /**
     * 竞价者信息
     */
    private long bidderUserId;
    // 竞价者头像
    private String bidderPhoto;
    // 竞价者名字
    private String bidderName;
    // 竞价者头像框
    private String bidderDecoration;
    // 性别
    private int bidderGender;
    /**
     * Same role as compereNickname, but for the bidder seat label. setBidderInfo resets it to 0
     * when the seat clears.
     */
    private int bidderNickname;

    /**
     * Stops updateSignPanel from popping the MengXinPai panel a second time. It is cleared when a
     * non-target user taps the mic button and when a signing result message (type 10 or 11)
     * arrives.
     */
    private boolean signDialogShown;
    /**
     * At most one countdown exists at a time: startCoupleCountdown cancels the previous one before
     * creating a new one.
     */
    private TextCountDownTimer coupleCountdown;
    // 10s后拉取新手引导
    private CountDownTimer guestTimer;
    // 各麦位的魔法礼物队列
    private Map<Long, MagicGiftEntity> magicGifts = new HashMap<>();

    /**
     * Title shown in the song bar. resetSong sets it back to a placeholder.
     */
    private String songName;
    /**
     * Lyric source last received. loadLyrics treats an http(s) value as a URL and any other value
     * as an asset path.
     */
    private String lrcPath;
    /**
     * Set only after this user's own song request succeeds. onPreLoadEvent compares it with the
     * preloaded code so that only the requester opens the track.
     */
    private SongEntity songEntity;
    /**
     * Kept so that onSongChosen and resetSong can dismiss the picker. showSongPicker replaces it
     * each time it opens.
     */
    private SongPickDialog songDialog;
    private BasePopupView songPopup = null;

    /**
     * Player position in ms from the last callback. Each handler tick adds 50 to it as a local
     * estimate.
     */
    private long playPosition;
    /**
     * Ticks since the last stop. It is a single field, so every pending tick message reads and
     * advances the same counter.
     */
    private int tickCount;
    /**
     * Avatars drawn into the success animation. They are loaded on singleThreadExecutor and
     * recycled when that animation finishes.
     */
    private Bitmap userPhotoBitmap, bossPhotoBitmap;

    /**
     * Whether music is believed to be playing. It drives the play/pause icon, decides between
     * pause and resume on click, and is passed to the song picker.
     */
    private boolean playing;

    /**
     * initViews reads these arguments back. A topMargin of 0 or less leaves the tail layout's
     * margin untouched.
     */
    public static KtvRoomFragment newInstance(int topMargin, int roomId, String chatroomId) {
        KtvRoomFragment fragment = new KtvRoomFragment();
        Bundle args = new Bundle();
        args.putInt("topMargin", topMargin);
        args.putInt("roomId", roomId);
        args.putString("chatroomId", chatroomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 歌词进度刷新，每50ms一次，最多19次
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        // Only message code 2 does any work. It is sent by updateLyricPosition and by the handler
        // itself, 50 ms apart.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Returns before touching binding once the fragment is detached, so queued ticks
            // cannot reach dead views.
            if (isUiGone()) return;
            try {
                // Ticks stop after 19 updates. Starting from position 1000, the view is moved to
                // 1000, 1050, … 1900. The next message sees tickCount 19, resets it to 0 and
                // schedules nothing until updateLyricPosition sends a fresh message.
                if (tickCount >= 19) {
                    tickCount = 0;
                    return;
                }
                switch (msg.what) {
                    case 2:
                        //更新歌词
                        binding.includedBar.lrcView.updateTime(playPosition);
                        tickCount++;
                        // The position is advanced by the same 50 ms as the delay below, so the
                        // lyrics keep moving between the player's position callbacks.
                        playPosition += 50;
                        mHandler.sendEmptyMessageDelayed(2, 50);
                        break;
                }
            } catch (Exception e) {
                LogUtils.e("handleMessage", e.getMessage());
            }
        }
    };

    /**
     * Runs the success animation's avatar downloads one at a time on a background thread.
     * onDestroy shuts it down.
     */
    private final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * 监听声音回调，判断哪个人是否在说话
     */
    private final RtcEventAdapter rtcListener = new RtcEventAdapter() {
        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfos, int totalVolume) {
            // A null or empty speaker array carries no speaker to animate, so it is skipped.
            if (speakerInfos == null || speakerInfos.length == 0 || isUiGone()) return;

            for (IRtcEngineEventHandler.AudioVolumeInfo audio : speakerInfos) {
                // The engine reports the local speaker with uid 0, so that uid is mapped to the
                // current user's id before it is compared with the seat owners.
                if (audio.uid == 0)
                    audio.uid = (selfUserId);

                // Only a volume above 60 counts as speaking. The host is checked first, then the
                // signing target. Anyone else, including a quieter host, falls through to the
                // guest search, which applies the same threshold.
                if (audio.uid == compereUserId && audio.volume > 60) {
                    // 主持人开始说话
                    markSpeaking(binding.avatarImage);
                    startVolumeAnim(binding.avatarImage);
                } else if ((audio.uid == signTargetUserId) && audio.volume > 60) {
                    // 签约者开始说话
                    markSpeaking(binding.badgeImage);
                    startVolumeAnim(binding.badgeImage);
                } else {// 其他人说话
                    List<GuestInfo> guestInfos = guestAdapter.getAllItem();
                    for (int i = 0; i < guestInfos.size(); i++) {
                        // findViewHolderForAdapterPosition returns null for rows that are not laid
                        // out, so those guest seats are skipped.
                        BaseViewHolder viewHolder = (BaseViewHolder) binding.grid.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null && audio.uid == guestInfos.get(i).getUserId() && audio.volume > 60) {
                            AppCompatImageView speakingView = viewHolder.getView(R.id.speaking_anim);
                            if (speakingView != null) {
                                markSpeaking(speakingView);
                                startVolumeAnim(speakingView);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // Only a token-expired disconnect triggers a refresh. Every other state change is
            // ignored here.
            if (reason == ConnectionChangedReason.CONNECTION_CHANGED_TOKEN_EXPIRED.getCode()) refreshImToken();
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // Renews before the token lapses, using the same request as the expired case.
            refreshImToken();
        }
    };
    private final MusicCenterEventAdapter kvListener = new MusicCenterEventAdapter() {

        @Override
        public void onLyricResult(String requestId, long songNo, String lyricUrl, int reason) {
            // Engine callbacks may come off the main thread, so the URL is handed to onMusicEvent
            // through runOnUiThread. An empty URL gives nothing to load and is dropped.
            if (TextUtils.isEmpty(lyricUrl) || getActivity() == null || isUiGone()) return;
            getActivity().runOnUiThread(() -> onMusicEvent(null, lyricUrl));
        }

        @Override
        public void onPreLoadEvent(String requestId, long songCode, int percent, String lyricUrl, int status, int msg) {
            if (getActivity() == null || isUiGone()) return;

            getActivity().runOnUiThread(() -> {
                // 预加载完成后，自己点的歌直接打开
                if (status == 0) {
                    if (songEntity != null && songEntity.getSongCode() == songCode &&
                            songEntity.getUserId() == selfUserId) {
                        AgoraManager.Companion.getInstance().openMusic(songCode, 0);
                    }
                }
            });
        }
    };

    private final MediaPlayerEventAdapter playerListener = new MediaPlayerEventAdapter() {
        @Override
        public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason) {
            // Opening completes asynchronously after openMusic. On completion, playback starts on
            // the accompaniment track and the lyric URL is requested for songCode. That result
            // comes back through kvListener.onLyricResult.
            if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
                // 播放器准备好了
                if (getActivity() == null || isUiGone()) return;
                getActivity().runOnUiThread(() -> {
                    // 开始播放
                    AgoraManager.Companion.getInstance().playMusic();
                    // 伴奏
                    AgoraManager.Companion.getInstance().selectAudioTrack(AudioMixingTrack.ACCOMPANIMENT.getValue());
                    AgoraManager.Companion.getInstance().getMusicLyric(songCode, 0);

                    updateOriginalIcon();
                    playing = true;
                    updateAccompanimentIcon();
                    binding.includedBar.getRoot().setVisibility(View.VISIBLE);
                    // The singer does not need the sign button while singing, so it is hidden.
                    if (signTargetUserId == selfUserId) {
                        binding.panelLayout.setVisibility(View.GONE);
                    }
                });
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED) {
                if (getActivity() == null || isUiGone()) return;
                getActivity().runOnUiThread(() -> {
                    playing = false;
                    onMusicEvent(MusicSyncType.MUSIC_PLAY_SUCCESS, null);
                });
            }
        }

        @Override
        public void onPositionChanged(long position, long timestamp) {
            // Each position report restarts the lyric tick loop from the reported position.
            updateLyricPosition(position);
        }
    };

    @Override
    protected RoomPanelBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RoomPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 初始化GridView
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.grid.setLayoutManager(manager);
        // 创建适配器
        guestAdapter = new GuestGridAdapter(R.layout.item_ktv_guest);
        binding.grid.setAdapter(guestAdapter);
        // 初始化
        seatSpeakingMap = new ConcurrentHashMap<>();
        if (getArguments() != null) {
            int topMargin = getArguments().getInt("topMargin");
            roomId = getArguments().getInt("roomId");
            chatroomId = getArguments().getString("chatroomId");
            // The top margin pushes the tail layout down. The layout params are cast to
            // RelativeLayout's, so the parent must be a RelativeLayout.
            if (topMargin > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tailLayout.getLayoutParams();
                if (params != null) {
                    params.topMargin = topMargin;
                    binding.tailLayout.setLayoutParams(params);
                }
            }

            // Listeners are added only when arguments exist, while onDestroy removes them
            // unconditionally.
            AgoraManager.Companion.getInstance().addRtcListener(rtcListener);
            AgoraManager.Companion.getInstance().addLyricsListener(kvListener);
            AgoraManager.Companion.getInstance().addMusicListener(playerListener);

            // The listener is registered before all attributes are requested, so the full set
            // arriving in chatRoomAttrs is replayed through onChatRoomKVUpdate to build the
            // starting seat state.
            RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, this.getClass().getSimpleName());
            RongChatRoomHelper.getInstance().chatRoomId(chatroomId).currentTag(this.getClass().getSimpleName()).getChatRoomAllAttrs();
            RongChatRoomHelper.getInstance().addChatRoomListener(this);
        }
        apiService = retrofit.createService(ApiService.class);
        // The music content center and player are created only when the player is currently
        // released; otherwise the existing one is kept.
        if (AgoraManager.Companion.getInstance().isMusicPlayerReleased())
            joinRtmChannel();
        // Clears the stored mix index to -1 and the voice effect preset to 0 each time the room
        // opens.
        MmkvStore.Companion.putInt("currentMixIndex", -1);
        AgoraManager.Companion.getInstance().setAudioEffectPreset(0);

        // 占位的空位
        List<GuestInfo> list = new ArrayList<>();
        // Three empty entries fill the grid, so updateGuestSlot can always getItem at positions 0
        // to 2 and copy fields into them in place.
        for (int i = 0; i < 3; i++) {
            list.add(new GuestInfo());
        }
        guestAdapter.setNewItem(list);

        // Placeholder names shown until the signTargetInfo and signBidderInfo keys supply real
        // users.
        signTargetName = "虚位以待";
        bidderName = "虚位以待";
        // The cached id is narrowed to int here because the seat id fields it is compared with are
        // ints.
        selfUserId = Long.valueOf(UserInfoCache.Companion.getCachedUserInfo().getUserId()).intValue();
        // State 1 is the apply-for-mic look used while no one holds the signing seat.
        setSignButtonState(1);
        EventBus.getDefault().register(this);

        applyRankList = RoomManager.Companion.getInstance().getUserApplyRanks();
        // One-shot timer of 10 s with 1 s ticks that do nothing. onFinish fetches the room guide,
        // and onDestroy cancels it if the fragment leaves first.
        guestTimer = new CountDownTimer(10 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                fetchRoomGuide();
                guestTimer.cancel();
            }
        };
        guestTimer.start();

        // --------------- ktv -----------------
        int screenWidth = DeviceUtils2.INSTANCE.getScreenWidth(context);
        int screenHeight = DeviceUtils2.INSTANCE.getScreenHeight(context);
        // The lyric cover spans the full width and one sixth of the screen height. For example,
        // 1080 by 2400 gives 1080 by 400 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 6);
        binding.includedBar.svgaCover.setLayoutParams(params);
        Glide.with(this).load("file:///android_asset/ktv_lrc.svga").into(binding.includedBar.svgaCover);

        // Every relayout of the tail layout reports its new bottom to the room through the event
        // bus.
        binding.tailLayout.addOnLayoutChangeListener(KtvRoomFragment::onTailLayoutChanged);
        // The panel view is built one second later. Until then mengXinPaiView is null and
        // onMicButtonClick ignores taps.
        new Handler().postDelayed(this::showMengXinPaiView, 1000);
    }

    @Override
    protected void bindEvents() {
        binding.iconC.setOnClickListener(this::onCompereClick);

        binding.footerIcon.setOnClickListener(this::onProtocolClick);

        binding.iconS.setOnClickListener(this::onSignClick);

        binding.panelLayout.setOnClickListener(this::onMicButtonClick);

        guestAdapter.setOnItemClickListener((view, item, position) -> onGuestItemClick(view, item, position));

        binding.includedBar.imagePlay.setOnClickListener(this::onPlayPauseClick);

        binding.includedBar.imagePrev.setOnClickListener(this::onOriginalToggleClick);

        binding.includedBar.imageNext.setOnClickListener(this::onSongSelectClick);
    }

    @Override
    protected BaseAdapter<GuestInfo> createAdapter() {
        // The grid's adapter is the GuestGridAdapter attached in initViews, not one supplied
        // through this hook.
        return null;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.grid;
    }

    // 布局变化时通知房间
    private static void onTailLayoutChanged(View view, int left, int top, int right, int bottom,
                                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the new bottom edge is sent. The other coordinates are ignored.
        EventBus.getDefault().post(new RoomLayoutChangeEvent(bottom));
    }

    // 主持位click
    private void onCompereClick(View view) {
        if (getActivity() == null) return;

        // An occupied seat opens a profile. An empty seat sends an HTTP request asking to put this
        // user on the host mic.
        if (compereUserId > 0) {
            if (selfUserId == compereUserId)
                postUserInfoEvent(compereUserId);
            else showUserInfoOrApply(compereUserId);
        } else {
            requestMicUp();
        }
    }

    // 协议
    private void onProtocolClick(View view) {
        if (getActivity() == null) return;
        // Opens the agreement page in a web popup and keeps it in popupView so that it can be
        // dismissed later.
        popupView = IxviDor.RoomDialogFactory.buildMengXinWebView(getActivity(), "https://protocol.app.example/h5_lnik.html?id=125");
        popupView.show();
    }

    // 签约位click
    private void onSignClick(View view) {
        // A signing target of 0 means the seat is empty, so tapping it opens the mic-apply dialog
        // with the contractor flag false.
        if (signTargetUserId != 0) {
            if (signTargetUserId == selfUserId)
                postUserInfoEvent(selfUserId);
            else showUserInfoOrApply(signTargetUserId);
        } else {
            // 申请上麦，签约
            postMicApplyEvent(false);
        }
    }

    /**
     * Download callback for remote lyrics. The file is unzipped and then parsed into the lyric
     * view.
     */
    private void loadLrcFile(File lrcFile) {
        File unzipLyrics = LyricsArchiveUtils.unzipLyrics(lrcFile);
        LrcData lrcData = LrcLoadUtils.parse(unzipLyrics);
        binding.includedBar.lrcView.setLrcData(lrcData);
    }

    // 孟信派click
    private void onMicButtonClick(View view) {
        // Acts only while the panel exists and is closed. The host gets a toast. With no signing
        // target, the user applies for mic unless already in a guest seat or the queue. The
        // signing target opens the KTV dialog. Anyone else refreshes the coin balance and the
        // panel, after clearing signDialogShown so that updateSignPanel may pop it again.
        if (mengXinPaiView != null && mengXinPaiView.isDismiss()) {
            if (compereUserId == selfUserId) {
                ToastUtils.show("主持人无须申请上麦！");
                return;
            }
            if (signTargetUserId == 0) {
                // 当前用户是否在贵宾座
                for (GuestInfo item : guestAdapter.getAllItem()) {
                    if (item.getUserId() == selfUserId) {
                        ToastUtils.show("您已在贵宾席！");
                        return;
                    }
                }
                // 是否正在上麦排队
                if (applyRankList != null) {
                    for (UserApplyRank rank : applyRankList) {
                        if (rank.getUserId() == selfUserId) {
                            ToastUtils.show("您已在上麦排队中！");
                            return;
                        }
                    }
                }
                applyForMic();
            } else if (signTargetUserId == selfUserId) {
                showKtvDialog();
            } else {
                signDialogShown = false;
                fetchMengxinCoin();
                updateSignPanel();
            }
        }
    }

    private void onGuestItemClick(View view, GuestInfo data, int position) {
        if (getActivity() == null) return;

        // Empty guest seats can only be filled through the seat list by a user for whom isHost(0)
        // is true. Everyone else gets a toast.
        boolean rolePermission = RoomManager.Companion.getInstance().isHost(0);
        if (data != null && data.getUserId() != 0) {
            if (data.getUserId() == selfUserId)
                postUserInfoEvent(selfUserId);
            else showUserInfoOrApply(Long.valueOf(data.getUserId()).intValue());
        } else {
            if (!rolePermission) {
                ToastUtils.show("请联系主持人，被邀请后可以入座！");
                return;
            }
            showSeatDialog();
        }
    }

    private void onPlayPauseClick(View view) {
        if (playing)
            AgoraManager.Companion.getInstance().pauseMusic();
        else
            AgoraManager.Companion.getInstance().resumeMusic();
        // The flag flips after the pause or resume call, and the icon is then redrawn from the new
        // value.
        playing = !playing;
        updateAccompanimentIcon();
    }

    private void onOriginalToggleClick(View view) {
        // Flips between the original and accompaniment tracks based on the player's current track
        // index, then redraws the matching icon.
        if (AgoraManager.Companion.getInstance().getAudioTrackIndex() == AudioMixingTrack.ORIGINAL.getValue()) {
            AgoraManager.Companion.getInstance().selectAudioTrack(AudioMixingTrack.ACCOMPANIMENT.getValue());
        } else {
            AgoraManager.Companion.getInstance().selectAudioTrack(AudioMixingTrack.ORIGINAL.getValue());
        }
        updateOriginalIcon();
    }

    private void onSongSelectClick(View view) {
        showSongPicker();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Redraws all three fixed seats from the stored fields. An empty photo loads a default
        // drawable without disk caching; a URL is circle-cropped and fully cached. Gender 1 or 2
        // sets the icon, and any other value leaves the previous icon. An empty decoration hides
        // its frame, and only the seat setters make it visible again.
        if (isUiGone()) return;
        // 主持人
        if (TextUtils.isEmpty(comperePhoto)) {
            Glide.with(context).load(R.drawable.compere_avatar_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(binding.iconC);
        } else {
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            Glide.with(context).load(comperePhoto).apply(options)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.iconC);
        }
        // Mic status 1 shows the open-mic icon. Every other value shows the closed one.
        Glide.with(context).load(compereMicStatus == 1 ? R.drawable.mic_open : R.drawable.mic_close).into(binding.iconD);
        if (compereGender == 1) {
            Glide.with(context).load(R.drawable.gender_male).into(binding.iconB);
            binding.flagIcon.setImageResource(R.drawable.compere_flag_male);
        } else if (compereGender == 2) {
            Glide.with(context).load(R.drawable.gender_female).into(binding.iconB);
            binding.flagIcon.setImageResource(R.drawable.compere_flag_female);
        }
        if (TextUtils.isEmpty(compereDecoration)) {
            binding.frameAnimTwo.setVisibility(View.GONE);
        } else {
            SvgaLoader.getInstance().with(context).load(compereDecoration).into(binding.frameAnimTwo);
        }
        binding.labelText.applyTextStyle(compereName, compereNickname, R.color.name_default);

        // 签约师父
        if (TextUtils.isEmpty(signTargetPhoto)) {
            Glide.with(context).load(R.drawable.sign_avatar_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(binding.iconS);
        } else {
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            Glide.with(context).load(signTargetPhoto).apply(options)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.iconS);
        }
        Glide.with(context).load(signTargetMicStatus == 1 ? R.drawable.mic_open : R.drawable.mic_close).into(binding.iconT);
        if (signTargetGender == 1) {
            Glide.with(context).load(R.drawable.gender_male).into(binding.iconR);
        } else if (signTargetGender == 2) {
            Glide.with(context).load(R.drawable.gender_female).into(binding.iconR);
        }
        if (TextUtils.isEmpty(signTargetDecoration)) {
            binding.ringAnim.setVisibility(View.GONE);
        } else {
            SvgaLoader.getInstance().with(context).load(signTargetDecoration).into(binding.ringAnim);
        }
        binding.tagText.applyTextStyle(signTargetName, signTargetNickname, R.color.name_default);

        // 竞价者
        if (TextUtils.isEmpty(bidderPhoto)) {
            Glide.with(context).load(R.drawable.bidder_avatar_default)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(binding.voiceIcon);
        } else {
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            Glide.with(context).load(bidderPhoto).apply(options)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.voiceIcon);
        }
        if (bidderGender == 1) {
            Glide.with(context).load(R.drawable.gender_male).into(binding.micIcon);
        } else if (bidderGender == 2) {
            Glide.with(context).load(R.drawable.gender_female).into(binding.micIcon);
        }
        if (TextUtils.isEmpty(bidderDecoration)) {
            binding.frameAnim.setVisibility(View.GONE);
        } else {
            SvgaLoader.getInstance().with(context).load(bidderDecoration).into(binding.frameAnim);
        }
        binding.nicknameText.applyTextStyle(bidderName, bidderNickname, R.color.name_default);

    }

    // 原唱/伴奏图标
    private void updateOriginalIcon() {
        if (AgoraManager.Companion.getInstance().getAudioTrackIndex() == AudioMixingTrack.ORIGINAL.getValue()) {
            binding.includedBar.imagePrev.setImageResource(R.drawable.track_original);
        } else {
            binding.includedBar.imagePrev.setImageResource(R.drawable.track_accompaniment);
        }
    }

    private void requestSong(NewSongEntity entity) {
        // Only the current signing target may pick a song. Other users' picks are dropped
        // silently.
        if (signTargetUserId != selfUserId) return;

        songName = entity.getSongName();
        songCode = entity.getSongCode();
        Map<String, Object> params = new HashMap<>();
        params.put("songCode", songCode);
        addSubscription(HttpHelper.Builder.builder(apiService.contractChooseSong(params))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> baseEntity) {
                        ToastUtils.show("点歌成功");
                        binding.includedBar.textTitle.setText(songName);
                        // songCode 0 means there is nothing to play. Otherwise a song that is not
                        // yet preloaded is preloaded first and opened later by onPreLoadEvent, and
                        // an already preloaded song opens at once.
                        if (songCode != 0) {
                            songEntity = new SongEntity();
                            songEntity.setUserId(signTargetUserId);
                            songEntity.setSongCode(songCode);
                            if (!AgoraManager.Companion.getInstance().isPreloaded(songCode)) {
                                AgoraManager.Companion.getInstance().preloadMusic2(songCode);
                            } else {
                                AgoraManager.Companion.getInstance().openMusic(songCode, 0);
                            }
                        }
                    }
                }).toSubscribe());
    }

    private void showMengXinPaiView() {
        if (isUiGone()) return;
        // Built with an empty panel and empty user info. refreshSignPanel later fills in the price
        // panel and the signing target's photo and name.
        mengXinPaiView = new MengXinPaiView(context, new SignUpPricePanel(), new MengXinUserInfo(),
                new MengXinPaiCallback() {
                    @Override
                    public void onRechargeClick() {
                        BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                    }

                    @Override
                    public void onDiamondSend(long diamond) {
                        // Bids go to submitDiamondBid, which handles the insufficient-balance
                        // reply.
                        submitDiamondBid(diamond);
                    }
                });
    }

    /**
     * 停止音量动画
     */
    private void stopVolumeAnim(AppCompatImageView imageView, AnimationDrawable animationDrawable) {
        // Resetting the flag to false lets the next loud volume report start the animation again.
        seatSpeakingMap.put(imageView, false);
        animationDrawable.stop();
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * 音量动画
     */
    private void startVolumeAnim(AppCompatImageView imageView) {
        if (getActivity() != null) {
            // Boolean.FALSE.equals is false for a missing key, so markSpeaking must add the view
            // first. It is also false while the value is true, so a playing animation is not
            // restarted.
            if (seatSpeakingMap != null && Boolean.FALSE.equals(seatSpeakingMap.get(imageView))) {
                seatSpeakingMap.put(imageView, true);
                getActivity().runOnUiThread(() -> {
                    imageView.setVisibility(View.VISIBLE);
                    AnimationDrawable volumeAnim = (AnimationDrawable) imageView.getDrawable();
                    if (volumeAnim != null) {
                        volumeAnim.start();
                        // The stop fires after 8 × 190 = 1520 ms, so each seat animates at most
                        // once per loud stretch of that length.
                        imageView.postDelayed(()-> stopVolumeAnim(imageView, volumeAnim), 8 * 190L);
                    }
                });
            }
        }
    }

    private void markSpeaking(AppCompatImageView imageView) {
        // New views start as not playing. Existing entries are left alone, so a running animation
        // keeps its true flag.
        if (!seatSpeakingMap.containsKey(imageView)) {
            seatSpeakingMap.put(imageView, false);
        }
    }

    /**
     * 播放成功动画
     */
    private void playMengXinSuccessAnim(final RoomMsgEntity msg) {
        if (isUiGone()) return;
        // The SVGA asset is decoded first. Avatars are fetched only after decoding succeeds, and
        // onError does nothing.
        SVGAParser parser = new SVGAParser(requireContext());
        parser.decodeFromAssets("mx_success.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (isUiGone()) return;
                // Avatar downloads block, so they run on the single background thread instead of
                // the main thread.
                singleThreadExecutor.execute(() -> {
                    userPhotoBitmap = BitmapLoader.loadFromUrl(context, msg.getPhoto(), DeviceUtils2.INSTANCE.dpToPx(60));
                    bossPhotoBitmap = BitmapLoader.loadFromUrl(context, msg.getBossPhoto(), DeviceUtils2.INSTANCE.dpToPx(60));

                    // View work and the dynamic entity are built back on the main looper once both
                    // bitmaps are loaded. Either bitmap may be null if its load failed.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // 创建动态实体
                        String contractor = msg.getBossName() + " 成为 " + msg.getUserName() + " 的师父";
                        SpannableStringBuilder titleBuilder = new SpannableStringBuilder(contractor);

                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        TextPaint mPaint = new TextPaint();
                        mPaint.setColor(Color.WHITE);
                        mPaint.setTextSize(20f);
                        StaticLayout textLayout = new StaticLayout(titleBuilder, 0, titleBuilder.length(), mPaint, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
                        // These keys name layers inside mx_success.svga. The caption replaces one
                        // layer's text and the avatars replace the two image layers.
                        dynamicEntity.setDynamicText(textLayout, "Rectangle1558");
                        if (userPhotoBitmap != null) {
                            dynamicEntity.setDynamicImage(userPhotoBitmap, "Ellipse_30");
                        }
                        if (bossPhotoBitmap != null) dynamicEntity.setDynamicImage(bossPhotoBitmap, "Ellipse_28");

                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        if (!isUiGone()) {
                            binding.giftAnimation.setImageDrawable(drawable);
                            binding.giftAnimation.stepToFrame(0, true);
                            binding.giftAnimation.setCallback(new AnimationCallback() {
                                @Override
                                public void onFinished() {
                                    // After the animation finishes, the bitmaps are recycled and
                                    // the view is cleared, so the next animation starts from an
                                    // empty drawable.
                                    if (isUiGone()) return;
                                    if (userPhotoBitmap != null) userPhotoBitmap.recycle();
                                    if (bossPhotoBitmap != null) bossPhotoBitmap.recycle();
                                    binding.giftAnimation.stopAnimation(true);
                                    binding.giftAnimation.clearAnimation();
                                    binding.giftAnimation.setImageDrawable(null);
                                }
                            });
                        }
                    });
                });
            }

            @Override
            public void onError() {
            }
        }, list -> onApplyListChanged(list));

        // Tags crash reports with the channel and with the asset being played.
        CrashReport.setAppChannel(context, DeviceUtils2.INSTANCE.getChannelName());
        CrashReport.putUserData(context, "SignUpFragment-intimateSuccess", "mx_success.svga");
    }

    /**
     * 根据userId获取对应麦位的礼物特效view
     *
     * @param userId uid
     */
    private SVGAImageView getMicVideoView(long userId) {
        // Checked in the order host, bidder, signing target, so a user holding more than one role
        // gets the host view first. Guests return null and are handled by the grid adapter.
        if (userId == compereUserId) {
            return binding.effectC;
        } else if (userId == bidderUserId) {
            return binding.effectA;
        } else if (userId == signTargetUserId) {
            return binding.effectB;
        }
        return null;
    }

    /**
     * 拍拍币
     */
    private RequestBody buildDiamondBody(long diamondNum) {
        // JSON body carrying the room id and the bid amount.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("diamondNum", diamondNum);
        return RequestBodies.create(params);
    }

    /**
     * 申请上麦
     */
    private void applyForMic() {
        // Sends the room id as checked map parameters, unlike requestMicUp, which sends a JSON
        // body.
        addSubscription(HttpHelper.Builder.builder(apiService.fetchUserOnMic(buildRoomParams()))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> stringBaseEntity) {
                        ToastUtils.show("申请上麦！");
                    }
                }).toSubscribe());
    }

    /**
     * 房间视图KV更新
     */
    private void onKvChanged(String key, String value) {
        // An empty key cannot match any case. Valid keys are moved onto the UI thread because the
        // KV callbacks may run on another thread.
        if (TextUtils.isEmpty(key) || getActivity() == null || !isAdded()) return;

        getActivity().runOnUiThread(() -> {
            // 更新数据
            dispatchKvUpdate(key, value);
        });
    }

    private void dispatchKvUpdate(String key, String value) {
        // For the three fixed seats, an empty value calls the setter with null to clear the seat.
        // For the panel, the song and the countdown, an empty value is ignored.
        switch (key) {
            // 签约师父更新
            case "signTargetInfo":
                if (TextUtils.isEmpty(value)) {
                    setSignTargetInfo(null);
                    break;
                }
                SignUpKvInfo signTarget = GsonProvider.INSTANCE.getGson().fromJson(value, SignUpKvInfo.class);
                setSignTargetInfo(signTarget);
                break;

            // 主持
            case "compereInfo":
                if (TextUtils.isEmpty(value)) {
                    setCompereInfo(null);
                    break;
                }
                GuestInfo compereInfo = GsonProvider.INSTANCE.getGson().fromJson(value, GuestInfo.class);
                setCompereInfo(compereInfo);
                break;

            // 竞价者
            case "signBidderInfo":
                if (TextUtils.isEmpty(value)) {
                    setBidderInfo(null);
                    break;
                }
                SignUpBidderInfo bidderInfo = GsonProvider.INSTANCE.getGson().fromJson(value, SignUpBidderInfo.class);
                setBidderInfo(bidderInfo);
                break;

            // 孟信派面板信息
            case "signPricePanel":
                // An empty price panel leaves the current panel as it is.
                if (TextUtils.isEmpty(value)) return;
                SignUpPricePanel panel = GsonProvider.INSTANCE.getGson().fromJson(value, SignUpPricePanel.class);
                setPricePanel(panel);
                break;

            // 当前歌曲
            case "contractSongInfo":
                if (TextUtils.isEmpty(value)) return;
                SongInfoKtv songInfoKtv = GsonProvider.INSTANCE.getGson().fromJson(value, SongInfoKtv.class);
                setContractSong(songInfoKtv);
                break;

            // 恋爱倒计时开始
            case "coupleCountdown":
                if (TextUtils.isEmpty(value)) return;
                CoupleCountdownEntity countdownEntity = GsonProvider.INSTANCE.getGson().fromJson(value, CoupleCountdownEntity.class);
                startCoupleCountdown(countdownEntity);
                break;

            // 贵宾席
            case "guestInfo_1":
            case "guestInfo_2":
            case "guestInfo_3":
            case "guestInfo_4":
            case "guestInfo_5":
            case "guestInfo_6":
            case "guestInfo_7":
            case "guestInfo_8": {
                // The last character of the key is the seat number. For example, guestInfo_3 gives
                // 3. A non-digit would leave the index at 0, which updateGuestSlot ignores.
                String last = key.substring(key.length() - 1);
                int index = 0;
                // 是否全是数字
                if (StringUtils.isWholeNumber(last))
                    index = Integer.parseInt(last);
                // An empty value clears the seat by passing null.
                if (TextUtils.isEmpty(value)) {
                    updateGuestSlot(null, index);
                    return;
                }
                GuestInfo guestInfo = GsonProvider.INSTANCE.getGson().fromJson(value, GuestInfo.class);
                updateGuestSlot(guestInfo, index);
                break;
            }
            default:
                break;
        }
    }

    // 更新贵宾席麦位，麦位序号2~4对应列表0~2
    private void updateGuestSlot(GuestInfo info, int index) {
        if (isUiGone()) return;
        // Only seats 2 to 4 map to grid rows. For example, index 3 lands on position 1, while
        // indexes 0, 1 and 5 to 8 change nothing in the grid.
        if (index == 2 || index == 3 || index == 4) {
            int position = index - 2;
            GuestInfo item = guestAdapter.getItem(position);
            if (info == null) {
                info = new GuestInfo();
            }
            // Fields are copied into the existing item rather than replacing it, so the adapter
            // keeps the same objects. A null info becomes an empty GuestInfo, which zeroes the
            // seat.
            item.setUserId(info.getUserId());
            item.setName(info.getName());
            item.setPhoto(info.getPhoto());
            item.setMicStatus(info.getMicStatus());
            item.setGender(info.getGender());
            item.setAvatarDecoration(info.getAvatarDecoration());
            guestAdapter.notifyItemChanged(position, "mic");
        }
        // Runs even for ignored indexes, so the fixed seats are always redrawn.
        initView();
    }

    /**
     * 申请上麦
     */
    private void postMicApplyEvent(boolean isPartyContractor) {
        if (getActivity() == null || isUiGone()) return;
        // Opens the mic-apply dialog and passes whether this user is the host by isHost(0).
        EventBus.getDefault().post(new ShowMicApplyDialogEvent(false,
                isPartyContractor,
                0,
                RoomManager.Companion.getInstance().isHost(0)
        ));
    }

    // 签约师父信息更新
    private void setSignTargetInfo(SignUpKvInfo info) {
        if (isUiGone()) return;
        if (info != null) {
            // The id is narrowed to int to match selfUserId and the other int seat fields.
            signTargetUserId = Long.valueOf(info.getUserId()).intValue();
            binding.ringAnim.setVisibility(View.VISIBLE);
            binding.iconT.setVisibility(View.VISIBLE);
            binding.iconR.setVisibility(View.VISIBLE);

            signTargetName = info.getName();
            signTargetNickname = info.getPrivilegeNickname();
            signTargetDecoration = info.getAvatarDecoration();
            signTargetPhoto = info.getPhoto();// 头像
            signTargetMicStatus = info.getMicStatus();//麦克风状态
            signTargetGender = info.getGender();
            binding.bottomBar.setVisibility(View.VISIBLE);
            ViewUtils.setText(binding.countText, String.valueOf(info.getSignDay()));
        } else {
            // The old signing target's gift queue is cleared before its id is reset to 0. After
            // the reset, the lookup key would be lost.
            MagicGiftEntity params = magicGifts.get((long) signTargetUserId);
            if (params != null) {
                params.setMagicGiftPlaying(false);
                params.getMagicGiftList().clear();
                binding.effectB.setVisibility(View.GONE);
            }
            binding.ringAnim.setVisibility(View.GONE);
            binding.iconT.setVisibility(View.GONE);
            binding.iconR.setVisibility(View.GONE);

            signTargetName = "虚位以待";
            signTargetNickname = 0;
            signTargetGender = 0;
            signTargetUserId = 0;
            signTargetDecoration = null;
            signTargetPhoto = "";
        }
        // Hides the soft keyboard over the panel whenever the signing seat changes.
        if (mengXinPaiView != null)
            KeyBoardUtils.closeKeybord(context, mengXinPaiView);
        initView();
        // State 2 is applied first. The checks below may then switch to state 3 or hide the panel,
        // so the order of these calls decides what the user sees.
        setSignButtonState(2);

        if (mengXinPaiView != null && mengXinPaiView.isDismiss() && pricePanel != null) {
            syncSelfMicState();
        }

        if (isUiGone()) return;
        // 自己是签约者
        if (signTargetUserId != 0 && (signTargetUserId == selfUserId)) {
            setSignButtonState(3);

            // A playing or paused player shows the song bar. Any other state returns early and
            // skips the icon updates and panel hiding below. With no player, the bar is hidden.
            if (AgoraManager.Companion.getInstance().getMusicPlayer() != null) {
                Constants.MediaPlayerState state = AgoraManager.Companion.getInstance().getMusicPlayer().getState();
                playing = state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING;
                if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING
                        || state == Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {
                    binding.includedBar.getRoot().setVisibility(View.VISIBLE);
                } else {
                    return;
                }
            } else {
                binding.includedBar.getRoot().setVisibility(View.GONE);
            }

            if (signTargetUserId == selfUserId)
                binding.panelLayout.setVisibility(View.GONE);

            updateAccompanimentIcon();
            updateOriginalIcon();
        }
        // The host never sees the sign button.
        if (compereUserId == selfUserId)
            binding.panelLayout.setVisibility(View.GONE);
    }

    /**
     * 恋爱倒计时
     */
    private void startCoupleCountdown(CoupleCountdownEntity entity) {
        if (entity != null && !isUiGone()) {
            cancelCountdown();
            binding.footerLayout.setVisibility(View.VISIBLE);
            // Remaining time is the server end time minus the local clock. For example, an end
            // time 60 000 ms ahead gives a 60 s countdown.
            long remainingTime = entity.getEndTime() - System.currentTimeMillis();
            coupleCountdown = new TextCountDownTimer(remainingTime, binding.footerLayout, binding.footerText);
            coupleCountdown.start();
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        if (coupleCountdown != null) {
            // The timer is cancelled only when it has started, and the reference is always
            // dropped.
            if (coupleCountdown.isStart())
                coupleCountdown.cancel();
            coupleCountdown = null;
        }
    }

    // 更新主持人信息
    private void setCompereInfo(GuestInfo info) {
        if (isUiGone()) return;

        // Stored even when null, so the host-only checks elsewhere see an empty seat.
        compereInfo = info;
        if (info != null) {
            compereUserId = Long.valueOf(info.getUserId()).intValue();
            binding.frameAnimTwo.setVisibility(View.VISIBLE);
            binding.iconD.setVisibility(View.VISIBLE);
            binding.iconB.setVisibility(View.VISIBLE);

            compereName = info.getName();
            compereNickname = info.getPrivilegeNickname();
            compereDecoration = info.getAvatarDecoration();
            compereMicStatus = info.getMicStatus();
            compereGender = info.getGender();
            comperePhoto = info.getPhoto();
            // The sign button is shown to everyone except the host.
            binding.panelLayout.setVisibility((compereUserId != selfUserId) ? View.VISIBLE : View.GONE);
        } else {
            // The departing host's gift queue is cleared before compereUserId is reset to 0, for
            // the same reason as the signing seat.
            MagicGiftEntity mg = magicGifts.get((long) compereUserId);
            if (mg != null) {
                mg.setMagicGiftPlaying(false);
                mg.getMagicGiftList().clear();
                binding.effectC.setVisibility(View.GONE);
            }
            binding.frameAnimTwo.setVisibility(View.GONE);
            binding.iconD.setVisibility(View.GONE);
            binding.iconB.setVisibility(View.GONE);

            compereName = "虚位以待";
            compereNickname = 0;
            compereGender = 0;
            compereDecoration = null;
            compereUserId = 0;
            comperePhoto = "";
            binding.panelLayout.setVisibility(View.VISIBLE);
        }
        initView();
    }

    private void setBidderInfo(SignUpBidderInfo bidderInfo) {
        if (isUiGone()) return;

        if (bidderInfo != null) {
            binding.frameAnim.setVisibility(View.VISIBLE);
            binding.micIcon.setVisibility(View.VISIBLE);

            // Stored as long, unlike the int ids, because it is used directly as a magicGifts key.
            bidderUserId = Long.valueOf(bidderInfo.getUserId());
            bidderName = bidderInfo.getName();
            bidderNickname = bidderInfo.getPrivilegeNickname();
            bidderDecoration = bidderInfo.getAvatarDecoration();
            bidderGender = bidderInfo.getGender();
            bidderPhoto = bidderInfo.getPhoto();
        } else {
            // Uses the old bidder id to clear its gift queue before the id is reset to 0.
            MagicGiftEntity mg = magicGifts.get(bidderUserId);
            if (mg != null) {
                mg.setMagicGiftPlaying(false);
                mg.getMagicGiftList().clear();
                binding.effectA.setVisibility(View.GONE);
            }
            binding.frameAnim.setVisibility(View.GONE);
            binding.micIcon.setVisibility(View.GONE);

            bidderUserId = 0;
            bidderName = "虚位以待";
            bidderNickname = 0;
            bidderGender = 0;
            bidderDecoration = null;
            bidderPhoto = "";
        }
        initView();
    }

    @Override
    public void onGiftSent(@NotNull RoomGiftDataEntity giftData, RoomGiftRecieverEntity entity) {
        super.onGiftSent(giftData, entity);
        // 给主持人
        if (compereInfo != null && entity.getRecieverUserId() != null) {
            // Receiver ids are compared as strings, so each seat's numeric id is converted with
            // String.valueOf. A gift sent to several roles is queued once for each.
            if (Arrays.asList(entity.getRecieverUserId()).contains(String.valueOf(compereInfo.getUserId()))) {

                // A queue is created lazily per receiver. New gifts are appended at the tail, and
                // playGiftQueue starts the head only if nothing is already playing.
                if (magicGifts.get(compereInfo.getUserId()) == null) {
                    MagicGiftEntity mg = new MagicGiftEntity();
                    mg.setMagicGiftList(new LinkedList<>());
                    mg.setMagicGiftPlaying(false);
                    magicGifts.put(compereInfo.getUserId(), mg);
                }

                magicGifts.get(compereInfo.getUserId()).getMagicGiftList().add(giftData);
                playGiftQueue(compereInfo.getUserId());
            }
        }

        // 给竞价者
        if (bidderUserId > 0 && entity.getRecieverUserId() != null) {
            if (Arrays.asList(entity.getRecieverUserId()).contains(String.valueOf(bidderUserId))) {

                if (magicGifts.get(bidderUserId) == null) {
                    MagicGiftEntity mg = new MagicGiftEntity();
                    mg.setMagicGiftList(new LinkedList<>());
                    mg.setMagicGiftPlaying(false);
                    magicGifts.put(bidderUserId, mg);
                }

                magicGifts.get(bidderUserId).getMagicGiftList().add(giftData);
                playGiftQueue(bidderUserId);
            }
        }

        // 给签约者
        if (signTargetUserId > 0 && entity.getRecieverUserId() != null) {
            if (Arrays.asList(entity.getRecieverUserId()).contains(String.valueOf(signTargetUserId))) {

                // The cast to long is needed because the map keys are Long. An int would box to
                // Integer, which never equals a Long key, so the lookup would miss.
                if (magicGifts.get((long) signTargetUserId) == null) {
                    MagicGiftEntity mg = new MagicGiftEntity();
                    mg.setMagicGiftList(new LinkedList<>());
                    mg.setMagicGiftPlaying(false);
                    magicGifts.put((long) signTargetUserId, mg);
                }

                magicGifts.get((long) signTargetUserId).getMagicGiftList().add(giftData);
                playGiftQueue(signTargetUserId);
            }
        }

        // 给麦上
        guestAdapter.enqueueMagicGift(giftData, entity);
    }

    /**
     * 更新剩余金豆
     */
    private void setMyCoin(long gold) {
        if (isUiGone()) return;
        // Balances above 9999 are shown in units of 10000 with two decimals, rounded half up. For
        // example, 123456 shows as 12.35w and 10000 as 1.00w, while 9999 shows as is.
        if (gold > 9999) {
            BigDecimal curNum = new BigDecimal(gold).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            if (mengXinPaiView != null)
                mengXinPaiView.setMyCoin(curNum.toString() + "w");
        } else {
            if (mengXinPaiView != null)
                mengXinPaiView.setMyCoin(String.valueOf(gold));
        }
    }

    /**
     * 申请上麦参数
     */
    private Map<String, Object> buildRoomParams() {
        // Room id passed through ParamsUtils.checkParams before it is sent as query parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        return ParamsUtils.checkParams(params);
    }

    // http 上麦
    private void requestMicUp() {
        addSubscription(HttpHelper.Builder.builder(apiService.hostOnMic(buildRoomRequestBody()))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> stringBaseEntity) {
                        ToastUtils.show("上麦成功！");
                    }
                }).toSubscribe());
    }

    /**
     * 刷新Token
     */
    private void refreshImToken() {
        // A null response or null data leaves the current token unchanged.
        addSubscription(HttpHelper.Builder.builder(apiService.queryAgoraToken(buildTokenBody()))
                .callback(new ResultCallback<BaseEntity<IMTokenEntity>>() {
                    @Override
                    public void onData(BaseEntity<IMTokenEntity> tempEntity) {
                        if (tempEntity != null && tempEntity.getData() != null) {
                            AgoraManager.Companion.getInstance().renewToken(tempEntity.getData().getToken());
                        }
                    }
                }).toSubscribe());
    }

    /**
     * Token请求参数
     */
    private RequestBody buildTokenBody() {
        // The token is scoped to this user and to the chat-room id used as the channel name.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", selfUserId);
        params.put("channelName", chatroomId);
        return RequestBodies.create(params);
    }

    /**
     * 自己在贵宾席时刷新签约面板
     */
    private void syncSelfMicState() {
        if (isUiGone()) return;

        // Refreshes the sign panel only when the current user sits in one of the guest rows.
        List<GuestInfo> data = guestAdapter.getAllItem();
        for (GuestInfo item : data) {
            if (item.getUserId() == selfUserId) {
                updateSignPanel();
                break;
            }
        }
    }

    // 根据麦位身份刷新签约按钮，必要时弹出孟信派面板
    private void updateSignPanel() {
        if (isUiGone()) return;
        // The panel applies only when both the host and signing seats are filled and the user is
        // not the host. The signing target sees the sing state while no song is set and has the
        // button hidden once a song exists. Everyone else gets state 2 and possibly the popup.
        if (compereUserId != 0 && signTargetUserId != 0 && compereUserId != selfUserId) {
            if (signTargetUserId == selfUserId) {
                if (songCode == 0) {
                    setSignButtonState(3);
                } else {
                    binding.panelLayout.setVisibility(View.GONE);
                }
                return;
            }
            setSignButtonState(2);
            // If the panel is already on screen, its data is rebound instead of showing it again.
            if (refreshSignPanel()) return;
            if (signDialogShown) return;
            // isDestroyOnDismiss(false) keeps the same view alive so it can be reshown and rebound
            // on later updates.
            new XPopup.Builder(context).dismissOnTouchOutside(false).hasShadowBg(false).isDestroyOnDismiss(false).asCustom(mengXinPaiView).show();
            if (mengXinPaiView.isInitialized()) {
                mengXinPaiView.bindData();
            }
            signDialogShown = true;
            return;
        }
        binding.panelLayout.setVisibility(View.GONE);
    }

    // 加入rtm
    private void joinRtmChannel() {
        // Fetches an RTM token, then creates the music content center and media player for this
        // chat room.
        addSubscription(HttpHelper.Builder.builder(apiService.queryAgoraRtmToken())
                .callback(new ResultCallback<BaseEntity<RtmTokenEntity>>() {
                    @Override
                    public void onData(BaseEntity<RtmTokenEntity> data) {
                        if (data != null && data.getData() != null) {
                            // The user joins as an audience member under the chat-room id as the
                            // channel name.
                            AgoraChannelBean channelBean = new AgoraChannelBean(data.getData().getToken(),
                                    chatroomId, selfUserId, ClientRole.AUDIENCE);
                            AgoraManager.Companion.getInstance().initMusicContentCenter2(channelBean);
                            AgoraManager.Companion.getInstance().createMediaPlayer2();
                        }
                    }
                }).toSubscribe());
    }

    private RequestBody buildRoomRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        return RequestBodies.create(params);
    }

    private void fetchMengxinCoin() {
        addSubscription(HttpHelper.Builder.builder(apiService.queryUserCashAccount())
                .callback(new ResultCallback<BaseEntity<MengxinCoinEntity>>() {
                    @Override
                    public void onData(BaseEntity<MengxinCoinEntity> tempEntity) {
                        // Only a non-null account updates the displayed balance.
                        if (tempEntity.getData() != null) setMyCoin(tempEntity.getData().getDiamond());
                    }
                }).toSubscribe());
    }

    // 重置歌曲
    private void resetSong() {
        if (isUiGone()) return;

        // Stops playback and clears the song state, the picker and any open popup.
        AgoraManager.Companion.getInstance().stopMusic();
        songName = "暂无歌曲";
        songCode = 0;

        binding.includedBar.lrcView.setLabel("    暂无歌词");

        if (songDialog != null) {
            songDialog.dismiss();
        }

        // 关闭弹框面板
        if (popupView != null) {
            popupView.dismiss();
            popupView = null;
        }

        binding.includedBar.getRoot().setVisibility(View.GONE);
        // With no signing target, the button returns to apply mode. The signing target and the
        // host have it hidden. Everyone else sees sign mode.
        if (signTargetUserId == 0) {
            setSignButtonState(1);
        } else if (signTargetUserId == selfUserId || compereUserId == selfUserId) {
            binding.panelLayout.setVisibility(View.GONE);
        } else {
            setSignButtonState(2);
        }
    }

    /**
     * 拉取新手引导
     */
    private void fetchRoomGuide() {
        // Skips the request when the subscription container is gone.
        if (subscriptions == null) return;
        addSubscription(HttpHelper.Builder.builder(apiService.selectUserRoomGuide(1))
                .callback(new ResultCallback<BaseEntity<RoomGuideEntity>>() {
                    @Override
                    public void onData(BaseEntity<RoomGuideEntity> baseEntity) {
                        // The invite dialog is shown only when the server reports guide step 1.
                        if (baseEntity.getData() != null && baseEntity.getData().getRoomGuideStep() == 1)
                            showInviteDialog(baseEntity.getData());
                    }
                }).toSubscribe());
    }

    /**
     * Always posts the profile event, whichever user is passed.
     */
    private void showUserInfoOrApply(int userId) {
        if (getActivity() == null || isUiGone()) return;
        // 其他人，弹个人信息
        postUserInfoEvent(userId);
    }

    /**
     * 新手引导
     */
    private void showInviteDialog(RoomGuideEntity data) {
        if (isUiGone()) return;
        // The invite is offered only to users who hold no seat and are not queued, and only while
        // a host is present to invite them.
        if (signTargetUserId != selfUserId && compereUserId != selfUserId) {
            // 在贵宾席上是否存在了
            for (GuestInfo item : guestAdapter.getAllItem()) {
                if (item.getUserId() == selfUserId)
                    return;
            }
            // 是否已排队上麦
            if (applyRankList != null) {
                for (UserApplyRank rank : applyRankList) {
                    if (rank.getUserId() == selfUserId)
                        return;
                }
            }

            if (compereInfo != null) {
                IxviDor.RoomDialogFactory.showInviteMic(context, compereInfo, data.isGuideFlag(), new InviteMicView.InviteMicSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // 申请上麦
                        applyForMic();
                        EventBus.getDefault().post(new GoneGuideSignEvent());
                    }
                });
            }
        }
    }

    private void showKtvDialog() {
        if (isUiGone()) return;
        // The song list can be edited only by a user for whom isHost(0) is true.
        boolean isHost = RoomManager.Companion.getInstance().isHost(0);
        PopKtvDialog dialog = new PopKtvDialog(context)
                .setShowSelected(false)
                .setEditable(isHost)
                .setRoomId(roomId);
        // Kept in popupView so that resetSong or a new song selection can close it.
        popupView = new XPopup.Builder(context).dismissOnTouchOutside(false).hasShadowBg(false).isDestroyOnDismiss(false).isLightStatusBar(false).hasBlurBg(false).asCustom(dialog).show();
    }

    // 拍拍出价
    private void submitDiamondBid(long diamond) {
        addSubscription(HttpHelper.Builder.builder(apiService.submitAuctionBid(buildDiamondBody(diamond)))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onErrorCode(int code) {
                        // Only the insufficient-balance code opens the recharge prompt. Other
                        // error codes produce no reaction here.
                        if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode()) {
                            // 余额不足，引导充值弹框
                            com.melnovel.common.utils.dialog.DialogLauncher.DialogLauncherCompanion.showPublishDialog(context, new PublishDialogView.ButtonListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                                }
                            }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示");
                        }
                    }

                    @Override
                    public void onData(BaseEntity<String> stringBaseEntity) {
                        ToastUtils.show("拍拍成功！");
                    }
                }).toSubscribe());
    }

    // 切换伴奏、原唱
    private Unit onSongChosen(Integer trackValue) {
        // Called back by the picker with a track value. The icon is redrawn from the engine's
        // track index afterwards.
        AgoraManager.Companion.getInstance().selectAudioTrack(trackValue);
        updateOriginalIcon();
        songDialog.dismiss();
        return null;
    }

    private void showSongPicker() {
        // 显示弹窗
        songDialog = new SongPickDialog(context, true, false, playing);
        songDialog.setKtvOriginalCallback(this::onSongChosen);
        songDialog.show();
    }

    private void showSeatDialog() {
        if (getActivity() == null || isUiGone()) return;
        popupView = DialogLauncher.Companion.buildMicMXApplyListPopup(getActivity(), false, true);
        popupView.show();
    }

    /**
     * True once the fragment is detached or its activity is finishing. Most UI paths return early
     * on it.
     */
    private boolean isUiGone() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    // 弹个人信息
    private void postUserInfoEvent(int userId) {
        if (isUiGone()) return;
        EventBus.getDefault().post(new ShowUserInfoEvent(userId, false));
    }

    public void onMusicEvent(MusicSyncType type, String lyricsPath) {
        if (isUiGone()) return;

        // Song end resets the bar. Otherwise a non-empty lyric path is stored and loaded, and an
        // empty one is ignored.
        if (type != null && type == MusicSyncType.MUSIC_PLAY_SUCCESS) {
            resetSong();
        } else {
            if (!TextUtils.isEmpty(lyricsPath)) {
                this.lrcPath = lyricsPath;
                loadLyrics();
            }
        }
    }

    private void updateAccompanimentIcon() {
        // The icon reflects the playing field only, not the player's actual state.
        if (playing) binding.includedBar.imagePlay.setImageResource(R.drawable.ktv_playing);
        else binding.includedBar.imagePlay.setImageResource(R.drawable.ktv_paused);
    }

    private void setSignButtonState(int state) {
        if (isUiGone()) return;
        // Every state first makes the panel visible, so callers that want it hidden must hide it
        // after this call.
        binding.panelLayout.setVisibility(View.VISIBLE);
        switch (state) {
            // 申请上麦
            case 1:
                binding.panelLayout.setBackgroundResource(R.drawable.panel_bg_apply);
                binding.iconZ.setVisibility(View.VISIBLE);
                ViewUtils.setText(binding.iconZ, "申请上麦");
                break;
            // 签约
            case 2:
                binding.panelLayout.setBackgroundResource(R.drawable.panel_bg_apply);
                binding.iconZ.setVisibility(View.VISIBLE);
                ViewUtils.setText(binding.iconZ, "签约");
                break;
            // 自己是签约者
            case 3:
                binding.panelLayout.setBackgroundResource(R.drawable.panel_bg_singer);
                binding.iconZ.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 更新孟信派面板，新手保护期内不显示
     */
    private void setPricePanel(SignUpPricePanel basePanel) {
        if (isUiGone()) return;
        pricePanel = basePanel;
        // During the novice period the panel is stored but not shown. For example, with an expiry
        // at 1 000 000 ms and a current time of 900 000 ms, the method returns before making the
        // extra layout visible.
        long noviceSaveTime = UserInfoCache.Companion.getCachedUserInfo().getExpireTimeOfNovice();
        // 当前时间
        long time = System.currentTimeMillis();
        if (basePanel == null || time < noviceSaveTime)
            return;
        binding.extraLayout.setVisibility(View.VISIBLE);
        // Price type 2 gets its own background, and every other type the normal one.
        if (basePanel.getPriceType() == 2)
            binding.rightPanel.setBackgroundResource(R.drawable.price_bg_type2);
        else binding.rightPanel.setBackgroundResource(R.drawable.price_bg_normal);
        ViewUtils.setText(binding.levelText, String.valueOf(basePanel.getAskingPrice()));

        // Each new panel triggers a fresh balance fetch for the bid view.
        fetchMengxinCoin();

        if (mengXinPaiView != null)
            refreshSignPanel();

        // 弹框已关闭时重新同步
        if (mengXinPaiView != null && mengXinPaiView.isDismiss()) {
            if (signTargetUserId == 0) return;
            syncSelfMicState();
        }
    }

    private void setContractSong(SongInfoKtv songInfo) {
        // A null song info, or a detached view, clears songCode to 0 without touching the title.
        if (songInfo == null || isUiGone()) {
            songCode = 0;
            return;
        }
        songName = songInfo.getSongName();
        songCode = songInfo.getSongCode();
        binding.includedBar.textTitle.setText(songName);
    }

    private boolean refreshSignPanel() {
        // Copies the current price panel and the signing target's photo and name into the panel.
        // It returns true only when the panel is showing and initialized, after rebinding it.
        MengXinUserInfo userInfo = new MengXinUserInfo();
        userInfo.setUserHeader(signTargetPhoto);
        userInfo.setUserName(signTargetName);
        mengXinPaiView.setEntity(pricePanel);
        mengXinPaiView.setUserInfo(userInfo);

        if (mengXinPaiView != null && mengXinPaiView.isShow() && mengXinPaiView.isInitialized()){
            mengXinPaiView.bindData();
            return true;
        }
        return false;
    }

    private static void onApplyListChanged(List l) {
    }

    // 移除sign弹框
    private void dismissMengXinPai(boolean isDestroy) {
        // With isDestroy false, the view is only closed and can be reshown. With true, it is
        // dropped, as onDestroy needs.
        if (mengXinPaiView != null) {
            mengXinPaiView.dismiss();
            if (isDestroy) mengXinPaiView = null;
        }
    }

    /**
     * 清空签约信息
     */
    private void resetView() {
        if (isUiGone()) return;

        // Clears only the signing id and the price panel. The other signing-seat fields remain
        // until the signTargetInfo key changes.
        signTargetUserId = 0;
        pricePanel = null;

        cancelCountdown();

        binding.footerLayout.setVisibility(View.GONE);
        binding.extraLayout.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
    }

    // 播放魔法礼物特效
    private void playMagicGift(SVGAImageView imageView, RoomGiftDataEntity effect, long uid) {
        if (isUiGone()) return;
        // Loads the effect URL into the seat's SVGA view. The callback below advances the queue
        // when it finishes.
        SvgaLoader.getInstance().with(imageView.getContext()).load(effect.getMagicEffect()).into(imageView);
        imageView.setCallback(new AnimationCallback() {
            @Override
            public void onFinished() {
                super.onFinished();

                // The SVGA cache is cleared after each effect finishes.
                SVGACache.INSTANCE.clearCache();
                if (magicGifts.get(uid) == null)
                    return;

                // The finished effect is removed from the head and the playing flag is cleared.
                // playGiftQueue then starts the next effect or hides the view.
                magicGifts.get(uid).getMagicGiftList().remove(effect);
                magicGifts.get(uid).setMagicGiftPlaying(false);
                playGiftQueue(uid);
            }
        });
    }


    @Override
    public void chatRoomAttrs(Map<String, String> map) {
        // The full attribute map is treated exactly like a KV update.
        onChatRoomKVUpdate(chatroomId, map);
    }

    @Override
    public void onDestroy() {
        // Listeners are removed first so no engine or chat-room callback reaches the fragment
        // while its state is torn down.
        AgoraManager.Companion.getInstance().removeRtcListener(rtcListener);
        AgoraManager.Companion.getInstance().removeLyricsListener(kvListener);
        AgoraManager.Companion.getInstance().removeMusicListener(playerListener);
        RongChatRoomHelper.getInstance().removeChatRoomListener(this);
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this);

        cancelCountdown();
        if (popupView != null) {
            popupView.dismiss();
            popupView = null;
        }
        // 退出房间，直接移除
        dismissMengXinPai(true);
        EventBus.getDefault().unregister(this);

        seatSpeakingMap.clear();

        if (guestTimer != null)
            guestTimer.cancel();

        if (mHandler != null)
            mHandler.removeMessages(2);

        magicGifts.clear();
        guestAdapter.clearAllMagicGifts();
        ((ExecutorService) singleThreadExecutor).shutdown();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAudioPermission(NewSongEntity entity) {
        if (isUiGone()) return;

        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }

        if (entity == null) return;
        AudioPermissionHelper.INSTANCE.requestRecordAudio(requireActivity(), new AudioPermissionHelper.PermissionCallback2() {
            @Override
            public void onSuccess() {
                requestSong(entity);
            }

            @Override
            public void onDenied() {
                ToastUtils.show("拒绝了麦克风权限");
            }
        });
    }

    ///////////////////////////////////////////// ChatRoom /////////////////////////////////////////////
    @Override
    public void onChatRoomKVSync(String s) {

    }

    @Override
    public void onChatRoomKVUpdate(String chatRoomId, Map<String, String> chatRoomKvMap) {
        // Every entry goes through onKvChanged, which posts each one to the UI thread separately.
        if (chatRoomKvMap == null || chatRoomKvMap.isEmpty()) return;
        for (String key : chatRoomKvMap.keySet()) {
            onKvChanged(key, chatRoomKvMap.get(key));
        }
    }

    @Override
    public void onChatRoomKVRemove(String chatRoomId, Map<String, String> chatRoomKvMap) {
        if (chatRoomKvMap == null || chatRoomKvMap.isEmpty()) return;
        for (String key : chatRoomKvMap.keySet()) {
            // A removed key is sent with a null value, so seat keys clear their seats and the
            // other keys are ignored.
            onKvChanged(key, null);
        }
    }

    ///////////////////////////////////////////// myself /////////////////////////////////////////////

    /**
     * 回调
     */
    @Override
    public void onResult(Message data) {
        if (isUiGone()) return;

        try {
            // Only chat-room messages are handled. Other conversation types are dropped.
            if (data.getConversationType() != Conversation.ConversationType.CHATROOM)
                return;
            // The content is re-encoded and read back as a CommandMessage to obtain its JSON data
            // field.
            byte[] mContentBytes = data.getContent().encode();
            CommandMessage command = new CommandMessage(mContentBytes);
            if (TextUtils.isEmpty(command.getData())) return;
            RoomMsgEntity entity = GsonProvider.INSTANCE.getGson().fromJson(command.getData(), RoomMsgEntity.class);
            if (entity == null) return;
            // Type 9 plays the start animation. Type 10 plays the success animation and type 11
            // the failure animation, and both then clear the signing state, close the panel and
            // reset the song. Type 201 is stored in pendingMsg.
            switch (entity.getMsgType()) {
                case 9:
                    // 开始播放孟信派动画
                    SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/mx_start.svga").into(binding.giftAnimation);
                    break;
                case 10:
                    // 成功播放孟信派动画
                    playMengXinSuccessAnim(entity);
                    // 清理老数据
                    resetView();
                    // 关闭签约面板
                    dismissMengXinPai(false);
                    resetSong();
                    signDialogShown = false;
                    break;
                case 11:
                    // 失败播放孟信派动画
                    SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/mx_faild.svga").into(binding.giftAnimation);
                    // 清理老数据
                    resetView();
                    dismissMengXinPai(false);
                    resetSong();
                    signDialogShown = false;
                    break;
                case 201:
                    // 缓存消息
                    pendingMsg = entity;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLyricPosition(long position) {
        if (isUiGone()) return;
        // Stores the reported position and sends message 2 immediately. The handler then ticks
        // forward in 50 ms steps.
        this.playPosition = position;
        mHandler.sendEmptyMessage(2);
    }

    public void loadLyrics() {
        binding.includedBar.lrcView.reset();
        // http and https paths are downloaded and passed to loadLrcFile. Any other value is copied
        // from assets into the cache and parsed inline.
        if (lrcPath.startsWith("https://") || lrcPath.startsWith("http://")) {
            DownloadManager.getInstance().download(context, lrcPath, KtvRoomFragment.this::loadLrcFile, throwable -> {
                throwable.printStackTrace();
            });
        } else {
            // 本地资源文件
            File file = AssetFileCopier.copyAssetToCache(context, lrcPath);
            if (file != null) {
                File unzipLyrics = LyricsArchiveUtils.unzipLyrics(file);
                LrcData lrcData = LrcLoadUtils.parse(unzipLyrics);
                binding.includedBar.lrcView.setLrcData(lrcData);
            }
        }
    }

    /**
     * 播放礼物队列中的下一个特效，队列为空时隐藏特效view
     */
    public void playGiftQueue(long uid) {
        // Returns when the receiver has no queue or is not one of the three fixed seats.
        if (magicGifts.get(uid) == null)
            return;

        if (getMicVideoView(uid) == null)
            return;

        MagicGiftEntity mg = magicGifts.get(uid);
        // With effects queued, the head is started without being removed; removal happens when it
        // finishes. An empty queue stops the view, hides it and clears the flag.
        if (!mg.getMagicGiftList().isEmpty()) {
            getMicVideoView(uid).setVisibility(View.VISIBLE);
            tryPlayMagicGift(getMicVideoView(uid), mg.getMagicGiftList().peek(), uid);
        } else {
            getMicVideoView(uid).stopAnimation();
            getMicVideoView(uid).setVisibility(View.GONE);
            mg.setMagicGiftPlaying(false);
        }
    }

    /**
     * The playing flag is set before playback starts, so a second call for the same receiver does
     * nothing until onFinished clears the flag.
     */
    private void tryPlayMagicGift(SVGAImageView imageView, RoomGiftDataEntity effect, long uid) {
        if (magicGifts.get(uid) == null)
            return;

        if (!magicGifts.get(uid).isMagicGiftPlaying()) {
            magicGifts.get(uid).setMagicGiftPlaying(true);
            playMagicGift(imageView, effect, uid);
        }
    }
}
