/*
 * Thin Kotlin wrappers that pass logging, local broadcasts, writing a response body to disk and
 * applying a locale on to AppLoggingKt and AppUtilsKt.
 */
@file:JvmName("AppExtensions")

package hu.peltafen.tablogworker.util

import android.content.Context
import android.content.Intent
import okhttp3.ResponseBody
import java.io.File
import java.util.Locale

// Kotlin forms of AppLoggingKt and AppUtilsKt, which Kotlin callers import as top-level functions.

fun log(tag: String, message: String) = AppLoggingKt.log(tag, message)

fun log(tag: String, error: Throwable) = AppLoggingKt.log(tag, error)

fun Context.sendLocalBroadcast(intent: Intent) = AppUtilsKt.sendLocalBroadcast(this, intent)

/**
 * The Context extension above compiles to the same static (Context, Intent) signature, so this
 * overload needs its own JVM name to avoid a clash.
 */
@JvmName("sendBroadcastTo")
fun sendLocalBroadcast(context: Context, intent: Intent) = AppUtilsKt.sendLocalBroadcast(context, intent)

fun ResponseBody.writeResponseBodyToDisk(fileName: String): File? = AppUtilsKt.writeResponseBodyToDisk(this, fileName)

/**
 * Renamed for the same clash with the ResponseBody extension above.
 */
@JvmName("writeBodyToDisk")
fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): File? = AppUtilsKt.writeResponseBodyToDisk(body, fileName)

fun Context.applyNewLocale(locale: Locale): Context = AppUtilsKt.applyNewLocale(this, locale)
