/*
 * The stand-in remote lab. The ball-and-hoop rig, its VI and its IP camera are devices, so this
 * program stands in for them on this machine, listening on 127.0.0.1 only:
 *  - the VI server (port 2055 by default) answers the XML-RPC calls of XmlRpcProtocol. It keeps the
 *    value of every name written to it, opens, runs, stops and closes the VI it is told, and
 *    answers the indicators as a plain rig following its controls would: SP_Hoop_r and HA the
 *    last SP_Hoop, U the last Tau, any other name (BA too) its last value, 0 at first;
 *  - the camera (port 8081 by default) answers GET /axis-cgi/jpg/image.cgi, whatever the query,
 *    with a freshly drawn 480x360 JPEG that shows a frame counter.
 * Run: java standin.RemoteLab [viPort [cameraPort]]. Tests start and stop it in their own JVM.
 */
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.webserver.WebServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RemoteLab implements XmlRpcHandler {
  private final WebServer viServer;
  private final HttpServer camera;
  private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
  private final List<String> calls = new ArrayList<String>();
  private final AtomicInteger frames = new AtomicInteger();
  private volatile String openVI;
  private volatile boolean running;

  public RemoteLab(int viPort, int cameraPort) throws IOException {
    InetAddress local = InetAddress.getByName("127.0.0.1");
    viServer = new WebServer(viPort, local) {
      @Override
      public synchronized void shutdown() {
        super.shutdown();
        // frees the port at once, not at the listener's next accept time-out
        try { serverSocket.close(); } catch (IOException exc) { log(exc); }
      }

      @Override
      public void log(Throwable error) {
        if (!serverSocket.isClosed()) super.log(error); // the listener's accept fails once shut down
      }
    };
    viServer.getXmlRpcServer().setHandlerMapping(method -> this);
    camera = HttpServer.create(new InetSocketAddress(local, cameraPort), 0);
    camera.createContext("/axis-cgi/jpg/image.cgi", this::snapshot);
  }

  public void start() throws IOException {
    viServer.start();
    camera.start();
  }

  public void stop() {
    viServer.shutdown();
    camera.stop(0);
  }

  @Override
  public Object execute(XmlRpcRequest request) throws XmlRpcException {
    String method = request.getMethodName();
    Object[] args = new Object[request.getParameterCount()];
    for (int i = 0; i < args.length; i++) args[i] = request.getParameter(i);
    if (!method.equals("getValue")) synchronized (calls) { calls.add(method + (args.length > 0 ? " " + Arrays.toString(args) : "")); }
    switch (method) {
      case "connect": case "disconnect": case "syncVI": return true;
      case "openVI": openVI = (String) args[0]; return true;
      case "runVI": return running = openVI != null;
      case "stopVI": running = false; return true;
      case "closeVI": running = false; openVI = null; return true;
      case "setValue": values.put((String) args[0], args[1]); return true;
      case "getValue": return valueOf((String) args[0]);
      default: throw new XmlRpcException("No such method: " + method);
    }
  }

  /** What the VI answers for that name. */
  public double valueOf(String name) {
    Object value = values.get(name.equals("SP_Hoop_r") || name.equals("HA") ? "SP_Hoop" : name.equals("U") ? "Tau" : name);
    return value == null ? 0 : ((Number) value).doubleValue();
  }

  /** Every call the VI server took but the reads, oldest first, as "method [arguments]". */
  public List<String> calls() { synchronized (calls) { return new ArrayList<String>(calls); } }
  public String getOpenVI() { return openVI; }
  public boolean isRunning() { return running; }
  public int framesServed() { return frames.get(); }

  private void snapshot(HttpExchange exchange) throws IOException {
    int frame = frames.incrementAndGet();
    BufferedImage image = new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(new Color(40, 60 + frame * 5 % 120, 90));
    g.fillRect(0, 0, 480, 360);
    g.setColor(Color.WHITE);
    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
    g.drawString("Frame " + frame, 40, 190);
    g.dispose();
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", jpeg);
    exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
    exchange.sendResponseHeaders(200, jpeg.size());
    try (OutputStream body = exchange.getResponseBody()) { jpeg.writeTo(body); }
  }

  public static void main(String[] args) throws IOException {
    int viPort = args.length > 0 ? Integer.parseInt(args[0]) : 2055, cameraPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
    new RemoteLab(viPort, cameraPort).start();
    System.out.println("Stand-in remote lab: VI server on 127.0.0.1:" + viPort + ", camera on 127.0.0.1:" + cameraPort);
  }
}
