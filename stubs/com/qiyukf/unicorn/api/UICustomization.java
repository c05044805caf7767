package com.qiyukf.unicorn.api;

/** Stand-in for the customer service chat look. */
public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
    public boolean hideLeftAvatar;
    public boolean hideRightAvatar;
    public boolean hideKeyboardOnEnterConsult;
}
