/*
 * Route table for group "module_found", the class that ARouter$$Group$$module_found returns for
 * that group name. loadPath returns a new map of eight entries, each keyed by "/module_found/"
 * plus the simple class name. One is a CALL route to FoundOpenApiImpl from the foundapi package,
 * and the other seven are ACTIVITY routes to the piazza and visitor screens.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.found.piazza.detail.PiazzaDetailActivity;
import com.melnovel.found.piazza.publish.AudioRecordActivity;
import com.melnovel.found.piazza.publish.ImageListCropActivity;
import com.melnovel.found.piazza.publish.ImagePreviewActivity;
import com.melnovel.found.piazza.publish.PublishActivity;
import com.melnovel.found.piazza.publish.VideoPhotoSetActivity;
import com.melnovel.found.visitor.VisitorActivity;

import java.util.HashMap;
import java.util.Map;

import foundapi.FoundOpenApiImpl;

public class ARouter$$Path$$module_found implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        // The group argument must stay "module_found" to agree with the group class, which finds
        // this table under that name.
        map.put("/module_found/FoundOpenApiImpl", RouterBean.create(RouterBean.Type.CALL, FoundOpenApiImpl.class, "/module_found/FoundOpenApiImpl", "module_found"));
        map.put("/module_found/PiazzaDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PiazzaDetailActivity.class, "/module_found/PiazzaDetailActivity", "module_found"));
        // The publish package supplies five of these screens; moving a class to another package
        // leaves its route unchanged, but renaming it means changing both the key and the path
        // string.
        map.put("/module_found/AudioRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AudioRecordActivity.class, "/module_found/AudioRecordActivity", "module_found"));
        map.put("/module_found/ImageListCropActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ImageListCropActivity.class, "/module_found/ImageListCropActivity", "module_found"));
        map.put("/module_found/ImagePreviewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ImagePreviewActivity.class, "/module_found/ImagePreviewActivity", "module_found"));
        map.put("/module_found/PublishActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PublishActivity.class, "/module_found/PublishActivity", "module_found"));
        map.put("/module_found/VideoPhotoSetActivity", RouterBean.create(RouterBean.Type.ACTIVITY, VideoPhotoSetActivity.class, "/module_found/VideoPhotoSetActivity", "module_found"));
        map.put("/module_found/VisitorActivity", RouterBean.create(RouterBean.Type.ACTIVITY, VisitorActivity.class, "/module_found/VisitorActivity", "module_found"));
        return map;
    }
}
