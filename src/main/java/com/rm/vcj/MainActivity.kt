/*
 * The main activity creates one V5 hardware interface and one share-intent builder, both bound to
 * itself when the activity is constructed.
 */
package com.rm.vcj

import androidx.appcompat.app.AppCompatActivity
import com.rm.vcj.utils.ShareIntentBuilder

class MainActivity : AppCompatActivity() {
    val hardwareInterface = V5Interface(this)
    val shareIntentBuilder = ShareIntentBuilder(this)
}
