/*
 * Shows a list of search results in a dialog anchored to the bottom of the screen, with a close
 * button. searchList must be set before onViewReady, which copies it into the list adapter once.
 * Later changes to searchList do not reach the list.
 */
package com.privinia.android.module.home.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.ktx.dpToPx
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.android.module.home.databinding.DialogSearchsBinding
import com.privinia.android.module.home.model.SearchData
import com.privinia.android.module.home.ui.adapter.SearchAdapter
import unnamed.DialogConfig
import unnamed.ItemData
import unnamed.ScreenUtils
import unnamed.SpacingItemDecoration

class SearchsDialog : BaseDialog<DialogSearchsBinding>() {
    var searchList: List<SearchData>? = null
    /**
     * A click opens the item's url in WebViewActivity under a search-results title. It does
     * nothing if the dialog has no activity or the url is null or empty.
     */
    val adapter: ItemData<SearchData> = ItemData<SearchData>(SearchAdapter()).apply {
        onItemClick = { _, _, bean ->
            activity?.let { act ->
                bean.url?.let {
                    if (it.isNotEmpty()) {
                        WebViewActivity.start(act, it, "搜索结果")
                    }
                }
            }
        }
    }

    override fun createConfig() = DialogConfig().apply {
        width = -1
        // 85% of the screen height, so 2000 px gives 1700 px.
        height = (ScreenUtils.getScreenHeight(BaseApplication.context) * 0.85).toInt()
        gravity = Gravity.BOTTOM
        cancelable = true
        canceledOnTouchOutside = true
    }

    override fun onViewReady(view: View) {
        // Any error while setting up the list or the close button is caught and ignored, so the
        // dialog may show with only part of its setup done.
        try {

            binding!!.rvSearch.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    SpacingItemDecoration(
                        10.dpToPx(),
                        1
                    )
                )
                // A null searchList leaves the list empty.
                searchList?.let { this@SearchsDialog.adapter.addAll(it) }
                setAdapter(this@SearchsDialog.adapter)
            }
            binding!!.ivClose.setOnClickListener {
                dismiss()
            }
        } catch (e: Throwable) {
        }
    }
}
