/*
 * Wraps a value that getContentIfNotHandled hands out once, returning null afterwards.
 */
package com.melnezo.models

class Event<out T>(private val data: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            data
        }
    }

}
