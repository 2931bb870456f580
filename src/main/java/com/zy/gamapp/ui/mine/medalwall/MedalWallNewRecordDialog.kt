/*
 * Center popup that pages through newly earned badges in a non-looping banner. It keeps the
 * current page's `hallCode`, `badgeId` and `level`, and shows that badge's name. The fields are
 * filled from the first badge in `onCreate`, then from each selected page. The claim button uses
 * these fields to open `MedalWallDetailActivity` for the logged-in user and closes the popup. The
 * left and right images step the banner by one page.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.liteav.login.UserInfo
import com.zy.banner.adapter.BannerAdapter
import com.zy.gamapp.R
import com.zy.gamapp.databinding.MedalWallNewRecordBinding
import com.zy.gamapp.dialogs.BaseCenterPopWindow
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.utils.GlideKtxUtils
import listener.PageChangeListener
import viewktx.inflate

class MedalWallNewRecordDialog(context: Context) : BaseCenterPopWindow<MedalWallNewRecordBinding, String>(context) {
    /**
     * Must be assigned before `onCreate`. Reading an unassigned `lateinit` property throws.
     */
    lateinit var badgeList: List<BadgeListItem>
    /**
     * Together with `badgeId` and `level`, this is null until the first badge is loaded, and is
     * then overwritten on each page change.
     */
    private var hallCode: String? = null
    private var badgeId: Long? = null
    private var level: Int? = null

    private val pageChangeListener = object : PageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Reads the badge at the selected page from the banner's adapter. This relies on the
        // adapter being `BannerImagerAdapter` over `BadgeListItem`.
        override fun onPageSelected(position: Int) {
            val data = dataBinding.banner.adapter.getData(position) as BadgeListItem
            hallCode = data.hallCode
            badgeId = data.badgeId
            level = data.level
            dataBinding.tvMedalName.text = data.badgeName
        }
    }

    private fun initBanner() {
        dataBinding.banner.setAdapter(BannerImagerAdapter(badgeList))
        dataBinding.banner.setGalleryEffect(0, 30)
        // Without auto loop, pages change only by swiping or by the arrow images.
        dataBinding.banner.setAutoLoop(false)
        dataBinding.banner.addOnPageChangeListener(pageChangeListener)
    }

    override fun onCreate() {
        super.onCreate()
        initBanner()
        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        dataBinding.tvClaimText.setOnClickListener {
            // With an empty list both fields stay null, so tapping claim does nothing and the
            // popup stays open. A null `level` is still passed on.
            if (badgeId != null && hallCode != null) {
                MedalWallDetailActivity.start(context, hallCode!!, badgeId!!, level, UserInfo.getInstance().getUserId())
                dismiss()
            }
        }
        dataBinding.imageLeft.setOnClickListener {
            dataBinding.banner.setCurrentItem(dataBinding.banner.currentItem - 1)
        }
        dataBinding.imageRight.setOnClickListener {
            dataBinding.banner.setCurrentItem(dataBinding.banner.currentItem + 1)
        }
        // Seeds the fields from the first badge so claiming and the name work before any page
        // change. An empty list leaves the layout's own text in the name view.
        if (badgeList.isNotEmpty()) {
            hallCode = badgeList[0].hallCode
            badgeId = badgeList[0].badgeId
            level = badgeList[0].level
            dataBinding.tvMedalName.text = badgeList[0].badgeName
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_medal_wall_new_record
    }

    class BannerImagerAdapter(tabs: List<BadgeListItem>) :
        BannerAdapter<BadgeListItem, ImageHolder>(tabs) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val view = parent.inflate(R.layout.item_medalwall_history_banner)
            return ImageHolder(view)
        }

        /**
         * A null item passes a null URL to `loadIcon`. `iconUrl` is used without conversion.
         */
        override fun onBindView(holder: ImageHolder, data: BadgeListItem?, position: Int, size: Int) {
            GlideKtxUtils.loadIcon(
                holder.imageView,
                data?.iconUrl,
                holder.imageView,
            )
        }
    }

    /**
     * Holds the badge image with id `ivMedal` from the history banner page layout.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivMedal)
    }
}
