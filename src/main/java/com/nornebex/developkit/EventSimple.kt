/*
 * Pairs an integer event code with an optional payload, null by default.
 */
package com.nornebex.developkit

data class EventSimple<T>(val code: Int, val data: T? = null) {
}
