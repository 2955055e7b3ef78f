@file:JvmName("ViewClickExt")

package unnamed

import android.view.View

/** A click listener from a Kotlin function (the Java inflate listeners hand theirs in). */
fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }
