/*
 * Groups a title, a subtitle and optional trailing text as an immutable value visible only within
 * this file.
 */
package com.selreno.smsmirror.feature.extensions

/**
 * The trailing field defaults to null, so callers may omit it.
 */
private data class Item(
    val title: String,
    val subtitle: String,
    val trailing: String? = null,
)
