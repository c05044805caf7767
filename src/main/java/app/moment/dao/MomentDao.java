package app.moment.dao;

import com.melnovel.module_moment.model.MomentDBModel;

import java.util.List;

/**
 * The locally kept moment interactions (likes, comments) of each signed-in user; MomentDaoImpl is its
 * Room implementation.
 */
public interface MomentDao {
    void insert(MomentDBModel moment);

    void updateReadStatus(long userId, boolean isRead);

    void updateActionAndReadStatus(long callId, long myUserId, int actionType, boolean isRead);

    void deleteByUserId(long userId);

    void deleteByContentId(long contentId);

    List<MomentDBModel> getMomentsByUser(long userId, int limit, int offset);

    int countUnread(boolean isRead, long myUserId);

    /** One page of a user's records, newest first (the inbox's name for getMomentsByUser). */
    default List<MomentDBModel> queryMoments(long userId, int limit, int offset) {
        return getMomentsByUser(userId, limit, offset);
    }

    /** Clears a user's records (the inbox's name for deleteByUserId). */
    default void deleteMoments(long userId) {
        deleteByUserId(userId);
    }
}
