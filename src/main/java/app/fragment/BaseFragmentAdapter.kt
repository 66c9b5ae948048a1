package app.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Base of the app's view-pager adapters: pages are fragments hosted by [fragment]'s child fragment
 * manager and lifecycle; subclasses give the page count and create each page.
 */
abstract class BaseFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
