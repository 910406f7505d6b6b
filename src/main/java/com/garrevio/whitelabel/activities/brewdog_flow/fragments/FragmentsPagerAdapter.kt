/*
 * Pager adapter that keeps fragments in the order they are added and never holds two of the same
 * runtime class. addFragment fills the list and refreshes the pager, getItem and getCount read it
 * by position, and getOrderMethodFlowFragmentIfSet finds a fragment by its class simple name.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFlowFragment

class FragmentsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Pairs of class simple name and fragment; list index is the page position.
     */
    private val fragmentsList: MutableList<Pair<String, Fragment>> = ArrayList()

    fun addFragment(vararg fragments: Fragment) {
        var shouldNotify = false
        fragments.forEach {
            val className = it.javaClass.simpleName
            // Duplicates are judged by class name, not by instance, and the check sees entries
            // added earlier in the same call, so passing A, B, A stores only A and B.
            if (!fragmentsList.map { it.first }.contains(className)) {
                fragmentsList.add(className to it)
                shouldNotify = true
            }
        }
        // A call where every fragment is a duplicate leaves the pager unrefreshed.
        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    fun getOrderMethodFlowFragmentIfSet(fragmentTag: String): OrderMethodFlowFragment? {
        // Gives null when no name matches or the match is not an OrderMethodFlowFragment.
        val resultFragment: Fragment? = fragmentsList.firstOrNull { it.first == fragmentTag }?.second
        return if (resultFragment is OrderMethodFlowFragment) resultFragment else null
    }

    override fun getItem(position: Int): Fragment = fragmentsList[position].second

    override fun getCount() = fragmentsList.size

}
