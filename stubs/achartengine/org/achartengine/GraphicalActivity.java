/*
 * Stand-in for the AChartEngine charting library: the activity that ChartFactory's pie-chart
 * Intent opens. It draws one slice per category of the series, in its renderer's colour, and
 * writes each category's label and value under the pie.
 */
package org.achartengine;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

public class GraphicalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		final CategorySeries series = (CategorySeries) intent.getSerializableExtra(ChartFactory.SERIES);
		final DefaultRenderer renderer = (DefaultRenderer) intent.getSerializableExtra(ChartFactory.RENDERER);
		setTitle(intent.getStringExtra(ChartFactory.TITLE));
		setContentView(new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setTextSize(40);
				double total = 0;
				for (int i = 0; i < series.getItemCount(); i++) {
					total += series.getValue(i);
				}
				float size = Math.min(getWidth(), getHeight()) * 0.6f;
				RectF pie = new RectF((getWidth() - size) / 2, 40, (getWidth() + size) / 2, 40 + size);
				float start = -90;
				for (int i = 0; i < series.getItemCount(); i++) {
					float sweep = total == 0 ? 0 : (float) (360 * series.getValue(i) / total);
					paint.setColor(renderer.getSeriesRendererAt(i).getColor());
					canvas.drawArc(pie, start, sweep, true, paint);
					start += sweep;
					float y = pie.bottom + 60 * (i + 1);
					canvas.drawRect(40, y - 36, 76, y, paint);
					paint.setColor(Color.DKGRAY);
					canvas.drawText(series.getCategory(i) + ": " + Math.round(series.getValue(i)), 100, y, paint);
				}
			}
		});
	}
}
