/*
 * Tells the chart library to fill each line down to the current minimum of the activity's left
 * axis. It ignores both arguments and reads the activity's chart at draw time, so the chart must
 * already exist.
 */
package app.callbacks

import com.garnetia.activities.AnalysisActivity
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class AxisMinFillFormatter(private val activity: AnalysisActivity):IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
        return activity.lineChart!!.axisLeft.axisMinimum
    }
}
