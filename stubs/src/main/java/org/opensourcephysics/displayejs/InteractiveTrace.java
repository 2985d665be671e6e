/*
 * Stand-in for the physics library's trace, which no registry serves: the last maxPoints points
 * added, drawn as connected lines or as marks, in a colour and stroke, while visible.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements DrawingPanel2D.Drawable {
  private final Deque<double[]> points = new ArrayDeque<double[]>();
  private int maxPoints = 0;
  private boolean connected = true, visible = true;
  private Color color = Color.BLACK;
  private float stroke = 1;

  public synchronized void addPoint(double x, double y) {
    points.addLast(new double[] { x, y });
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public synchronized void clear() { points.clear(); }
  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  public synchronized void setMaximumPoints(int maxPoints) {
    this.maxPoints = maxPoints;
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public void setConnected(boolean connected) { this.connected = connected; }
  public void setColor(Color color) { this.color = color; }
  public void setStroke(float stroke) { this.stroke = stroke; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isVisible() { return visible; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    Path2D.Double path = new Path2D.Double();
    for (double[] point : getPoints()) {
      int px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (!connected) g.fillRect(px - 1, py - 1, 3, 3);
      else if (path.getCurrentPoint() == null) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.draw(path);
  }

  @Override
  public synchronized double[] getExtent() {
    if (!visible || points.isEmpty()) return null;
    double[] extent = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
    for (double[] point : points) {
      extent[0] = Math.min(extent[0], point[0]);
      extent[1] = Math.max(extent[1], point[0]);
      extent[2] = Math.min(extent[2], point[1]);
      extent[3] = Math.max(extent[3], point[1]);
    }
    return extent;
  }
}
