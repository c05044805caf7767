package io.rong.push;

/** Stand-in for the IM push channels the app names. */
public enum PushType {
    XIAOMI, VIVO
}
