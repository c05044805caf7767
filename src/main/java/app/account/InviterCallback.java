/*
 * Single-method callback through which an InviterInfoEntity is handed to its listener.
 */
package app.account;

import com.melnovel.mine.entity.InviterInfoEntity;

public interface InviterCallback {
    void onInviterInfo(InviterInfoEntity entity);
}
