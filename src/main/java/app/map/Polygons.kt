/*
 * Draws one N1_2 per entry, with stroke m0_2.k and a fill built from 0.15 and AppColors.G. Entries
 * with an empty point list are skipped.
 */
package app.map

import C0.m0_2
import Kr.N1_2
import Pt.b_2
import androidx.compose.runtime.Composable
import app.agecheck.AppColors

@Composable
fun DrawPolygons(polygonPointsList: b_2<PolygonPoints>) {
    polygonPointsList.forEach { area ->
        if (area.points.isNotEmpty()) {
            N1_2(
                points = area.points,
                strokeColor = m0_2.k,
                fillColor = m0_2.b(0.15f, AppColors.G)
            )
        }
    }
}
