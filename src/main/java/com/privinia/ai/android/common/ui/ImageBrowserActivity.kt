/*
 * The back icon finishes the screen, and Glide loads the URL extra into photoView, with the
 * request tied to that view.
 */
package com.privinia.ai.android.common.ui

import com.bumptech.glide.Glide
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.android.ai.common.databinding.CommonActivityImgBrowserBinding

/** Shows one image (extra `key_open_image`, a URL) full screen. */
class ImageBrowserActivity : BaseActivity<CommonActivityImgBrowserBinding>() {
    override fun CommonActivityImgBrowserBinding.initViews() {
        icBack.setOnClickListener { finish() }
        Glide.with(photoView).load(intent.getStringExtra("key_open_image")).into(photoView)
    }

    override fun initData() {}
}
