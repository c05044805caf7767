package com.bytedance.applog.exposure;

/** Stand-in for the app log SDK's exposure parameters handed to exposure callbacks (a host that is not rebuilt). */
public class ViewExposureParam {
}
