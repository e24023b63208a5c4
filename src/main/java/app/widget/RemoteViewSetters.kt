/*
 * Top-level wrappers that each forward unchanged to the RemoteViews setter of the same kind. That
 * setter records a call to the named method on view r, made when the views are applied. Variants
 * take a direct value, a resource id resolved at apply time, or a theme attribute (the Attr
 * forms).
 */
package app.widget

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

fun compactBlendMode(rv: RemoteViews, @IdRes r: Int, method: String, v: BlendMode?) = rv.setBlendMode(r, method, v)

fun compactCharSequence(rv: RemoteViews, @IdRes r: Int, method: String, @StringRes v: Int) = rv.setCharSequence(r, method, v)

fun compactCharSequenceAttr(rv: RemoteViews, @IdRes r: Int, method: String, @AttrRes a: Int) = rv.setCharSequenceAttr(r, method, a)

fun compactColor(rv: RemoteViews, @IdRes r: Int, method: String, @ColorRes v: Int) = rv.setColor(r, method, v)

fun compactColorAttr(rv: RemoteViews, @IdRes r: Int, method: String, @AttrRes a: Int) = rv.setColorAttr(r, method, a)

/**
 * The two colors are used in light and dark mode respectively; the two-value ColorStateList and
 * Icon forms pair their arguments the same way.
 */
fun compactColorInt(rv: RemoteViews, @IdRes r: Int, method: String, @ColorInt v: Int, @ColorInt v1: Int) = rv.setColorInt(r, method, v, v1)

fun compactColorStateList(rv: RemoteViews, @IdRes r: Int, method: String, @ColorRes rid: Int) = rv.setColorStateList(r, method, rid)

fun compactColorStateList(rv: RemoteViews, @IdRes r: Int, method: String, v: ColorStateList?) = rv.setColorStateList(r, method, v)

fun compactColorStateList(rv: RemoteViews, @IdRes r: Int, method: String, v: ColorStateList?, v1: ColorStateList?) = rv.setColorStateList(r, method, v, v1)

fun compactColorStateListAttr(rv: RemoteViews, @IdRes r: Int, method: String, @AttrRes a: Int) = rv.setColorStateListAttr(r, method, a)

/**
 * v is a dimension in the given TypedValue complex unit and is converted to pixels before the
 * method is called.
 */
fun compactFloatDimen(rv: RemoteViews, @IdRes r: Int, method: String, v: Float, unit: Int) = rv.setFloatDimen(r, method, v, unit)

fun compactFloatDimen(rv: RemoteViews, @IdRes r: Int, method: String, @DimenRes d: Int) = rv.setFloatDimen(r, method, d)

fun compactFloatDimenAttr(rv: RemoteViews, @IdRes r: Int, method: String, @AttrRes a: Int) = rv.setFloatDimenAttr(r, method, a)

fun compactIcon(rv: RemoteViews, @IdRes r: Int, method: String, v: Icon?, v1: Icon?) = rv.setIcon(r, method, v, v1)

/**
 * Same conversion, but the pixel size is passed as an int.
 */
fun compactIntDimen(rv: RemoteViews, @IdRes r: Int, method: String, v: Float, unit: Int) = rv.setIntDimen(r, method, v, unit)

fun compactIntDimen(rv: RemoteViews, @IdRes r: Int, method: String, @DimenRes d: Int) = rv.setIntDimen(r, method, d)

fun compactIntDimenAttr(rv: RemoteViews, @IdRes r: Int, method: String, @AttrRes a: Int) = rv.setIntDimenAttr(r, method, a)
