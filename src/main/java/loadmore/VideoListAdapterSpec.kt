package loadmore

import com.chad.library.adapter.base.module.LoadMoreModule

/** A list adapter that pages: its load-more module is made for it. */
interface VideoListAdapterSpec : LoadMoreModule
