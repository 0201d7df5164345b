/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: the pie-chart
 * Intent that PieGraph asks for, opening GraphicalActivity with the data it is handed.
 */
package org.achartengine;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import android.content.Context;
import android.content.Intent;

public class ChartFactory {
	public static final String SERIES = "series";
	public static final String RENDERER = "renderer";
	public static final String TITLE = "title";

	/**
	 * Null or mismatched series and renderers pass here; AChartEngine throws
	 * IllegalArgumentException.
	 */
	public static Intent getPieChartIntent(Context context, CategorySeries dataset,
			DefaultRenderer renderer, String activityTitle) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(SERIES, dataset);
		intent.putExtra(RENDERER, renderer);
		intent.putExtra(TITLE, activityTitle);
		return intent;
	}
}
