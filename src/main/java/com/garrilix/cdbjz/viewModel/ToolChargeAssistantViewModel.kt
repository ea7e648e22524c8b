/*
 * Holds three fixed, numbered battery-saving tips, which ToolChargeAssistantFragment copies into
 * its tips list.
 */
package com.garrilix.cdbjz.viewModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChargeAssistantViewModel : BaseViewModel() {
    val tips = listOf(
        "1、关闭定位服务：很多应用都会默认获取位置信息，这可能会导致应用在后台持续运行以获取您的定位。如果您不经常使用定位服务，建议关闭它，只在需要时再打开。",
        "2、选择静态壁纸：动态壁纸不仅视觉效果更佳，而且会消耗更多电量。相比之下，静态壁纸更为省电。",
        "3、自动亮度和自动息屏：调整为“自动亮度”模式，让屏幕根据环境光亮度调节。此外，设置定时息屏或锁屏可以有效减少屏幕常亮时间，从而节省电量。"
    )
}
