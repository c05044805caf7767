/*
 * Call-based service contract for room state. It reads room status and info, stores and reads a
 * channel withdraw-control setting, and opens named pages or room-info screens from a Context.
 */
package room.service;

import android.content.Context;

import com.raltedor.arouter.core.listener.Call;
import com.melnovel.common.entity.GetRoomInfoEntity;
import com.melnovel.common.entity.RoomKv.ChannelWithdrawControlKV;

public interface RoomService extends Call {
    int getRoomStatus();

    GetRoomInfoEntity getRoomInfo();

    void setWithdrawControl(ChannelWithdrawControlKV entity);

    ChannelWithdrawControlKV getWithdrawControl();

    void openPage(Context context, String page);

    void openRoomInfo(Context context, GetRoomInfoEntity entity);
}
