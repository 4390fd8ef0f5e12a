/*
 * Sets up each screen: onCreate registers it with ActivityManager, finds its binding class by
 * reflection, inflates and shows it, then hands over to init; onDestroy removes it from
 * ActivityManager.
 */
package com.belbera.yb_game.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.belbera.yb_game.utils.ActivityManager
import java.lang.reflect.ParameterizedType

/**
 * Inflates VB through its static inflate(LayoutInflater), shows its root, then calls init().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set once in onCreate; reading it earlier throws, as for any lateinit property.
     */
    lateinit var binding: VB
        private set

    /**
     * Runs after setContentView, so the binding's views are already in place.
     */
    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass(javaClass, BaseActivity::class.java)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }
}

/**
 * The class given for VB where a subclass of base extends it.
 */
internal fun bindingClass(type: Class<*>, base: Class<*>): Class<*> {
    var clazz: Class<*> = type
    while (clazz.superclass != base) {
        clazz = clazz.superclass
    }
    // For WebActivity the loop stops at once, since its superclass is BaseActivity, and
    // ActivityWebBinding is returned; the direct subclass must pass a concrete class here, or the
    // cast fails.
    return (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
}
