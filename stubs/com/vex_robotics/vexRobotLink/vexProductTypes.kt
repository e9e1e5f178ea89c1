// Stand-in for the robot link library's product types, which no registry serves: only the value the app uses.
package com.vex_robotics.vexRobotLink

enum class vexProductTypes { V5_Brain }
