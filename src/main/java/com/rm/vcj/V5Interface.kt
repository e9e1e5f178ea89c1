/*
 * Configures the shared VEX hardware interface for V5, naming the device type "V5" and targeting
 * only the V5_Brain product type.
 */
package com.rm.vcj

import androidx.appcompat.app.AppCompatActivity
import com.vex_robotics.vexRobotLink.vexProductTypes

class V5Interface(private val activity: AppCompatActivity) : HardwareInterfaceVEX(activity) {
    override val deviceTypeName: String = "V5"
    override val targetDeviceTypes: Array<vexProductTypes> = arrayOf(vexProductTypes.V5_Brain)
}
