package io.agora.rtc2;

/** Stand-in for the voice engine's role options. */
public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
