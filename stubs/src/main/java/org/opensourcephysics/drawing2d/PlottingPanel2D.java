/*
 * Stand-in for the physics library's 2D plotting panel, which no registry serves: a drawing panel
 * with a title above and a framed plot area whose axes are labelled with the bounds shown.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat LABEL = new DecimalFormat("0.##");
  private String title = "";

  public PlottingPanel2D() {
    gutters.set(22, 48, 20, 10);
    setBackground(Color.WHITE);
  }

  public void setTitle(String title) { this.title = title; repaint(); }
  public String getTitle() { return title; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    double[] b = getShownBounds();
    int x0 = gutters.left, y0 = gutters.top, x1 = getWidth() - gutters.right, y1 = getHeight() - gutters.bottom;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(x0, y0, x1 - x0, y1 - y0);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, y0 - 6);
    g.drawString(LABEL.format(b[0]), x0, y1 + metrics.getAscent() + 2);
    String right = LABEL.format(b[1]);
    g.drawString(right, x1 - metrics.stringWidth(right), y1 + metrics.getAscent() + 2);
    String bottom = LABEL.format(b[2]), up = LABEL.format(b[3]);
    g.drawString(up, x0 - metrics.stringWidth(up) - 4, y0 + metrics.getAscent());
    g.drawString(bottom, x0 - metrics.stringWidth(bottom) - 4, y1);
  }
}
