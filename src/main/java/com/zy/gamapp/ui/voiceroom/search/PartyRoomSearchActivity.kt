/*
 * Runs a keyword search for party rooms and lets the user open a result. A trimmed keyword from
 * the input field, sent by the search button, the keyboard's search action or the error view's
 * retry button, goes through performSearch to viewModel.search. Two observed LiveData streams
 * drive the screen: loading toggles the spinner and the search button, and uiState selects hiding,
 * a filled list, an empty view or an error view. Tapping a row or its child view joins that room,
 * but only when the user is logged in.
 */
package com.zy.gamapp.ui.voiceroom.search

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.databinding.ActivityPartyRoomSearchBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.utils.LoginUtils

class PartyRoomSearchActivity : BaseMvvmActivity<ActivityPartyRoomSearchBinding, PartyRoomSearchViewModel>(){

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, PartyRoomSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The viewModels delegate creates this instance lazily, and getViewModel returns it.
     */
    private val searchViewModel by viewModels<PartyRoomSearchViewModel>()

    override fun getViewModel() = searchViewModel

    /**
     * The item click callbacks take a parameter also called adapter, so they reach this field
     * through this.adapter.
     */
    private val adapter = PartyRoomSearchAdapter()

    override fun setStatusBar() {
        ImmersionBar
            .with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .keyboardEnable(true)
            .init()
    }

    /**
     * The listeners and observers are set up before the field gets focus and the keyboard opens.
     */
    override fun initView() {
        setupClickListeners()
        setupRecyclerView()
        setupSearchInput()
        observeViewModel()
        focusSearchInput()
    }

    override fun initData() {
    }

    private fun setupClickListeners() {
        binding.toolbarBackAll.setOnClickListener(::onBackClick)
        binding.tvSearch.setOnClickListener(::onSearchButtonClick)
    }

    private fun setupRecyclerView() {
        binding.rvResults.layoutManager = LinearLayoutManager(this)
        binding.rvResults.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)
        adapter.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun setupSearchInput() {
        binding.edClear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field, or leaving only whitespace, hides the list and the spinner
                // without starting a search.
                if (s?.toString().orEmpty().isBlank()) {
                    hideResults()
                }
            }
        })
        binding.edClear.setOnEditorActionListener(::onEditorAction)

    }

    private fun focusSearchInput() {
        binding.edClear.requestFocus()
        // Show the keyboard once the main thread is idle
        Looper.myQueue().addIdleHandler {
            // The 100 ms delay gives the window time to settle after the first idle pass, before
            // the keyboard is asked to open.
            binding.edClear.postDelayed({
                KeyboardUtils.showSoftInput(binding.edClear)
            }, 100)
            // Returning false removes the idle handler, so the keyboard is opened only once.
            false
        }
    }

    private fun observeViewModel() {
        // While loading, the search button is disabled and dimmed to 0.4 alpha, which blocks
        // repeat submits.
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.isVisible = loading
            binding.tvSearch.isEnabled = !loading
            binding.tvSearch.alpha = if (loading) 0.4f else 1f
        }
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is SearchResult.Idle -> {
                    hideResults()
                }
                is SearchResult.Success -> showResults(state)
                is SearchResult.Error -> showError(state.message)
            }
        }
    }

    private fun showResults(state: SearchResult.Success) {
        binding.rvResults.isVisible = true
        // The empty view is set before the list is cleared, so the adapter has it ready for the
        // empty list; for keyword "abc" the description is formatted with "abc".
        if (state.results.isEmpty()) {
            adapter.setEmptyView(createEmptyView(state.keyword, state.canQuickJoinByPartyId))
            adapter.setList(emptyList())
        } else {
            adapter.setList(state.results)
        }
    }

    private fun showError(message: String) {
        binding.rvResults.isVisible = true
        // The error reuses the adapter's empty view slot, showing the message and a retry button
        // on an emptied list.
        adapter.setEmptyView(createErrorView(message))
        adapter.setList(emptyList())
    }

    private fun hideResults() {
        binding.rvResults.isVisible = false
        binding.progressBar.isVisible = false
    }

    /**
     * For input "  123 " this searches "123"; for "   " it shows the tip toast and returns without
     * searching.
     */
    private fun performSearch() {
        val keyword = binding.edClear.text?.toString().orEmpty().trim()
        if (keyword.isBlank()) {
            ToastUtils.showShort(getString(R.string.party_room_search_input_tip))
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // The list is shown before any result arrives, so the current empty or error view stays
        // visible until the new state replaces it.
        binding.rvResults.isVisible = true
        viewModel.search(keyword)
    }

    private fun createErrorView(message: String): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.item_party_room_search_state, binding.rvResults, false)
            .apply {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.party_room_search_error_title)
                findViewById<TextView>(R.id.tvDesc).text = message
                // Retry calls performSearch, which reads the field again, so any text edited since
                // the failure is what gets searched.
                findViewById<TextView>(R.id.btnAction).apply {
                    isVisible = true
                    text = getString(R.string.party_room_search_retry)
                    setOnClickListener(::onRetryClick)
                }
            }
    }

    private fun createEmptyView(keyword: String, canQuickJoinByPartyId: Boolean): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.item_party_room_search_state, binding.rvResults, false)
            .apply {
                findViewById<TextView>(R.id.tvTitle).text = getString(R.string.party_room_search_empty_title)
                findViewById<TextView>(R.id.tvDesc).text = getString(R.string.party_room_search_empty_desc, keyword)
                findViewById<View>(R.id.btnAction).apply {
                    isGone = true
                }
            }
    }

    private fun joinRoom(item: SearchResultItem) {
        // When the user is not logged in, this returns without routing.
        if (!LoginUtils.isLoggedIn(this)) return
        Router.routeToTalkLiveRoom(item.partyId)
    }

    private fun onRetryClick(v: View) {
        performSearch()
    }

    private fun onSearchButtonClick(v: View) {
        performSearch()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed, by returning true; other actions return false and
        // keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return true
        }
        return false
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.getItem(position)?.let(::joinRoom)
    }

    /**
     * This fires for btnGoParty, the child view registered in the adapter, and joins the room the
     * same way a row tap does.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.getItem(position)?.let(::joinRoom)
    }
}
