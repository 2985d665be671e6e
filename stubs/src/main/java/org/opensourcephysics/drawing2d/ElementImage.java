/*
 * Stand-in for the physics library's 2D image element, which no registry serves: an image drawn
 * centred on the origin, sizeX by sizeY world units, while it is visible and has an image.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

public class ElementImage implements DrawingPanel2D.Drawable {
  private volatile Image image;
  private double sizeX = 1, sizeY = 1;
  private boolean visible = true;

  public void setImage(Image image) { this.image = image; }
  public Image getImage() { return image; }
  public void setSizeXY(double sizeX, double sizeY) { this.sizeX = sizeX; this.sizeY = sizeY; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isVisible() { return visible; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Image shown = image;
    if (!visible || shown == null) return;
    int left = panel.xToPix(-sizeX / 2), top = panel.yToPix(sizeY / 2);
    g.drawImage(shown, left, top, panel.xToPix(sizeX / 2) - left, panel.yToPix(-sizeY / 2) - top, null);
  }

  @Override
  public double[] getExtent() {
    return visible && image != null ? new double[] { -sizeX / 2, sizeX / 2, -sizeY / 2, sizeY / 2 } : null;
  }
}
