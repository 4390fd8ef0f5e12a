package com.belbera.yb_game.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates VB through its static inflate(LayoutInflater, ViewGroup, Boolean) in onCreateView.
 * Subclasses that load in getUserVisibleHint() refresh each time they are resumed while shown,
 * and when a shown parent fragment is shown again.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass(javaClass, BaseFragment::class.java)
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment.isHidden) return
            fragment = fragment.parentFragment
        }
        @Suppress("DEPRECATION")
        userVisibleHint
    }

    /**
     * A fragment shown again refreshes in its own onHiddenChanged; its resumed pages are not told
     * of it, so their hint is read here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            childFragmentManager.fragments.forEach { (it as? BaseFragment<*>)?.readShownHint() }
        }
    }

    private fun readShownHint() {
        if (!isResumed || isHidden) return
        @Suppress("DEPRECATION")
        userVisibleHint
        childFragmentManager.fragments.forEach { (it as? BaseFragment<*>)?.readShownHint() }
    }
}
