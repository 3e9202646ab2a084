package com.zennoren.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The pull-to-refresh indicator container PullToRefresh uses: the build's material3 (1.3.1) has
 * the indicator modifier but not this box, so it is the box with that modifier, holding [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshDefaults.IndicatorBox(
    state: PullToRefreshState,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    maxDistance: Dp = PositionalThreshold,
    containerColor: Color = this.containerColor,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.pullToRefreshIndicator(
            state = state,
            isRefreshing = isRefreshing,
            threshold = maxDistance,
            containerColor = containerColor,
        ),
        contentAlignment = androidx.compose.ui.Alignment.Center,
        content = content,
    )
}
