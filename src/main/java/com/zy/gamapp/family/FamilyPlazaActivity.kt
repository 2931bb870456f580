/*
 * Builds the tabs from loadPlazaTab's answer, each tagged with its pageType. Selecting or
 * reselecting a tab loads page 1 of that type into one shared adapter, and a search fills the same
 * list. myFamily is fetched again on every resume and decides whether the toolbar menu opens the
 * user's family or starts creating one. Creating takes two server calls: a condition check, then,
 * after a name dialog, createFamily, whose new family's id opens FamilyDataActivity.
 */
package com.zy.gamapp.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

/**
 * The family plaza: the server's tabs with each tab's families, a search by a family's name or
 * id, and the way to the user's own family (or to create one). A family opens its data page.
 */
class FamilyPlazaActivity : AppCompatActivity() {
    private val viewModel by viewModels<FamilyViewModel>()
    /**
     * Tab and search results share this adapter, so whichever answer arrives last is what shows.
     */
    private val adapter = SearchFamilyAdapter()
    /**
     * Set in onCreate before the tab listener can run.
     */
    private lateinit var tabs: TabLayout
    /**
     * Null until fetchMyFamily answers with a family, and while it is null the menu creates one.
     */
    private var myFamily: Family? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_plaza)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.family_plaza)
        findViewById<View>(R.id.toolbar_back_all).setOnClickListener { finish() }
        // With a family this opens its data page; otherwise it starts the creation flow.
        findViewById<View>(R.id.toolbar_tv_menu).setOnClickListener { myFamily?.let { openFamily(it.id) } ?: create() }
        val list = findViewById<RecyclerView>(R.id.rv_family_plaza)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Shown when an answer leaves the adapter empty, including after a search with no match.
        adapter.setEmptyView(TextView(this).apply { setText(R.string.family_none_found); setPadding(48, 48, 48, 48) })
        adapter.setOnItemClickListener { _, _, position -> openFamily(adapter.getItem(position).id) }
        findViewById<View>(R.id.tv_family_search).setOnClickListener { search() }
        tabs = findViewById(R.id.family_plaza_tabs)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tag is the pageType set when the tab was added. Adding the first tab selects it,
            // which loads that tab through this listener.
            override fun onTabSelected(tab: TabLayout.Tab) = loadTab(tab.tag as Int)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Reselecting reloads the first page, which refreshes the list.
            override fun onTabReselected(tab: TabLayout.Tab) = loadTab(tab.tag as Int)
        })
        viewModel.loadPlazaTab(object : LiveRequestCallback<PlazaTab>(this) {
            override fun onSuccessful(response: GamResponse<PlazaTab>) {
                // The local copy and the server's come in turn: the tabs are made once
                if (tabs.tabCount > 0) return
                // Data without tabs adds none, and a later answer may still fill them.
                response.data?.tabs?.forEach { tabs.addTab(tabs.newTab().setText(it.tabName).setTag(it.pageType)) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu text follows a family created or left on another page.
        viewModel.fetchMyFamily(object : LiveRequestCallback<MyFamilyWrap>(this) {
            override fun onSuccessful(response: GamResponse<MyFamilyWrap>) {
                myFamily = response.data?.myFamily
                findViewById<TextView>(R.id.toolbar_tv_menu).setText(if (myFamily == null) R.string.family_create else R.string.family_mine)
            }
        })
    }

    /**
     * Each read builds a new callback object bound to this activity.
     */
    private val listCallback
        get() = object : LiveRequestCallback<Families>(this) {
            override fun onSuccessful(response: GamResponse<Families>) {
                // The first page's local copy answers -1 while none is stored
                if (response.resultCode == 0) adapter.setList(response.data?.familyList)
                else if (response.resultCode != -1) ToastUtils.showShort(response.resultInfo)
            }

            // On failure the list is left as it was.
            override fun onFailure(code: Int, msg: String) = ToastUtils.showShort(msg)
        }

    /**
     * Always page 1; this screen has no load-more.
     */
    private fun loadTab(pageType: Int) = viewModel.queryFamilyPlazaByType(pageType, 1, listCallback)

    private fun search() {
        val keyword = findViewById<EditText>(R.id.et_family_search).text.toString().trim()
        // An empty keyword reloads the selected tab instead of searching. With no tab yet,
        // getTabAt(-1) gives null and nothing loads.
        if (keyword.isEmpty()) tabs.getTabAt(tabs.selectedTabPosition)?.let { loadTab(it.tag as Int) }
        else viewModel.searchFamily(keyword, listCallback)
    }

    /**
     * "extraCommon" is the key FamilyDataActivity reads the id from.
     */
    private fun openFamily(id: Int) = startActivity(Intent(this, FamilyDataActivity::class.java).putExtra("extraCommon", id))

    /** Creating asks the server's conditions first, then the family's name. */
    private fun create() = viewModel.queryCreateFamilyCondition(object : LiveRequestCallback<Empty>(this) {
        override fun onSuccessful(response: GamResponse<Empty>) {
            // A refused condition check shows the server's reason, and no dialog opens.
            if (response.resultCode != 0) return ToastUtils.showShort(response.resultInfo)
            val name = EditText(this@FamilyPlazaActivity).apply { id = R.id.et_family_name; setHint(R.string.family_name_hint) }
            AlertDialog.Builder(this@FamilyPlazaActivity).setTitle(R.string.family_create).setView(name)
                .setPositiveButton(R.string.family_create_ok) { _, _ -> create(name.text.toString().trim()) }
                .show()
        }

        override fun onFailure(code: Int, msg: String) = ToastUtils.showShort(msg)
    })

    private fun create(name: String) = viewModel.createFamily("", name, object : LiveRequestCallback<FamilyWrap>(this) {
        override fun onSuccessful(response: GamResponse<FamilyWrap>) {
            val family = response.data?.family
            // A non-zero code and a missing family are both reported with resultInfo.
            if (response.resultCode != 0 || family == null) return ToastUtils.showShort(response.resultInfo)
            openFamily(family.id)
        }

        override fun onFailure(code: Int, msg: String) = ToastUtils.showShort(msg)
    })
}
