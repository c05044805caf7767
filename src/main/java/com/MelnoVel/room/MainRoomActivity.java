/*
 * Hosts the room screen: registered under the router path /module_room/MainRoomActivity, it only
 * inflates the mainRoom layout when created.
 */
package com.melnovel.room;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedor.arouter.annotation.ARouter;

import com.MelnoVel.app.R;

@ARouter(path = "/module_room/MainRoomActivity")
public class MainRoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainRoom);
    }
}
