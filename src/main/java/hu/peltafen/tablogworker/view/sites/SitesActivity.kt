/*
 * Shows the company's sites as a vertical list and returns the one the user picks to the calling
 * activity. onCreate inflates the data-bound layout, tints the window and views from the first
 * company colour, and wires up the adapter, the back button and an observer on the view model's
 * sitesResult. onStart then fills sitesResult from cached sites each time the screen starts.
 * Events come back through onAction, which shows errors, goes back, or finishes with the chosen
 * site.
 */
package hu.peltafen.tablogworker.view.sites

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogworker.R
import app.base.SocketEventActivity
import app.emergency.tasks.events.ActionListener
import app.network.dao.DaoResolver
import app.db.DbHandler
import app.databinding.SitesBinding
import app.sites.SitesAdapter
import app.sites.SitesBackClickListener
import app.sites.SitesListObserver
import app.sites.SitesViewModel
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.error.Error

class SitesActivity : SocketEventActivity(), ActionListener {

	/**
	 * Created on first access, which happens in onCreate after super.onCreate.
	 */
	private val viewModel: SitesViewModel by lazy { ViewModelProvider(this).get(SitesViewModel::class.java) }
	private lateinit var binding: SitesBinding
	val adapter: SitesAdapter by lazy {
		SitesAdapter(this, this)
	}

	companion object {
		const val INITIAL_STATE = 0
	}

	override fun onError(error: Error) {}
	/**
	 * Applies the same colours as onCreate once data is ready.
	 */
	override fun onDataReady() {
		var trustedPrimaryColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		var trustedSecondaryColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		// Faint tint of the company colour for the background
		var travestyLightBarColor = Color.argb(10,
			Color.red(trustedSecondaryColor),
			Color.green(trustedSecondaryColor),
			Color.blue(trustedSecondaryColor))
		window.statusBarColor = trustedPrimaryColor

		binding.container.setBackgroundColor(travestyLightBarColor)
		binding.toolbarBackground.setColorFilter(
			trustedPrimaryColor)
	}

	override fun onAction(action: Any?, o: Any?) {

		if (action == SitesViewModel.SitesEvent.ERROR) {
			// Errors with code 20 show no dialog, but the progress overlay is still hidden.
			if (o is Error && o.code != 20L) {
				showErrorDialog(o.message)
			}

			hideProgressOverlay()
		} else if (action == SitesViewModel.SitesEvent.BACK) {
			onBackPressedDispatcher.onBackPressed()
		} else if (action === SitesAdapter.SiteAction.SELECT) {
			// Throws ClassCastException if the payload is not a CompanySite.
			val site = o as CompanySite
			val returnIntent = Intent()
			returnIntent.putExtra("selected_site", site)
			// The caller reads the site from the "selected_site" extra of its activity result.
			setResult(RESULT_OK, returnIntent)
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// statusBarColor only takes effect when the window draws system bar backgrounds and the
		// status bar is not translucent.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.statusBarColor = Color.parseColor(
			DbHandler.getInstance().getCompanyColors()[0])

		// Later code reads binding, so it must be set here first.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_sites)
		binding.sitesState = viewModel

		var trustedPrimaryColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		var trustedSecondaryColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
		var travestyLightBarColor = Color.argb(10,
			Color.red(trustedSecondaryColor),
			Color.green(trustedSecondaryColor),
			Color.blue(trustedSecondaryColor))
		window.statusBarColor = trustedPrimaryColor

		binding.container.setBackgroundColor(travestyLightBarColor)
		binding.toolbarBackground.setColorFilter(
			trustedPrimaryColor)

		binding.sitesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		binding.sitesList.adapter = adapter

		binding.backAction.setOnClickListener(SitesBackClickListener(this))
		// Tied to this activity's lifecycle, so updates arrive only while it is started.
		viewModel.sitesResult.observe(this, SitesListObserver(this))
	}

	override fun onStart() {
		super.onStart()

		val cachedData = DaoResolver.readCachedCompanySites(DbHandler.getInstance())
		if (!cachedData.isEmpty()) {
			// Only sites the user is able to invite to are listed
			val filtered = cachedData.filter { it.isAbleToInvite }
			viewModel.sitesResult.value = Pair(ArrayList(filtered), null)
		} else {
			// An empty cache is passed on unchanged, so the observer still receives a result.
			viewModel.sitesResult.value = Pair(cachedData, null)
		}
	}
}
