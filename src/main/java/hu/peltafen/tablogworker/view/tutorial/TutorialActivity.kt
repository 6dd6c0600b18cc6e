/*
 * Runs the tutorial pager. onCreate connects ViewPager2 to its adapter, a page listener, a tab
 * colorizer and the tab indicator, then posts a reset task for after layout. onAction receives
 * BACK, PREVIOUS and NEXT from the view model and moves one page at a time. NEXT on the last page
 * opens MainActivity and closes the tutorial.
 */
package hu.peltafen.tablogworker.view.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.ProgressOverlayActivity
import app.databinding.PagerBinding
import app.tutorial.TutorialPageListener
import app.tutorial.TutorialPagesAdapter
import app.tutorial.TutorialResetTask
import app.tutorial.TutorialTabColorizer
import app.tutorial.TutorialTabListener
import app.tutorial.TutorialViewModel
import com.google.android.material.tabs.TabLayoutMediator
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.view.main.MainActivity

/**
 * The three-page tutorial: previous and next page through it, next on the last page ("home") goes
 * on to the dashboard, back closes it.
 */
class TutorialActivity : ProgressOverlayActivity(), TutorialViewModel.TutorialCallback {
    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: PagerBinding
    val viewModel: TutorialViewModel by lazy { TutorialViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.setViewModel(viewModel)

        binding.viewPager.adapter = TutorialPagesAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(TutorialPageListener(this))
        binding.tabIndicator.addOnTabSelectedListener(TutorialTabColorizer())
        // Attaching the mediator creates one tab per adapter page and keeps tab and page selection
        // in step.
        TabLayoutMediator(binding.tabIndicator, binding.viewPager, TutorialTabListener(this)).attach()
        // Posted so that it runs once the pager has been laid out.
        binding.viewPager.post(TutorialResetTask(this))
    }

    override fun onAction(obj: Any?, obj2: Any?) {
        // The current page is read once, before any change, and both directions step from it.
        val page = binding.viewPager.currentItem
        when (obj) {
            TutorialViewModel.TutorialAction.BACK -> finish()
            // PREVIOUS does nothing on the first page.
            TutorialViewModel.TutorialAction.PREVIOUS -> if (page > 0) binding.viewPager.currentItem = page - 1
            TutorialViewModel.TutorialAction.NEXT ->
                if (page < binding.viewPager.adapter!!.itemCount - 1) {
                    binding.viewPager.currentItem = page + 1
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
        }
    }
}
