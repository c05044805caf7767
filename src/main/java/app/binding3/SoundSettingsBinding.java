/*
 * Binds a LinearLayout-rooted settings view to a RecyclerView, two AppCompatSeekBars and an
 * AppCompatToggleButton. bind resolves the four children by id in declaration order. It either
 * returns a binding with all four set or throws a NullPointerException naming the first id it
 * could not find. The binding keeps only these references and the root.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class SoundSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSeekBar seekBarOne;

  @NonNull
  public final AppCompatSeekBar seekBarTwo;

  @NonNull
  public final AppCompatToggleButton toggleButton;

  /**
   * The two seek bars share a type, so their order in this parameter list and in bind's call must
   * stay aligned.
   */
  private SoundSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSeekBar seekBarOne, @NonNull AppCompatSeekBar seekBarTwo,
      @NonNull AppCompatToggleButton toggleButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundSettingsBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // seekBarTwo is found through R.id.personSoundSeekBar, while the other three use numeric
    // literals; all four are looked up the same way below rootView.
    missingId: {
      id = 2131298870;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298934;
      AppCompatSeekBar seekBarOne = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOne == null) {
        break missingId;
      }

      id = R.id.personSoundSeekBar;
      AppCompatSeekBar seekBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTwo == null) {
        break missingId;
      }

      id = 2131300112;
      AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException,
      // but only once all four lookups succeed.
      return new SoundSettingsBinding((LinearLayout) rootView, recyclerView, seekBarOne, seekBarTwo,
          toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
