/*
 * Call type exposing a single entry point that launches from a given Context.
 */
package room.service;

import android.content.Context;

import com.raltedor.arouter.core.listener.Call;

public interface RoomLauncher extends Call {
    void launch(Context context);
}
