/*
 * Declares an abstract holder type that adds nothing to LandingViewHolder.
 */
package com.zennoren.ui.main.tab

import android.view.View

abstract class BaseTabViewHolder(view: View) : LandingViewHolder(view)
