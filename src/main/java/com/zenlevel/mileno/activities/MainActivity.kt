package com.zenlevel.mileno.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mileno.adapters.LinesSelectionListener
import app.mileno.adapters.SelectedLinesListener
import app.mileno.ui.BaseLinesFragment
import app.mileno.ui.BaseMapFragment
import app.mileno.ui.FavoritesFragment
import app.mileno.ui.LocationFragment
import app.mileno.ui.NearbyStopsFragment
import app.mileno.ui.SearchFragment
import app.mileno.ui.SettingsFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.zenlevel.mileno.model.Line

/**
 * The app's one activity: the pages Search, Favorites and Nearby stops, with a button that shows
 * the lines selected in the current page on the map. Other screens open over the pages.
 */
class MainActivity : AppCompatActivity(), LinesSelectionListener, SelectedLinesListener {
    private lateinit var pager: ViewPager
    private lateinit var fab: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        pager = findViewById(R.id.paginas)!!
        fab = findViewById(R.id.fab)!!
        pager.adapter = Pages(supportFragmentManager)
        val tabs = findViewById<TabLayout>(R.id.abas)!!
        tabs.setupWithViewPager(pager)
        // The button follows the page in view, so each page change refreshes it.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateFab()
        })
        // A tap does nothing when the page is not a BaseLinesFragment.
        fab.setOnClickListener { (currentPage() as? BaseLinesFragment)?.showSelectedLines() }
        // Screens opened over the pages go on the back stack, and every push or pop re-runs
        // showPages.
        supportFragmentManager.addOnBackStackChangedListener { showPages() }
        showPages()
    }

    /** The pages, their tabs and their menus show while no screen is open over them. */
    private fun showPages() {
        val uncovered = supportFragmentManager.backStackEntryCount == 0
        findViewById<View>(R.id.abas)!!.visibility = if (uncovered) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE, so the pager keeps its layout and its pages while covered.
        pager.visibility = if (uncovered) View.VISIBLE else View.INVISIBLE
        // Hides the page's own menu items under a covering screen.
        currentPage()?.setMenuVisibility(uncovered)
        updateFab()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.configuracoes) return super.onOptionsItemSelected(item)
        // Going on the back stack lets Back return to the pages, with showPages run again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.conteudo, SettingsFragment())
            .addToBackStack(null)
            .commit()
        return true
    }

    /**
     * One overload per listener interface. Both only refresh the button.
     */
    override fun onSelectedLinesChanged(selectedLines: Set<Line>) = updateFab()

    override fun onSelectedLinesChanged(selectedLines: List<Line>) = updateFab()

    /**
     * The location settings prompt answers the activity (request code 15200); the location
     * screens showing take the answer.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the super call above.
        if (requestCode != 15200) return
        // Only resumed location screens get the answer.
        supportFragmentManager.fragments.filterIsInstance<LocationFragment>().filter { it.isResumed }
            .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", e.g. position
     * 2 ends in ":2". The result is null until that page has been made.
     */
    private fun currentPage(): Fragment? =
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.paginas}:${pager.currentItem}")

    /** The button shows while the current page, uncovered, has lines selected, with its icon. */
    private fun updateFab() {
        val page = currentPage()
        // Any one of these hides the button: a covering screen, a page that is not a map page, or
        // no lines selected.
        if (supportFragmentManager.backStackEntryCount > 0 || page !is BaseMapFragment || page.selectedLines.isEmpty()) {
            fab.hide()
        } else {
            fab.setImageResource(page.fabIcon)
            fab.show()
        }
    }

    /**
     * getItem runs only when no page with that position's tag exists yet in the manager.
     */
    private inner class Pages(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        /**
         * Positions past 1 all fall to Nearby stops, so getCount and both when blocks must change
         * together.
         */
        override fun getCount() = 3

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> SearchFragment()
            1 -> FavoritesFragment()
            else -> NearbyStopsFragment()
        }

        override fun getPageTitle(position: Int): CharSequence = getString(
            when (position) {
                0 -> R.string.aba_busca
                1 -> R.string.aba_favoritos
                else -> R.string.aba_paradas
            }
        )
    }
}
