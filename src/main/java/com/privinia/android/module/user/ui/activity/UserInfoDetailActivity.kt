/*
 * Shows the signed-in user's account details as a four-row list: avatar, nickname, phone number
 * and an account-deletion row. The adapter is built lazily with placeholder rows. initData asks
 * UserVM to load the details. The initObserve observer then replaces every row with one carrying
 * the loaded nickname and mobile. initViews attaches the adapter to itemListView, which is what
 * first builds it.
 */
package com.privinia.android.module.user.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.R
import com.privinia.android.module.user.databinding.ActivityUserInfoDetailBinding
import com.privinia.android.module.user.ui.adapter.UserInfoDetailAdapter
import com.privinia.android.module.user.vm.UserVM
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ItemData
import unnamed.UserInfoItem

@AndroidEntryPoint
@Route(path = "/user/user_info_detail")
class UserInfoDetailActivity : Hilt_UserInfoDetailActivity<ActivityUserInfoDetailBinding, UserVM>() {

    private val viewModel by viewModels<UserVM>()


    /**
     * Built on first access, which happens in initViews. Only the last row gets a click handler,
     * and it opens LogoutActivity.
     */
    private val infoItemAdapter: ItemData<UserInfoItem> by lazy {

        return@lazy ItemData<UserInfoItem>(UserInfoDetailAdapter()).also {

            // The initial entries show until the observer submits the server's values.
            it.setItems(listOf(
                UserInfoItem(title = "头像", icon = R.drawable.ic_avatar_default),
                UserInfoItem(title = "昵称"),
                UserInfoItem(title = "本机号码"),
                UserInfoItem(title = "注销账号", showArrow = true) {
                    startActivity(
                        Intent(
                            this@UserInfoDetailActivity,
                            LogoutActivity::class.java
                        )
                    )
                },
            ))
        }
    }

    override fun initObserve() {
        // Each emission rebuilds all four rows rather than patching two subtitles. This keeps the
        // avatar and deletion rows identical to the initial list.
        viewModel.userInfoDetail.observe(this) {
            infoItemAdapter.setItems(
                listOf(
                    UserInfoItem(title = "头像", icon = R.drawable.ic_avatar_default),
                    UserInfoItem(title = "昵称", subtitle = it.value?.nickname),
                    UserInfoItem(title = "本机号码", subtitle = it.value?.mobile),
                    UserInfoItem(title = "注销账号", showArrow = true) {
                        startActivity(
                            Intent(
                                this@UserInfoDetailActivity,
                                LogoutActivity::class.java)
                        )
                    },
                )
            )
        }
    }

    /**
     * Starts the load whose result arrives through the userInfoDetail observer.
     */
    override fun initData() {
        viewModel.loadUserInfoDetail()
    }

    override fun ActivityUserInfoDetailBinding.initViews() {
        binding.itemListView.apply {
            adapter = infoItemAdapter
            // A vertical, non-reversed list, so rows appear top to bottom in list order.
            layoutManager = LinearLayoutManager(this@UserInfoDetailActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

}
