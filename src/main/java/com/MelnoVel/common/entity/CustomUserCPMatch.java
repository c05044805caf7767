/*
 * Defines a custom chat message carrying one text, content. encode turns it into UTF-8 JSON bytes
 * of the form {"content": ...}, and the byte constructor reads it back. For passing between
 * components it also writes itself to a Parcel and is rebuilt through CREATOR.
 */
package com.melnovel.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:牵线成功自定义消息 (a notice in the chat of two users the match-maker paired)
 */
@MessageTag(value = "app:user_cp_match", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomUserCPMatch extends MessageContent {
    private String content;

    public CustomUserCPMatch(Parcel in) {
        // These reads must match the order writeToParcel uses: extra first, then content.
        setExtra(ParcelUtils.readFromParcel(in));
        content = ParcelUtils.readFromParcel(in);
    }

    public CustomUserCPMatch(byte[] data) {
        // With null bytes, content stays null.
        if (data == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString gives an empty string, not null, when the key is missing. Malformed JSON
            // is only printed, and content stays null.
            content = jsonObj.optString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Putting a null value removes the key, so a null content encodes as {} and decodes
            // back as an empty string.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * createFromParcel goes through the Parcel constructor, so the read order kept there applies.
     */
    public static final Parcelable.Creator<CustomUserCPMatch> CREATOR = new Parcelable.Creator<CustomUserCPMatch>() {
        @Override
        public CustomUserCPMatch createFromParcel(Parcel source) {
            return new CustomUserCPMatch(source);
        }

        @Override
        public CustomUserCPMatch[] newArray(int size) {
            return new CustomUserCPMatch[size];
        }
    };
}
