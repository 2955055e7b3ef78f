/*
 * Lets the user pick up to three gallery images, shows them as square thumbnails ahead of an add
 * tile in llImg, and closes the screen when the view model reports success. Tapping the add tile
 * checks or requests the media-read permission and then opens the picker. onActivityResult decodes
 * the pick, copies content URIs into a cache file, checks its size and type, and inserts a
 * thumbnail before the add tile. Each accepted image that has a file adds one entry to
 * capturedImgListFile, and its close button removes both the view and that entry.
 */
package com.privinia.android.module.user.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import ms.net.imagepreview.views.imagepreview.ImagePreview
import ms.net.imagepreview.views.imagepreview.bean.Image

import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.ktx.dpToPx
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.ai.android.common.view.CornerImageView
import com.privinia.android.module.user.databinding.ActivityFeedbackBinding
import com.privinia.android.module.user.vm.FeedbackVM

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import unnamed.ApiConfig
import unnamed.BitmapUtils
import unnamed.FeedbackTextWatcher
import unnamed.PermissionListener
import unnamed.ScreenUtils
import unnamed.SheetFragment
import unnamed.ViewClickListener2
import unnamed.ViewUtils
import unnamed.showToastForActivity

@dagger.hilt.android.AndroidEntryPoint
class FeedBackActivity : Hilt_FeedBackActivity<ActivityFeedbackBinding>() {

    val viewModel: FeedbackVM by viewModels()
    /**
     * Files behind the thumbnails, in the order they were added; an image whose copy failed shows
     * a thumbnail but has no entry here.
     */
    val capturedImgListFile = ArrayList<File>()

    /**
     * Three tiles share the screen width less 70dp; the 20dp part equals the two 10dp margins
     * updateImageMargins gives the middle tile. Example: 1080px wide at density 3 gives (1080 -
     * 150 - 60) / 3 = 290px per side.
     */
    private val imageWidth = ((ScreenUtils.getScreenWidth(BaseApplication.application) - 50.dpToPx() - 20.dpToPx()) / 3f).toInt()

