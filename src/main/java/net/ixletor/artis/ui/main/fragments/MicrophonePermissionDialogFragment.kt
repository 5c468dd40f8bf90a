package net.ixletor.artis.ui.main.fragments

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.ixletor.artis.R
import net.ixletor.artis.ui.main.MainActivity

/**
 * Says why the microphone permission is needed; its button goes on with MainActivity's presenter, which
 * asks the system for the permission. Not injected.
 */
class MicrophonePermissionDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        isCancelable = false
        return inflater.inflate(R.layout.dialog_microphone_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvAllowMicrophoneButton).setOnClickListener {
            (activity as MainActivity).presenter.askMicrophoneSystemPermission()
        }
    }
}
