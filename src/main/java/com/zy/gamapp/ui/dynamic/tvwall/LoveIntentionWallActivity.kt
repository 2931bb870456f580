/*
 * Lists the cached CP wall records as love intention cards in a vertical RecyclerView. initView
 * reads TvWallStore.cpWallList once. It tags each record with bgType equal to index % 4, so the
 * backgrounds cycle through the four mapped drawables, and hands the list to the adapter. initData
 * and initObserve are empty, so later changes to the store do not reach this screen.
 */
package com.zy.gamapp.ui.dynamic.tvwall

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.clickWithDelay
import com.zy.gamapp.databinding.ActivityLoveIntentionWallBinding
import com.zy.gamapp.model.responseBean.CpWallListBean
import com.zy.gamlib.base.ktx.getActivityViewModel

/**
 * @Description:爱情意向卡片墙
 */
class LoveIntentionWallActivity : BaseMvvmActivity<ActivityLoveIntentionWallBinding, TvWallViewModel>() {
    /**
     * getActivityViewModel fetches the view model on the first getViewModel call, and that
     * instance is reused afterwards.
     */
    private val viewModelLazy = lazy { getActivityViewModel<TvWallViewModel>() }
    override fun getViewModel(): TvWallViewModel = viewModelLazy.value

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        binding.ivLoveIntentionBack.clickWithDelay { finish() }
        binding.rcLoveIntention.apply {
            setHasFixedSize(true)
            layoutManager=LinearLayoutManager(this@LoveIntentionWallActivity)
            val adapter=LoveIntentionRVAdapter()
            this.adapter=adapter
            val data=ArrayList<CpWallListBean.CpEventBean>()
            // A null store or null record list leaves data empty. Index 5 gives bgType 1, which
            // maps to bg_love_intention2. bgType is written on the stored bean objects themselves.
            TvWallStore.cpWallList?.onTvCpRecords?.forEachIndexed { index, bean ->
                bean.bgType=index%4
                data.add(bean)
            }
            adapter.setData(data)
        }
    }

    override fun initData() {
    }

    override fun initObserve() {
    }

    companion object {
        private const val TAG = "LoveIntentionWallActivity"

        /**
         * Callers open this screen through start rather than building the Intent themselves.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoveIntentionWallActivity::class.java)
            context.startActivity(intent)
        }
    }
}
