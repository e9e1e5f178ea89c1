/*
 * Builds an ACTION_SEND intent from base64 input and opens the system chooser with it. PDF content
 * arrives as a base64 data URL. It is decoded, written under the app's external files directory
 * and shared as a FileProvider content URI with read permission granted. Any other content type is
 * decoded as UTF-16LE text and sent as the subject and body extras.
 */
package com.rm.vcj.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

/**
 * ShareIntentBuilder is responsible for creating and launching an intent to share data.
 */
class ShareIntentBuilder(val context: Context) {
    companion object {
        const val PDF = "application/pdf"
        const val TXT = "text/plain"
    }

    fun share(data: String, contentType: String = TXT, title: String? = null) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = contentType

            if(contentType == PDF) {
                // Data is a base64 data URL of the pdf; save it to a file and share its uri
                val base64PdfData = data.split("base64,", limit = 2).last()
                val pdfData = Base64.decode(base64PdfData, Base64.DEFAULT)
                // A null title gives the name share.pdf; a file already there with that name is
                // overwritten.
                val pdfFile = saveToFile(pdfData, "${title ?: "share"}.pdf")

                putExtra(Intent.EXTRA_STREAM, pdfFile)
                setDataAndType(pdfFile, contentType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            else {
                // Data is base64 of utf-16le encoded text
                val decodedData = Base64.decode(data, Base64.DEFAULT).toString(StandardCharsets.UTF_16LE)
                putExtra(Intent.EXTRA_SUBJECT, title ?: "")
                putExtra(Intent.EXTRA_TEXT, decodedData)
            }

            if(title != null) {
                putExtra(Intent.EXTRA_TITLE, title)
            }
        }

        context.startActivity(Intent.createChooser(intent, title))
    }

    fun saveToFile(data: ByteArray, fileName: String): Uri {
        val directory = File(context.getExternalFilesDir(null), "ext")
        if(!directory.exists()) directory.mkdirs()

        val file: File = File(directory, fileName)
        FileOutputStream(file).use { it.write(data) }

        // The authority must match a FileProvider configured for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.vex.vexcode.blocks.v5.provider", file)
    }

    /**
     * The text is encoded with Kotlin's default UTF-8 charset before it is written.
     */
    fun saveToFile(text: String, fileName: String): Uri {
        return saveToFile(text.toByteArray(), fileName)
    }
}
