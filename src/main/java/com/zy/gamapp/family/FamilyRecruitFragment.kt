package com.zy.gamapp.family

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zy.gamapp.R

/** The chat square's recruit tab: the families that recruit are found and joined on the family plaza. */
class FamilyRecruitFragment : Fragment() {
    companion object {
        fun create(): FamilyRecruitFragment = FamilyRecruitFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_family_recruit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_family_plaza).setOnClickListener {
            startActivity(Intent(requireContext(), FamilyPlazaActivity::class.java))
        }
    }
}
