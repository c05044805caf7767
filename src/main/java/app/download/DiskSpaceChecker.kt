package app.download

import android.os.StatFs

object DiskSpaceChecker {

    /**
     * 检查指定路径是否有足够的磁盘空间。
     *
     * @param path         需要检查磁盘空间的路径。
     * @param requiredSize 所需的磁盘空间大小（以字节为单位）。
     * @return 如果有足够的磁盘空间则返回 true；否则返回 false。
     */
    fun hasEnoughSpace(path: String, requiredSize: Long): Boolean {
        val statFs = StatFs(path)
        // 计算可用空间：可用块数 * 每块字节数
        val availableSpace = statFs.availableBlocksLong * statFs.blockSizeLong
        // 如果可用空间足够，则返回 true，否则返回 false
        return availableSpace >= requiredSize
    }
}
