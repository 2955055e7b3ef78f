package unnamed

import androidx.viewbinding.ViewBinding

/**
 * A row holder that keeps its binding.
 */
abstract class BindingHolder<D, VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
