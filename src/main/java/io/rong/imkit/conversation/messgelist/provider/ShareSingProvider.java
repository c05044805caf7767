/*
 * Renders song-share messages with inline playback through the shared PlayerManager. A single
 * provider instance tracks one active item across all rows: its adapter position, whether it is
 * playing, whether the track has ended, and the play button, seek bar and time views it was
 * started from. A tap on another row resets the old row's views, captures the new ones, and starts
 * playback; a tap on the active row toggles pause and resume, or restarts the track once it has
 * ended. Player state callbacks start a main-thread handler loop that copies the player position
 * into the captured seek bar and time every 100 ms, and reset everything when playback ends.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.image.ImageLoader2;

import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.entity.ShareSing;
import com.melnovel.common.utils.TimeFormatUtils;
import com.melnovel.common.view.SingerGradeSmallView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;




import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.net.URLDecoder;
import java.util.List;

import app.media.PlayerManager;

public class ShareSingProvider extends BaseMessageItemProvider<ShareSing> implements Player.EventListener {

    /**
     * These views belong to the row that last started playback, and they stay null until the first
     * tap. The handler and the state callback write through them. All three are assigned together,
     * so a non-null mPlayImg means the other two are set as well.
     */
    private ImageView mPlayImg;
    private AppCompatSeekBar mSeekBar;
    private TextView mCurTime;

    /**
     * True while the active row is playing. It is set by taps and cleared by taps or by the end of
     * playback.
     */
    private boolean playing = false;

    /**
     * The adapter position of the active row, with -1 meaning no row has been played yet. Bind
     * uses it to reset every other row to idle.
     */
    private int curPosition = -1;

    /**
     * Starts true and becomes true again when playback ends. While it is true, a tap on the active
     * row plays the URL from the start instead of resuming.
     */
    private boolean isEnd = true;

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ShareSing && !messageContent.isDestruct()) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // 新建布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sharesing_layout, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareSing data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Every bind registers this provider as the player's listener, so the last bound instance
        // receives the state callbacks.
        PlayerManager.Companion.getInstance().setListener(this, null);

        // The decoded URL is stored on the UiMessage. Decoding turns "%2F" into "/" and "+" into a
        // space.
        uiMessage.setShareSingUrL(URLDecoder.decode(data.getSingUrl()));

        TextView singShareSingName = (TextView) holder.getView(R.id.sing_share_sing_name);
        singShareSingName.setText("歌曲  " + "《" + data.getSingName() + "》");
        TextView singShareUserName = (TextView) holder.getView(R.id.sing_share_user_name);
        singShareUserName.setText(data.getUserName());
        ImageView singShareHead = (ImageView) holder.getView(R.id.sing_share_head);
        ImageLoader2.holder.loadWithCorner(holder.getContext(), URLDecoder.decode(data.getHeadUrl()), -1, -1, 6.0F, -1, null, singShareHead);

        SingerGradeSmallView singShareSingerGrade = (SingerGradeSmallView) holder.getView(R.id.sing_share_singer_grade);
        singShareSingerGrade.setGrade(parseIntOrZero(data.getRisingStarLevel()), URLDecoder.decode(data.getRisingStarLevelImage()));
        ImageView playImg = (ImageView) holder.getView(R.id.sing_share_play);
        TextView curTime = (TextView) holder.getView(R.id.sing_share_cur_time);

        AppCompatSeekBar seekBar = (AppCompatSeekBar) holder.getView(R.id.sing_share_seek);
        // The duration is taken in seconds and converted to milliseconds, so "185" gives a max of
        // 185000. A non-numeric value gives 0. The state-3 callback later replaces this max with
        // the player's own duration on the active seek bar.
        seekBar.setMax(parseIntOrZero(data.getDuration()) * 1000);

        // Rows other than the active one are reset to the idle icon, 00:00 and zero progress, so a
        // recycled view never shows another row's progress. The active row keeps its live state.
        if (!(curPosition == position)) {
            playImg.setImageResource(R.mipmap.ic_sing_play);
            curTime.setText("00:00");
            seekBar.setProgress(0);
        }

        // The listener captures this bind's position, data and uiMessage, so a recycled view
        // always acts on the item it currently shows.
        holder.getView(R.id.sing_share_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(curPosition == position)) {
                    // When no listener is supplied, tapping a new row does nothing at all.
                    if (null != listener) {
                        // Resets the previously active row's views before they are replaced by
                        // this row's views.
                        if (mPlayImg != null) {
                            mPlayImg.setImageResource(R.mipmap.ic_sing_play);
                            mSeekBar.setProgress(0);
                            mCurTime.setText("00:00");
                        }
                        playImg.setImageResource(R.drawable.ic_sing_pause);
                        mSeekBar = (AppCompatSeekBar) holder.getView(R.id.sing_share_seek);
                        mCurTime = (TextView) holder.getView(R.id.sing_share_cur_time);
                        mPlayImg = (ImageView) holder.getView(R.id.sing_share_play);

                        // curPosition is updated before playback starts, so a rebind during
                        // playback already treats this row as active.
                        curPosition = position;
                        // Playback restarts from the decoded URL, and any other track is replaced.
                        PlayerManager.Companion.getInstance().play(URLDecoder.decode(data.getSingUrl()), false);
                        // The code -11 and the message are passed on to the adapter listener as
                        // they are.
                        listener.onViewClick(-11, uiMessage);
                        playing = true;
                    }
                } else {
                    if (playing) {

                        playImg.setImageResource(R.mipmap.ic_sing_play);
                        PlayerManager.Companion.getInstance().pause();
                        playing = false;
                    } else {
                        playImg.setImageResource(R.drawable.ic_sing_pause);
                        // isEnd stays true until the player first reports state 3, so a tap before
                        // loading finishes also plays from the start.
                        if (isEnd) {
                            PlayerManager.Companion.getInstance().play(URLDecoder.decode(data.getSingUrl()), false);
                        } else {
                            PlayerManager.Companion.getInstance().resume();
                        }
                        playing = true;
                    }
                }
            }
        });

        TextView totalTime = (TextView) holder.getView(R.id.sing_share_total_time);

        // The same seconds-to-milliseconds value as the seek bar max, formatted for the total-time
        // label.
        totalTime.setText(TimeFormatUtils.formatDuration(parseIntOrZero(data.getDuration()) * 1000));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or out-of-range
     * input, and each of these becomes 0. For example, "12" gives 12 and "3000000000" gives 0.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareSing data) {
        return new SpannableString("唱唱分享");
    }

    /**
     * Tapping the card does nothing; playback is controlled only through the play button's own
     * listener.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ShareSing data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    // 以下回调交给监听接口的默认实现处理
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    public void onShuffleModeEnabledChanged(boolean enabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object data, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, data, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroups, selections);
    }

    /**
     * Bound to the main looper so the view updates run on the UI thread. Each message with code
     * 88888 posts the next one 100 ms later, which keeps one loop running while mSeekBar is set.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what){
                    case 88888 :
                        if (mSeekBar != null) {
                            Long time = PlayerManager.Companion.getInstance().getCurrentPosition();
                            // Math.toIntExact throws above Integer.MAX_VALUE, for example at
                            // 2147483648 ms. The catch logs it, and because the reschedule comes
                            // after this line, the loop stops.
                            mSeekBar.setProgress(Math.toIntExact(time));
                            mCurTime.setText(TimeFormatUtils.formatDuration(Math.toIntExact(time)));
                            mHandler.sendEmptyMessageDelayed(88888, 100);
                        }
                        break;
                    default:
                        break;
                }
            }catch (Exception e){
                LogUtils.e("handleMessage",e.getMessage());
            }
        }
    };

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The default handling runs first. Only states 3 and 4 change anything here.
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
        switch (playbackState) {
            case 3://表示已经加载完成
                // A zero delay starts the polling loop at once.
                mHandler.sendEmptyMessageDelayed(88888, 0);
                if (mSeekBar != null) {
                    // Replaces the seconds-based max set in bind with the player's actual duration
                    // in milliseconds.
                    mSeekBar.setMax((int) PlayerManager.Companion.getInstance().getDuration());
                }
                // Once the track has loaded, a tap after a pause resumes instead of restarting.
                isEnd = false;
                break;
            case 4://播放结束
                // Resets the active row's progress, time and icon, and clears playing. Setting
                // isEnd makes the next tap play from the start.
                if (mSeekBar != null) {
                    mSeekBar.setProgress(0);
                }
                mCurTime.setText("00:00");
                mPlayImg.setImageResource(R.mipmap.ic_sing_play);
                playing = false;
                isEnd = true;
                break;
        }
    }
}
