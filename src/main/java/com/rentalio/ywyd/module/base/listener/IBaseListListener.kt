/*
 * Callback for loads that yield a list; the no-argument success does nothing by default.
 */
package com.rentalio.ywyd.module.base.listener

@JvmDefaultWithoutCompatibility
interface IBaseListListener<T> : IBaseSimpleListener {
    override fun loadSuccess() {

    }

    fun loadSuccess(list: List<T>)
}
