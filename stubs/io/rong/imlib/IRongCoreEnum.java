package io.rong.imlib;

/** Stand-in for the IM core enums: error codes and history order. */
public interface IRongCoreEnum {
    /**
     * This stub has only these codes, while the library's enum lists many more.
     */
    enum CoreErrorCode {
        RC_NET_UNAVAILABLE(30002),
        RC_CHATROOM_NOT_EXIST(23410),
        RC_NOT_IN_CHATROOM(23406),
        PARAMETER_ERROR(33003),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21501),
        UNKNOWN(-1);

        public final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    enum TimestampOrder {
        RC_TIMESTAMP_DESC, RC_TIMESTAMP_ASC
    }
}
