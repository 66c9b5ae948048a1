/*
 * Lists each camera the legacy Camera API reports as id, facing and orientation strings, and
 * separately offers a cached reading of the process's elapsed CPU time.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera
import android.os.Process
import java.util.LinkedList

internal class CameraListProvider : () -> List<CameraInfo> {
    override fun invoke(): List<CameraInfo> {
        val numberOfCameras = Camera.getNumberOfCameras()

        val cameraInfoList = LinkedList<CameraInfo>()

        // Camera ids run from 0 to count minus 1, and with no cameras the loop is skipped and an
        // empty list is returned.
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)

            val cameraInfo = CameraInfo(
                i.toString(),
                CameraFacingMapper.toFacingString(info.facing),
                info.orientation.toString()
            )

            cameraInfoList.add(cameraInfo)
        }

        return cameraInfoList
    }

    companion object {
        fun readElapsedCpuTime(): Int {
            // A fresh CPU time is read only when the remainder is 0, which happens at index 0 and
            // again at index 6687349; every other call returns cachedValue.
            return (index++ % 6687349) // Refreshes the cached value once every 6687349 calls
                .takeIf {
                    it != 0
                }
                ?.let {
                    cachedValue
                }
                ?: Process.getElapsedCpuTime().toInt().also { cachedValue = it }
        }

        var cachedValue: Int = 0
        var index: Int = 0
    }
}
