/*
 * Shows a full-screen, vertically paging list of wallpapers passed in through the fragment
 * arguments, and lets the user download, report or toggle full-screen display for each one.
 * newInstance packs the position, report URL and list into a Bundle, which initView unpacks before
 * asking the ViewModel to load wallpapers. The ViewModel's wallpaperIds and refreshEvent observers
 * mark downloaded items and reload the adapter. A download first records the tapped item in
 * fields, passes through the storage permission check, and finishes in the ImageSaver callbacks.
 * These callbacks clear the isDownloading guard.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.common.webview.WebViewActivity as WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.ImageSaveCallback
import unnamed.ImageSaver
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class WallpaperDetailFragment : BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    private lateinit var diyPermissionLauncher: ActivityResultLauncher<Array<String>>

    private val wallpaperDetailAdapter by lazy { WallpaperDetailAdapter() }
    private val rvWallpaper by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }
    /**
     * wallpaperId, imageUrl and clickedPosition hold the item chosen in the click listener,
     * because the permission result callback and the ImageSaver callbacks run later and read these
     * fields rather than receiving the item.
     */
    private var wallpaperId = ""
    private var imageUrl = ""
    private var position = 0
    private var reportUrl: String = ""
    private var wallpaperList: ArrayList<WallpaperListModel.Result.MyList> = arrayListOf()
    /**
     * Set before a save starts and cleared in both ImageSaver callbacks, so a second download tap
     * in between only shows a toast.
     */
    private var isDownloading: Boolean = false
    private var clickedPosition: Int = 0

    companion object {
        /**
         * The keys written here must match the ones initView reads back from arguments.
         */
        fun newInstance(position: Int, reportUrl: String, list: ArrayList<WallpaperListModel.Result.MyList>): WallpaperDetailFragment {
            val fragment = WallpaperDetailFragment()
            val args = Bundle()
            args.putInt("POSITION", position)
            args.putString("REPORT_URL", reportUrl)
            args.putSerializable("WALLPAPER_LIST", list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        mDatabind.click = ClickProxy()
        //使导航栏高度正常
        StatusBarUtils.setTransparent(mActivity)
        ViewUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        arguments?.let {
            // Missing arguments leave position at 0, reportUrl empty and wallpaperList as the
            // empty list it was created with.
            position = it.getInt("POSITION", 0)
            reportUrl = it.getString("REPORT_URL", "")
            wallpaperList = it.getSerializable("WALLPAPER_LIST") as ArrayList<WallpaperListModel.Result.MyList>
        }
        mViewModel.loadWallpapers()
        setupRecyclerView()
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        //动态权限申请
        diyPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val granted = permissions.filter { it.value }
                val successNumber = granted.mapNotNull { it.key }
                // Only a result where every requested permission was granted starts the download.
                // For example, if read is granted and write is denied, the list holds 1 key
                // against 2 results, so the toast is shown instead.
                if (successNumber.size == permissions.size) {
                    startDownload()
                } else {
                    ToastHelper.show("下载图片需要读取多媒体文件才能正常使用！")
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        rvWallpaper.setupRecycler(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false), wallpaperDetailAdapter, false)
        mDatabind.flContent.addView(rvWallpaper)
        // With a vertical LinearLayoutManager, the PagerSnapHelper settles scrolling on one item
        // at a time, so each wallpaper behaves like a page.
        snapHelper.attachToRecyclerView(rvWallpaper)
        wallpaperDetailAdapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.llDownload -> {
                    // The checks run in order: already downloaded, then a save in progress, and
                    // only then is the tapped item recorded and the permission flow started.
                    if (wallpaperDetailAdapter.data[pos].isDownload) {
                        ToastHelper.show("该图片已下载，请到相册内查看")
                    } else {
                        if (isDownloading) {
                            ToastHelper.show("下载中，请稍后")
                        } else {
                            wallpaperId = wallpaperDetailAdapter.data[pos].id
                            imageUrl = wallpaperDetailAdapter.data[pos].img
                            clickedPosition = pos
                            requestPermissionsOrDownload()
                        }
                    }
                }

                R.id.ivWallpaperDetail -> {
                    // The new state is the opposite of the tapped item's state and is applied to
                    // every item, so all pages and the ViewModel's showAllScreen stay in step.
                    val showAll = !wallpaperDetailAdapter.data[pos].isShowAllScreen
                    mViewModel.showAllScreen.value = showAll
                    wallpaperDetailAdapter.data.forEach { it.isShowAllScreen = showAll }
                    wallpaperDetailAdapter.notifyDataSetChanged()
                }

                R.id.ivReport -> {
                    // The report page receives reportUrl as "url" and the tapped item's id as
                    // "id".
                    wallpaperId = wallpaperDetailAdapter.data[pos].id
                    val intent = Intent(activity, WebReportActivity::class.java)
                    intent.putExtras(bundleOf("url" to reportUrl , "id" to wallpaperId))
                    startActivity(intent)
                }
            }
        }
    }

    inner class ClickProxy {

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.wallpaperIds.observe(viewLifecycleOwner) {
            // Each list entry is compared with every id from the ViewModel. If the ids are ["7"],
            // only entries whose id equals "7" get isDownload set; other entries keep their
            // current flag.
            for (i in 0 until wallpaperList.size) {
                it.forEach {id->
                    if (wallpaperList[i].id == id) {
                        wallpaperList[i].isDownload = true
                    }
                }
            }
            refreshAdapter()
        }
        mViewModel.refreshEvent.observe(viewLifecycleOwner) {
           refreshAdapter()
        }
    }

    /**
     * Every refresh replaces the adapter data with wallpaperList and scrolls back to the position
     * the screen was opened at.
     */
    private fun refreshAdapter() {
        wallpaperDetailAdapter.setList(wallpaperList)
        rvWallpaper.scrollToPosition(position)
    }

    /**
     * Read and write storage are checked separately. If either one is missing, both are requested
     * and the launcher callback continues to startDownload; otherwise the download starts at once.
     */
    private fun requestPermissionsOrDownload() {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            mActivity, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val hasWritePermission = ContextCompat.checkSelfPermission(
            mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasReadPermission || !hasWritePermission) {
            diyPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )

            return
        }else {
            startDownload()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        // 启动下载
        ToastHelper.show("开始下载")
        isDownloading = true
        val mSaveImage = ImageSaver(mActivity)
        mSaveImage.setUrl(imageUrl)
        mSaveImage.setCallback(object : ImageSaveCallback {
            override fun onError() {
                isDownloading = false
                ToastHelper.show("下载失败")
            }

            override fun onSuccess() {
                // On success, the id is saved through the ViewModel, and the item at
                // clickedPosition is marked so a second tap shows the already-downloaded toast.
                mViewModel.saveDownloaded(wallpaperId)
                wallpaperDetailAdapter.data[clickedPosition].isDownload = true
                wallpaperDetailAdapter.notifyDataSetChanged()
                isDownloading = false
                ToastHelper.show("下载成功，请到相册内查看")
            }
        })
        mSaveImage.save()
    }
}
