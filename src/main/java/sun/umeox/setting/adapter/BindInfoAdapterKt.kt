/*
 * Holds two file-private integer constants named for text and phone input types.
 */
@file:JvmName("BindInfoAdapterKt")

package sun.umeox.setting.adapter

private const val TYPE_TEXT = 1
private const val INPUT_TYPE_PHONE = 5
