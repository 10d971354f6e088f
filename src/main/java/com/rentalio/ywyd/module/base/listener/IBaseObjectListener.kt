/*
 * Callback for loads that yield one object; the inherited no-argument success defaults to doing
 * nothing.
 */
package com.rentalio.ywyd.module.base.listener

@JvmDefaultWithoutCompatibility
interface IBaseObjectListener<T> : IBaseSimpleListener {
    override fun loadSuccess() {

    }

    fun loadSuccess(t: T)
}
