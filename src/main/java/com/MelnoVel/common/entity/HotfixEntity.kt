package com.melnovel.common.entity

class HotfixEntity {
      /**
       * Non-null defaults keep each field readable before any value is set.
       */
      var updateType = 0 // 0 无更新， 1运营弹窗更新， 2 cdn更新
      var collectSwitch = 0 // 日志采集开关
      var patchVersion = 0 // 回传补丁版本号
      var patchUrl = "" // cdn更新补丁下载路径
}
