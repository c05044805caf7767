package com.melnovel.room.event;

/**
 * 数据变更事件
 */
public class ChangeDataEvent {

}
