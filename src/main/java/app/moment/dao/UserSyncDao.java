package app.moment.dao;

import com.melnovel.common.entity.moment.UserSyncModel;

import java.util.List;

/** The synced friends kept for the moment screens; UserSyncDaoImpl is its Room implementation. */
public interface UserSyncDao {
    void update(UserSyncModel... users);

    List<UserSyncModel> getOnlineUsers();
}
