/*
 * Declares what each hardware interface must report: a device type name and the product types it
 * targets.
 */
package com.rm.vcj

import androidx.appcompat.app.AppCompatActivity
import com.vex_robotics.vexRobotLink.vexProductTypes

abstract class HardwareInterfaceVEX(activity: AppCompatActivity) {
    abstract val deviceTypeName: String
    abstract val targetDeviceTypes: Array<vexProductTypes>
}
