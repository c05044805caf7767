package com.melnovel.common.event

//显示任务面板
//每日任务、新手任务更新	成功后发起刷新指令
class TaskDialogEvent {
}
