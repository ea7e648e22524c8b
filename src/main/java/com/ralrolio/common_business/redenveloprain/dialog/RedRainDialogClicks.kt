/*
 * Gives each red-rain dialog click a companion object with two entry points. onClickAdvised passes
 * straight to onClickBody, and onClickBody does nothing. Each companion is typed on its own class,
 * so the click parameter only accepts that dialog's click type.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint

/**
 * The woven clicks of the red-rain dialogs, as their click bridges call them: the advised click
 * goes on into the click's body. The dialogs whose buttons these are belong to the red-rain screens,
 * which are not in this app, so each body is empty.
 */
open class RedRainDialogClicks<T> {
    fun onClickBody(click: T, view: View, joinPoint: JoinPoint) {}

    /**
     * Only forwards; a body added in onClickBody runs through this path unchanged.
     */
    fun onClickAdvised(click: T, view: View, joinPoint: JoinPoint) = onClickBody(click, view, joinPoint)
}

/**
 * Kotlin lets MakePaymentDialogClick1.onClickAdvised(...) resolve on this companion; Java reaches
 * it as MakePaymentDialogClick1.Companion.
 */
class MakePaymentDialogClick1 { companion object : RedRainDialogClicks<MakePaymentDialogClick1>() }

class MakePaymentDialogClick2 { companion object : RedRainDialogClicks<MakePaymentDialogClick2>() }

class RedFallResultAdDialogClick1 { companion object : RedRainDialogClicks<RedFallResultAdDialogClick1>() }

class RedFallResultAdDialogClick3 { companion object : RedRainDialogClicks<RedFallResultAdDialogClick3>() }

class RedFallResultAdWithdrawDialogClick1 { companion object : RedRainDialogClicks<RedFallResultAdWithdrawDialogClick1>() }

class RedFallResultAdWithdrawDialogClick2 { companion object : RedRainDialogClicks<RedFallResultAdWithdrawDialogClick2>() }

class RedFallResultContinueDialogClick1 { companion object : RedRainDialogClicks<RedFallResultContinueDialogClick1>() }

class RedWaitFirstWithdrawDialogClick2 { companion object : RedRainDialogClicks<RedWaitFirstWithdrawDialogClick2>() }

class RedWaitWithdrawDialogClick2 { companion object : RedRainDialogClicks<RedWaitWithdrawDialogClick2>() }
