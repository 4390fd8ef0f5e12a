// Stand-in for Longan (com.dylanc.longan) fragment arguments: a property delegate reading the
// fragment's arguments, and withArguments to set them.
package com.dylanc.longan

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.arguments(key: String, default: T): ReadOnlyProperty<Fragment, T> =
  ReadOnlyProperty { thisRef, _ -> (thisRef.arguments?.get(key) as T?) ?: default }

fun <F : Fragment> F.withArguments(vararg pairs: Pair<String, *>): F = apply { arguments = bundleOf(*pairs) }
