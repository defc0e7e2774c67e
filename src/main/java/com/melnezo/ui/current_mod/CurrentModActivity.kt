/*
 * Shows one mod, chosen by the "filename" intent extra. The activity gets its view model from an
 * injected factory, binds it to the layout, then asks it to load the mod. It observes three
 * LiveData streams: toast messages, a not-found error that closes the screen, and the mod itself.
 * The mod's image list feeds a ViewPager with one indicator dot per page. Event wrappers keep each
 * toast or error from showing again when an observer receives the same value a second time.
 */
package com.melnezo.ui.current_mod

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melnezo.R
import com.melnezo.adapters.ImageAdapter
import com.melnezo.databinding.CurrentModFragmentBinding
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CurrentModActivity : FragmentActivity(), KodeinAware {
    override val kodein by kodein()
    private val factory: CurrentModViewModelFactory by instance()

    private lateinit var viewModel: CurrentModViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory).get(CurrentModViewModel::class.java)
        val binding: CurrentModFragmentBinding =
            DataBindingUtil.setContentView(this, R.layout.current_mod_fragment)
        binding.viewmodel = viewModel
        // Lets the layout observe the view model's LiveData; without an owner, bound values would
        // not refresh.
        binding.lifecycleOwner = this

        // A null or blank extra makes loadMod return at once, so no mod, error or toast ever
        // arrives and the screen stays empty.
        viewModel.loadMod(intent?.getStringExtra("filename"), this)

        viewModel.toast.observe(this, Observer {
            if (!it.hasBeenHandled) {
                // Checking hasBeenHandled first means a repeated event shows nothing;
                // getContentIfNotHandled then marks it handled while returning the text.
                Toast.makeText(this, it.getContentIfNotHandled(), Toast.LENGTH_SHORT).show()
            }
        })

        setupViewPager()

        val back = findViewById<ImageView>(R.id.back)
        back.setOnClickListener { onBackPressed() }

        viewModel.error.observe(this, Observer {
            if (!it.hasBeenHandled) {
                // Called only to mark the event handled; its text is not shown, because the toast
                // uses the not_found string instead.
                it.getContentIfNotHandled()
                Toast.makeText(this, resources.getString(R.string.not_found), Toast.LENGTH_SHORT).show()
                finish()
            }
        })

    }

    private fun setupViewPager() {
        val adapter = ImageAdapter(this)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        viewPager.adapter = adapter

        viewModel.mod.observe(this, Observer {
            // A missing mod is reported through the error observer
            if (it == null) return@Observer
            adapter.updateList(it.images)
            val dotsLayout = findViewById<LinearLayout>(R.id.sliderDots)
            val count = adapter.count

            // One dot per adapter page, with count read from the adapter right after updateList.
            val dots = Array(count) { ImageView(this) }

            for (i in 0 until count) {

                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.not_active_dot))

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Margins are in pixels, so neighbouring dots sit 16 px apart.
                params.setMargins(8, 0, 8, 0)

                dotsLayout.addView(dots[i], params)

            }

            // The pager opens on page 0, so that dot starts active; a mod with no images has none.
            dots.firstOrNull()?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.activte_dot))

            viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Clears every dot, then marks the one at position as active; for example,
                // selecting page 2 of 3 lights only dots[2].
                override fun onPageSelected(position: Int) {

                    for (i in 0 until count) {
                        dots[i].setImageDrawable(
                            ContextCompat.getDrawable(
                                this@CurrentModActivity,
                                R.drawable.not_active_dot
                            )
                        )
                    }

                    dots[position].setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CurrentModActivity,
                            R.drawable.activte_dot
                        )
                    )

                }

                override fun onPageScrollStateChanged(state: Int) {}

            })

            // A single image gets no indicator; zero or several images leave the dot row visible.
            if (it.images.size == 1) {
                dotsLayout.visibility = View.GONE
            } else {
                dotsLayout.visibility = View.VISIBLE
            }
        })
    }
}
