package com.zennoren.cna.screen.home

import android.widget.FrameLayout
import androidx.leanback.widget.VerticalGridView
import com.zennoren.cna.databinding.FragmentParentHomeFargmentBinding
import com.zennoren.cna.screen.home.ui.ParentHomeFragment

/*
 * The views of the home browse fragment (ParentHomeFragment) that HomeActivity's return to Home
 * reaches: none before the fragment has its view, then the rails' grid and the banner's container.
 */

val ParentHomeFragment.binding: FragmentParentHomeFargmentBinding?
    get() = view?.let { FragmentParentHomeFargmentBinding.bind(it) }

val FragmentParentHomeFargmentBinding.gridView: VerticalGridView get() = vgNewsVodList

val FragmentParentHomeFargmentBinding.container: FrameLayout get() = flHomeBannerContainer
