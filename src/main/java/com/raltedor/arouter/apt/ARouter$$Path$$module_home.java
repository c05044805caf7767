/*
 * Builds, on each call to loadPath, a new map from route string to RouterBean for group
 * "module_home", the class that ARouter$$Group$$module_home names for that group. All twenty-one
 * entries are ACTIVITY routes, and in each one the map key and the path given to RouterBean.create
 * are the same string, so a bean found by its key reports the path it was found under.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.home.ai.AICreateActivity;
import com.melnovel.home.ai.AIRankActivity;
import com.melnovel.home.greet.GreetActivity;
import com.melnovel.home.home.activities.ActivitiesListActivity;
import com.melnovel.home.home.activities.EventActivity;
import com.melnovel.home.home.activities.LimitedToNewActivity;
import com.melnovel.home.home.activities.NewYearActivity;
import com.melnovel.home.home.activities.SurpriseEggActivity;
import com.melnovel.home.home.driftbottle.DriftBottleActivity;
import com.melnovel.home.home.driftbottle.DriftBottleAudioRecordActivity;
import com.melnovel.home.home.driftbottle.DriftBottleImageListCropActivity;
import com.melnovel.home.home.driftbottle.DriftBottleImagePreviewActivity;
import com.melnovel.home.home.driftbottle.MyBottleActivity;
import com.melnovel.home.home.ralvivo.activity.RalviVoMainActivity;
import com.melnovel.home.home.ralvivo.activity.RalviVoRankingActivity;
import com.melnovel.home.home.ralnedex.JackpotRecordActivity;
import com.melnovel.home.home.ralnedex.LuckZodiacRecordActivity;
import com.melnovel.home.home.ralnedex.RalneDexActivity;
import com.melnovel.home.home.ranking.RankingActivity;
import com.melnovel.home.home.search.SearchActivity;
import com.melnovel.home.match.MMatchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_home", gathering activities from several subpackages (ai, greet,
 * activities, driftbottle, ralvivo, ralnedex, ranking, search, match). Only the simple class
 * name enters the path, so the package never shows in the route.
 */
public class ARouter$$Path$$module_home implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        // A fresh HashMap is built on each call, and its iteration order need not follow the order
        // of the puts below.
        Map<String, RouterBean> map = new HashMap<>();
        // Example: get("/module_home/AICreateActivity") yields a bean with type ACTIVITY, class
        // AICreateActivity.class, path "/module_home/AICreateActivity" and group "module_home".
        map.put("/module_home/AICreateActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AICreateActivity.class, "/module_home/AICreateActivity", "module_home"));
        map.put("/module_home/AIRankActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AIRankActivity.class, "/module_home/AIRankActivity", "module_home"));
        // GreetActivity is the only entry from the greet package; its position among the puts has
        // no bearing on how it is found.
        map.put("/module_home/GreetActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GreetActivity.class, "/module_home/GreetActivity", "module_home"));
        map.put("/module_home/ActivitiesListActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ActivitiesListActivity.class, "/module_home/ActivitiesListActivity", "module_home"));
        map.put("/module_home/EventActivity", RouterBean.create(RouterBean.Type.ACTIVITY, EventActivity.class, "/module_home/EventActivity", "module_home"));
        map.put("/module_home/LimitedToNewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LimitedToNewActivity.class, "/module_home/LimitedToNewActivity", "module_home"));
        map.put("/module_home/NewYearActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NewYearActivity.class, "/module_home/NewYearActivity", "module_home"));
        map.put("/module_home/SurpriseEggActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SurpriseEggActivity.class, "/module_home/SurpriseEggActivity", "module_home"));
        // Lookup uses the whole string, so "/module_home/DriftBottleActivity" never matches the
        // longer DriftBottle keys that follow, and each of the five driftbottle screens needs its
        // own exact key.
        map.put("/module_home/DriftBottleActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DriftBottleActivity.class, "/module_home/DriftBottleActivity", "module_home"));
        map.put("/module_home/DriftBottleAudioRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DriftBottleAudioRecordActivity.class, "/module_home/DriftBottleAudioRecordActivity", "module_home"));
        map.put("/module_home/DriftBottleImageListCropActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DriftBottleImageListCropActivity.class, "/module_home/DriftBottleImageListCropActivity", "module_home"));
        map.put("/module_home/DriftBottleImagePreviewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, DriftBottleImagePreviewActivity.class, "/module_home/DriftBottleImagePreviewActivity", "module_home"));
        map.put("/module_home/MyBottleActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyBottleActivity.class, "/module_home/MyBottleActivity", "module_home"));
        // Keys keep the mixed case of the class name, and HashMap matching is case-sensitive, so
        // "/module_home/ralvivomainactivity" returns null.
        map.put("/module_home/RalviVoMainActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RalviVoMainActivity.class, "/module_home/RalviVoMainActivity", "module_home"));
        map.put("/module_home/RalviVoRankingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RalviVoRankingActivity.class, "/module_home/RalviVoRankingActivity", "module_home"));
        // JackpotRecordActivity, RalneDexActivity and the zodiac record screen below all come from
        // the ralnedex package, yet they share the same module_home prefix as every other entry.
        map.put("/module_home/JackpotRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, JackpotRecordActivity.class, "/module_home/JackpotRecordActivity", "module_home"));
        map.put("/module_home/RalneDexActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RalneDexActivity.class, "/module_home/RalneDexActivity", "module_home"));
        // The path follows the class name exactly, so callers must use "LuckZodiacRecordActivity",
        // not the "RalneDex" spelling of the line above.
        map.put("/module_home/LuckZodiacRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LuckZodiacRecordActivity.class, "/module_home/LuckZodiacRecordActivity", "module_home"));
        map.put("/module_home/RankingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RankingActivity.class, "/module_home/RankingActivity", "module_home"));
        // Renaming a class here means changing three places in its entry (the key, the class
        // literal and the path string) as well as any caller that holds the old route.
        map.put("/module_home/SearchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SearchActivity.class, "/module_home/SearchActivity", "module_home"));
        map.put("/module_home/MMatchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MMatchActivity.class, "/module_home/MMatchActivity", "module_home"));
        // With every key distinct, the map ends with twenty-one entries; if a key were repeated,
        // the later put would overwrite the earlier bean without any error.
        return map;
    }
}
