/*
 * Searches emoticons in a bottom sheet. The caller sets a starting keyword and a pick listener
 * before the sheet shows. onViewCreated puts the keyword in the input and searches it at once, and
 * the keyboard's search action searches the trimmed input again. Results come from the hosting
 * activity's ChatViewModel and fill a four-column grid; a tap passes that emoticon to the listener
 * and dismisses the sheet.
 */
package com.zy.gamapp.ui.emoticon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment

/**
 * Searches the emoticons by a keyword (the chat input's text to start with, then what the user
 * types) and hands the one tapped to the listener, then closes.
 */
class EmoticonSearchBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Holds the last text searched. It can be set before the view exists, which lets onViewCreated
     * seed the input with it.
     */
    private var keyword = ""
    private var onEmojiClick: ((EmoticonPackget.Emoticon?) -> Unit)? = null
    private val adapter = EmoticonAdapter()
    private lateinit var emptyView: TextView

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setOnEmojiClick(listener: (EmoticonPackget.Emoticon?) -> Unit) {
        onEmojiClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_emoticon_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.tv_emoticon_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_emoticons)
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onEmojiClick?.invoke(adapter.getItem(position))
            dismiss()
        }
        val input = view.findViewById<EditText>(R.id.et_emoticon_search)
        input.setText(keyword)
        // Only the search action is consumed; returning false for other actions lets the input
        // handle them as usual.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(input.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        search(keyword)
    }

    private fun search(text: String) {
        keyword = text
        // An empty keyword is still stored, but no request is sent and the grid keeps what it
        // showed.
        if (text.isEmpty()) return
        // The view model is taken from the activity's scope, so the sheet shares the same
        // ChatViewModel instance as the rest of that activity.
        ViewModelProvider(requireActivity())[ChatViewModel::class.java].searchEmoticons(
            text, object : LiveRequestCallback<List<EmoticonPackget.Emoticon>>(viewLifecycleOwner) {
                override fun onSuccessful(response: GamResponse<List<EmoticonPackget.Emoticon>>) {
                    // A reply marked unsuccessful shows its resultInfo and leaves the previous
                    // results on screen.
                    if (!response.isSuccessful) {
                        ToastUtil.toastShortMessage(response.resultInfo)
                        return
                    }
                    val found = response.data.orEmpty()
                    adapter.setList(found)
                    // The empty text shows only after a successful search that found nothing.
                    emptyView.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                }
            })
    }

    class EmoticonAdapter : BaseQuickAdapter<EmoticonPackget.Emoticon, BaseViewHolder>(R.layout.item_emoticon) {
        override fun convert(holder: BaseViewHolder, item: EmoticonPackget.Emoticon) {
            holder.setText(R.id.tv_emoticon_name, item.name)
            ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.iv_emoticon), item.url)
        }
    }
}
