package com.rm.vcj.utils

import java.util.Locale

object AppVariant {
    const val VEX123 = "vex123"
    const val GO = "go"
    const val IQ = "iq"
    const val V5 = "v5"

    /**
     * @return The flavor of the app.
     * One of ['vex123', 'go', 'iq', 'v5']
     */
    fun getFlavor(): String {
        // Fixed to V5, so every other branch in the when blocks below never runs.
        return V5
    }

    /**
     * @return The user-facing name of the app variant, i.e. "123", "GO", "IQ", etc.
     */
    fun getName(): String {
        return when(getFlavor()) {
            // Special-cased because uppercasing 'vex123' would give 'VEX123'.
            VEX123 -> "123"
            else -> getFlavor().uppercase()
        }
    }

    /**
     * @return The extension that files should be saved with, i.e. '.123blocks', '.goblocks' etc.
     */
    fun getFileExtension(): String {
        return when(getFlavor()) {
            VEX123 -> ".123blocks"
            GO -> ".goblocks"
            IQ -> ".iqblocks"
            V5 -> ".v5blocks"
            else -> ".vexblocks"
        }
    }

    /**
     * @return The regex to match files to load i.e. '.*\.123blocks.*' (only files with .123blocks extension) etc.
     */
    fun getFileRegex(): String {
        // For V5 this gives '.*\.v5.*', which also matches names ending in '.v5blocks'.
        return ".*\\.${getName().lowercase()}.*"
    }
}
