/*
 * Offers to pick a photo for the avatar or to put it off. A picked image's Uri goes to the parent
 * NewMineFragment through onAvatarPicked. A cancelled pick, or a parent of any other type, does
 * nothing.
 */
package com.zy.gamapp.ui.mine.minefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.zy.gamapp.R

/** Asks for a real photo as the avatar; the picture picked goes to the mine page to upload. */
class UploadHeadDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = UploadHeadDialogFragment()
    }

    /**
     * Registered as a field so that it exists before the fragment starts, as the activity result
     * API requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) (parentFragment as? NewMineFragment)?.onAvatarPicked(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_upload_head, container, false)
        view.findViewById<View>(R.id.tv_upload_head).setOnClickListener { pickImage.launch("image/*") }
        view.findViewById<View>(R.id.tv_upload_later).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
