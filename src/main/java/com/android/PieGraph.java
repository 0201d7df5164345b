/*
 * Turns the answer totals that the exercises keep in shared preferences into an Intent for a pie
 * chart. It builds two categories, right answers then wrong ones, and pairs each by position with
 * a renderer of its own colour.
 */
package com.android;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Gráfico de tarta con los aciertos y fallos acumulados que guardan los ejercicios.
 */
public class PieGraph {

	public Intent getIntent(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		// Totals are stored as strings, so a missing key counts as 0 and a non-numeric value makes
		// parseInt throw.
		int aciertos = Integer.parseInt(prefs.getString("aciertos", "0"));
		int fallos = Integer.parseInt(prefs.getString("fallos", "0"));

		CategorySeries series = new CategorySeries("Estadísticas");
		series.add("Aciertos", aciertos);
		series.add("Fallos", fallos);

		DefaultRenderer renderer = new DefaultRenderer();
		SimpleSeriesRenderer r_aciertos = new SimpleSeriesRenderer();
		r_aciertos.setColor(Color.GREEN);
		// Renderers are matched to categories by index, so green goes with Aciertos only because
		// it is added first.
		renderer.addSeriesRenderer(r_aciertos);
		SimpleSeriesRenderer r_fallos = new SimpleSeriesRenderer();
		r_fallos.setColor(Color.RED);
		renderer.addSeriesRenderer(r_fallos);

		return ChartFactory.getPieChartIntent(context, series, renderer, "Estadísticas");
	}
}
