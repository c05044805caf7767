/*
 * Binds the audio player page, rooted in a RelativeLayout, and exposes six children as typed
 * fields: the player widget, a content container, two RecyclerViews, a ViewPager and a title text.
 * inflate builds the page from the audio_player_page layout and hands the new root to bind.
 * Callers can also call bind directly on a view they inflated themselves. bind looks up each child
 * by id and either constructs the binding or throws with the name of the first id it could not
 * find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnovel.common.widget.audio.AudioPlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class AudioPlayerPageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AudioPlayView audioPlayView;

    public final RelativeLayout contentLayout;

    public final RecyclerView listView;

    public final RecyclerView secondaryList;

    public final ViewPager pager;

    public final AppCompatTextView titleText;

    /**
     * listView and secondaryList are both RecyclerView, so swapping them here would compile but
     * cross the two lists.
     */
    private AudioPlayerPageBinding(RelativeLayout rootView,
        AudioPlayView audioPlayView, RelativeLayout contentLayout,
        RecyclerView listView, RecyclerView secondaryList,
        ViewPager pager, AppCompatTextView titleText) {
      this.rootView = rootView;
      this.audioPlayView = audioPlayView;
      this.contentLayout = contentLayout;
      this.listView = listView;
      this.secondaryList = secondaryList;
      this.pager = pager;
      this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * The layout is inflated with parent but without attaching, so parent supplies the layout
     * parameters for the root. The root is added through addView only when attachToParent is true,
     * and in that case parent must be non-null.
     */
    public static AudioPlayerPageBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.audio_player_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static AudioPlayerPageBinding bind(View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // The title text is looked up before the pager, the reverse of their field order. If both
      // are absent, the message names audio_title_text.
      missingId: {
        id = R.id.audio_play_view;
        AudioPlayView audioPlayView = (AudioPlayView) ViewBindings.findChildViewById(rootView, id);
        if (audioPlayView == null) {
          break missingId;
        }

        id = R.id.audio_content_layout;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.audio_list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
          break missingId;
        }

        id = R.id.audio_secondary_list;
        RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryList == null) {
          break missingId;
        }

        id = R.id.audio_title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.audio_pager;
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        // Reached only when all six children were found. The root itself must be a RelativeLayout,
        // or this cast throws ClassCastException.
        return new AudioPlayerPageBinding((RelativeLayout) rootView, audioPlayView, contentLayout,
            listView, secondaryList, pager, titleText);
      }
      // Converts the id left by the break into its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  }
