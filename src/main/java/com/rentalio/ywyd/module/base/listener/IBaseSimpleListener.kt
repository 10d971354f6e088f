/*
 * Load callback: success without data, or failure carrying a message string.
 */
package com.rentalio.ywyd.module.base.listener

interface IBaseSimpleListener {
    fun loadSuccess()
    fun loadFailure(exception: String)
}
