/*
 * Runs a two-step phone change flow inside one container. Step one is an EnterPhoneFragment added
 * on start; step two is an EnterCodeFragment that next creates with the new number as its
 * "newPhone" argument. currentIndex records which step is shown: next raises it, and the back
 * button either finishes the activity or returns to step one. Steps are switched by hiding and
 * showing fragments rather than replacing them, so step one keeps its state while step two is
 * shown.
 */
package com.belbera.yb_game.activity

import com.dylanc.longan.doOnClick
import com.dylanc.longan.withArguments
import com.belbera.yb_game.R
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivityChangePhoneBinding
import com.belbera.yb_game.fragment.EnterCodeFragment
import com.belbera.yb_game.fragment.EnterPhoneFragment

/**
 * 修改(绑定)手机号
 */
class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {

    private lateinit var stepOneFragment: EnterPhoneFragment
    /**
     * Null whenever step one is showing: the back button removes it, and next creates it again.
     */
    private var stepTwoFragment: EnterCodeFragment? = null

    // 0 进行第一步, 1 进行第二步
    private var currentIndex: Int = 0

    override fun init() {

        initView()
    }

    private fun initView() {

        binding.ivChangePhoneBack.doOnClick(200) {

            // On step one, back leaves the screen. On step two it returns to step one and drops
            // step two, so the next step two takes the phone number entered then.
            if (currentIndex == 0) {

                this@ChangePhoneActivity.finish()
            } else {

                currentIndex = 0
                hideAllFragment()
                supportFragmentManager.beginTransaction()
                    .show(stepOneFragment)
                    .remove(stepTwoFragment!!)
                    .commitAllowingStateLoss()
                stepTwoFragment = null
            }
        }

        stepOneFragment = EnterPhoneFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_changePhone, stepOneFragment)
            .commit()
    }

    /**
     * 下一步
     */
    fun next(newPhone: String) {

        // Each call advances the index before both steps are hidden; only index 1 then shows a
        // fragment.
        currentIndex += 1
        hideAllFragment()
        when (currentIndex) {

            1 -> {

                if (stepTwoFragment == null) {

                    // Created for each phone number: going back to step one drops it.
                    stepTwoFragment = EnterCodeFragment().withArguments("newPhone" to newPhone)
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fl_changePhone, stepTwoFragment!!)
                        .commit()
                } else {

                    supportFragmentManager.beginTransaction()
                        .show(stepTwoFragment!!)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    private fun hideAllFragment() {

        // When step two does not exist, the second hide targets step one again, so one transaction
        // works in both states.
        supportFragmentManager.beginTransaction()
            .hide(stepOneFragment)
            .hide(stepTwoFragment ?: stepOneFragment)
            .commitAllowingStateLoss()
    }
}
