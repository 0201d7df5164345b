/*
 * Stand-in for the AChartEngine charting library: the colour that one series is drawn in.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
	/**
	 * Starts as 0 here; AChartEngine's starts as Color.BLUE.
	 */
	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
