/*
 * Shows a bottom sheet listing goods, with a horizontal row of keyword chips and a sort toggle.
 * goodsList is read in onViewReady, which copies it into filteredGoods, fills both lists and wires
 * the clicks. A keyword click narrows filteredGoods to one keyword or restores the full list, the
 * "all" label resets it, and the sort control cycles sortType. Each path ends by handing the
 * current list to goodsAdapter through sortGoods or setItems. sortType persists across filter
 * changes, so a newly filtered list is sorted in the active order.
 */
package com.privinia.android.module.home.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.ktx.dpToPx
import com.privinia.android.module.home.databinding.DialogCommonGoodsBinding
import com.privinia.android.module.home.model.CommonGoodsData
import com.privinia.android.module.home.module.buy.OpenOtherAppUtils
import com.privinia.android.module.home.ui.adapter.CommonGoodsAdapter
import com.privinia.android.module.home.ui.adapter.GoodsKeyWordsAdapter
import unnamed.DialogConfig
import unnamed.ItemData
import unnamed.KeywordItem
import unnamed.ScreenUtils
import unnamed.SpacingItemDecoration
import unnamed.ThemeColors
import unnamed.ViewUtils

class CommonGoodsDialog : BaseDialog<DialogCommonGoodsBinding>() {

    /**
     * Goods rows: a tap on a row opens the product detail dialog for that item, and the mall
     * button hands the item to OpenOtherAppUtils. Both act only when the host activity is an
     * AppCompatActivity; otherwise the tap does nothing.
     */
    @JvmField
    val goodsAdapter = ItemData<CommonGoodsData>(CommonGoodsAdapter().apply {
        onItemClick = { item ->
            (activity as? AppCompatActivity)?.let {
                val dialog = ProductDetailDialog()
                    .apply {
                        goodsData = item
                    }
                val manager = it.supportFragmentManager
                // 避免在状态保存后或销毁后显示弹窗
                if (!manager.isStateSaved && !manager.isDestroyed) {
                    dialog.show(manager, "ProductDetailDialog")
                }
            }
        }
        onMallClick = { item ->
            (activity as? AppCompatActivity)?.let {
                OpenOtherAppUtils.open(it, item)
            }
        }
    })
    /**
     * Keyword chips act as a single-select toggle, and tapping one flips its selected flag.
     * Selecting a chip clears any other selected chip and shows only goods whose keyword equals
     * it. Deselecting it shows every good again and marks the "all" label as active in bold
     * primary. In both cases the active sortType is reapplied and the goods list scrolls to the
     * top. binding is dereferenced with !!, so this needs the view to exist.
     */
    @JvmField
    val keyWordsAdapter = ItemData<KeywordItem>(GoodsKeyWordsAdapter()).apply {
        onItemClick = { _, position, item ->
            binding!!.rvKeywords.smoothScrollToPosition(position)
            binding!!.rvGoods.smoothScrollToPosition(INITIAL_POSITION)
            item.selected = !item.selected
            if (item.selected) {
                // A selected keyword demotes the "all" label to normal weight and the secondary
                // color.
                binding!!.tvAll.setTypeface(binding!!.tvSort.typeface, Typeface.NORMAL)
                context?.let { binding!!.tvAll.setTextColor(ThemeColors.secondary(it)) }
                keywordList?.forEachIndexed { index, keywordItem ->
                    if (keywordItem.selected && keywordItem != item) {
                        keywordItem.selected = false
                        notifyItemChanged(index)
                    }
                }
                // Stored so that the sort toggle and the DEFAULT order work on this narrowed list.
                filteredGoods = goodsList?.filter { it.keyword == item.keyword }
                if (sortType != SortType.DEFAULT) {
                    filteredGoods?.let {
                        sortGoods(it, sortType)
                    }
                } else {
                    filteredGoods?.let { goodsAdapter.setItems(it) }
                }
            } else {
                context?.let { binding!!.tvAll.setTextColor(ThemeColors.primary(it)) }
                binding!!.tvAll.setTypeface(binding!!.tvSort.typeface, Typeface.BOLD)
                if (sortType != SortType.DEFAULT) {
                    goodsList?.let {
                        sortGoods(it, sortType)
                    }
                } else {
                    goodsList?.let { goodsAdapter.setItems(it) }
                }
                filteredGoods = goodsList
            }
            notifyItemChanged(position)
        }
    }
    /**
     * Must be assigned before the view is ready, because onViewReady reads it once to fill both
     * lists.
     */
    var goodsList: List<CommonGoodsData>? = null
    var keywordList: List<KeywordItem>? = null
    @JvmField
    var filteredGoods: List<CommonGoodsData>? = null

    @JvmField
    var sortType: SortType = SortType.DEFAULT

    /**
     * Builds one chip per distinct keyword, stores the chips in keywordList and returns them, or
     * returns the current keywordList when goodsList is null. Deduplication depends on
     * KeywordItem's equals and hashCode. Because the items pass through a HashSet, chip order
     * follows the set's iteration order, not the goods order. For example, goods with keywords a,
     * b, a give two chips.
     */
    fun buildKeywordList(): List<KeywordItem>? {
        goodsList?.let { goods ->
            keywordList = goods
                // 转换为KeywordItem对象
                .map {
                    KeywordItem(it.keyword)
                }
                // 去除重复元素
                .toHashSet()
                .toList()
        }
        return keywordList
    }

