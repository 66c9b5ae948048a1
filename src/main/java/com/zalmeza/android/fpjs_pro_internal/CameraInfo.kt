/*
 * Holds three camera description strings as a value type, with equality, hash and text form all
 * built from the same three fields.
 */
package com.zalmeza.android.fpjs_pro_internal

class CameraInfo(
    val cameraName: String,
    val cameraType: String,
    val cameraOrientation: String,
) {
    /**
     * Compares field by field and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraInfo) return false
        if (cameraName != other.cameraName) return false
        if (cameraType != other.cameraType) return false
        if (cameraOrientation != other.cameraOrientation) return false
        return true
    }

    /**
     * Folds each field's hash with multiplier 31 in the same order equals checks them, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = cameraName.hashCode()
        result = 31 * result + cameraType.hashCode()
        result = 31 * result + cameraOrientation.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraInfo(cameraName=$cameraName, cameraType=$cameraType, cameraOrientation=$cameraOrientation)"
    }
}
