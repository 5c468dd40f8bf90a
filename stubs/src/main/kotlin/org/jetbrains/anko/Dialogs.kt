// Stand-in for the anko helper library's alert dialogs, which no registry here serves. Written
// from the app's calls alone; the dialog itself is built by android.app.AlertDialog.Builder.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertBuilder(private val context: Context) {

    internal val builder = AlertDialog.Builder(context)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) =
            positiveButton(context.getString(buttonTextResource), onClicked)

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) =
            negativeButton(context.getString(buttonTextResource), onClicked)

    /** Shows the dialog; the result is the shown android.app.AlertDialog. */
    fun show(): DialogInterface = builder.show()
}

fun Context.alert(message: CharSequence, init: AlertBuilder.() -> Unit): AlertBuilder =
        AlertBuilder(this).apply {
            builder.setMessage(message)
            init()
        }
