/*
 * Stand-in for the physics library's 2D drawing panel, which no registry serves: a JPanel showing
 * the world from minimumX..maximumX by minimumY..maximumY (or, per axis, autoscaled to what it
 * draws), with equal units on both axes when square, and drawing its elements in that world.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  /** What a drawing panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
    /** {minimumX, maximumX, minimumY, maximumY} of what it draws, or null when it draws nothing. */
    double[] getExtent();
  }

  private final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean autoscaleX, autoscaleY, square;
  /** The margins around the world's area. */
  protected final Insets gutters = new Insets(0, 0, 0, 0);
  private double left, top, unitX = 1, unitY = 1, xmin, ymax;

  public void addDrawable(Drawable drawable) { drawables.add(drawable); repaint(); }

  public void setMinimumX(double minimum) { minimumX = minimum; repaint(); }
  public void setMaximumX(double maximum) { maximumX = maximum; repaint(); }
  public void setMinimumY(double minimum) { minimumY = minimum; repaint(); }
  public void setMaximumY(double maximum) { maximumY = maximum; repaint(); }
  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; repaint(); }
  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; repaint(); }
  public void setSquareAspect(boolean square) { this.square = square; repaint(); }

  /** {minimumX, maximumX, minimumY, maximumY} shown now. */
  public double[] getShownBounds() {
    double[] bounds = { minimumX, maximumX, minimumY, maximumY };
    for (int axis = 0; axis < 2; axis++) {
      if (!(axis == 0 ? autoscaleX : autoscaleY)) continue;
      double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
      for (Drawable drawable : drawables) {
        double[] extent = drawable.getExtent();
        if (extent == null) continue;
        low = Math.min(low, extent[2 * axis]);
        high = Math.max(high, extent[2 * axis + 1]);
      }
      if (low > high) continue;
      if (low == high) { low -= 1; high += 1; }
      bounds[2 * axis] = low;
      bounds[2 * axis + 1] = high;
    }
    return bounds;
  }

  public int xToPix(double x) { return (int) Math.round(left + (x - xmin) * unitX); }
  public int yToPix(double y) { return (int) Math.round(top + (ymax - y) * unitY); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double[] b = getShownBounds();
    double width = getWidth() - gutters.left - gutters.right, height = getHeight() - gutters.top - gutters.bottom;
    unitX = width / (b[1] - b[0]);
    unitY = height / (b[3] - b[2]);
    left = gutters.left;
    top = gutters.top;
    if (square) {
      unitX = unitY = Math.min(unitX, unitY);
      left += (width - (b[1] - b[0]) * unitX) / 2;
      top += (height - (b[3] - b[2]) * unitY) / 2;
    }
    xmin = b[0];
    ymax = b[3];
    g.clipRect(gutters.left, gutters.top, (int) width, (int) height);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }
}
