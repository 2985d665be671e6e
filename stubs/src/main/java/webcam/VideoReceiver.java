/*
 * Replacement for the camera client, which no registry serves. It fetches JPEG snapshots from the
 * camera's URL over HTTP and decodes them with javax.imageio, in a thread of its own, so that
 * getImage gives the latest frame at once and the simulation step never waits on the camera.
 * Pacing: after each snapshot the thread waits delay tenths of a second (delay 1: at most ten
 * frames a second). The model asks for snapshots (isMJPEG false), the only mode served here.
 */
package webcam;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

public class VideoReceiver {
  private final URL url;
  private final long pause;
  private volatile BufferedImage image;
  private volatile Thread thread;

  public VideoReceiver(String url, String name, boolean isMJPEG, String protocol, int delay) {
    try {
      this.url = new URL(url);
    } catch (MalformedURLException exc) {
      throw new IllegalArgumentException(exc);
    }
    pause = delay * 100L;
  }

  /** Takes a first snapshot; when the camera gives one, goes on fetching them. */
  public synchronized void connect() {
    if (thread != null || (image = fetch()) == null) return;
    thread = new Thread(this::run, "VideoReceiver");
    thread.setDaemon(true);
    thread.start();
  }

  public boolean isConnected() { return thread != null; }
  public synchronized void disconnect() { thread = null; }
  public Image getImage() { return image; }

  private void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      try { Thread.sleep(pause); }
      catch (InterruptedException exc) { return; }
      BufferedImage next = fetch();
      if (next != null) image = next;
    }
  }

  private BufferedImage fetch() {
    try {
      URLConnection connection = url.openConnection();
      connection.setConnectTimeout(2000);
      connection.setReadTimeout(5000);
      try (InputStream in = connection.getInputStream()) { return ImageIO.read(in); }
    } catch (IOException exc) {
      return null;
    }
  }
}