    /**
     * Full width, anchored to the bottom and 85% of the screen height, so a 2000 px tall screen
     * gives 1700 px. Back and outside taps dismiss it.
     */
    override fun createConfig(): DialogConfig = DialogConfig().apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = (ScreenUtils.getScreenHeight(BaseApplication.application) * 0.85).toInt()
        gravity = Gravity.BOTTOM
        cancelable = true
        canceledOnTouchOutside = true
    }

    override fun onViewReady(view: View) {
        // Any exception during setup is caught and dropped, and the remaining setup steps are
        // skipped.
        runCatching {
            with(binding!!) {
                rvGoods.run {
                    // The dialog starts unfiltered.
                    filteredGoods = goodsList
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    addItemDecoration(SpacingItemDecoration(15.dpToPx(), RecyclerView.VERTICAL))
                    goodsList?.let { goodsAdapter.setItems(it) }
                    adapter = goodsAdapter
                }
                rvKeywords.run {
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    addItemDecoration(
                        SpacingItemDecoration(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4.5f,
                                context.resources.displayMetrics
                            ).toInt(),
                            RecyclerView.HORIZONTAL
                        )
                    )
                    val keywords = buildKeywordList()
                    // With zero or one distinct keyword a filter cannot narrow the list. The row
                    // is then hidden and "all" is shown in the primary color as the active choice.
                    if (keywords != null && keywords.size > 1) {
                        keyWordsAdapter.setItems(keywords)
                        ViewUtils.show(this)
                    } else {
                        binding!!.tvAll.setTextColor(ThemeColors.primary(context))
                        ViewUtils.hide(this)
                    }
                    adapter = keyWordsAdapter
                }
                ivClose.setOnClickListener { dismiss() }
                llSort.setOnClickListener {
                    // Advances to the next SortType entry, wrapping from the last back to the
                    // first. It sorts filteredGoods, so an active keyword filter is kept.
                    val newOrdinal = (sortType.ordinal + 1) % SortType.entries.size
                    sortGoods(filteredGoods ?: emptyList(), SortType.values()[newOrdinal])
                }
                tvAll.setOnClickListener {
                    // Clears every keyword selection and shows all goods again, reapplying the
                    // current sort.
                    rvKeywords.smoothScrollToPosition(INITIAL_POSITION)
                    goodsList?.let { goodsAdapter.setItems(it) }
                    filteredGoods = goodsList
                    if (sortType != SortType.DEFAULT) {
                        sortGoods(goodsList ?: emptyList(), sortType)
                    }
                    keywordList?.forEachIndexed { index, keywordItem ->
                        if (keywordItem.selected) {
                            keywordItem.selected = false
                            keyWordsAdapter.notifyItemChanged(index)
                        }
                    }
                    tvAll.setTextColor(ThemeColors.primary(tvAll.context))
                    tvAll.setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    /**
     * Records sort as the active order and restyles the sort icon and label from the SortType's
     * ic, textBold and textColor. It then pushes the ordered list to the adapter. DEFAULT ignores
     * goods and shows filteredGoods in its stored order, so filteredGoods must already hold the
     * wanted list. An exception while sorting is caught, and the adapter keeps its previous items.
     */
    @SuppressLint("ResourceType")
    fun sortGoods(
        goods: List<CommonGoodsData>,
        sort: SortType
    ) {
        sortType = sort
        binding!!.ivSort.setImageResource(sort.ic)
        binding!!.tvSort.setTypeface(
            binding!!.tvSort.typeface, if (sort.textBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        )
        binding!!.tvSort.setTextColor(resources.getColor(sort.textColor))
        runCatching {
            (when (sort) {
                SortType.DEFAULT -> {
                    filteredGoods
                }

                SortType.ASC -> {
                    goods.sortedWith(PriceAscComparator())
                }

                // Descending order comes from sorting ascending and then reversing, so goods
                // without a numeric price move to the end. For example, prices 3, null, 1 become
                // 3, 1, null.
                SortType.DESC -> {
                    goods.sortedWith(PriceDescComparator())
                        .let {
                            if (it.size <= 1) {
                                it
                            } else {
                                it.reversed()
                            }
                        }
                }
            })?.let { goodsAdapter.setItems(it) }
        }
    }

    /**
     * Orders goods by price parsed as a float, so "9.5" comes before "10" numerically rather than
     * by text.
     */
    class PriceAscComparator : Comparator<CommonGoodsData> {
        override fun compare(o1: CommonGoodsData, o2: CommonGoodsData): Int {
            // compareValues puts a null (or non-numeric) price before any number, so goods without
            // a price lead the ascending order.
            return compareValues(o1.price?.toFloatOrNull(), o2.price?.toFloatOrNull())
        }
    }

    /**
     * Makes the same ascending comparison as PriceAscComparator; sortGoods reverses the result to
     * get descending order.
     */
    class PriceDescComparator : Comparator<CommonGoodsData> {
        override fun compare(o1: CommonGoodsData, o2: CommonGoodsData): Int {
            return compareValues(o1.price?.toFloatOrNull(), o2.price?.toFloatOrNull())
        }
    }

    companion object {
        /**
         * The top position, used to scroll both lists back to their start.
         */
        const val INITIAL_POSITION = 0
    }

}