    /**
     * Runs after every add or remove because indices shift, so whichever child is now second gets
     * 10dp on both sides and every other child gets none.
     */
    private fun updateImageMargins() {
        // 遍历 llImg 的所有子 View
        for (i in 0 until binding.llImg.childCount) {
            val view = binding.llImg.getChildAt(i)
            val index = if (i == 1) 10 else 0
            // 更新 View 的 margin
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.marginStart = index.dpToPx()
                layoutParams.marginEnd = index.dpToPx()
            }

            view.setLayoutParams(layoutParams)
        }
    }

    override fun initData() {
        // Success closes the screen and thanks the user; any other result keeps the screen open
        // and shows the returned error message.
        viewModel.results.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                finish()
                BaseApplication.application
                ToastUtils.showToast("感谢反馈")
            } else {
                showToastForActivity(it.error_msg)
            }
        }
    }

    override fun ActivityFeedbackBinding.initViews() {
        // 选择照片
        binding.layoutAdd.root.setOnClickListener {
            // Apps targeting 33 and above must ask for READ_MEDIA_IMAGES instead of
            // READ_EXTERNAL_STORAGE on Android 13 and above; older devices know only the latter.
            val permission = if (applicationInfo.targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            // Same SDK test as above, inverted, so the permission checked here is the one that
            // would be requested.
            if ((if (BaseApplication.application.applicationInfo.targetSdkVersion < 33 || Build.VERSION.SDK_INT < 33) {
                    ApiConfig.hasPermission(this@FeedBackActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    ApiConfig.hasPermission(this@FeedBackActivity, Manifest.permission.READ_MEDIA_IMAGES)
                })
            ) {
                val activity = this@FeedBackActivity
                // The picker starts only if some app can handle ACTION_PICK for images; otherwise
                // the tap does nothing.
                val pickerIntent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                if (pickerIntent.resolveActivity(activity.packageManager) != null) {
                    ActivityCompat.startActivityForResult(activity, pickerIntent, REQUEST_CODE_SELECT_IMAGE, null)
                }
            } else {
                // When the permission is not yet granted, ask for the one chosen above and open
                // the same picker once it is granted.
                val request = ApiConfig.permissionsFor(this@FeedBackActivity)
                request.add(permission)
                request.request(object : PermissionListener {
                    override fun onDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean) {
                        // With do-not-ask-again the system dialog will not appear, so a sheet
                        // offers to open the app's permission settings instead.
                        if (doNotAskAgain) {
                            SheetFragment.show(
                                this@FeedBackActivity, "媒体权限未开启",
                                "请前往设置打开媒体权限", "取消", "去设置", null
                            ) {
                                ApiConfig.openPermissionSettings(this@FeedBackActivity)
                            }
                        } else {
                            showToastForActivity("请先开启权限")
                        }
                    }

                    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {
                        val activity = this@FeedBackActivity
                        val pickerIntent = Intent(Intent.ACTION_PICK).apply {
                            type = "image/*"
                        }
                        if (pickerIntent.resolveActivity(activity.packageManager) != null) {
                            ActivityCompat.startActivityForResult(activity, pickerIntent, REQUEST_CODE_SELECT_IMAGE, null)
                        }
                    }
                })
            }
        }

        binding.etContent.addTextChangedListener(FeedbackTextWatcher(this@FeedBackActivity))

        binding.tvSubmit.setOnClickListener(ViewClickListener2(binding, this@FeedBackActivity, 0))

        // Gives the add tile the same square size as the thumbnails so the row lines up.
        binding.layoutAdd.root.layoutParams.run {
            width = imageWidth
            height = imageWidth
        }

        binding.layoutAdd.root.requestLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, cancelled picks, a missing URI or an undecodable bitmap
        // are dropped without any message.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && data != null) {
            val uri = data.data ?: return
            val bitmap = BitmapUtils.loadBitMap(this, uri) ?: return
            val filePath: File? = try {
                // A file URI already names a readable file, so it is used as is; other URIs are
                // copied because only the content resolver can read them.
                val tempFile = if ("file".equals(uri.scheme, true)) {
                    File(uri.path!!)
                } else {
                    val imageFileName = "temp_img_" + BitmapUtils.getFilePath(this, uri)
                    val fileExtension = ".${contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }.toString()}"
                    val context = BaseApplication.application
                    // Uses the external cache when shared storage is mounted and the internal
                    // cache otherwise.
                    val storageDir = if ("mounted" == Environment.getExternalStorageState()) {
                        context.externalCacheDir
                    } else {
                        context.cacheDir
                    }
                    val copyFile = File.createTempFile(imageFileName, fileExtension, storageDir)
                    // 读取不到图片流时不返回文件
                    val copied = contentResolver.openInputStream(uri).use { inputStream ->
                        FileOutputStream(copyFile).use { outputStream ->
                            inputStream?.copyTo(outputStream) != null
                        }
                    }
                    // A null stream from the resolver yields no file, so filePath is null and the
                    // image later gets a thumbnail but no list entry.
                    if (copied) copyFile else null
                }
                tempFile
            } catch (e: IOException) {
                e.printStackTrace()
                // No thumbnail for an image that could not be copied and so would not be sent.
                showToastForActivity("图片读取失败，请重试")
                return
            }
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; a null file counts as 0 and
            // passes.
            if ((filePath?.length() ?: 0L) > 10 * 1024 * 1024) {
                showToastForActivity("最大选择10MB照片")
                return
            }

            val contentType = contentResolver.getType(uri)
            // Only JPEG, PNG and HEIC MIME types become thumbnails; any other type, or none, is
            // refused with a toast.
            when (contentType) {
                "image/jpeg", "image/png", "image/heic" -> {
                    val itemView = layoutInflater.inflate(R.layout.item_feed_back_img, binding.llImg, false)
                    itemView.layoutParams.run {
                        width = imageWidth
                        height = imageWidth
                    }
                    // The children are the add tile plus existing thumbnails, so more than two
                    // means two thumbnails already; this third one fills the row, and the add tile
                    // is hidden.
                    if (binding.llImg.childCount > 2) {
                        ViewUtils.hide(binding.layoutAdd.root)
                    }
                    itemView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                        binding.llImg.removeView(itemView)
                        // Removes the same File reference captured here; showing the add tile
                        // again lets another image be picked.
                        capturedImgListFile.remove(filePath)
                        ViewUtils.show(binding.layoutAdd.root)
                        updateImageMargins()
                    }
                    val image = itemView.findViewById<CornerImageView>(R.id.ivContent)
                    image.setImageBitmap(bitmap)
                    image.setOnClickListener {
                        ImagePreview(this, Image(filePath))
                    }
                    // Inserting at childCount - 1 keeps the add tile as the last child.
                    binding.llImg.addView(
                        itemView, binding.llImg.childCount - 1
                    )
                    filePath?.let {
                        capturedImgListFile.add(it)
                    }
                    updateImageMargins()
                }
                else -> {
                    showToastForActivity("请上传jpg/png格式图片")
                    return
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Links the picker launches in initViews to the check in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_IMAGE = 10001
    }
}
