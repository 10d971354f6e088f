/*
 * Contract for a screen: show an error message, supply a Context, start activities with or without
 * a Bundle, and finish itself.
 */
package com.rentalio.ywyd.module.base.view

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

interface IBaseView {
    fun showErrorMessage(message: String)

    fun getContext(): Context?

    fun startAty(tClass: Class<out AppCompatActivity>)

    fun startAty(tClass: Class<out androidx.appcompat.app.AppCompatActivity>, bundle: Bundle?)

    fun finishAty()
}
